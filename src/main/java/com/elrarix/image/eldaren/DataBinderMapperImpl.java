/*
 * Turns an inflated layout's root view into its typed binding object in two steps. First,
 * INTERNAL_LAYOUT_ID_LOOKUP maps a resource layout id to a small local index. Then the root view's
 * tag string is checked against the tag expected for that index, and only on a match is the
 * matching *BindingImpl built. Two lazily loaded tables handle the reverse directions: tag string
 * to resource id, and property id to property name. collectDependencies lists four further
 * mappers. Unknown ids give null or 0 rather than errors, but a handled layout with a missing or
 * wrong tag throws. All tables are static and filled once in static initializers, so instances
 * hold no state of their own.
 */
package com.elrarix.image.eldaren;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrarix.image.eldaren.databinding.ActivityHomeBindingImpl;
import com.elrarix.image.eldaren.databinding.ActivityHomeTabBindingImpl;
import com.elrarix.image.eldaren.databinding.ActivityImageDetailBindingImpl;
import com.elrarix.image.eldaren.databinding.ActivityLaunchBindingImpl;
import com.elrarix.image.eldaren.databinding.ActivityMianZeShengMingBindingImpl;
import com.elrarix.image.eldaren.databinding.ActivityPrivateSettingBindingImpl;
import com.elrarix.image.eldaren.databinding.ActivitySearchWallpaperBindingImpl;
import com.elrarix.image.eldaren.databinding.ActivityVideoDetailBindingImpl;
import com.elrarix.image.eldaren.databinding.ActivityVideoTabBindingImpl;
import com.elrarix.image.eldaren.databinding.ActivityVideoWallTabBindingImpl;
import com.elrarix.image.eldaren.databinding.FragmentSettingBindingImpl;
import com.elrarix.image.eldaren.databinding.FramgmetRecommendWallpaperBindingImpl;
import com.elrarix.image.eldaren.databinding.ItemExpressAdBindingImpl;
import com.elrarix.image.eldaren.databinding.MusicMediaItemBindingImpl;
import com.elrarix.image.eldaren.databinding.VideoCategoryItemBindingImpl;
import com.elrarix.image.eldaren.databinding.VideoListItemBindingImpl;
import com.elrarix.image.eldaren.databinding.WallpaperClassifyItemBindingImpl;
import com.elrarix.image.eldaren.databinding.WallpaperItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder treats 0 as not handled. Each value here must equal its case label in the switch
   * below.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;
  
  private static final int LAYOUT_ACTIVITYHOMETAB = 2;
  
  private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 3;
  
  private static final int LAYOUT_ACTIVITYLAUNCH = 4;
  
  private static final int LAYOUT_ACTIVITYMIANZESHENGMING = 5;
  
  private static final int LAYOUT_ACTIVITYPRIVATESETTING = 6;
  
  private static final int LAYOUT_ACTIVITYVIDEODETAIL = 7;
  
  private static final int LAYOUT_ACTIVITYVIDEOTAB = 8;
  
  private static final int LAYOUT_ACTIVITYVIDEOWALLTAB = 9;
  
  private static final int LAYOUT_FRAGMENTSETTING = 10;
  
  private static final int LAYOUT_FRAMGMETRECOMMENDWALLPAPER = 11;
  
  private static final int LAYOUT_ITEMEXPRESSAD = 12;
  
  private static final int LAYOUT_MUSICMEDIAITEM = 13;
  
  private static final int LAYOUT_VIDEOCATEGORYITEM = 14;
  
  private static final int LAYOUT_VIDEOLISTITEM = 15;
  
  private static final int LAYOUT_WALLPAPERCLASSIFYITEM = 16;
  
  private static final int LAYOUT_WALLPAPERITEM = 17;
  
  /**
   * Index 18 comes last although its layout sorts elsewhere; what matters is that it pairs with
   * its put call and with case 18, not where it sits in the order.
   */
  private static final int LAYOUT_ACTIVITYSEARCHWALLPAPER = 18;
  
  /**
   * Capacity 18 matches the number of LAYOUT_ constants; add an entry here when a layout gains a
   * binding.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);
  
  // Maps resource layout ids to the local binding indices used below.
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_tab, LAYOUT_ACTIVITYHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_detail, LAYOUT_ACTIVITYIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mian_ze_sheng_ming, LAYOUT_ACTIVITYMIANZESHENGMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_setting, LAYOUT_ACTIVITYPRIVATESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_tab, LAYOUT_ACTIVITYVIDEOTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_wall_tab, LAYOUT_ACTIVITYVIDEOWALLTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.framgmet_recommend_wallpaper, LAYOUT_FRAMGMETRECOMMENDWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_express_ad, LAYOUT_ITEMEXPRESSAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_media_item, LAYOUT_MUSICMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_category_item, LAYOUT_VIDEOCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_list_item, LAYOUT_VIDEOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_classify_item, LAYOUT_WALLPAPERCLASSIFYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_item, LAYOUT_WALLPAPERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_wallpaper, LAYOUT_ACTIVITYSEARCHWALLPAPER);
  }
  
  /**
   * Returns null when layoutId is not one of the eighteen layouts, so the caller can try another
   * mapper. A handled layout whose root view has no tag, or whose tag differs, throws rather than
   * returning null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_home maps to 1. A layout id with no put entry, such as
    // R.layout.activity_main, gets the default 0 and skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // The tag is checked before the switch, so every handled layout fails the same way when its
      // root view has no tag.
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      switch (localizedLayoutId) {
        case 1:
          // Tags have the form layout/<name>_0. Calling equals on the literal means a tag that is
          // not that String fails the match and falls through to the throw.
          if ("layout/activity_home_0".equals(tag))
            return new ActivityHomeBindingImpl(component, view); 
          // The message embeds the received tag, so a view tagged layout/activity_home_tab_0 but
          // passed with the activity_home id reports the mismatched tag.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        case 2:
          if ("layout/activity_home_tab_0".equals(tag))
            return new ActivityHomeTabBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_home_tab is invalid. Received: " + tag);
        case 3:
          if ("layout/activity_image_detail_0".equals(tag))
            return new ActivityImageDetailBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
        case 4:
          if ("layout/activity_launch_0".equals(tag))
            return new ActivityLaunchBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        case 5:
          if ("layout/activity_mian_ze_sheng_ming_0".equals(tag))
            return new ActivityMianZeShengMingBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_mian_ze_sheng_ming is invalid. Received: " + tag);
        case 6:
          if ("layout/activity_private_setting_0".equals(tag))
            return new ActivityPrivateSettingBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_private_setting is invalid. Received: " + tag);
        case 7:
          if ("layout/activity_video_detail_0".equals(tag))
            return new ActivityVideoDetailBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
        case 8:
          if ("layout/activity_video_tab_0".equals(tag))
            return new ActivityVideoTabBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_video_tab is invalid. Received: " + tag);
        case 9:
          if ("layout/activity_video_wall_tab_0".equals(tag))
            return new ActivityVideoWallTabBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_video_wall_tab is invalid. Received: " + tag);
        case 10:
          if ("layout/fragment_setting_0".equals(tag))
            return new FragmentSettingBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        case 11:
          if ("layout/framgmet_recommend_wallpaper_0".equals(tag))
            return new FramgmetRecommendWallpaperBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for framgmet_recommend_wallpaper is invalid. Received: " + tag);
        case 12:
          if ("layout/item_express_ad_0".equals(tag))
            return new ItemExpressAdBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_express_ad is invalid. Received: " + tag);
        case 13:
          if ("layout/music_media_item_0".equals(tag))
            return new MusicMediaItemBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for music_media_item is invalid. Received: " + tag);
        case 14:
          if ("layout/video_category_item_0".equals(tag))
            return new VideoCategoryItemBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for video_category_item is invalid. Received: " + tag);
        case 15:
          if ("layout/video_list_item_0".equals(tag))
            return new VideoListItemBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for video_list_item is invalid. Received: " + tag);
        case 16:
          if ("layout/wallpaper_classify_item_0".equals(tag))
            return new WallpaperClassifyItemBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for wallpaper_classify_item is invalid. Received: " + tag);
        case 17:
          if ("layout/wallpaper_item_0".equals(tag))
            return new WallpaperItemBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for wallpaper_item is invalid. Received: " + tag);
        case 18:
          // Case 18 follows the same pattern. Adding a layout needs a constant, a put entry, a
          // case here and a key in InnerLayoutIdLookup.
          if ("layout/activity_search_wallpaper_0".equals(tag))
            return new ActivitySearchWallpaperBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_search_wallpaper is invalid. Received: " + tag);
      } 
    } 
    // Reached only when the lookup gave 0, since every index from 1 to 18 has a case that either
    // returns or throws.
    return null;
  }
  
  /**
   * Takes a layout whose root is several views. For a handled layout it checks only that the first
   * view has a tag and inspects no other view. It returns null on every path, including a null or
   * empty array.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null && views.length != 0) {
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if (localizedLayoutId > 0 && views[0].getTag() == null)
        throw new RuntimeException("view must have a tag"); 
    } 
    return null;
  }
  
  /**
   * Reverse lookup from a root view tag to its resource layout id; a null tag or an unknown tag
   * gives 0.
   */
  public int getLayoutId(String tag) {
    if (tag == null)
      return 0; 
    // Example: "layout/activity_home_0" yields 2131492896, the same value as
    // R.layout.activity_home. Passing that result to getDataBinder with a view carrying the same
    // tag reaches case 1.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return (tmpVal == null) ? 0 : tmpVal.intValue();
  }
  
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id with no entry; only 0 and 1 are present, matching
    // BR._all and BR.mViewModel.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  
  /**
   * Builds a new list on each call, holding the mappers of four other modules for layouts this
   * class does not handle; the capacity of 4 equals the number added.
   */
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydadex.library.DataBinderMapperImpl());
    result.add(new com.eldaren.pipcamera.DataBinderMapperImpl());
    result.add(new com.eldaren.privacyagreement.DataBinderMapperImpl());
    return result;
  }
  
  /**
   * Holder class: its table is built only when convertBrIdToString first reads sKeys, because a
   * nested class is initialized on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(2);
    
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "mViewModel");
    }
  }
  
  /**
   * Holder for tag-to-id pairs, loaded on the first getLayoutId call with a non-null tag. Each key
   * must match the tag string checked in the switch, and each value must match the R.layout id in
   * the corresponding put call above. A pair out of step makes getLayoutId and getDataBinder
   * disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(18);
    
    static {
      // Values are number literals rather than R.layout references, so a changed resource id is
      // not reflected here until the literal is updated.
      sKeys.put("layout/activity_home_0", Integer.valueOf(2131492896));
      sKeys.put("layout/activity_home_tab_0", Integer.valueOf(2131492897));
      sKeys.put("layout/activity_image_detail_0", Integer.valueOf(2131492898));
      sKeys.put("layout/activity_launch_0", Integer.valueOf(2131492899));
      sKeys.put("layout/activity_mian_ze_sheng_ming_0", Integer.valueOf(2131492902));
      sKeys.put("layout/activity_private_setting_0", Integer.valueOf(2131492907));
      sKeys.put("layout/activity_video_detail_0", Integer.valueOf(2131492910));
      sKeys.put("layout/activity_video_tab_0", Integer.valueOf(2131492911));
      sKeys.put("layout/activity_video_wall_tab_0", Integer.valueOf(2131492912));
      sKeys.put("layout/fragment_setting_0", Integer.valueOf(2131492940));
      sKeys.put("layout/framgmet_recommend_wallpaper_0", Integer.valueOf(2131492941));
      sKeys.put("layout/item_express_ad_0", Integer.valueOf(2131492943));
      sKeys.put("layout/music_media_item_0", Integer.valueOf(2131493004));
      sKeys.put("layout/video_category_item_0", Integer.valueOf(2131493064));
      sKeys.put("layout/video_list_item_0", Integer.valueOf(2131493065));
      sKeys.put("layout/wallpaper_classify_item_0", Integer.valueOf(2131493067));
      sKeys.put("layout/wallpaper_item_0", Integer.valueOf(2131493068));
      sKeys.put("layout/activity_search_wallpaper_0", Integer.valueOf(2131493069));
    }
  }
}
