/*
 * Shows one healthy-development entry for the category passed in by the launching screen. initData
 * reads that category and calls initInfo, which posts it to the server. On a "200" result, the
 * first entry in the returned list supplies the banner images for initLunBo and the text for the
 * answer view. Any other result, or an empty list, leaves the screen unfilled.
 */
package com.beltetix.jinglekang.activity;

import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.bean.HealthyListInfoBean;
import com.beltetix.jinglekang.content.Url;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthyDevelopActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner_home)
    BGABanner mContentBanner;
    @BindView(R.id.answer)
    TextView answer;
    private String healthyType;

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a Bundle under "bundle"; without it getBundleExtra
        // returns null and this line throws.
        healthyType = getIntent().getBundleExtra("bundle").getString("healthyType");
        initInfo();
    }

    private void initInfo() {
        // The request is tagged with this activity so OkGo can group it with the activity's other
        // requests.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Url.URL + "userDiary/selectHealthyListInfo.do")
                .params("healthyType", healthyType)
                .tag(this);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("selectHealthyListInfo", response.body());
                try {
                    JSONObject object = new JSONObject(response.body());
                    String result = object.getString("result");
                    // The result code arrives as a string, so a numeric 200 and a string "200"
                    // both pass through getString and match here.
                    if (result.equals("200")) {
                        Gson gson = new Gson();
                        HealthyListInfoBean healthyListInfoBean = gson.fromJson(response.body(), HealthyListInfoBean.class);
                        // Only element 0 is used; later entries in data are ignored.
                        if (healthyListInfoBean.getData().size() > 0) {
                            initLunBo(healthyListInfoBean.getData().get(0).getImgesArrys());
                            answer.setText(healthyListInfoBean.getData().get(0).getHealthyDetail());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The list is raw and goes straight to BGABanner, so its elements must be image addresses that
     * Glide can load as String models.
     */
    private void initLunBo(List list) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The cast requires the banner's parent in activity_healthy_develop to be a LinearLayout,
        // or it throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentBanner.getLayoutParams();
        // Setting the height to the screen width makes the banner square, e.g. 1080 px wide gives
        // 1080 px high.
        params.height = dm.widthPixels;
        mContentBanner.setLayoutParams(params);
        // Page-change duration of 2000 ms.
        mContentBanner.setPageChangeDuration(2000);
        mContentBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Glide.with(HealthyDevelopActivity.this)
                        .load(model)
                        .into(itemView);
            }
        });
        // Three fixed tip strings go in whatever the image count.
        mContentBanner.setData(list, Arrays.asList("提示文字1", "提示文字2", "提示文字3"));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_healthy_develop;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
