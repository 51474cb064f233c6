/*
 * Shows a cart-entry list that is given once to the constructor, as goods rows with picture,
 * title, two-decimal price and count. It has no click handling and uses the same
 * item_order_goods_layout that Order2Adapter.showGoods fills.
 */
package com.beltetix.jinglekang.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.bean.List2;

import java.util.ArrayList;

/**
 * The cart rows being ordered on OrderActivity: picture, title, price and count.
 */
public class OrderDetail2Adpter extends RecyclerView.Adapter<OrderDetail2Adpter.MyHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Set only in the constructor and never replaced. The caller's list itself is kept, so changes
     * to it appear on the next bind.
     */
    private ArrayList<List2.List2Bean> list;

    public OrderDetail2Adpter(Context mContext, ArrayList<List2.List2Bean> list) {
        this.mContext = mContext;
        this.list = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_goods_layout, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Glide loads the entry's image value into the row's picture on every bind, so a recycled
        // row is given the new entry's picture.
        Glide.with(mContext).load(list.get(position).getImg()).into(holder.iv_image);
        holder.tv_title.setText(list.get(position).getTitle());
        // The price is rounded to two decimals, so 25 shows as ￥25.00 and 3.456 as ￥3.46.
        holder.tv_price.setText("￥" + String.format("%.2f", list.get(position).getPrice()));
        // The count gets a × prefix, so 3 shows as ×3.
        holder.tv_num.setText("×" + list.get(position).getGoodsNum());
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_title, tv_price, tv_num;

        public MyHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_title = view.findViewById(R.id.tv_title);
            tv_price = view.findViewById(R.id.tv_price);
            tv_num = view.findViewById(R.id.tv_num);
        }
    }
}
