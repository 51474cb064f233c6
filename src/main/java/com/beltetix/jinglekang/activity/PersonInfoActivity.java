/*
 * Profile screen that loads the user's nickname and avatar, saves an edited nickname, uploads a
 * newly picked avatar, and links to the phone-change screen. All requests send the user id read
 * from SPHelper in initData. A successful avatar upload or nickname save sends a local broadcast
 * with action "com.example.order" and extra type "3". The nickname save also closes the screen.
 * The name and sex fields hide their cursors until tapped.
 */
package com.beltetix.jinglekang.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.bean.UserDetailBean;
import com.beltetix.jinglekang.content.Url;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息
 */
public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_sex)
    EditText etSex;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv)
    TextView tv;
    private String id;
    /**
     * Passed to ImageSelector when opening the picker and checked in onActivityResult to recognise
     * its result.
     */
    private static final int REQUEST_CODE=17;
    /**
     * Trimmed nickname taken from the field at save time and sent as nikeName.
     */
    private String name;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initData() {
        super.initData();
        id = new SPHelper(this,"userinfo").getString("id");
        // Cursors stay hidden until the field is tapped; onViewClicked2 and onViewClicked turn
        // them back on.
        etUsername.setCursorVisible(false);
        etSex.setCursorVisible(false);
        initInfo();
    }

    private void initInfo(){
        // Fetches the user's detail; on "200" the reply fills the nickname field and the avatar.
        PostRequest<String>request= OkGo.<String>post(Url.URL+"userInfo/getUserDetail.do")
                .params("userId",id)
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("response",response.body());
                try {
                    JSONObject jsonObject=new JSONObject(response.body());
                    String code =jsonObject.getString("result");
                    if (code.equals("200")) {
                        UserDetailBean userDetailBean=new Gson().fromJson(response.body(),UserDetailBean.class);//返回bean类
                        // A NullPointerException from missing data or a missing nick falls back to
                        // the default name. The avatar load below is outside this catch, so missing
                        // data loads no URL and leaves ic_head.
                        try {
                            etUsername.setText(userDetailBean.getData().getNick());
                        }catch (NullPointerException e){
                            etUsername.setText("颈乐康");
                        }
                        // A null URL makes Glide fall back to ic_head. With DiskCacheStrategy.NONE
                        // the avatar is not kept in Glide's disk cache, so each load fetches it
                        // again.
                        Glide.with(PersonInfoActivity.this).
                                load(userDetailBean.getData() == null ? null : userDetailBean.getData().getHeadPortrait()).
                                apply(new RequestOptions()
                                        .centerCrop()
                                        .dontAnimate()
                                        .error(R.mipmap.ic_head)
                                        .placeholder(R.mipmap.ic_head)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)).
                                into(ivHead);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves the fields as the layout defines them.
            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    /**
     * Uploads the first selected path as the headPortraitImageFile part; the list must be
     * non-empty. On "200" it broadcasts the change and shows the local file in ivHead without
     * re-downloading it.
     */
    private void initHead(ArrayList<String> images){
        PostRequest<String>request= OkGo.<String>post(Url.URL+"userInfo/uploadUserHeadPortrait.do")
                .params("userId",id)
                .params("headPortraitImageFile",new File(images.get(0)))
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("response",response.body());
                try {
                    JSONObject jsonObject=new JSONObject(response.body());
                    String code =jsonObject.getString("result");
                    if (code.equals("200")) {
                        Intent intent = new Intent();
                        intent.setAction("com.example.order");
                        intent.putExtra("type","3");
                        LocalBroadcastManager.getInstance(PersonInfoActivity.this).sendBroadcast(intent);
                        Glide.with(PersonInfoActivity.this).load(new File(images.get(0))).into(ivHead);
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
     * Save submits the nickname; back closes without saving.
     */
    @OnClick({R.id.ic_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv_save:
                updateUserNike();
                break;
        }
    }

    private void updateUserNike(){
        // Trimming makes a whitespace-only name count as empty, which only shows the "please enter
        // nickname" toast and sends nothing.
        name=etUsername.getText().toString().trim();
        if (name.length()==0){
            Toast.makeText(this,"请输入昵称",Toast.LENGTH_SHORT).show();
        }else {
            PostRequest<String> request = OkGo.<String>post(Url.URL + "userInfo/updateUserNike.do")
                    .params("userid", id)
                    .params("nikeName", name)
                    .tag(this);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Log.e("response", response.body());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // The message is shown for any reply that has both fields; the broadcast
                        // is sent and the screen closes only on result 200. A missing field throws
                        // JSONException and keeps the screen open.
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        Toast.makeText(PersonInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                        if (result.equals("200")) {
                            Intent intent = new Intent();
                            intent.setAction("com.example.order");
                            intent.putExtra("type", "3");
                            LocalBroadcastManager.getInstance(PersonInfoActivity.this).sendBroadcast(intent);
                            finish();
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
    }

    /**
     * Tapping the name shows its cursor; the avatar opens a single-choice picker with camera and
     * cropping; the phone row opens ChangePhoneActivity.
     */
    @OnClick({ R.id.et_username, R.id.iv_head,R.id.et_phone})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.et_username:
                etUsername.setCursorVisible(true);
                break;
            case R.id.iv_head:
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setCrop(true)  // 设置是否使用图片剪切功能。
                        .setSingle(true)  //设置是否单选
                        .setViewImage(true) //是否点击放大图片查看
                        .start(this, REQUEST_CODE); // 打开相册
                break;
            case R.id.et_phone:
                Intent intent =new Intent(this,ChangePhoneActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result is handled, and only when it returned an Intent; the selected
        // paths come back under "select_result".
        if (requestCode==REQUEST_CODE&&data!=null) {
            //返回的是一个数组，如果是单选，只需要获取第一个就可以
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            initHead(images);
        }
    }

    /**
     * Tapping the sex field only reveals its cursor; the save request sends only the nickname.
     */
    @OnClick(R.id.et_sex)
    public void onViewClicked() {
        etSex.setCursorVisible(true);
    }
}
