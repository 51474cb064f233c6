/*
 * On data load it posts the user id stored under userinfo to the getUserDetail endpoint. A reply
 * whose result field equals "200" is mapped by Gson to UserDetailBean, and its viplevel is written
 * into tvLevel. Any other reply, a parse error or a failed request leaves the label unchanged. The
 * back text just finishes the screen.
 */
package com.beltetix.jinglekang.activity;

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
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.bean.UserDetailBean;
import com.beltetix.jinglekang.content.Url;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the user's VIP level from the user detail.
 */
public class VipActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_level)
    TextView tvLevel;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initData() {
        super.initData();
        // Read from the userinfo store, the same key that SetActivity's logout clears.
        String id = new SPHelper(this, "userinfo").getString("id");
        OkGo.<String>post(Url.URL + "userInfo/getUserDetail.do")
                .params("userId", id)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getUserDetail", response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // The result is compared as a string. getString throws JSONException
                            // when the field is absent, and the catch below only prints it.
                            if (object.getString("result").equals("200")) {
                                // The body is parsed a second time, now into the bean.
                                UserDetailBean userDetailBean = new Gson().fromJson(response.body(), UserDetailBean.class);
                                // For example, a viplevel of 2 shows VIP等级：2.
                                tvLevel.setText("VIP等级：" + userDetailBean.getData().getViplevel());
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
