/*
 * Lists the user's orders requested with status "6" in a paged RecyclerView and lets the user
 * delete one. Setup in initData and paging in initInfo follow the same pattern as OrderFragment_4:
 * a local receiver, an empty first adapter, SpringView refresh and load-more, and a shared page
 * cursor. The right-hand button stores the row in getposition and opens initAbolish. On
 * confirmation, initAbolish posts the order id with status 8 and, when the result is "200",
 * reloads the list from page 1 instead of removing the row locally. Tapping a row opens
 * OrderDetailActivity with type 5.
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
import com.beltetix.jinglekang.adapter.Order5Adapter;
import com.beltetix.jinglekang.base.BaseLazyFragment;
import com.beltetix.jinglekang.bean.Order2ListBean;
import com.beltetix.jinglekang.content.Url;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment_5 extends BaseLazyFragment {
    /**
     * OrderFragment_5_ViewBinding fills these from ids rc and sv, and clears them in unbind.
     */
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.sv)
    SpringView springView;
    /**
     * Read in initData from the "userinfo" store under "id".
     */
    private String userId;
    /**
     * A one-based page sent as currentpage. Refresh, the receiver and a successful delete reset it
     * to 1, and load-more adds 1. initInfo steps it back past totalPage, or when a load above page
     * 1 fails.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter. Listener positions and getposition index into it.
     */
    private ArrayList<Order2ListBean.DataBean> list = new ArrayList<>();
    private Order5Adapter order5Adapter;
    /**
     * Set by the right-hand button and read inside the dialog's "是" handler, after the tap.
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
     * Kept in fields so onDestroy can unregister this exact receiver.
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
        // OrderFragment_4 broadcasts this action with type "2" after a confirmed receipt, so this
        // list reloads too.
        intentFilter.addAction("com.example.order");
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Types "1" and "2" both reset page to 1 and reload. The list is not cleared here,
                // so the current rows stay until a page-1 reply replaces them.
                if (intent.getStringExtra("type").equals("1")){
                    page=1;
                    initInfo();
                }else if (intent.getStringExtra("type").equals("2")) {
                    page=1;
                    initInfo();
                }
            }
        };
        broadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
        SPHelper sPHelper = new SPHelper(getContext(), "userinfo");
        userId = sPHelper.getString("id");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置方向
        rc.setLayoutManager(layoutManager);//setLayoutManager;
        // Empty first adapter. initInfo replaces it with one built over list, and the listeners
        // are attached again each time.
        order5Adapter = new Order5Adapter(mActivity);
        order5Adapter.setOnItemClickListener(onItemClickListener);
        order5Adapter.setOnrightClickListener1(onrightClickListener1);
        rc.setAdapter(order5Adapter);

        springView.setHeader(new DefaultHeader(mActivity));
        springView.setFooter(new DefaultFooter(mActivity));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Only page is reset. The rows are replaced when the page-1 reply clears list.
                page = 1;
                initInfo();
            }

            @Override
            public void onLoadmore() {
                // Advances before the request. initInfo then either appends the page or shows
                // "没有更多了" and steps back when the page is past totalPage.
                page += 1;
                // Advancing before the request lets initInfo step page back if the reply is past
                // totalPage.
                initInfo();
            }
        });
        // Initial load of page 1, after the views and listeners are ready.
        initInfo();
    }
    //    删除订单
    private void initAbolish(String string) {
        // string is shown as the dialog message and reused in the failure toast. For example,
        // "删除订单" gives "删除订单失败请稍后重试".
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);  //先得到构造器
        builder.setMessage(string); //设置内容
        //设置确定按钮
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showLoad("");
                // Posts the id of the row at getposition with status 8. Inside this listener,
                // tag(this) refers to the anonymous click listener, not the fragment.
                OkGo.<String>post(Url.URL + "orderIface/userOperationOrder.do")
                        .params("orderId", list.get(getposition).getId())
                        .params("status", 8)
                        .tag(this)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Log.e("userSuccessOrder", response.body());
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    String result = jsonObject.getString("result");
                                    // On "200" the list reloads from page 1. The loader closes
                                    // here, or in the catch when the body does not parse.
                                    if (result.equals("200")) {
                                        page = 1;
                                        initInfo();
                                    }
                                    dismiss();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dismiss();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // On a network error, the list and page are unchanged.
                                dismiss();
                                Toast.makeText(mActivity, string + "失败请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        });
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
    //    初始化数据
    private void initInfo() {
        // Requests the current page for status "6". Example with totalPage 2: page 1 clears the
        // list and fills it, page 2 appends, and a load-more to page 3 reaches the last branch,
        // which returns page to 2 and shows the toast.
        showLoad("");
        OkGo.<String>post(Url.URL + "orderIface/orderList")
                .params("userId", userId)
                .params("currentpage", page)
                .params("status", "6")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("responseorderId11", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String result = jsonObject.getString("result");
                            // Other result codes leave list unchanged and only close the loader
                            // and the spring.
                            if (result.equals("200")) {
                                Gson gson = new Gson();
                                Order2ListBean order2ListBean = gson.fromJson(response.body(), Order2ListBean.class);
                                // Clearing only on page 1 means refresh and reload replace the
                                // rows, while later pages append.
                                if (page == 1) {
                                    list.clear();
                                }
                                // With totalPage 0 and page 1, this test fails. The next branch
                                // then rebuilds the cleared list from data without the "没有更多了"
                                // toast.
                                if (page <= order2ListBean.getTotalPage()) {
                                    list.addAll(order2ListBean.getData());
                                    order5Adapter = new Order5Adapter(mActivity, list);
                                    order5Adapter.setOnItemClickListener(onItemClickListener);
                                    order5Adapter.setOnrightClickListener1(onrightClickListener1);
                                    rc.setAdapter(order5Adapter);
                                } else if (order2ListBean.getTotalPage() == 0) {
                                    list.addAll(order2ListBean.getData());
                                    order5Adapter = new Order5Adapter(mActivity, list);
                                    order5Adapter.setOnItemClickListener(onItemClickListener);
                                    order5Adapter.setOnrightClickListener1(onrightClickListener1);
                                    rc.setAdapter(order5Adapter);
                                } else {
                                    // Undoes the load-more increment, so the next pull retries the
                                    // same page.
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
                        // page stays at 1 when the first page fails. Otherwise it steps back so
                        // that a retry requests the same page.
                        if (page > 1) page--;
                        Toast.makeText(mActivity, "加载失败请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Passes the row's id as a string and type 5 inside a Bundle stored under "bundle".
     */
    private Order5Adapter.OnItemClickListener onItemClickListener = new Order5Adapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("orderId",list.get(position).getId()+"");
            bundle.putInt("type",5);
            intent.putExtra("bundle",bundle);
            startActivity(intent);        }
    };
    /**
     * Records the row first, because the dialog's "是" handler reads it from getposition.
     */
    private Order5Adapter.OnrightClickListener1 onrightClickListener1 = new Order5Adapter.OnrightClickListener1() {
        @Override
        public void onItemClick(View view, int position) {
            getposition = position;
            initAbolish("删除订单");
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
