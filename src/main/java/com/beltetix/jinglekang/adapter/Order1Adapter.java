/*
 * Binds the all-orders list into item_order_layout rows. Each row shows the order number, the
 * amount as a two-decimal total, the goods built by Order2Adapter.showGoods, and a status label
 * with up to two buttons chosen by the status string. Ten listeners are held, one per button or
 * row action of each handled status. Each click handler passes the clicked view and the bound
 * position to the listener that matches that row's status. The host must register the listeners
 * for every status it may receive before a tap reaches them, since the handlers call them without
 * a check.
 */
package com.beltetix.jinglekang.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.bean.AllOrderBean;

import java.util.ArrayList;

/**
 * All orders. Each row shows the order number, status, goods and total, and the buttons of its
 * status: "1" 取消订单 (left1) / 查看详情 (right1), "2" 提醒发货 (left2) / 联系卖家 (right2),
 * "3" 确认收货 (right3), "6" 删除订单 (right4). A row tap goes to item listener 1 to 4 by the same
 * statuses.
 */
public class Order1Adapter extends RecyclerView.Adapter<Order1Adapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Stays empty with the one-argument constructor, so that adapter shows no rows. The
     * two-argument constructor stores the caller's list itself.
     */
    private ArrayList<AllOrderBean.DataBean> list = new ArrayList<>();

    /**
     * Row-tap listeners by status: 1 for "1", 2 for "2", 3 for "3" and 4 for "6".
     */
    private OnItemClickListener1 onItemClickListener1;
    private OnItemClickListener2 onItemClickListener2;
    private OnItemClickListener3 onItemClickListener3;
    private OnItemClickListener4 onItemClickListener4;
    /**
     * Left-button listeners. Only statuses "1" and "2" show a left button, so there are just these
     * two.
     */
    private OnleftClickListener1 onleftClickListener1;
    private OnleftClickListener2 onleftClickListener2;
    /**
     * Right-button listeners, numbered like the row listeners: 1 for "1", 2 for "2", 3 for "3" and
     * 4 for "6".
     */
    private OnrightClickListener1 onrightClickListener1;
    private OnrightClickListener2 onrightClickListener2;
    private OnrightClickListener3 onrightClickListener3;
    private OnrightClickListener4 onrightClickListener4;

    /**
     * Leaves list as the empty default, so getItemCount is 0.
     */
    public Order1Adapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Uses the given list for every bind; a null list shows no rows through getItemCount.
     */
    public Order1Adapter(Context mContext, ArrayList<AllOrderBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Each setter replaces one listener slot, so registering again for the same slot drops the
     * earlier listener.
     */
    public void setOnItemClickListener1(OnItemClickListener1 onItemClickListener1) {
        this.onItemClickListener1 = onItemClickListener1;
    }

    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }

    public void setOnItemClickListener3(OnItemClickListener3 onItemClickListener3) {
        this.onItemClickListener3 = onItemClickListener3;
    }

    public void setOnItemClickListener4(OnItemClickListener4 onItemClickListener4) {
        this.onItemClickListener4 = onItemClickListener4;
    }

    public void setOnleftClickListener1(OnleftClickListener1 onleftClickListener1) {
        this.onleftClickListener1 = onleftClickListener1;
    }

    public void setOnleftClickListener2(OnleftClickListener2 onleftClickListener2) {
        this.onleftClickListener2 = onleftClickListener2;
    }

    public void setOnrightClickListener1(OnrightClickListener1 onrightClickListener1) {
        this.onrightClickListener1 = onrightClickListener1;
    }

    public void setOnrightClickListener2(OnrightClickListener2 onrightClickListener2) {
        this.onrightClickListener2 = onrightClickListener2;
    }

    public void setOnrightClickListener3(OnrightClickListener3 onrightClickListener3) {
        this.onrightClickListener3 = onrightClickListener3;
    }

    public void setOnrightClickListener4(OnrightClickListener4 onrightClickListener4) {
        this.onrightClickListener4 = onrightClickListener4;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same row layout Order2Adapter inflates, so both adapters bind the same view ids.
        View view = mInflater.inflate(R.layout.item_order_layout, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // The order number follows the fixed 订单号： prefix, the same text Order2Adapter's rows use.
        holder.tv_order_no.setText("订单号：" + list.get(position).getOrderNo());
        // The amount is rounded to two decimals, so 12.5 shows as 合计：￥12.50 and 3.456 as 合计：￥3.46.
        holder.tv_total.setText("合计：￥" + String.format("%.2f", list.get(position).getAmount()));
        // Rebuilds the goods block from scratch, since a recycled row still holds the goods views
        // of the order it showed before.
        Order2Adapter.showGoods(mContext, holder.ll_goods, list.get(position).getGoods());
        // The status is compared with equals on this value, so it must be non-null. The recognised
        // values are "1", "2", "3" and "6"; anything else falls to the last branch.
        String status = list.get(position).getStatus();
        // Each branch sets the label, button visibility, button texts and fresh click handlers,
        // because a recycled row keeps all of these from whichever order it last showed.
        if (status.equals("1")) {
            holder.tv_status.setText("待付款");
            // Set visible explicitly, because a row recycled from status "3" or "6" had its left
            // button hidden.
            holder.tv_left.setVisibility(View.VISIBLE);
            holder.tv_left.setText("取消订单");
            holder.tv_right.setVisibility(View.VISIBLE);
            holder.tv_right.setText("查看详情");
            holder.tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at this bind, which is an index into list.
                    onleftClickListener1.onItemClick(view, position);
                }
            });
            holder.tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onrightClickListener1.onItemClick(view, position);
                }
            });
            // The row tap is bound to the container with id ll, separate from the two buttons.
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener1.onItemClick(view, position);
                }
            });
        } else if (status.equals("2")) {
            // Status "2" also shows both buttons, but routes them to the second left and right
            // listeners and to the second row listener.
            holder.tv_status.setText("待发货");
            holder.tv_left.setVisibility(View.VISIBLE);
            holder.tv_left.setText("提醒发货");
            holder.tv_right.setVisibility(View.VISIBLE);
            holder.tv_right.setText("联系卖家");
            holder.tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onleftClickListener2.onItemClick(view, position);
                }
            });
            holder.tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onrightClickListener2.onItemClick(view, position);
                }
            });
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener2.onItemClick(view, position);
                }
            });
        } else if (status.equals("3")) {
            holder.tv_status.setText("待收货");
            // The left button is hidden rather than given a handler. Its old listener stays
            // attached, but a view that is gone receives no taps.
            holder.tv_left.setVisibility(View.GONE);
            holder.tv_right.setVisibility(View.VISIBLE);
            holder.tv_right.setText("确认收货");
            holder.tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onrightClickListener3.onItemClick(view, position);
                }
            });
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener3.onItemClick(view, position);
                }
            });
        } else if (status.equals("6")) {
            // Status "6" mirrors "3", with 删除订单 on the right, and routes taps to right listener 4
            // and row listener 4.
            holder.tv_status.setText("已完成");
            holder.tv_left.setVisibility(View.GONE);
            holder.tv_right.setVisibility(View.VISIBLE);
            holder.tv_right.setText("删除订单");
            holder.tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onrightClickListener4.onItemClick(view, position);
                }
            });
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener4.onItemClick(view, position);
                }
            });
        } else {
            // Any other status has no buttons and no row action; the recycled row's are cleared.
            holder.tv_status.setText("");
            holder.tv_left.setVisibility(View.GONE);
            holder.tv_right.setVisibility(View.GONE);
            holder.linearLayout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds a row's views, looked up once per inflated row instead of on every bind.
     */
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
            // ll is the row's tappable container and carries the per-status row listener.
            linearLayout = view.findViewById(R.id.ll);
        }
    }

    /**
     * All ten listener interfaces share one signature; the separate types only keep each slot's
     * registration apart.
     */
    public interface OnItemClickListener1 {
        void onItemClick(View view, int position);
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    public interface OnItemClickListener3 {
        void onItemClick(View view, int position);
    }

    public interface OnItemClickListener4 {
        void onItemClick(View view, int position);
    }

    public interface OnleftClickListener1 {
        void onItemClick(View view, int position);
    }

    public interface OnleftClickListener2 {
        void onItemClick(View view, int position);
    }

    public interface OnrightClickListener1 {
        void onItemClick(View view, int position);
    }

    public interface OnrightClickListener2 {
        void onItemClick(View view, int position);
    }

    public interface OnrightClickListener3 {
        void onItemClick(View view, int position);
    }

    public interface OnrightClickListener4 {
        void onItemClick(View view, int position);
    }
}
