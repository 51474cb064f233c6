/*
 * Lists the current user's delivery addresses and lets the user add, edit, delete or set a default
 * one. The user id comes from the "userinfo" preferences and the screen mode from the launching
 * bundle. initinfo loads the list into both the local list and the adapter. Delete and set-default
 * each post one address id and reload on success. Add and edit open AddAddressActivity with
 * request code 1, and onActivityResult reloads when that screen reports type "1". In mode "2",
 * tapping a row returns that address to the caller instead.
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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.adapter.AddressAdapter;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.bean.AddressArrayBean;
import com.beltetix.jinglekang.content.Url;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAddressActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    private AddressAdapter addressAdapter;
    /**
     * Kept in step with the adapter by initinfo, so the position an adapter listener receives
     * indexes this list directly.
     */
    private ArrayList<AddressArrayBean.DataBean> list = new ArrayList<>();
    /**
     * The user id, used only by initinfo; initDefault and initDelete take an address id parameter
     * that shadows this field.
     */
    private String id;
    /**
     * A value of "2" turns row taps into picking an address; any other value makes a row tap do
     * nothing.
     */
    private String type;

    @Override
    protected void initData() {
        super.initData();
        SPHelper spHelper = new SPHelper(getBaseContext(), "userinfo");
        id = spHelper.getString("id");
        // Like the other screens, this needs a "bundle" extra containing "type".
        type = getIntent().getBundleExtra("bundle").getString("type");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rc.setLayoutManager(manager);
        addressAdapter = new AddressAdapter(this);
        // These listener fields are set by field initialisers during construction, so they are
        // already non-null when initData runs.
        addressAdapter.setOnCompileItemClickListener(onCompileItemClickListener);
        addressAdapter.setOnDeleteItemClickListener(onDeleteItemClickListener);
        addressAdapter.setOnDefaultItemClikListener(onDefaultItemClikListener);
        addressAdapter.setOnItemClickListener(onItemClickListener);
        rc.setAdapter(addressAdapter);
        initinfo();
    }

    private AddressAdapter.OnCompileItemClickListener onCompileItemClickListener = new AddressAdapter.OnCompileItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Edit mode passes type "2" and the address id to AddAddressActivity.
            Intent intent = new Intent(MyAddressActivity.this, AddAddressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            bundle.putString("id", list.get(position).getId());
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 1);
        }
    };
    private AddressAdapter.OnDeleteItemClickListener onDeleteItemClickListener = new AddressAdapter.OnDeleteItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Deletion takes effect at once, with no confirmation step.
            initDelete(list.get(position).getId());
        }
    };

    private AddressAdapter.OnDefaultItemClikListener onDefaultItemClikListener = new AddressAdapter.OnDefaultItemClikListener() {
        @Override
        public void onItemClick(View view, int position) {
            initDefault(list.get(position).getId());
        }
    };

    private AddressAdapter.OnItemClickListener onItemClickListener = new AddressAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (type.equals("2")) {
                Intent intent = new Intent();
                intent.putExtra("addressid", list.get(position).getId());
                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("phone", list.get(position).getPhone());
                // Area and detail are joined with no separator, e.g. area "A" and detail "12" give
                // "A12".
                intent.putExtra("address", list.get(position).getArea() + list.get(position).getDetailaddress());
                // The caller receives addressid, name, phone and address with RESULT_OK, and this
                // screen closes.
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    /**
     * Sets one address as the default on the server; on "200" the whole list is reloaded so the
     * adapter shows the server's new default.
     */
    private void initDefault(String id) {
        PostRequest<String> stringPostRequest = OkGo.<String>post(Url.URL + "userAddress/setingDefault.do")
                .params("id", id)
                .tag(this);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("response", response.body());
                try {
                    JSONObject object = new JSONObject(response.body());
                    String result = object.getString("result");
                    if (result.equals("200")) {
                        initinfo();
                    }
                    // The server message toast is shown whether or not the result was "200".
                    Toast.makeText(MyAddressActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Toast.makeText(MyAddressActivity.this, "请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes by address id and, on success, reloads the list instead of removing the row locally,
     * so list positions always match the server order.
     */
    private void initDelete(String id) {
        PostRequest<String> stringPostRequest = OkGo.<String>post(Url.URL + "userAddress/deleteAddress.do")
                .params("id", id)
                .tag(this);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("response", response.body());
                try {
                    JSONObject object = new JSONObject(response.body());
                    String result = object.getString("result");
                    if (result.equals("200")) {
                        initinfo();
                    }
                    Toast.makeText(MyAddressActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Toast.makeText(MyAddressActivity.this, "请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Fetches every address for the user id. On "200" it replaces the contents of list and passes
     * it to the adapter; any other result keeps the old rows.
     */
    private void initinfo() {
        PostRequest<String> stringPostRequest = OkGo.<String>post(Url.URL + "userAddress/userAddressList.do")
                .params("userId", id)
                .tag(this);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("response", response.body());
                try {
                    JSONObject object = new JSONObject(response.body());
                    String result = object.getString("result");
                    if (result.equals("200")) {
                        Gson gson = new Gson();
                        AddressArrayBean addressArrayBean = gson.fromJson(response.body(), AddressArrayBean.class);
                        // The same list instance is cleared and refilled rather than replaced, so
                        // the listener lookups keep indexing the data the adapter shows.
                        list.clear();
                        list.addAll(addressArrayBean.getData());
                        addressAdapter.refresh(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Toast.makeText(MyAddressActivity.this, "请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_address;
    }


    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_address)
    public void onViewClicked1() {
        Intent intent = new Intent(this, AddAddressActivity.class);
        Bundle bundle = new Bundle();
        // Add mode passes type "1" with no address id.
        bundle.putString("type", "1");
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Only a returned "type" of "1" triggers a reload, and the reply must carry that extra
            // or the equals call throws.
            if (data.getStringExtra("type").equals("1")) {
                initinfo();
            }
        }
    }
}
