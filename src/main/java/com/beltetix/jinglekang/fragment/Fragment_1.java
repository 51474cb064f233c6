/*
 * Runs a home screen fragment. It reads the stored user id, sets up a paged article list inside a
 * pull-to-refresh container, and sends three independent POST requests: one for the list, one for
 * the banner slides and one for the scrolling question titles. Each response is parsed as JSON and
 * checked for a result of "200" before Gson maps it into a bean that feeds one view. The refresh,
 * load-more and response paths share the page counter and the accumulated list field, and banner
 * clicks depend on the slideshow bean kept by its request. ButterKnife-bound click handlers
 * require the login flag for some entries, and otherwise open other activities, start a QR scan,
 * sign the user in or open a customer service chat.
 */
package com.beltetix.jinglekang.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.activity.BlueGetDataActivity;
import com.beltetix.jinglekang.activity.GetIntegralActivity;
import com.beltetix.jinglekang.activity.HealthActivity;
import com.beltetix.jinglekang.activity.HealthCultivationActivity;
import com.beltetix.jinglekang.activity.HealthTestActivity;
import com.beltetix.jinglekang.activity.QustActivity;
import com.beltetix.jinglekang.activity.ScannerActivity;
import com.beltetix.jinglekang.activity.SearchActivity;
import com.beltetix.jinglekang.activity.TouTiaoDetailActivity;
import com.beltetix.jinglekang.activity.VipActivity;
import com.beltetix.jinglekang.adapter.HomeAdapter;
import com.beltetix.jinglekang.base.BaseLazyFragment;
import com.beltetix.jinglekang.bean.AnswersListBean;
import com.beltetix.jinglekang.bean.HealthyListBean;
import com.beltetix.jinglekang.bean.SlideshowconfigBean;
import com.beltetix.jinglekang.content.Url;
import com.beltetix.jinglekang.view.VerticalTextview;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mActivity, mImmersionBar and islogin are not declared here and are inherited from the lazy base
 * fragment; the layout that the bound views below come from is named by setLayoutId.
 */
public class Fragment_1 extends BaseLazyFragment {
    @BindView(R.id.banner_home)
    BGABanner mContentBanner;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.sv)
    SpringView springView;
    @BindView(R.id.vt)
    VerticalTextview vt;
    @BindView(R.id.tv_health_data)
    TextView tvHealthData;
    @BindView(R.id.tv_11)
    TextView tv11;
    @BindView(R.id.tv_singe)
    TextView tvSinge;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_ask)
    LinearLayout llAsk;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    /**
     * Sent as pageNo. It starts at 1, is reset to 1 on refresh, is advanced on load-more and is
     * stepped back by one after a failed load, but only while it is above 1.
     */
    private int page = 1;
    /**
     * Holds every loaded page in order. The adapter is refreshed with this same list, and item
     * clicks index into it by adapter position.
     */
    private ArrayList<HealthyListBean.DataBean> list = new ArrayList<>();
    private HomeAdapter homeAdapter;
    /**
     * The user id is read once from the userinfo preferences in initData and is the only parameter
     * of the sign-in request.
     */
    private String id;
    /**
     * initAnswersList appends titles to this list and nothing here clears it.
     */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Kept from the slideshow response so a banner click can look up the headline id of the tapped
     * slot.
     */
    private SlideshowconfigBean slideshowconfigBean;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(false).init();
    }
    @Override
    protected void initData() {
        super.initData();
        // The id is read once here, so it does not follow a login that happens later while this
        // fragment instance lives.
        id = new SPHelper(getContext(), "userinfo").getString("id");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(layoutManager);
        homeAdapter = new HomeAdapter(getContext());
        homeAdapter.setOnItemClickListener(onItemClickListener);
        // Fixed size tells the RecyclerView that adapter changes do not change its own dimensions,
        // so an update does not resize the view itself.
        rc.setHasFixedSize(true);
        rc.setNestedScrollingEnabled(false);
        rc.setAdapter(homeAdapter);
//       界面刷新和加载
        springView.setHeader(new DefaultHeader(mActivity));
        springView.setFooter(new DefaultFooter(mActivity));

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, and the response handler clears the list before
                // adding the first page.
                page = 1;
                initHealthyList();
            }

            @Override
            public void onLoadmore() {
                // The page number moves forward before the request is sent. The response for that
                // page is appended in initHealthyList.
                page++;
                initHealthyList();
            }
        });


        // The three requests run independently and may finish in any order; each fills only its
        // own view.
        initHealthyList();
        initSlideshowconfig();
        initAnswersList();
    }

    @OnClick({R.id.tv_health_data, R.id.tv_11})
    public void onViewClicked3(View view) {
        switch (view.getId()) {
            case R.id.tv_health_data:
                // Without the login flag, only a toast is shown and the data screen is not opened.
                if (!islogin) {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(mActivity, BlueGetDataActivity.class));
                break;
            case R.id.tv_11:
                //初始化健康中心
                startActivity(new Intent(mActivity, HealthActivity.class));
                break;
        }
    }

    @OnClick({R.id.tv_singe, R.id.tv_saomiao, R.id.tv_search})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.tv_singe:
