/*
 * Lists shop goods page by page from the server for one of two categories, with pull-to-refresh,
 * load-more and a category switch. Every path calls initInfo, which posts goodstype and page. On
 * success, it clears the shared list for page 1, appends the page if it lies within the total, and
 * pushes the list to the adapter. The same list backs item clicks, which open the goods detail
 * screen, and each callback ends both the loading dialog and the SpringView animation.
 */
package com.beltetix.jinglekang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.activity.GoodsDetailActivity;
import com.beltetix.jinglekang.activity.ShopCarActivity;
import com.beltetix.jinglekang.adapter.ShopAdapter;
import com.beltetix.jinglekang.base.BaseLazyFragment;
import com.beltetix.jinglekang.bean.GoodsListBean;
import com.beltetix.jinglekang.content.Url;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城
 */

public class Fragment_3 extends BaseLazyFragment {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_car)
    ImageView tvCar;
    @BindView(R.id.rc)
    RecyclerView rc;
    private ShopAdapter shopAdapter;
    /**
     * Category code sent as goodstype: "2" at start and for the first tab, "1" for the second.
     */
    private String goodstype;
    /**
     * 1-based page number sent as pageNo. It is reset to 1 on refresh and on tab change,
     * incremented on load-more and stepped back when that request fails.
     */
    private int page = 1;
    /**
     * Single list shared with the adapter through refresh; item click positions index into it.
     */
    private ArrayList<GoodsListBean.DataBean> list = new ArrayList<>();
    @BindView(R.id.sp)
    SpringView springView;

    @Override
    protected void initData() {
        super.initData();
        LinearLayoutManager vertical = new LinearLayoutManager(getActivity());
        vertical.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(vertical);
        shopAdapter = new ShopAdapter(getContext());
        shopAdapter.setOnItemClickListener(onItemClickListener);
        rc.setAdapter(shopAdapter);
        goodstype = "2";
        springView.setHeader(new DefaultHeader(mActivity));
        springView.setFooter(new DefaultFooter(mActivity));
        // A refresh restarts at page 1 so that the response clears the list; load-more asks for
        // the next page and appends it.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initInfo();
            }

            @Override
            public void onLoadmore() {
                page = page + 1;
                initInfo();
            }
        });
        initInfo();

    }

    private void initInfo() {
        Log.e("getGoodsList111", page + "");
        // Each request asks for 20 goods of the current category, and the callback reads page as
        // it stands when the response arrives.
        OkGo.<String>post(Url.URL + "goodsface/getGoodsList.do")
                .params("goodstype", goodstype)
                .params("pageNo", page)
                .params("pageSize", 20)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getGoodsList222", response.body());
                        try {
                            JSONObject obj = new JSONObject(response.body());
                            String result = obj.getString("result");
                            if (result.equals("200")) {
                                GoodsListBean object = new Gson().fromJson(response.body(), GoodsListBean.class);
                                // Clearing happens only on a 200 response, so a refresh that fails
                                // leaves the old items visible.
                                if (page == 1) {
                                    list.clear();
                                    Log.e("getGoodsList333", "页数1：" + page + "//数量1：" + list.size());
                                }
                                // For a page past the end, a total of 0 means the category is
                                // empty and the list is cleared; otherwise a "no more" toast is
                                // shown. For example, with a total of 3 and page 4 the toast
                                // appears, and page is not stepped back, so the next load-more
                                // asks for page 5.
                                if (page <= object.getTotalPageNum()) {
                                    list.addAll(object.getData());//集合
                                    shopAdapter.refresh(list);
                                    Log.e("getGoodsList444", "页数2：" + page + "//数量2：" + list.size());
                                } else {
                                    if (object.getTotalPageNum() == 0) {
                                        list.clear();
                                        shopAdapter.refresh(list);
                                    } else {
                                        Toast.makeText(mActivity, "没有更多了", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                            // Reached for every result code, so the loading dialog and pull
                            // animation end even when the server does not report 200.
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
                        Toast.makeText(mActivity, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                        dismiss();
                        springView.onFinishFreshAndLoad();
                        // Undoes the load-more increment on failure so that the same page is
                        // requested next time; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }
                });

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(false).init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_3_layout;
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                goodstype = "2";
                page = 1;
                // Switching tabs resets to page 1 and shows the loading dialog, which every
                // callback path dismisses.
                showLoad("");
                initInfo();
                tv1.setTextColor(getResources().getColor(R.color.mybule));
                tv2.setTextColor(getResources().getColor(R.color.background_word));
                break;
            case R.id.tv_2:
                goodstype = "1";
                page = 1;
                showLoad("");
                initInfo();
                tv2.setTextColor(getResources().getColor(R.color.mybule));
                tv1.setTextColor(getResources().getColor(R.color.background_word));
                break;
            case R.id.tv_car:
                // Opening the cart requires a logged-in user, taken from the inherited islogin
                // flag.
                if (!islogin) {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(mActivity, ShopCarActivity.class));
                break;
        }
    }

    private ShopAdapter.OnItemClickListener onItemClickListener = new ShopAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Passes the goods id under "goodid", inside a bundle stored as the "bundle" extra;
            // position indexes the shared list.
            Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("goodid", list.get(position).getId());
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    };
}
