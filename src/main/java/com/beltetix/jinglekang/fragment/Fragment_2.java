/*
 * Shows a Bluetooth sensor's live readings and a stored history on two line charts, and lets the
 * user find, connect and disconnect the sensor. initData sets up a local broadcast receiver, the
 * device list and the charts, then binds to MyService and requests the history. Once the service
 * connection completes, a callback is registered, and through it each sample reaches initGv, which
 * redraws the live chart, appends to a text log and feeds initAvr. initAvr averages every 20
 * samples and posts them until the server accepts one batch. Scanning starts from the bind button
 * or onMainAction; filtered results fill the list, and tapping an entry hands that device to the
 * service's work object.
 */
package com.beltetix.jinglekang.fragment;

import android.Manifest;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltetix.jinglekang.MainActivity;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.activity.DataActivity;
import com.beltetix.jinglekang.adapter.MyBluetooth2Adapter;
import com.beltetix.jinglekang.base.BaseLazyFragment;
import com.beltetix.jinglekang.bean.EquipmentDataBean;
import com.beltetix.jinglekang.bean.GraphItem;
import com.beltetix.jinglekang.content.Url;
import com.beltetix.jinglekang.service.MyService;
import com.vise.utils.handler.HandlerUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备展示
 */

public class Fragment_2 extends BaseLazyFragment implements MainActivity.OnMainListener {
    /**
     * Obtained from the system BluetoothManager in initData; it is null on hardware without
     * Bluetooth, which initOpenly checks before scanning.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Log of every live sample, one line per sample with channels 1 to 7 separated by two spaces;
     * it only grows and is handed whole to DataActivity when the record text is tapped.
     */
    private String recordText = "";
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Request code for the coarse location permission asked for before an LE scan;
     * onRequestPermissionsResult matches on it.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1002;
    @BindView(R.id.textView)
    TextView textView;
    private String TAG = "Fragment_2";
    private boolean mScanning;
    /**
     * Created in initData, so it is bound to that thread's looper and the scan-stop task posted to
     * it runs there.
     */
    private Handler mHandler;

