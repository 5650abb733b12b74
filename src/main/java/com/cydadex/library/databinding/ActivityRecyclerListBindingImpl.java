/*
 * Concrete binding for activity_recycler_list with no variables and no observed fields. The
 * constructor maps seven views into slots and passes them, cast, to the parent's fields in the
 * order the parent constructor declares. A rebind only clears the dirty flag, setVariable returns
 * true for any id while storing nothing, and onFieldChange always returns false.
 */
package com.cydadex.library.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydadex.library.R;

public class ActivityRecyclerListBindingImpl extends ActivityRecyclerListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 6. linearContentMore takes slot 6 even though it comes third among
        // the constructor arguments. Slot 0 has no id and is cast to linearList, giving the 7
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.linearAd, 1);
        sViewsWithIds.put(R.id.linearHeaderContent, 2);
        sViewsWithIds.put(R.id.mRefreshLayout, 3);
        sViewsWithIds.put(R.id.mEmptyRecyclerView, 4);
        sViewsWithIds.put(R.id.footer, 5);
        sViewsWithIds.put(R.id.linearContentMore, 6);
    }

    public ActivityRecyclerListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRecyclerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed fields means no listener is ever registered here.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because nothing is bound; it only marks a pass as owed.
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
            // With no expressions, a pass just zeroes the flag so that hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
