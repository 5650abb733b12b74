/*
 * Shows Dashboard categories as cells, with the name as a title over a background loaded from the
 * icon value.
 */
package com.elrarix.image.eldaren.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.databinding.WallpaperClassifyItemBinding;
import com.elrarix.image.eldaren.entity.Dashboard;
import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;

public class WallpaperClassifyAdapter extends ListBaseAdapter<Dashboard> {

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        WallpaperClassifyItemBinding binding = inflate(parent.getContext(), R.layout.wallpaper_classify_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View view, int position, Dashboard dashboard) {
        WallpaperClassifyItemBinding binding = DataBindingUtil.bind(view);
        // Title and background are both set on every bind, so a recycled cell never keeps the
        // previous category's text or image.
        binding.adapterDashboardTitle.setText(dashboard.getName());
        ImageLoader.displayImage(binding.adapterDashboardBackground, dashboard.getIcon());
        binding.executePendingBindings();
    }
}
