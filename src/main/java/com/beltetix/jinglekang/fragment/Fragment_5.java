/*
 * An account tab that shows one of two headers depending on the inherited islogin flag. It fetches
 * the user's details from the server and fills in the level, gold, nickname and avatar. initData
 * reads the stored user id, registers a local broadcast receiver that re-runs the fetch, and then
 * fetches once; onDestroy unregisters that receiver. Click handlers open order lists (types "1" to
 * "5"), the address, diary and settings screens, and the VIP, gold and profile screens. Most of
 * these first check islogin and show a toast instead of navigating.
 */
package com.beltetix.jinglekang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.activity.AllOrderActivity;
import com.beltetix.jinglekang.activity.LoginActivity;
import com.beltetix.jinglekang.activity.MyAddressActivity;
import com.beltetix.jinglekang.activity.MyDiaryActivity;
import com.beltetix.jinglekang.activity.MyJInDouActivity;
import com.beltetix.jinglekang.activity.PersonInfoActivity;
import com.beltetix.jinglekang.activity.SetActivity;
import com.beltetix.jinglekang.activity.VipActivity;
import com.beltetix.jinglekang.base.BaseLazyFragment;
import com.beltetix.jinglekang.bean.UserDetailBean;
import com.beltetix.jinglekang.content.Url;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_5 extends BaseLazyFragment {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_diary)
    TextView tvDiary;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.civ)
    CircleImageView civ;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_2)
    TextView tvName2;
    @BindView(R.id.civ_2)
    CircleImageView civ2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    Unbinder unbinder1;
    @BindView(R.id.ll_head_1)
    LinearLayout llHead1;
    @BindView(R.id.ll_head_2)
    LinearLayout llHead2;
    /**
     * The user id is read through SPHelper from the "userinfo" store under key "id", and initInfo
     * sends it as the "userId" request parameter.
     */
    private String id;
    /**
     * The manager and receiver are kept as fields so that onDestroy can unregister the same
     * receiver instance that initData registered.
     */
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(false)
                .init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_5_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        id = new SPHelper(getContext(), "userinfo").getString("id");
        // ll_head_2 is the logged-out header; tapping it opens LoginActivity (see the handler
        // below), while ll_head_1 is shown once islogin is true.
        if (!islogin) {
            llHead1.setVisibility(View.GONE);
            llHead2.setVisibility(View.VISIBLE);
        } else {
            llHead1.setVisibility(View.VISIBLE);
            llHead2.setVisibility(View.GONE);
        }

        // A LocalBroadcastManager delivers only intents sent within this app process, so the
        // refresh can only be triggered from inside the app.
        broadcastManager = LocalBroadcastManager.getInstance(mActivity);
        // 注册广播接收器
        IntentFilter filter = new IntentFilter();
        // Senders must use exactly this action string for the receiver to fire.
        filter.addAction("com.example.order");
        mBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String type = intent.getStringExtra("type");
                // Only a "type" extra of "3" triggers a refresh; broadcasts with any other type
                // are received and ignored.
                if (type.equals("3")) {
                    initInfo();
                }
            }
        };
        // 注册
        broadcastManager.registerReceiver(mBroadcastReceiver, filter);
        // The first fetch runs after registration, so a "3" broadcast that arrives during or after
        // this call still causes a later refetch.
        initInfo();
    }

    /**
     * initInfo posts userId to userInfo/getUserDetail.do and updates the views from the response.
     * It is tagged with this fragment so OkGo requests can be cancelled by tag.
     */
    private void initInfo() {
        OkGo.<String>post(Url.URL + "userInfo/getUserDetail.do")
                .params("userId", id)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("response", response.body());
                        try {
                            // The body is parsed twice: first as a JSONObject to check "result",
                            // then by Gson into UserDetailBean for the fields. getString coerces
                            // numbers, so both "result":"200" and "result":200 pass this check.
                            JSONObject jb = new JSONObject(response.body());
                            if (jb.getString("result").equals("200")) {
                                UserDetailBean bean = new Gson().fromJson(response.body(), UserDetailBean.class);
                                tvLevel.setText(bean.getData().getViplevel());
                                tvGold.setText(bean.getData().getGold());
                                tvName.setText(bean.getData().getNick());
                                // The placeholder and the error image are both ic_no_head, so a
                                // missing or failed avatar URL looks the same as one that is still
                                // loading. Disk caching is off, so each fetch reloads the picture
                                // from its URL.
                                Glide.with(mActivity)
                                        .load(bean.getData().getHeadPortrait())
                                        .apply(new RequestOptions()
                                                .centerCrop()
                                                .dontAnimate()
                                                .error(R.mipmap.ic_no_head)
                                                .placeholder(R.mipmap.ic_no_head)
                                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                                        .into(civ);
                            }
                        } catch (JSONException e) {
                            // On malformed JSON the error is only printed, and the views keep
                            // whatever they showed before.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    /**
     * tv_2 to tv_5 open AllOrderActivity with types "2" to "5"; type "1" comes from ll_3 in
     * onViewClicked3. Each row is gated on islogin.
     */
    @OnClick({R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_2:
                // The return leaves the handler right after the toast; here it has the same effect
                // as the break.
                if (!islogin) {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intent intent = new Intent(mActivity, AllOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    // As in the other handlers, the type is wrapped in a Bundle under the "bundle"
                    // extra rather than put directly on the intent.
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }

                break;
            case R.id.tv_3:
                if (!islogin) {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intent intent = new Intent(mActivity, AllOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "3");
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }

                break;
            case R.id.tv_4:
                if (!islogin) {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intent intent = new Intent(mActivity, AllOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "4");
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }

                break;
            case R.id.tv_5:
                if (!islogin) {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intent intent = new Intent(mActivity, AllOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "5");
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    @OnClick({R.id.civ, R.id.ll_1, R.id.ll_2, R.id.ll_3})
    public void onViewClicked3(View view) {
        switch (view.getId()) {
            // ll_1, ll_2 and civ open their screens without a login check, unlike ll_3 and the rows
            // in the other handlers.
            case R.id.ll_1:
                startActivity(new Intent(mActivity, VipActivity.class));
                break;
            case R.id.ll_2:
                startActivity(new Intent(mActivity, MyJInDouActivity.class));
                break;
            case R.id.civ:
                startActivity(new Intent(mActivity, PersonInfoActivity.class));
                break;
            case R.id.ll_3:
                // ll_3 is the all-orders entry, type "1", and is gated like the per-status rows.
                if (!islogin) {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intent intent = new Intent(mActivity, AllOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Each of these three rows requires login. The address screen gets type "1", the diary screen
     * gets type "2" plus a logType, and settings gets no extras.
     */
    @OnClick({R.id.tv_address, R.id.tv_diary, R.id.tv_set})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                if (!islogin) {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intent intent = new Intent(mActivity, MyAddressActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type", "1");
                    intent.putExtra("bundle", bundle1);
                    startActivity(intent);
                }

                break;
            case R.id.tv_diary:
                if (!islogin) {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intent intent = new Intent(mActivity, MyDiaryActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type", "2");
                    // MyDiaryActivity receives two keys in the same nested Bundle: type "2" and
                    // logType "1".
                    bundle1.putString("logType", "1");
                    intent.putExtra("bundle", bundle1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_set:
                if (!islogin) {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    startActivity(new Intent(mActivity, SetActivity.class));
                }
                break;
        }
    }

    /**
     * This ButterKnife handler takes no View argument because it is bound to a single id, and it
     * opens the login screen without any check.
     */
    @OnClick(R.id.ll_head_2)
    public void onViewClicked() {
        startActivity(new Intent(mActivity, LoginActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册广播接收器
        if (mBroadcastReceiver != null) {
            broadcastManager.unregisterReceiver(mBroadcastReceiver);
        }
    }
}
