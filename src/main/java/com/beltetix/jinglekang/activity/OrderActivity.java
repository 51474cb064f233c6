/*
 * Checkout screen that turns either a cart selection (type "1") or a single item into an order and
 * then starts a WeChat or Alipay payment. initData reads the launch bundle to fill either the item
 * list or the single-item view and the base price, registers a local broadcast receiver, and loads
 * the user's gold balance, while picking an address through MyAddressActivity supplies addressId.
 * Pressing pay checks the address and gold, posts to produceOrder (cart) or produceOrderAndPay
 * (single item), and on result "200" stores orderId and calls initPay. initPay fetches a payment
 * parameter string into data, which a background thread hands to the WeChat or Alipay SDK; the
 * Alipay outcome comes back through mHandler on the main thread. type, quantity, unitPrice,
 * payType, addressId and availableGold are shared state read across these steps.
 */
package com.beltetix.jinglekang.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.adapter.OrderDetail2Adpter;
import com.beltetix.jinglekang.alipay.AuthResult;
import com.beltetix.jinglekang.alipay.PayResult;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.bean.List2;
import com.beltetix.jinglekang.bean.UserDetailBean;
import com.beltetix.jinglekang.content.Url;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_jian)
    ImageView iv_jian;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.iv_jia)
    ImageView iv_jia;
    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_wxpay)
    LinearLayout llWxpay;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_num)
    LinearLayout ll_num;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.iv_wx)
    ImageView iv_wx;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    /**
     * "1" means cart checkout, any other value a single item; it decides which views show, which
     * order endpoint is called, and whether the screen closes on broadcasts and after an Alipay
     * result.
     */
    private String type;
    /**
     * Payment parameter string taken from the "param" field of orderIface/pay; setWxPay parses it
     * as JSON, setAilPay passes it to the SDK unchanged.
     */
    private String data;
    /**
     * Trimmed gold text read at submit time and posted as the gold parameter as is, so an empty
     * field is sent as an empty string.
     */
    private String count = "";
    /**
     * "1" selects Alipay and "2" selects WeChat; initPay treats every value other than "1" as
     * WeChat.
     */
    private String payType = "2";
    /**
     * Stays "0" until the user-detail response arrives, so until then any positive gold entry
     * fails the submit check.
     */
    private String availableGold = "0";
    private IWXAPI api;
    /**
     * In cart mode this is the whole cart total from allprice, in single-item mode the item price;
     * every displayed total is quantity * unitPrice.
     */
    private double unitPrice;
    private String id;
    private String goodsId;
    /**
     * Backing list handed to the adapter; it is cleared and refilled from the parsed JSON.
     */
    private ArrayList<List2.List2Bean> list2 = new ArrayList<>();
    /**
     * Empty until an address is chosen, and both submit paths refuse to post while it is empty.
     */
    private String addressId = "";
    /**
     * Written by the order-creation response and read by initPay.
     */
    private String orderId = "";
    private String shoppingCartId;
    private double amount;
    /**
     * Starts at 1 and iv_jian never takes it below 1; in cart mode the quantity controls are
     * hidden, so it stays 1 and totals equal the cart total.
     */
    private int quantity=1;
    private String list;

    @Override
    protected void initData() {
        super.initData();
        // Asks for phone-state and storage permissions before the screen is filled.
        requestPermission();//请求动态权限
        SPHelper helper = new SPHelper(this, "userinfo");
        id = helper.getString("id");
        Intent intent = getIntent();
        // The launching Intent must carry a "bundle" extra holding "type"; type is dereferenced
        // directly.
        Bundle bundle = intent.getBundleExtra("bundle");
        type = bundle.getString("type");
        if (type.equals("1")) {
            ll2.setVisibility(View.GONE);
            ll_num.setVisibility(View.GONE);
            shoppingCartId = bundle.getString("shoppingCartId");
            list = bundle.getString("list");
            allprice = bundle.getString("allprice");
            // The cart total arrives as a string; for example allprice "59.9" gives unitPrice 59.9
            // and the label "：￥59.90".
            unitPrice = Double.parseDouble(allprice);
            Gson gson = new Gson();
            // list is a JSON string of a List2 object whose list2 entries become the rows shown by
            // OrderDetail2Adpter.
            List2 listBean = gson.fromJson(list, List2.class);
            list2.clear();
            list2.addAll(listBean.getList2());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rc.setLayoutManager(linearLayoutManager);
            OrderDetail2Adpter adpater = new OrderDetail2Adpter(this, list2);
            rc.setHasFixedSize(true);
            // Nested scrolling is turned off so the list scrolls along with the page instead of on
            // its own.
            rc.setNestedScrollingEnabled(false);
            rc.setAdapter(adpater);
            tvMoney.setText("：￥" + String.format("%.2f", unitPrice));
        } else {
            rc.setVisibility(View.GONE);
            Glide.with(this).load(bundle.getString("ivImage")).into(ivImage);
            tvTitle.setText(bundle.getString("tvTitle"));
            tvContent.setText(bundle.getString("tv_content"));
            // The raw price string is shown first; the plus and minus buttons later replace it
            // with the formatted total.
            tvPrice.setText(bundle.getString("tvPrice") + "￥");
            unitPrice = Double.parseDouble(bundle.getString("tvPrice"));
            goodsId = bundle.getString("goodsId");
            tvMoney.setText("：￥" + String.format("%.2f", unitPrice));
        }
        // Listens for the local action "com.example.order"; an extra "type" of "123" or "3" closes
        // the screen only in cart mode, and a single-item checkout ignores both.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.order");
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getStringExtra("type").equals("123")) {
                    if (type.equals("1")) {
                        finish();
                    }
                } else if (intent.getStringExtra("type").equals("3")) {
                    if (type.equals("1")) {
                        finish();
                    }

                }
            }
        };
        // Registered with the local broadcast manager and unregistered in onDestroy.
        broadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
        // Recomputes the payable amount each time the gold field changes.
        et_count.addTextChangedListener(textWatcher);
        // Asynchronous; availableGold keeps "0" until the response is handled.
        initUserInfo();
    }

    /**
     * Posts userId to getUserDetail.do; only a result of "200" updates availableGold and the gold
     * label, while a failed request or another result code leaves the balance at "0".
     */
    private void initUserInfo() {
        OkGo.<String>post(Url.URL + "userInfo/getUserDetail.do")//
                .tag(this)//
                .params("userId", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("response", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String result = jsonObject.getString("result");
                            if (result.equals("200")) {
                                Gson gson = new Gson();
                                UserDetailBean userDetailBean = gson.fromJson(response.body(), UserDetailBean.class);
                                availableGold = userDetailBean.getData().getGold();
                                tv_gold.setText("金豆" + availableGold + "个，一个金豆可底1元");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    /**
     * The back arrow just closes the screen; nothing is submitted.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * One handler serves the pay, address, payment-choice and quantity views, branching on the
     * clicked view's id.
     */
    @OnClick({R.id.iv_jia, R.id.iv_jian, R.id.tv_pay, R.id.tv_choose_address, R.id.ll_address, R.id.iv_wx, R.id.iv_alipay, R.id.ll_wxpay, R.id.ll_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // Cart orders go through produceOrder, single items through produceOrderAndPay.
                if (type.equals("1")) {
                    initTjiao();
                } else {
                    initTijiao2();
                }
                break;
            case R.id.tv_choose_address:
            case R.id.ll_address:
                // Opens the address list with type "2" and request code 1; the chosen address
                // comes back in onActivityResult.
                Intent intent = new Intent(OrderActivity.this, MyAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type","2");
                intent.putExtra("bundle",bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_wx:
                // Swaps the checked and unchecked icons so only the chosen payment method looks
                // selected.
                Glide.with(this).load(R.mipmap.ic_xuanze).into(iv_wx);
                Glide.with(this).load(R.mipmap.ic_weixuanze).into(iv_alipay);
                payType = "2";
                break;
            case R.id.iv_alipay:
                Glide.with(this).load(R.mipmap.ic_xuanze).into(iv_alipay);
                Glide.with(this).load(R.mipmap.ic_weixuanze).into(iv_wx);
                payType = "1";
                break;
            case R.id.iv_jia:
               // For example, quantity 2 becomes 3 with unitPrice 19.9, showing "59.70￥" and
               // "：￥59.70"; this text drops any gold discount until the gold field changes again.
               quantity++;
                tv_num.setText(quantity + "");
                tvNum2.setText(quantity + "");
                tvPrice.setText(String.format("%.2f",quantity*unitPrice) + "￥");
                tvMoney.setText("：￥" + String.format("%.2f", quantity*unitPrice));
                break;
            case R.id.iv_jian:
                // Keeps quantity at least 1; at 1 a toast refuses the decrement.
                if (quantity > 1) {
                    quantity--;
                    tv_num.setText(quantity + "");
                    tvNum2.setText(quantity + "");
                    tvPrice.setText(String.format("%.2f",quantity*unitPrice) + "￥");
                    tvMoney.setText("：￥" + String.format("%.2f", quantity*unitPrice));
                } else {
                    Toast.makeText(OrderActivity.this, "不能再少了", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Single-item submit: requires an address and a gold amount no larger than the balance, then
     * creates the order and, on success, starts payment.
     */
    private void initTijiao2() {
        count = et_count.getText().toString().trim();
        if (addressId.length() == 0) {
            Toast.makeText(this, "请填写收货地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // 未填写金豆数量时按0处理
        int usedGold = count.length() == 0 ? 0 : Integer.parseInt(count);
        if (usedGold > Integer.parseInt(availableGold)) {
            Toast.makeText(this, "使用的数量不能超过应有的数量", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("response12Order", "id:" + id + "//addressId:" + goodsId + "//gold:" + count + "//paytype:" + payType);
        // Sends quantity as goodsNum; on result "200" stores orderId and chains to initPay,
        // otherwise shows the server's "message2" text.
        OkGo.<String>post(Url.URL + "orderIface/produceOrderAndPay")//
                .tag(this)//
                .params("goodsId", goodsId)
                .params("goodsNum", quantity)
                .params("addressId", addressId)
                .params("remark", "无")
                .params("userId", id)
                .params("gold", count)
                .params("payType", payType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("response12Order", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String result = jsonObject.getString("result");
                            if (result.equals("200")) {
                                orderId = jsonObject.getString("orderId");
                                initPay();
                            } else {
                                Toast.makeText(OrderActivity.this, jsonObject.getString("message2"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Cart submit: the same address and gold checks as initTijiao2, but the order is built from
     * shoppingCartId instead of goodsId and quantity.
     */
    private void initTjiao() {
        count = et_count.getText().toString().trim();
        if (addressId.length() == 0) {
            Toast.makeText(this, "请填写收货地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // 未填写金豆数量时按0处理
        int usedGold = count.length() == 0 ? 0 : Integer.parseInt(count);
        if (usedGold > Integer.parseInt(availableGold)) {
            Toast.makeText(this, "使用的数量不能超过应有的数量", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("response12Order", "id:" + id + "//shoppingcartList:" + shoppingCartId + "//gold:" + count + "//paytype:" + payType);
        // shoppingCartId is wrapped in brackets before sending, e.g. "12" becomes "[12]"; failures
        // show the server's "message" field.
        OkGo.<String>post(Url.URL + "orderIface/produceOrder")//
                .tag(this)//
                .params("userId", id)
                .params("shoppingcartList", "[" + shoppingCartId + "]")
                .params("gold", count)
                .params("paytype", payType)
                .params("remark", "无")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("response12Order", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String result = jsonObject.getString("result");
                            if (result.equals("200")) {
                                orderId = jsonObject.getString("orderId");
                                Log.e("response12Order", orderId + "///////////");
                                initPay();
                            } else {
                                Toast.makeText(OrderActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Second step after an order exists: posts orderId, addressId and payType, and here success is
     * result "000", not "200". It stores "param" in data and starts Alipay for payType "1",
     * otherwise WeChat.
     */
    private void initPay() {
        Log.e("response12pay", payType + "//" + orderId + "///" + addressId);
        OkGo.<String>post(Url.URL + "orderIface/pay")//
                .tag(this)//
                .params("payType", payType)
                .params("orderId", orderId)
                .params("addressId", addressId)
                .params("remark", "无")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("response12pay", payType + "//" + orderId + "///" + addressId + "//" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String result = jsonObject.getString("result");
                            if (result.equals("000")) {
                                data = jsonObject.getString("param");
                                if (payType.equals("1")) {
                                    setAilPay();
                                } else {
                                    setWxPay();
                                }
                            } else {
                                Toast.makeText(OrderActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Registers the WeChat API, then on a new thread builds a PayReq from the appid, partnerid,
     * prepayid, noncestr, timestamp and sign keys of data and sends it.
     */
    private void setWxPay() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Log.e("appid", jsonObject.getString("appid"));
                    Log.e("partnerId", jsonObject.getString("partnerid"));
                    Log.e("nonceStr", jsonObject.getString("noncestr"));
                    Log.e("timeStamp", jsonObject.getString("timestamp"));
                    Log.e("sign", jsonObject.getString("sign"));
                    PayReq request = new PayReq();
                    request.appId = jsonObject.getString("appid");
                    request.partnerId = jsonObject.getString("partnerid");
                    request.prepayId = jsonObject.getString("prepayid");
                    request.nonceStr = jsonObject.getString("noncestr");
                    request.timeStamp = jsonObject.getString("timestamp");
                    // Fixed package value rather than one read from the server response.
                    request.packageValue = "Sign=WXPay";
                    request.sign = jsonObject.getString("sign");
                    api.sendReq(request);
                } catch (Exception e) {
                    Log.e("fail", "失败");
                    finish();
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Passes data to the Alipay AuthTask on a worker thread and posts the returned string to
     * mHandler as SDK_PAY_FLAG, so the result is handled on the main thread.
     */
    private void setAilPay() {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(OrderActivity.this);
                // 调用授权接口，获取授权结果
                String result = authTask.auth(data, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread authThread = new Thread(payRunnable);
        authThread.start();

    }

    /**
     * Only onTextChanged does work; it reads the EditText itself rather than the passed sequence.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                int usedGold = Integer.parseInt(et_count.getText().toString());
                // The total is clamped at zero: quantity 2, unitPrice 10 and 25 gold give
                // "：￥0.00(金币抵扣25元)", while 5 gold gives "：￥15.00(金币抵扣5元)".
                tvMoney.setText("：￥" + String.format("%.2f", Math.max(0, quantity*unitPrice - usedGold))+"(金币抵扣" + usedGold + "元)");
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // An empty or non-numeric field lands here and shows the full price with a zero
                // discount.
                tvMoney.setText("：￥" + String.format("%.2f", quantity*unitPrice) + "(金币抵扣0元)");

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private String allprice;
    /**
     * Values of msg.what that mHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the string posted by setAilPay; PayResult extracts its status and
                    // result fields.
                    PayResult payResult = new PayResult((String) msg
                            .obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    Log.e("PayResult", resultInfo + "??");
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderActivity.this, "支付成功",
                                Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(OrderActivity.this, "支付结果确认中",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(OrderActivity.this, "支付失败,请重试",
                                Toast.LENGTH_SHORT).show();
                    }
                    // In cart mode every outcome broadcasts type "123" on the local action and
                    // closes the screen; this activity's own receiver hears the same broadcast.
                    if (type.equals("1")) {
                        Intent intent = new Intent();
                        intent.setAction("com.example.order");
                        intent.putExtra("type", "123");
                        LocalBroadcastManager.getInstance(OrderActivity.this).sendBroadcast(intent);
                        finish();
                    }
                    break;
                }
                // Expects msg.obj to be a Map; success needs status "9000" and result code "200",
                // and both toasts include the auth code.
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OrderActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Requests both permissions together whenever either one is missing.
     */
    private void requestPermission() { // 检查所要的权限
        int judge = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);// 是否已获取读取手机状态、存储权限
        int judge1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if ((judge != PackageManager.PERMISSION_GRANTED)|| (judge1 != PackageManager.PERMISSION_GRANTED))  { // 如果第一次（或者未允许申请权限），向用户申请权限
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CODE);// 申请权限

        }
    }

    /**
     * Matched against the requestCode in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1002; // 动态权限请求码
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE: // 请求码匹配
                // Returns on an empty result or at the first denial and breaks otherwise; neither
                // path takes any further action.
                if (grantResults.length == 0) { // 结果为空则直接返回
                    return;
                }
                for (int i : grantResults) {
                    if (i == PackageManager.PERMISSION_DENIED) { // （0（获取成功）|-1（获取失败））
                        return;
                    }
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 (the address list) with RESULT_OK is handled; a cancelled pick leaves the
        // previous address and addressId in place.
        if (requestCode==1&&resultCode==RESULT_OK){
            llAddress.setVisibility(View.VISIBLE);
            tvChooseAddress.setVisibility(View.GONE);
            addressId = data.getStringExtra("addressid");
            tvName.setText(data.getStringExtra("name"));
            tvPhone.setText(data.getStringExtra("phone"));
            tvAddress.setText(data.getStringExtra("address"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Connects the @BindView fields and @OnClick methods to the inflated layout.
        ButterKnife.bind(this);

    }

    private LocalBroadcastManager broadcastManager;

    private BroadcastReceiver mBroadcastReceiver;

    /**
     * Layout used for this screen.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_order;
    }

    /**
     * Skips unregistering when the receiver was never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销广播监听器
        if (mBroadcastReceiver != null) {
            broadcastManager.unregisterReceiver(mBroadcastReceiver);
        }
    }
}
