/*
 * Offers four period buttons; a tap forwards the chosen period number with the incoming type to
 * NewDiaryActivity and closes this screen, while the back button just closes it.
 */
package com.beltetix.jinglekang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.base.BaseActivity;

/**
 * The step before NewDiaryActivity: the user picks the diary's period (第1周期 … 第4周期), which goes on
 * as "weekId" together with the "type" that DiaryActivity sent.
 */
public class AddDiaryActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_diary;
    }

    @OnClick({R.id.tv_back, R.id.tv_week_1, R.id.tv_week_2, R.id.tv_week_3, R.id.tv_week_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_week_1:
                initWeek("1");
                break;
            case R.id.tv_week_2:
                initWeek("2");
                break;
            case R.id.tv_week_3:
                initWeek("3");
                break;
            case R.id.tv_week_4:
                initWeek("4");
                break;
        }
    }

    /**
     * The period number is passed on as text, "1" to "4", exactly as the click handler gives it.
     */
    private void initWeek(String weekId) {
        Intent intent = new Intent(AddDiaryActivity.this, NewDiaryActivity.class);
        Bundle bundle = new Bundle();
        // The type is read from the intent that started this screen, so that intent must carry a
        // "bundle"; a missing one throws NullPointerException only once a period is tapped.
        bundle.putString("type", getIntent().getBundleExtra("bundle").getString("type"));
        bundle.putString("weekId", weekId);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        // Finishing here means backing out of NewDiaryActivity skips this picker.
        finish();
    }
}
