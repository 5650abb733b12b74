/*
 * Shows a list of MediaFile entries: each row loads its thumbnail from the file's path through the
 * image loader and shows the display name as its title. newView only inflates the row layout and
 * bindView fills it in, applying the binding changes at once so a recycled row does not keep its
 * old values.
 */
package com.elrarix.image.eldaren.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.databinding.VideoListItemBinding;
import com.elrarix.image.eldaren.entity.MediaFile;
import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;

public class VideoListAdapter extends ListBaseAdapter<MediaFile> {

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        VideoListItemBinding videoListItemBinding = inflate(parent.getContext(), R.layout.video_list_item);
        return videoListItemBinding.getRoot();
    }


    @Override
    protected void bindView(View view, int position, MediaFile mediaFile) {
        VideoListItemBinding binding = DataBindingUtil.bind(view);
        // The file path itself is passed to the image loader as the image source.
        ImageLoader.displayImage(binding.adapterDetailImage, mediaFile.getPath());
        binding.textTitle.setText(mediaFile.getDisplayName());
        binding.executePendingBindings();
    }
}
