/*
 * Runs a bound Android service that connects to one Bluetooth LE device, turns each notification
 * packet into eight numbers, hands them to registered listeners and uploads batch totals to a
 * server. A client binds to get the Work binder, registers a CallBack through getMyService, then
 * calls startWork with a device; stopWork or onDestroy closes the connection. Control then moves
 * through the GATT callback: a state change starts service discovery, discovery enables
 * notifications on one characteristic, and each changed value is parsed and fed to initUpData. The
 * packet list, the session flags, the sample count and seven running sums are fields shared by
 * these callbacks and the HTTP reply. Progress is also sent as local broadcasts with a "lystatus"
 * code of 1, 2 or 3.
 */
package com.beltetix.jinglekang.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.HexUtil;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.content.Url;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：监护的服务，
 * 任务：实现蓝牙的连接，蓝牙连接后，任务的回调，数据的解析，上传数据。
 * 设计原理：定义一个回调接口，服务中接口回调将数据传递给绑定它的Activity。Activity销毁了，服务未销毁，将回调解绑，再次绑定，就可以继续接收数据
 */
public class MyService extends Service {
    private String TAG = "MyService";
    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;
    /**
     * onServicesDiscovered looks up ServiceUUID and then CharacteristicUUID inside it to switch on
     * notifications.
     */
    public final static UUID ServiceUUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcffff");//服务
    public final static UUID CharacteristicUUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcffff");
    public final static UUID CharacteristicUUID2 = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcffff");

    /**
     * The single GATT handle: set by initConnection, used by the connection callback to start
     * discovery, and released and cleared by stopWork.
     */
    private BluetoothGatt mBluetoothGatt;
    private int mConnectionState = STATE_DISCONNECTED;

    /**
     * Reused for every packet: cleared and refilled with eight values at indices 0 to 7, and
     * passed to each CallBack as the same object each time.
     */
    private List<Float> list = new ArrayList<>();

    //弱引用
    private WeakReference<MyService> myService = new WeakReference<>(this);

    /**
     * Number of packets added to the sums since the last reset; reaching 20 triggers an upload.
     */
    private int sampleCount = 0;
    /**
     * These flags are volatile because both the GATT callback and the HTTP reply callback change
     * them, and those may run on different threads.
     */
    private volatile boolean sessionStarted = false;
    private volatile boolean isOpen = false;

    /**
     * User id read from the "userinfo" preferences in onCreate and sent as userId with each
     * upload.
     */
    private String id;
    private String LyDevice;
    private Work work;

    /**
     * Running totals of packet values 1 through 7, one per index; value 0 is never summed.
     */
    private float sum1, sum2, sum3, sum4, sum5, sum6, sum7;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notification;

    /**
     * Creates the binder lazily, so onBind and onDestroy work on one Work instance.
     */
    private Work getWork() {
        if (work == null) {
            work = new Work();
        }
        return work;
    }

    private String my_channel = "com.beltetix.jinglekang_my_channel_01";

    private String name = "jinglekang";


    /**
     * Every bind returns the same Work, so all bound clients drive one shared connection.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "onBind");
        return getWork();
    }

    public class Work extends Binder {
        /**
         * Stores the name and then opens a new GATT connection; discovery, notifications and
         * uploads follow from the callbacks set up in initConnection.
         */
        public void startWork(final BluetoothDevice device, String DeviceName) {
            LyDevice = DeviceName;
            Log.e(TAG, DeviceName);
            initConnection(device);
        }

        /**
         * Returns at once if there is no connection. Otherwise it disconnects, closes and clears
         * the handle, so a later startWork begins from scratch.
         */
        public void stopWork() {
            if (mBluetoothGatt == null) {
                return;
            }
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }

        /**
         * Gives clients the service itself so they can call registerCallBack; the weak reference
         * points at this service.
         */
        public MyService getMyService() {
            return myService.get();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The user id is read only once here, so a later change in the preferences is not seen until
     * the service is created again.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        SPHelper spHelper = new SPHelper(this, "userinfo");
        id = spHelper.getString("id");
        Log.e(TAG, "onCreate() executed");
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * Closing the GATT connection here stops notifications and uploads when the service is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getWork().stopWork();
        Log.e(TAG, "onDestroy");
    }

    /**
     * 回调实现与Activty和服务的解绑与绑定，不销毁服务，可以继续接收数据
     */
    //回调，写接口
    public interface CallBack {

        /**
         * Called from inside the GATT callback, not necessarily on the main thread. The list is
         * cleared and refilled by the next packet.
         */
        void postMessage(List<Float> list);

