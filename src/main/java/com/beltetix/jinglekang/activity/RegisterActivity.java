package com.beltetix.jinglekang.activity;

import android.content.Intent;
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
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.content.Url;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers a phone number with a code sent to it. On success the phone goes back to
 * LoginActivity under "mobile".
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.tv_back, R.id.tv_get_code, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_get_code:
                initCode();
                break;
            case R.id.tv_register:
                initRegister();
                break;
        }
    }

    private void initCode() {
        String phone = etPhone.getText().toString().trim();
        if (phone.length() != 11) {
            Toast.makeText(RegisterActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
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
                            Toast.makeText(RegisterActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    private void initRegister() {
        final String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (phone.length() != 11) {
            Toast.makeText(RegisterActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        } else if (password.length() == 0) {
            Toast.makeText(RegisterActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoad("");
        OkGo.<String>post(Url.URL + "userInfo/register.do")
                .params("phone", phone)
                .params("code", code)
                .params("pass", password)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("register", response.body());
                        dismiss();
                        try {
                            JSONObject object = new JSONObject(response.body());
                            String result = object.getString("result");
                            Toast.makeText(RegisterActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                            if (result.equals("200")) {
                                Intent intent = new Intent();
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
