/*
 * Provides an adapter base that forwards RecyclerView's count, create and bind calls directly to
 * data-row methods. Subclasses implement only those three, and create receives a LayoutInflater
 * built from the parent's context. Positions and the item count pass through unchanged, so every
 * row is a data row.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for lists whose adapter works on its data rows only.
 */
public class AutoMoreRecyclerView extends RecyclerView {

    public AutoMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adapter whose subclasses create and bind the data rows. */
    public abstract static class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public abstract int getDataItemCount();

        public abstract void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position);

        public abstract RecyclerView.ViewHolder onCreateDataViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

        @Override
        public int getItemCount() {
            return getDataItemCount();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflater is built from the parent's context, so inflated rows use the list's
            // theme.
            return onCreateDataViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            onBindDataViewHolder(holder, position);
        }
    }
}
