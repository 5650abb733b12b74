/*
 * Activity base that always builds the shared action bar, because isCreateTitle returns true, and
 * adds a back icon when the onCreate() hook runs. The bar's left and right containers take icon or
 * text items inflated from small layouts; items are addressed by child index, and
 * getLeftView/getRightView return each item's fragmeLayout. A view model given through
 * setViewModel is also bound to the action bar layout, toggles content through mBoolShowLayout,
 * and is destroyed after BaseActivity's own teardown.
 */
package com.cydadex.library.base;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cydadex.library.R;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.viewmodel.ViewModel;

import java.lang.ref.SoftReference;

public abstract class MTitleBaseActivity<V extends ViewModel, B extends ViewDataBinding> extends BaseActivity<B> {

    /**
     * Null until setViewModel is called.
     */
    private V viewModel = null;

    /**
     * Called from BaseActivity.onCreate after the content is set, so linearActionBar can be found
     * and mActionbarLayoutBinding is already inflated.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initActionbar();

    }

    private void initActionbar() {
        RelativeLayout linearActionBar = findViewById(R.id.linearActionBar);
        // The back icon is added only when the wrapper is present, and it becomes left item 0,
        // which setBackIcon and modifyBackIcon address.
        if (linearActionBar != null && mActionbarLayoutBinding != null) {
            setupLeftBackIcon();
        }
    }

    /**
     * Holds the activity through a SoftReference; if the reference has been cleared, a click does
     * nothing.
     */
    private static class BackClick implements View.OnClickListener {

        private SoftReference<MTitleBaseActivity> mSoftReference = null;

        public BackClick(MTitleBaseActivity mTitleBaseActivity) {
            mSoftReference = new SoftReference<>(mTitleBaseActivity);
        }

        @Override
        public void onClick(View v) {
            MTitleBaseActivity mTitleBaseActivity = mSoftReference.get();
            if (mTitleBaseActivity != null) {
                mTitleBaseActivity.onBackClick();
            }
        }
    }


    //生成的控件
    private void setupLeftBackIcon() {
        int icon = R.mipmap.icon_gray_left_arrows;
        View view = createActionBarIcon(icon, true);
        mActionbarLayoutBinding.linearLeftLayout.addView(view);
    }

    public void setBackIcon(int icon) {
        // Takes left item 0 without a null check; modifyBackIcon is the variant that checks.
        View leftView = getLeftView(0);
        ImageView imageView = leftView.findViewById(R.id.imageIcon);
        imageView.setImageResource(icon);
    }

    /**
     * Only the back icon gets a listener here; callers reach other items' frames through
     * getLeftView or getRightView.
     */
    private View createActionBarIcon(int iconId, boolean isBack) {
        View view = getLayoutInflater().inflate(R.layout.actionbar_image, null, false);
        ImageView imageIcon = view.findViewById(R.id.imageIcon);
        FrameLayout fragmeLayout = view.findViewById(R.id.fragmeLayout);
        imageIcon.setImageResource(iconId);
        if (isBack) {
            fragmeLayout.setOnClickListener(new BackClick(this));
        }
        return view;
    }

