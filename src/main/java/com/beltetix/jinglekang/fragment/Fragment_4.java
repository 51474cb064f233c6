/*
 * A tab screen with two rows, each of which opens DiaryActivity. It passes a Bundle under the
 * extra key "bundle" whose "type" string tells the rows apart: "1" for ll_jingzhui and "2" for
 * ll_yaozhui. The lazy-loading base fragment gets this screen's layout id and a light-font status
 * bar setting, and initData adds nothing beyond the base call.
 */
package com.beltetix.jinglekang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.activity.DiaryActivity;
import com.beltetix.jinglekang.base.BaseLazyFragment;

public class Fragment_4 extends BaseLazyFragment {
    @BindView(R.id.ll_jingzhui)
    LinearLayout llJingzhui;
    @BindView(R.id.ll_yaozhui)
    LinearLayout llYaozhui;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(false)
                .init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_4_layout;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.ll_jingzhui, R.id.ll_yaozhui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_jingzhui:
                Intent intent = new Intent(mActivity, DiaryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                // The type is nested inside a Bundle extra, so DiaryActivity has to read
                // getBundleExtra("bundle") and then "type"; a top-level "type" extra is not set.
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.ll_yaozhui:
                intent = new Intent(mActivity, DiaryActivity.class);
                bundle = new Bundle();
                bundle.putString("type", "2");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
        }
    }
}
