/*
 * Shows the signed-in user's shopping cart, fetched from the server, and lets the user select
 * rows, change quantities, delete the selected rows and go to checkout. Every row lives in `list`,
 * and each row's `aBoolean` flag is its selection state. After any change to selections or
 * quantities the adapter is refreshed and then `initPrice` recomputes the selected count and total
 * from `list`. Quantity changes and deletions go to the server first, and local state changes only
 * when the reply's `result` is "200". A local broadcast on "com.example.order" with type "123" or
 * "3" reloads the cart from the server.
 */
package com.beltetix.jinglekang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.adapter.ShopCarAdapter;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.bean.ShopCartListBean;
import com.beltetix.jinglekang.bean.ShoppingCart;
import com.beltetix.jinglekang.content.Url;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

//购物车
public class ShopCarActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_guanli)
    TextView tvGuanli;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.iv_all_choose_1)
    ImageView ivAllChoose1;
    @BindView(R.id.tv_sunprice)
    TextView tvSunprice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * `ll1` is the checkout bar with the total and pay button, and `ll2` is the manage bar with
     * the delete action; `onViewClicked` shows one and hides the other.
     */
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.iv_all_choose_2)
    ImageView ivAllChoose2;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    private ShopCarAdapter shopAdapter;
    /**
     * Records which bar the `tv_guanli` toggle last showed; false means the checkout bar `ll1`.
     */
    private Boolean isManageMode = false;
    /**
     * Cart rows in display order, so an index here is also the adapter position passed to the item
     * listeners. `initInfo` refills this same instance rather than replacing it.
     */
    private ArrayList<ShopCartListBean.DataBean> list = new ArrayList<>();
    /**
     * The selected rows, rebuilt by `initPay` on every checkout attempt and serialized for
     * `OrderActivity`.
     */
    private ArrayList<ShopCartListBean.DataBean> list2 = new ArrayList<>();
    /**
     * Scratch string rebuilt from empty before each delete or checkout. Delete joins bare ids,
     * while checkout wraps each id in brackets.
     */
    private String shoppingCartId = "";
    /**
     * Holds the last total computed by `initPrice`; `initPay` passes this value on rather than
     * recomputing it.
     */
    private double totalPrice;
    /**
     * Changes only through the two select-all buttons and after a successful delete; toggling
     * single rows leaves it as it is.
     */
    private Boolean isAllChecked = false;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver mBroadcastReceiver;
    private String id;

    /**
     * Flips one row's selection, redraws, then reprices. It works the same whether the checkout
     * bar or the manage bar is showing.
     */
    private ShopCarAdapter.OnItemPitchClickListener onItemPitchClickListener = new ShopCarAdapter.OnItemPitchClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (!list.get(position).getaBoolean()) {
                list.get(position).setaBoolean(true);
                shopAdapter.refresh(list);
            } else {
                list.get(position).setaBoolean(false);
                shopAdapter.refresh(list);
            }
            initPrice();

        }
    };

    private ShopCarAdapter.OnItemJiaClickListener onItemJiaClickListener = new ShopCarAdapter.OnItemJiaClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // No upper limit is checked locally. The incremented count is only proposed to the
            // server, and the row changes in `initNum` once the server accepts it.
            int num = list.get(position).getGoodsNum();
            num++;
            initNum(list.get(position).getId(),  num, position);
        }
    };
    private ShopCarAdapter.OnItemJianClickListener onItemJianClickListener = new ShopCarAdapter.OnItemJianClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Keeps a row's count at 1 or more; a row can only be removed through the delete
            // action.
            if (list.get(position).getGoodsNum() > 1) {
                int num = list.get(position).getGoodsNum();
                num--;
                initNum(list.get(position).getId(),  num, position);
            } else {
                Toast.makeText(ShopCarActivity.this, "不能再少了", Toast.LENGTH_SHORT).show();
            }


        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_car;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.order");
        // Types "123" and "3" both trigger the same full reload; any other type is ignored.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getStringExtra("type").equals("123")) {
                    initInfo();
                } else if (intent.getStringExtra("type").equals("3")) {
                    initInfo();

                }
            }
        };
        broadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);

        // Read once per screen creation; `initInfo` sends it as `userid` on every reload.
        id = new SPHelper(this, "userinfo").getString("id");

        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(mLayoutManager);
        shopAdapter = new ShopCarAdapter(getBaseContext());
        //标签item点击的监听事件
        shopAdapter.setOnItemPitchClickListener(onItemPitchClickListener);
        shopAdapter.setOnItemJiaClickListener(onItemJiaClickListener);
        shopAdapter.setOnItemJianClickListener(onItemJianClickListener);
        rc.setAdapter(shopAdapter);
        // The first fetch runs after the adapter is attached, so its `refresh` call has a list
        // view to draw into.
        initInfo();
    }

    /**
     * Asks the server to set a row's count. Only on result "200" are the local count and line
     * total updated and the totals recomputed. Any other result shows the server's `message`, and
     * network errors are only logged.
     */
    private void initNum(String shoppingCartId, final int goodsNum, final int position) {

        OkGo.<String>post(Url.URL + "goodsface/updateShoppingCartNum.do")
                .params("shoppingCartId", shoppingCartId)
                .params("goodsnum", goodsNum)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("response", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String result = jsonObject.getString("result");
                            if (result.equals("200")) {
                                list.get(position).setGoodsNum(goodsNum);
                                // For example, a price of 12.5 with a new count of 3 stores a line
                                // total of 37.5. `position` is the index captured when the button
                                // was tapped.
                                list.get(position).setSumPrice(goodsNum * list.get(position).getPrice());
                                shopAdapter.refresh(list);
                                initPrice();

                            } else {
                                Toast.makeText(ShopCarActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.e("response", response.body() + "");
                    }
                });
    }

    /**
     * Sums price × count over selected rows only. For example, rows at 12.5 × 2 and 3.0 × 1, both
     * selected, give a count of 2 and a total of 28.0, which displays as "￥28.00".
     */
    private void initPrice() {
        totalPrice = 0.00;
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getaBoolean()) {
                count++;
                totalPrice += list.get(i).getPrice() * list.get(i).getGoodsNum();
            }

        }
        tvPay.setText("结算" + "(" + count + ")");
        tvSunprice.setText("￥" + String.format("%.2f", totalPrice));

    }

    /**
     * Fetches the whole cart for the stored user id. On result "200" it replaces the contents of
     * `list` with the parsed rows, redraws and reprices. Other results and errors leave the
     * current list untouched.
     */
    private void initInfo() {
        OkGo.<String>post(Url.URL + "goodsface/getShoppingCartList.do")
                .params("userid", id)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("response", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String result = jsonObject.getString("result");
                            if (result.equals("200")) {
                                Gson gson = new Gson();
                                ShopCartListBean shopCartListBean = gson.fromJson(response.body(), ShopCartListBean.class);
                                // `clear` plus `addAll` keeps the instance the adapter was given,
                                // so later `refresh(list)` calls still pass the same object.
                                list.clear();
                                list.addAll(shopCartListBean.getData());
                                shopAdapter.refresh(list);
                                initPrice();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.e("response", response.body() + "");
                    }
                });


    }


    /**
     * Handles the back button and the manage toggle. The toggle swaps which bottom bar is visible
     * and flips `isManageMode` to match.
     */
    @OnClick({R.id.tv_back, R.id.tv_guanli})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_guanli:
                if (!isManageMode) {
                    ll2.setVisibility(View.VISIBLE);
                    ll1.setVisibility(View.GONE);
                    isManageMode = true;
                    Log.e("aBoolean", isManageMode + "");
                } else {
                    ll1.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.GONE);
                    isManageMode = false;
                    Log.e("aBoolean", isManageMode + "");
                }
                break;
        }
    }

    /**
     * Handles both select-all buttons, delete and pay. `iv_all_choose_1` and `iv_all_choose_2` sit
     * in different bars but share `isAllChecked`, and each updates both icons so they stay in
     * step.
     */
    @OnClick({R.id.iv_all_choose_2, R.id.tv_cancel, R.id.iv_all_choose_1, R.id.tv_pay})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.iv_all_choose_2:
                // The first tap marks every row selected, and the next tap clears every row,
                // whatever single-row changes were made in between.
                if (!isAllChecked) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setaBoolean(true);
                    }
                    Glide.with(ShopCarActivity.this).load(R.mipmap.ic_xuanzhong).into(ivAllChoose2);
                    Glide.with(ShopCarActivity.this).load(R.mipmap.ic_xuanzhong).into(ivAllChoose1);
                    shopAdapter.refresh(list);
                    isAllChecked = true;
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setaBoolean(false);
                    }
                    Glide.with(ShopCarActivity.this).load(R.mipmap.ic_weixuanzhong).into(ivAllChoose2);
                    Glide.with(ShopCarActivity.this).load(R.mipmap.ic_weixuanzhong).into(ivAllChoose1);
                    shopAdapter.refresh(list);
                    isAllChecked = false;

                }
                initPrice();
                break;
            case R.id.tv_cancel:
                // Selected ids are joined with commas; for example, selected ids "a" and "b" give
                // "a,b".
                shoppingCartId = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getaBoolean()) {
                        if (shoppingCartId.length() > 0) {
                            shoppingCartId += ",";
                        }
                        shoppingCartId += list.get(i).getId();
                    }
                }
                Log.e("shoppingCartId", shoppingCartId + "////");
                OkGo.<String>post(Url.URL + "goodsface/delShoppingCart.do")
                        .params("shoppingCartId", shoppingCartId)
                        .tag(this)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Log.e("response", response.body());
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    String result = jsonObject.getString("result");
                                    // After a successful delete, the cart is reloaded from the
                                    // server and both select-all icons and `isAllChecked` are
                                    // reset to unchecked.
                                    if (result.equals("200")) {
                                        initInfo();
                                        Glide.with(ShopCarActivity.this).load(R.mipmap.ic_weixuanzhong).into(ivAllChoose2);
                                        Glide.with(ShopCarActivity.this).load(R.mipmap.ic_weixuanzhong).into(ivAllChoose1);
                                        isAllChecked = false;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                Log.e("response", response.body() + "");
                            }
                        });
                break;
            case R.id.iv_all_choose_1:
                // Mirrors the `iv_all_choose_2` branch, so both buttons behave the same.
                if (!isAllChecked) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setaBoolean(true);
                    }
                    Glide.with(ShopCarActivity.this).load(R.mipmap.ic_xuanzhong).into(ivAllChoose1);
                    Glide.with(ShopCarActivity.this).load(R.mipmap.ic_xuanzhong).into(ivAllChoose2);
                    shopAdapter.refresh(list);
                    isAllChecked = true;
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setaBoolean(false);
                    }
                    Glide.with(ShopCarActivity.this).load(R.mipmap.ic_weixuanzhong).into(ivAllChoose1);
                    Glide.with(ShopCarActivity.this).load(R.mipmap.ic_weixuanzhong).into(ivAllChoose2);
                    shopAdapter.refresh(list);
                    isAllChecked = false;

                }
                initPrice();
                break;
            case R.id.tv_pay:
                initPay();
                break;
        }
    }

    /**
     * Collects the selected rows and opens `OrderActivity` with them. With nothing selected it
     * shows a toast and stays on this screen.
     */
    private void initPay() {

        shoppingCartId = "";
        list2.clear();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getaBoolean()) {
                if (shoppingCartId.length() > 0) {
                    shoppingCartId += ",";
                }
                // Each id is bracketed; for example, "a" and "b" give "[a],[b]".
                shoppingCartId += "[" + list.get(i).getId() + "]";
                list2.add(list.get(i));
            }
        }


        if (shoppingCartId.equals("")) {
            Toast.makeText(ShopCarActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
        } else {
            ShoppingCart cart = new ShoppingCart(list2);
            Gson gson = new Gson();
            String json = gson.toJson(cart);

            Log.e("shoppingCartId", json + "///////////////////////[" + shoppingCartId + "]");

            Intent intent = new Intent(ShopCarActivity.this, OrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            // `totalPrice` is appended as a plain double string, so a total of 28.0 is sent as
            // "28.0", not as the two-decimal display text.
            bundle.putString("allprice", totalPrice + "");
            bundle.putString("shoppingCartId", shoppingCartId);
            bundle.putString("list", json);
            intent.putExtra("bundle", bundle);
            startActivity(intent);

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is created and registered in `initData`; this check skips unregistering if
        // that never ran.
        if (mBroadcastReceiver != null) {
            broadcastManager.unregisterReceiver(mBroadcastReceiver);
        }
    }
}
