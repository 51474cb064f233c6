package com.beltetix.jinglekang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.content.Url;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stand-in servers in-process and points the app at them; helpers to drive screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // LocalBroadcastManager is a static singleton: drop receivers left by earlier tests' screens.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        server = StubServer.start(0);
        Url.URL = server.baseUrl();
        Url.OCR_URL = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Makes path fail with HTTP 500 from now on; the list gets the pageNo of each request refused. */
    protected List<String> down(String path) {
        List<String> asked = new CopyOnWriteArrayList<>();
        server.answer(path, r -> {
            asked.add(r.s("pageNo"));
            throw new RuntimeException("down");
        });
        return asked;
    }

    /**
     * Runs the main looper until cond holds (network answers arrive on it), or fails. A row that is
     * not there yet (a list being reloaded) counts as not yet.
     */
    protected static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            AssertionError notYet = null;
            try {
                if (cond.getAsBoolean()) return;
            } catch (AssertionError e) {
                notYet = e;
            }
            if (System.currentTimeMillis() > end) throw notYet != null ? notYet : new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets an answer that should change nothing arrive, so that a request sent by mistake is seen. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 800;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The seeded user, logged in as LoginActivity leaves it. */
    protected static void loggedIn() {
        new SPHelper(RuntimeEnvironment.getApplication(), "login").putValues(new SPHelper.ContentValue("islogin", true));
        SPHelper info = new SPHelper(RuntimeEnvironment.getApplication(), "userinfo");
        info.putValues(new SPHelper.ContentValue("id", "1"));
        info.putValues(new SPHelper.ContentValue("phone", "13800138000"));
        info.putValues(new SPHelper.ContentValue("pass", "123456"));
        info.putValues(new SPHelper.ContentValue("code", "JLK0001"));
    }

    protected static <T extends Activity> T start(Class<T> type, String... bundleKeyValues) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (bundleKeyValues.length > 0) {
            Bundle bundle = new Bundle();
            for (int i = 0; i < bundleKeyValues.length; i += 2) bundle.putString(bundleKeyValues[i], bundleKeyValues[i + 1]);
            intent.putExtra("bundle", bundle);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName()))
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        ActivityController<T> controller = Robolectric.buildActivity(expected, next);
        return controller.setup().get();
    }

    protected static void click(View v) {
        v.performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The row view at position of a RecyclerView, after laying it out. */
    protected static View row(RecyclerView rc, int position) {
        rc.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rc.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rc.findViewHolderForAdapterPosition(position);
        if (holder == null) fail("no row " + position);
        return holder.itemView;
    }
}
