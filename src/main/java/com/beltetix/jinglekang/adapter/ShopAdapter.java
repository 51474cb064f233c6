/*
 * Lists shop goods in item_shop_layout rows, each with title, a two-decimal price, and a picture
 * that Glide loads from the item's image value. A tap on a row's layout goes to one listener with
 * the bound position. The host passes goods lists through refresh, which rebinds all visible rows,
 * and must set the listener before a row is tapped.
 */
package com.beltetix.jinglekang.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.bean.GoodsListBean;

import java.util.ArrayList;

/**
 * Shop goods: picture, title and price per row; a row tap goes to the listener.
 */
public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Empty until refresh, so getItemCount is 0 at first. refresh stores the caller's list itself
     * rather than a copy.
     */
    private ArrayList<GoodsListBean.DataBean> list = new ArrayList<>();

    private OnItemClickListener mItemClickListener;

    public ShopAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void refresh(ArrayList<GoodsListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_shop_layout, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getTitle());
        // The price is rounded to two decimals, so 128 shows as ￥128.00 and 19.999 as ￥20.00.
        holder.tv_price.setText("￥" + String.format("%.2f", list.get(position).getPrice()));
        Glide.with(mContext).load(list.get(position).getImg()).into(holder.iv);
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at this bind, which is an index into the list last
                // given to refresh.
                mItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row; ll is the container that takes the
     * row tap.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv_title, tv_price;
        LinearLayout linearLayout;

        public MyHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            tv_title = view.findViewById(R.id.tv_title);
            tv_price = view.findViewById(R.id.tv_price);
            linearLayout = view.findViewById(R.id.ll);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
