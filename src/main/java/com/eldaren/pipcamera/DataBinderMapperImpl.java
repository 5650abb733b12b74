/*
 * Turns a layout resource id and an inflated view into the matching binding object, and converts
 * between layout tags, layout ids and binding-variable names. getDataBinder maps the resource id
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 7. It then requires the view's
 * tag to equal that layout's "layout/<name>_0" string before it builds the binding. getLayoutId
 * goes the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names the ids declared in BR. collectDependencies lists two further mappers
 * alongside this one.
 */
package com.eldaren.pipcamera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaren.pipcamera.databinding.ActivityPipBindingImpl;
import com.eldaren.pipcamera.databinding.ActivityPipCameraBindingImpl;
import com.eldaren.pipcamera.databinding.ActivityPipCameraSaveBindingImpl;
import com.eldaren.pipcamera.databinding.ActivityPipcameraMaterialBindingImpl;
import com.eldaren.pipcamera.databinding.PipCameraMaterialChildBindingImpl;
import com.eldaren.pipcamera.databinding.PipCameraMaterialGroupBindingImpl;
import com.eldaren.pipcamera.databinding.PipRecyclerViewItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 7 and must stay positive and distinct, because 0 is what
   * the lookup table returns for an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYPIP = 1;

  private static final int LAYOUT_ACTIVITYPIPCAMERA = 2;

  private static final int LAYOUT_ACTIVITYPIPCAMERASAVE = 3;

  private static final int LAYOUT_ACTIVITYPIPCAMERAMATERIAL = 4;

  private static final int LAYOUT_PIPCAMERAMATERIALCHILD = 5;

  private static final int LAYOUT_PIPCAMERAMATERIALGROUP = 6;

  private static final int LAYOUT_PIPRECYCLERVIEWITEM = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pip, LAYOUT_ACTIVITYPIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pip_camera, LAYOUT_ACTIVITYPIPCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pip_camera_save, LAYOUT_ACTIVITYPIPCAMERASAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pipcamera_material, LAYOUT_ACTIVITYPIPCAMERAMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pip_camera_material_child, LAYOUT_PIPCAMERAMATERIALCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pip_camera_material_group, LAYOUT_PIPCAMERAMATERIALGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pip_recycler_view_item, LAYOUT_PIPRECYCLERVIEWITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an absent key, so a layout id this module does not own fails
    // the check below and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout inflated without a tag is an error here and throws, rather than quietly
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPIP: {
          // The tag must match exactly, including the "_0" suffix; any other value throws
          // IllegalArgumentException naming both the layout and the tag received.
          if("layout/activity_pip_0".equals(tag)) {
            return new ActivityPipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIPCAMERA: {
          if("layout/activity_pip_camera_0".equals(tag)) {
            return new ActivityPipCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pip_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIPCAMERASAVE: {
          if("layout/activity_pip_camera_save_0".equals(tag)) {
            return new ActivityPipCameraSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pip_camera_save is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIPCAMERAMATERIAL: {
          if("layout/activity_pipcamera_material_0".equals(tag)) {
            return new ActivityPipcameraMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pipcamera_material is invalid. Received: " + tag);
        }
        case  LAYOUT_PIPCAMERAMATERIALCHILD: {
          if("layout/pip_camera_material_child_0".equals(tag)) {
            return new PipCameraMaterialChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pip_camera_material_child is invalid. Received: " + tag);
        }
        case  LAYOUT_PIPCAMERAMATERIALGROUP: {
          if("layout/pip_camera_material_group_0".equals(tag)) {
            return new PipCameraMaterialGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pip_camera_material_group is invalid. Received: " + tag);
        }
        case  LAYOUT_PIPRECYCLERVIEWITEM: {
          if("layout/pip_recycler_view_item_0".equals(tag)) {
            return new PipRecyclerViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pip_recycler_view_item is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no cases here, so a known layout with a tagged root still reaches return null;
      // none of the seven layouts is bound through this multi-view path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns null for an unknown tag, which becomes 0 here instead of failing when the
    // Integer is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so for example 2 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydadex.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds names for ids 0 and 1 as declared in BR. As a nested class, its table is filled only the
   * first time convertBrIdToString uses it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "mViewModel");
    }
  }

  /**
   * Its keys must be the same strings that getDataBinder compares against view tags; otherwise a
   * tag would resolve to 0 here while still binding there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_pip_0", R.layout.activity_pip);
      sKeys.put("layout/activity_pip_camera_0", R.layout.activity_pip_camera);
      sKeys.put("layout/activity_pip_camera_save_0", R.layout.activity_pip_camera_save);
      sKeys.put("layout/activity_pipcamera_material_0", R.layout.activity_pipcamera_material);
      sKeys.put("layout/pip_camera_material_child_0", R.layout.pip_camera_material_child);
      sKeys.put("layout/pip_camera_material_group_0", R.layout.pip_camera_material_group);
      sKeys.put("layout/pip_recycler_view_item_0", R.layout.pip_recycler_view_item);
    }
  }
}
