/*
 * Shows WallpaperList items as image cells in the video row layout, loading each item's small
 * image. getItemViewType returns TYPE_DATA for every position, so newView and bindView both take
 * their data branch. getViewTypeCount reports two types so the list recycles views of each kind
 * separately.
 */
package com.elrarix.image.eldaren.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.databinding.ItemExpressAdBinding;
import com.elrarix.image.eldaren.databinding.VideoListItemBinding;
import com.elrarix.image.eldaren.entity.WallpaperList;
import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;

public class WallpaperListAdapter extends ListBaseAdapter<WallpaperList> {

    /**
     * These type ids pass between getItemViewType, newView and bindView, and must stay below
     * getViewTypeCount, which is 2.
     */
    private final int TYPE_DATA = 0;
    private final int TYPE_AD = 1;

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        if(getItemViewType(position)==TYPE_DATA){
            VideoListItemBinding videoListItemBinding = inflate(parent.getContext(), R.layout.video_list_item);
            convertView = videoListItemBinding.getRoot();
        }else {
            ItemExpressAdBinding binding = inflate(parent.getContext(), R.layout.item_express_ad);
            convertView = binding.getRoot();
        }
        return convertView;
    }

    @Override
    protected void bindView(View view, int position, WallpaperList wallpaperList) {
        // The ad layout gets no binding step here; only data rows are given an image.
        if(getItemViewType(position)==TYPE_DATA){
            VideoListItemBinding binding = DataBindingUtil.bind(view);
            ImageLoader.displayImage(binding.adapterDetailImage, mListData.get(position).getSmall());
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemViewType(int position) {

        return TYPE_DATA;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
