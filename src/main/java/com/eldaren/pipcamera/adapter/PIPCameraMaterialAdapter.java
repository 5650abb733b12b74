/*
 * Shows picture-in-picture material thumbnails grouped into titled sections, with one header per
 * title and one cell per image url. setData supplies two parallel lists. headerList gives the
 * section titles and fixes the section count, and allTagList holds, at the same index, the urls
 * for that section. Tapping a cell takes a style id out of its url and passes it to the registered
 * listener.
 */
package com.eldaren.pipcamera.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydadex.library.image.ImageLoader;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.eldaren.pipcamera.R;
import com.eldaren.pipcamera.databinding.PipCameraMaterialChildBinding;
import com.eldaren.pipcamera.databinding.PipCameraMaterialGroupBinding;

import java.util.ArrayList;
import java.util.List;

public class PIPCameraMaterialAdapter
         extends SectionedRecyclerViewAdapter<PIPCameraMaterialAdapter.HeadViewHolder,PIPCameraMaterialAdapter.ItemViewHolder,RecyclerView.ViewHolder> {
    /**
     * Starts empty, so the adapter reports zero sections until setData is called.
     */
    private List<String> headerList = new ArrayList<>();
    private List<List<String>> allTagList = new ArrayList<>();
    private OnPIPCameraItemClickListener onItemClickListener = null;

    /**
     * Keeps the given lists themselves, not copies, and redraws every section. allTagList needs an
     * entry for each index of headerList, or getItemCountForSection fails with an index error.
     */
    public void setData(List<List<String>> allTagList, List<String> headerList) {
        this.allTagList = allTagList;
        this.headerList = headerList;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return headerList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        return allTagList.get(section).size();
    }

    /**
     * No section has a footer, so the footer holder methods below return null and bind nothing.
     */
    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected HeadViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent and not attached, because the recycler view adds the root view
        // itself.
        PipCameraMaterialGroupBinding pipCameraMaterialGroupBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.pip_camera_material_group,null,false);
        HeadViewHolder headViewHolder = new HeadViewHolder(pipCameraMaterialGroupBinding.getRoot());
        headViewHolder.setBinding(pipCameraMaterialGroupBinding);
        return headViewHolder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        PipCameraMaterialChildBinding pipCameraMaterialChildBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.pip_camera_material_child,null,false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(pipCameraMaterialChildBinding.getRoot());
        itemViewHolder.setBinding(pipCameraMaterialChildBinding);
        return itemViewHolder;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeadViewHolder holder, int section) {
        PipCameraMaterialGroupBinding binding = (PipCameraMaterialGroupBinding) holder.getBinding();
        binding.textName.setText(headerList.get(section));
        binding.executePendingBindings();
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(ItemViewHolder holder, final int section, final int position) {
        PipCameraMaterialChildBinding binding = (PipCameraMaterialChildBinding) holder.getBinding();
        // section selects the inner list, and position selects the url within it.
        final String url = allTagList.get(section).get(position);
        ImageLoader.displayFilletImage(binding.imagePic, url, com.cydadex.library.R.mipmap.defultdang);

        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The url must contain "pip_style_". The text between that marker and the next
                    // slash becomes the style id, so ".../pip_style_12/cover.png" gives "12". If
                    // no slash follows, the rest of the url is used. This only runs when a
                    // listener is set.
                    String styleId = url.split("pip_style_")[1].split("/")[0];
                    onItemClickListener.onItemClick(v, styleId);
                }
            }
        });
        binding.executePendingBindings();
    }

    public void setOnItemClickListener(OnPIPCameraItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnPIPCameraItemClickListener {
        void onItemClick(View v, String styleId);
    }

    /**
     * Holds the header binding. getBinding returns null until setBinding runs, which
     * onCreateSectionHeaderViewHolder does right after construction.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }

        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the cell binding, with the same order of calls: onCreateItemViewHolder sets it before
     * any bind reads it.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
