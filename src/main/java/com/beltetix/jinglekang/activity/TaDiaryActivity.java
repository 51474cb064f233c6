/*
 * Diary list screen whose layout has a back button, a list and an add-diary button. Only the back
 * button is wired here, and it closes the screen. Three diary adapter listeners are defined. The
 * detail listener opens `DiaryDetailActivity` with type "2" in a bundle stored under the "bundle"
 * extra, and the other two have empty bodies.
 */
package com.beltetix.jinglekang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.adapter.DiaryAdapter;
import com.beltetix.jinglekang.base.BaseActivity;

public class TaDiaryActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.tv_add_diary)
    TextView tvAddDiary;

    private String type;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_diary;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
    private DiaryAdapter.OnItemClickListener onItemClickListener = new DiaryAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
        }
    };

    /**
     * The bundle carries only type "2" and nothing taken from `position`, so every row opens the
     * detail screen with the same extras.
     */
    private DiaryAdapter.OnItemDetailClikListener onItemDetailClikListener = new DiaryAdapter.OnItemDetailClikListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(TaDiaryActivity.this, DiaryDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    };
    private DiaryAdapter.OnItemCompileClikListenter onItemCompileClikListenter = new DiaryAdapter.OnItemCompileClikListenter() {
        @Override
        public void onItemClick(View view, int position) {
        }
    };


}
