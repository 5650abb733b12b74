/*
 * Connects the music item layout to MusicMediaItemBinding: a static table gives each view id an
 * array slot, the public constructor walks the root once to fill an eleven-slot array, and the
 * private one hands slots 1 to 10 to the base class as its fields. No variables or observable
 * fields exist, so after construction the only state is the dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads.
 */
package com.elrarix.image.eldaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrarix.image.eldaren.R;

public class MusicMediaItemBindingImpl extends MusicMediaItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not filled from this table; adding a view means a new id here, a count one
        // higher in the constructor and a new cast below, in the same order as the base
        // constructor's parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkPlayControl, 1);
        sViewsWithIds.put(R.id.mAudioColumnView, 2);
        sViewsWithIds.put(R.id.mProgressBar, 3);
        sViewsWithIds.put(R.id.relativeSuper, 4);
        sViewsWithIds.put(R.id.textName, 5);
        sViewsWithIds.put(R.id.textPlayCount, 6);
        sViewsWithIds.put(R.id.textPosition, 7);
        sViewsWithIds.put(R.id.textSinger, 8);
        sViewsWithIds.put(R.id.textSuper, 9);
        sViewsWithIds.put(R.id.textTotalTime, 10);
    }

    public MusicMediaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MusicMediaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or a ClassCastException is thrown
        // here when the item is inflated.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (com.elrarix.image.eldaren.view.AudioColumnView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        setRootTag(root);
        // Sets the flag to 1 and schedules executeBindings, which, having nothing to bind, just
        // clears it back to 0.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
