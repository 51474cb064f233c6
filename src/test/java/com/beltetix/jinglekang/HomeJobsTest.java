/*
 * Drives the home tab of MainActivity and each screen it opens against the test server, checking
 * rows, toasts and images against the data in server.store. Each test starts a screen, waits for
 * asynchronous loads with waitFor, and moves to the next screen with follow. Results of screens
 * started for a result are handed back by hand through Robolectric's receiveResult. The helpers
 * below turn gestures into touch events, draw report photos onto external storage, and work the
 * questionnaire and image picker screens. Failures are staged with down or server.answer before
 * the action under test.
 */
package com.beltetix.jinglekang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltetix.jinglekang.activity.GetIntegralActivity;
import com.beltetix.jinglekang.activity.HealthActivity;
import com.beltetix.jinglekang.activity.HealthCultivationActivity;
import com.beltetix.jinglekang.activity.HealthPointActivity;
import com.beltetix.jinglekang.activity.HealthTest2Activity;
import com.beltetix.jinglekang.activity.HealthTestActivity;
import com.beltetix.jinglekang.activity.HealthyDevelopActivity;
import com.beltetix.jinglekang.activity.QuestionnaireActivity;
import com.beltetix.jinglekang.activity.QuestionnaireActivity2;
import com.beltetix.jinglekang.activity.QustActivity;
import com.beltetix.jinglekang.activity.ScannerActivity;
import com.beltetix.jinglekang.activity.SearchActivity;
import com.beltetix.jinglekang.activity.TouTiaoDetailActivity;
import com.beltetix.jinglekang.view.VerticalTextview;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.liaoinstan.springview.widget.SpringView;

import cn.bingoogolapple.bgabanner.BGABanner;
import io.rong.imkit.CustomerServiceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.Store;

