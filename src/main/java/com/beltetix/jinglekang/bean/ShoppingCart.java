package com.beltetix.jinglekang.bean;

import java.util.ArrayList;

/**
 * The cart rows chosen for payment. Serialised with Gson as {"list2":[...]} and handed to
 * OrderActivity, which reads it back as List2.
 */
public class ShoppingCart {

    private ArrayList<ShopCartListBean.DataBean> list2;

    public ShoppingCart(ArrayList<ShopCartListBean.DataBean> list2) {
        this.list2 = list2;
    }
}
