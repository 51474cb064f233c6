package com.beltetix.jinglekang.statusbarutils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sets the colours of an activity's status and navigation bars and the status bar's icon shade.
 * Each setter only records the choice; init() applies every choice made on this instance to the
 * window, so a fresh instance leaves the colours it was not told about unchanged.
 */
public class ImmersionBar {

    private Activity mActivity;
    private Window mWindow;
    private Integer statusBarColor;
    private Integer navigationBarColor;
    private Boolean statusBarDarkFont;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        mWindow = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * Works on the window of the activity the fragment is attached to.
     */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /**
     * Dark status bar icons and text (for light bar colours); only takes effect from API 23.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        statusBarDarkFont = isDarkFont;
        return this;
    }

    /**
     * @param statusBarColor a colour resource id, e.g. R.color.mybule
     */
    public ImmersionBar statusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

    /**
     * @param navigationBarColor a colour resource id, e.g. R.color.white
     */
    public ImmersionBar navigationBarColor(int navigationBarColor) {
        this.navigationBarColor = navigationBarColor;
        return this;
    }

    /**
     * Applies the choices to the window.
     */
    public ImmersionBar init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return this;
        }
        if (statusBarColor != null || navigationBarColor != null) {
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (statusBarColor != null) {
            mWindow.setStatusBarColor(ContextCompat.getColor(mActivity, statusBarColor));
        }
        if (navigationBarColor != null) {
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            mWindow.setNavigationBarColor(ContextCompat.getColor(mActivity, navigationBarColor));
        }
        if (statusBarDarkFont != null && isSupportStatusBarDarkFont()) {
            View decorView = mWindow.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (statusBarDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
        return this;
    }

    /**
     * Whether the status bar can show dark icons (API 23 and up).
     */
    public static boolean isSupportStatusBarDarkFont() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