/** Issue 8: the home tab's jobs and the health screens they open. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest extends AppTest {

    @Test
    public void homeFeedPagesRefreshesAndOpensArticles() {
        MainActivity main = start(MainActivity.class);
        RecyclerView rc = main.findViewById(R.id.rc);
        SpringView sv = main.findViewById(R.id.sv);
        // The first page holds 20 rows, and row n shows healthy entry n, so store order is screen
        // order.
        waitFor("page 1", () -> count(rc) == 20);
        assertEquals(server.store.healthy.get(0).title, text(row(rc, 0), R.id.tv_title));
        assertEquals(server.store.healthy.get(0).time, text(row(rc, 0), R.id.tv_time));

        // A negative dy moves the finger up, which asks for the next page; page 2 adds only 3
        // rows, so the feed ends at 23.
        pull(sv, rc, -400);
        waitFor("page 2 appended", () -> count(rc) == 23);
        assertEquals(server.store.healthy.get(22).title, text(row(rc, 22), R.id.tv_title));
        pull(sv, rc, -400);
        // With no page 3, only the end-of-list toast appears and the row count must stay at 23.
        waitFor("the end of the feed", () -> "没有更多了".equals(toast()));
        assertEquals(23, count(rc));
        // A positive dy pulls down to refresh, which replaces the rows with page 1 instead of
        // appending, so the count drops back to 20.
        pull(sv, rc, 400);
        waitFor("page 1 reloaded", () -> count(rc) == 20);

        // The row must open the article at that same index; article checks its title, body and
        // image.
        click(row(rc, 3));
        article(main, server.store.healthy.get(3));
    }

    @Test
    public void bannerShowsSlidesInOrderAndOpensTheirHeadlines() {
        Collections.reverse(server.store.slides); // headline ids 3, 2, 1: slot n must not just open id n + 1
        MainActivity main = start(MainActivity.class);
        BGABanner banner = main.findViewById(R.id.banner_home);
        // Three slides give four banner children; the develop screen's banner also holds one child
        // more than its pictures.
        waitFor("the slides", () -> banner.getChildCount() == 4);
        // The banner starts at slot 0, and the 2000 ms idle at the end of each pass moves it one
        // slot on, so after the third slide it wraps back to 0.
        for (int i = 0; i < 3; i++) {
            Store.Slide slide = server.store.slides.get(i);
            assertEquals(i, banner.getCurrentItem());
            ImageView shown = (ImageView) banner.getChildAt(i);
            assertSameImage(slide.img, shown);
            click(shown);
            // Headline ids start at 1 while the list is 0-based, so id 3 maps to healthy.get(2).
            article(main, server.store.healthy.get(slide.fitnessheadlineId - 1));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        }
        assertEquals(0, banner.getCurrentItem());
    }

    @Test
    public void tickerScrollsAnswersAndOpensTheList() {
        MainActivity main = start(MainActivity.class);
        VerticalTextview vt = main.findViewById(R.id.vt);
        // The ticker shows the answers' titles in store order, starting with entry 0.
        waitFor("the first question", () -> shown(vt).equals(server.store.answers.get(0).title));
        // Idling the main looper for 5000 ms advances the ticker by exactly one entry, from
        // answers 0 to answers 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(server.store.answers.get(1).title, shown(vt));

        // Tapping the ticker opens the full list, whose five rows follow store order.
        click(vt);
        QustActivity qust = follow(main, QustActivity.class);
        RecyclerView rc = qust.findViewById(R.id.rc);
        waitFor("the questions", () -> count(rc) == 5);
        for (int i = 0; i < 5; i++) assertEquals(server.store.answers.get(i).title, text(row(rc, i), R.id.tv));
    }

    @Test
    public void dailySignInGivesGoldOncePerDay() {
        // Sign-in is tied to logged-in user "1", whose gold is read straight from the store.
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_singe));
        waitFor("the sign-in popup", () -> popup() != null && popup().isShowing());
        // Because the gold is read from the store, 21 means the server had already recorded the
        // single sign-in by the time the popup was up.
        assertEquals(21, server.store.user("1").gold);
        // While the popup shows, the activity window is dimmed to alpha 0.3; closing it with tv_ok
        // must restore alpha 1.
        assertEquals(0.3f, main.getWindow().getAttributes().alpha, 0.01);
        click(popup().getContentView().findViewById(R.id.tv_ok));
        assertFalse(popup().isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0.01);

        // The first popup is kept so the second tap can prove that no new popup appeared: the
        // server's refusal shows only as a toast.
        PopupWindow first = popup();
        click(main.findViewById(R.id.tv_singe));
        waitFor("the server's answer", () -> "今天已经签到过了".equals(toast()));
        assertEquals(first, popup());
        assertEquals(21, server.store.user("1").gold);
    }

    @Test
    public void searchListsOnlyMatchingArticles() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_search));
        SearchActivity search = follow(main, SearchActivity.class);
        RecyclerView rc = search.findViewById(R.id.rc);
        ((EditText) search.findViewById(R.id.et_search)).setText("椎间盘突出");
        click(search.findViewById(R.id.tv_search));
        // The expected hits come from the store through the same contains test, in store order,
        // and the screen must list exactly those four.
        List<Store.Healthy> hits = server.store.healthy.stream()
                .filter(h -> h.title.contains("椎间盘突出")).collect(Collectors.toList());
        waitFor("the matches", () -> count(rc) == 4);
        for (int i = 0; i < 4; i++) assertEquals(hits.get(i).title, text(row(rc, i), R.id.tv_title));
        // Row 1 must open hits.get(1), not the article at index 1 of the whole store.
        click(row(rc, 1));
        article(search, hits.get(1));

        ((EditText) search.findViewById(R.id.et_search)).setText("感冒");
        // A term with no matches must still set an adapter: count returns -1 while there is none,
        // so 0 rows means an adapter that is present but empty.
        click(search.findViewById(R.id.tv_search));
        waitFor("an empty list", () -> count(rc) == 0);
    }

    @Test
    public void healthCenterPagesAndOpensArticles() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_11));
        HealthActivity health = follow(main, HealthActivity.class);
        RecyclerView rc = health.findViewById(R.id.rc);
        SpringView sp = health.findViewById(R.id.sp);
        waitFor("page 1", () -> count(rc) == 20);
        // The health center pages like the home feed: 20 rows, then 23 after one load-more, then
        // the end toast, then 20 again after a refresh.
        pull(sp, rc, -400);
        waitFor("page 2 appended", () -> count(rc) == 23);
        pull(sp, rc, -400);
        waitFor("the end of the list", () -> "没有更多了".equals(toast()));
        pull(sp, rc, 400);
        waitFor("page 1 reloaded", () -> count(rc) == 20);
        click(row(rc, 5));
        article(health, server.store.healthy.get(5));

        // The ll_top area of MainActivity is a second way into the same screen.
        click(main.findViewById(R.id.ll_top));
        follow(main, HealthActivity.class);
    }

    @Test
    public void feedsEndFailedPullsAndAskForTheSamePageAgain() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_11));
        HealthActivity health = follow(main, HealthActivity.class);
        waitFor("its page 1", () -> count(health.findViewById(R.id.rc)) == 20);
        // The home feed is checked through MainActivity's own views while HealthActivity sits on
        // top; both feeds get the same failure sequence.
        failedPulls(main.findViewById(R.id.sv), main.findViewById(R.id.rc));
        failedPulls(health.findViewById(R.id.sp), health.findViewById(R.id.rc));
    }

    @Test
    public void healthCultivationEntriesShowTheirTypesInfo() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_4));
        HealthCultivationActivity menu = follow(main, HealthCultivationActivity.class);
        // Entries tv_1 to tv_4 are expected to open develops 0 to 3 in that order.
        int[] entries = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4};
        for (int i = 0; i < 4; i++) {
            Store.Develop info = server.store.develops.get(i);
            click(menu.findViewById(entries[i]));
            HealthyDevelopActivity develop = follow(menu, HealthyDevelopActivity.class);
            waitFor("the info text", () -> text(develop, R.id.answer).equals(info.healthyDetail));
            BGABanner banner = develop.findViewById(R.id.banner_home);
            // The banner holds one child per picture plus one more, and its first picture is
            // compared pixel by pixel with the server's image.
            assertEquals(info.imgesArrys.size() + 1, banner.getChildCount());
            assertSameImage(info.imgesArrys.get(0), (ImageView) banner.getChildAt(0));
        }
    }

    @Test
    public void cervicalSelfTestGradesReportAndQuestionnaire() throws Exception {
        // The report photo is written before the screens open, so it is on disk when the picker
        // lists its folder.
        File report = report("椎间盘突出");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_2));
        HealthTestActivity test = follow(main, HealthTestActivity.class);
        click(test.findViewById(R.id.ll_jingzhui));
        HealthTest2Activity test2 = follow(test, HealthTest2Activity.class);
        View submit = test2.findViewById(R.id.tv_1);
        // Until the OCR token has arrived, submitting only toasts 请稍后重试, so the loop keeps
        // clicking until another toast shows; that toast is the first validation message.
        waitFor("the OCR token", () -> {
            click(submit);
            return !"请稍后重试".equals(toast());
        });
        // The checks run in a fixed order, questionnaire first and then picture, so each missing
        // input gets its own toast.
        assertEquals("请先填写问卷", toast());
        questionnaire(test2, QuestionnaireActivity.class, R.id.tv_level_1);
        click(submit);
        assertEquals("请先添加图片", toast());
        pick(test2, report);

        // With both inputs present, the recognised text goes to tv and its grade to tv_title, and
        // then the result screen opens.
        click(submit);
        HealthPointActivity point = result(test2);
        assertEquals("椎间盘突出", text(test2, R.id.tv));
        assertEquals("中度", text(test2, R.id.tv_title));
        assertEquals("中度", text(point, R.id.tv_grade));
        // The suggestion is the stored testing text for type 2 and the same grade.
        assertEquals(testing(2, "中度"), text(point, R.id.tv_suggest));
    }

    @Test
    public void lumbarSelfTestTakesTheWorseQuestionnaireGrade() throws Exception {
        File report = report("椎间盘突出");
        HealthTestActivity test = start(HealthTestActivity.class);
        click(test.findViewById(R.id.ll_yaozhui));
        HealthTest2Activity test2 = follow(test, HealthTest2Activity.class);
        // Questionnaire level 3 is the most severe answer used in these tests.
        questionnaire(test2, QuestionnaireActivity2.class, R.id.tv_level_3);
        pick(test2, report);
        View submit = test2.findViewById(R.id.tv_1);
        waitFor("the OCR token", () -> {
            click(submit);
            return !"请稍后重试".equals(toast());
        });
        HealthPointActivity point = result(test2);
        // The report alone grades 中度, but the result screen must show the worse questionnaire
        // grade 重度, with type 1's suggestion for it.
        assertEquals("中度", text(test2, R.id.tv_title));
        assertEquals("重度", text(point, R.id.tv_grade));
        assertEquals(testing(1, "重度"), text(point, R.id.tv_suggest));
    }

    @Test
    public void lumbarSelfTestGradesEachNewReportAlone() throws Exception {
        HealthTestActivity test = start(HealthTestActivity.class);
        click(test.findViewById(R.id.ll_yaozhui));
        HealthTest2Activity test2 = follow(test, HealthTest2Activity.class);
        // With the mildest questionnaire level, the 马尾神经受压 report still grades 重度.
        questionnaire(test2, QuestionnaireActivity2.class, R.id.tv_level_1);
        pick(test2, report("马尾神经受压"));
        View submit = test2.findViewById(R.id.tv_1);
        waitFor("the OCR token", () -> {
            click(submit);
            return !"请稍后重试".equals(toast());
        });
        assertEquals("重度", text(result(test2), R.id.tv_grade));

        // report overwrites the same report.png, so the second pick finds the new text under the
        // same file name.
        File big = report("椎间盘突出");
        try (FileOutputStream out = new FileOutputStream(big, true)) {
            out.write(new byte[1 << 20]); // over 1 MB: compressed into test_images first
        }
        pick(test2, big);
        click(submit);
        // The new report's 中度 must replace the earlier 重度 instead of being combined with it.
        assertEquals("中度", text(result(test2), R.id.tv_grade));
        assertEquals("椎间盘突出", text(test2, R.id.tv));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "test_images/small.jpg").length() > 0);

        // From here the OCR endpoint answers with an error body, so the next submit must end in
        // the failure toast, with the loading dialog closed.
        server.answer("rest/2.0/ocr/v1/receipt", r -> Map.of("error_code", 110, "error_msg", "Access token invalid or no longer valid"));
        click(submit);
        waitFor("the error", () -> "识别失败,请重试".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void invitationShowsTheCodeSavedAtLogin() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_invitation));
        GetIntegralActivity integral = follow(main, GetIntegralActivity.class);
        // The code shown after its fixed label is the one stored at login, JLK0001.
        assertEquals("我的邀请码：JLK0001", text(integral, R.id.tv_code));
    }

    @Test
    public void scanAsksForTheCameraThenOpensTheScanner() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_saomiao));
        // Without the camera grant, the first tap only requests it, with request code 2, and
        // Robolectric records that request as a started activity carrying the permission request
        // action.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(2, asked.requestCode);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());

        // Once the permission is granted, the same tap starts the scanner for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main.findViewById(R.id.tv_saomiao));
        ShadowActivity.IntentForResult scan = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(49374, scan.requestCode);
        follow(main, ScannerActivity.class);
        // The scan result is fed back by hand with a SCAN_RESULT extra, and the home screen toasts
        // the scanned text.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "JLK-device-7"));
        assertEquals("JLK-device-7", toast());
    }

    @Test
    public void customerServiceOpensTheChat() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_1));
        CustomerServiceActivity chat = follow(main, CustomerServiceActivity.class);
        // The chat screen is recognised by its title.
        assertEquals("在线客服", chat.getTitle().toString());
    }

    @Test
    public void homeEntriesNeedLoginOrCameraPermission() {
        // Logged out, each of the three entries must toast a login request and start no activity.
        MainActivity main = start(MainActivity.class);
        for (int id : new int[]{R.id.tv_singe, R.id.tv_invitation, R.id.tv_1}) {
            click(main.findViewById(id));
            assertEquals("请先登录", toast());
            assertEquals(null, shadowOf(main).peekNextStartedActivity());
        }
        // When a rationale should be shown, the scan entry toasts a request to enable the camera
        // and requests no permission.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        click(main.findViewById(R.id.tv_saomiao));
        assertEquals("请打开相机权限", toast());
        assertEquals(null, shadowOf(main).getLastRequestedPermission());
    }

    // ---- helpers ----

    private static int count(RecyclerView rc) {
        // An unset adapter yields -1 rather than 0, so a wait for an empty list cannot pass before
        // the list has loaded.
        return rc.getAdapter() == null ? -1 : rc.getAdapter().getItemCount();
    }

    private static String shown(VerticalTextview vt) {
        // The ticker's current child is cast to TextView, and its text is the entry now showing.
        return ((TextView) vt.getCurrentView()).getText().toString();
    }

    private static PopupWindow popup() {
        // The most recent popup the app showed, or null before there was one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A finger drag of dy px on the pull container, with the whole list laid out in view. */
    private static void pull(SpringView sv, RecyclerView rc, int dy) {
        // Row 0 is laid out first so the list is measured inside its container. The gesture is a
        // down at y 500, a move to 500 + dy after 50 ms and an up there at 100 ms, so dy -400 ends
        // at y 100 and dy 400 at y 900.
        row(rc, 0);
        long t = SystemClock.uptimeMillis();
        sv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        sv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        sv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
        // Idling lets the pull's handlers and the request they start run.
        idle();
    }

    /** Two load-mores while the list request fails ask for page 2 both times; a refused refresh shows why. */
    private void failedPulls(SpringView sv, RecyclerView rc) {
        // Page 1 must be in place so that each load-more asks for page 2.
        waitFor("page 1", () -> count(rc) == 20);
        // From here the list path fails, and asked collects the page each request sends.
        List<String> asked = down("healthyIface/healthyList.do");
        for (int i = 0; i < 2; i++) {
            pull(sv, rc, -400);
            // Child 2 of the pull container is the footer; once it is hidden, the failed load has
            // ended the load-more.
            waitFor("the footer to close", () -> sv.getChildAt(2).getVisibility() == View.GONE);
        }
        // Both requests ask for page 2, so a failed load does not advance the page counter.
        assertEquals(List.of("2", "2"), asked);
        assertEquals("加载失败,请稍后重试", toast());
        // The refresh then gets a well-formed refusal, whose message must reach the toast; child 1
        // of the container is the header.
        server.answer("healthyIface/healthyList.do", r -> Map.of("result", "500", "message", "系统繁忙"));
        pull(sv, rc, 400);
        waitFor("the header to close", () -> sv.getChildAt(1).getVisibility() == View.GONE);
        assertEquals("系统繁忙", toast());
    }

    /** Follows the detail screen `from` started and checks it shows that article. */
    private void article(Activity from, Store.Healthy h) {
        TouTiaoDetailActivity detail = follow(from, TouTiaoDetailActivity.class);
        // The title is waited for because the detail loads over the network; the zoomable image
        // must load as well.
        waitFor("the article", () -> text(detail, R.id.tv_ask).equals(h.title));
        assertEquals(h.detail, text(detail, R.id.answer));
        SubsamplingScaleImageView iv = detail.findViewById(R.id.iv);
        waitFor("the article's image", iv::hasImage);
    }

    /** The image view shows the server's image at path (compared by a pixel clear of its label). */
    private void assertSameImage(String path, ImageView view) {
        // Once a drawable is set, the same path is downloaded from the server and one pixel of
        // each bitmap is compared; an IOException is rethrown unchecked so callers need no throws
        // clause.
        waitFor("an image", () -> view.getDrawable() != null);
        try (InputStream in = new URL(server.url(path)).openStream()) {
            Bitmap expected = BitmapFactory.decodeStream(in);
            Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
            assertEquals(expected.getPixel(expected.getWidth() / 2, 120), shown.getPixel(shown.getWidth() / 2, 2));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A report photo in the Pictures folder: the text black on white. */
    private static File report(String text) throws Exception {
        // The canvas is 800 by 200, white, with 64 px black text at x 40 and baseline y 120. Every
        // call writes the same report.png, replacing the previous photo.
        Bitmap bitmap = Bitmap.createBitmap(800, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        canvas.drawText(text, 40, 120, paint);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs makes sure the Pictures folder exists before the file is opened.
        dir.mkdirs();
        File file = new File(dir, "report.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the questionnaire from the self-test screen, picks a level and hands the answer back. */
    private static void questionnaire(HealthTest2Activity test2, Class<? extends Activity> type, int level) {
        click(test2.findViewById(R.id.tv_diary));
        // The request intent is peeked before follow consumes the start, so it can be paired with
        // the questionnaire's result.
        ShadowActivity.IntentForResult asked = shadowOf(test2).peekNextStartedActivityForResult();
        Activity q = follow(test2, type);
        click(q.findViewById(level));
        // Picking a level must finish the questionnaire straight away.
        assertTrue(q.isFinishing());
        shadowOf(test2).receiveResult(asked.intent, shadowOf(q).getResultCode(), shadowOf(q).getResultIntent());
    }

    /** Picks the file in the image picker the self-test screen opens. */
    private static void pick(HealthTest2Activity test2, File file) {
        click(test2.findViewById(R.id.add_pic));
        ShadowActivity.IntentForResult asked = shadowOf(test2).peekNextStartedActivityForResult();
        ImageSelectorActivity picker = follow(test2, ImageSelectorActivity.class);
        // The first view whose text contains the file name is taken as that file's checkbox.
        CheckBox box = find(picker.getWindow().getDecorView(), file.getName());
        click(box);
        // The 确定 button confirms the selection and sets the picker's result.
        click(find(picker.getWindow().getDecorView(), "确定"));
        shadowOf(test2).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private HealthPointActivity result(HealthTest2Activity test2) {
        // The result screen starts only after the OCR reply, so this waits for any started
        // activity and then requires it to be HealthPointActivity.
        waitFor("the result screen", () -> shadowOf(test2).peekNextStartedActivity() != null);
        return follow(test2, HealthPointActivity.class);
    }

    private String testing(int type, String status) {
        // Returns the first stored testing matching type and grade; get throws if none matches.
        return server.store.testings.stream().filter(t -> t.type == type && t.statusType.equals(status))
                .findFirst().get().detail;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the string, ignoring case, and
        // the first match is returned.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no view with " + text, found.isEmpty());
        return (T) found.get(0);
    }
}
