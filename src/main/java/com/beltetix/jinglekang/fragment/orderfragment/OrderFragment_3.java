/*
 * Lists the user's orders fetched with status "2" from the orderList endpoint, paged in a
 * RecyclerView under a SpringView for pull-to-refresh and load-more. initData reads the user id
 * from the "userinfo" preferences, wires the adapter, the SpringView listener and a local
 * broadcast receiver, then loads page 1 through initInfo. initInfo is the single loader and keeps
 * the page counter and the shared list matched to totalPage. A row tap opens OrderDetailActivity
 * with type 3. The left button confirms and then posts status 9 for that order, and the right
 * button starts a RongIM customer service chat.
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
import com.beltetix.jinglekang.adapter.Order3Adapter;
import com.beltetix.jinglekang.base.BaseLazyFragment;
import com.beltetix.jinglekang.bean.Order2ListBean;
import com.beltetix.jinglekang.content.Url;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment_3 extends BaseLazyFragment {


    /**
     * Set by OrderFragment_3_ViewBinding; both views are null again after unbind.
     */
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.sv)
    SpringView springView;
    /**
     * 1-based page sent as currentpage. onRefresh and the type "3" broadcast reset it to 1 and
     * onLoadmore raises it. initInfo lowers it again when the page is past the end or the load
     * fails.
     */
    private int page = 1;
    /**
     * Rows shared with each adapter that initInfo builds; click positions index into this list.
     */
    private ArrayList<Order2ListBean.DataBean> list = new ArrayList<>();
    private Order3Adapter order3Adapter;
    private String userId;
    /**
     * Row chosen for a reminder. It is written before the dialog opens and read when the request
     * is built.
     */
    private int getposition;
    /**
     * A row tap sends the order id as a string and type 3 to OrderDetailActivity, inside a Bundle
     * under the "bundle" extra.
     */
    private Order3Adapter.OnItemClickListener onItemClickListener = new Order3Adapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", list.get(position).getId() + "");
            bundle.putInt("type", 3);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    };
    /**
     * The left button records the row, then asks for confirmation before sending the reminder.
     */
    private Order3Adapter.OnleftClickListener1 onleftClickListener1 = new Order3Adapter.OnleftClickListener1() {
        @Override
        public void onItemClick(View view, int position) {
            getposition = position;
            initRemind("提醒发货？");
        }
    };

    /**
     * Yes/no dialog; only "是" posts the order id with status 9. Unlike the delete in
     * OrderFragment_2, a success here only shows a toast, and it neither changes the list nor
     * sends a broadcast.
     */
    private void initRemind(String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(name);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showLoad("");
                // status 9 reminds the seller to ship
                PostRequest<String> request = OkGo.<String>post(Url.URL + "orderIface/userOperationOrder.do")
                        .params("orderId", list.get(getposition).getId())
                        .params("status", 9)
                        .tag(this);
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("userSuccessOrder", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getString("result").equals("200")) {
                                Toast.makeText(mActivity, "已提醒", Toast.LENGTH_SHORT).show();
                            }
                            // The catch dismisses too when the body fails to parse or lacks
                            // "result".
                            dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismiss();
                        }
                    }

                    // On a network or server error the list is unchanged and only a toast is
                    // shown.
                    @Override
                    public void onError(Response<String> response) {
                        dismiss();
                        Toast.makeText(mActivity, "提醒失败请稍后重试", Toast.LENGTH_SHORT).show();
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

    // opens the online customer service chat
    private Order3Adapter.OnrightClickListener1 onrightClickListener1 = new Order3Adapter.OnrightClickListener1() {
        // Builds the service info with just a nickname, then opens the chat from the hosting
        // activity with a fixed service id and title.
        @Override
        public void onItemClick(View view, int position) {
            // The row position is unused; every row opens the same chat.
            CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder()
                    .nickName("融云")
                    .build();
            RongIM.getInstance().startCustomerServiceChat(getActivity(), "CUSTOMER_SERVICE_ID", "在线客服", csInfo);
        }
    };

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }


    /**
     * Kept as fields so that onDestroy can unregister the receiver from initData.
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
                // Only type "3" reloads this list. The type "1" that OrderFragment_2 sends after a
                // delete is ignored here.
                if (intent.getStringExtra("type").equals("3")) {
                    page = 1;
                    list.clear();
                    initInfo();
                }
            }
        };
        broadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);

        // The user id comes from the "userinfo" preferences under key "id" and goes out with every
        // list request.
        SPHelper spHelper = new SPHelper(getContext(), "userinfo");
        userId = spHelper.getString("id");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(layoutManager);
        // This first adapter has no list. Each successful load replaces it with one built on list
        // and re-attaches all three listeners.
        order3Adapter = new Order3Adapter(mActivity);
        order3Adapter.setOnItemClickListener(onItemClickListener);
        order3Adapter.setOnleftClickListener1(onleftClickListener1);
        order3Adapter.setOnrightClickListener1(onrightClickListener1);
        rc.setAdapter(order3Adapter);
        springView.setHeader(new DefaultHeader(mActivity));
        springView.setFooter(new DefaultFooter(mActivity));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes initInfo clear the list first, so a refresh replaces the rows
                // instead of appending to them.
                page = 1;
                initInfo();
            }

            @Override
            public void onLoadmore() {
                // initInfo steps page back when a load returns nothing or fails, so a further
                // load-more asks for the same page again.
                page++;
                initInfo();
            }
        });

        // The first load runs once the views, listeners and receiver are set up.
        initInfo();

    }

    /**
     * Posts userId, currentpage=page and status "2", then on "200" parses the body and compares
     * page with totalPage. Example with totalPage 2: page 1 clears and fills the list, and page 2
     * appends to it. Page 3 takes the else branch, drops page back to 2 and shows the no-more
     * toast.
     */
    private void initInfo() {
        showLoad("");
        PostRequest<String> request = OkGo.<String>post(Url.URL + "orderIface/orderList")//我的订单列表
                .params("userId", userId)
                .params("currentpage", page)
                .params("status", "2")
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("responseorderId11", response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getString("result").equals("200")) {
                        Gson gson = new Gson();
                        // Parsed into a local variable; nothing else in this fragment reads the
                        // response after this method.
                        Order2ListBean order2ListBean = gson.fromJson(response.body(), Order2ListBean.class);
                        if (page == 1) {
                            list.clear();
                        }
                        if (page <= order2ListBean.getTotalPage()) {
                            list.addAll(order2ListBean.getData());
                            order3Adapter = new Order3Adapter(mActivity, list);
                            order3Adapter.setOnItemClickListener(onItemClickListener);
                            order3Adapter.setOnleftClickListener1(onleftClickListener1);
                            order3Adapter.setOnrightClickListener1(onrightClickListener1);
                            rc.setAdapter(order3Adapter);
                        } else if (order2ListBean.getTotalPage() == 0) {
                            list.addAll(order2ListBean.getData());
                            order3Adapter = new Order3Adapter(mActivity, list);
                            order3Adapter.setOnItemClickListener(onItemClickListener);
                            order3Adapter.setOnleftClickListener1(onleftClickListener1);
                            order3Adapter.setOnrightClickListener1(onrightClickListener1);
                            rc.setAdapter(order3Adapter);
                        } else {
                            page--;
                            Toast.makeText(mActivity, "没有更多了", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Runs whether or not result is "200"; the catch does the same when parsing
                    // throws.
                    springView.onFinishFreshAndLoad();
                    dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    springView.onFinishFreshAndLoad();
                    dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                springView.onFinishFreshAndLoad();
                dismiss();
                // Page 1 never drops below 1, so a refresh after a failure asks for the first page
                // again.
                if (page > 1) page--;
                Toast.makeText(mActivity, "加载失败请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Unregisters the receiver from initData; the null check covers a fragment whose initData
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
        // Shares its layout with OrderFragment_2, which must supply the rc and sv ids.
        return R.layout.fragment_order_1_layout;
    }
}
