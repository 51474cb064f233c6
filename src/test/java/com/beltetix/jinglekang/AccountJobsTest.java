/*
 * Drives the account screens end to end under Robolectric against the stub server. Each test types
 * into fields and clicks views, then checks toasts, finished activities, the login and userinfo
 * preferences, or user records in server.store, which tests also edit to change what the server
 * returns. Server calls finish asynchronously, so results that depend on them are awaited with
 * waitFor, while local input checks are asserted right after the click. The helpers at the end
 * choose a main tab, set field text, read the userinfo preferences, pass activity results back and
 * read the model of a view's Glide request.
 */
package com.beltetix.jinglekang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;

import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.activity.AllOrderActivity;
import com.beltetix.jinglekang.activity.ChangePhoneActivity;
import com.beltetix.jinglekang.activity.ForgetPasswordActivity;
import com.beltetix.jinglekang.activity.HealthCultivationActivity;
import com.beltetix.jinglekang.activity.HealthWarnActivity;
import com.beltetix.jinglekang.activity.LoginActivity;
import com.beltetix.jinglekang.activity.MyAddressActivity;
import com.beltetix.jinglekang.activity.MyDiaryActivity;
import com.beltetix.jinglekang.activity.MyJInDouActivity;
import com.beltetix.jinglekang.activity.PersonInfoActivity;
import com.beltetix.jinglekang.activity.RegisterActivity;
import com.beltetix.jinglekang.activity.SetActivity;
import com.beltetix.jinglekang.activity.VipActivity;
import com.beltetix.jinglekang.fragment.orderfragment.OrderFragment_1;
import com.beltetix.jinglekang.fragment.orderfragment.OrderFragment_2;
import com.beltetix.jinglekang.fragment.orderfragment.OrderFragment_3;
import com.beltetix.jinglekang.fragment.orderfragment.OrderFragment_4;
import com.beltetix.jinglekang.fragment.orderfragment.OrderFragment_5;
import com.donkingliang.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.Store;

/** Issue 7: log in, register, reset password, the 我的 tab, personal info, log out, VIP and health warning. */
public class AccountJobsTest extends AppTest {

    @Test
    public void logInFromMyTab() {
        MainActivity main = start(MainActivity.class);
        // While logged out, the fifth tab's ll_head_2 header opens the login screen.
        click(tab(main, 4).findViewById(R.id.ll_head_2));
        LoginActivity login = follow(main, LoginActivity.class);
        // A ten-digit number gets the phone-format toast even though the password is valid; the
        // eleven-digit number below passes that check.
        type(login, R.id.et_phone, "1380013800");
        type(login, R.id.et_password, "123456");
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入正确的手机号码", toast());
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "");
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入密码", toast());
        type(login, R.id.et_password, "654321");
        click(login.findViewById(R.id.tv_login));
        // A wrong password is answered by the server, so the test waits for the toast, and the
        // login flag must stay false.
        waitFor("wrong password refused", () -> "密码错误".equals(toast()));
        assertFalse(new SPHelper(login, "login").getBoolean("islogin"));

