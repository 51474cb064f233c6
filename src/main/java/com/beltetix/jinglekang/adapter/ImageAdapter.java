/*
 * Shows a grid of local image files. refresh swaps in a list of file paths and redraws.
 * onCreateViewHolder inflates one item_image_layout cell per position, and onBindViewHolder has
 * Glide load the path at that position into the cell's ImageView.
 */
package com.beltetix.jinglekang.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.beltetix.jinglekang.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The pictures picked for a new diary (local file paths), one grid cell each.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty, so getItemCount returns 0 before the first refresh. refresh stores the
     * caller's list itself rather than a copy, so that caller's later edits show on the next bind.
     */
    private ArrayList<String> list = new ArrayList<>();

    public ImageAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void refresh(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_image_layout, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The path is wrapped in a File so Glide reads it from local storage rather than treating
        // it as a URL string.
        Glide.with(mContext).load(new File(list.get(position))).into(holder.iv);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        public MyHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
        }
    }
}
