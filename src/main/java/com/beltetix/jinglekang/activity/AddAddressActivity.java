/*
 * Shows a form of name, phone, area and detailed address for the current user and posts it to the
 * server. In edit mode it first loads the user's whole address list and copies the entry whose id
 * matches into the form. Saving then posts to the update endpoint keyed by the address id instead
 * of the add endpoint keyed by the user id, with the same four field values in both cases.
 */
package com.beltetix.jinglekang.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.bean.AddressArrayBean;
import com.beltetix.jinglekang.content.Url;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds an address (type "1") or edits the one with the given id (type "2"). A save returns
 * RESULT_OK with "type" = "1", so MyAddressActivity reloads.
 */
public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * User id read from the "id" key of the "userinfo" preferences; SPHelper gives "" when that
     * key was never written.
     */
    private String id;
    /**
     * Mode from the starting bundle: "2" edits an existing address, any other value adds a new
     * one.
     */
    private String type;
    /**
     * Set only in edit mode; it picks the list entry to fill in and is the id sent with the
     * update.
     */
    private String addressId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initData() {
        super.initData();
        id = new SPHelper(this, "userinfo").getString("id");
        // The starting intent must carry a "bundle" holding "type"; without either, this line or
        // the equals below throws NullPointerException.
        type = getIntent().getBundleExtra("bundle").getString("type");
        if (type.equals("2")) {
            tvTitle.setText("编辑地址");
            addressId = getIntent().getBundleExtra("bundle").getString("id");
            initInfo();
        }
    }

    /**
     * Fills the fields from the address list entry with this address's id.
     */
    private void initInfo() {
        // Tagging the request with this activity lets it be cancelled through OkGo by that tag.
        OkGo.<String>post(Url.URL + "userAddress/userAddressList.do")
                .params("userId", id)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("userAddressList", response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // Any result other than "200" leaves the form empty; a body that isn't
                            // JSON or has no "result" key ends in the catch below.
                            if (object.getString("result").equals("200")) {
                                AddressArrayBean addressArrayBean = new Gson().fromJson(response.body(), AddressArrayBean.class);
                                for (AddressArrayBean.DataBean dataBean : addressArrayBean.getData()) {
                                    // The loop does not stop at a match, so if ids repeat the last
                                    // matching entry fills the form; with no match the fields stay
                                    // blank.
                                    if (dataBean.getId().equals(addressId)) {
                                        etName.setText(dataBean.getName());
                                        etPhone.setText(dataBean.getPhone());
                                        etArea.setText(dataBean.getArea());
                                        etDetail.setText(dataBean.getDetailaddress());
                                    }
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

    @OnClick({R.id.tv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                initSave();
                break;
        }
    }

    private void initSave() {
        PostRequest<String> request;
        // Only the endpoint and its key parameter differ between edit and add; the four values
        // below are shared and trimmed of outer spaces.
        if (type.equals("2")) {
            request = OkGo.<String>post(Url.URL + "userAddress/updateAddress.do")
                    .params("id", addressId);
        } else {
            request = OkGo.<String>post(Url.URL + "userAddress/addAddress.do")
                    .params("userId", id);
        }
        request.params("name", etName.getText().toString().trim())
                .params("phone", etPhone.getText().toString().trim())
                .params("area", etArea.getText().toString().trim())
                .params("detailaddress", etDetail.getText().toString().trim())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("saveAddress", response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            String result = object.getString("result");
                            // The server's message is shown whatever the result, before the result
                            // is checked.
                            Toast.makeText(AddAddressActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                            // Only a "200" result hands back RESULT_OK with type "1" and closes
                            // the screen; any other result leaves the form open with its input for
                            // another try.
                            if (result.equals("200")) {
                                Intent intent = new Intent();
                                intent.putExtra("type", "1");
                                setResult(RESULT_OK, intent);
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