    @BindView(R.id.rc)
    RecyclerView rc;
    private MyBluetooth2Adapter myBluetoothAdapter;
    /**
     * Length of one LE scan in milliseconds (10 s) before the delayed task in scanLeDevice stops
     * it.
     */
    private static final long SCAN_PERIOD = 10000;
    /**
     * Set only by the local broadcast receiver; the scan-timeout task reads it to decide whether
     * to show the scan-finished text.
     */
    private boolean deviceFound = false;
    /**
     * Action the receiver in initData listens for through LocalBroadcastManager; senders must use
     * this value and put the text under the "data" extra.
     */
    public static final String BROADCAST_BULEACTION = "com.example.bule";
    @BindView(R.id.lc)
    LineChart lineChart;
    @BindView(R.id.tv_bd)
    TextView tvBd;
    @BindView(R.id.tv2)
    TextView textView2;
    /**
     * Binder cast from the service connection; null until onServiceConnected runs, which is why
     * onItemClick checks it before connecting.
     */
    private MyService.Work work;
    private MyService myService;
    @BindView(R.id.tv_disconnection)
    TextView tv_disconnection;
    Unbinder unbinder;
    /**
     * Cleared once the server answers an upload with result 200, after which initGv stops feeding
     * initAvr for the rest of the fragment's life.
     */
    private boolean needSubmit = true;
    /**
     * User id read from the "userinfo" preferences in initData and sent as userId with both server
     * requests.
     */
    private String id;
    @BindView(R.id.lc2)
    LineChart lc2;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * Devices accepted by the scan callback, in discovery order; adapter positions index into it,
     * so it is only appended to and never reordered.
     */
    private List<BluetoothDevice> bluetoothDeviceArrayList = new ArrayList<>();
    private MyBluetooth2Adapter.OnItemClickListener onItemClickListener = new MyBluetooth2Adapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // A tap before the service is bound does nothing; otherwise the chosen device goes to
            // the service, and the list and bind button are replaced by the disconnect button.
            if (work != null) {
                work.startWork(bluetoothDeviceArrayList.get(position), "1");
                rc.setVisibility(View.GONE);
                tvBd.setVisibility(View.GONE);
                tv_disconnection.setVisibility(View.VISIBLE);
            }
        }
    };
    private boolean bindService;
    private ArrayList<GraphItem> items;

    private void initConnection() {
        Toast.makeText(mActivity, "连接成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Needs at least eight values in m: index 0 is neither plotted nor logged, and indices 1 to 7
     * become x positions 1 to 7 of a new data set that replaces the chart's previous one.
     */
    private void initGv(List<Float> m) {
        List<Entry> values = new ArrayList<>();
        values.add(new Entry(1, m.get(1)));
        values.add(new Entry(2, m.get(2)));
        values.add(new Entry(3, m.get(3)));
        values.add(new Entry(4, m.get(4)));
        values.add(new Entry(5, m.get(5)));
        values.add(new Entry(6, m.get(6)));
        values.add(new Entry(7, m.get(7)));
        LineDataSet dataSetc = new LineDataSet(values, "Y label");
        LineData data = new LineData(dataSetc);
        lineChart.setData(data); // 设置样本数据
        lineChart.invalidate(); // 刷新图表
        // For example, values 3.0 and 4.5 in slots 1 and 2 start the line as "3.0  4.5  ".
        recordText = recordText + String.valueOf(m.get(1)) + "  " + String.valueOf(m.get(2))
                + "  " + String.valueOf(m.get(3))
                + "  " + String.valueOf(m.get(4))
                + "  " + String.valueOf(m.get(5))
                + "  " + String.valueOf(m.get(6))
                + "  " + String.valueOf(m.get(7)) + "\n";

        textView2.setText("点击查看数据记录");
        //提交数据
        if (needSubmit) {
            initAvr(m);
        }

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initData() {
        super.initData();
        // Read before either request is built, since initGetAvr and initAvr both send it as
        // userId.
        id = new SPHelper(getContext(), "userinfo").getString("id");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_BULEACTION);
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The bound views can be null once the fragment's view is gone, so a late
                // broadcast is ignored instead of touching them.
                if (textView == null || lineChart == null) {
                    return;
                }
                String data = intent.getStringExtra("data");
                textView.setText(data);
                lineChart.setVisibility(View.VISIBLE);
                deviceFound = true;

            }
        };
        // Unregistered in onDestroy with the same receiver instance.
        broadcastManager.registerReceiver(mBroadcastReceiver, filter);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(manager);
        myBluetoothAdapter = new MyBluetooth2Adapter(mActivity);
        myBluetoothAdapter.setOnItemClickListener(onItemClickListener);
        rc.setAdapter(myBluetoothAdapter);
        BluetoothManager bluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        mHandler = new Handler();
        //历史数据
        lc2.setTouchEnabled(true);
        // Both charts allow only vertical pinch zoom and double-tap zoom; dragging and horizontal
        // scaling are off, so all seven x positions stay in view.
        lc2.setDragEnabled(false);
        lc2.setScaleXEnabled(false);
        lc2.setScaleYEnabled(true);
        lc2.setDoubleTapToZoomEnabled(true);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(true);
        lineChart.setDoubleTapToZoomEnabled(true);
        // Seeds the live chart with seven zero points so it has something to draw before the first
        // sample arrives.
        List<Entry> values = new ArrayList<>();
        values.add(new Entry(1, 0));
        values.add(new Entry(2, 0));
        values.add(new Entry(3, 0));
        values.add(new Entry(4, 0));
        values.add(new Entry(5, 0));
        values.add(new Entry(6, 0));
        values.add(new Entry(7, 0));
        LineDataSet dataSetc = new LineDataSet(values, "Y label");
        LineData data = new LineData(dataSetc);
        lineChart.setData(data); // 设置样本数据
        // Binding comes after the adapter and charts are ready, because the service callback can
        // call initGv as soon as it is registered.
        bindService();
        // Runs independently of the binding and fills the lower history chart from the server.
        initGetAvr();
    }

    /**
     * Running sums of channels 1..7 taken from the live samples. They restart at 0 after each
     * upload, so an upload that is not accepted is followed by another after 20 more samples.
     */
    private float sumChannel1, sumChannel2, sumChannel3,
            sumChannel4, sumChannel5, sumChannel6, sumChannel7;
    /**
     * Samples added since the last upload; it never exceeds 20 because initAvr resets it on
     * reaching 20.
     */
    private int sampleCount = 0;

    /**
     * On result 200 the first seven numbers of data become points 1 to 7 of lc2, and an empty data
     * list leaves the chart unchanged; on 400 the chart is hidden and a notice is shown instead;
     * any other result changes nothing.
     */
    private void initGetAvr() {
        OkGo.<String>post(Url.URL + "userInfo/userEquipmentData")
                .params("userId", id)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("userEquipmentData", response.body());
                        try {
                            JSONObject obj = new JSONObject(response.body());
                            String result = obj.getString("result");
                            if (result.equals("200")) {
                                EquipmentDataBean object = new Gson().fromJson(response.body(), EquipmentDataBean.class);
                                // Only emptiness is checked here; the seven get calls below need
                                // at least seven entries.
                                if (object.getData().size() == 0) {
                                    return;
                                }
                                Log.e("userEquipmentData", object.getData().get(0) + "");
                                List<Entry> values = new ArrayList<>();
                                values.add(new Entry(1, object.getData().get(0)));
                                values.add(new Entry(2, object.getData().get(1)));
                                values.add(new Entry(3, object.getData().get(2)));
                                values.add(new Entry(4, object.getData().get(3)));
                                values.add(new Entry(5, object.getData().get(4)));
                                values.add(new Entry(6, object.getData().get(5)));
                                values.add(new Entry(7, object.getData().get(6)));
                                LineDataSet dataSetc = new LineDataSet(values, "Y label");
                                LineData data = new LineData(dataSetc);
                                lc2.setData(data); // 设置样本数据
                                lc2.invalidate();
                            } else if (result.equals("400")) {
                                lc2.setVisibility(View.GONE);
                                tv3.setText("您还没使用本产品超过一周");
                            }
                        } catch (JSONException e) {
                        }

                    }

                });
    }

    /**
     * Called once per sample while needSubmit is true; it adds channels 1 to 7 to the running
     * sums, and every twentieth call posts their averages as d1 to d7.
     */
    private void initAvr(List<Float> m) {
        sampleCount++;
        sumChannel1 += m.get(1);
        sumChannel2 += m.get(2);
        sumChannel3 += m.get(3);
        sumChannel4 += m.get(4);
        sumChannel5 += m.get(5);
        sumChannel6 += m.get(6);
        sumChannel7 += m.get(7);
        if (sampleCount == 20) {
            // The cast applies before the division, so each average is the truncated sum divided
            // as integers; for example, a sum of 105.7 over 20 samples is sent as "5".
            OkGo.<String>post(Url.URL + "userInfo/subDataEquipment")
                    .params("userId", id)
                    .params("d1", "" + (int) (sumChannel1) / sampleCount)
                    .params("d2", "" + (int) (sumChannel2) / sampleCount)
                    .params("d3", "" + (int) (sumChannel3) / sampleCount)
                    .params("d4", "" + (int) (sumChannel4) / sampleCount)
                    .params("d5", "" + (int) (sumChannel5) / sampleCount)
                    .params("d6", "" + (int) (sumChannel6) / sampleCount)
                    .params("d7", "" + (int) (sumChannel7) / sampleCount)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("subDataEquipment", response.body());
                            try {
                                JSONObject obj = new JSONObject(response.body());
                                String result = obj.getString("result");
                                if (result.equals("200")) {
                                    needSubmit = false;//提交完成
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            // The reset runs as soon as the request is queued, not in its callback, so the next
            // samples start a new batch while the upload is still pending.
            sampleCount = 0;
            sumChannel1 = sumChannel2 = sumChannel3 = sumChannel4 = sumChannel5 = sumChannel6 = sumChannel7 = 0;
        }


    }


    /**
     * Starting the service before binding keeps it running independently of the binding, which is
     * why onDestroy stops it explicitly. The result of bindService is stored so that unBindService
     * unbinds only after a successful bind.
     */
    private void bindService() {
        Intent intent = new Intent(mActivity, MyService.class);
        mActivity.startService(intent);  //启动Service
        //绑定Service
        bindService = mActivity.bindService(intent, serviceConnection, Service.BIND_AUTO_CREATE);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service's binder must be a MyService.Work; the callback is registered only here,
            // so no samples arrive before the connection completes.
            work = (MyService.Work) service;
            myService = work.getMyService();
            myService.registerCallBack(callBack);  //注册回调
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this when the service's process ends unexpectedly; the callback is
            // dropped so the fragment is no longer called through it.
            if (myService != null) {
                myService.unRegisterCallBack(callBack);
            }
        }
    };
    private MyService.CallBack callBack = new MyService.CallBack() {
        @Override
        public void postMessage(List<Float> m) {
            Log.e(TAG, m.size() + "size");
            initGv(m);
        }

        @Override
        public void postConnection(boolean isConnection) {
            // The connection flag is not passed on, so the same toast appears for either value.
            initConnection();
        }
    };


    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
            // Scan results are moved to the UI thread so the device list, the adapter and the
            // views are touched only from there.
            HandlerUtil.runOnUiThread(new Runnable() {
                public void run() {
                    if (device.getName() != null) {
                        // BluetoothDevice equality is by hardware address, so a device reported
                        // many times during one scan is listed once; devices with no name or a
                        // different name are never listed.
                        if (!bluetoothDeviceArrayList.contains(device)) {
                            if (device.getName().equals("ZZLC-G1")) {
                                bluetoothDeviceArrayList.add(device);
                                myBluetoothAdapter.refresh(bluetoothDeviceArrayList);
                                rc.setVisibility(View.VISIBLE);
                                tvBd.setVisibility(View.GONE);
                            }
                        }
                        Log.e(TAG, "scan--" + device.getName());
                    }

                }
            });

        }
    };

    /**
     * unbindService throws if the connection was never bound, hence the check on the stored bind
     * result.
     */
    public void unBindService() {
        if (bindService && serviceConnection != null) {
            mActivity.unbindService(serviceConnection);
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order is: stop the device work, unbind, drop the callback, unregister the
        // receiver, then stop the service. The service was both started and bound, so it needs
        // both the unbind and stopService to end.
        if (work != null) {
            work.stopWork();
        }
        unBindService();
        if (myService != null) {
            myService.unRegisterCallBack(callBack);
        }
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mBroadcastReceiver);
        mActivity.stopService(new Intent(mActivity, MyService.class));  //停止Service
        super.onDestroy();


    }

    /**
     * Starting a scan posts a task that stops it after SCAN_PERIOD; that task sets the no-device
     * text after the scan-finished text, so with an empty list the no-device text is the one
     * shown. Stopping a scan does not remove a task that was already posted.
     */
    private void scanLeDevice(boolean enable) {
        if (enable) {
            //设置扫描周期，标记当前扫描已经开始
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScanning = false;
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    if (!deviceFound) {
                        textView.setText("蓝牙扫描结束");
                    }
                    if (bluetoothDeviceArrayList.size() == 0) {
                        textView.setText("没有发现设备");
                    }

                }
            }, SCAN_PERIOD);
            mScanning = true;
            mBluetoothAdapter.startLeScan(mLeScanCallback);
        } else {
            //标记当前扫描已停止
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
    }

    private void requestPermission() {
        // Only coarse location is checked. If it is already granted the scan starts at once;
        // otherwise the system dialog is shown and its answer arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSIONS_REQUEST_CODE);
        } else {
            scanLeDevice(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length == 0) {
                return;
            }
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    return;
                }
            }
        }
    }

    private void initOpenly() {
        // A missing or disabled adapter leads to the system request to enable Bluetooth instead of
        // a scan; with an enabled adapter, the permission check runs and may start the scan.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            requestPermission();
        } else {
            final int REQUEST_ENABLE_BT = 1223;
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
    }

    @Override
    public void onMainAction(String type) {
        requestPermission();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_2_layout;

    }

    @OnClick({R.id.tv_bd, R.id.tv_disconnection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bd:
                // Scanning requires a logged-in user, taken from the inherited islogin flag.
                if (!islogin) {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                rc.setVisibility(View.VISIBLE);
                textView.setText("蓝牙正在扫描...");
                initOpenly();
                break;
            case R.id.tv_disconnection:
                // Stops the service's work and brings back the bind button so a new scan can be
                // started.
                work.stopWork();
                lineChart.setVisibility(View.GONE);
                tvBd.setVisibility(View.VISIBLE);
                tv_disconnection.setVisibility(View.GONE);
                textView.setText("蓝牙已断开");
                break;
        }
    }

    @OnClick(R.id.tv2)
    public void onViewClicked() {
        // The whole accumulated record text is sent under the "type" key, inside a bundle stored
        // as the "bundle" extra.
        Intent intent = new Intent(mActivity, DataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", recordText);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }


}
