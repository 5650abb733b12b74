/*
 * Keeps an action bar layout in step with a view model. When the model's mBoolShowLayout is true,
 * the content group is shown and the progress bar is hidden; when it is false or there is no
 * model, the reverse happens. Setting the model, or a change reported by it, ORs a bit into
 * mDirtyFlags and asks for a rebind: 0x1 for the boolean, 0x2 for the model, 0x4 for a full
 * invalidate. executeBindings later takes and clears those bits under a lock and applies both
 * visibilities.
 */
package com.cydadex.library.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydadex.library.BR;
import com.cydadex.library.R;

public class ActionbarLayoutBindingImpl extends ActionbarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 3 to 9. Slots 0 to 2 are not keyed by id here, yet the constructor reads
        // them as the root group, the progress bar and the content group, giving the 10 slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearActionBar, 3);
        sViewsWithIds.put(R.id.layoutContent, 4);
        sViewsWithIds.put(R.id.layoutTitleView, 5);
        sViewsWithIds.put(R.id.linearLeftLayout, 6);
        sViewsWithIds.put(R.id.linearTitleName, 7);
        sViewsWithIds.put(R.id.textTitle, 8);
        sViewsWithIds.put(R.id.linearRightLayout, 9);
    }
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public ActionbarLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActionbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for the mBoolShowLayout observable
        // and slot 1 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            );
        this.linearViewGroup.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after every view field is set, so the first pass has views to update even before a
        // model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones initial value and any earlier bits
                // collapse to 0x4, which is still inside the 0x7 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // Only the mViewModel id is accepted; other ids return false. A non-null value of another
        // type makes the cast throw ClassCastException, while null is accepted and clears the
        // model.
        if (BR.mViewModel == variableId) {
            setMViewModel((com.cydadex.library.viewmodel.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMViewModel(@Nullable com.cydadex.library.viewmodel.ViewModel MViewModel) {
        // Moves the slot 1 observer to the new model, or drops it for null, before storing it, so
        // later whole-model changes reach onChangeMViewModel.
        updateRegistration(1, MViewModel);
        this.mMViewModel = MViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelMBoolShowLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMViewModel((com.cydadex.library.viewmodel.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMViewModelMBoolShowLayout(androidx.databinding.ObservableBoolean MViewModelMBoolShowLayout, int fieldId) {
        // Only a whole-object notification (BR._all) sets the bit; a change reported for any other
        // field id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModel(com.cydadex.library.viewmodel.ViewModel MViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while bindings run sets
            // fresh bits and triggers the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int showLayoutVisibleInvisible = 0;
        com.cydadex.library.viewmodel.ViewModel mViewModel = mMViewModel;
        boolean showLayoutGet = false;
        androidx.databinding.ObservableBoolean mViewModelMBoolShowLayout = null;
        int showLayoutGoneVisible = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                    // read mViewModel != null ? mViewModel.mBoolShowLayout : null
                    mViewModelMBoolShowLayout = ((mViewModel) != null) ? mViewModel.mBoolShowLayout : null;
                    // Re-registers slot 0 on the current model's observable, so swapping models
                    // moves the listener and a null model drops it.
                    updateRegistration(0, mViewModelMBoolShowLayout);
                    // read mViewModel.mBoolShowLayout.get()
                    showLayoutGet = (mViewModelMBoolShowLayout != null) ? mViewModelMBoolShowLayout.get() : false;
                if((dirtyFlags & 0x7L) != 0) {
                    if(showLayoutGet) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                    // content is shown and the progress bar hidden once the layout is ready
                    showLayoutVisibleInvisible = showLayoutGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    // Example: true gives content VISIBLE and progress GONE; false gives content
                    // INVISIBLE, which keeps its space, and progress VISIBLE.
                    showLayoutGoneVisible = showLayoutGet ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.linearViewGroup.setVisibility(showLayoutVisibleInvisible);
            this.mboundView1.setVisibility(showLayoutGoneVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
