/*
 * Shows a list of diary entries, either another user's or the signed-in user's, depending on the
 * "type" string in the launching intent's "bundle" extra. initData reads that bundle, picks the
 * two user ids, builds a Diary2Adapter with a matching mode and starts a load. initInfo and
 * initInfo2 post to the same diary endpoint, replace the shared list when the result is "200" and
 * refresh the adapter. The adapter's four listeners act on that same list by position to like an
 * entry, open its detail or edit screen, or delete it after confirmation. Every handler indexes
 * into list, so adapter positions must match the list last passed to refresh.
 */
package com.beltetix.jinglekang.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.adapter.Diary2Adapter;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.bean.UserDiaryBean;
import com.beltetix.jinglekang.content.Url;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDiaryActivity extends BaseActivity {

    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.sp)
    SpringView springView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yaozhui)
    TextView tv_yaozhui;
    @BindView(R.id.tv_jingzhui)
    TextView tv_jingzhui;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_1)
    LinearLayout linearLayout;
    /**
     * userId is the owner whose diaries are listed and userIdNow is the signed-in user read from
     * the "userinfo" preferences; for the own-diary case both hold the same id. logType is the
     * filter passed in the bundle.
     */
    private String userId, type, logType,userIdNow;
    private int page = 1;


    private Diary2Adapter diaryAdapter2;
    /**
     * The one backing list for the adapter; each successful load clears and refills it rather than
     * appending, and like and delete edit it in place before refreshing.
     */
    private ArrayList<UserDiaryBean.DataBean> list = new ArrayList<>();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_diary;
    }

    /**
     * The two tabs reload with logType "1" (tv_jingzhui) or "2" (tv_yaozhui) and colour the chosen
     * tab mybule and the other background_word; both keep the userId and userIdNow set in
     * initData.
     */
    @OnClick({R.id.tv_back, R.id.tv_jingzhui, R.id.tv_yaozhui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_jingzhui:
                tv_jingzhui.setTextColor(getResources().getColor(R.color.mybule));
                tv_yaozhui.setTextColor(getResources().getColor(R.color.background_word));
                initInfo(userId,userIdNow, "1");
                break;
            case R.id.tv_yaozhui:
                tv_yaozhui.setTextColor(getResources().getColor(R.color.mybule));
                tv_jingzhui.setTextColor(getResources().getColor(R.color.background_word));
                initInfo(userId, userIdNow,"2");
                break;
        }
    }


    @Override
    protected void initData() {
        super.initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(linearLayoutManager);
        // The launching intent must carry a "bundle" extra with a non-null "type", since both are
        // dereferenced without a null check.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        type = bundle.getString("type");
        logType = bundle.getString("logType");
        // type "1" means another user's diary: the owner id comes from the bundle, the viewer id
        // from preferences, the tab row is hidden, and the bundle's logType is sent as the filter.
        if (type.equals("1")) {
            tvTitle.setText("ta的日记");
            userId = bundle.getString("userId");

            diaryAdapter2 = new Diary2Adapter(getBaseContext(), "1");
            SPHelper spHelper = new SPHelper(MyDiaryActivity.this, "userinfo");
            userIdNow = spHelper.getString("id");
            linearLayout.setVisibility(View.GONE);
            initInfo(userId,userIdNow, logType);
        } else {
            // Otherwise the list is the signed-in user's own; the jingzhui tab is highlighted, but
            // the first load goes through initInfo2, which sends no logType.
            tvTitle.setText("我的日记");
            SPHelper spHelper = new SPHelper(MyDiaryActivity.this, "userinfo");
            userId = spHelper.getString("id");
            userIdNow = spHelper.getString("id");
            diaryAdapter2 = new Diary2Adapter(getBaseContext(), "2");
            tv_jingzhui.setTextColor(getResources().getColor(R.color.mybule));
            tv_yaozhui.setTextColor(getResources().getColor(R.color.background_word));
            initInfo2(userId,userIdNow, logType);
        }
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));

        // The listener fields are initialised when the activity object is built, so they are
        // already set when attached here, whichever branch created the adapter.
        diaryAdapter2.setOnItemClickListener(onItemClickListener);
        diaryAdapter2.setOnItemDetailClikListener(onItemDetailClikListener);
        diaryAdapter2.setOnItemCompileClikListenter(onItemCompileClikListenter);
        diaryAdapter2.setOnItemDelClikListenter(onItemDelClikListenter);
        rc.setAdapter(diaryAdapter2);
    }

    /**
     * Same request and handling as initInfo, but only userId and userIdNow are posted, with no
     * logType parameter.
     */
    private void initInfo2(String userId,String userIdNow, String logType) {
        OkGo.<String>post(Url.URL + "userDiary/userDiaryInfo.do")
                .params("userId", userId).params("userIdNow", userIdNow)
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("userDiaryInfo", response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String code = jsonObject.getString("result");
                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        UserDiaryBean userDiaryBean = gson.fromJson(response.body(), UserDiaryBean.class);
                        // Clearing first makes the response replace the list; a non-"200" result
                        // leaves the previous entries on screen.
                        list.clear();
                        list.addAll(userDiaryBean.getData());
                        diaryAdapter2.refresh(list);
                    }
                    // Runs for any parsed result, "200" or not, so the pull indicator stops; it is
                    // not reached when parsing throws or the request errors.
                    springView.onFinishFreshAndLoad();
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
     * Posts userId, userIdNow and logType; on a "200" result the parsed data replaces list and the
     * adapter is refreshed.
     */
    private void initInfo(String userId,String userIdNow, String logType) {
        OkGo.<String>post(Url.URL + "userDiary/userDiaryInfo.do")
                .params("userId", userId).params("userIdNow", userIdNow)
                .params("logType", logType).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("userDiaryInfo", response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String code = jsonObject.getString("result");
                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        UserDiaryBean userDiaryBean = gson.fromJson(response.body(), UserDiaryBean.class);
                        list.clear();
                        list.addAll(userDiaryBean.getData());
                        diaryAdapter2.refresh(list);
                    }
                    springView.onFinishFreshAndLoad();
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
     * A like is sent only when the entry's userfabulous is not "1". The acting user is userIdNow
     * for another user's diary and userId for one's own, which in that case holds the same id.
     */
    private Diary2Adapter.OnItemClickListener onItemClickListener = new Diary2Adapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (!list.get(position).getUserfabulous().equals("1")) {
                if (type.equals("1")) {
                    initGood(list.get(position).getId(), position, userIdNow);
                } else {
                    initGood(list.get(position).getId(), position, userId);
                }
            }
        }
    };

    /**
     * On a "200" result the entry's count is raised locally instead of reloading the list, so the
     * screen updates without a second request.
     */
    private void initGood(int id, final int position, String userId) {
        OkGo.<String>post(Url.URL + "userDiary/userFabulous.do")
                .params("id", id).params("userId", userId).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("userFabulous", response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getString("result").equals("200")) {
                        // For example a praisenum of 4 becomes 5 and aBoolean is set to true
                        // before the adapter redraws.
                        list.get(position).setPraisenum(list.get(position).getPraisenum() + 1);
                        list.get(position).setaBoolean(true);
                        diaryAdapter2.refresh(list);
                        Toast.makeText(MyDiaryActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                }
            }
        });

    }

    /**
     * Opens DiaryDetailActivity in mode "2" for viewing; the edit listener below differs only in
     * passing "1". Both send the list owner's userId and the entry id as a string.
     */
    private Diary2Adapter.OnItemDetailClikListener onItemDetailClikListener = new Diary2Adapter.OnItemDetailClikListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(MyDiaryActivity.this, DiaryDetailActivity.class);
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "2");
            bundle2.putString("userid", userId);
            bundle2.putString("diaryid", list.get(position).getId() + "");
            intent.putExtra("bundle", bundle2);
            startActivity(intent);

        }
    };

    private Diary2Adapter.OnItemCompileClikListenter onItemCompileClikListenter = new Diary2Adapter.OnItemCompileClikListenter() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(MyDiaryActivity.this, DiaryDetailActivity.class);
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "1");
            bundle2.putString("userid", userId);
            bundle2.putString("diaryid", list.get(position).getId() + "");
            intent.putExtra("bundle", bundle2);
            startActivity(intent);
        }
    };


    /**
     * Asks for confirmation before deleting the entry at the tapped position.
     */
    private Diary2Adapter.OnItemDelClikListenter onItemDelClikListenter = new Diary2Adapter.OnItemDelClikListenter() {
        @Override
        public void onItemClick(View view, int position) {
            initDel(list.get(position).getId(), position);
        }
    };

    /**
     * id and position are captured when the item is tapped; on "200" the row at that position is
     * removed locally instead of reloading.
     */
    private void initDel(final int id, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyDiaryActivity.this);
        builder.setMessage("是否删除?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showLoad("");
                OkGo.<String>post(Url.URL + "userDiary/deleteUserDiary.do")
                        .params("id", id).tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("deleteUserDiary", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String code = jsonObject.getString("result");
                            if (code.equals("200")) {
                                // position is an int, so this calls the index-based remove and
                                // drops that row.
                                list.remove(position);
                                diaryAdapter2.refresh(list);
                            }
                            // Closes the loading indicator from showLoad for any result code.
                            dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The loading indicator is closed here as well, so every path started by
                        // showLoad ends it.
                        dismiss();
                        Toast.makeText(MyDiaryActivity.this, "请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
