/*
 * Concrete binding for activity_pip_camera. mapBindings fills a 7-slot array, with the root in
 * slot 0 and the six mapped ids in slots 1 to 6. The constructor then casts each slot to its view
 * type. With no variables, the rebind cycle only sets and clears the dirty flag.
 */
package com.eldaren.pipcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldaren.pipcamera.R;

public class ActivityPipCameraBindingImpl extends ActivityPipCameraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeadCover, 1);
        sViewsWithIds.put(R.id.imageHeadCover, 2);
        sViewsWithIds.put(R.id.linearAd, 3);
        sViewsWithIds.put(R.id.linearMenu, 4);
        sViewsWithIds.put(R.id.linearPip, 5);
        sViewsWithIds.put(R.id.linearPipCamera, 6);
    }
    /**
     * The parent exposes no public field for the root LinearLayout, so it is kept here from slot
     * 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPipCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPipCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: imageHeadCover is slot 2 and
        // comes first, while layoutHeadCover is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        setRootTag(root);
        // Schedules the first bind pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any variable id is accepted and ignored, because the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll sets the value to 1, and
     * executeBindings then clears it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
