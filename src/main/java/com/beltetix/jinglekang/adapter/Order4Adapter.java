package com.beltetix.jinglekang.adapter;

import android.content.Context;

import com.beltetix.jinglekang.bean.Order2ListBean;

import java.util.ArrayList;

/**
 * Orders to receive (status "3"): Order2Adapter's row with 确认收货 for the right listener only.
 */
public class Order4Adapter extends Order2Adapter {

    public Order4Adapter(Context mContext) {
        this(mContext, new ArrayList<Order2ListBean.DataBean>());
    }

    public Order4Adapter(Context mContext, ArrayList<Order2ListBean.DataBean> list) {
        super(mContext, list);
        statusText = "待收货";
        leftText = null;
        rightText = "确认收货";
    }
}
