package com.truizlop.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for SectionedRecyclerViewAdapter (served by no registry): lays out each section as a
 * header, its items and an optional footer, and maps adapter positions to section and item.
 *
 * @param <H>  header holder
 * @param <VH> item holder
 * @param <F>  footer holder
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    /** Per position: its section, its item index in the section (-1 header, -2 footer). */
    private int[] sectionForPosition = new int[0];
    private int[] positionInSection = new int[0];

    /**
     * Positions are rebuilt only when the observer gets onChanged, so this stub reports zero items
     * until notifyDataSetChanged is called; the library also rebuilds them in
     * onAttachedToRecyclerView.
     */
    public SectionedRecyclerViewAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setupIndices();
            }
        });
    }

    private void setupIndices() {
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            count += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        sectionForPosition = new int[count];
        positionInSection = new int[count];
        int p = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            sectionForPosition[p] = s;
            positionInSection[p++] = -1;
            for (int i = 0; i < getItemCountForSection(s); i++) {
                sectionForPosition[p] = s;
                positionInSection[p++] = i;
            }
            if (hasFooterInSection(s)) {
                sectionForPosition[p] = s;
                positionInSection[p++] = -2;
            }
        }
    }

    @Override
    public int getItemCount() {
        return sectionForPosition.length;
    }

    public boolean isSectionHeaderPosition(int position) {
        return positionInSection[position] == -1;
    }

    public boolean isSectionFooterPosition(int position) {
        return positionInSection[position] == -2;
    }

    @Override
    public int getItemViewType(int position) {
        // This stub's view types are fixed at -1, -2 and -3, while the library takes them from
        // overridable per-section view type methods.
        return isSectionHeaderPosition(position) ? TYPE_SECTION_HEADER
                : isSectionFooterPosition(position) ? TYPE_SECTION_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int section = sectionForPosition[position];
        if (isSectionHeaderPosition(position)) {
            onBindSectionHeaderViewHolder((H) holder, section);
        } else if (isSectionFooterPosition(position)) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            onBindItemViewHolder((VH) holder, section, positionInSection[position]);
        }
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
