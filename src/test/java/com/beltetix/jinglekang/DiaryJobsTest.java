/*
 * Robolectric tests that drive the diary screens through their real views against a stub server,
 * then check both the screen and the stub's stored diaries. Each test logs in as needed, opens a
 * screen, taps views or sends synthetic pull gestures, and waits for the asynchronous answer
 * before asserting. The helpers at the bottom share one path: the MainActivity tab leads to
 * DiaryActivity, then AddDiaryActivity, then NewDiaryActivity, with the image picker's result
 * handed back by hand. Failure cases use down(...) or server.answer(...) to break one endpoint,
 * then check that loaders close and rows are kept.
 */
package com.beltetix.jinglekang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.jinglekang.activity.AddDiaryActivity;
import com.beltetix.jinglekang.activity.DiaryActivity;
import com.beltetix.jinglekang.activity.DiaryDetailActivity;
import com.beltetix.jinglekang.activity.MyDiaryActivity;
import com.beltetix.jinglekang.activity.NewDiaryActivity;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.liaoinstan.springview.widget.SpringView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stubserver.Store;

/** Issue 11: the diary list, writing a diary, the diary detail and one's own diaries. */
public class DiaryJobsTest extends AppTest {
    /**
     * Base64 text whose decoded bytes pictures(...) writes into every picture file the tests
     * create.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    @Test
    public void diaryTabListsPagesLikesAndOpens() {
        loggedIn();
        // Adds fifteen cervical (logType "1") diaries, ids 101 to 115, by user "3"; with the six
        // cervical fixtures that makes 21, so the first page shows 20 and page two adds one.
        for (int i = 1; i <= 15; i++) server.store.diaries.add(diary(100 + i, "1", "2024-04-" + (10 + i) + " 08:00"));
        DiaryActivity list = openList(R.id.ll_jingzhui, 20);
        assertEquals("颈椎日记", text(list, R.id.tv_title));
        RecyclerView rc = list.findViewById(R.id.rc);
        // Row 0 is still a fixture diary, so the generated diaries sort after the fixtures.
        View first = row(rc, 0);
        assertEquals("李医生", text(first, R.id.tv_title));
        assertEquals("复查结果不错，医生说曲度有改善。", text(first, R.id.tv_content));
        assertEquals("第3周期", text(first, R.id.tv_position));
        assertEquals("2024-05-08 22:10", text(row(rc, 2), R.id.tv_time));
        assertEquals(3, ((RecyclerView) row(rc, 2).findViewById(R.id.rc)).getAdapter().getItemCount());

        SpringView sp = list.findViewById(R.id.sp);
        // A load-more pull fetches page two; a second one finds nothing left and only toasts,
        // keeping 21 rows.
        pull(sp, false);
        waitFor("page 2", () -> count(rc) == 21);
        pull(sp, false);
        waitFor("no more", () -> "没有更多了".equals(toast()));
        assertEquals(21, count(rc));
        // A refresh pull reloads page one only, so the list drops back from 21 to 20 rows.
        pull(sp, true);
        waitFor("refresh to page 1", () -> count(rc) == 20);

        click(row(rc, 0).findViewById(R.id.iv_good));
        waitFor("like", () -> "点赞成功".equals(toast()));
        assertEquals("1", text(row(rc, 0), R.id.tv_good));
        // A second tap on the same like neither lowers the count nor adds a liker: likes here are
        // one-way, and the store holds exactly one liker for diary "6".
        click(row(rc, 0).findViewById(R.id.iv_good));
        settle();
        assertEquals("1", text(row(rc, 0), R.id.tv_good));
        assertEquals(1, server.store.diary("6").likers.size());

        // Tapping the avatar opens that author's diaries, with ll_1 hidden and two rows.
        click(row(rc, 0).findViewById(R.id.civ));
        MyDiaryActivity ta = follow(list, MyDiaryActivity.class);
        assertEquals("ta的日记", text(ta, R.id.tv_title));
        assertEquals(View.GONE, ta.findViewById(R.id.ll_1).getVisibility());
        RecyclerView taRc = ta.findViewById(R.id.rc);
        waitFor("the author's diaries", () -> count(taRc) == 2);
        assertEquals("第二周，肩颈酸痛减轻了不少。", text(row(taRc, 1), R.id.tv_content));

        // A plain row tap opens the detail with no dialog; tapping the row's tv_compile opens it
        // with the comment sheet already showing.
        click(row(rc, 1));
        DiaryDetailActivity detail = follow(list, DiaryDetailActivity.class);
        waitFor("the detail", () -> text(detail, R.id.tv_detail).equals("今天加班，记得每小时起来活动一下。"));
        assertNull(ShadowDialog.getLatestDialog());
        click(row(rc, 1).findViewById(R.id.tv_compile));
        follow(list, DiaryDetailActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.et_comment));
    }

    @Test
    public void writeDiaryUploadsTextAndPictures() throws Exception {
        loggedIn();
        pictures("a.png", "b.png");
        DiaryActivity list = openList(R.id.ll_yaozhui, 4);
        assertEquals("腰椎日记", text(list, R.id.tv_title));
        NewDiaryActivity write = write(list, R.id.tv_week_2);
        // Validation order is text first, then pictures: an empty send asks for text, and a send
        // with text but no picture asks for pictures.
        click(write.findViewById(R.id.tv_send));
        assertEquals("请输入文字", toast());
        ((EditText) write.findViewById(R.id.et_comment)).setText("护腰第三天，弯腰不疼了");
        click(write.findViewById(R.id.tv_send));
        assertEquals("请上传图片", toast());

        pick(write, "a.png", "b.png");
        assertEquals(2, ((RecyclerView) write.findViewById(R.id.rc)).getAdapter().getItemCount());
        click(write.findViewById(R.id.tv_send));
        waitFor("the upload", write::isFinishing);
        assertEquals("发布成功", toast());
        // The newest stored diary is the last one in the list: its logType "2" comes from the
        // lumbar tab, weekid "2" from tv_week_2, and userId "1" from the logged-in user.
        Store.Diary d = server.store.diaries.get(server.store.diaries.size() - 1);
        assertEquals("护腰第三天，弯腰不疼了", d.logdetail);
        assertEquals("2", d.logType);
        assertEquals("2", d.weekid);
        assertEquals("1", d.userId);
        assertEquals(2, d.imgs.size());

        RecyclerView rc = list.findViewById(R.id.rc);
        // Refreshing puts the new diary at the top: four lumbar rows become five.
        pull(list.findViewById(R.id.sp), true);
        waitFor("the new diary", () -> count(rc) == 5);
        assertEquals("护腰第三天，弯腰不疼了", text(row(rc, 0), R.id.tv_content));
        assertEquals(2, ((RecyclerView) row(rc, 0).findViewById(R.id.rc)).getAdapter().getItemCount());
        assertEquals("第2周期", text(row(rc, 0), R.id.tv_position));
        click(row(rc, 0));
        DiaryDetailActivity detail = follow(list, DiaryDetailActivity.class);
        waitFor("the new diary's detail", () -> text(detail, R.id.tv_weekid).equals("第2周期"));
    }

    @Test
    public void diaryDetailShowsLikesAndTakesComments() {
        loggedIn();
        DiaryActivity list = openList(R.id.ll_jingzhui, 6);
        // Row 5, the last of the six cervical rows, is diary "1", which already has two likers and
        // two comments.
        click(row(list.findViewById(R.id.rc), 5));
        DiaryDetailActivity detail = follow(list, DiaryDetailActivity.class);
        waitFor("the detail", () -> text(detail, R.id.tv_name).equals("小康"));
        assertEquals("2024-05-01 09:30", text(detail, R.id.tv_time));
        assertEquals("第1周期", text(detail, R.id.tv_weekid));
        assertEquals("开始使用颈乐康，脖子有点僵硬。", text(detail, R.id.tv_detail));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rc_1)).getAdapter().getItemCount());
        assertEquals("13", text(detail, R.id.tv_look));
        assertEquals("2", text(detail, R.id.tv_goodnum));
        assertEquals("评论(2)", text(detail, R.id.tv_commentcount));
        RecyclerView comments = detail.findViewById(R.id.rc);
        assertEquals("加油，坚持下去！", text(row(comments, 0), R.id.tv_msg));
        assertEquals("张先生", text(row(comments, 1), R.id.tv_name));

        // The like raises the count from 2 to 3; tapping again changes nothing, so the store keeps
        // three likers.
        click(detail.findViewById(R.id.iv_good));
        waitFor("the like", () -> text(detail, R.id.tv_goodnum).equals("3"));
        click(detail.findViewById(R.id.iv_good));
        settle();
        assertEquals("3", text(detail, R.id.tv_goodnum));
        assertEquals(3, server.store.diary("1").likers.size());

        click(detail.findViewById(R.id.tv_compile));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // An empty send only toasts; the text sent next has spaces at both ends and is stored
        // trimmed.
        click(sheet.findViewById(R.id.tv_send));
        assertEquals("请输入内容", toast());
        ((EditText) sheet.findViewById(R.id.et_comment)).setText(" 我也在坚持 ");
        click(sheet.findViewById(R.id.tv_send));
        waitFor("the comment", () -> text(detail, R.id.tv_commentcount).equals("评论(3)"));
        assertEquals("评论成功", toast());
        assertFalse(sheet.isShowing());
        assertEquals("3", text(detail, R.id.tv_compile));
        assertEquals("我也在坚持", text(row(comments, 2), R.id.tv_msg));
        // After the comment the look count reads 14, one above the 13 shown on opening.
        assertEquals("14", text(detail, R.id.tv_look));
    }

    @Test
    public void myDiariesFilterLikeOpenCommentAndDelete() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        // Tab 5's tv_diary opens the user's own diaries: three rows, of which one is lumbar and
        // two cervical, as the two filters show.
        click(main.findViewById(R.id.tv_tab_5));
        click(main.findViewById(R.id.tv_diary));
        MyDiaryActivity mine = follow(main, MyDiaryActivity.class);
        assertEquals("我的日记", text(mine, R.id.tv_title));
        RecyclerView rc = mine.findViewById(R.id.rc);
        waitFor("own diaries", () -> count(rc) == 3);
        assertEquals("戴护腰带上班，感觉轻松些。", text(row(rc, 1), R.id.tv_content));
        click(mine.findViewById(R.id.tv_yaozhui));
        waitFor("lumbar", () -> count(rc) == 1);
        click(mine.findViewById(R.id.tv_jingzhui));
        waitFor("cervical", () -> count(rc) == 2);
        assertEquals("开始使用颈乐康，脖子有点僵硬。", text(row(rc, 1), R.id.tv_content));

        click(row(rc, 1).findViewById(R.id.iv_good));
        waitFor("like", () -> "点赞成功".equals(toast()));
        // Diary "1" goes from two likes to three, and the store now lists user "1" among its
        // likers.
        assertEquals("3", text(row(rc, 1), R.id.tv_good));
        assertTrue(server.store.diary("1").likers.contains("1"));

        click(row(rc, 0));
        DiaryDetailActivity detail = follow(mine, DiaryDetailActivity.class);
        waitFor("the detail", () -> text(detail, R.id.tv_detail).equals("今天加班，记得每小时起来活动一下。"));
        click(row(rc, 0).findViewById(R.id.tv_compile));
        follow(mine, DiaryDetailActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The delete asks first: the negative button keeps all rows and diary "5"; the positive
        // one removes the row and the stored diary.
        click(row(rc, 0).findViewById(R.id.iv_cancel));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        settle();
        assertEquals(2, count(rc));
        assertNotNull(server.store.diary("5"));
        click(row(rc, 0).findViewById(R.id.iv_cancel));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the delete", () -> count(rc) == 1);
        assertNull(server.store.diary("5"));
        assertEquals("开始使用颈乐康，脖子有点僵硬。", text(row(rc, 0), R.id.tv_content));
    }

    /** Reading needs no login; writing, liking, opening and one's own diaries do. */
    @Test
    public void diaryActionsNeedLogin() {
        // Without a login, tv_diary only toasts and starts nothing, yet the diary list itself
        // still opens and loads.
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_tab_5));
        click(main.findViewById(R.id.tv_diary));
        assertEquals("请先登录", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        DiaryActivity list = openList(main, R.id.ll_jingzhui, 6);
        RecyclerView rc = list.findViewById(R.id.rc);
        for (View v : new View[]{list.findViewById(R.id.tv_add_diary), row(rc, 0), row(rc, 0).findViewById(R.id.iv_good),
                row(rc, 0).findViewById(R.id.tv_compile)}) {
            // The toast is reset before each tap, so each of the four views must raise the login
            // toast itself rather than pass on an earlier one.
            ShadowToast.reset();
            click(v);
            assertEquals("请先登录", toast());
            assertNull(shadowOf(list).getNextStartedActivity());
        }
        settle();
        // No like reached the server, so diary "6" has no likers; the avatar still opens the
        // author's list without a login.
        assertTrue(server.store.diary("6").likers.isEmpty());
        click(row(rc, 0).findViewById(R.id.civ));
        follow(list, MyDiaryActivity.class);
    }

    /** The picker's back keeps the earlier pick; a picture over 1 MB is sent as a smaller JPEG. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picturesKeptOnBackAndBigOnesCompressed() throws Exception {
        loggedIn();
        File big = pictures("big.png")[0];
        // An 800 by 800 ARGB bitmap holds 2,560,000 raw bytes; random pixels barely compress, so
        // the PNG stays over 1 MB, and seed 1 gives the same file on every run.
        Bitmap noise = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[800 * 800];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) pixels[i] = random.nextInt();
        noise.setPixels(pixels, 0, 800, 0, 0, 800, 800);
        try (FileOutputStream out = new FileOutputStream(big)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(big.length() > 1024 * 1024);
        // NewDiaryActivity writes compressed copies into test_images, which it expects to exist
        new File(Environment.getExternalStorageDirectory(), "test_images").mkdirs();

        DiaryActivity list = openList(R.id.ll_jingzhui, 6);
        NewDiaryActivity write = write(list, R.id.tv_week_1);
        pick(write, "big.png");
        click(write.findViewById(R.id.add_pic));
        Activity picker = follow(write, ImageSelectorActivity.class);
        // Backing out of a second picker session returns its result, and the one picture picked
        // earlier stays in the list.
        picker.onBackPressed();
        shadowOf(write).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(1, ((RecyclerView) write.findViewById(R.id.rc)).getAdapter().getItemCount());

        ((EditText) write.findViewById(R.id.et_comment)).setText("拍了张大图");
        click(write.findViewById(R.id.tv_send));
        waitFor("the upload", write::isFinishing);
        Store.Diary d = server.store.diaries.get(server.store.diaries.size() - 1);
        // The stored image path has its first seven characters dropped to resolve the uploaded
        // file in the stub's upload directory.
        byte[] sent = Files.readAllBytes(server.store.uploadDir.resolve(d.imgs.get(0).substring(7)));
        assertTrue(sent.length < big.length());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the smaller upload was re-encoded as
        // JPEG.
        assertEquals((byte) 0xFF, sent[0]);
        assertEquals((byte) 0xD8, sent[1]);
    }

    /** A list emptied by a refresh shows no rows; a failed load-more ends the pull and asks for its page again. */
    @Test
    public void diaryListEmptiesAndRetriesFailedPage() {
        loggedIn();
        DiaryActivity list = openList(R.id.ll_jingzhui, 6);
        RecyclerView rc = list.findViewById(R.id.rc);
        SpringView sp = list.findViewById(R.id.sp);
        settle(); // the rows' pictures arrive, so nothing else lays the list out again
        // Removes every cervical diary, so the refresh returns an empty page and the list shows no
        // row 0.
        server.store.diaries.removeIf(d -> d.logType.equals("1"));
        pull(sp, true);
        waitFor("the emptied list", () -> rc.findViewHolderForAdapterPosition(0) == null);

        // After down(...), asked records the page sent on each call to this endpoint, and the test
        // expects its requests to fail.
        List<String> asked = down("userDiary/selectUserAllDiaryInfo.do");
        pull(sp, false);
        waitFor("the failed load", () -> "请稍后重试".equals(toast()));
        // The pull's last child, its footer, is hidden again once the failed load ends.
        assertEquals(View.GONE, sp.getChildAt(sp.getChildCount() - 1).getVisibility());
        pull(sp, false);
        waitFor("the retry", () -> asked.size() == 2);
        // Both load-more calls ask for page "2": the failed call does not advance the page, so the
        // retry asks again.
        assertEquals(List.of("2", "2"), asked);
    }

    /** A like tapped on a detail whose load failed sends nothing. */
    @Test
    public void likeOnUnloadedDetailDoesNothing() {
        loggedIn();
        // With this endpoint down the detail never loads, and the later like leaves diary "1" at
        // its two fixture likers.
        down("userDiary/getUserDiaryById.do");
        DiaryDetailActivity detail = start(DiaryDetailActivity.class, "type", "2", "diaryid", "1");
        settle();
        click(detail.findViewById(R.id.iv_good));
        settle();
        assertEquals(2, server.store.diary("1").likers.size());
    }

    /** A delete that fails, or whose answer does not parse, closes the loader and keeps the row. */
    @Test
    public void failedDeleteClosesLoader() {
        loggedIn();
        MyDiaryActivity mine = start(MyDiaryActivity.class, "type", "2");
        RecyclerView rc = mine.findViewById(R.id.rc);
        waitFor("own diaries", () -> count(rc) == 3);
        down("userDiary/deleteUserDiary.do");
        // First pass: the delete endpoint fails; second pass: it answers text that does not parse.
        // Each time the loader closes and all three rows stay.
        for (int i = 0; i < 2; i++) {
            click(row(rc, 0).findViewById(R.id.iv_cancel));
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor("the failed delete", () -> !loading.isShowing());
            assertEquals(3, count(rc));
            server.answer("userDiary/deleteUserDiary.do", r -> "oops");
        }
        // The last toast is the retry message, raised by the unparseable answer.
        assertEquals("请稍后重试", toast());
    }

    /** An upload that fails closes the loader, says so and keeps the screen. */
    @Test
    public void failedUploadClosesLoader() throws Exception {
        loggedIn();
        pictures("a.png");
        NewDiaryActivity write = start(NewDiaryActivity.class, "weekId", "1", "type", "1");
        pick(write, "a.png");
        ((EditText) write.findViewById(R.id.et_comment)).setText("脖子好多了");
        // Only the upload endpoint is broken, after the picture and text are in place, so the send
        // gets past both input checks.
        down("userDiary/addUserrecoverylog.do");
        click(write.findViewById(R.id.tv_send));
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the failed upload", () -> !loading.isShowing());
        assertEquals("请稍后重试", toast());
        assertFalse(write.isFinishing());
    }

    // ---- helpers ----

    private DiaryActivity openList(int tab, int rows) {
        // Starts a fresh MainActivity for the list, for tests that do not need their own.
        return openList(start(MainActivity.class), tab, rows);
    }

    /** 日记 tab → 颈椎 (ll_jingzhui) or 腰椎 (ll_yaozhui) diary list, once its first page is shown. */
    private DiaryActivity openList(MainActivity main, int tab, int rows) {
        // Tab 4 holds the two diary-type entries; the list is returned only once its adapter holds
        // exactly rows items.
        click(main.findViewById(R.id.tv_tab_4));
        click(main.findViewById(tab));
        DiaryActivity list = follow(main, DiaryActivity.class);
        RecyclerView rc = list.findViewById(R.id.rc);
        waitFor("the diary list", () -> count(rc) == rows);
        return list;
    }

    /** 写日记 → the period step (tv_week_1 … tv_week_4), which closes and opens NewDiaryActivity. */
    private NewDiaryActivity write(DiaryActivity list, int week) {
        // Needs a login, since tv_add_diary only toasts without one; the period step finishes
        // itself once it starts the writer.
        click(list.findViewById(R.id.tv_add_diary));
        AddDiaryActivity step = follow(list, AddDiaryActivity.class);
        click(step.findViewById(week));
        assertTrue(step.isFinishing());
        return follow(step, NewDiaryActivity.class);
    }

    /** Opens the picker from 添加图片, ticks the named files, taps 确定 and hands the result back. */
    private void pick(NewDiaryActivity write, String... names) {
        click(write.findViewById(R.id.add_pic));
        ImageSelectorActivity picker = follow(write, ImageSelectorActivity.class);
        // Each file is tapped by its visible text, and find(...) fails unless exactly one view
        // shows that text.
        for (String name : names) click(find(picker, name));
        click(find(picker, "确定"));
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver activity results by itself, so the picker's result code and
        // intent are passed back to the writer by hand.
        shadowOf(write).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static View find(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window's view tree, so a text that appears twice or not at all fails
        // with that text as the message.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    private static File[] pictures(String... names) throws Exception {
        // Writes into the public Pictures directory, creating it first, and returns the files in
        // the order of the names given.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(dir, names[i]);
            Files.write(files[i].toPath(), Base64.decode(PNG, Base64.DEFAULT));
        }
        return files;
    }

    private static Store.Diary diary(int id, String logType, String time) {
        // A stub diary by user "3" in period "1" whose text is 日记 followed by its id, with only
        // the id, type and time set by the caller.
        Store.Diary d = new Store.Diary();
        d.id = id;
        d.userId = "3";
        d.logType = logType;
        d.weekid = "1";
        d.logdetail = "日记" + id;
        d.time = time;
        return d;
    }

    private static int count(RecyclerView rc) {
        // Gives -1 before the adapter is set, so a wait for a row count never matches a list that
        // has not loaded yet.
        return rc.getAdapter() == null ? -1 : rc.getAdapter().getItemCount();
    }

    /** A pull on the SpringView: down at the top (refresh) or up at the bottom (load more). */
    private static void pull(SpringView sp, boolean down) {
        // Lays the SpringView out at 1080 by 20000 first, since a view with no size would not take
        // the drag.
        sp.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        sp.layout(0, 0, 1080, 20000);
        long t = SystemClock.uptimeMillis();
        // A downward pull runs 100, 150, 400, 400 (a 300 px drag then release); an upward pull
        // runs the same points in reverse.
        float[] ys = down ? new float[]{100, 150, 400, 400} : new float[]{400, 350, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // Events are 10 ms apart at x = 500 and reuse one down time, so the view reads them as
            // a single gesture.
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], 500, ys[i], 0);
            sp.dispatchTouchEvent(e);
            e.recycle();
        }
        // Runs the work the gesture posted, such as starting the refresh or load-more request.
        idle();
    }
}
