/*
 * Loads one good from the server by id and lets a logged-in user add it to the cart or buy it.
 * initData reads the user id and the good id, installs a Glide-backed banner adapter and starts
 * the detail request. The response fills the text views and the banner list, sets the fields img,
 * title, detail and price, and passes the large image to initIv. onViewClicked copies those fields
 * into the bundle for OrderActivity, so they stay null until a detail response with result "200"
 * has been parsed. Add-to-cart posts through initAddCar and shows the server's message as a toast.
 */
package com.beltetix.jinglekang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.content.Url;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One good: banner, title, price, detail and its large image. Add-to-cart and buy need a login;
 * buy opens OrderActivity for this single good.
 */
public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.banner_home)
    BGABanner mContentBanner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * A zoomable large-image view. initIv gives it a downloaded file path rather than a bitmap, so
     * a large detail picture can be shown without decoding it whole.
     */
    @BindView(R.id.iv)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Good id taken from the launching intent. It is sent with both the detail and the add-to-cart
     * requests and is forwarded to OrderActivity.
     */
    private String goodsId;
    /**
     * Logged-in user's id, read from the "userinfo" preferences; only initAddCar sends it.
     */
    private String id;
    /**
     * Raw values from the detail response, null until that response succeeds. price keeps the
     * server's string, while the screen shows a reformatted copy.
     */
    private String img, title, detail, price;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        id = new SPHelper(this, "userinfo").getString("id");
        // The launching intent must carry a Bundle extra named "bundle". If it is absent,
        // getBundleExtra returns null and the getString call throws a NullPointerException. The
        // key inside the bundle is "goodid", not "goodsId".
        goodsId = getIntent().getBundleExtra("bundle").getString("goodid");
        // The adapter has to be set before the response callback calls setData. The banner then
        // calls fillBannerItem with each URL string from that list and loads it into the item's
        // ImageView.
        mContentBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Glide.with(GoodsDetailActivity.this)
                        .load(model)
                        .into(itemView);
            }
        });
        initInfo();
    }

    private void initInfo() {
        // tag(this) marks the request with the activity so OkGo can cancel it by that tag. The
        // callback runs later and writes into the views.
        OkGo.<String>post(Url.URL + "goodsface/getGoodsDetail.do")
                .params("goodsId", goodsId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getGoodsDetail", response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // Only a "200" result fills the screen; any other result leaves it
                            // blank and shows no message.
                            if (object.getString("result").equals("200")) {
                                // Each getString here throws JSONException if its key is missing,
                                // and the catch then skips the remaining steps. Fields assigned
                                // before the failure keep their new values, while the views stay
                                // unfilled.
                                JSONObject data = object.getJSONObject("data");
                                img = data.getString("img");
                                title = data.getString("title");
                                detail = data.getString("detail");
                                price = data.getString("price");
                                // An empty "imgs" array gives the banner an empty list.
                                JSONArray array = data.getJSONArray("imgs");
                                List<String> imgs = new ArrayList<>();
                                for (int i = 0; i < array.length(); i++) {
                                    imgs.add(array.getString(i));
                                }
                                mContentBanner.setData(imgs, null);
                                tvTitle.setText(title);
                                tvDetail.setText(detail);
                                // The shown price comes from getDouble, not from the stored
                                // string: 12.5 becomes "￥12.50" and 3 becomes "￥3.00". The format
                                // uses the device's default locale.
                                tvPrice.setText("￥" + String.format("%.2f", data.getDouble("price")));
                                initIv(img);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A network failure is ignored: the screen stays empty and the user sees
                    // nothing.
                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /**
     * Glide downloads the URL to a cache file instead of decoding it. onResourceReady receives
     * that file, and the scale view reads it by path and decodes it in tiles.
     */
    private void initIv(String url) {
        Glide.with(this).load(url).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                imageView.setImage(ImageSource.uri(resource.getAbsolutePath()));
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_add_car, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_car:
                // islogin is inherited from BaseActivity. Without a login, both the cart and the
                // buy actions stop here with a toast.
                if (!islogin) {
                    Toast.makeText(GoodsDetailActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                initAddCar();
                break;
            case R.id.tv_buy:
                if (!islogin) {
                    Toast.makeText(GoodsDetailActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Buy passes the single good as string extras with type "2". If it is tapped
                // before the detail response arrives, the image, title, detail and price in the
                // bundle are null.
                Intent intent = new Intent(this, OrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("ivImage", img);
                bundle.putString("tvTitle", title);
                bundle.putString("tv_content", detail);
                bundle.putString("tvPrice", price);
                bundle.putString("goodsId", goodsId);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Adds exactly one unit per tap; each tap sends its own request.
     */
    private void initAddCar() {
        OkGo.<String>post(Url.URL + "goodsface/addShoppingCart.do")
                .params("userId", id)
                .params("goodsId", goodsId)
                .params("goodsNum", 1)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("addShoppingCart", response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // The server's "message" is shown whatever the result code, so both
                            // success and refusal are reported by that text. A body that cannot be
                            // parsed shows nothing.
                            Toast.makeText(GoodsDetailActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request gives the user no feedback.
                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }
}
