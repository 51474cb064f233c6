/*
 * Sets up a vertical list with an empty CollectionRecordsAdapter, then posts the stored user id to
 * userInfo/collectionRecords. When the body's result is "200", the whole body is parsed with Gson
 * and its data refreshes the adapter. Any other result or unparseable JSON leaves the list as it
 * was.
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
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.adapter.CollectionRecordsAdapter;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.bean.CollectionRecordsBean;
import com.beltetix.jinglekang.content.Url;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the user's device data collections.
 */
public class CollectionRecordsActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rc)
    RecyclerView rc;
    /**
     * Created in initData and kept in a field so the asynchronous callback can refresh it.
     */
    private CollectionRecordsAdapter collectionRecordsAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_collection_records;
    }

    @Override
    protected void initData() {
        super.initData();
        // Read from the "userinfo" preferences and sent as userId.
        String id = new SPHelper(this, "userinfo").getString("id");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(manager);
        // The adapter is attached before the request is sent, so the list is empty until the
        // response arrives.
        collectionRecordsAdapter = new CollectionRecordsAdapter(this);
        rc.setAdapter(collectionRecordsAdapter);
        OkGo.<String>post(Url.URL + "userInfo/collectionRecords")
                .params("userId", id)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("collectionRecords", response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // JSONObject checks the result first, so Gson only maps bodies whose
                            // result is "200". A body without "result" throws JSONException, which
                            // is printed.
                            if (object.getString("result").equals("200")) {
                                // The body is parsed a second time, now into
                                // CollectionRecordsBean, whose getData supplies the rows.
                                CollectionRecordsBean collectionRecordsBean = new Gson().fromJson(response.body(), CollectionRecordsBean.class);
                                collectionRecordsAdapter.refresh(collectionRecordsBean.getData());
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

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
