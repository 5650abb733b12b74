/*
 * Ties a RecyclerView row to its data binding. The binding is set after construction and read back
 * when data is bound, and recycling can be turned off for each holder.
 */
package com.cydadex.library.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder of BaseAdapter that carries the item's binding.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding binding;

    public ViewHolder(View itemView, boolean isRecyclable) {
        super(itemView);
        // With false, RecyclerView keeps this view out of its recycled pool.
        setIsRecyclable(isRecyclable);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }
}
