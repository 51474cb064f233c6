/*
 * Shows a paged list of the user's orders in a RecyclerView inside a SpringView that drives
 * pull-to-refresh and load-more. The orders are fetched with status "1" from the orderList
 * endpoint. initData reads the user id from the "userinfo" preferences, wires the adapter, the
 * refresh listener and a local broadcast receiver, then loads page 1. initInfo is the single
 * loader, and it keeps the shared page counter and list in step with the server's totalPage. A row
 * tap or the right button opens OrderDetailActivity. The left button asks for confirmation, posts
 * status 8 for that order, and broadcasts "com.example.order" so that listening fragments reload.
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
import com.lzy.okgo.request.PostRequest;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.activity.OrderDetailActivity;
import com.beltetix.jinglekang.adapter.Order2Adapter;
import com.beltetix.jinglekang.base.BaseLazyFragment;
import com.beltetix.jinglekang.bean.Order2ListBean;
import com.beltetix.jinglekang.content.Url;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment_2 extends BaseLazyFragment {


    /**
     * Set by OrderFragment_2_ViewBinding; both views are null again once that binding is unbound.
     */
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.sv)
    SpringView springView;
    /**
     * 1-based page sent as currentpage. onRefresh and the broadcast reset it to 1 and onLoadmore
     * raises it. initInfo lowers it again when the requested page is past the end or the load
     * fails.
     */
    private int page = 1;
    /**
     * Holds the last parsed list response; only initInfo writes it.
     */
    private Order2ListBean order2ListBean;
    /**
     * Backing list shared with every adapter built in initInfo; the positions handed to the click
     * listeners index into it.
     */
    private ArrayList<Order2ListBean.DataBean> list = new ArrayList<>();
    private Order2Adapter order2Adapter;
    private String userId;
    /**
     * Row chosen for deletion. It is set before the dialog opens and read again when the request
     * is built and when a successful reply removes that row.
     */
    private int getposition;
    /**
     * A row tap passes the order id as a string and type 2 to OrderDetailActivity, inside a Bundle
     * stored under the "bundle" extra.
     */
    private Order2Adapter.OnItemClickListener onItemClickListener = new Order2Adapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", list.get(position).getId() + "");
            bundle.putInt("type", 2);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    };
    /**
     * The left button records the row, then asks for confirmation before anything is sent.
     */
    private Order2Adapter.OnleftClickListener1 onleftClickListener1 = new Order2Adapter.OnleftClickListener1() {
        @Override
        public void onItemClick(View view, int position) {
            getposition = position;
            initAbolish("删除订单");
        }
    };

    /**
     * Shows a yes/no dialog with the given text. Only "是" sends the request; "否" just closes the
     * dialog. The same text is reused at the start of the failure toast.
     */
    private void initAbolish(String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(name);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showLoad("");
                // status 8 deletes the order
                PostRequest<String> request = OkGo.<String>post(Url.URL + "orderIface/userOperationOrder.do")
                        .params("orderId", list.get(getposition).getId())
                        .params("status", 8)
                        .tag(this);
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("userSuccessOrder", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // On "200" the row is dropped locally and the list is handed to
                            // refresh. The type "1" broadcast then reaches the receiver in
                            // initData, which clears the list and reloads page 1.
                            if (jsonObject.getString("result").equals("200")) {
                                list.remove(getposition);
                                order2Adapter.refresh(list);
                                Intent intent = new Intent();
                                intent.setAction("com.example.order");
                                intent.putExtra("type", "1");
                                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                            }
                            // dismiss runs here when the body parses and holds "result", and in
                            // the catch when it does not.
                            dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network or server error leaves the list and getposition untouched, so
                        // the user can try again from the same row.
                        dismiss();
                        Toast.makeText(mActivity, name + "失败请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The right button opens the same detail screen, with the same extras, as a plain row tap.
     */
    private Order2Adapter.OnrightClickListener1 onrightClickListener1 = new Order2Adapter.OnrightClickListener1() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", list.get(position).getId() + "");
            bundle.putInt("type", 2);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    };

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Kept as fields so that onDestroy can unregister the receiver that initData registers.
     */
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    protected void initData() {
        super.initData();

        broadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.order");
        // reload the list when an order changes elsewhere
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Types "1" and "3" both reset to page 1, clear the list and reload; any other
                // type is ignored.
                if (intent.getStringExtra("type").equals("1")) {
                    page = 1;
                    list.clear();
                    initInfo();
                } else if (intent.getStringExtra("type").equals("3")) {
                    page = 1;
                    list.clear();
                    initInfo();
                }
            }
        };
        broadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);

        // The user id is read once, from the "userinfo" preferences under key "id", and is sent
        // with every list request.
        SPHelper spHelper = new SPHelper(getContext(), "userinfo");
        userId = spHelper.getString("id");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(layoutManager);
        // This first adapter is given no list. After each successful load, initInfo replaces it
        // with one built on list and re-attaches all three listeners.
        order2Adapter = new Order2Adapter(mActivity);
        order2Adapter.setOnItemClickListener(onItemClickListener);
        order2Adapter.setOnleftClickListener1(onleftClickListener1);
        order2Adapter.setOnrightClickListener1(onrightClickListener1);
        rc.setAdapter(order2Adapter);
        springView.setHeader(new DefaultHeader(mActivity));
        springView.setFooter(new DefaultFooter(mActivity));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh asks for page 1. Because initInfo clears the list when page is 1, the
                // result replaces the old rows instead of being appended to them.
                page = 1;
                initInfo();
            }

            @Override
            public void onLoadmore() {
                // initInfo steps page back on an empty or failed load. With totalPage 3,
                // load-more from page 3 sends 4 and shows the toast, and the next load-more sends
                // 4 again.
                page++;
                initInfo();
            }
        });

        // The first load runs only after the views, listeners and receiver are in place.
        initInfo();

    }

    /**
     * Posts userId, currentpage=page and status "1". On a "200" result it parses the body with
     * Gson and chooses a branch by comparing page with totalPage. Example with totalPage 3: page 1
     * clears and fills the list, and page 3 appends to it. Page 4 takes the else branch, steps
     * page back to 3 and shows the no-more toast.
     */
    private void initInfo() {
        showLoad("");
        Log.e("responseorderId11", userId);
        PostRequest<String> request = OkGo.<String>post(Url.URL + "orderIface/orderList")//我的订单列表
                .params("userId", userId)
                .params("currentpage", page)
                .params("status", "1")
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("responseorderId11", response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getString("result").equals("200")) {
                        Gson gson = new Gson();
                        order2ListBean = gson.fromJson(response.body(), Order2ListBean.class);
                        if (page == 1) {
                            list.clear();
                        }
                        if (page <= order2ListBean.getTotalPage()) {
                            list.addAll(order2ListBean.getData());
                            order2Adapter = new Order2Adapter(mActivity, list);
                            order2Adapter.setOnItemClickListener(onItemClickListener);
                            order2Adapter.setOnleftClickListener1(onleftClickListener1);
                            order2Adapter.setOnrightClickListener1(onrightClickListener1);
                            rc.setAdapter(order2Adapter);
                        } else if (order2ListBean.getTotalPage() == 0) {
                            list.addAll(order2ListBean.getData());
                            order2Adapter = new Order2Adapter(mActivity, list);
                            order2Adapter.setOnItemClickListener(onItemClickListener);
                            order2Adapter.setOnleftClickListener1(onleftClickListener1);
                            order2Adapter.setOnrightClickListener1(onrightClickListener1);
                            rc.setAdapter(order2Adapter);
                        } else {
                            page--;
                            Toast.makeText(mActivity, "没有更多了", Toast.LENGTH_SHORT).show();
                        }

                    }
                    // Runs whether or not result is "200"; the catch does the same when parsing
                    // throws.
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
                // Only load-more pages step back. Page 1 stays at 1, so the next refresh retries
                // the first page.
                if (page > 1) page--;
                Toast.makeText(mActivity, "加载失败请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Unregisters the receiver added in initData; the null check covers a fragment whose initData
     * never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null)
            broadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    protected int setLayoutId() {
        // Uses the same layout as OrderFragment_3, which must provide the rc and sv ids.
        return R.layout.fragment_order_1_layout;
    }
}
