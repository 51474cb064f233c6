/*
 * Lets the user submit a new phone number. initData reads the user id from "userinfo". The save
 * click checks the phone, posts userId and phone to userInfo/updatePhone.do and shows the server's
 * message. Only a "200" result stores the phone under "phone" in the same preferences and closes
 * the screen. Save depends on initData having run, because id is set only there.
 */
package com.beltetix.jinglekang.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.content.Url;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes the account's phone number and keeps the new one in the "userinfo" preferences.
 */
public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Read once in initData and sent as userId.
     */
    private String id;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initData() {
        super.initData();
        id = new SPHelper(this, "userinfo").getString("id");
    }

    @OnClick({R.id.tv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                final String phone = etPhone.getText().toString().trim();
                // Only the trimmed length is tested. A phone of 11 characters goes on to the
                // request; one of 10 or 12 stops here with a toast and no request is sent.
                if (phone.length() != 11) {
                    Toast.makeText(ChangePhoneActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Tagged with the activity so that OkGo can cancel the request by that tag.
                OkGo.<String>post(Url.URL + "userInfo/updatePhone.do")
                        .params("userId", id)
                        .params("phone", phone)
                        .tag(this)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Log.e("updatePhone", response.body());
                                try {
                                    JSONObject object = new JSONObject(response.body());
                                    String result = object.getString("result");
                                    // The message is shown before the result is checked, so
                                    // failure messages reach the user too. A body missing "result"
                                    // or "message" throws JSONException, which is printed, and
                                    // nothing is shown.
                                    Toast.makeText(ChangePhoneActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                                    // getString also turns a numeric 200 into "200", so either
                                    // JSON form passes this check.
                                    if (result.equals("200")) {
                                        SPHelper spHelper = new SPHelper(ChangePhoneActivity.this, "userinfo");
                                        // phone is final so the callback stores the value that was
                                        // sent, not whatever the field holds when the response
                                        // arrives.
                                        spHelper.putValues(new SPHelper.ContentValue("phone", phone));
                                        finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                            }
                        });
                break;
        }
    }
}
