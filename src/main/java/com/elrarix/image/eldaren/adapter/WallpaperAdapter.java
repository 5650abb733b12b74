/*
 * Shows WallpaperList items as image-only cells built from wallpaper_item, loading each item's
 * small image through the image loader.
 */
package com.elrarix.image.eldaren.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.databinding.WallpaperItemBinding;
import com.elrarix.image.eldaren.entity.WallpaperList;
import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;

public class WallpaperAdapter extends ListBaseAdapter<WallpaperList> {

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        WallpaperItemBinding binding = inflate(parent.getContext(), R.layout.wallpaper_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View view, int position, WallpaperList wallpaperList) {
        WallpaperItemBinding binding = DataBindingUtil.bind(view);
        // Only getSmall is used; none of the item's other fields appear in the cell.
        ImageLoader.displayImage(binding.adapterDetailImage, wallpaperList.getSmall());
        binding.executePendingBindings();
    }
}
