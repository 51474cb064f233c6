/*
 * Shows a paged, pull-to-refresh list of diary entries for one spine type: type "1" gives the neck
 * list and any other value the lumbar list, read from the "bundle" extra. initData reads the user
 * id from the "userinfo" preferences, starts the first load through initInfo and wires
 * SpringView's refresh and load-more to the shared page counter. initInfo posts that page and
 * either replaces or extends list, and the DiaryAdapter is refreshed from it. The item click
 * listeners look up entries in that same list by adapter position. Likes go through initGood,
 * which patches one entry in place instead of reloading.
 */
package com.beltetix.jinglekang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.beltetix.jinglekang.adapter.DiaryAdapter;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.bean.UserAllDiaryBean;
import com.beltetix.jinglekang.content.Url;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DiaryActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add_diary)
    TextView tvAddDiary;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.sp)
    SpringView springView;

    /**
     * User id from the "userinfo" preferences, sent as userId on list and like requests.
     */
    private String id;
    /**
     * Raw type from the launching bundle, later forwarded unchanged to AddDiaryActivity.
     */
    private String type;
    private String logType;//1,颈椎，2.腰椎
    private DiaryAdapter diaryAdapter;
    /**
     * 1-based page for the next list request: reset to 1 on refresh, raised by load-more and
     * lowered again by onError.
     */
    private int page = 1;
    /**
     * Backing data for the adapter and the source of every position lookup in the listeners, so it
     * must stay in the order the adapter shows.
     */
    private ArrayList<UserAllDiaryBean.DataBean> list = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_diary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the @OnClick handlers of this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();

        SPHelper spHelper = new SPHelper(this, "userinfo");
        id = spHelper.getString("id");
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // The extra is required: a missing bundle or a missing type makes these calls or the
        // equals check below throw.
        type = bundle.getString("type");

        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        // Any type other than "1" takes the lumbar branch; the two branches differ only in the
        // title and the literal log type they send.
        if (type.equals("1")) {//颈椎
            tvTitle.setText("颈椎日记");
            //1,颈椎，2.腰椎
            logType = type;
            // The request is asynchronous, so diaryAdapter is assigned further down before its
            // callback refreshes it.
            initInfo(logType);

            springView.setListener(new SpringView.OnFreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts at page 1 so that the response clears the list before
                    // adding the first page.
                    page = 1;
                    initInfo("1");
                }

                @Override
                public void onLoadmore() {
                    // The page is advanced before the request and rolled back only if it fails.
                    // Past the last page the response adds nothing and only shows the "no more" toast.
                    page++;
                    initInfo("1");
                }
            });
        } else {//腰椎
            tvTitle.setText("腰椎日记");
            //1,颈椎，2.腰椎
            logType = type;
            initInfo(logType);

            springView.setListener(new SpringView.OnFreshListener() {
                @Override
                public void onRefresh() {
                    page = 1;
                    initInfo("2");
                }

                @Override
                public void onLoadmore() {
                    page++;
                    initInfo("2");
                }
            });
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(mLayoutManager);

        // The four listeners registered here are field initialisers, so they already exist when
        // initData runs.
        diaryAdapter = new DiaryAdapter(getBaseContext());
        diaryAdapter.setOnItemClickListener(onItemClickListener);
        diaryAdapter.setOnItemDetailClikListener(onItemDetailClikListener);
        diaryAdapter.setOnItemCompileClikListenter(onItemCompileClikListenter);
        diaryAdapter.setOnItemGoodClikListenter(onItemGoodClikListenter);
        rc.setAdapter(diaryAdapter);
    }

    /**
     * Opens MyDiaryActivity for the tapped entry's userId with type "1"; unlike the other item
     * actions, this one has no log-in check.
     */
    private DiaryAdapter.OnItemClickListener onItemClickListener = new DiaryAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(DiaryActivity.this, MyDiaryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("logType", logType);
            bundle.putString("userId", list.get(position).getUserId());
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    };

    /**
     * Opens DiaryDetailActivity in type "2", which shows the detail without opening the comment
     * sheet.
     */
    private DiaryAdapter.OnItemDetailClikListener onItemDetailClikListener = new DiaryAdapter.OnItemDetailClikListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (!islogin) {
                Toast.makeText(DiaryActivity.this,"请先登录",Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(DiaryActivity.this, DiaryDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            bundle.putString("userid", list.get(position).getUserId());
            bundle.putString("diaryid", list.get(position).getId() + "");
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    };

    /**
     * Same target with type "1", which makes DiaryDetailActivity open its comment input as soon as
     * it starts.
     */
    private DiaryAdapter.OnItemCompileClikListenter onItemCompileClikListenter = new DiaryAdapter.OnItemCompileClikListenter() {
        @Override
        public void onItemClick(View view, int position) {
            if (!islogin) {
                Toast.makeText(DiaryActivity.this,"请先登录",Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(DiaryActivity.this, DiaryDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("userid", list.get(position).getUserId());
            bundle.putString("diaryid", list.get(position).getId() + "");
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    };

    private DiaryAdapter.OnItemGoodClikListenter onItemGoodClikListenter = new DiaryAdapter.OnItemGoodClikListenter() {
        @Override
        public void onItemClick(View view, int position) {
            if (!islogin) {
                Toast.makeText(DiaryActivity.this,"请先登录",Toast.LENGTH_SHORT).show();
                return;
            }
            // Entries whose userfabulous is "1" are skipped, so no request is sent for an entry
            // the server already reports as liked.
            if (!list.get(position).getUserfabulous().equals("1")) {
                initGood(list.get(position).getId(), position);
            }
        }
    };

    /**
     * Posts a like for one diary id. On result "200" it raises that entry's praisenum by one (for
     * example 7 to 8), sets its aBoolean flag, redraws from list and toasts the server message.
     * Any other result, or a body that does not parse, changes nothing.
     */
    private void initGood(String id, int positiom) {
        OkGo.<String>post(Url.URL + "userDiary/userFabulous.do")
                .params("id", id)
                .params("userId", this.id)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("userFabulous", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String result = jsonObject.getString("result");
                            if (result.equals("200")) {
                                list.get(positiom).setPraisenum(list.get(positiom).getPraisenum() + 1);
                                list.get(positiom).setaBoolean(true);
                                diaryAdapter.refresh(list);
                                Toast.makeText(DiaryActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                        }
                    }
                });
    }

    /**
     * Fetches one page of 20 entries for the given log type at the current page value. On "200",
     * page 1 clears the list first. If page is within totalPageNum its data is appended, otherwise
     * nothing is added. With totalPageNum 3, a load-more to page 4 adds nothing and toasts that
     * there is no more. With totalPageNum 0 the list is simply left empty and no toast appears.
     */
    private void initInfo(String logType) {
        OkGo.<String>post(Url.URL + "userDiary/selectUserAllDiaryInfo.do")
                .params("logType", logType)
                .params("userId", id)
                .params("pageNo", page)
                .params("pageSize", 20)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("selectUserAllDiaryInfo", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String result = jsonObject.getString("result");
                            if (result.equals("200")) {
                                Gson gson = new Gson();
                                UserAllDiaryBean userAllDiaryBean = gson.fromJson(response.body(), UserAllDiaryBean.class);
                                if (page == 1) {
                                    list.clear();
                                    diaryAdapter.refresh(list);
                                }
                                if (page <= userAllDiaryBean.getTotalPageNum()) {
                                    list.addAll(userAllDiaryBean.getData());
                                    diaryAdapter.refresh(list);
                                } else {
                                    if (userAllDiaryBean.getTotalPageNum() != 0) {
                                        Toast.makeText(DiaryActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                            // Stops the header or footer animation after any response that parses,
                            // whether or not the result was "200".
                            springView.onFinishFreshAndLoad();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed load-more gives its page back, so the next pull asks for it again.
                        if (page > 1) {
                            page--;
                        }
                        springView.onFinishFreshAndLoad();
                        Toast.makeText(DiaryActivity.this, "请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });


    }

    @OnClick(R.id.tv_add_diary)
    public void onViewClicked1() {
        // Adding a diary needs a login; islogin is inherited from BaseActivity.
        if (!islogin) {
            Toast.makeText(DiaryActivity.this,"请先登录",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(DiaryActivity.this, AddDiaryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
