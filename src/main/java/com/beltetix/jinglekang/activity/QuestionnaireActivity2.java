package com.beltetix.jinglekang.activity;

/**
 * The lumbar questionnaire: the same plain form as QuestionnaireActivity under its own title; the
 * level picked goes back to HealthTest2Activity under "level".
 */
public class QuestionnaireActivity2 extends QuestionnaireActivity {

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("腰椎自测问卷");
    }
}