    private View createActionBarText(String text, int textColor, int textSize) {
        View view = getLayoutInflater().inflate(R.layout.actionbar_text, null, false);
        TextView textContent = view.findViewById(R.id.textContent);
        FrameLayout fragmeLayout = view.findViewById(R.id.fragmeLayout);
        textContent.setText(text);
        // Zero keeps the layout default, so colour 0 and size 0 cannot be requested; a size of 16
        // is applied as 16dip.
        if (textColor != 0) {
            textContent.setTextColor(textColor);
        }
        if (textSize != 0) {
            textContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        return view;
    }

    /**
     * 通过索引位置修改右侧图标
     *
     * @param index
     * @param iconId
     */
    public void setRightIcon(int index, int iconId) {
        View view = getRightView(index);
        if (view != null) {
            ImageView imageView = view.findViewById(R.id.imageIcon);
            imageView.setImageResource(iconId);
        }
    }

    public View getRightView(int index) {
        // With 2 children, index 0 or 1 returns that child's frame and index 2 returns null.
        if (mActionbarLayoutBinding.linearRightLayout.getChildCount() - 1 >= index) {
            return mActionbarLayoutBinding.linearRightLayout.getChildAt(index).findViewById(R.id.fragmeLayout);
        } else {
            return null;
        }
    }

    /**
     * 设置标题布局的显示与隐藏
     *
     * @param visibility
     */
    public void setTitleVisibility(int visibility) {
        mActionbarLayoutBinding.layoutTitleView.setVisibility(visibility);
    }

    /**
     * 通过索引位置获取左侧布局
     *
     * @param index
     */
    public View getLeftView(int index) {
        if (mActionbarLayoutBinding.linearLeftLayout.getChildCount() - 1 >= index) {
            return mActionbarLayoutBinding.linearLeftLayout.getChildAt(index).findViewById(R.id.fragmeLayout);
        } else {
            return null;
        }
    }

    public void onBackClick() {
        finish();
    }

    /**
     * 删除左侧布局
     */
    public void removeLeftView(int index) {
        // Only an empty container is checked; the index goes straight to removeViewAt.
        if (mActionbarLayoutBinding.linearLeftLayout.getChildCount() > 0) {
            mActionbarLayoutBinding.linearLeftLayout.removeViewAt(index);
        }
    }

    /**
     * 删除右侧布局
     */
    public void removeRightView(int index) {
        if (mActionbarLayoutBinding.linearRightLayout.getChildCount() > 0) {
            mActionbarLayoutBinding.linearRightLayout.removeViewAt(index);
        }
    }

    /**
     * 修改返回按钮ICON
     *
     * @param drawableId
     */
    public void modifyBackIcon(int drawableId) {
        View leftView = getLeftView(0);
        if (leftView != null) {
            ImageView imageView = leftView.findViewById(R.id.imageIcon);
            imageView.setImageResource(drawableId);
        }
    }

    public void setToolBarTitle(String title, boolean isVisibi) {
        setTitleVisibility(isVisibi ? View.VISIBLE : View.GONE);
        mActionbarLayoutBinding.textTitle.setText(title);
    }

    public void setToolBarTitle(String title) {
        mActionbarLayoutBinding.textTitle.setText(title);
    }

    public void setToolBarTitle(String title, int mTitleColors) {
        setToolBarTitle(title);
        // The colour goes through StringUtils.getColorValue, while addLeftText(text, color, size)
        // passes its colour unchanged.
        mActionbarLayoutBinding.textTitle.setTextColor(StringUtils.getColorValue(mTitleColors));
    }

    public void setToolbarBackgroundColor(int color) {
        mActionbarLayoutBinding.layoutTitleView.setBackgroundColor(StringUtils.getColorValue(color));
    }


    public void addRigthText(String text) {
        View view = createActionBarText(text, 0, 0);
        mActionbarLayoutBinding.linearRightLayout.addView(view);
    }

    public void addRigthText(String text, int textColor) {
        View view = createActionBarText(text, StringUtils.getColorValue(textColor), 0);
        mActionbarLayoutBinding.linearRightLayout.addView(view);
    }

    public void addLeftText(String text, int textColor, int textSize) {
        View view = createActionBarText(text, textColor, textSize);
        mActionbarLayoutBinding.linearLeftLayout.addView(view);
    }

    public void addLeftText(String text) {
        View view = createActionBarText(text, 0, 0);
        mActionbarLayoutBinding.linearLeftLayout.addView(view);
    }

    public void addLeftText(String text, int textColor) {
        View view = createActionBarText(text, StringUtils.getColorValue(textColor), 0);
        mActionbarLayoutBinding.linearLeftLayout.addView(view);
    }

    public void addRigthImage(int icon) {
        View view = createActionBarIcon(icon, false);
        mActionbarLayoutBinding.linearRightLayout.addView(view);
    }

    public void addLeftImage(int icon) {
        View view = createActionBarIcon(icon, false);
        mActionbarLayoutBinding.linearLeftLayout.addView(view);
    }

    @Override
    public boolean isCreateTitle() {
        return true;
    }

    public V getViewModel() {
        return viewModel;
    }

    public void setViewModel(V viewModel) {
        this.viewModel = viewModel;
        // Before the binding exists, only the field is stored and the action bar is not bound.
        if (mActionbarLayoutBinding != null) {
            mActionbarLayoutBinding.setMViewModel(viewModel);
        }
    }

    /**
     * 显示内容
     */
    public void showContentLayout() {
        if (viewModel != null) {
            // Does nothing until a view model is set.
            viewModel.mBoolShowLayout.set(true);
        }
    }

    /**
     * 隐藏内容
     */
    public void hideContentLayout() {
        if (viewModel != null) {
            viewModel.mBoolShowLayout.set(false);
        }
    }


    @Override
    protected void onDestroy() {
        // Super runs first, so ads, the receiver and the AppManager entry are released before the
        // view model is destroyed and cleared.
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
            viewModel = null;
        }
    }

}
