package com.cydadex.library.interfaces;

/**
 * Item click of a BaseAdapter list: the position and the item there.
 */
public interface OnItemClickListener {

    /**
     * The caller casts obj to the item type of its own list.
     */
    void onItemClick1(int position, Object obj);
}
