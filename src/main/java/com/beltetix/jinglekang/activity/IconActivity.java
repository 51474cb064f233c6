/*
 * Splash screen that makes the system bars transparent and opens MainActivity after a one-second
 * delay, then closes itself. The timer is cancelled in onDestroy, so leaving early stops the
 * pending switch.
 */
package com.beltetix.jinglekang.activity;

import android.content.Intent;

import com.beltetix.jinglekang.MainActivity;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.statusbarutils.ImmersionBar;

import java.util.Timer;
import java.util.TimerTask;

public class IconActivity extends BaseActivity {

    private Timer timer;
    private boolean isLogin = false;

    @Override
    protected void initData() {
        super.initData();
        // The status bar uses light icons only on devices that report dark-font support; the bar
        // colours are then set to transparent.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            mImmersionBar.statusBarDarkFont(false).init();
        }
        mImmersionBar.statusBarColor(R.color.transparent).init();
        mImmersionBar.navigationBarColor(R.color.transparent).init();
        SPHelper spHelper = new SPHelper(getBaseContext(), "login");
        // Reads the stored login flag that LoginActivity sets to true after a successful login.
        isLogin = spHelper.getBoolean("islogin");
        //在1000毫秒后执行此操作
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                startActivity(new Intent(IconActivity.this, MainActivity.class));
                finish();
            }
        };
        // The task runs on the Timer's own thread after 1000 ms, not on the UI thread.
        timer = new Timer();
        timer.schedule(timerTask, 1000);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_icon;
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps the task from launching MainActivity after this screen is already
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
