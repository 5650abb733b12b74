/*
 * Abstract ListView-style adapter over the list mListData. getView asks newView for a row only
 * when no recycled view is passed, then always calls bindView with the item at that position;
 * subclasses supply both. None of the mutators calls notifyDataSetChanged, so callers refresh the
 * list view themselves.
 */
package com.cydadex.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.library.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBaseAdapter<M> extends android.widget.BaseAdapter {

    protected List<M> mListData = new ArrayList<>();
    /**
     * 覆写改方法,返回view实例
     */
    protected abstract View newView(int position, View convertView, ViewGroup parent);

    /**
     * 覆写此方法,进行组件的数据绑定
     *
     * @param view the same as {@link #newView(int, View, ViewGroup)} return
     * @param item the data item same as {@link #getItem(int)} return
     */
    protected abstract void bindView(View view, int position, M item);

    // ---------------------------------------------------------------
    // ----------the code below is about adapter itself--------------
    // ---------------------------------------------------------------

    public int findPosition(M item) {
        // Scans from the last index down and returns the highest matching index, or -1; e.g. with
        // 3 items it checks 2, 1, 0. equals is called on item, so item must be non-null.
        int pos = getCount();
        while (pos --  > 0) {
            if (item.equals(getItem(pos))) {
                return pos;
            }
        }
        return -1;
    }
    public List<M> getListData() {
        return mListData;
    }

    public void add(M object) {
        mListData.add(object);
    }

    public void addData(List<M> list) {
        mListData.addAll(list);
    }

    public void addData(int pos, M obj) {
        try {
            // A pos beyond size is ignored; a negative pos throws, and the empty catch swallows
            // it, so nothing is added either way.
            if (pos <= mListData.size()) {
                mListData.add(pos, obj);
            }
        } catch (Exception e) {
        }
    }

    public void addData(int pos, List<M> list) {
        mListData.addAll(pos, list);
    }

    public void set(int pos, M obj) {
        mListData.set(pos, obj);
    }

    public void setData(List<M> list) {
        // Keeps the caller's list itself; null clears the current one instead.
        if (list != null) {
            mListData = list;
        } else {
            mListData.clear();
        }
    }

    public void add(int index, M object) {
        mListData.add(index, object);
    }

    public void remove(int pos) {
        mListData.remove(pos);
    }

    public void removeAll() {
        mListData.clear();
    }

    public void clear() {
        mListData.clear();
    }

    public int getCount() {
        return mListData.size();
    }

    public M getItem(int i) {
        return mListData.get(i);
    }

    public long getItemId(int position) {
        // Ids are the positions, so they change whenever items shift.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row skips newView but is always rebound, so bindView must set every view it
        // uses.
        if (convertView == null) {
            convertView = newView(position, convertView, parent);
        }
        bindView(convertView, position,
                mListData.get(position));
        return convertView;
    }
    /********************************** 图片加载 *************************************/
    public final void imageLoad(ImageView imageView, String url) {
        // Unlike BaseAdapter.loadImage, no placeholder resource is passed to ImageLoader.
        ImageLoader.displayImage(imageView, url);
    }


    public void onDestroy() {
        mListData.clear();
    }
    /**
     * T is inferred from the assignment target, so a mismatched binding type fails only at run
     * time with a cast error.
     */
    public final <T extends ViewDataBinding> T inflate(Context context, int layoutId){
        return  DataBindingUtil.inflate(LayoutInflater.from(context),layoutId,null,false);
    }
}
