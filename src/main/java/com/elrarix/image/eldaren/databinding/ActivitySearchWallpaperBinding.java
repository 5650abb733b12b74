/*
 * Declares the typed binding for the activity_search_wallpaper layout, with final fields for the
 * search field, the cancel and search layouts, the refresh layout, its footer and the grid, plus
 * static factories that create or attach instances. The overloads without a component argument
 * forward to DataBindingUtil.getDefaultComponent(). Every inflate path ends in
 * ViewDataBinding.inflateInternal with this layout id, and its result is cast to this type.
 */
package com.elrarix.image.eldaren.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.elrarix.image.eldaren.R;
import com.cydadex.library.view.MyGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public abstract class ActivitySearchWallpaperBinding extends ViewDataBinding {
    @NonNull
    public final EditText editSearch;
    @NonNull
    public final ClassicsFooter footer;
    @NonNull
    public final FrameLayout layoutCancel;
    @NonNull
    public final FrameLayout layoutSearch;
    @NonNull
    public final SmartRefreshLayout mRefreshLayout;
    @NonNull
    public final MyGridView mWallpaperGridView;
    /**
     * Subclasses find the views and pass them in. The fields are final, so they stay fixed for the
     * life of the binding.
     */
    protected ActivitySearchWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editSearch, ClassicsFooter footer, FrameLayout layoutCancel, FrameLayout layoutSearch, SmartRefreshLayout mRefreshLayout, MyGridView mWallpaperGridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.footer = footer;
        this.layoutCancel = layoutCancel;
        this.layoutSearch = layoutSearch;
        this.mRefreshLayout = mRefreshLayout;
        this.mWallpaperGridView = mWallpaperGridView;
    }
    @NonNull
    public static ActivitySearchWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, by way of the component-taking overload
        // below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySearchWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivitySearchWallpaperBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_search_wallpaper, null, false, component);
    }
    @NonNull
    public static ActivitySearchWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag, which reach inflateInternal unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySearchWallpaperBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySearchWallpaperBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_search_wallpaper, root, attachToRoot, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, again with
     * the default component.
     */
    public static ActivitySearchWallpaperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySearchWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout id to the inherited bind and casts the binding it returns to this
        // type.
        return (ActivitySearchWallpaperBinding) bind(component, view, R.layout.activity_search_wallpaper);
    }
}
