package com.weldevik.ui.swipelayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows hold a SwipeLayout; the adapter names the SwipeLayout's id in a row.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getSwipeLayoutResourceId(int position);

    public void notifyDatasetChanged() {
        super.notifyDataSetChanged();
    }
}
