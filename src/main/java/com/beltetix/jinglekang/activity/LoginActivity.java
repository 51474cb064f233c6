/*
 * Logs a user in by phone and password. A tap on login checks the input locally, then posts the
 * phone, the password and the stored device token. A "200" reply marks the user as logged in,
 * saves the user's fields to the "userinfo" preferences, sends a local broadcast and moves to
 * MainActivity. The forget and register links open their screens with request code 1; when either
 * returns RESULT_OK, its "mobile" extra is copied into the phone field.
 */
package com.beltetix.jinglekang.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.beltetix.jinglekang.MainActivity;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.bean.LoginBean;
import com.beltetix.jinglekang.content.Url;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    private String etphone;
    private String etpassword;
    private String deviceToken;

    @Override
    protected void initData() {
        super.initData();
        // The device token is read once here from the "umdeviceToken" preferences and sent with
        // every login attempt from this screen.
        SPHelper spHelper = new SPHelper(this, "umdeviceToken");
        deviceToken = spHelper.getString("deviceToken");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }


    @OnClick({R.id.tv_login, R.id.tv_forget, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // The loading dialog opens before validation, so every early return below must
                // call dismiss to close it.
                showLoad("");
                etphone = etPhone.getText().toString().trim();
                etpassword = etPassword.getText().toString().trim();
                // The phone must be exactly 11 characters after trimming; "138 0000 0000" with
                // inner spaces is 13 and is rejected.
                if (etphone.length() != 11) {
                    dismiss();
                    Toast.makeText(LoginActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (etpassword.length() == 0) {
                    dismiss();
                    Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                PostRequest<String> stringPostRequest = OkGo.<String>post(Url.URL + "userInfo/login.do")
                        .params("phone", etphone)
                        .params("pass", etpassword)
                        .params("andoirdDeviceToken", deviceToken)
                        .tag(this);
                stringPostRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("userInfo/login.do", "login response received");
                        dismiss();
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // Both result and message must be present; if either is missing,
                            // JSONException is caught, nothing is shown, and the dialog has
                            // already been dismissed.
                            String result = object.getString("result");
                            String message = object.getString("message");
                            if (result.equals("200")) {
                                SPHelper spHelper = new SPHelper(getBaseContext(), "login");
                                // This flag is what IconActivity reads from the same "login"
                                // preferences.
                                spHelper.putValues(new SPHelper.ContentValue("islogin", true));
                                //创建Gson对象
                                Gson gson = new Gson();
                                LoginBean loginBean = gson.fromJson(response.body(), LoginBean.class);
                                SPHelper spHelper1 = new SPHelper(getBaseContext(), "userinfo");
                                // Each field goes into its own ContentValue in the "userinfo"
                                // preferences; MyAddressActivity reads "id" from there as the user
                                // id.
                                spHelper1.putValues(new SPHelper.ContentValue("id", loginBean.getData().getId()));
                                spHelper1.putValues(new SPHelper.ContentValue("rongToken", loginBean.getData().getRongToken()));
                                spHelper1.putValues(new SPHelper.ContentValue("code", loginBean.getData().getCode()));
                                spHelper1.putValues(new SPHelper.ContentValue("phone", loginBean.getData().getPhone()));
                                spHelper1.putValues(new SPHelper.ContentValue("pass", loginBean.getData().getPass()));
                                Intent giftintent = new Intent();
                                // Local broadcast with action "com.example.corn" and type "3",
                                // delivered only to receivers registered through
                                // LocalBroadcastManager in this app.
                                giftintent.setAction("com.example.corn");
                                giftintent.putExtra("type", "3");
                                LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(giftintent);
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                finish();
                            }
                            // The server's message is shown for success and failure alike,
                            // including after finish has been called.
                            Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport failure closes the dialog and shows a generic retry prompt.
                        dismiss();
                        Toast.makeText(LoginActivity.this, "登录失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.tv_forget:
                // Both the forget and register screens use request code 1, so onActivityResult
                // handles them the same way.
                startActivityForResult(new Intent(this, ForgetPasswordActivity.class), 1);
                break;
            case R.id.tv_register:
                startActivityForResult(new Intent(this, RegisterActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Assumes a RESULT_OK reply always carries data with a "mobile" extra.
            etPhone.setText(data.getStringExtra("mobile"));
        }
    }
}
