/*
 * Drives the app's device features end to end under Robolectric: the device tab in MainActivity,
 * the MyService binder, the health data screen, and the period data and record screens. Each test
 * seeds a login and hands the app one MyService binder through bindService. The test then plays
 * the Bluetooth side itself: advertise feeds running LE scans, connect completes the GATT link and
 * offers the notify characteristic, and send or packet push 8-byte notifications. Uploads reach
 * the in-process server, and the tests read them back from its store under the store's lock.
 * connect must run before send, because both use the chr field.
 */
package com.beltetix.jinglekang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beltetix.jinglekang.activity.BlueGetDataActivity;
import com.beltetix.jinglekang.activity.CollectionRecordsActivity;
import com.beltetix.jinglekang.activity.DataActivity;
import com.beltetix.jinglekang.activity.PeriodDataActivity;
import com.beltetix.jinglekang.content.Url;
import com.beltetix.jinglekang.service.MyService;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import stubserver.Store;

/** Issue 9: the device tab, MyService, the health data screen and the period data screens. */
public class DeviceJobsTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private static final String COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;
    /**
     * Notify characteristic made by the latest connect; send sets its value and reports it, so a
     * send before any connect has nothing to use.
     */
    private BluetoothGattCharacteristic chr;

    @Test
    public void deviceTabScansConnectsChartsUploadsAndShowsRecords() {
        loggedIn();
        bindStandIn();
        bluetooth(true);
        MainActivity main = start(MainActivity.class);
        View tab = deviceTab(main);
        // With no uploads stored yet the tab shows this text and keeps the history chart lc2
        // hidden.
        waitFor("no history yet", () -> text(tab, R.id.tv3).equals("您还没使用本产品超过一周"));
        assertEquals(View.GONE, tab.findViewById(R.id.lc2).getVisibility());

        click(tab.findViewById(R.id.tv_bd));
        // Tapping bind asks for the location permission with request code 1002; Robolectric does
        // not answer such a request, so the test grants it and calls onRequestPermissionsResult
        // itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(1002, asked.requestCode);
        shadowOf(app).grantPermissions(COARSE);
        main.onRequestPermissionsResult(1002, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Four adverts with two names and three addresses, one address repeated: only the ZZLC-G1
        // devices are listed and the repeat of ...:01 adds no row, giving 2 rows with ...:03
        // second.
        BluetoothDevice g1 = advertise("AA:00:00:00:00:01", "ZZLC-G1");
        advertise("AA:00:00:00:00:02", "颈乐康");
        advertise("AA:00:00:00:00:03", "ZZLC-G1");
        advertise("AA:00:00:00:00:01", "ZZLC-G1");
        RecyclerView rc = tab.findViewById(R.id.rc);
        assertEquals(2, rc.getAdapter().getItemCount());
        assertEquals("AA:00:00:00:00:03", text(row(rc, 1), R.id.tv_address));

        click(row(rc, 0).findViewById(R.id.ll));
        BluetoothGatt gatt = connect(g1);
        assertEquals("连接成功", toast());
        assertEquals("蓝牙已连接数据正在采集...", text(tab, R.id.textView));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lc).getVisibility());
        // Ten packets at 10 * c, then eleven at 10 * c + 2: the first 20 average to 10 * c + 1 (71
        // on channel 7), while the live chart shows the last packet, 72.
        for (int k = 0; k < 21; k++) packet(gatt, k < 10 ? 0 : 2); // averages of the first 20: 10 * c + 1
        assertEquals(72f, y(tab.findViewById(R.id.lc), 6), 0);
        assertEquals("点击查看数据记录", text(tab, R.id.tv2));
        // The tab posts the averages with an empty type and MyService posts the session total with
        // type 1; both must arrive before their contents are checked.
        waitFor("both uploads", () -> uploads("").size() == 1 && uploads("1").size() == 1);
        assertEquals(List.of(11, 21, 31, 41, 51, 61, 71), uploads("").get(0).d);
        waitFor("collection done", () -> text(tab, R.id.textView).equals("蓝牙已连接数据采集完毕"));

        // Row 0 is the first packet and row 20 the 21st, so the data screen lists every packet,
        // including the one after the 20 that were averaged.
        click(tab.findViewById(R.id.tv2));
        DataActivity data = follow(main, DataActivity.class);
        RecyclerView lines = data.findViewById(R.id.rc);
        assertEquals(21, lines.getAdapter().getItemCount());
        assertEquals("10.0  20.0  30.0  40.0  50.0  60.0  70.0", text(row(lines, 0), R.id.tv));
        assertEquals("12.0  22.0  32.0  42.0  52.0  62.0  72.0", text(row(lines, 20), R.id.tv));

        // Disconnecting closes the GATT and swaps the bind and disconnect buttons back.
        click(tab.findViewById(R.id.tv_disconnection));
        assertTrue(shadowOf(gatt).isClosed());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_bd).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_disconnection).getVisibility());

        // Moving the server clock a week on turns the first upload into history; a fresh
        // MainActivity charts the stored averages, 11 on channel 1 and 71 on channel 7. y gives -1
        // until data arrives, so the poll simply waits.
        server.store.clockOffsetMillis += Store.WEEK;
        View later = deviceTab(start(MainActivity.class));
        waitFor("history chart", () -> y(later.findViewById(R.id.lc2), 6) == 71f);
        assertEquals(11f, y(later.findViewById(R.id.lc2), 0), 0);
    }

    @Test
    public void myServiceParsesPacketsUploadsTotalAndReportsStatus() {
        loggedIn();
        // The binder is also given to the app, but this test drives it directly.
        MyService.Work work = bindStandIn();
        List<String> status = new ArrayList<>();
        // Status reaches screens as local broadcasts on this action, with a code in lystatus and
        // text in data; the receiver joins them into one string per broadcast.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                status.add(intent.getStringExtra("lystatus") + " " + intent.getStringExtra("data"));
            }
        }, new IntentFilter("com.example.bule"));
        List<List<Float>> got = new ArrayList<>();
        List<Boolean> links = new ArrayList<>();
        // Receives every parsed packet and each link change; a copy of each list is stored, so the
        // record stays as received even if the service reuses the list.
        work.getMyService().registerCallBack(new MyService.CallBack() {
            public void postMessage(List<Float> list) { got.add(new ArrayList<>(list)); }
            public void postConnection(boolean flag) { links.add(flag); }
        });
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("AA:00:00:00:00:09");
        work.startWork(device, "1");
        BluetoothGatt gatt = connect(device);
        assertEquals(List.of(true), links);
        assertEquals(List.of("1 蓝牙已连接数据正在采集..."), status);
        // Connecting subscribes by writing ENABLE_NOTIFICATION_VALUE to the characteristic's
        // descriptor.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, shadowOf(gatt).getLatestWrittenBytes());

        send(gatt, 0xAA, 0, 0, 0, 0, 0, 0, 0); // before a session: passed on, not counted
        send(gatt, 0xAA, 1, 2, 3, 4, 5, 6, 0xFF); // opens the session
        // Bytes are read unsigned (0xAA gives 170, 0xFF gives 255), and this is the second packet
        // passed to the callback.
        assertEquals(List.of(170f, 1f, 2f, 3f, 4f, 5f, 6f, 255f), got.get(1));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification after the opening packet; one appears once the next 0xAA packet arrives
        // inside the session.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        send(gatt, 0xAA, 0, 0, 0, 0, 0, 0, 0);
        assertEquals("颈乐康提醒", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));
        for (int k = 0; k < 18; k++) send(gatt, 0, 1, 1, 1, 1, 1, 1, 1);
        // The packet before the session plus 1 + 1 + 18 packets in it gives 21 callbacks.
        assertEquals(21, got.size());
        waitFor("the total upload", () -> uploads("1").size() == 1);
        // Worked total: 1+2+3+4+5+6+255 = 276 from the opening packet, 0 from the second, 18 * 7 =
        // 126 from the rest, 402 in all.
        assertEquals(List.of(276 + 0 + 18 * 7), uploads("1").get(0).d); // channels 1..7 of the 20 counted packets
        waitFor("collection done", () -> status.size() == 2);
        // After the total is posted, status code 3 reports collection done.
        assertEquals("3 蓝牙已连接数据采集完毕", status.get(1));

        // stopWork sends code 2 as a third broadcast, reports false to the callback and closes the
        // GATT; idle lets the queued local broadcast run.
        work.stopWork();
        idle();
        assertEquals("2 设备未连接", status.get(2));
        assertEquals(false, links.get(1));
        assertTrue(shadowOf(gatt).isClosed());
    }

    @Test
    public void myServiceUploadsOnlyEachSessionsOwnPackets() {
        loggedIn();
        MyService.Work work = bindStandIn();
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("AA:00:00:00:00:09");
        // Each pass is its own connection of 20 packets with v on all seven channels: 20 * 7 * 5 =
        // 700, then 20 * 7 * 4 = 560; a total carried over from the first pass would make the
        // second 1260.
        for (int v : new int[]{5, 4}) {
            // n is the upload count expected once this pass has posted.
            int n = uploads("1").size() + 1;
            work.startWork(device, "1");
            BluetoothGatt gatt = connect(device);
            for (int k = 0; k < 20; k++) send(gatt, 0, v, v, v, v, v, v, v);
            waitFor("upload " + n, () -> uploads("1").size() == n);
            work.stopWork();
            idle();
        }
        assertEquals(List.of(700), uploads("1").get(0).d);
        assertEquals(List.of(560), uploads("1").get(1).d);
    }

    @Test
    public void myServiceUploadsEachSessionOfOneConnection() {
        loggedIn();
        MyService.Work work = bindStandIn();
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("AA:00:00:00:00:09");
        work.startWork(device, "1");
        BluetoothGatt gatt = connect(device);
        // One link, two sessions: the second total is 560 only if the first session's 700 is not
        // added in.
        for (int v : new int[]{5, 4}) {
            int n = uploads("1").size() + 1;
            for (int k = 0; k < 20; k++) send(gatt, 0, v, v, v, v, v, v, v);
            waitFor("upload " + n, () -> uploads("1").size() == n);
            settle(); // the reply ends the session
        }
        assertEquals(List.of(560), uploads("1").get(1).d);
    }

    @Test
    public void myServiceClosesAReplacedLinkAndTheLinkLeftAtDestroy() {
        // Built without bindStandIn so that destroy runs on the same instance whose links are
        // checked.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
        MyService.Work work = (MyService.Work) service.get().onBind(new Intent(app, MyService.class));
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("AA:00:00:00:00:09");
        work.startWork(device, "1");
        BluetoothGatt first = connect(device);
        // A second startWork replaces the link and must close the first one.
        work.startWork(device, "1");
        assertTrue(shadowOf(first).isClosed());
        BluetoothGatt second = connect(device);
        // Destroying the service closes the link still open.
        service.destroy();
        assertTrue(shadowOf(second).isClosed());
    }

    @Test
    public void deviceTabUploadsAveragesAgainAfterARefusal() {
        loggedIn();
        bindStandIn();
        bluetooth(true);
        shadowOf(app).grantPermissions(COARSE);
        List<String> tried = new ArrayList<>();
        // Every upload is refused with result 500; only empty-type uploads, the tab's averages,
        // are recorded, by their channel 1 value d1.
        server.answer("userInfo/subDataEquipment", r -> {
            if (r.s("type").isEmpty()) tried.add(r.s("d1"));
            return Map.of("result", "500");
        });
        View tab = deviceTab(start(MainActivity.class));
        click(tab.findViewById(R.id.tv_bd));
        BluetoothDevice g1 = advertise("AA:00:00:00:00:01", "ZZLC-G1");
        click(row(tab.findViewById(R.id.rc), 0).findViewById(R.id.ll));
        BluetoothGatt gatt = connect(g1);
        // Twenty packets at 10 * c, then twenty at 10 * c + 2: averages of 10 then 12 on channel
        // 1, so two recorded tries show the tab kept averaging and uploading after the first
        // refusal.
        for (int k = 0; k < 40; k++) packet(gatt, k < 20 ? 0 : 2);
        // tried is filled by server handlers that hold the store lock, so it is read under that
        // lock.
        waitFor("a second try", () -> { synchronized (server.store) { return tried.size() == 2; } });
        tried.sort(null); // the two uploads may reach the server in either order
        assertEquals(List.of("10", "12"), tried);
    }

    @Test
    public void deviceScreensStopListeningWhenDestroyed() {
        loggedIn();
        bindStandIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Opening the device tab registers its receiver on the status action.
        deviceTab(main.get());
        ActivityController<BlueGetDataActivity> blue = Robolectric.buildActivity(BlueGetDataActivity.class).setup();
        main.destroy();
        blue.destroy();
        // sendBroadcast returns false when no receiver matches, so both screens must have
        // unregistered; the reset in AppTest keeps earlier tests' receivers out of this check.
        assertFalse(LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.example.bule")));
    }

    @Test
    public void healthDataStopsAskingForALocationPermissionDeniedForGood() {
        loggedIn();
        bindStandIn();
        bluetooth(true);
        location(true);
        BlueGetDataActivity blue = start(BlueGetDataActivity.class);
        click(blue.findViewById(R.id.ll_1));
        // The denial below comes with shouldShowRequestPermissionRationale false, as by default,
        // so the screen does not ask again: the last request stays the same object and the
        // settings hint is shown.
        ShadowActivity.PermissionsRequest asked = shadowOf(blue).getLastRequestedPermission();
        blue.onRequestPermissionsResult(1002, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(blue).getLastRequestedPermission());
        assertEquals("未获得定位权限，请在设置中开启后重试", text(blue, R.id.tv_lystatus));
    }

    @Test
    public void healthDataConnectsSwitchesPanelsAndDisconnectsOnRequest() {
        loggedIn();
        bindStandIn();
        bluetooth(true);
        location(true);
        shadowOf(app).grantPermissions(COARSE);
        MainActivity main = start(MainActivity.class);
        // The health data entry in MainActivity opens BlueGetDataActivity.
        click(main.findViewById(R.id.tv_health_data));
        BlueGetDataActivity blue = follow(main, BlueGetDataActivity.class);
        click(blue.findViewById(R.id.ll_1));
        assertEquals("蓝牙正在扫描...", text(blue, R.id.tv_lystatus));
        // This screen lists only devices named 颈乐康, unlike the device tab's ZZLC-G1; the unnamed
        // device is skipped too, leaving ...:01 and ...:03.
        BluetoothDevice one = advertise("BB:00:00:00:00:01", "颈乐康");
        advertise("BB:00:00:00:00:02", "ZZLC-G1");
        BluetoothDevice three = advertise("BB:00:00:00:00:03", "颈乐康");
        advertise("BB:00:00:00:00:04", null);
        RecyclerView rc = blue.findViewById(R.id.rc);
        assertEquals(2, rc.getAdapter().getItemCount());
        assertEquals("颈乐康", text(row(rc, 1), R.id.tv_name));

        click(row(rc, 0).findViewById(R.id.ll));
        assertEquals("蓝牙正在连接...", text(blue, R.id.tvtoplystatus));
        BluetoothGatt gatt = connect(one);
        // Once connected, the chart and collection panels show and the scan panels hide.
        assertPanels(blue, View.VISIBLE, R.id.lc2, R.id.ll_3, R.id.ll_4, R.id.tv_text_1, R.id.tv_disconnection);
        assertPanels(blue, View.GONE, R.id.ll_1, R.id.ll_2, R.id.ll_5);
        assertEquals("蓝牙已连接数据正在采集...", text(blue, R.id.tv_ll3status));
        // Url.LYSTATUS is a shared static status: 2 while connected, 1 after collection ends.
        assertEquals(2, Url.LYSTATUS);
        packet(gatt, 5);
        // packet(5) reads 75 on channel 7 and the chart shows it at once.
        assertEquals(75f, y(blue.findViewById(R.id.lc2), 6), 0);

        // Nineteen more packets make 20, which ends collection; the screen then closes the link
        // and returns to the scan layout.
        for (int k = 1; k < 20; k++) packet(gatt, 0);
        waitFor("collection done", () -> text(blue, R.id.tv_health_data).equals("蓝牙已连接数据采集完毕"));
        assertTrue(shadowOf(gatt).isClosed());
        assertEquals("点击绑定设备，开启健康生活", text(blue, R.id.tv_lystatus));
        assertPanels(blue, View.VISIBLE, R.id.ll_1, R.id.ll_2, R.id.ll_5, R.id.rc);
        assertPanels(blue, View.GONE, R.id.lc2, R.id.ll_3, R.id.ll_4, R.id.tv_disconnection);
        assertEquals("设备未连接", text(blue, R.id.tvtoplystatus));
        assertEquals(1, Url.LYSTATUS);

        click(row(rc, 1).findViewById(R.id.ll)); // reconnect, then 断开: 否 keeps it, 是 ends it
        // Row 1 is ...:03, so the new GATT opens on that device.
        BluetoothGatt again = connect(three);
        click(blue.findViewById(R.id.tv_disconnection));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(shadowOf(again).isClosed());
        click(blue.findViewById(R.id.tv_disconnection));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(shadowOf(again).isClosed());
        // The scan text keeps the earlier scan's count of 2 devices.
        assertEquals("蓝牙扫描结束,共发现2个设备", text(blue, R.id.tv_lystatus));
        assertPanels(blue, View.VISIBLE, R.id.ll_1, R.id.ll_2, R.id.rc);
        assertPanels(blue, View.GONE, R.id.lc2, R.id.tv_disconnection);

        // Back from this screen starts MainActivity, and the first MainActivity is by then
        // finishing.
        blue.onBackPressed();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(blue).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void periodDataShowsFourPeriodsAndCollectionRecords() {
        loggedIn();
        bindStandIn();
        // 100 and 50 fall in the same week and are summed, then one upload in each later week:
        // bars 150, 70, 80, 90.
        upload(100);
        upload(50);
        for (int total : new int[]{70, 80, 90}) {
            server.store.clockOffsetMillis += Store.WEEK;
            upload(total);
        }
        BlueGetDataActivity blue = start(BlueGetDataActivity.class);
        click(blue.findViewById(R.id.ll_2));
        PeriodDataActivity period = follow(blue, PeriodDataActivity.class);
        // With all four periods filled, tv_over shows and ll_2 hides; the last test checks the
        // opposite case.
        waitFor("the finished text", () -> period.findViewById(R.id.tv_over).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, period.findViewById(R.id.ll_2).getVisibility());
        assertEquals(List.of(150f, 70f, 80f, 90f), ys(period.findViewById(R.id.bc)));

        click(period.findViewById(R.id.ll_4));
        CollectionRecordsActivity records = follow(period, CollectionRecordsActivity.class);
        RecyclerView rc = records.findViewById(R.id.rc);
        // One record row per stored upload, five in all.
        waitFor("the records", () -> rc.getAdapter().getItemCount() == 5);
        // Titles number the period and the count within it: row 1 is period 1's second upload, row
        // 4 period 4's first.
        assertEquals("第1周期第2次采集成功", text(row(rc, 1), R.id.tv_title));
        assertEquals("第4周期第1次采集成功", text(row(rc, 4), R.id.tv_title));
        // The time text is the stored upload time, offset clock included, in this pattern.
        assertEquals(server.store.fmt("yyyy-MM-dd HH:mm", server.store.uploads.get(4).time), text(row(rc, 4), R.id.tv_time));
    }

    // ---- rules ----

    @Test
    public void deviceTabScanNeedsLoginBluetoothAndGrantedPermission() {
        // Not logged in yet: the bind button only toasts and asks for no permission.
        bindStandIn();
        BluetoothAdapter adapter = bluetooth(false);
        MainActivity main = start(MainActivity.class);
        View tab = deviceTab(main);
        click(tab.findViewById(R.id.tv_bd));
        assertEquals("请先登录", toast());
        assertNull(shadowOf(main).getLastRequestedPermission());

        loggedIn();
        click(main.findViewById(R.id.tv_tab_1));
        deviceTab(main);
        click(tab.findViewById(R.id.tv_bd));
        // With the adapter off, bind asks the system to enable Bluetooth.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        shadowOf(adapter).setEnabled(true);
        click(tab.findViewById(R.id.tv_bd));
        // A denied permission leaves no LE scan registered.
        main.onRequestPermissionsResult(1002, new String[]{COARSE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());

        shadowOf(app).grantPermissions(COARSE);
        click(tab.findViewById(R.id.tv_bd));
        assertEquals(1, shadowOf(adapter).getLeScanCallbacks().size());
        // Ten seconds of main looper time stop the scan, and with nothing advertised the tab
        // reports no device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
        assertEquals("没有发现设备", text(tab, R.id.textView));
    }

    @Test
    public void healthDataTurnsOnBluetoothAndLocationAndAsksUntilGranted() {
        loggedIn();
        bindStandIn();
        BluetoothAdapter adapter = bluetooth(false);
        location(false);
        BlueGetDataActivity blue = start(BlueGetDataActivity.class);
        click(blue.findViewById(R.id.ll_1));
        // The chain: Bluetooth enable request, then on its OK result a dialog whose positive
        // button opens location settings, then on that result the permission request; each result
        // is fed back with receiveResult.
        ShadowActivity.IntentForResult enable = shadowOf(blue).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        shadowOf(adapter).setEnabled(true);
        shadowOf(blue).receiveResult(enable.intent, Activity.RESULT_OK, null);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult settings = shadowOf(blue).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        location(true);
        shadowOf(blue).receiveResult(settings.intent, Activity.RESULT_OK, null);

        ShadowActivity.PermissionsRequest asked = shadowOf(blue).getLastRequestedPermission();
        // With the rationale flag true, a denial makes the screen ask again (a new request object)
        // and start no scan.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(COARSE, true); // denied this once
        blue.onRequestPermissionsResult(1002, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNotSame(asked, shadowOf(blue).getLastRequestedPermission());
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
        shadowOf(app).grantPermissions(COARSE);
        blue.onRequestPermissionsResult(1002, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("蓝牙正在扫描...", text(blue, R.id.tv_lystatus));
        advertise("BB:00:00:00:00:01", "颈乐康");
        // Twenty seconds of looper time end the scan; the one 颈乐康 advert is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
        assertEquals("蓝牙扫描结束,共发现1个设备", text(blue, R.id.tv_lystatus));
    }

    @Test
    public void periodDataPadsMissingPeriodsWithZero() {
        loggedIn();
        upload(30);
        PeriodDataActivity period = start(PeriodDataActivity.class);
        // A single upload in the first period: the three missing periods are charted as 0 and the
        // screen stays on period one.
        waitFor("the bars", () -> ys(period.findViewById(R.id.bc)).equals(List.of(30f, 0f, 0f, 0f)));
        assertEquals("第一周期", text(period, R.id.tv_period));
        assertEquals(View.VISIBLE, period.findViewById(R.id.ll_2).getVisibility());
        assertEquals(View.GONE, period.findViewById(R.id.tv_over).getVisibility());
    }

    // ---- helpers ----

    /** Opens the 设备 tab; its views (MainActivity also holds the home tab's). */
    private static View deviceTab(MainActivity main) {
        // Tab 2 shows the device fragment, found by its tag tab1; its own view is returned so
        // lookups stay inside that fragment.
        click(main.findViewById(R.id.tv_tab_2));
        return main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
    }

    /** MyService built by Robolectric; its binder answers the app's bindService. */
    private MyService.Work bindStandIn() {
        // Robolectric answers the app's bindService for MyService with this binder, so the app and
        // the test share one service instance; it is created but never started or destroyed here.
        MyService service = Robolectric.buildService(MyService.class).create().get();
        MyService.Work work = (MyService.Work) service.onBind(new Intent(app, MyService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyService.class), work);
        return work;
    }

    private BluetoothAdapter bluetooth(boolean on) {
        // The shadow's enabled flag decides whether the app sees Bluetooth as on.
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(on);
        return adapter;
    }

    private void location(boolean on) {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(on);
    }

    /** The device advertises itself to every running LE scan. */
    private BluetoothDevice advertise(String address, String name) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        if (name != null) shadowOf(device).setName(name);
        // Calls each registered LE scan callback with RSSI -60 and an empty scan record;
        // bluetooth(true) also turns the adapter on. A null name leaves the device unnamed.
        for (BluetoothAdapter.LeScanCallback cb : shadowOf(bluetooth(true)).getLeScanCallbacks()) cb.onLeScan(device, -60, new byte[0]);
        idle();
        return device;
    }

    /** The device accepts the connection the app opened and offers its notify characteristic. */
    private BluetoothGatt connect(BluetoothDevice device) {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // The newest GATT opened on the device is taken, so after a reconnect the fresh link is
        // used, not a closed one.
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = new BluetoothGattService(MyService.ServiceUUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        chr = new BluetoothGattCharacteristic(MyService.CharacteristicUUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        // 0x2902 is the standard Client Characteristic Configuration descriptor, which the app
        // writes to enable notifications.
        chr.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(chr);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(chr);
        // Reports the link as connected; idle then runs the discovery and subscription the app
        // does on the main looper.
        shadowOf(gatt).notifyConnection(device.getAddress());
        idle();
        return gatt;
    }

    /** One 8-byte packet: byte 0 then channels 1..7. */
    private void send(BluetoothGatt gatt, int... bytes) {
        byte[] value = new byte[8];
        // Values are cut to bytes, so 0xAA and 0xFF become negative bytes; fewer than eight values
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 8; i++) value[i] = (byte) bytes[i];
        chr.setValue(value);
        // Delivered through the app's own GATT callback; idle runs whatever main-thread work it
        // posted.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, chr);
        idle();
    }

    /** Channel c reads 10 * c + extra. */
    private void packet(BluetoothGatt gatt, int extra) {
        // extra 0 gives 10..70, extra 2 gives 12..72, extra 5 gives 15..75.
        send(gatt, 0, 10 + extra, 20 + extra, 30 + extra, 40 + extra, 50 + extra, 60 + extra, 70 + extra);
    }

    private void upload(int total) {
        // Seeds a finished session straight into the store: user 1, type 1, one total, stamped
        // with the server clock including any offset.
        Store.Upload u = new Store.Upload();
        u.userId = "1";
        u.type = "1";
        u.time = server.store.now();
        u.d.add(total);
        // Added under the store lock that server handlers hold.
        synchronized (server.store) {
            server.store.uploads.add(u);
        }
    }

    /** Polled while the server may be adding one, so read under the lock its handlers hold. */
    private List<Store.Upload> uploads(String type) {
        synchronized (server.store) {
            // Empty type selects the device tab's averages and type 1 MyService's totals; a new
            // list is returned, so callers iterate it outside the lock.
            return server.store.uploads.stream().filter(u -> u.type.equals(type)).collect(Collectors.toList());
        }
    }

    private static float y(Chart<?> chart, int index) {
        ChartData<?> data = chart.getData();
        // Gives -1 while the chart has no data, so waitFor conditions read false instead of
        // throwing.
        return data == null ? -1 : data.getDataSetByIndex(0).getEntryForIndex(index).getY();
    }

    private static List<Float> ys(Chart<?> chart) {
        List<Float> out = new ArrayList<>();
        // Reads every entry of the first data set in index order.
        for (int i = 0; i < chart.getData().getDataSetByIndex(0).getEntryCount(); i++) out.add(y(chart, i));
        return out;
    }

    private static void assertPanels(Activity a, int visibility, int... ids) {
        // The resource entry name is the failure message, so a wrong panel is named.
        for (int id : ids) assertEquals(a.getResources().getResourceEntryName(id), visibility, a.findViewById(id).getVisibility());
    }
}
