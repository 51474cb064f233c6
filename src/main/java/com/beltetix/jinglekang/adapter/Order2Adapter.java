/*
 * Binds a list of orders of one status into the shared order row: number, status label,
 * two-decimal total, goods rows, and one or two buttons. The label and button texts come from
 * three protected fields that subclasses overwrite in their constructors, and a null leftText
 * hides the left button. Every row uses the same three listeners, which receive the clicked view
 * and the bound position and must be set before a tap. showGoods is a static helper that
 * Order1Adapter also calls.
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
import com.beltetix.jinglekang.bean.AllOrderBean;
import com.beltetix.jinglekang.bean.Order2ListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders to pay (status "1"): order number, status, goods and total; 取消订单 goes to the left
 * listener, 查看详情 to the right one, and a row tap to the item listener. Order3Adapter to
 * Order5Adapter show the other statuses' rows with their own texts; no left text hides that button.
 */
public class Order2Adapter extends RecyclerView.Adapter<Order2Adapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Empty until refresh or the two-argument constructor supplies a list; either way the caller's
     * list itself is stored, not a copy.
     */
    private ArrayList<Order2ListBean.DataBean> list = new ArrayList<>();

    private OnItemClickListener mItemClickListener;
    private OnleftClickListener1 onleftClickListener1;
    private OnrightClickListener1 onrightClickListener1;
    /**
     * Default texts for this class. Subclass constructors assign their own after super returns,
     * which is before any bind reads them.
     */
    protected String statusText = "待付款", leftText = "取消订单", rightText = "查看详情";

    public Order2Adapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public Order2Adapter(Context mContext, ArrayList<Order2ListBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setOnleftClickListener1(OnleftClickListener1 onleftClickListener1) {
        this.onleftClickListener1 = onleftClickListener1;
    }

    public void setOnrightClickListener1(OnrightClickListener1 onrightClickListener1) {
        this.onrightClickListener1 = onrightClickListener1;
    }

    /**
     * Replaces the list and rebinds every visible row; a null list shows none.
     */
    public void refresh(ArrayList<Order2ListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_layout, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.tv_order_no.setText("订单号：" + list.get(position).getOrderNo());
        // Every row gets the same label, since one adapter holds orders of a single status.
        holder.tv_status.setText(statusText);
        holder.tv_total.setText("合计：￥" + String.format("%.2f", list.get(position).getAmount()));
        showGoods(mContext, holder.ll_goods, list.get(position).getGoods());
        // leftText is set only in constructors, so either every row hides the left button or none
        // does.
        if (leftText == null) {
            holder.tv_left.setVisibility(View.GONE);
        } else {
            holder.tv_left.setText(leftText);
            holder.tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same left listener serves whatever left text the subclass shows.
                    onleftClickListener1.onItemClick(view, position);
                }
            });
        }
        holder.tv_right.setText(rightText);
        holder.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onrightClickListener1.onItemClick(view, position);
            }
        });
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row tap goes to mItemClickListener with the position captured at this bind.
                mItemClickListener.onItemClick(view, position);
            }
        });
    }

    /**
     * One goods row per good of an order, rebuilt on every bind; Order1Adapter's rows use it too.
     */
    static void showGoods(Context context, LinearLayout ll_goods, List<AllOrderBean.GoodsBean> goods) {
        // Clears the views from the previous bind, so a recycled row does not keep an earlier
        // order's goods.
        ll_goods.removeAllViews();
        // Adds one inflated goods view per element, so an order with 3 goods gets 3 views; an
        // empty list leaves the block empty.
        for (int i = 0; i < goods.size(); i++) {
            // The container is passed as parent only for its layout params; false leaves attaching
            // to the addView call below.
            View goodsView = LayoutInflater.from(context).inflate(R.layout.item_order_goods_layout, ll_goods, false);
            ImageView iv_image = goodsView.findViewById(R.id.iv_image);
            TextView tv_title = goodsView.findViewById(R.id.tv_title);
            TextView tv_price = goodsView.findViewById(R.id.tv_price);
            TextView tv_num = goodsView.findViewById(R.id.tv_num);
            Glide.with(context).load(goods.get(i).getImg()).into(iv_image);
            tv_title.setText(goods.get(i).getTitle());
            // The price is rounded to two decimals, so 9.9 shows as ￥9.90, and a count of 2 shows
            // as ×2.
            tv_price.setText("￥" + String.format("%.2f", goods.get(i).getPrice()));
            tv_num.setText("×" + goods.get(i).getGoodsNum());
            ll_goods.addView(goodsView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_order_no, tv_status, tv_total, tv_left, tv_right;
        LinearLayout ll_goods, linearLayout;

        public MyHolder(View view) {
            super(view);
            tv_order_no = view.findViewById(R.id.tv_order_no);
            tv_status = view.findViewById(R.id.tv_status);
            tv_total = view.findViewById(R.id.tv_total);
            tv_left = view.findViewById(R.id.tv_left);
            tv_right = view.findViewById(R.id.tv_right);
            ll_goods = view.findViewById(R.id.ll_goods);
            linearLayout = view.findViewById(R.id.ll);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnleftClickListener1 {
        void onItemClick(View view, int position);
    }

    public interface OnrightClickListener1 {
        void onItemClick(View view, int position);
    }
}
