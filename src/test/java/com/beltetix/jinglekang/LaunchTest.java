/*
 * Starts the launcher splash, follows it into MainActivity, checks the first and last tab labels
 * and the 20-row home feed, then draws the whole window into a 1080 by 1920 PNG.
 */
package com.beltetix.jinglekang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beltetix.jinglekang.activity.IconActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: the launcher splash leads to MainActivity with its five tabs; a screenshot is left in target/. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends AppTest {

    @Test
    public void launcherLeadsToMainScreenWithTabs() throws Exception {
        IconActivity icon = start(IconActivity.class);
        // MainActivity is not started at once, so this waits for the start and then expects the
        // splash to be finishing.
        waitFor("MainActivity to start", () -> shadowOf(icon).peekNextStartedActivity() != null);
        assertTrue(icon.isFinishing());
        MainActivity main = follow(icon, MainActivity.class);
        assertEquals("首页", text(main, R.id.tv_tab_1));
        assertEquals("我的", text(main, R.id.tv_tab_5));
        RecyclerView feed = main.findViewById(R.id.rc);
        waitFor("the home feed", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 20);

        View root = main.getWindow().getDecorView();
        // The decor view is measured at exactly 1080 by 1920 and laid out before drawing, so the
        // drawing fills the bitmap of that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // target is created if it is missing; each run overwrites the screenshot.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
