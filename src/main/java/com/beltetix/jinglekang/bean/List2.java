package com.beltetix.jinglekang.bean;

import java.util.List;

/**
 * The chosen cart rows as OrderActivity reads them back (the JSON that ShoppingCart writes).
 */
public class List2 {

    private List<List2Bean> list2;

    public List<List2Bean> getList2() {
        return list2;
    }

    /**
     * Field for field the same as ShopCartListBean.DataBean, whose fields it takes.
     */
    public static class List2Bean extends ShopCartListBean.DataBean {
    }
}
