/*
 * Lists the user's orders requested with status "3" in a paged RecyclerView and lets the user
 * confirm receipt of one. initData registers a local broadcast receiver, reads the user id,
 * attaches an empty adapter and the SpringView refresh and load-more listeners, then loads page 1
 * through initInfo. initInfo posts the current page, rebuilds the adapter over the shared list and
 * closes the loader. The page field is a cursor moved by refresh, load-more, the receiver and the
 * error paths. The right-hand button records a row in getposition, initPop asks for confirmation,
 * and initAffirm posts that order's id, removes the row and broadcasts type "2", which makes this
 * fragment reload.
 */
package com.beltetix.jinglekang.fragment.orderfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.activity.OrderDetailActivity;
import com.beltetix.jinglekang.adapter.Order4Adapter;
import com.beltetix.jinglekang.base.BaseLazyFragment;
import com.beltetix.jinglekang.bean.Order2ListBean;
import com.beltetix.jinglekang.content.Url;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mActivity, showLoad and dismiss are not declared here and come from BaseLazyFragment. showLoad
 * and dismiss surround every request below.
 */
public class OrderFragment_4 extends BaseLazyFragment {
    /**
     * OrderFragment_4_ViewBinding assigns these from ids rc and sv, and its unbind sets them back
     * to null.
     */
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.sv)
    SpringView springView;
    /**
     * Read once in initData from the "userinfo" store under "id", and sent as userId with every
     * list request.
     */
    private String userId;
    /**
     * A one-based page, sent as currentpage. Refresh and the receiver reset it to 1 and load-more
     * adds 1. initInfo steps it back when the reply is past totalPage, or when a load above page 1
     * fails.
     */
    private int page = 1;
    /**
     * Positions passed by both adapter listeners, and the stored getposition, are indexes into
     * this list.
     */
    private ArrayList<Order2ListBean.DataBean> list = new ArrayList<>();//装订单数据的集合
    private Order4Adapter order4Adapter;
    /**
     * Index of the row whose button was tapped last. initAffirm reads it after the dialog closes,
     * so it must still point at that row.
     */
    private int getposition;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order_1_layout;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Both are kept in fields so that onDestroy can unregister the same receiver from the same
     * manager.
     */
    private LocalBroadcastManager broadcastManager;//为了刷新数据
    private BroadcastReceiver mBroadcastReceiver;//为了刷新数据
    @Override
    protected void initData() {
        super.initData();
        //刷新数据
        broadcastManager = LocalBroadcastManager.getInstance(
                mActivity);
        IntentFilter intentFilter = new IntentFilter();
        // initAffirm broadcasts this same action, so a confirmed receipt also reaches this
        // receiver.
        intentFilter.addAction("com.example.order");
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only type "2" reloads. page returns to 1 and the list is cleared before initInfo
                // refetches, so the rows disappear until the reply arrives.
                if (intent.getStringExtra("type").equals("2")){
                    if (intent.getStringExtra("type").equals("2")) {
                        page = 1;
                        list.clear();
                        initInfo();
                    }
                }
            }
        };
        // Registered before the first load, and unregistered in onDestroy.
        broadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
        SPHelper sPHelper = new SPHelper(getContext(), "userinfo");
        userId = sPHelper.getString("id");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置方向
        rc.setLayoutManager(layoutManager);//setLayoutManager;
        // This first adapter gets no list. initInfo swaps in one built over list once data
        // arrives, and the listeners are attached again to each new adapter.
        order4Adapter = new Order4Adapter(mActivity);

        order4Adapter.setOnItemClickListener(onItemClickListener);
        order4Adapter.setOnrightClickListener1(onrightClickListener1);
        rc.setAdapter(order4Adapter);

        springView.setHeader(new DefaultHeader(mActivity));
        springView.setFooter(new DefaultFooter(mActivity));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Only page is reset here. The old rows stay until a page-1 success clears list
                // inside initInfo.
                page = 1;
                initInfo();
            }

            @Override
            public void onLoadmore() {
                // Advances before the request. initInfo then either appends the page or shows
                // "没有更多了" and steps back when the page is past totalPage.
                page += 1;
                initInfo();
            }
        });
        initInfo();
    }
    //    确认收货弹窗
    private void initPop() {
        // A "是" tap closes the dialog and calls initAffirm for the row in getposition. A "否" tap
        // only closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);  //先得到构造器
        builder.setMessage("确认收货？"); //设置内容
        //设置确定按钮
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //确认收货
                initAffirm();
            }
        });
        //设置取消按钮
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        //显示对话框
        builder.show();
    }

    //    确认收货
    private void initAffirm() {
        // Posts the id of the row at getposition as orderId, and tags the request with this
        // fragment.
        showLoad("");
        OkGo.<String>post(Url.URL + "orderIface/userSuccessOrder.do")
                .params("orderId", list.get(getposition).getId())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("userSuccessOrder", response.body());
                        // The body is only logged. Any successful response removes the row at
                        // getposition and rebuilds the adapter over the shorter list.
                        list.remove(getposition);
                        order4Adapter = new Order4Adapter(mActivity, list);
                        order4Adapter.setOnItemClickListener(onItemClickListener);
                        order4Adapter.setOnrightClickListener1(onrightClickListener1);
                        rc.setAdapter(order4Adapter);
                        dismiss();
                        // A type "2" broadcast on "com.example.order" makes this fragment's
                        // receiver clear the list and reload from page 1. OrderFragment_5's
                        // receiver also reloads on it.
                        Intent intent = new Intent();
                        intent.setAction("com.example.order");
                        intent.putExtra("type", "2");
                        LocalBroadcastManager.getInstance(
                                mActivity).sendBroadcast(intent);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure, the list and getposition are left as they were.
                        dismiss();
                        Toast.makeText(mActivity, "确认收货失败请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //    初始化数据
    private void initInfo() {
        // Requests the current page for status "3" and applies it to list. Example with totalPage
        // 3: page 1 clears the list and fills it, page 2 appends, and a load-more to page 4
        // reaches the last branch, which sets page back to 3.
        showLoad("");
        OkGo.<String>post(Url.URL + "orderIface/orderList")
                .params("userId", userId)
                .params("currentpage", page)
                .params("status", "3")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("responseorderId11", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String result = jsonObject.getString("result");
                            // Any other result code leaves list unchanged and falls through to
                            // closing the loader and the spring.
                            if (result.equals("200")) {
                                Gson gson = new Gson();
                                Order2ListBean order2ListBean = gson.fromJson(response.body(), Order2ListBean.class);
                                // Clearing only on page 1 means a refresh replaces the rows while
                                // later pages append to them.
                                if (page == 1) {
                                    list.clear();
                                }
                                // With totalPage 0 and page 1, this test fails. The next branch
                                // still rebuilds the cleared list from data, and no "没有更多了" toast
                                // appears.
                                if (page <= order2ListBean.getTotalPage()) {
                                    list.addAll(order2ListBean.getData());
                                    order4Adapter = new Order4Adapter(mActivity, list);
                                    order4Adapter.setOnItemClickListener(onItemClickListener);
                                    order4Adapter.setOnrightClickListener1(onrightClickListener1);
                                    rc.setAdapter(order4Adapter);
                                } else if (order2ListBean.getTotalPage() == 0) {
                                    list.addAll(order2ListBean.getData());
                                    order4Adapter = new Order4Adapter(mActivity, list);
                                    order4Adapter.setOnItemClickListener(onItemClickListener);
                                    order4Adapter.setOnrightClickListener1(onrightClickListener1);
                                    rc.setAdapter(order4Adapter);
                                } else {
                                    // Undoes the load-more increment, so the next pull asks for
                                    // the same page again.
                                    page--;
                                    Toast.makeText(mActivity, "没有更多了", Toast.LENGTH_SHORT).show();
                                }
                            }
                            // The loader and the spring refresh are closed here, and also on a
                            // JSONException or onError.
                            dismiss();
                            springView.onFinishFreshAndLoad();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismiss();
                            springView.onFinishFreshAndLoad();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismiss();
                        springView.onFinishFreshAndLoad();
                        // page never drops below 1. A failed load-more steps back one page, so a
                        // retry requests the same page.
                        if (page > 1) page--;
                        Toast.makeText(mActivity, "加载失败请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Opens OrderDetailActivity with a Bundle stored under "bundle". The Bundle holds the row's id
     * as a string and type 4.
     */
    private Order4Adapter.OnItemClickListener onItemClickListener = new Order4Adapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("orderId",list.get(position).getId()+"");
            bundle.putInt("type",4);
            intent.putExtra("bundle",bundle);
            startActivity(intent);
        }
    };
    /**
     * Stores the tapped position before showing the dialog, because initAffirm reads the row from
     * getposition.
     */
    private Order4Adapter.OnrightClickListener1 onrightClickListener1 = new Order4Adapter.OnrightClickListener1() {
        @Override
        public void onItemClick(View view, int position) {
            getposition = position;
            initPop();
        }
    };

    //销毁
    @Override
    public void onDestroy() {
        // The null check skips unregistering when initData never registered a receiver.
        super.onDestroy();
        if (mBroadcastReceiver != null)
            broadcastManager.unregisterReceiver(mBroadcastReceiver);
    }
}
