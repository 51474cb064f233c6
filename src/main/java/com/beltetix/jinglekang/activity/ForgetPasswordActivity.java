/*
 * Runs a password form. The code button posts the phone to userInfo/sendCode.do and shows the
 * server's message. The finish button posts phone, code and password to the endpoint in path and,
 * when the result is "200", returns the phone through setResult and closes. Both requests need an
 * 11-character phone, and the second also needs a non-empty password. A loading dialog covers only
 * the second request.
 */
package com.beltetix.jinglekang.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.content.Url;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets a new password with a code sent to the phone. On success the phone goes back to
 * LoginActivity under "mobile".
 */
public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.tv_get_yanzhengma)
    TextView tvGetYanzhengma;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_finsh)
    TextView tvFinsh;
    /** Where the form goes; RegisterActivity sends the same form to userInfo/register.do. */
    protected String path = "userInfo/updatePass.do";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forget_password;
    }

    /**
     * One handler serves all three views; the switch on the view's id picks closing, the code
     * request or the update.
     */
    @OnClick({R.id.iv_back, R.id.tv_get_yanzhengma, R.id.tv_finsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_yanzhengma:
                initCode();
                break;
            case R.id.tv_finsh:
                initUpdate();
                break;
        }
    }

    /**
     * Shows no loading dialog, so the server's message is the only feedback. A body without
     * "message" throws JSONException, which is printed, and nothing is shown.
     */
    private void initCode() {
        String phone = etPhone.getText().toString().trim();
        // Only the trimmed length counts. "13800000000" has 11 characters and goes on;
        // "1380000000" has 10 and stops with a toast, so no request is sent.
        if (phone.length() != 11) {
            Toast.makeText(ForgetPasswordActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        OkGo.<String>post(Url.URL + "userInfo/sendCode.do")
                .params("phone", phone)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("sendCode", response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            Toast.makeText(ForgetPasswordActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    private void initUpdate() {
        final String phone = etPhone.getText().toString().trim();
        String code = etYanzhengma.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The checks run in order, so a bad phone is reported before an empty password. The code
        // is not checked and is sent as typed, even when empty.
        if (phone.length() != 11) {
            Toast.makeText(ForgetPasswordActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        } else if (password.length() == 0) {
            Toast.makeText(ForgetPasswordActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Paired with dismiss in both callbacks, so the dialog closes whether the request succeeds
        // or fails.
        showLoad("");
        OkGo.<String>post(Url.URL + path)
                .params("phone", phone)
                .params("code", code)
                .params("pass", password)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logged under path, so the log tag follows whichever endpoint is in use.
                        Log.e(path, response.body());
                        // Dismissed before parsing, so a malformed body still closes the dialog.
                        dismiss();
                        try {
                            JSONObject object = new JSONObject(response.body());
                            String result = object.getString("result");
                            // The message is shown before the result check, so failures are
                            // reported too.
                            Toast.makeText(ForgetPasswordActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                            // getString turns a numeric 200 into "200" as well. Any other result
                            // keeps the form open for another try.
                            if (result.equals("200")) {
                                Intent intent = new Intent();
                                // The starting activity receives RESULT_OK with the phone under
                                // "mobile". finish follows so that this result is delivered.
                                intent.putExtra("mobile", phone);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismiss();
                    }
                });
    }
}
