/*
 * Screen with a back button and a vertical list backed by MyJInDouAdapter. It reads no intent data
 * and makes no network request; it only sets up the list and gives the status bar a white
 * background with dark icons.
 */
package com.beltetix.jinglekang.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.adapter.MyJInDouAdapter;
import com.beltetix.jinglekang.base.BaseActivity;

public class MyJInDouActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_add_diary)
    TextView tvAddDiary;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_jin_dou;
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(linearLayoutManager);
        MyJInDouAdapter myJInDouAdapter = new MyJInDouAdapter(getBaseContext());
        rc.setAdapter(myJInDouAdapter);

        // mImmersionBar comes from BaseActivity; dark status-bar icons keep them readable on the
        // white bar.
        mImmersionBar.statusBarColor(R.color.white).init();
        mImmersionBar.statusBarDarkFont(true).init();
    }
}
