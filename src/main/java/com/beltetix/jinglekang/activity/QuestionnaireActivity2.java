package com.beltetix.jinglekang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.base.BaseActivity;

/**
 * The lumbar questionnaire in its plainest form: the user picks 轻度, 中度 or 重度, which goes back to
 * HealthTest2Activity under "level".
 */
public class QuestionnaireActivity2 extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_questionnaire;
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("腰椎自测问卷");
    }

    @OnClick({R.id.tv_back, R.id.tv_level_1, R.id.tv_level_2, R.id.tv_level_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_level_1:
                initLevel("轻度");
                break;
            case R.id.tv_level_2:
                initLevel("中度");
                break;
            case R.id.tv_level_3:
                initLevel("重度");
                break;
        }
    }

    private void initLevel(String level) {
        Intent intent = new Intent();
        intent.putExtra("level", level);
        setResult(RESULT_OK, intent);
        finish();
    }
}