        /**
         * Receives true once the link is up, before services are discovered, and false on
         * disconnect.
         */
        void postConnection(boolean flag);

    }

    /**
     * A copy-on-write list lets a client register or unregister while a GATT callback is looping
     * over the listeners, without breaking that loop.
     */
    private List<CallBack> callBacks = new CopyOnWriteArrayList<>();

    //绑定回调----------绑
    public void registerCallBack(CallBack callBack) {
        // Duplicates are allowed, so a CallBack added twice gets each event twice.
        if (callBacks != null)
            callBacks.add(callBack);
    }

    //解绑回调------------解
    public boolean unRegisterCallBack(CallBack callBack) {
        // remove drops only the first occurrence, so a CallBack registered twice needs two calls.
        if (callBacks == null || callBacks.contains(callBack) == false)
            return false;
        return callBacks.remove(callBack);
    }

    /**
     * 连接蓝牙
     */
    private void initConnection(BluetoothDevice device) {
        // autoConnect is false, so this is a direct, one-time connection attempt. The returned
        // handle is the one used by stopWork and by discoverServices below. A previous handle is
        // closed first.
        if (mBluetoothGatt != null) mBluetoothGatt.close();
        // All later steps run inside this callback object: a state change, then discovery, then a
        // stream of characteristic changes.
        mBluetoothGatt = device.connectGatt(getBaseContext(), false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                // Discovery is requested as soon as the link is up. Notifications are set up only
                // after discovery reports back in onServicesDiscovered.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    mConnectionState = STATE_CONNECTED;
                    Log.e(TAG, "Connected to GATT server.");
                    Log.e(TAG, "Attempting to start service discovery:" + mBluetoothGatt.discoverServices());
                    if (callBacks != null && callBacks.size() > 0) {
                        for (CallBack callBack : callBacks) {
                            callBack.postConnection(true);
                        }
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // The lystatus "2" broadcast tells listeners the device is gone. sampleCount
                    // and the sums are kept until the next successful discovery resets them.
                    mConnectionState = STATE_DISCONNECTED;
                    Intent intent1 = new Intent();
                    intent1.putExtra("lystatus", "2");
                    intent1.putExtra("data", "设备未连接");
                    intent1.setAction("com.example.bule");
                    LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent1);
                    Log.e(TAG, "Disconnected from GATT server.");
                    if (callBacks != null && callBacks.size() > 0) {
                        for (CallBack callBack : callBacks) {
                            callBack.postConnection(false);
                        }
                    }
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                // On failure only a log line is written, so notifications are never enabled and no
                // data arrives on this connection.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("lystatus", "1");
                    intent1.putExtra("data", "蓝牙已连接数据正在采集...");
                    intent1.setAction("com.example.bule");
                    LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent1);
                    // Clearing the counter and sums here drops any partial batch left from an
                    // earlier connection.
                    sampleCount = 0;
                    sum1 = sum2 = sum3 = sum4 = sum5 = sum6 = sum7 = 0;
                    Log.e(TAG, "onServicesDiscovered received: " + sampleCount + "////" + status);
                    BluetoothGattCharacteristic bluetoothGattCharacteristic = gatt.getService(ServiceUUID).getCharacteristic(CharacteristicUUID);
                    gatt.setCharacteristicNotification(bluetoothGattCharacteristic, true);
                    // Enabling notifications takes two steps: setCharacteristicNotification turns
                    // them on locally, and writing ENABLE_NOTIFICATION_VALUE to the
                    // characteristic's first descriptor asks the device to send them.
                    BluetoothGattDescriptor bluetoothGattDescriptors = bluetoothGattCharacteristic.getDescriptors().get(0);
                    bluetoothGattDescriptors.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(bluetoothGattDescriptors);

                } else {
                    Log.e(TAG, "onServicesDiscovered received: " + status);
                }
            }

            //蓝牙连接之后数据处理都在这里
            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                // Encodes the raw bytes as a hex string, then splits it back into two-character
                // groups, one per byte.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(HexUtil.encodeHexStr(characteristic.getValue()));
                Log.e(TAG, "BluetoothGattDescriptors: " + stringBuilder.toString());
                String data = stringBuilder.toString();
                //按两个字符一组拆分16进制字符串
                int int_data_length = data.length() / 2;
                // An odd length gets one extra slot for the last single character. For "a1b2c",
                // length 5 gives 2 + 1 = 3 groups: "a1", "b2" and "c".
                if (int_data_length * 2 < data.length()) {
                    int_data_length += 1;
                }
                String data_Array_Character[] = new String[int_data_length];
                int x = 0;
                for (int j = 0; j < data.length(); j++) {
                    if (j % 2 == 0) {
                        data_Array_Character[x] = "" + data.charAt(j);
                    } else {
                        data_Array_Character[x] = data_Array_Character[x] + data.charAt(j);
                        x++;
                    }
                }

                // Only the first eight groups are read, each converted with hex2decimal, so each
                // packet needs at least eight bytes; any further bytes are ignored.
                list.clear();
                list.add(HexUtil.hex2decimal(data_Array_Character[0]) * 1F);
                list.add(HexUtil.hex2decimal(data_Array_Character[1]) * 1F);
                list.add(HexUtil.hex2decimal(data_Array_Character[2]) * 1F);
                list.add(HexUtil.hex2decimal(data_Array_Character[3]) * 1F);
                list.add(HexUtil.hex2decimal(data_Array_Character[4]) * 1F);
                list.add(HexUtil.hex2decimal(data_Array_Character[5]) * 1F);
                list.add(HexUtil.hex2decimal(data_Array_Character[6]) * 1F);
                list.add(HexUtil.hex2decimal(data_Array_Character[7]) * 1F);

                //如果绑定了别的Activity,将数据传出去
                if (callBacks != null && callBacks.size() > 0) {
                    // Listeners get the list before the session logic runs, so they see every
                    // packet, including packets that are never uploaded.
                    for (CallBack callBack : callBacks) {
                        callBack.postMessage(list);
                    }
                }

                //第一次进来的时候，
                Log.e(TAG, "sessionStarted" + sessionStarted);
                // A session opens on the first packet with any non-zero value in 1 to 7. After
                // that sessionStarted stays true, so later all-zero packets are still uploaded. Only a
                // 200 or 400 reply from the server closes the session by resetting both flags.
                if (sessionStarted == false) {
                    // Index 0 is left out of this test, so a packet whose only non-zero value is
                    // at index 0 does not open a session.
                    if (list.get(1) != 0 || list.get(2) != 0 || list.get(3) != 0
                            || list.get(4) != 0 || list.get(5) != 0 || list.get(6) != 0 || list.get(7) != 0) {
                        isOpen = true;
                        sessionStarted = true;
                    } else {
                        //连接了设备未测量
                        isOpen = false;
                    }
                }
                Log.e(TAG, "sessionStarted2" + sessionStarted);
                Log.e(TAG, "isOpen" + isOpen);
                // While no session is open, packets go only to listeners; nothing is summed or
                // uploaded.
                if (isOpen == true) {
                    initUpData(list);
                }


            }

            // Warns the user on all-zero readings, adds the packet to the running batch and, every
            // 20 packets, posts the batch total to the server.
            private void initUpData(List<Float> list) {
                Log.e(TAG, "list1:" + String.valueOf(list.get(1)) + "//" + String.valueOf(list.get(2)) +
                        "//" + String.valueOf(list.get(3)) + "//" + String.valueOf(list.get(4)) + "//" + String.valueOf(list.get(5)) +
                        "//" + String.valueOf(list.get(6)) + "//" + String.valueOf(list.get(7)));
                //数据全部为零时提醒用户
                if (list.get(1) == 0 && list.get(2) == 0 && list.get(3) == 0 && list.get(4) == 0
                        && list.get(5) == 0 && list.get(6) == 0 && list.get(7) == 0) {
                    // Each all-zero packet in an open session posts the reminder again under the
                    // same id, so it replaces the earlier notice instead of adding one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Log.e(TAG, "list2:" + String.valueOf(list.get(0)) +
                                "//" + String.valueOf(list.get(1)) + "//" + String.valueOf(list.get(2)) + "//" + String.valueOf(list.get(3)) +
                                "//" + String.valueOf(list.get(4)) + "//" + String.valueOf(list.get(5)) + "//" + String.valueOf(list.get(6)) + "//" + String.valueOf(list.get(7)));
                        //创建NotificationChannel
                        NotificationChannel mChannel = new NotificationChannel(my_channel, name, NotificationManager.IMPORTANCE_HIGH);
                        // VISIBILITY_SECRET keeps the reminder off the lock screen.
                        mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                        //小红点
                        mChannel.canShowBadge();
                        //震动
                        mChannel.enableVibration(true);
                        mChannel.getAudioAttributes();
                        mChannel.setVibrationPattern(pattern);
                        mChannel.shouldShowLights();
                        notificationManager.createNotificationChannel(mChannel);
                        notification = new NotificationCompat.Builder(MyService.this, my_channel);
                        notification.setChannelId(my_channel);
                        notification.setContentTitle("颈乐康提醒");
                        notification.setContentText("数据未抓取，请确认是否使用正确的睡姿来使用产品");
                        notification.setSmallIcon(R.mipmap.ic_logo);
                        notification.setWhen(System.currentTimeMillis());
                        notificationManager.notify(1, notification.build());
                    } else {
                        Log.e(TAG, "Notification");
                        Intent i1 = new Intent(getApplicationContext(), MyService.class);
                        i1.putExtra(name, 1);
                        // Tapping the notice starts this service again, with the extra named by
                        // the name field set to 1; onStartCommand does not read it. Request code
                        // 201 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its
                        // extras.
                        PendingIntent mPendingIntent = PendingIntent.getService(getApplicationContext(), 201, i1, PendingIntent.FLAG_UPDATE_CURRENT);
                        NotificationManager mNotificationManager2 = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        Notification.Builder builder1 = new Notification.Builder(getApplicationContext());
                        builder1.setSmallIcon(R.mipmap.ic_logo);
                        if (mPendingIntent != null) {
                            builder1.setContentIntent(mPendingIntent);
                        }
                        builder1.setContentTitle("颈乐康提醒");//"Title"
                        builder1.setContentText("数据未抓取，请确认是否使用正确的睡姿来使用产品");
                        builder1.setDefaults(Notification.DEFAULT_ALL);
                        mNotificationManager2.notify(1024, builder1.getNotification());
                    }
                }
                // All-zero packets still count toward the 20 and add zeros, so a batch with idle
                // packets uploads a smaller total.
                sampleCount += 1;
                sum1 += list.get(1);
                sum2 += list.get(2);
                sum3 += list.get(3);
                sum4 += list.get(4);
                sum5 += list.get(5);
                sum6 += list.get(6);
                sum7 += list.get(7);
                Log.e(TAG, sampleCount + "/////////////////");
                // Upload fires only when the count is exactly 20. sampleCount and the seven sums are
                // reset to 0 in onServicesDiscovered and after each upload, so each upload holds only
                // the 20 packets counted since the last one.
                if (sampleCount == 20) {
                    // The log joins the seven sums as text one after another, while the posted d1
                    // is their numeric total cast to int.
                    Log.e(TAG, "subDataEquipment：" + id + "////" + sampleCount + "///" + sum1 + sum2 + sum3 + sum4 + sum5 + sum6 + sum7);
                    // Example: if values 1 to 7 are each 5 in all 20 packets, d1 = 7 × 5 × 20 =
                    // 700; the cast drops any fraction.
                    OkGo.<String>post(Url.URL + "userInfo/subDataEquipment")
                            .params("userId", id)
                            .params("d1", (int) (sum1 + sum2 + sum3 + sum4 + sum5 + sum6 + sum7))
                            .params("type", 1)
                            .tag(this)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // A request that fails does not reach onSuccess, so the
                                    // session stays open and the next 20 packets are uploaded as
                                    // well.
                                    Log.e("MyService", response.body());
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        String result = jsonObject.getString("result");
                                        // Any other result leaves the session open, so the next
                                        // 20 packets are uploaded as well. A body without "result"
                                        // throws and is only logged.
                                        if (result.equals("200") || result.equals("400")) {
                                            // lystatus "3" marks the batch as done; the next
                                            // packet with a non-zero value at index 1 to 7 starts
                                            // a new session.
                                            Intent intent1 = new Intent();
                                            intent1.putExtra("lystatus", "3");
                                            intent1.putExtra("data", "蓝牙已连接数据采集完毕");
                                            intent1.setAction("com.example.bule");
                                            LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent1);
                                            sessionStarted = false;
                                            isOpen = false;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                    // The counters reset right after the request is queued, not when the reply
                    // arrives, so packets that come in meanwhile start the next batch.
                    sampleCount = 0;
                    sum1 = sum2 = sum3 = sum4 = sum5 = sum6 = sum7 = 0;
                }
            }
        });
    }

    /**
     * Although declared last, it is set when the service object is built, so it is ready before
     * any packet arrives. It reads as wait 0 ms, vibrate 100 ms, pause 100 ms, vibrate 100 ms.
     */
    private long[] pattern = new long[]{0, 100, 100, 100};
}
