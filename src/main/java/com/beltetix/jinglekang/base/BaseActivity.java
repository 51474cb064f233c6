package com.beltetix.jinglekang.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.statusbarutils.ImmersionBar;

/**
 * Base of the app's screens: sets the layout from setLayoutId(), binds the views, colours the
 * system bars, reads the login flag and then calls initData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected ImmersionBar mImmersionBar;
    /**
     * The "islogin" flag of the "login" preferences, read once in onCreate before initData.
     */
    protected boolean islogin;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            mImmersionBar.statusBarDarkFont(false).init();  //白色状态栏
        }
        mImmersionBar.statusBarColor(R.color.mybule).init();
        mImmersionBar.navigationBarColor(R.color.white).init();
        islogin = new SPHelper(this, "login").getBoolean("islogin");
        initData();
    }

    protected abstract int setLayoutId();

    protected void initData() {
    }

    /**
     * Shows a loading dialog with the message; back cancels it, a touch outside does not.
     */
    protected void showLoad(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Hides the loading dialog; does nothing when it is not showing.
     */
    protected void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismiss();
        super.onDestroy();
    }
}