        type(login, R.id.et_password, "123456");
        click(login.findViewById(R.id.tv_login));
        // Success finishes the MainActivity that opened the login screen, and the follow below
        // checks that the login screen starts a new one.
        waitFor("old main screen closed", main::isFinishing);
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        assertTrue(new SPHelper(login, "login").getBoolean("islogin"));
        // Login must store the user's id, phone, code and rong token in the userinfo preferences
        // read by sp.
        assertEquals("1", sp("id"));
        assertEquals("13800138000", sp("phone"));
        assertEquals("JLK138000", sp("code"));
        assertEquals("rong-token-1", sp("rongToken"));
        MainActivity next = follow(login, MainActivity.class);
        View me = tab(next, 4);
        // The header is filled in only after the user data arrives, so the nick is awaited before
        // the other header views are checked.
        waitFor("my header", () -> text(me, R.id.tv_name).equals("小康"));
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_head_1).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_head_2).getVisibility());
        assertEquals("黄金会员", text(me, R.id.tv_level));
        assertEquals("20", text(me, R.id.tv_gold));
        assertEquals(server.baseUrl() + "img/head1.png", glideModel(me.findViewById(R.id.civ)));
    }

    @Test
    public void failedLogInClosesLoaderAndSays() {
        // With the login endpoint passed to down, the attempt must end with the failure toast, the
        // loading dialog dismissed and the login screen still open.
        down("userInfo/login.do");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, "13800138000");
        logIn(login, "123456");
        waitFor("failure shown", () -> "登录失败,请重试".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_register));
        RegisterActivity reg = follow(login, RegisterActivity.class);
        type(reg, R.id.et_phone, "13512345678");
        click(reg.findViewById(R.id.tv_get_yanzhengma));
        waitFor("code sent", () -> "验证码已发送".equals(toast()));
        // The code comes from what the stub server recorded for this number, so the test never has
        // to know it in advance.
        type(reg, R.id.et_yanzhengma, server.lastCode("13512345678"));
        type(reg, R.id.et_password, "abc123");
        click(reg.findViewById(R.id.tv_finsh));
        waitFor("registered", reg::isFinishing);
        assertEquals("注册成功", toast());
        // The register screen's result carries the new phone, which the login screen must put into
        // its phone field.
        backWithResult(login, reg);
        assertEquals("13512345678", text(login, R.id.et_phone));

        logIn(login, "abc123");
        waitFor("logged in", login::isFinishing);
        // The stored id must be the one the store gave the new user, not the seeded user's "1".
        assertEquals(server.store.userByPhone("13512345678").id, sp("id"));
    }

    @Test
    public void resetForgottenPassword() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_forget));
        ForgetPasswordActivity reset = follow(login, ForgetPasswordActivity.class);
        type(reset, R.id.et_phone, "13800138000");
        click(reset.findViewById(R.id.tv_get_yanzhengma));
        waitFor("code sent", () -> "验证码已发送".equals(toast()));
        type(reset, R.id.et_yanzhengma, server.lastCode("13800138000"));
        type(reset, R.id.et_password, "newpass");
        click(reset.findViewById(R.id.tv_finsh));
        waitFor("password reset", reset::isFinishing);
        assertEquals("密码修改成功", toast());
        backWithResult(login, reset);
        assertEquals("13800138000", text(login, R.id.et_phone));

        // After the reset the old password is refused and the new one logs in the same user, id
        // "1".
        logIn(login, "123456");
        waitFor("old password refused", () -> "密码错误".equals(toast()));
        logIn(login, "newpass");
        waitFor("logged in", login::isFinishing);
        assertEquals("1", sp("id"));
    }

    @Test
    public void myTabOpensOrdersAndScreensAndReloads() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        View me = tab(main, 4);
        waitFor("my header", () -> text(me, R.id.tv_name).equals("小康"));
        // ids[i] pairs with tabs[i]: for example, at i = 0 clicking ll_3 must open orders with
        // OrderFragment_1 under "order0" and no fragment under "order1" to "order4".
        int[] ids = {R.id.ll_3, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5};
        Class<?>[] tabs = {OrderFragment_1.class, OrderFragment_2.class, OrderFragment_3.class, OrderFragment_4.class, OrderFragment_5.class};
        for (int i = 0; i < ids.length; i++) {
            click(me.findViewById(ids[i]));
            AllOrderActivity orders = follow(main, AllOrderActivity.class);
            idle();
            for (int j = 0; j < tabs.length; j++) {
                Fragment f = orders.getSupportFragmentManager().findFragmentByTag("order" + j);
                // The comparison uses each fragment's class, or null when no fragment has that
                // tag.
                assertEquals(j == i ? tabs[i] : null, f == null ? null : f.getClass());
            }
        }
        click(me.findViewById(R.id.tv_address));
        follow(main, MyAddressActivity.class);
        click(me.findViewById(R.id.tv_diary));
        follow(main, MyDiaryActivity.class);
        click(me.findViewById(R.id.tv_set));
        follow(main, SetActivity.class);
        click(me.findViewById(R.id.ll_2));
        follow(main, MyJInDouActivity.class);

        // Nick and gold are changed while holding the store's monitor, so any code that also locks
        // it sees both changes together.
        synchronized (server.store) {
            server.store.user("1").nick = "康康";
            server.store.user("1").gold = 33;
        }
        // A local broadcast with action com.example.order and type "3" must make the tab fetch its
        // header again, which the new nick and gold confirm.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("com.example.order").putExtra("type", "3"));
        waitFor("header reloaded", () -> text(me, R.id.tv_name).equals("康康"));
        assertEquals("33", text(me, R.id.tv_gold));
    }

    @Test
    public void loginOnlyEntriesAskForLogin() {
        MainActivity main = start(MainActivity.class);
        View me = tab(main, 4);
        assertEquals(View.GONE, me.findViewById(R.id.ll_head_1).getVisibility());
        // While logged out, each of these entries must show the login prompt and start nothing;
        // the toast record is reset so each check sees only its own click.
        for (int id : new int[]{R.id.ll_3, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_address, R.id.tv_diary, R.id.tv_set}) {
            ShadowToast.reset();
            click(me.findViewById(id));
            assertEquals("请先登录", toast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // The home tab's tv_4 opens the health menu, whose ll_5 entry is also closed to logged-out
        // users.
        click(tab(main, 0).findViewById(R.id.tv_4));
        HealthCultivationActivity menu = follow(main, HealthCultivationActivity.class);
        ShadowToast.reset();
        click(menu.findViewById(R.id.ll_5));
        assertEquals("请先登录", toast());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void personInfoChangesAvatarPhoneAndNick() throws Exception {
        loggedIn();
        // An 8 by 8 PNG is written to the shared Pictures folder so the image picker has an image
        // to offer.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File png = new File(pictures, "me.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        MainActivity main = start(MainActivity.class);
        View me = tab(main, 4);
        waitFor("my header", () -> text(me, R.id.tv_name).equals("小康"));
        click(me.findViewById(R.id.civ));
        PersonInfoActivity info = follow(main, PersonInfoActivity.class);
        waitFor("nick shown", () -> text(info, R.id.et_username).equals("小康"));
        assertEquals(server.baseUrl() + "img/head1.png", glideModel(info.findViewById(R.id.iv_head)));

        click(info.findViewById(R.id.iv_head));
        ImageSelectorActivity picker = follow(info, ImageSelectorActivity.class);
        // The picker's views are reached by position: the content root's first child is its
        // layout, whose first child holds the list, and the first item's check box selects the
        // image.
        ViewGroup layout = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup list = (ViewGroup) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
        ((CheckBox) list.getChildAt(0)).setChecked(true);
        // The layout's second child confirms the choice, and clicking it must finish the picker.
        click(layout.getChildAt(1));
        assertTrue(picker.isFinishing());
        backWithResult(info, picker);
        Store.User user = server.store.user("1");
        // The upload is over once the store's avatar path starts with upload/; the profile then
        // shows the local file, and the fifth tab reloads the uploaded URL.
        waitFor("avatar uploaded", () -> user.headPortrait.startsWith("upload/"));
        waitFor("avatar shown", () -> png.equals(glideModel(info.findViewById(R.id.iv_head))));
        waitFor("my avatar reloaded", () -> server.url(user.headPortrait).equals(glideModel(me.findViewById(R.id.civ))));

        // Clicking the phone field opens the change-phone screen instead of editing the number in
        // place.
        click(info.findViewById(R.id.et_phone));
        ChangePhoneActivity phone = follow(info, ChangePhoneActivity.class);
        type(phone, R.id.et_phone, "13511112222");
        click(phone.findViewById(R.id.tv_save));
        waitFor("phone changed", phone::isFinishing);
        assertEquals("13511112222", sp("phone"));
        assertEquals("13511112222", user.phone);

        type(info, R.id.et_username, "康康");
        click(info.findViewById(R.id.tv_save));
        waitFor("nick saved", info::isFinishing);
        assertEquals("康康", user.nick);
        waitFor("my nick reloaded", () -> text(me, R.id.tv_name).equals("康康"));
    }

    @Test
    public void profileEditsRefuseBadInput() {
        loggedIn();
        PersonInfoActivity info = start(PersonInfoActivity.class);
        waitFor("nick shown", () -> text(info, R.id.et_username).equals("小康"));
        // A nick of only spaces is refused as empty, and the screen stays open.
        type(info, R.id.et_username, "  ");
        click(info.findViewById(R.id.tv_save));
        assertEquals("请输入昵称", toast());
        assertFalse(info.isFinishing());
        String head = server.store.user("1").headPortrait;
        click(info.findViewById(R.id.iv_head));
        ImageSelectorActivity picker = follow(info, ImageSelectorActivity.class);
        // Backing out of the picker returns no image, so after settle the store's avatar path must
        // not have changed.
        picker.onBackPressed();
        backWithResult(info, picker);
        settle();
        assertEquals(head, server.store.user("1").headPortrait);

        ChangePhoneActivity phone = start(ChangePhoneActivity.class);
        // A ten-digit number is refused locally, while 13900139001 passes that check but belongs
        // to another store user, so it is refused and neither copy of the phone changes.
        type(phone, R.id.et_phone, "1351111222");
        click(phone.findViewById(R.id.tv_save));
        assertEquals("请输入正确的手机号码", toast());
        type(phone, R.id.et_phone, "13900139001");
        click(phone.findViewById(R.id.tv_save));
        waitFor("taken phone refused", () -> "该手机号已被使用".equals(toast()));
        assertFalse(phone.isFinishing());
        assertEquals("13800138000", sp("phone"));
        assertEquals("13800138000", server.store.user("1").phone);
    }

    @Test
    public void profileWithoutDataShowsDefaultNick() {
        loggedIn();
        // The reply has a result and message but no user data, so the nick field must fall back to
        // the default checked below.
        Map<String, Object> reply = new HashMap<>();
        reply.put("result", "200");
        reply.put("message", "查询成功");
        server.answer("userInfo/getUserDetail.do", r -> reply);
        PersonInfoActivity info = start(PersonInfoActivity.class);
        waitFor("default nick", () -> text(info, R.id.et_username).equals("颈乐康"));
    }

    @Test
    public void codeScreensRefuseBadInput() {
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.et_phone, "1351234567");
        click(reg.findViewById(R.id.tv_get_yanzhengma));
        assertEquals("请输入正确的手机号码", toast());
        type(reg, R.id.et_phone, "13512345678");
        // With the code and password both empty, the password prompt is the one shown.
        click(reg.findViewById(R.id.tv_finsh));
        assertEquals("请输入密码", toast());
        // A well-formed but wrong code is refused by the server, and no user is created for the
        // number.
        type(reg, R.id.et_yanzhengma, "000000");
        type(reg, R.id.et_password, "abc123");
        click(reg.findViewById(R.id.tv_finsh));
        waitFor("wrong code refused", () -> "验证码错误".equals(toast()));
        assertFalse(reg.isFinishing());
        assertNull(server.store.userByPhone("13512345678"));
    }

    @Test
    public void logOutFromSettings() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(tab(main, 4).findViewById(R.id.tv_set));
        SetActivity set = follow(main, SetActivity.class);
        // Logging out finishes both screens without waiting, clears the login flag and stored id,
        // and starts a fresh MainActivity.
        click(set.findViewById(R.id.tv_logout));
        assertTrue(main.isFinishing());
        assertTrue(set.isFinishing());
        assertFalse(new SPHelper(set, "login").getBoolean("islogin"));
        assertEquals("", sp("id"));
        MainActivity next = follow(set, MainActivity.class);
        View me = tab(next, 4);
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_head_2).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_head_1).getVisibility());
        click(me.findViewById(R.id.tv_set));
        assertEquals("请先登录", toast());
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    @Test
    public void vipLevelFromMyTabAndHome() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(tab(main, 0).findViewById(R.id.tv_3));
        VipActivity fromHome = follow(main, VipActivity.class);
        // Both the home tab's tv_3 and the fifth tab's ll_1 open the VIP page; because the level
        // changes in between, each opening must fetch it again.
        waitFor("vip level", () -> text(fromHome, R.id.tv_level).equals("VIP等级：黄金会员"));
        synchronized (server.store) {
            server.store.user("1").viplevel = "白银会员";
        }
        click(tab(main, 4).findViewById(R.id.ll_1));
        VipActivity fromMe = follow(main, VipActivity.class);
        waitFor("vip level", () -> text(fromMe, R.id.tv_level).equals("VIP等级：白银会员"));
    }

    @Test
    public void healthWarningSwitchFollowsServer() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(tab(main, 0).findViewById(R.id.tv_4));
        HealthCultivationActivity menu = follow(main, HealthCultivationActivity.class);
        click(menu.findViewById(R.id.ll_5));
        HealthWarnActivity warn = follow(menu, HealthWarnActivity.class);
        Switch sc = warn.findViewById(R.id.sc);
        Store.User user = server.store.user("1");
        // The switch state is loaded through a call logged under the userInfo/login.do tag, and
        // that log line must not contain the user's password.
        waitFor("alert state loaded", () -> !ShadowLog.getLogsForTag("userInfo/login.do").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("userInfo/login.do").get(0).msg.contains(user.pass));
        assertFalse(sc.isChecked());
        // tv_back reads 返回 before any toggle and then 开 or 关 right after each click, while the
        // store's 1 or 0 is saved asynchronously.
        assertEquals("返回", text(warn, R.id.tv_back));
        click(sc);
        assertEquals("开", text(warn, R.id.tv_back));
        waitFor("alert on saved", () -> user.alertOnOff.equals("1"));
        click(sc);
        assertEquals("关", text(warn, R.id.tv_back));
        waitFor("alert off saved", () -> user.alertOnOff.equals("0"));

        synchronized (server.store) {
            user.alertOnOff = "1";
        }
        // A new screen must read the stored 1 and open with the switch on.
        HealthWarnActivity again = start(HealthWarnActivity.class);
        waitFor("switch on", () -> ((Switch) again.findViewById(R.id.sc)).isChecked());
        assertEquals("开", text(again, R.id.tv_back));
    }

    // ---- helpers ----

    /** The view of MainActivity's tab index, after choosing that tab. */
    private static View tab(MainActivity main, int index) {
        // Chooses the tab before looking up the fragment tagged "tab" + index and returning its
        // view; an index outside 0 to 4 throws from the array.
        click(main.findViewById(new int[]{R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_tab_4, R.id.tv_tab_5}[index]));
        return main.getSupportFragmentManager().findFragmentByTag("tab" + index).getView();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String sp(String key) {
        // Reads the userinfo preferences, which are kept apart from the login file that holds
        // islogin.
        return new SPHelper(RuntimeEnvironment.getApplication(), "userinfo").getString(key);
    }

    /**
     * Only the password is retyped, so whatever phone is already in the field is used.
     */
    private static void logIn(LoginActivity login, String pass) {
        type(login, R.id.et_password, pass);
        click(login.findViewById(R.id.tv_login));
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    private static void backWithResult(Activity caller, Activity done) {
        // Passes the done screen's result code and data to the caller, matched by the intent that
        // started it, then runs the queued work so the caller's result handling completes.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    /** The model (URL or File) of the Glide request last put on the view. */
    private static Object glideModel(View v) {
        // Glide keeps its request in the view's tag, so a view with no tag has no load and yields
        // null.
        Object request = v.getTag();
        if (request == null) return null;
        try {
            // The request's model field is private, so it is read by reflection, and any
            // reflection failure is rethrown unchecked so that the test fails.
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
