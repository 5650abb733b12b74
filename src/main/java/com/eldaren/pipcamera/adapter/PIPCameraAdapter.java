/*
 * Binds a list of picture-in-picture entries into item views and highlights one of them. Each
 * thumbnail is loaded either from a per-entry folder on storage or from a bundled drawable. A
 * click passes the item's position and entry to the listener held by the base adapter, and the
 * caller then sets the highlighted index through setSelectItemPositeion.
 */
package com.eldaren.pipcamera.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.BaseAdapter;
import com.cydadex.library.adapter.ViewHolder;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.utils.FileUtils;
import com.eldaren.pipcamera.R;
import com.eldaren.pipcamera.databinding.PipRecyclerViewItemBinding;
import com.eldaren.pipcamera.entity.PipEntity;

import java.io.File;

/**
 * 画中画 Adapter
 */
public class PIPCameraAdapter extends BaseAdapter<PipEntity> {
    /**
     * Index of the highlighted row. It starts at 0, so the first entry shows as selected before
     * any choice is made.
     */
    private int selectItemPositeion = 0;

    // 设置选择项目的下标
    public void setSelectItemPositeion(int selectItemPositeion) {
        this.selectItemPositeion = selectItemPositeion;
        // Rebinds every row, so the old row loses its selected state and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PipRecyclerViewItemBinding pipRecyclerViewItemBinding = (PipRecyclerViewItemBinding) inflate(parent.getContext(),R.layout.pip_recycler_view_item);
        ViewHolder viewHolder = new ViewHolder(pipRecyclerViewItemBinding.getRoot(),false);
        viewHolder.setBinding(pipRecyclerViewItemBinding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PipRecyclerViewItemBinding binding = (PipRecyclerViewItemBinding) holder.getBinding();
        final PipEntity mPipEntity = mData.get(position);

        //如果是sd卡里的资源
        if(mPipEntity.isFromSdCard){
            /**
             * 通过Id 得到File目录,
             */
            File downLoadFile = new File(FileUtils.getFilesDir(binding.pipRecycleImageView.getContext(), mPipEntity.id));
            // iconUrl is used as a file name inside the entry's own folder, not as a full path.
            File coverFile = new File(downLoadFile.getPath(), mPipEntity.iconUrl);
            ImageLoader.displayImage(binding.pipRecycleImageView, coverFile.getPath());
        }else{
            binding.pipRecycleImageView.setImageResource(mPipEntity.iconId);
        }

        // Both branches set the state, because a recycled view keeps the selected state of the row
        // it showed before.
        if (selectItemPositeion == position) {
            binding.getRoot().setSelected(true);
        } else {
            binding.getRoot().setSelected(false);
        }

        binding.linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position, mPipEntity);
                }
            }
        });
        // Applies the binding now instead of on the next frame, so the row is complete before it
        // is drawn.
        binding.executePendingBindings();
    }
}
