/*
 * Shows one diary entry with its author, counts, image grid and comments, and lets a logged-in
 * user like it or post a comment. initData reads the user id from the "userinfo" preferences and
 * type and diaryid from the "bundle" extra. It then sets up a 3-column image grid and a comment
 * list and calls initInfo; type "1" also opens the comment sheet at once. initInfo fills every
 * view from one response and stores the bean that the like handler checks. A posted comment runs
 * initInfo again, while a like only updates the icon and the local praiseNum.
 */
package com.beltetix.jinglekang.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.adapter.CommentAdapter;
import com.beltetix.jinglekang.adapter.Image2Adapter;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.bean.UserDiaryDetailBean;
import com.beltetix.jinglekang.content.Url;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DiaryDetailActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(R.id.civ)
    CircleImageView civ;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_weekid)
    TextView tvWeekid;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_goodnum)
    TextView tvGoodnum;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.rc_1)
    RecyclerView rc1;
    @BindView(R.id.tv_commentcount)
    TextView tvCommentcount;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.iv_good)
    ImageView ivGood;

    /**
     * Type "1" opens the comment sheet on start; any other value only shows the detail.
     */
    private String type;
    /**
     * Diary id sent as id on the detail, comment and like requests.
     */
    private String diaryid;
    /**
     * Current user's id from preferences, sent as userId on every request.
     */
    private String userid;
    private CommentAdapter commentAdapter;
    /**
     * Comments shown by commentAdapter, rebuilt from each detail response.
     */
    private ArrayList<UserDiaryDetailBean.CommentArrayBean> list = new ArrayList<>();
    private ArrayList<UserDiaryDetailBean.DataBean> list2 = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_diary_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();

        SPHelper spHelper = new SPHelper(this, "userinfo");
        userid = spHelper.getString("id");

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        type = bundle.getString("type");
        diaryid = bundle.getString("diaryid");

        if (type.equals("1")) {
            initPhoto();
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(mLayoutManager);

        commentAdapter = new CommentAdapter(getBaseContext());
        rc.setHasFixedSize(true);
        rc.setNestedScrollingEnabled(false);//屏蔽滑动
        rc.setAdapter(commentAdapter);

        // Images are laid out three per row; the grid gets its adapter only once the detail has
        // loaded.
        rc1.setLayoutManager(new GridLayoutManager(this, 3));
        rc1.setHasFixedSize(true);
        rc1.setNestedScrollingEnabled(false);//屏蔽滑动

        initInfo();
    }

    /**
     * Null until the first successful detail load; the like handler tests it before reading its
     * data.
     */
    private UserDiaryDetailBean userDiaryDetailBean;

    /**
     * Loads the diary by id for the current user. On "200" it builds a new image adapter from the
     * whole bean and replaces the comment list. It writes the author, time, week, text, look count
     * and like count, and puts the comment count both in tvCompile and in the header as 评论(n), for
     * example 评论(4). Other results and network errors leave the views as they were.
     */
    private void initInfo() {
        Log.e("getUserDiaryById", userid + "////");
        OkGo.<String>post(Url.URL + "userDiary/getUserDiaryById.do")
                .params("userId", userid)
                .params("id", diaryid)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getUserDiaryById", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String result = jsonObject.getString("result");
                            if (result.equals("200")) {
                                Gson gson = new Gson();
                                userDiaryDetailBean = gson.fromJson(response.body(), UserDiaryDetailBean.class);

                                Image2Adapter image2Adapter = new Image2Adapter(DiaryDetailActivity.this, userDiaryDetailBean);
                                rc1.setAdapter(image2Adapter);

                                // Cleared before refilling, so a reload after posting a comment
                                // does not duplicate entries.
                                list.clear();
                                list.addAll(userDiaryDetailBean.getCommentArray());
                                commentAdapter.refresh(list);

                                Glide.with(DiaryDetailActivity.this).load(userDiaryDetailBean.getData().getHeadPortrait()).into(civ);
                                tvName.setText(userDiaryDetailBean.getData().getNick());
                                tvTime.setText(userDiaryDetailBean.getData().getTime());
                                // Week number is wrapped as 第n周期, for example weekid 3 gives 第3周期.
                                tvWeekid.setText("第" + userDiaryDetailBean.getData().getWeekid() + "周期");
                                tvDetail.setText(userDiaryDetailBean.getData().getLogdetail());
                                tvLook.setText(userDiaryDetailBean.getData().getLooknum() + "");
                                tvGoodnum.setText(userDiaryDetailBean.getData().getPraisenum() + "");
                                tvCompile.setText(userDiaryDetailBean.getCommentCount() + "");
                                tvCommentcount.setText("评论(" + userDiaryDetailBean.getCommentCount() + ")");
                                // Seeds the local like count that initGood increments.
                                praiseNum = userDiaryDetailBean.getData().getPraisenum();
                                // Only the liked icon is set here; an entry that is not liked
                                // keeps the layout's default image.
                                if (userDiaryDetailBean.getData().getUserfabulous().equals("1")) {
                                    Glide.with(DiaryDetailActivity.this).load(R.mipmap.ic_good_b).into(ivGood);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    /**
     * Builds a bottom-sheet dialog, stretched to the display width, that holds a comment box and a
     * send button.
     */
    private void initPhoto() {
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_comment_layout, null);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);  //添加动画
        dialog.setContentView(view);//将布局设置给Dialog

        //获取当前Activity所在的窗体
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        params.width = d.getWidth();
        dialog.getWindow().setAttributes(params);
        dialog.setContentView(view, params);

        dialog.show();

        EditText editText = view.findViewById(R.id.et_comment);
        TextView tv_send = view.findViewById(R.id.tv_send);

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = editText.getText().toString().trim();
                // Input is trimmed first, so whitespace-only text counts as empty and no request
                // is sent.
                if (s.length() == 0) {
                    Toast.makeText(DiaryDetailActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    OkGo.<String>post(Url.URL + "userDiary/savaUsercComment.do")
                            .params("id", diaryid)
                            .params("userId", userid)
                            .params("detail", s)
                            .tag(this)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        String result = jsonObject.getString("result");
                                        if (result.equals("200")) {
                                            // Reloading the detail refreshes the comment list and
                                            // both comment counts. The sheet closes only on
                                            // success, so text that failed to send stays editable.
                                            initInfo();
                                            dialog.dismiss();
                                        }
                                        // The server message is shown for any result that parses,
                                        // success or not.
                                        Toast.makeText(DiaryDetailActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        });
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Like count shown in tvGoodnum, kept here so that a successful like can add one without
     * reloading.
     */
    private int praiseNum;

    /**
     * tv_compile reopens the comment sheet, and each call builds a new dialog.
     */
    @OnClick({R.id.tv_pinned, R.id.iv_good, R.id.tv_compile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_good:
                if (!islogin) {
                    Toast.makeText(DiaryDetailActivity.this,"请先登录",Toast.LENGTH_SHORT).show();
                    return;
                }
                // A like is sent only when the detail has loaded and is not already marked "1".
                if (userDiaryDetailBean != null && !userDiaryDetailBean.getData().getUserfabulous().equals("1")) {
                    initGood(diaryid);
                }
                break;
            case R.id.tv_compile:
                if (!islogin) {
                    Toast.makeText(DiaryDetailActivity.this,"请先登录",Toast.LENGTH_SHORT).show();
                    return;
                }
                initPhoto();
                break;
        }
    }

    /**
     * Posts a like. On "200" it swaps in the liked icon and raises praiseNum by one, for example 5
     * to 6. Any other result, or a body that does not parse, changes nothing.
     */
    private void initGood(String id) {
        OkGo.<String>post(Url.URL + "userDiary/userFabulous.do")
                .params("id", id)
                .params("userId", this.userid)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("userFabulous", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String result = jsonObject.getString("result");
                            if (result.equals("200")) {
                                Glide.with(DiaryDetailActivity.this).load(R.mipmap.ic_good_b).into(ivGood);
                                praiseNum = praiseNum + 1;
                                tvGoodnum.setText(praiseNum + "");
                            }
                        } catch (JSONException e) {
                        }
                    }
                });
    }

}
