package com.beltetix.jinglekang.bean;

/**
 * Page of the user's orders in one status (orderIface/orderList with status): the same shape as
 * AllOrderBean, whose DataBean it shares.
 */
public class Order2ListBean extends AllOrderBean {
}
