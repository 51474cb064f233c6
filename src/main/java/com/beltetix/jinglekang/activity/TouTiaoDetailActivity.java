/*
 * Shows one health article, looked up by an id passed in through the launching intent. The server
 * reply fills the title and body text and gives an image URL. That image is shown in a zoomable
 * large-image view, scaled so its width fits the screen. Two independent image loads share
 * `imageScale` and `imageFile`, and whichever finishes second displays the image.
 */
package com.beltetix.jinglekang.activity;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.bean.HealthyDetailBean;
import com.beltetix.jinglekang.content.Url;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class TouTiaoDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    @BindView(R.id.answer)
    TextView answer;
    @BindView(R.id.iv)
    SubsamplingScaleImageView imageView;
    /**
     * Article id from the intent, sent to the server as `id`.
     */
    private String id;
    /**
     * Screen width divided by the bitmap width. It stays 0 until the bitmap load finishes, and
     * `initIv` uses 0 to mean "not ready yet".
     */
    private float imageScale;
    /**
     * Local file from the image download. It stays null until that load finishes.
     */
    private File imageFile;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tou_tiao_detail;
    }

    @Override
    protected void initData() {
        super.initData();

        // Expects the launching intent to carry a bundle under "bundle" holding the article's
        // "id".
        id = getIntent().getBundleExtra("bundle").getString("id");
        initinfo(id);

    }

    private void initinfo(String id) {
        OkGo.<String>post(Url.URL + "healthyIface/getHealthyDetail.do")
                .params("id", id)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getHealthyDetail", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String result = jsonObject.getString("result");
                            // Only result "200" fills the screen; any other result, and any
                            // network error, leaves the views as the layout set them.
                            if (result.equals("200")) {
                                Gson gson = new Gson();
                                HealthyDetailBean healthyDetailBean = gson.fromJson(response.body(), HealthyDetailBean.class);
                                initIv(healthyDetailBean.getData().getImgeurl());
                                tvAsk.setText(healthyDetailBean.getData().getTitle());
                                answer.setText(healthyDetailBean.getData().getDetail());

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
     * Runs two separate loads of the same URL. The first decodes a bitmap only to compute the
     * scale; the second downloads the file for the large-image view, which is shown once both
     * have finished, in either order. The custom minimum scale type
     * lets the scale given in ImageViewState apply.
     */
    private void initIv(String imgeurl) {

        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);

        Glide.with(this).asBitmap().load(imgeurl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                //这里可以获取到图片对象
                int bitmapWidth = resource.getWidth();

                // Uses the default display's full pixel width, not the width of the image view
                // itself.
                WindowManager wm = getWindowManager();
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                int scrwidth = outMetrics.widthPixels;

                // For example, a 1080-pixel-wide screen and a 540-pixel-wide bitmap give a scale
                // of 2.0, while a 2160-pixel-wide bitmap gives 0.5.
                imageScale = (float) scrwidth / bitmapWidth;
                if (imageFile != null) {
                    // Displayed from here only if the download already finished; otherwise the
                    // download callback shows it with this scale.
                    imageView.setImage(ImageSource.uri(Uri.fromFile(imageFile)), new ImageViewState(imageScale, new PointF(0, 0), 0));
                }
            }
        });
        Glide.with(this).load(imgeurl).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                //这里可以获取到 File 对象
                imageFile = resource;
                // A scale of 0 means the bitmap load has not finished yet; that callback will then
                // show the file stored just above.
                if (imageScale != 0) {
                    imageView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(imageScale, new PointF(0, 0), 0));
                }
            }
        });

    }

    /**
     * The back arrow only closes the screen and sends no result.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
