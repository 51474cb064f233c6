package com.beltetix.jinglekang.adapter;

import android.content.Context;

import com.beltetix.jinglekang.bean.Order2ListBean;

import java.util.ArrayList;

/**
 * Finished orders (status "6"): Order2Adapter's row with 删除订单 for the right listener only.
 */
public class Order5Adapter extends Order2Adapter {

    public Order5Adapter(Context mContext) {
        this(mContext, new ArrayList<Order2ListBean.DataBean>());
    }

    public Order5Adapter(Context mContext, ArrayList<Order2ListBean.DataBean> list) {
        super(mContext, list);
        statusText = "已完成";
        leftText = null;
        rightText = "删除订单";
    }
}
