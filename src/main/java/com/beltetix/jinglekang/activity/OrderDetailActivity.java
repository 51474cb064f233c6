/*
 * Shows one order fetched from the server. initData reads the order id from the launching intent
 * and posts it to orderIface/orderDetail. The callback parses the JSON reply, fills the header
 * text views, turns the status code into a label through statusText, and rebuilds the goods area
 * with one inflated row per item. The screen changes only when the reply's result is "200"; a
 * parse error is printed and a failed request does nothing. Tapping the back view closes the
 * screen.
 */
package com.beltetix.jinglekang.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltetix.jinglekang.R;
import com.bumptech.glide.Glide;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.content.Url;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One order: number, status, goods rows, address and amount.
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Bound by OrderDetailActivity_ViewBinding when the activity binds, and set back to null by
     * its unbind.
     */
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    /**
     * Set once in initData and sent as the only request parameter.
     */
    private String orderId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a Bundle under "bundle" holding "orderId". Without that
        // Bundle this line throws a NullPointerException before any request is sent.
        orderId = getIntent().getBundleExtra("bundle").getString("orderId");
        initInfo();
    }

    private void initInfo() {
        // The request is tagged with this activity so it can be cancelled by that tag.
        OkGo.<String>post(Url.URL + "orderIface/orderDetail")
                .params("orderId", orderId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("orderDetail", response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // A reply whose result is not "200" leaves every view as it was. A
                            // missing key in data throws JSONException partway through, so the
                            // views set before that key keep their new text.
                            if (object.getString("result").equals("200")) {
                                JSONObject data = object.getJSONObject("data");
                                tvOrderNo.setText("订单号：" + data.getString("orderNo"));
                                tvStatus.setText("订单状态：" + statusText(data.getString("status")));
                                tvName.setText("收货人：" + data.getString("name"));
                                tvPhone.setText("电话：" + data.getString("phone"));
                                tvAddress.setText("地址：" + data.getString("address"));
                                // The amount is shown with two decimals, for example 12.5 becomes
                                // "12.50".
                                tvAmount.setText("合计：￥" + String.format("%.2f", data.getDouble("amount")));
                                // Old rows are removed first so a second reply replaces the goods
                                // list instead of appending to it.
                                llGoods.removeAllViews();
                                JSONArray goods = data.getJSONArray("goods");
                                for (int i = 0; i < goods.length(); i++) {
                                    JSONObject good = goods.getJSONObject(i);
                                    // The parent is passed so the row gets llGoods' layout params,
                                    // and attachToRoot is false because the row is added
                                    // explicitly once it is filled.
                                    View row = getLayoutInflater().inflate(R.layout.item_order_goods_layout, llGoods, false);
                                    // Glide.with(activity) ties the image load to this activity's
                                    // lifecycle.
                                    Glide.with(OrderDetailActivity.this).load(good.getString("img")).into((ImageView) row.findViewById(R.id.iv_image));
                                    ((TextView) row.findViewById(R.id.tv_title)).setText(good.getString("title"));
                                    ((TextView) row.findViewById(R.id.tv_price)).setText("￥" + String.format("%.2f", good.getDouble("price")));
                                    ((TextView) row.findViewById(R.id.tv_num)).setText("×" + good.getInt("goodsNum"));
                                    // Rows keep the order of the goods array. For example, a
                                    // goodsNum of 3 shows as "×3".
                                    llGoods.addView(row);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request is ignored, so the screen keeps its layout defaults.
                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /**
     * Order status codes as the order lists use them: 1 to pay, 2 to ship, 3 to receive, 6 done.
     */
    private String statusText(String status) {
        // Codes other than the four listed, such as "4", come back unchanged and are shown as they
        // are.
        switch (status) {
            case "1":
                return "待付款";
            case "2":
                return "待发货";
            case "3":
                return "待收货";
            case "6":
                return "已完成";
            default:
                return status;
        }
    }

    /**
     * Closes the screen; no result is set.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
