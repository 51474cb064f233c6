/*
 * Binds cart entries to item_shopcar_layout rows. Each bind reads the entry's selection flag,
 * picture, title, two-decimal price and count, and attaches three click handlers: one on the
 * selection icon, one on the minus and one on the plus. Each handler hands its own listener the
 * clicked view and the position captured at that bind. All three listeners must be set before a
 * tap, since the handlers call them without a check.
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
import com.beltetix.jinglekang.bean.ShopCartListBean;

import java.util.ArrayList;

/**
 * Cart rows: selection icon, picture, title, price and the count with minus and plus. The adapter
 * only reports taps; ShopCarActivity changes the selection and count and calls refresh.
 */
public class ShopCarAdapter extends RecyclerView.Adapter<ShopCarAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Empty until refresh; after that, the caller's list itself is stored rather than a copy.
     */
    private ArrayList<ShopCartListBean.DataBean> list = new ArrayList<>();

    /**
     * onItemPitchClickListener receives taps on iv_choose, onItemJianClickListener taps on
     * tv_jian, and onItemJiaClickListener taps on tv_jia.
     */
    private OnItemPitchClickListener onItemPitchClickListener;
    private OnItemJiaClickListener onItemJiaClickListener;
    private OnItemJianClickListener onItemJianClickListener;

    public ShopCarAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemPitchClickListener(OnItemPitchClickListener onItemPitchClickListener) {
        this.onItemPitchClickListener = onItemPitchClickListener;
    }

    public void setOnItemJiaClickListener(OnItemJiaClickListener onItemJiaClickListener) {
        this.onItemJiaClickListener = onItemJiaClickListener;
    }

    public void setOnItemJianClickListener(OnItemJianClickListener onItemJianClickListener) {
        this.onItemJianClickListener = onItemJianClickListener;
    }

    /**
     * Stores the caller's list and rebinds every visible row, which redraws each selection icon
     * and count from the entries.
     */
    public void refresh(ArrayList<ShopCartListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_shopcar_layout, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // The selection is the client-side aBoolean flag.
        if (list.get(position).getaBoolean()) {
            // Both branches set an image, because a recycled row keeps whichever icon it last
            // showed.
            holder.iv_choose.setImageResource(R.mipmap.ic_xuanzhong);
        } else {
            holder.iv_choose.setImageResource(R.mipmap.ic_weixuanzhong);
        }
        Glide.with(mContext).load(list.get(position).getImg()).into(holder.iv);
        holder.tv_title.setText(list.get(position).getTitle());
        // The price is rounded to two decimals, so 5 shows as ￥5.00.
        holder.tv_price.setText("￥" + String.format("%.2f", list.get(position).getPrice()));
        // Appending "" turns the count into text, so 2 shows as "2"; an int passed alone to
        // setText would be read as a string resource id.
        holder.tv_num.setText(list.get(position).getGoodsNum() + "");
        // Each handler passes the position captured at this bind, which is an index into the list
        // last given to refresh.
        holder.iv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemPitchClickListener.onItemClick(view, position);
            }
        });
        holder.tv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemJianClickListener.onItemClick(view, position);
            }
        });
        holder.tv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemJiaClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binds only set values and
     * handlers.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv_choose, iv;
        TextView tv_title, tv_price, tv_jian, tv_num, tv_jia;

        public MyHolder(View view) {
            super(view);
            iv_choose = view.findViewById(R.id.iv_choose);
            iv = view.findViewById(R.id.iv);
            tv_title = view.findViewById(R.id.tv_title);
            tv_price = view.findViewById(R.id.tv_price);
            tv_jian = view.findViewById(R.id.tv_jian);
            tv_num = view.findViewById(R.id.tv_num);
            tv_jia = view.findViewById(R.id.tv_jia);
        }
    }

    /**
     * The three listener interfaces share one signature; the separate types keep the three
     * registrations apart.
     */
    public interface OnItemPitchClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemJiaClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemJianClickListener {
        void onItemClick(View view, int position);
    }
}
