/*
 * Concrete binding for activity_pip. It finds the 25 views once, hands them to the parent
 * constructor, and tracks whether a rebind is pending. mapBindings walks the view tree and fills a
 * 25-slot array, using sViewsWithIds to map each view id to a slot, with the root in slot 0. The
 * layout has no variables or expressions, so the rebind cycle only sets and clears a dirty flag.
 */
package com.eldaren.pipcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldaren.pipcamera.R;

public class ActivityPipBindingImpl extends ActivityPipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here are the indices the private constructor reads. For example,
     * R.id.button_pip goes to slot 20, and bindings[20] becomes buttonPip. Changing a slot here
     * needs the same change there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pip_text_view_fragment_container, 1);
        sViewsWithIds.put(R.id.rl, 2);
        sViewsWithIds.put(R.id.frame_lot, 3);
        sViewsWithIds.put(R.id.iv_mov, 4);
        sViewsWithIds.put(R.id.imageview_id, 5);
        sViewsWithIds.put(R.id.mFrameIv, 6);
        sViewsWithIds.put(R.id.frame_txt, 7);
        sViewsWithIds.put(R.id.pip_view_flipper, 8);
        sViewsWithIds.put(R.id.pip_recyler_container, 9);
        sViewsWithIds.put(R.id.pip_online_open_lib, 10);
        sViewsWithIds.put(R.id.pip_recyler, 11);
        sViewsWithIds.put(R.id.pip_filter_container, 12);
        sViewsWithIds.put(R.id.filter_menu, 13);
        sViewsWithIds.put(R.id.button_pip_fx_fg, 14);
        sViewsWithIds.put(R.id.button_pip_fx_bg, 15);
        sViewsWithIds.put(R.id.button_pip_fx_both, 16);
        sViewsWithIds.put(R.id.pip_filter_recycler_view, 17);
        sViewsWithIds.put(R.id.pip_footer, 18);
        sViewsWithIds.put(R.id.square_footer_inner_container, 19);
        sViewsWithIds.put(R.id.button_pip, 20);
        sViewsWithIds.put(R.id.button_pip_replace, 21);
        sViewsWithIds.put(R.id.button_pip_adj, 22);
        sViewsWithIds.put(R.id.button_pip_sticker, 23);
        sViewsWithIds.put(R.id.button_pip_text, 24);
    }

    public ActivityPipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the root plus the 24 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityPipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.HorizontalScrollView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.eldaren.pipcamera.library.MyViewFlipper) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            );
        // Tags the root with this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use.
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
     * There are no layout variables, so nothing is stored and success is reported for any id.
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
        // There is nothing to apply. Clearing the flags makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until invalidateAll in the constructor replaces them with a single bit.
     * Every read and write is synchronized on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
