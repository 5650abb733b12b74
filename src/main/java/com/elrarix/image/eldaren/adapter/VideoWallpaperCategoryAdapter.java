/*
 * Shows VideoCategory rows, each with the category name as its title and a cover image. The
 * category with one fixed name gets an image bundled as a resource, and every other category loads
 * its img value through the image loader.
 */
package com.elrarix.image.eldaren.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.databinding.VideoCategoryItemBinding;
import com.elrarix.image.eldaren.entity.VideoCategory;
import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;

public class VideoWallpaperCategoryAdapter extends ListBaseAdapter<VideoCategory> {
    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        VideoCategoryItemBinding videoCategoryItemBinding = inflate(parent.getContext(), R.layout.video_category_item);
        return videoCategoryItemBinding.getRoot();
    }

    @Override
    protected void bindView(View view, int position, VideoCategory videoCategory) {
        VideoCategoryItemBinding binding = DataBindingUtil.bind(view);
        binding.textTitle.setText(videoCategory.getName());
        // Calling equals on the entity's name means a null name throws here. Both branches set the
        // image, because the row view is recycled and could otherwise keep another category's
        // picture.
        if (videoCategory.getName().equals("本地视频")) {
            binding.adapterDetailImage.setImageResource(R.mipmap.local_image);
        } else {
            ImageLoader.displayImage(binding.adapterDetailImage, videoCategory.getImg());
        }
        binding.executePendingBindings();
    }

}
