/*
 * Searches health articles by keyword and opens the one the user taps. initData sets up the
 * RecyclerView with a HomeAdapter whose click handler looks up the tapped row in list and starts
 * TouTiaoDetailActivity with that article's id. Tapping tv_search sends the trimmed text to
 * healthyIface/healthyList.do, and a "200" reply replaces list's contents and refreshes the
 * adapter. Other replies, parse errors and failed requests leave the earlier results on screen.
 */
package com.beltetix.jinglekang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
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

/**
 * Searches the health articles by keyword (first 20 matches); a row opens the article.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rc)
    RecyclerView rc;
    private HomeAdapter homeAdapter;
    /**
     * The click handler reads ids from this list by position, so it has to match what the adapter
     * shows. Each search clears and refills it and then passes it to refresh.
     */
    private ArrayList<HealthyListBean.DataBean> list = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        super.initData();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(manager);
        homeAdapter = new HomeAdapter(this);
        homeAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The id travels inside a Bundle under "bundle", so the detail screen must read it
                // from there.
                Intent intent = new Intent(SearchActivity.this, TouTiaoDetailActivity.class);
                Bundle bundle = new Bundle();
                // position indexes list, so this relies on the adapter having been refreshed with
                // this same list.
                bundle.putString("id", list.get(position).getId());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
        rc.setAdapter(homeAdapter);
    }

    @OnClick({R.id.tv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                // Surrounding spaces are trimmed. An empty box still sends a request, with an
                // empty keyword.
                initSearch(etSearch.getText().toString().trim());
                break;
        }
    }

    private void initSearch(String keyword) {
        // pageNo is fixed at 1 and pageSize at 20, so no later page is ever requested from here.
        // The request is tagged with this activity for cancellation by tag.
        OkGo.<String>post(Url.URL + "healthyIface/healthyList.do")
                .params("pageNo", 1)
                .params("pageSize", 20)
                .params("keyword", keyword)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("healthyList", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getString("result").equals("200")) {
                                HealthyListBean healthyListBean = new Gson().fromJson(response.body(), HealthyListBean.class);
                                // Clearing before addAll makes a new search replace the old
                                // results. For example, 20 rows followed by a search with 5
                                // matches leaves 5 rows.
                                list.clear();
                                list.addAll(healthyListBean.getData());
                                homeAdapter.refresh(list);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed search is ignored, so the previous results stay visible.
                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }
}
