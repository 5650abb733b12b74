/*
 * Generic RecyclerView adapter base that keeps items in the public list mData and offers helpers
 * to add, insert, remove and replace them. It also loads images through ImageLoader with a default
 * placeholder, inflates data-binding layouts and stores an item click listener. onCreateViewHolder
 * and onBindViewHolder do nothing here, so a subclass supplies view creation and binding. Some
 * mutators tell RecyclerView about the change and others only edit the list.
 */
package com.cydadex.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydadex.library.R;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局RecyclView通用适配器.
 */

public class BaseAdapter<M> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * setData stores the caller's list itself rather than copying it, so later edits through
     * either reference are shared with the adapter.
     */
    public List<M> mData = null;

    // 图片加载
    private int imageLoadingDefRes = R.mipmap.ic_launcher;

    protected OnItemClickListener onItemClickListener = null;

    public BaseAdapter() {
        mData = new ArrayList<>();
    }

    public BaseAdapter(int imgResId) {
        // Zero or negative ids keep the ic_launcher placeholder.
        if (imgResId > 0) {
            imageLoadingDefRes = imgResId;
        }
        mData = new ArrayList<>();
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setMoreData(List<M> list) {
        if (list != null) {
            // New items go before the current last item so it stays last. Example: 5 items gives
            // lastIdx 4, the list is inserted at index 4 and the old item 4 moves to the end. An
            // empty list inserts at 0.
            int lastIdx = mData.size() - 1;  // 插入到最后一条之前
            int pos;
            if (lastIdx > -1) {
                pos = lastIdx;
            } else {
                pos = 0;
            }
            mData.addAll(pos, list);
            notifyItemRangeInserted(pos, list.size());
        }
    }

    public void clear() {
        if (mData != null) {
            mData.clear();
        }
    }

    /**
     * Unlike addData(M), this overload, addData(int, M) and clear() call no notify method, so the
     * RecyclerView shows the change only after a later notify.
     */
    public void addData(List<M> list) {
        if (mData != null) {
            mData.addAll(list);
        }
    }
    public List<M> getListData(){
        return  mData;
    }

    public void addData(M obj) {
        if (mData != null) {
            mData.add(obj);
            notifyItemInserted(mData.size() - 1);
        }
    }

    public void addData(int pos, M obj) {
        if (mData != null) {
            mData.add(pos, obj);
        }
    }

    public void addData(int pos, List<M> list) {
        if (mData != null) {
            mData.addAll(pos, list);
            notifyItemRangeInserted(pos, list.size());
        }
    }

    public void removeData(int pos) {
        if (mData != null) {
            // A removal triggers a full notifyDataSetChanged rather than an item-level
            // notification.
            mData.remove(pos);
            notifyDataSetChanged();
        }
    }

    public void setData(List<M> list) {
        // A null argument empties the current list instead of replacing it; neither branch
        // notifies.
        if (list != null) {
            mData = list;
        } else {
            mData.clear();
        }
    }

    public void changeData(int pos) {
        notifyItemChanged(pos);
    }

    @Override
    public void onBindViewHolder(ViewHolder ViewHolder, final int position) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Returns no holder; a subclass provides one.
        return null;
    }


    /********************************** 图片加载 *************************************/
    public final void loadImage(ImageView imageView, String url) {
        ImageLoader.displayImage(imageView, url, imageLoadingDefRes);
    }

    public final void loadImage(ImageView imageView, String url, int loadingDefRes) {
        ImageLoader.displayImage(imageView, url, loadingDefRes);
    }

    public final ViewDataBinding inflate(Context context, int layoutId){
        // Inflates with no parent and attachToRoot false, so the binding's root is still detached
        // when returned.
        return  DataBindingUtil.inflate(LayoutInflater.from(context),layoutId,null,false);
    }

    /********************************** OnItemClickListener *************************************/
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void onDestroy() {
        mData.clear();
    }
}
