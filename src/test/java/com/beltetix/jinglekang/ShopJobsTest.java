/*
 * Drives the shop tab, goods detail, cart, address book, order placement and order lists against
 * the test server, editing server.store to set up each case and reading it to check what the app
 * sent. Screens are entered by tapping and followed with follow; activity results are handed back
 * by hand in returnResult and chooseAddress. WeChat payment is staged in two halves:
 * weChatInstalled registers a package the SDK accepts so the app sends the order to it, and
 * weChatAnswers starts WXPayEntryActivity with a reply carrying a chosen error code. Network
 * failures are staged with down before the action under test.
 */
package com.beltetix.jinglekang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.jinglekang.activity.AddAddressActivity;
import com.beltetix.jinglekang.activity.AllOrderActivity;
import com.beltetix.jinglekang.activity.GoodsDetailActivity;
import com.beltetix.jinglekang.activity.MyAddressActivity;
import com.beltetix.jinglekang.activity.OrderActivity;
import com.beltetix.jinglekang.activity.OrderDetailActivity;
import com.beltetix.jinglekang.activity.ShopCarActivity;
import com.beltetix.jinglekang.wxapi.WXPayEntryActivity;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.rong.imkit.CustomerServiceActivity;
import stubserver.Store;

/** Issue 10: shop, goods detail, cart, addresses, placing and paying orders, order lists. */
public class ShopJobsTest extends AppTest {
    /**
     * This package name is shared by the fake install, the reply's extras and the check that the
     * pay request went to it.
     */
    private static final String MM = "com.tencent.mm";

    /** MainActivity's tab (0..4) after tapping it. */
    private static View tab(MainActivity main, int index) {
        // The tab fragments are found by the tag "tab" plus index, which is why the index must
        // stay in 0 to 4; these tests use 2 for the shop and 4 for the profile.
        int[] ids = {R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_tab_4, R.id.tv_tab_5};
        click(main.findViewById(ids[index]));
        return main.getSupportFragmentManager().findFragmentByTag("tab" + index).getView();
    }

