/*
 * Shows the orders of the user whose id is stored in the userinfo preferences, as a paged list
 * with pull-to-refresh and load-more. Each row can open a detail screen, cancel or delete the
 * order, send a shipping reminder, confirm receipt or start a customer-service chat. initData
 * wires the adapter listeners, the SpringView listener and a local broadcast receiver, then makes
 * the first initInfo call. The page counter, list and getposition are shared by every callback.
 * Row buttons store getposition before a dialog or request reads it. After a successful change the
 * code either edits list or resets page to 1 and reloads. Changes are announced on the
 * "com.example.order" local broadcast, which this fragment also receives.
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
import com.beltetix.jinglekang.adapter.Order1Adapter;
import com.beltetix.jinglekang.base.BaseLazyFragment;
import com.beltetix.jinglekang.bean.AllOrderBean;
import com.beltetix.jinglekang.content.Url;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment_1 extends BaseLazyFragment {

    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.sv)
    SpringView springView;

    /**
     * 1-based page number sent as currentpage. Except while a load-more request is in flight, it
     * names the last page whose rows are in list. Every reload path sets it back to 1.
     */
    private int page = 1;

    /**
     * The last successful page reply, parsed by Gson in initInfo. Only its totalPage and data are
     * read.
     */
    private AllOrderBean allOrderBean;

    private Order1Adapter order1Adapter;

    /**
     * The rows the adapter shows, built up page by page. The listeners look rows up in it by
     * adapter position, so it has to match what the adapter displays.
     */
    private ArrayList<AllOrderBean.DataBean> list = new ArrayList<>();

    /**
     * Row position stored by a button listener. The confirmation dialog reads it when it builds
     * the request, and the response callback reads it again when the reply arrives.
     */
    private int getposition;

    /**
     * Each of the four row listeners opens OrderDetailActivity with the row's id as the string
     * "orderId" and a fixed int "type" (2, 3, 4 or 5). Both values sit in a Bundle stored under
     * the "bundle" extra, and the four listeners differ only in that type.
     */
    private Order1Adapter.OnItemClickListener1 onItemClickListener1 = new Order1Adapter.OnItemClickListener1() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            // Concatenation turns the id into a string for the Bundle, while the network calls
            // pass the same getId() value unconverted.
            bundle.putString("orderId",""+list.get(position).getId());
            bundle.putInt("type",2);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    };

    private Order1Adapter.OnItemClickListener2 onItemClickListener2 = new Order1Adapter.OnItemClickListener2() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderId",""+list.get(position).getId());
            bundle.putInt("type",3);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    };

    private Order1Adapter.OnItemClickListener3 onItemClickListener3 = new Order1Adapter.OnItemClickListener3() {
        @Override
        public void onItemClick(View view, int position) {
            // Same extras as onItemClickListener1 but with type 4.
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderId",""+list.get(position).getId());
            bundle.putInt("type",4);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    };

    private Order1Adapter.OnItemClickListener4 onItemClickListener4 = new Order1Adapter.OnItemClickListener4() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderId",""+list.get(position).getId());
            bundle.putInt("type",5);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    };

    // 取消订单
    private Order1Adapter.OnleftClickListener1 onleftClickListener1 = new Order1Adapter.OnleftClickListener1() {
        @Override
        public void onItemClick(View view, int position) {
            // Stored for initAbolish, whose dialog and response callback both look the row up
            // again by this index.
            getposition = position;
            initAbolish("取消订单");
        }
    };

    // 提醒发货
    private Order1Adapter.OnleftClickListener2 onleftClickListener2 = new Order1Adapter.OnleftClickListener2() {
        @Override
        public void onItemClick(View view, int position) {
            getposition = position;
            showLoad("");
            // Sends status 9 for this row. The reply only decides whether the reminder toast is
            // shown; list and page are left alone.
            OkGo.<String>post(Url.URL + "orderIface/userOperationOrder.do")
                    .params("orderId", list.get(getposition).getId())
                    .params("status",9)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("userSuccessOrder", response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.getString("result").equals("200")) {
                                    Toast.makeText(mActivity, "已提醒", Toast.LENGTH_SHORT).show();
                                }
                                // Runs for any parsed result, not only 200. A body that is not
                                // JSON dismisses in the catch.
                                dismiss();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dismiss();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            dismiss();
                            Toast.makeText(mActivity, "提醒失败请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    };

    // 查看详情
    private Order1Adapter.OnrightClickListener1 onrightClickListener1 = new Order1Adapter.OnrightClickListener1() {
        @Override
        public void onItemClick(View view, int position) {
            // Same extras as onItemClickListener1, type 2.
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderId",""+list.get(position).getId());
            bundle.putInt("type",2);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    };

    // 联系卖家
    private Order1Adapter.OnrightClickListener2 onrightClickListener2 = new Order1Adapter.OnrightClickListener2() {
        @Override
        public void onItemClick(View view, int position) {
            // Starts a RongIM customer-service chat from the hosting activity. The row position is
            // never read, so every row opens the same conversation.
            CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("融云").build();
            RongIM.getInstance().startCustomerServiceChat(getActivity(), "CUSTOMER_SERVICE_ID", "在线客服", csInfo);
        }
    };

    // 确认收货
    private Order1Adapter.OnrightClickListener3 onrightClickListener3 = new Order1Adapter.OnrightClickListener3() {
        @Override
        public void onItemClick(View view, int position) {
            // Stored before the dialog opens so initAffirm can read this row's id once the user
            // agrees.
            getposition = position;
            initPop();
        }
    };
    // 删除订单
    private Order1Adapter.OnrightClickListener4 onrightClickListener4 = new Order1Adapter.OnrightClickListener4() {
        @Override
        public void onItemClick(View view, int position) {
            getposition = position;
            // Delete shares initAbolish with cancel and sends the same status 8. Only the dialog
            // message and the failure toast text differ.
            initAbolish("删除订单");
        }
    };


    /**
     * Shows str as the confirmation message and, on yes, posts status 8 for the row at
     * getposition. str is also the prefix of the failure toast, which lets cancel and delete share
     * this method.
     */
    private void initAbolish(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(str);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showLoad("");
                // The order id is read from list when the request is built, after the dialog has
                // closed, so getposition must still point at the tapped row by then.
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
                                    if (jsonObject.getString("result").equals("200")) {
                                        // 移除刷新
                                        Log.e("responseorderId00",list.size()+"///1");
                                        // Removes by the getposition value current when the reply
                                        // arrives. Example: with 5 rows and getposition 2, the
                                        // third row is dropped and list holds 4.
                                        list.remove(getposition);
                                        Log.e("responseorderId00",list.size()+"///2");
                                        // A new adapter is built over list and all ten listeners
                                        // are set on it again before it replaces the old one in
                                        // rc.
                                        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
                                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                                        rc.setLayoutManager(manager);
                                        order1Adapter = new Order1Adapter(mActivity,list);
                                        order1Adapter.setOnItemClickListener1(onItemClickListener1);
                                        order1Adapter.setOnItemClickListener2(onItemClickListener2);
                                        order1Adapter.setOnItemClickListener3(onItemClickListener3);
                                        order1Adapter.setOnItemClickListener4(onItemClickListener4);
                                        order1Adapter.setOnleftClickListener1(onleftClickListener1);
                                        order1Adapter.setOnleftClickListener2(onleftClickListener2);
                                        order1Adapter.setOnrightClickListener1(onrightClickListener1);
                                        order1Adapter.setOnrightClickListener2(onrightClickListener2);
                                        order1Adapter.setOnrightClickListener3(onrightClickListener3);
                                        order1Adapter.setOnrightClickListener4(onrightClickListener4);
                                        rc.setAdapter(order1Adapter);
                                        // Type "1" also reaches this fragment's own receiver,
                                        // which clears list and reloads page 1. The removal above
                                        // is therefore followed by a full reload.
                                        Intent intent= new Intent();
                                        intent.setAction("com.example.order");
                                        intent.putExtra("type","1");
                                        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                                    }
                                    dismiss();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dismiss();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                dismiss();
                                // A reply that parses but is not "200" gets no toast at all; this
                                // message is shown only from onError.
                                Toast.makeText(mActivity, str + "失败请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        // No only closes the dialog; getposition keeps the tapped row until the next button press.
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Confirmation dialog for receipt. Yes calls initAffirm, which reads the row from getposition
     * as set by onrightClickListener3, and no only closes the dialog.
     */
    private void initPop() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("确认收货？");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 确认收货的接口
                initAffirm();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Posts the receipt for the order at getposition. On 200 it clears the list, reloads from page
     * 1 and broadcasts type "2", which this fragment's receiver answers with another clear and
     * reload of page 1.
     */
    private void initAffirm() {
        showLoad("");
        // Unlike the other order actions, this calls userSuccessOrder.do and sends no status
        // parameter.
        OkGo.<String>post(Url.URL + "orderIface/userSuccessOrder.do")
                .params("orderId", list.get(getposition).getId())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("userSuccessOrder", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getString("result").equals("200")) {
                                // 移除刷新
                                page = 1;
                                list.clear();
                                initInfo();
                                Intent intent= new Intent();
                                intent.setAction("com.example.order");
                                intent.putExtra("type","2");
                                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                            }
                            dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismiss();
                        Toast.makeText(mActivity, "确认收货失败请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Kept as fields so onDestroy can unregister the same receiver from the same manager.
     */
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver mBroadcastReceiver;

    /**
     * The steps run in a fixed order: receiver, then userId, then adapter and SpringView, and the
     * first page load last. That order matters because initInfo sends userId and writes to rc and
     * springView.
     */
    @Override
    protected void initData() {
        super.initData();
        broadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.order");

        // Every sender must put a string "type" extra. Types "1", "2" and "3" all clear the list
        // and reload from page 1. Any other type is ignored.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //更新界面
                if (intent.getStringExtra("type").equals("3")) {
                    page = 1;
                    list.clear();
                    initInfo();
                } else if (intent.getStringExtra("type").equals("1")) {
                    page = 1;
                    list.clear();
                    initInfo();
                } else if (intent.getStringExtra("type").equals("2")) {
                    page = 1;
                    list.clear();
                    initInfo();
                }
            }
        };
        //注册广播
        broadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
        // userId must be set before any initInfo call, since every list request sends it as the
        // userId parameter.
        SPHelper helper = new SPHelper(getContext(), "userinfo");
        userId = helper.getString("id");
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(manager);
        // This first adapter is built without list; each successful page reply in initInfo
        // replaces it.
        order1Adapter = new Order1Adapter(mActivity);
        order1Adapter.setOnItemClickListener1(onItemClickListener1);
        order1Adapter.setOnItemClickListener2(onItemClickListener2);
        order1Adapter.setOnItemClickListener3(onItemClickListener3);
        order1Adapter.setOnItemClickListener4(onItemClickListener4);
        order1Adapter.setOnleftClickListener1(onleftClickListener1);
        order1Adapter.setOnleftClickListener2(onleftClickListener2);
        order1Adapter.setOnrightClickListener1(onrightClickListener1);
        order1Adapter.setOnrightClickListener2(onrightClickListener2);
        order1Adapter.setOnrightClickListener3(onrightClickListener3);
        order1Adapter.setOnrightClickListener4(onrightClickListener4);
        rc.setAdapter(order1Adapter);
        // The header drives pull-to-refresh and the footer drives load-more. Both paths call
        // initInfo, which calls onFinishFreshAndLoad on every outcome.
        springView.setHeader(new DefaultHeader(mActivity));
        springView.setFooter(new DefaultFooter(mActivity));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // list is not cleared here. initInfo clears it only after a successful page-1
                // reply, so a failed refresh keeps the old rows on screen.
                page = 1;
                initInfo();
            }

            @Override
            public void onLoadmore() {
                // Raised before the request is sent. initInfo then compares it with totalPage, and
                // lowers it again past the last page or when the request fails.
                page = page + 1;
                initInfo();
            }
        });
        // First load, with page still at its initial 1.
        initInfo();
    }

    /**
     * Saved id read from the userinfo preferences in initData.
     */
    private String userId;

    /**
     * Posts userId and page to orderList. On result "200" it merges the parsed page into list and
     * shows it through a newly built adapter. Page 1 replaces the contents of list; a later page
     * is appended only if it does not exceed totalPage. The callback reads the page field at the
     * time the reply arrives.
     */
    private void initInfo() {
        showLoad("");
        OkGo.<String>post(Url.URL + "orderIface/orderList")
                .params("userId", userId)
                .params("currentpage", page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("responseorderId00", userId + "//" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Gson parses the same body a second time into AllOrderBean. Any other
                            // result leaves list as it was, and page keeps whatever value the
                            // caller set.
                            if (jsonObject.getString("result").equals("200")) {
                                Gson gson = new Gson();
                                allOrderBean = gson.fromJson(response.body(), AllOrderBean.class);
                                // Clearing here, when the reply arrives rather than before the
                                // request, keeps the old rows visible while a refresh is pending.
                                if (page == 1) {
                                    list.clear();
                                    Log.e("responseorderId00", "/////////+3///" + list.size());
                                }
                                // Example: totalPage is 3 and load-more from page 3 raises page to
                                // 4. Since 4 > 3 and totalPage is not 0, the inner else lowers
                                // page back to 3 and shows the no-more toast without touching
                                // list.
                                if (page <= allOrderBean.getTotalPage()) {
                                    list.addAll(allOrderBean.getData());
                                    order1Adapter = new Order1Adapter(mActivity, list);
                                    order1Adapter.setOnItemClickListener1(onItemClickListener1);
                                    order1Adapter.setOnItemClickListener2(onItemClickListener2);
                                    order1Adapter.setOnItemClickListener3(onItemClickListener3);
                                    order1Adapter.setOnItemClickListener4(onItemClickListener4);
                                    order1Adapter.setOnleftClickListener1(onleftClickListener1);
                                    order1Adapter.setOnleftClickListener2(onleftClickListener2);
                                    order1Adapter.setOnrightClickListener1(onrightClickListener1);
                                    order1Adapter.setOnrightClickListener2(onrightClickListener2);
                                    order1Adapter.setOnrightClickListener3(onrightClickListener3);
                                    order1Adapter.setOnrightClickListener4(onrightClickListener4);
                                    rc.setAdapter(order1Adapter);
                                    Log.e("responseorderId00", "/////////+4///" + list.size());
                                } else {
                                    // totalPage 0 puts page 1 above it. This branch therefore
                                    // still shows list, already cleared for page 1, plus whatever
                                    // data holds, instead of showing the no-more toast.
                                    if (allOrderBean.getTotalPage() == 0) {
                                        list.addAll(allOrderBean.getData());
                                        order1Adapter = new Order1Adapter(mActivity, list);
                                        order1Adapter.setOnItemClickListener1(onItemClickListener1);
                                        order1Adapter.setOnItemClickListener2(onItemClickListener2);
                                        order1Adapter.setOnItemClickListener3(onItemClickListener3);
                                        order1Adapter.setOnItemClickListener4(onItemClickListener4);
                                        order1Adapter.setOnleftClickListener1(onleftClickListener1);
                                        order1Adapter.setOnleftClickListener2(onleftClickListener2);
                                        order1Adapter.setOnrightClickListener1(onrightClickListener1);
                                        order1Adapter.setOnrightClickListener2(onrightClickListener2);
                                        order1Adapter.setOnrightClickListener3(onrightClickListener3);
                                        order1Adapter.setOnrightClickListener4(onrightClickListener4);
                                        rc.setAdapter(order1Adapter);
                                    } else {
                                        page--;
                                        Toast.makeText(mActivity, "没有更多了", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                            // Both run for any parsed result, so a non-200 reply still ends the
                            // loading indicator and the refresh or load-more animation. An
                            // unparsable body ends both in the catch.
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
                        // A failed refresh keeps page at 1. A failed load-more steps back, so the
                        // next attempt asks for the same page again.
                        if (page > 1) page--;
                        Toast.makeText(mActivity, "加载失败请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is only created in initData; this check covers a fragment destroyed before
        // that ran.
        if (mBroadcastReceiver != null) {
            broadcastManager.unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        // The layout must contain the RecyclerView with id rc and the SpringView with id sv, which
        // OrderFragment_1_ViewBinding looks up.
        return R.layout.fragment_order_1_layout;
    }
}
