/*
 * Presents the five order lists as tabs inside this screen, reusing MainActivity.showTab so each
 * list's fragment is created on its first visit and later only shown or hidden. The starting
 * bundle picks the first tab shown; the back label closes the screen.
 */
package com.beltetix.jinglekang.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltetix.jinglekang.MainActivity;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.fragment.orderfragment.OrderFragment_1;
import com.beltetix.jinglekang.fragment.orderfragment.OrderFragment_2;
import com.beltetix.jinglekang.fragment.orderfragment.OrderFragment_3;
import com.beltetix.jinglekang.fragment.orderfragment.OrderFragment_4;
import com.beltetix.jinglekang.fragment.orderfragment.OrderFragment_5;

/**
 * The user's orders under five tabs: 全部, 待付款, 待发货, 待收货, 已完成 (OrderFragment_1..5). It
 * opens on the tab of the bundle's type, "1" to "5".
 */
public class AllOrderActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void initData() {
        super.initData();
        // The type is 1-based: "3" gives index 2, the third tab. A non-numeric type throws
        // NumberFormatException, and a number outside 1 to 5 gives an index that matches no
        // fragment, so nothing is added and no title is highlighted.
        String type = getIntent().getBundleExtra("bundle").getString("type");
        showTab(Integer.parseInt(type) - 1);
    }

    @OnClick({R.id.tv_back, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_1:
                showTab(0);
                break;
            case R.id.tv_2:
                showTab(1);
                break;
            case R.id.tv_3:
                showTab(2);
                break;
            case R.id.tv_4:
                showTab(3);
                break;
            case R.id.tv_5:
                showTab(4);
                break;
        }
    }

    /**
     * Fragments are tagged order0 to order4, the tag plus the index, which is how later taps find
     * them again instead of adding new ones.
     */
    private void showTab(int index) {
        MainActivity.showTab(this, "order", new Class<?>[]{OrderFragment_1.class, OrderFragment_2.class,
                OrderFragment_3.class, OrderFragment_4.class, OrderFragment_5.class},
                new TextView[]{tv1, tv2, tv3, tv4, tv5}, index);
    }
}
