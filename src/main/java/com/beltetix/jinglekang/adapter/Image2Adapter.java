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
import com.beltetix.jinglekang.bean.UserDiaryDetailBean;

import java.util.List;

/**
 * A diary's pictures (URLs), one grid cell each. Built either from a whole diary detail or from a
 * list row's image list.
 */
public class Image2Adapter extends RecyclerView.Adapter<Image2Adapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> list;

    public Image2Adapter(Context mContext, UserDiaryDetailBean userDiaryDetailBean) {
        this.mContext = mContext;
        this.list = userDiaryDetailBean.getData().getImgesArrys();
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * The diary rows' pictures; Diary2Adapter and DiaryAdapter pass 2 as type, which the rows do
     * not need.
     */
    public Image2Adapter(Context mContext, List<String> list, int type) {
        this.mContext = mContext;
        this.list = list;
        mInflater = LayoutInflater.from(mContext);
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
        Glide.with(mContext).load(list.get(position)).into(holder.iv);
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
