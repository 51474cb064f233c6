package com.beltetix.jinglekang.activity;

import android.widget.TextView;

import com.beltetix.jinglekang.R;

/**
 * Registers a phone number with a code sent to it: ForgetPasswordActivity's form (phone, code with
 * its get-code button, password) sent to userInfo/register.do. On success the phone goes back to
 * LoginActivity under "mobile".
 */
public class RegisterActivity extends ForgetPasswordActivity {

    @Override
    protected void initData() {
        super.initData();
        path = "userInfo/register.do";
        ((TextView) findViewById(R.id.tv_title)).setText("注册");
        tvFinsh.setText("注册");
    }
}