    /** The list of AllOrderActivity's tab (0..4) after tapping it. */
    private static RecyclerView orders(AllOrderActivity all, int index) {
        // Tab 0 lists all orders and tabs 1 to 4 one status each; their fragments are tagged
        // "order" plus index.
        int[] ids = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5};
        click(all.findViewById(ids[index]));
        return all.getSupportFragmentManager().findFragmentByTag("order" + index).getView().findViewById(R.id.rc);
    }

    private static int count(RecyclerView rc) {
        // Unlike the home tests, a missing adapter counts as 0, so a wait for an empty list also
        // passes before anything has loaded.
        return rc.getAdapter() == null ? 0 : rc.getAdapter().getItemCount();
    }

    private static void tap(RecyclerView rc, int position, int id) {
        // Taps the child with that id inside the row at position.
        click(row(rc, position).findViewById(id));
    }

    /** A finger pulling the list up from its bottom, as for load more. */
    private static void pullUp(ViewGroup springView) {
        // The gesture is a down at y 900, moves to 700 and 400, and an up at 400, 50 ms apart: a
        // 500 px upward drag. Callers lay out the rows they need first.
        long t = SystemClock.uptimeMillis();
        float[] ys = {900, 700, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) springView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, actions[i], 100, ys[i], 0));
    }

    /** Checks the latest 是/否 dialog's question and taps 是 or 否. */
    private static void answer(String question, boolean yes) {
        // The latest dialog is cast to AlertDialog and its message is asserted before the answer;
        // idling lets the request the answer starts go out.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
    }

    /** Hands a finished screen's result to the screen that started it for one. */
    private static void returnResult(Activity from, Activity to) {
        // After the screen finishes, its result is delivered under its own start intent, which is
        // what pairs the result with the request that started it.
        waitFor("the screen to close", from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** WeChat installed: its package, signed as the SDK checks, and its pay entry. */
    private static void weChatInstalled() throws Exception {
        // The SDK's private signature constant is read by reflection so the fake package carries
        // exactly the signature the SDK compares against.
        java.lang.reflect.Field sign = Class.forName(MM + ".opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sign.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = MM;
        wx.signatures = new Signature[]{new Signature((String) sign.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.metaData = new Bundle();
        // The meta-data names a pay entry class inside WeChat's package, so the app's pay request
        // is started in that package.
        wx.applicationInfo.metaData.putString(MM + ".BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", MM + ".plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** WXPayEntryActivity started as WeChat starts it with a pay response. */
    private static WXPayEntryActivity weChatAnswers(int errCode) {
        // The response is written into a Bundle the way the SDK reads it back.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        // The intent carries the response plus the message extras a reply from WeChat arrives
        // with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", MM + ".openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000).putExtra("_mmessage_appPackage", MM)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, MM));
        // setup runs the entry activity through create, start and resume.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        idle(); // delivers its broadcast
        return entry;
    }

    /** The user's cart, opened from the shop tab, with its rows loaded. */
    private static ShopCarActivity openCart(MainActivity main) {
        // The cart is opened from the shop tab's cart button, which requires a login.
        click(tab(main, 2).findViewById(R.id.tv_car));
        ShopCarActivity car = follow(main, ShopCarActivity.class);
        // User "1" starts with two cart rows in the store.
        waitFor("the cart rows", () -> count(car.findViewById(R.id.rc)) == 2);
        return car;
    }

    /** Picks the address at position on the order screen through 选择地址. */
    private static void chooseAddress(OrderActivity order, int position) {
        click(order.findViewById(R.id.tv_choose_address));
        // The address list serves as a picker here and returns the tapped row as its result.
        MyAddressActivity pick = follow(order, MyAddressActivity.class);
        RecyclerView rc = pick.findViewById(R.id.rc);
        // User "1" has two stored addresses.
        waitFor("the addresses", () -> count(rc) == 2);
        tap(rc, position, R.id.ll);
        returnResult(pick, order);
    }

    @Test
    public void shopTabListsBothTypesPagedAndOpensGoodsButNotTheCartWithoutLogin() {
        MainActivity main = start(MainActivity.class);
        View shop = tab(main, 2);
        click(shop.findViewById(R.id.tv_car));
        assertEquals("请先登录", toast());
        RecyclerView rc = shop.findViewById(R.id.rc);
        waitFor("type 2 goods", () -> count(rc) == 6);
        assertEquals("颈椎按摩仪", text(row(rc, 0), R.id.tv_title));
        assertEquals("￥89.00", text(row(rc, 1), R.id.tv_price));
        pullUp(shop.findViewById(R.id.sp));
        waitFor("no more", () -> "没有更多了".equals(toast()));
        assertEquals(6, count(rc));

        // tv_2 switches the list to the five type 1 goods.
        click(shop.findViewById(R.id.tv_2));
        waitFor("type 1 goods", () -> count(rc) == 5 && "护腰带".equals(text(row(rc, 0), R.id.tv_title)));
        tap(rc, 1, R.id.ll);
        GoodsDetailActivity detail = follow(main, GoodsDetailActivity.class);
        waitFor("detail", () -> "腰椎热敷包".equals(text(detail, R.id.tv_title)));
        click(detail.findViewById(R.id.tv_add_car));
        assertEquals("请先登录", toast());
        click(detail.findViewById(R.id.tv_buy));
        assertEquals("请先登录", toast());
        // Buying logged out starts nothing; after settle lets pending requests finish, the store
        // still holds its two cart rows, so nothing was added.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        settle();
        assertEquals(2, server.store.carts.size());
    }

    @Test
    public void shopTabEndsFailedLoadsAndAsksForTheSamePageAgain() {
        MainActivity main = start(MainActivity.class);
        View shop = tab(main, 2);
        ViewGroup sp = shop.findViewById(R.id.sp);
        RecyclerView rc = shop.findViewById(R.id.rc);
        waitFor("type 2 goods", () -> count(rc) == 6);
        // From here the goods list path fails, and both load-mores must ask for page 2 again.
        List<String> asked = down("goodsface/getGoodsList.do");
        for (int i = 0; i < 2; i++) {
            // Row 0 is laid out before each pull so the list is measured inside its container.
            row(rc, 0);
            pullUp(sp);
            waitFor("the footer to close", () -> sp.getChildAt(2).getVisibility() == View.GONE);
        }
        assertEquals(List.of("2", "2"), asked);
        // Switching type reloads the list behind a loading dialog, which must close once the
        // request fails.
        click(shop.findViewById(R.id.tv_2));
        waitFor("the loading dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("加载失败,请稍后重试", toast());
    }

    @Test
    public void goodsDetailShowsTheGoodAddsToCartAndBuys() {
        loggedIn();
        // The goods id comes in the goodid extra.
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, "goodid", "3");
        waitFor("detail", () -> "颈部热敷贴".equals(text(detail, R.id.tv_title)));
        assertEquals("自发热敷贴，持续温热8小时。", text(detail, R.id.tv_detail));
        assertEquals("￥29.90", text(detail, R.id.tv_price));
        assertEquals(4, ((ViewGroup) detail.findViewById(R.id.banner_home)).getChildCount()); // 3 pictures, 1 tip
        waitFor("the large picture", () -> ((SubsamplingScaleImageView) detail.findViewById(R.id.iv)).hasImage());

        click(detail.findViewById(R.id.tv_add_car));
        waitFor("added", () -> "加入购物车成功".equals(toast()));
        // Adding to the cart must create a store row for user "1" and goods "3" with a count of 1.
        assertTrue(server.store.carts.stream().anyMatch(c -> c.userId.equals("1") && c.goodsId.equals("3") && c.goodsNum == 1));

        click(detail.findViewById(R.id.tv_buy));
        OrderActivity order = follow(detail, OrderActivity.class);
        assertEquals("颈部热敷贴", text(order, R.id.tv_title));
        // The order screen formats a single good's price as 29.9￥, unlike the detail's ￥29.90.
        assertEquals("29.9￥", text(order, R.id.tv_price));
    }

    @Test
    public void cartSelectsCountsSavesChecksOutAndDeletes() {
        loggedIn();
        server.store.goods("1").price = 12.5; // cart row 1: 2 of goods 1
        server.store.goods("7").price = 3.0;  // cart row 2: 1 of goods 7
        MainActivity main = start(MainActivity.class);
        ShopCarActivity car = openCart(main);
        RecyclerView rc = car.findViewById(R.id.rc);
        assertEquals("护腰带", text(row(rc, 1), R.id.tv_title));
        // With nothing selected, checkout only toasts.
        click(car.findViewById(R.id.tv_pay));
        assertEquals("请选择商品", toast());

        tap(rc, 0, R.id.iv_choose);
        assertEquals("结算(1)", text(car, R.id.tv_pay));
        // Row 0 alone gives 2 × 12.50 = 25.00; selecting all adds 1 × 3.00 for 28.00.
        assertEquals("￥25.00", text(car, R.id.tv_sunprice));
        click(car.findViewById(R.id.iv_all_choose_1));
        assertEquals("结算(2)", text(car, R.id.tv_pay));
        assertEquals("￥28.00", text(car, R.id.tv_sunprice));

        // Each plus or minus is saved to the server before the row shows it; 2 × 3.00 brings the
        // total to 25.00 + 6.00 = 31.00.
        tap(rc, 1, R.id.tv_jia);
        waitFor("plus saved", () -> "2".equals(text(row(rc, 1), R.id.tv_num)));
        assertEquals(2, server.store.cart("2").goodsNum);
        assertEquals("￥31.00", text(car, R.id.tv_sunprice));
        tap(rc, 1, R.id.tv_jian);
        waitFor("minus saved", () -> "1".equals(text(row(rc, 1), R.id.tv_num)));
        assertEquals(1, server.store.cart("2").goodsNum);
        // At a count of 1, a further minus is refused with a toast.
        tap(rc, 1, R.id.tv_jian);
        assertEquals("不能再少了", toast());

        // Checking out both rows carries their 28.00 total to the order screen.
        click(car.findViewById(R.id.tv_pay));
        OrderActivity order = follow(car, OrderActivity.class);
        assertEquals("护腰带", text(row(order.findViewById(R.id.rc), 1), R.id.tv_title));
        assertEquals("：￥28.00", text(order, R.id.tv_money));

        // Manage mode shows ll_2. Deselecting row 0 leaves only cart row "2" selected, and
        // tv_cancel deletes it on the server.
        click(car.findViewById(R.id.tv_guanli));
        assertEquals(View.VISIBLE, car.findViewById(R.id.ll_2).getVisibility());
        tap(rc, 0, R.id.iv_choose); // only row 2 stays selected
        click(car.findViewById(R.id.tv_cancel));
        waitFor("row 2 deleted", () -> count(rc) == 1);
        assertEquals(null, server.store.cart("2"));
    }

    @Test
    public void ordersArePlacedWithoutGoldWhenTheUsersGoldDidNotLoad() {
        loggedIn();
        // The profile request fails, so the order screen never learns the user's gold.
        down("userInfo/getUserDetail.do");
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, "goodid", "2");
        waitFor("detail", () -> "记忆棉护颈枕".equals(text(detail, R.id.tv_title)));
        click(detail.findViewById(R.id.tv_buy));
        OrderActivity order = follow(detail, OrderActivity.class);
        chooseAddress(order, 0);
        type(order, R.id.et_count, "5");
        click(order.findViewById(R.id.tv_pay));
        // With no gold known, a count of 5 is refused before ordering.
        assertEquals("使用的数量不能超过应有的数量", toast());
        type(order, R.id.et_count, "");
        // With the count cleared, paying by Alipay places the order and ends in the failure toast;
        // the placed order, at index 4 after the four seeded ones, used no gold.
        click(order.findViewById(R.id.iv_alipay));
        click(order.findViewById(R.id.tv_pay));
        waitFor("Alipay's answer", () -> "支付失败,请重试".equals(toast()));
        assertEquals(0, server.store.orders.get(4).gold);

        // A fresh MainActivity places a cart order the same way; it becomes index 5 and also uses
        // no gold.
        ShopCarActivity car = openCart(start(MainActivity.class));
        click(car.findViewById(R.id.iv_all_choose_1));
        click(car.findViewById(R.id.tv_pay));
        OrderActivity cartOrder = follow(car, OrderActivity.class);
        chooseAddress(cartOrder, 0);
        click(cartOrder.findViewById(R.id.tv_pay));
        waitFor("the cart order", () -> server.store.orders.size() == 6);
        assertEquals(0, server.store.orders.get(5).gold);
    }

    @Test
    public void addressesAreListedAddedEditedMadeDefaultAndDeleted() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        // The address book is opened from the profile tab.
        click(tab(main, 4).findViewById(R.id.tv_address));
        MyAddressActivity my = follow(main, MyAddressActivity.class);
        RecyclerView rc = my.findViewById(R.id.rc);
        waitFor("the addresses", () -> count(rc) == 2);
        assertEquals("小康", text(row(rc, 0), R.id.name));
        assertEquals("上海市浦东新区世纪大道100号", text(row(rc, 1), R.id.address));

        click(my.findViewById(R.id.tv_address));
        AddAddressActivity add = follow(my, AddAddressActivity.class);
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "13700137000");
        type(add, R.id.et_area, "杭州市西湖区");
        type(add, R.id.et_detail, "文三路1号");
        click(add.findViewById(R.id.tv_save));
        returnResult(add, my);
        // The saved address is appended as the third row, and its address text joins area and
        // detail.
        waitFor("the new address", () -> count(rc) == 3);
        assertEquals("杭州市西湖区文三路1号", text(row(rc, 2), R.id.address));

        tap(rc, 1, R.id.tv_compile);
        AddAddressActivity edit = follow(my, AddAddressActivity.class);
        // Editing row 1 opens the form prefilled with that address.
        waitFor("prefilled", () -> "康妈妈".equals(text(edit, R.id.et_name)));
        type(edit, R.id.et_name, "康爸爸");
        click(edit.findViewById(R.id.tv_save));
        returnResult(edit, my);
        waitFor("the edited address", () -> "康爸爸".equals(text(row(rc, 1), R.id.name)));
        assertEquals("康爸爸", server.store.address("2").name);

        // After the tap, the store's isDefault flags are asserted exactly: 0 for address "2" and 1
        // for address "1".
        tap(rc, 1, R.id.iv_choose);
        waitFor("default set", () -> "设置成功".equals(toast()));
        assertEquals(0, server.store.address("2").isDefault);
        assertEquals(1, server.store.address("1").isDefault);

        // Row 2 is the address just added, and deleting it must remove it from the store.
        tap(rc, 2, R.id.tv_delete);
        waitFor("deleted", () -> count(rc) == 2);
        assertTrue(server.store.addresses.stream().noneMatch(a -> a.name.equals("王五")));
    }

    @Test
    public void cartOrderIsCreatedAndSentToWeChatUnpaid() throws Exception {
        loggedIn();
        // WeChat must be installed before the order screen checks for it.
        weChatInstalled();
        MainActivity main = start(MainActivity.class);
        ShopCarActivity car = openCart(main);
        click(car.findViewById(R.id.iv_all_choose_1));
        click(car.findViewById(R.id.tv_pay));
        OrderActivity order = follow(car, OrderActivity.class);
        // The gold label is waited for because the user's 20 gold load separately from the screen.
        waitFor("the user's gold", () -> text(order, R.id.tv_gold).equals("金豆20个，一个金豆可底1元"));
        chooseAddress(order, 1);
        assertEquals("上海市浦东新区世纪大道100号", text(order, R.id.tv_address));
        type(order, R.id.et_count, "5");
        assertEquals("：￥472.00(金币抵扣5元)", text(order, R.id.tv_money)); // 199×2 + 79 − 5

        click(order.findViewById(R.id.iv_wx));
        click(order.findViewById(R.id.tv_pay));
        Intent[] started = new Intent[1]; // the permission request comes first
        waitFor("WeChat to be asked to pay", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null && started[0].getComponent().getPackageName().equals(MM));
        Store.Order placed = server.store.orders.get(4); // after the 4 seeded
        assertEquals("wxstub0000000000", started[0].getStringExtra("_wxapi_payreq_appid"));
        // The prepay id sent to WeChat ends with the placed order's id.
        assertTrue(started[0].getStringExtra("_wxapi_payreq_prepayid").endsWith("" + placed.id));
        // The order is stored unpaid (status 1) with payType "2", the 5 gold used, the 472 total
        // and the chosen address's name, and placing it empties the user's cart.
        assertEquals(1, placed.status);
        assertEquals("2", placed.payType);
        assertEquals(5, placed.gold);
        assertEquals(472.0, placed.amount, 0.001);
        assertEquals("康妈妈", placed.name);
        assertTrue(server.store.carts.stream().noneMatch(c -> c.userId.equals("1")));
    }

    @Test
    public void oneGoodIsOrderedAfterItsChecksAndAlipayAnswersUnpaid() {
        loggedIn();
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, "goodid", "2");
        waitFor("detail", () -> "记忆棉护颈枕".equals(text(detail, R.id.tv_title)));
        click(detail.findViewById(R.id.tv_buy));
        OrderActivity order = follow(detail, OrderActivity.class);
        // The quantity starts at 1 and cannot go lower. Two pluses make 3 at 89 each, 267.00, and
        // one minus leaves 2 for 178.00.
        click(order.findViewById(R.id.iv_jian));
        assertEquals("不能再少了", toast());
        click(order.findViewById(R.id.iv_jia));
        click(order.findViewById(R.id.iv_jia));
        assertEquals("3", text(order, R.id.tv_num));
        assertEquals("267.00￥", text(order, R.id.tv_price));
        click(order.findViewById(R.id.iv_jian));
        assertEquals("2", text(order, R.id.tv_num2));
        assertEquals("：￥178.00", text(order, R.id.tv_money));
        waitFor("the user's gold", () -> text(order, R.id.tv_gold).startsWith("金豆20个"));
        click(order.findViewById(R.id.tv_pay));
        // Paying without an address only toasts.
        assertEquals("请填写收货地址", toast());
        chooseAddress(order, 0);
        // 21 is more than the user's 20 gold, so it is refused; after settle the store still holds
        // only the four seeded orders.
        type(order, R.id.et_count, "21");
        click(order.findViewById(R.id.tv_pay));
        assertEquals("使用的数量不能超过应有的数量", toast());
        settle();
        assertEquals(4, server.store.orders.size());
        type(order, R.id.et_count, "");

        // Alipay is stored as payType "1", and with the count cleared the total stays 178 with no
        // gold.
        click(order.findViewById(R.id.iv_alipay));
        click(order.findViewById(R.id.tv_pay));
        waitFor("Alipay's answer", () -> "支付失败,请重试".equals(toast()));
        Store.Order placed = server.store.orders.get(4);
        assertEquals(1, placed.status);
        assertEquals("1", placed.payType);
        assertEquals(2, placed.goods.get(0).goodsNum);
        assertEquals(178.0, placed.amount, 0.001);
    }

    @Test
    public void weChatPayResultClosesCartOrderOrReloadsProfile() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        View me = tab(main, 4);
        // The profile tab must show the user's 20 gold before the reply changes it.
        waitFor("the profile", () -> text(me, R.id.tv_gold).equals("20"));
        ShopCarActivity car = openCart(main);
        click(car.findViewById(R.id.iv_all_choose_1));
        click(car.findViewById(R.id.tv_pay));
        OrderActivity order = follow(car, OrderActivity.class);

        synchronized (server.store) {
            server.store.carts.removeIf(c -> c.id.equals("2")); // the cart as the server has it now
        }
        // A nonzero code toasts failure, finishes the order screen and reloads the cart, which now
        // has the one row left in the store; -1 gives the same toast.
        weChatAnswers(-2);
        assertEquals("支付失败请稍后重试", toast());
        assertTrue(order.isFinishing());
        waitFor("the cart reloaded", () -> count(car.findViewById(R.id.rc)) == 1);
        weChatAnswers(-1);
        assertEquals("支付失败请稍后重试", toast());

        // A zero code finishes the entry screen and reloads the profile, which now reads 15 from
        // the store.
        server.store.user("1").gold = 15; // the profile as the server has it now
        assertTrue(weChatAnswers(0).isFinishing());
        assertEquals("支付成功", toast());
        waitFor("the profile reloaded", () -> text(me, R.id.tv_gold).equals("15"));
    }

    @Test
    public void orderTabsListTheirOrdersAndOpenOneInDetail() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        // ll_3 on the profile tab opens the order lists.
        click(tab(main, 4).findViewById(R.id.ll_3));
        AllOrderActivity all = follow(main, AllOrderActivity.class);
        RecyclerView rc = orders(all, 0);
        waitFor("all orders", () -> count(rc) == 4);
        String[] status = {"待付款", "待发货", "待收货", "已完成"};
        for (int i = 0; i < 4; i++) {
            // Orders 1 to 4 have one status each, in the order of status, and each status tab
            // lists only its own order.
            Store.Order o = server.store.order("" + (i + 1));
            assertEquals("订单号：" + o.orderNo, text(row(rc, i), R.id.tv_order_no));
            assertEquals(status[i], text(row(rc, i), R.id.tv_status));
            RecyclerView tab = orders(all, i + 1);
            waitFor(status[i] + " orders", () -> count(tab) == 1);
            assertEquals("订单号：" + o.orderNo, text(row(tab, 0), R.id.tv_order_no));
        }

        // The single order on the to-ship tab opens in detail.
        tap(orders(all, 2), 0, R.id.ll);
        OrderDetailActivity detail = follow(all, OrderDetailActivity.class);
        waitFor("the detail", () -> text(detail, R.id.tv_order_no).equals("订单号：JLK202405181530002"));
        assertEquals("订单状态：待发货", text(detail, R.id.tv_status));
        assertEquals("地址：北京市朝阳区建国路88号1单元101", text(detail, R.id.tv_address));
        assertEquals("合计：￥94.70", text(detail, R.id.tv_amount));
        ViewGroup goods = detail.findViewById(R.id.ll_goods);
        assertEquals(2, goods.getChildCount());
        assertEquals("颈部热敷贴", text(goods.getChildAt(0), R.id.tv_title));
        assertEquals("×2", text(goods.getChildAt(0), R.id.tv_num));
        assertEquals("￥29.90", text(goods.getChildAt(0), R.id.tv_price));
    }

    @Test
    public void orderActionsAskAndChangeTheServer() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        // tv_2 on the profile tab opens the same order screen.
        click(tab(main, 4).findViewById(R.id.tv_2));
        AllOrderActivity all = follow(main, AllOrderActivity.class);
        RecyclerView toPay = orders(all, 1);
        waitFor("orders to pay", () -> count(toPay) == 1);
        // The to-pay tab's left button asks 删除订单: 否 leaves status 1, and 是 sets status 8 and
        // removes the row.
        tap(toPay, 0, R.id.tv_left);
        answer("删除订单", false);
        settle();
        assertEquals(1, server.store.order("1").status);
        tap(toPay, 0, R.id.tv_left);
        answer("删除订单", true);
        waitFor("cancelled", () -> count(toPay) == 0);
        assertEquals(8, server.store.order("1").status);

        RecyclerView toShip = orders(all, 2);
        waitFor("orders to ship", () -> count(toShip) == 1);
        // On the to-ship tab, reminding sets the order's reminded flag, and the right button opens
        // the customer service chat.
        tap(toShip, 0, R.id.tv_left);
        answer("提醒发货？", true);
        waitFor("reminded", () -> "已提醒".equals(toast()));
        assertTrue(server.store.order("2").reminded);
        tap(toShip, 0, R.id.tv_right);
        assertEquals("在线客服", follow(all, CustomerServiceActivity.class).getTitle());

        // The done tab is opened before confirming, so its list exists and can be seen to grow
        // from 1 to 2.
        RecyclerView done = orders(all, 4);
        RecyclerView toReceive = orders(all, 3);
        waitFor("orders to receive", () -> count(toReceive) == 1);
        tap(toReceive, 0, R.id.tv_right);
        answer("确认收货？", true);
        waitFor("received", () -> count(toReceive) == 0 && count(done) == 2);
        // Confirming receipt sets status 6 and moves the order from to-receive to done.
        assertEquals(6, server.store.order("3").status);

        // Switching back to the done tab brings it to the front before its second row is tapped.
        orders(all, 4);
        tap(done, 1, R.id.tv_right);
        answer("删除订单", true);
        waitFor("deleted", () -> count(done) == 1);
        assertEquals(8, server.store.order("4").status);
    }

    @Test
    public void allOrdersTabRemindsConfirmsAndCancels() {
        loggedIn();
        // The type extra opens the screen directly on its tabs.
        AllOrderActivity all = start(AllOrderActivity.class, "type", "1");
        RecyclerView rc = orders(all, 0);
        waitFor("all orders", () -> count(rc) == 4);
        // In the all-orders tab, reminding needs no dialog, unlike the to-ship tab.
        tap(rc, 1, R.id.tv_left);
        waitFor("reminded", () -> "已提醒".equals(toast()));
        assertTrue(server.store.order("2").reminded);
        tap(rc, 2, R.id.tv_right);
        answer("确认收货？", true);
        // the list is cleared and reloaded: look at row 2 only once all four are back
        waitFor("received", () -> count(rc) == 4 && "已完成".equals(text(row(rc, 2), R.id.tv_status)));
        assertEquals(6, server.store.order("3").status);
        // Row 0's left button asks 取消订单 here, and it also sets status 8.
        tap(rc, 0, R.id.tv_left);
        answer("取消订单", true);
        waitFor("cancelled", () -> count(rc) == 3);
        assertEquals(8, server.store.order("1").status);
    }

    // Order lists after loading more, and when the server fails.

    private String get(String path) throws Exception {
        // Reads the server's response body as UTF-8 text.
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Pulls up at the bottom of a list laid out tall enough to show its last row. */
    private static void loadMore(RecyclerView rc) {
        // Asking for the last row first lays the list out through its bottom before the pull.
        row(rc, count(rc) - 1);
        // The list's parent is the pull container that receives the gesture.
        pullUp((ViewGroup) rc.getParent());
    }

    @Test
    public void orderListsReloadTheirFirstPageAfterLoadingMore() throws Exception {
        for (int i = 0; i < 11; i++) { // received orders placed elsewhere: 12 done and 15 in all, ten a page
            // The regex keeps only the digits of orderId from the reply, which the second call
            // then marks as received.
            String placed = get("orderIface/produceOrderAndPay?userId=1&goodsId=1&addressId=1");
            get("orderIface/userSuccessOrder.do?orderId=" + placed.replaceAll(".*\"orderId\":\"(\\d+)\".*", "$1"));
        }
        loggedIn();
        AllOrderActivity all = start(AllOrderActivity.class, "type", "1");
        RecyclerView rc = orders(all, 0);
        // The all tab shows 10 rows, then 15 after one load-more, then the end toast. Deleting row
        // 0 asks for a reload, which resets to page 1 with 10 rows rather than 14.
        waitFor("page 1", () -> count(rc) == 10);
        loadMore(rc);
        waitFor("page 2", () -> count(rc) == 15);
        loadMore(rc);
        waitFor("no page 3", () -> "没有更多了".equals(toast()));
        tap(rc, 0, R.id.tv_right);
        answer("删除订单", true);
        settle(); // the delete and the reload its broadcast asks for
        waitFor("page 1 again", () -> count(rc) == 10);

        // With one done order deleted, 11 remain: 10 on page 1, 11 after a load-more, and 10 again
        // after another delete and reload.
        RecyclerView done = orders(all, 4);
        waitFor("done, page 1", () -> count(done) == 10);
        loadMore(done);
        waitFor("done, page 2", () -> count(done) == 11);
        tap(done, 0, R.id.tv_right);
        answer("删除订单", true);
        settle();
        waitFor("done, page 1 again", () -> count(done) == 10);
    }

    @Test
    public void orderListsEndTheirLoadingAndSaySoWhenTheServerFails() {
        loggedIn();
        AllOrderActivity all = start(AllOrderActivity.class, "type", "1");
        RecyclerView toPay = orders(all, 1);
        waitFor("orders to pay", () -> count(toPay) == 1);
        // From here order operations fail; the delete must toast its failure and leave no loading
        // dialog open.
        down("orderIface/userOperationOrder.do");
        tap(toPay, 0, R.id.tv_left);
        answer("删除订单", true);
        waitFor("delete failed", () -> "删除订单失败请稍后重试".equals(toast()));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // From here order lists fail too. The pull keeps its 1 row, hides the footer and closes
        // the dialog.
        down("orderIface/orderList");
        ViewGroup sv = (ViewGroup) toPay.getParent();
        pullUp(sv);
        waitFor("load failed", () -> "加载失败请稍后重试".equals(toast()));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, sv.getChildAt(2).getVisibility()); // the footer
        assertEquals(1, count(toPay));
        // Each of tabs 2 to 4 is first opened now, so its first load fails, and its loading dialog
        // must close each time.
        for (int tab = 2; tab <= 4; tab++) {
            orders(all, tab); // its first load fails too
            waitFor("tab " + tab + " loading ended", () -> !ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
