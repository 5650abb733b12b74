/*
 * Maps this module's two data-binding layouts to their generated binding classes. getDataBinder
 * translates a global layout ID to a local constant, checks that the root view's tag names that
 * layout, and builds the matching binding; IDs it does not know yield null. getLayoutId and
 * convertBrIdToString answer the reverse lookups from tags and binding variable IDs.
 * collectDependencies lists the mappers of the libraries this module uses.
 */
package com.eldaren.privacyagreement;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaren.privacyagreement.databinding.ArreementContentBindingImpl;
import com.eldaren.privacyagreement.databinding.DialogPrivacyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_ARREEMENTCONTENT = 1;

    private static final int LAYOUT_DIALOGPRIVACY = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arreement_content, LAYOUT_ARREEMENTCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key and the local constants start at 1, so
        // only this module's layouts pass the check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Data-binding layouts give their root view a tag, so a null tag means the view did
            // not come from one.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case LAYOUT_ARREEMENTCONTENT: {
                    // The tag must be exactly layout/<name>_0; any other tag for a known layout is
                    // rejected.
                    if("layout/arreement_content_0".equals(tag)) {
                        return new ArreementContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for arreement_content is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGPRIVACY: {
                    if("layout/dialog_privacy_0".equals(tag)) {
                        return new DialogPrivacyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This overload is for multi-root views; no layout is listed in its switch, so after the
        // tag check it still returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown tags, like a null tag, map to 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for an ID not listed in InnerBrLookup.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cydadex.library.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            // Index 0 is the all-fields entry and 1 the mViewModel variable.
            sKeys.put(0, "_all");
            sKeys.put(1, "mViewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/arreement_content_0", R.layout.arreement_content);
            sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
        }
    }
}