//                初始化签到
                if (!islogin) {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                initSinge();
                break;
            case R.id.tv_saomiao:
                //初始化扫描
                initXiangJi();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(mActivity, SearchActivity.class);
                Bundle bundle = new Bundle();
                // The type value travels inside a nested Bundle stored under the extra key
                // "bundle", not as a direct extra.
                bundle.putString("type", "1");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Starts a QR scan hosted by ScannerActivity. On Android 6.0 and later, the scan starts only
     * if camera permission is already granted; otherwise the method either shows a toast or
     * requests the permission, and does not scan in that call.
     */
    private void initXiangJi() {
        int CAMERA_REQUEST_CODE = 2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //先判断是否有权限。
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // When the system reports that a rationale should be shown, only a toast appears
                // and no permission request is made, so the user has to enable the camera some
                // other way.
                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {
                    Toast.makeText(mActivity, "请打开相机权限", Toast.LENGTH_SHORT).show();
                } else {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
                }
            } else {
                //有权限直接启动扫描二维码
                IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
                intentIntegrator.setOrientationLocked(false)
                        .setCaptureActivity(ScannerActivity.class)
                        .initiateScan(); // 初始化扫描
            }
        } else {
            //直接启动扫描二维码
            IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
            intentIntegrator.setOrientationLocked(false)
                    .setCaptureActivity(ScannerActivity.class)
                    .initiateScan(); // 初始化扫描
        }


    }

    /**
     * Posts the stored user id to the sign-in endpoint. A "200" result opens the success popup;
     * any other result shows the server's message as a toast.
     */
    private void initSinge() {
        PostRequest<String> request = OkGo.<String>post(Url.URL + "userInfo/userSignIn.do")
                .params("userId", id);
        request.tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("response", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getString coerces a numeric 200 to "200", so both forms pass. A body
                            // without a result key throws and only the stack trace is printed.
                            if (jsonObject.getString("result").equals("200")) {
                                showPop();
                            } else {
                                Toast.makeText(mActivity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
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
     * Shows the sign-in confirmation centred over ll and dims the rest of the window until the
     * popup closes.
     */
    private void showPop() {
        PopupWindow pop = new PopupWindow(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_sign_layout, null);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        pop.setContentView(view);
        pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height is a quarter of the ll container: for example, an ll of 1200 px gives a popup
        // 300 px tall. ll must already be laid out, or the height is 0.
        pop.setHeight((int) (ll.getHeight() * 0.25f));
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        // The transparent background drawable, together with focusable and outside-touchable, lets
        // a tap outside the popup dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        pop.showAtLocation(ll, Gravity.CENTER, 0, 0);
        // The window is dimmed to 0.3 while the popup shows. The dismiss listener restores 1
        // however the popup closes, whether by the OK button or by an outside tap.
        setBackgroundAlpha(mActivity, 0.3f);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(mActivity, 1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, not just this fragment's views, and writes
     * the modified attributes back so the change takes effect.
     */
    public void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        // Only exactly 1 clears FLAG_DIM_BEHIND. Any other value, such as 0.3, keeps the flag set
        // together with the lowered alpha.
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    /**
     * Fetches the banner slides, keeps the parsed bean for click lookup, and passes the image URLs
     * to initLunBo. A non-"200" result leaves the banner unconfigured.
     */
    private void initSlideshowconfig() {
        PostRequest<String> request = OkGo.<String>post(Url.URL + "slideshowconfigIface/getSlideshowconfig.do");
        request.tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getSlideshowconfig", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getString("result").equals("200")) {
                                List<String> imgs = new ArrayList<>();
                                Gson gson = new Gson();
                                slideshowconfigBean = gson.fromJson(response.body(), SlideshowconfigBean.class);
                                // The URLs are collected in data order. An empty data list still
                                // reaches initLunBo as an empty image list.
                                for (int i = 0; i < slideshowconfigBean.getData().size(); i++) {
                                    imgs.add(slideshowconfigBean.getData().get(i).getImg());
                                }

                                initLunBo(imgs);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Fetches question titles for the vertical text scroller, appends them to titles, then
     * configures the scroller and starts its auto scroll.
     */
    private void initAnswersList() {
        PostRequest<String> request = OkGo.<String>post(Url.URL + "healthyIface/everybodyanswersList.do");
        request.tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("response", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getString("result").equals("200")) {
                                Gson gson = new Gson();
                                AnswersListBean answersListBean = gson.fromJson(response.body(), AnswersListBean.class);
                                for (int i = 0; i < answersListBean.getData().size(); i++) {
                                    titles.add(answersListBean.getData().get(i).getTitle());
                                }
                                vt.setTextList(titles);
                                vt.setText(15, 10, Color.BLACK);
                                vt.setTextStillTime(5000);
                                vt.setAnimTime(1000);
                                vt.startAutoScroll();
                                // Every title opens the same question screen; the clicked index i
                                // is not used.
                                vt.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int i) {
                                        startActivity(new Intent(mActivity, QustActivity.class));
                                    }
                                });
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_1_layout;
    }

    /**
     * Both lifecycle overrides only delegate to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Requests page number page with 20 items per page. The callback reads the page field when the
     * response arrives, and uses it both to decide whether to clear and to compare with the
     * server's total page count.
     */
    private void initHealthyList() {
        PostRequest<String> request = OkGo.<String>post(Url.URL + "healthyIface/healthyList.do")
                .params("pageNo", page)
                .params("pageSize", 20);
        request.tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("response", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getString("result").equals("200")) {
                                Gson gson = new Gson();
                                HealthyListBean healthyListBean = gson.fromJson(response.body(), HealthyListBean.class);
                                // On page 1 the old items are dropped first, so a refresh replaces
                                // the list instead of appending to it.
                                if (page == 1) {
                                    list.clear();
                                    homeAdapter.refresh(list);
                                }
                                // Example: with a total of 3 pages, pages 1 to 3 append their
                                // data, while a load-more that sends page 4 adds nothing and shows
                                // the no-more toast.
                                if (page <= healthyListBean.getTotalPageNum()) {
                                    list.addAll(healthyListBean.getData());
                                    homeAdapter.refresh(list);
                                } else {
                                    // A total of 0 means there are no items at all. In that case
                                    // no toast is shown, and on page 1 the list simply stays empty
                                    // after the clear above.
                                    if (healthyListBean.getTotalPageNum() != 0) {
                                        Toast.makeText(mActivity, "没有更多了", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                // The header and footer are released here on "200"; any other
                                // result, a body that fails to parse or a failed request releases
                                // them below, and a page that did not load is asked for again.
                                springView.onFinishFreshAndLoad();
                            } else {
                                // The message key is read only for non-"200" results; if it is
                                // missing, the JSONException branch below releases the header and
                                // footer.
                                Toast.makeText(mActivity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                springView.onFinishFreshAndLoad();
                                // Example: a failed load-more that sent page 3 sets page back to
                                // 2, so the next load-more sends 3 again.
                                if (page > 1) {
                                    page--;
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            springView.onFinishFreshAndLoad();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Toast.makeText(mActivity, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                        springView.onFinishFreshAndLoad();
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Sizes the banner, binds image loading, and sets click handling for the given list of image
     * URLs.
     */
    private void initLunBo(List list) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentBanner.getLayoutParams();
        // The height is one third of the screen width: for example, a 1080 px wide screen gives a
        // 360 px banner. The cast requires the banner's parent to be a LinearLayout.
        params.height = dm.widthPixels / 3;
        mContentBanner.setLayoutParams(params);
        mContentBanner.setPageChangeDuration(2000);
        mContentBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Glide.with(getActivity())
                        .load(model)
                        .into(itemView);
            }
        });
        // The same three fixed tip strings are passed however many images arrive.
        mContentBanner.setData(list, Arrays.asList("提示文字1", "提示文字2", "提示文字3"));
        mContentBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                Intent intent = new Intent(mActivity, TouTiaoDetailActivity.class);
                Bundle bundle = new Bundle();
                // The position is an index into the same data list that initSlideshowconfig copied
                // the image URLs from, in the same order, so banner slot n opens headline n.
                bundle.putString("id", slideshowconfigBean.getData().get(position).getFitnessheadlineId() + "");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Shortcut handlers. tv_1 and tv_invitation require the login flag; the other entries open
     * their screens without checking it.
     */
    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.ll_top, R.id.ll_ask, R.id.tv_4, R.id.tv_invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                if (!islogin) {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Opens a customer service chat through the RongIM singleton, using a service info
                // object that carries only a nickname.
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("融云").build();
                RongIM.getInstance().startCustomerServiceChat(getActivity(), "YOUR_CUSTOMER_SERVICE_ID", "在线客服", csInfo);
                break;
            case R.id.tv_2:
                startActivity(new Intent(mActivity, HealthTestActivity.class));
                break;
            case R.id.tv_4:
                //初始化健康养成
                startActivity(new Intent(mActivity, HealthCultivationActivity.class));
                break;
            case R.id.tv_3:
                //初始化VIP
                startActivity(new Intent(mActivity, VipActivity.class));
                break;
            case R.id.ll_ask:
                startActivity(new Intent(mActivity, QustActivity.class));
                break;
            case R.id.ll_top:
                startActivity(new Intent(mActivity, HealthActivity.class));
                break;
            case R.id.tv_invitation:
                //初始化积分界面
                if (!islogin) {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }

                startActivity(new Intent(mActivity, GetIntegralActivity.class));
                break;
        }
    }

    /**
     * Assigned when the fragment instance is constructed, so it already exists when initData
     * passes it to the adapter.
     */
    HomeAdapter.OnItemClickListener onItemClickListener = new HomeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(mActivity, TouTiaoDetailActivity.class);
            Bundle bundle = new Bundle();
            // The position indexes list, the same list the adapter was last refreshed with. The
            // article id travels as a string inside a nested Bundle under "bundle", in the same
            // shape the banner click uses.
            bundle.putString("id", list.get(position).getId());
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    };
}
