/*
 * Shows a paged, pull-to-refresh list of health articles loaded from the server, and opens a
 * detail screen when a row is tapped. initData sets up the RecyclerView with a HomeAdapter and the
 * SpringView header and footer, then loads page 1. Refresh resets page to 1 and load-more
 * increments it; both then call initinfo, which posts pageNo and pageSize and, on success, clears
 * or appends to the shared list and pushes it to the adapter. The page counter and the list are
 * the state these callbacks share, and the click listener reads article ids from that same list.
 */
package com.beltetix.jinglekang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.adapter.HomeAdapter;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.bean.HealthyListBean;
import com.beltetix.jinglekang.content.Url;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthActivity extends BaseActivity {

    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.sp)
    SpringView springView;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    private HomeAdapter homeAdapter;
    /**
     * 1-based number of the page most recently requested; load-more raises it before the request
     * is sent.
     */
    private int page = 1;
    /**
     * Rows accumulated across all loaded pages; the click listener indexes into it by adapter
     * position.
     */
    private ArrayList<HealthyListBean.DataBean> list = new ArrayList<>();
    @Override
    protected int setLayoutId() {
        return R.layout.activity_health;
    }

    @Override
    protected void initData() {
        super.initData();

        LinearLayoutManager llm = new LinearLayoutManager(getBaseContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(llm);
        homeAdapter = new HomeAdapter(getBaseContext());
        homeAdapter.setOnItemClickListener(onItemClickListener);
        rc.setAdapter(homeAdapter);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        // Pull-down triggers onRefresh and pull-up triggers onLoadmore; each one changes page
        // first, so initinfo always reads the page it should fetch.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initinfo();
            }

            @Override
            public void onLoadmore() {
                page++;
                initinfo();
            }
        });
        // First load when the screen opens, with page still at 1.
        initinfo();
    }
    private void initinfo(){
        // Each request asks for 20 rows of the current page; tag(this) labels the request with
        // this activity in OkGo.
        OkGo.<String>post(Url.URL +"healthyIface/healthyList.do")
                .params("pageNo",page)
                .params("pageSize",20)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("response",response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // The status is compared as the string "200"; any other value leaves
                            // the list untouched, shows the server's message and asks for the
                            // same page again next time.
                            if (jsonObject.getString("result").equals("200")){
                                // The body is parsed twice: once as a JSONObject to check the
                                // status, then with Gson into the bean that carries the rows and
                                // the page total.
                                HealthyListBean healthyListBean = new Gson().fromJson(response.body(),HealthyListBean.class);
                                // A first-page response replaces everything. For example, after
                                // pages 1 and 2 have loaded 40 rows, a refresh empties the list
                                // and then appends the new page 1's rows.
                                if (page == 1){
                                    list.clear();
                                    homeAdapter.refresh(list);
                                }
                                // Rows are appended only while page is within the server's total.
                                // With a total of 3, a load-more asking for page 4 adds nothing
                                // and shows a short toast. With a total of 0 (no articles), no
                                // toast is shown.
                                if (page <= healthyListBean.getTotalPageNum()){
                                    list.addAll(healthyListBean.getData());
                                    homeAdapter.refresh(list);
                                }else {
                                    if (healthyListBean.getTotalPageNum() != 0){
                                        Toast.makeText(HealthActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                // The header or footer animation is stopped on every path
                                // (success, error status, parse failure, network error), so the
                                // spinner never stays visible.
                                if (springView != null){
                                    springView.onFinishFreshAndLoad();
                                }
                            }else {
                                Toast.makeText(HealthActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                if (springView != null){
                                    springView.onFinishFreshAndLoad();
                                }
                                if (page > 1){
                                    page--;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (springView != null){
                                springView.onFinishFreshAndLoad();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Toast.makeText(HealthActivity.this, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                        if (springView != null){
                            springView.onFinishFreshAndLoad();
                        }
                        // Rolls back a failed load-more. If page 3 fails, page returns to 2 and
                        // the next pull-up requests 3 again. A failed first page stays at 1.
                        if (page > 1){
                            page--;
                        }
                    }
                });
    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Sends the tapped article's id to the detail screen as "id" inside a Bundle stored under the
     * extra key "bundle".
     */
    HomeAdapter.OnItemClickListener onItemClickListener = new HomeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
                Intent intent = new Intent(HealthActivity.this, TouTiaoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getId());
                intent.putExtra("bundle",bundle);
                startActivity(intent);
        }
    };
}
