package com.beltetix.jinglekang.adapter;

import android.content.Context;

import com.beltetix.jinglekang.bean.Order2ListBean;

import java.util.ArrayList;

/**
 * Orders to ship (status "2"): Order2Adapter's row with 提醒发货 for the left listener and 联系卖家 for the right one.
 */
public class Order3Adapter extends Order2Adapter {

    public Order3Adapter(Context mContext) {
        this(mContext, new ArrayList<Order2ListBean.DataBean>());
    }

    public Order3Adapter(Context mContext, ArrayList<Order2ListBean.DataBean> list) {
        super(mContext, list);
        statusText = "待发货";
        leftText = "提醒发货";
        rightText = "联系卖家";
    }
}
