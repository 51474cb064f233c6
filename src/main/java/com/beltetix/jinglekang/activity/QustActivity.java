/*
 * Shows a vertical list of question titles loaded once from healthyIface/everybodyanswersList.do.
 * initData attaches a BuleListAdapter to the titles list before the request, so the list starts
 * out empty. On a "200" result the body is parsed with Gson into AnswersListBean, each entry's
 * title is copied into titles, and the adapter is refreshed. Other results, parse errors and
 * failed requests leave the list empty.
 */
package com.beltetix.jinglekang.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.adapter.BuleListAdapter;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.bean.AnswersListBean;
import com.beltetix.jinglekang.content.Url;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the titles of the questions everybody asks.
 */
public class QustActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rc)
    RecyclerView rc;
    private BuleListAdapter buleListAdapter;
    /**
     * The same list object is given to the adapter at construction and later cleared, refilled and
     * passed to refresh.
     */
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_qust;
    }

    @Override
    protected void initData() {
        super.initData();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(manager);
        buleListAdapter = new BuleListAdapter(this, titles);
        rc.setAdapter(buleListAdapter);
        OkGo.<String>post(Url.URL + "healthyIface/everybodyanswersList.do")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("everybodyanswersList", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getString("result").equals("200")) {
                                // org.json checks result first, and Gson then maps the same body
                                // into beans.
                                AnswersListBean answersListBean = new Gson().fromJson(response.body(), AnswersListBean.class);
                                // Clearing before adding means a repeated reply replaces the
                                // titles instead of duplicating them.
                                titles.clear();
                                for (int i = 0; i < answersListBean.getData().size(); i++) {
                                    titles.add(answersListBean.getData().get(i).getTitle());
                                }
                                buleListAdapter.refresh(titles);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request is ignored and the list stays as it was.
                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
