package com.beltetix.jinglekang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.fragment.Fragment_1;
import com.beltetix.jinglekang.fragment.Fragment_2;
import com.beltetix.jinglekang.fragment.Fragment_3;
import com.beltetix.jinglekang.fragment.Fragment_4;
import com.beltetix.jinglekang.fragment.Fragment_5;

/**
 * Hosts the five tabs (首页, 设备, 商城, 日记, 我的). A tab's fragment is added the first time it is
 * chosen and is then only shown or hidden, so each fragment loads its data once, when first shown.
 */
public class MainActivity extends BaseActivity {

    /**
     * Implemented by Fragment_2; called when the location permission it asked for is granted.
     */
    public interface OnMainListener {
        void onMainAction(String type);
    }

    /**
     * Request code Fragment_2 uses for the location permission, asked for on this window.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1002;

    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.tv_tab_3)
    TextView tvTab3;
    @BindView(R.id.tv_tab_4)
    TextView tvTab4;
    @BindView(R.id.tv_tab_5)
    TextView tvTab5;
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        super.initData();
        // Login, logout and leaving the device screen send type "3" and then start a fresh
        // MainActivity, so this one closes.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.corn");
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getStringExtra("type").equals("3")) {
                    finish();
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, filter);
        showTab(0);
    }

    @OnClick({R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_tab_4, R.id.tv_tab_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_1:
                showTab(0);
                break;
            case R.id.tv_tab_2:
                showTab(1);
                break;
            case R.id.tv_tab_3:
                showTab(2);
                break;
            case R.id.tv_tab_4:
                showTab(3);
                break;
            case R.id.tv_tab_5:
                showTab(4);
                break;
        }
    }

    private void showTab(int index) {
        showTab(this, "tab", new Class<?>[]{Fragment_1.class, Fragment_2.class, Fragment_3.class,
                Fragment_4.class, Fragment_5.class}, new TextView[]{tvTab1, tvTab2, tvTab3, tvTab4, tvTab5}, index);
    }

    /**
     * Shows tab index of a screen's tabs in its fl_container: a tab's fragment (tagged tag + its
     * index) is added the first time it is chosen and afterwards only shown or hidden; the chosen
     * tab's title is highlighted. AllOrderActivity uses it too.
     */
    public static void showTab(AppCompatActivity activity, String tag, Class<?>[] fragments, TextView[] tabs, int index) {
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = manager.findFragmentByTag(tag + i);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.fl_container, Fragment.instantiate(activity, fragments[i].getName()), tag + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(activity.getResources().getColor(i == index ? R.color.mybule : R.color.background_word));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("tab1");
            if (fragment instanceof OnMainListener) {
                // Fragment_2 ignores the type and goes on to scan.
                ((OnMainListener) fragment).onMainAction("1002");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fragment_1 starts the zxing scanner with this activity, so the scan result arrives here.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                Toast.makeText(this, result.getContents(), Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }
}
