/*
 * Lets the user find a Bluetooth LE device named "颈乐康", hand it to a bound MyService that connects
 * to it, and then show the pressure readings it reports as a line chart. Tapping ll_1 starts a
 * chain of checks: Bluetooth enabled, then location services on, then coarse location granted, and
 * finally a 20-second LE scan whose hits fill the RecyclerView. Picking a row passes that device
 * to the service's Work binder. The service pushes readings through CallBack.postMessage and
 * pushes state changes as local broadcasts whose "lystatus" extra switches the layout. The service
 * handles work and myService, the scanned device list, isDataState and the shared Url.LYSTATUS
 * hold state across these steps.
 */
package com.beltetix.jinglekang.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.beltetix.jinglekang.MainActivity;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.adapter.MyBluetooth2Adapter;
import com.beltetix.jinglekang.content.Url;
import com.beltetix.jinglekang.service.MyService;
import com.beltetix.jinglekang.statusbarutils.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The receiver, the service binding and the callback are all set up in onCreate through initData,
 * and onDestroy releases them in the reverse direction.
 */
public class BlueGetDataActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.tv_disconnection)
    TextView tvDisconnection;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.tvtoplystatus)
    TextView tvtoplystatus;
    @BindView(R.id.tv_text_1)
    TextView tvText1;

    @BindView(R.id.lc2)
    LineChart chart;
    @BindView(R.id.tv_health_data)
    TextView tvHealthData;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_ll3status)
    TextView tvLl3status;
    @BindView(R.id.tv_lystatus)
    TextView tvLystatus;
    private MyBluetooth2Adapter myBluetoothAdapter;
    private Handler mHandler = new Handler();
    /**
     * Scan length in milliseconds, which is 20 seconds; scanLeDevice posts the scan-stop runnable
     * after this delay.
     */
    private static final long SCAN_PERIOD = 20000;
    private boolean mScanning;   //扫描
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Set true when the service reports the connected state ("1") and set false when the user
     * disconnects; while true, the scan-end runnable leaves the status text alone.
     */
    private boolean isDataState = false;
    /**
     * Changed only by the disconnect dialog; case "2" of the receiver compares against the initial
     * value.
     */
    private String connectionStatus = "没断开连接";
    /**
     * Filled by the scan callback and handed as-is to the adapter, so a row position is also an
     * index into this list; contains() keeps a device from being added twice across scans.
     */
    private List<BluetoothDevice> bluetoothDeviceArrayList = new ArrayList<>();
    private String TAG = "BlueGetDataActivity";
    private MyService myService;
    private BroadcastReceiver mBroadcastReceiver;
    private String LyDevice = "1";
    /**
     * Result of bindService; unBindService unbinds only while this is true and then clears it.
     */
    private boolean bindService;
    /**
     * Action the service's local broadcasts must carry to reach the receiver registered in
     * initData.
     */
    public static final String BROADCAST_BULEACTION = "com.example.bule";
    private boolean isBindService = true;
    /**
     * Tags the location permission request so onRequestPermissionsResult can recognise the answer.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1002;
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_get_data);

        ButterKnife.bind(this);
        Log.e(TAG, "创建");
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();    //初始化immersionBar，必须调用
        // Light (non-dark) status bar text is requested only where the library reports dark-font
        // support; the bar is then coloured in either case.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            mImmersionBar.statusBarDarkFont(false).init();  //白色状态栏
        }

        mImmersionBar.statusBarColor(R.color.mybule).init();
        mImmersionBar.navigationBarColor(R.color.white).init();
        initData();

    }

    protected void initData() {

        // Eight zeros because initBluely reads indices 1 to 7, so the list needs at least eight
        // entries; the chart starts out as a flat line at zero, and index 0 is never plotted.
        List<Float> floatList = new ArrayList<>();
        floatList.add((float) 0);
        floatList.add((float) 0);
        floatList.add((float) 0);
        floatList.add((float) 0);
        floatList.add((float) 0);
        floatList.add((float) 0);
        floatList.add((float) 0);
        floatList.add((float) 0);

        initBluely(floatList);

        // Registered on the local broadcast manager, so only broadcasts from inside this app
        // arrive; onDestroy unregisters it.
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_BULEACTION);
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Switching on a String that is null throws NullPointerException, so every
                // broadcast on this action must carry a "lystatus" extra; values other than "1" to
                // "4" are ignored.
                switch (intent.getStringExtra("lystatus")) {
                    // Connected: show the chart and the data panels, hide the bind buttons, and
                    // mark the data state.
                    case "1":
                        chart.setVisibility(View.VISIBLE);
                        ll5.setVisibility(View.GONE);
                        ll1.setVisibility(View.GONE);
                        ll2.setVisibility(View.GONE);
                        ll3.setVisibility(View.VISIBLE);
                        ll4.setVisibility(View.VISIBLE);
                        tvText1.setVisibility(View.VISIBLE);
                        tvDisconnection.setVisibility(View.VISIBLE);
                        tvLl3status.setText(intent.getStringExtra("data"));
                        isDataState = true;
                        Url.LYSTATUS = 2;
                        break;
                    // Scan or list state: show the device list and the reported text, and hide the
                    // chart.
                    case "2":
                        rc.setVisibility(View.VISIBLE);

                        tvtoplystatus.setText(intent.getStringExtra("data"));
                        tvLl3status.setText(intent.getStringExtra("data"));
                        chart.setVisibility(View.GONE);
                        ll5.setVisibility(View.VISIBLE);
                        if (connectionStatus.equals("没断开连接")) {
                            tvtoplystatus.setText(intent.getStringExtra("data"));
                        }
                        Url.LYSTATUS = 1;
                        break;
                    // Disconnected: go back to the unbound layout with the bind buttons, and stop
                    // the service's work if the binder is present.
                    case "3":

                        tvLl3status.setText(intent.getStringExtra("data"));
                        tvHealthData.setText(intent.getStringExtra("data"));
                        tvtoplystatus.setText("蓝牙未连接");
                        chart.setVisibility(View.GONE);
                        tvDisconnection.setVisibility(View.GONE);
                        ll1.setVisibility(View.VISIBLE);
                        ll2.setVisibility(View.VISIBLE);
                        ll3.setVisibility(View.GONE);
                        ll4.setVisibility(View.GONE);
                        ll5.setVisibility(View.VISIBLE);
                        tvLystatus.setText("点击绑定设备，开启健康生活");
                        tvText1.setVisibility(View.GONE);
                        Url.LYSTATUS = 1;
                        if (work != null) {
                            work.stopWork();
                        }
                        break;
                    // Shut down: unbinding comes before stopService because Android does not
                    // destroy a service while a BIND_AUTO_CREATE binding is still held.
                    // unBindService clears its flag here, so the later call from onDestroy does
                    // nothing.
                    case "4":
                        if (work != null) {
                            work.stopWork();
                        }
                        unBindService();
                        stopService(new Intent(BlueGetDataActivity.this, MyService.class));
                        finish();
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);

        LinearLayoutManager manager = new LinearLayoutManager(BlueGetDataActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(manager);
        myBluetoothAdapter = new MyBluetooth2Adapter(BlueGetDataActivity.this);
        myBluetoothAdapter.setOnItemClickListener(onItemClickListener);
        rc.setAdapter(myBluetoothAdapter);

        // mBluetoothAdapter is null on a device without Bluetooth; initOpenly checks for null
        // before any scan is attempted.
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();


        bindService();

    }

    /**
     * BIND_AUTO_CREATE starts MyService if it is not already running; the connection result
     * arrives later in serviceConnection.
     */
    private void bindService() {
        Intent intent = new Intent(BlueGetDataActivity.this, MyService.class);
        bindService = this.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Null until onServiceConnected runs, which is why every use in this class is guarded.
     */
    private MyService.Work work;

    /**
     * Registered once the service connects and unregistered on disconnect and in onDestroy.
     * postMessage redraws the chart from the list it receives, so that list needs at least eight
     * values or initBluely throws IndexOutOfBoundsException. postConnection has an empty body and
     * does nothing.
     */
    private MyService.CallBack callBack = new MyService.CallBack() {
        @Override
        public void postMessage(final List<Float> floatList) {
            Log.e(TAG, floatList.size() + "size");

            initBluely(floatList);
        }

        @Override
        public void postConnection(boolean connection) {

        }
    };


    /**
     * The position is used directly as an index into bluetoothDeviceArrayList, which holds because
     * the adapter is refreshed with that same list. A tap does nothing until the service is bound.
     */
    private MyBluetooth2Adapter.OnItemClickListener onItemClickListener = new MyBluetooth2Adapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int pos) {
            if (work != null) {
                tvtoplystatus.setText("蓝牙正在连接...");
                rc.setVisibility(View.GONE);
                work.startWork(bluetoothDeviceArrayList.get(pos), LyDevice);

            }
        }
    };


    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
            // The device list, the adapter and the views are touched here, so the work is moved
            // onto the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Devices that report no name are skipped; checking for null first also
                    // prevents a NullPointerException in equals.
                    if (device.getName() != null) {
                        if (!bluetoothDeviceArrayList.contains(device) && device.getName().equals("颈乐康")) {
                            bluetoothDeviceArrayList.add(device);
                            myBluetoothAdapter.refresh(bluetoothDeviceArrayList);
                            rc.setVisibility(View.VISIBLE);
                        }
                        Log.e(TAG, "scan--" + device.getName());

                    }
                }
            });

        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

            // The service's onBind must return a MyService.Work, otherwise this cast throws
            // ClassCastException.
            work = (MyService.Work) iBinder;
            myService = work.getMyService();
            myService.registerCallBack(callBack);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            if (myService != null) {
                myService.unRegisterCallBack(callBack);
            }

        }
    };


    /**
     * Builds seven points with x values 1 to 7 from indices 1 to 7 of the list and plots them. It
     * calls invalidate(), so it must run on the main thread, whereas initBluely uses
     * postInvalidate.
     */
    private void initGv(List<Float> listPressure) {
        List<Entry> list = new ArrayList<>();

        list.add(new Entry(1, listPressure.get(1)));
        list.add(new Entry(2, listPressure.get(2)));
        list.add(new Entry(3, listPressure.get(3)));
        list.add(new Entry(4, listPressure.get(4)));
        list.add(new Entry(5, listPressure.get(5)));
        list.add(new Entry(6, listPressure.get(6)));
        list.add(new Entry(7, listPressure.get(7)));

        LineDataSet lineDataSet = new LineDataSet(list, "压力值");
        lineDataSet.setColor(getResources().getColor(R.color.white));
        lineDataSet.setValueTextColor(getResources().getColor(R.color.transparent));

        lineDataSet.setDrawCircles(false);

        LineData lineData = new LineData(lineDataSet);
        chart.setData(lineData);

        chart.invalidate();
    }

    /**
     * Each call sets up the chart styling again and then replaces the data. For example, the list
     * [9, 3, 5, 0, 0, 0, 0, 2] gives the points (1,3), (2,5) … (7,2); the value at index 0 is
     * dropped.
     */
    private void initBluely(List<Float> listPressure) {

        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);


        chart.getAxisRight().setEnabled(false);
        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setTextColor(getResources().getColor(R.color.white));
        yAxisLeft.setTextSize(17);
        // Grid lines get a transparent colour, so only the axis labels show.
        yAxisLeft.setGridColor(getResources().getColor(R.color.transparent));

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setTextSize(17);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setGridColor(getResources().getColor(R.color.transparent));
        chart.getLegend().setTextColor(getResources().getColor(R.color.white));
        Description description = new Description();
        description.setText("指标");
        description.setTextSize(17);
        description.setTextColor(getResources().getColor(R.color.white));
        // The description is set up and then disabled, so its text is not drawn.
        description.setEnabled(false);
        chart.setDescription(description);
        chart.setDoubleTapToZoomEnabled(true);
        List<Entry> list = new ArrayList<>();

        list.add(new Entry(1, listPressure.get(1)));
        list.add(new Entry(2, listPressure.get(2)));
        list.add(new Entry(3, listPressure.get(3)));
        list.add(new Entry(4, listPressure.get(4)));
        list.add(new Entry(5, listPressure.get(5)));
        list.add(new Entry(6, listPressure.get(6)));
        list.add(new Entry(7, listPressure.get(7)));

        LineDataSet lineDataSet = new LineDataSet(list, "压力值");
        lineDataSet.setColor(getResources().getColor(R.color.white));
        // Value labels get a transparent colour, which hides the number printed at each point.
        lineDataSet.setValueTextColor(getResources().getColor(R.color.transparent));

        lineDataSet.setDrawCircles(false);

        LineData lineData = new LineData(lineDataSet);
        chart.setData(lineData);

        // postInvalidate can be called from any thread, and the chart redraws on its next frame.
        chart.postInvalidate();
    }

    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sends the app-local "com.example.corn" broadcast with type "3" and then opens
            // MainActivity. This activity is not finished, so it stays in the back stack along
            // with its service binding.
            case R.id.iv_back:
                Intent intent1 = new Intent();
                intent1.setAction("com.example.corn");
                intent1.putExtra("type", "3");
                LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent1);
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // Makes the device list visible and starts the chain of Bluetooth, location and
            // permission checks that ends in a scan.
            case R.id.ll_1:
                rc.setVisibility(View.VISIBLE);
                initOpenly();
                break;
            case R.id.ll_2:
                Intent intent4 = new Intent(this, PeriodDataActivity.class);
                startActivity(intent4);
                break;
            case R.id.ll_4:
                Intent intent5 = new Intent(this, PeriodDataActivity.class);
                startActivity(intent5);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent1 = new Intent();
        intent1.setAction("com.example.corn");
        intent1.putExtra("type", "3");
        LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent1);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_disconnection)
    public void onViewClicked() {
        initPop();
    }


    /**
     * Asks the user to confirm before disconnecting. Confirming stops the work, restores the
     * unbound layout with the device list still visible, and resets isDataState so a later scan
     * can update the status text.
     */
    private void initPop() {

        AlertDialog.Builder builder = new AlertDialog.Builder(BlueGetDataActivity.this);
        builder.setTitle("是否断开蓝牙?");
        builder.setMessage("蓝牙断开后设备将停止采集数据");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (work != null) {
                    work.stopWork();
                    Log.e(TAG, "work");
                    Log.e(TAG, "isBindService2" + isBindService);
                }
                chart.setVisibility(View.GONE);
                ll5.setVisibility(View.VISIBLE);
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.GONE);
                ll4.setVisibility(View.GONE);
                tvText1.setVisibility(View.GONE);
                tvDisconnection.setVisibility(View.GONE);
                rc.setVisibility(View.VISIBLE);
                tvtoplystatus.setText("蓝牙未连接");
                tvLystatus.setText("蓝牙扫描结束,共发现" + bluetoothDeviceArrayList.size() + "个设备" );
                connectionStatus = "断开连接";
                isDataState = false;
                Url.LYSTATUS = 1;
                dialogInterface.dismiss();

            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }



    private void initOpenly() {
        Log.e(TAG, "initOpenly");
        // If Bluetooth is missing or switched off, the system enable dialog opens; its result
        // under code 1223 goes on to the location check.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1223);
        } else {
            isOPen(getApplicationContext());
        }
    }

    /*
	 * 判断GPS是否开启，GPS或者AGPS开启一个就认为是开启的
	 *
	 * @return true 表示开启
	 */

    public boolean isLocationEnabled() {

        // From KitKat on, the LOCATION_MODE setting decides, and a missing setting counts as off.
        // Older versions treat an empty or null list of allowed providers as off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            int locationMode = 0;

            try {

                locationMode = Settings.Secure.getInt(this.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {

            String locationProviders = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }

    }


    /**
     * Location must be on before the permission step; when it is off, the user is sent to the
     * system settings first.
     */
    private void isOPen(final Context context) {

        if (isLocationEnabled()) {
            Log.e(TAG, "isOPen :" + isLocationEnabled());

            requestPermission();
        } else {
            Log.e(TAG, "isOPen :" + isLocationEnabled());

            openGPS();
        }
    }


    /**
     * The settings screen is opened with code 887. When the user returns, onActivityResult goes
     * straight to the permission step without checking the setting again.
     */
    private void openGPS() {

        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("温馨提示！")
                .setMessage("我们需要开启定位服务，否则将无法使用蓝牙！")
                .setNegativeButton("取消", null)
                .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 887);
                        dialog.dismiss();
                    }
                }).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the request code chooses the next step; the result code is ignored. So returning
        // from the Bluetooth prompt moves on to the location check even if the user refused.
        switch (requestCode) {
            case 887:
                requestPermission();
                break;
            case 1223:
                isOPen(getApplicationContext());
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void requestPermission() {


        // Coarse location is what lets LE scans return results on Android 6 and later. If it is
        // already granted the scan starts at once; otherwise the answer arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "requestPermission if");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSIONS_REQUEST_CODE);
        } else {
            Log.e(TAG, "requestPermission else");
            scanLeDevice(true);
        }

    }

    private void scanLeDevice(boolean enable) {
        if (enable) {
            // Stops scanning after a pre-defined scan period.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScanning = false;
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    if (!isDataState) {
                        tvLystatus.setText("蓝牙扫描结束,共发现" + bluetoothDeviceArrayList.size() + "个设备" );
                    }
                    if(bluetoothDeviceArrayList.size() == 0){
                        tvLystatus.setText("没有发现设备请重试" );
                    }
                }
            }, SCAN_PERIOD);

            mScanning = true;
            // The scan callback gets each advertisement; filtering by name happens in the
            // callback, not in the scan request.
            mBluetoothAdapter.startLeScan(mLeScanCallback);

            tvLystatus.setText("蓝牙正在扫描...");
            Log.e(TAG, "蓝牙正在扫描... ");
        } else {
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length == 0) {
                return;
            }
            // One permission is requested, so the loop runs once. A denial asks again right away,
            // so the prompt repeats until it is granted or denied for good.
            for (int grantRe : grantResults) {
                if (grantRe == PackageManager.PERMISSION_DENIED) {
                    // Denied for good: the system would refuse at once, so say so and stop asking.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        tvLystatus.setText("未获得定位权限，请在设置中开启后重试");
                        return;
                    }
                    requestPermission();
                    return;
                }
                scanLeDevice(true);
            }
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered first so a late broadcast cannot touch views of a destroyed
        // activity; the callback is then removed from the service before unbinding.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        if (myService != null) {
            myService.unRegisterCallBack(callBack);
        }
        unBindService();
        Log.e(TAG, "销毁了");

    }

    /**
     * unbindService on a connection that was never bound, or is already unbound, throws
     * IllegalArgumentException, hence the check on the bind result, which is cleared here.
     */
    public void unBindService() {
        // Case "4" of the receiver also calls this before finish(), so when onDestroy runs next it
        // finds the flag already false and skips the second unbind.
        if (bindService) {
            if (serviceConnection != null) {
                this.unbindService(serviceConnection);
                bindService = false;
            }
        }

    }

}
