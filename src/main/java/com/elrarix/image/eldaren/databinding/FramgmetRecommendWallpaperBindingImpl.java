/*
 * Fills the recommend wallpaper binding's seven view fields from an inflated tree and runs a
 * rebind cycle that binds nothing. The public constructor has mapBindings place each view listed
 * in sViewsWithIds into an eight-slot array; the private constructor casts slots 1–7 into the base
 * fields in order, tags the root and calls invalidateAll. mDirtyFlags is guarded by the instance
 * lock; invalidateAll sets it to 1, hasPendingBindings checks it and executeBindings zeroes it.
 */
package com.elrarix.image.eldaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrarix.image.eldaren.R;

public class FramgmetRecommendWallpaperBindingImpl extends FramgmetRecommendWallpaperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutClassify, 1);
        sViewsWithIds.put(R.id.layoutRanking, 2);
        sViewsWithIds.put(R.id.layoutRecommend, 3);
        sViewsWithIds.put(R.id.mBanner, 4);
        sViewsWithIds.put(R.id.mHotGridView, 5);
        sViewsWithIds.put(R.id.mRefreshLayout, 6);
        // Slot 7 is the last, which is why the array below has size 8.
        sViewsWithIds.put(R.id.textLabel, 7);
    }

    public FramgmetRecommendWallpaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FramgmetRecommendWallpaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must follow the slot numbers: slot 4 is the banner, 5 the grid and 6 the
        // refresh layout; a view of another class under one of these ids throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[4]
            , (android.widget.GridView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
