package com.beltetix.jinglekang.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.statusbarutils.ImmersionBar;

/**
 * Base of the app's fragments. The layout from setLayoutId() is inflated and bound once; the data
 * is loaded lazily: initImmersionBar() (unless isImmersionBarEnabled() is false) and initData()
 * run once, the first time the fragment is visible, i.e. resumed and not hidden (show/hide in a
 * FragmentTransaction). The login flag is read again each time the fragment becomes visible.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Activity mActivity;
    protected boolean islogin;
    protected ImmersionBar mImmersionBar;
    private Unbinder unbinder;
    private boolean isLoaded;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibilityChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibilityChanged();
    }

    /**
     * Refreshes islogin whenever the fragment is visible, and loads it the first time.
     */
    private void onVisibilityChanged() {
        if (!isResumed() || isHidden()) {
            return;
        }
        islogin = new SPHelper(mActivity, "login").getBoolean("islogin");
        if (!isLoaded) {
            isLoaded = true;
            if (isImmersionBarEnabled()) {
                initImmersionBar();
            }
            initData();
        }
    }

    protected abstract int setLayoutId();

    protected void initData() {
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    /**
     * Whether this fragment sets up the bars before initData; fragments nested in a screen that
     * already did so return false.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Shows a loading dialog with the message; back cancels it, a touch outside does not.
     */
    protected void showLoad(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Hides the loading dialog; does nothing when it is not showing.
     */
    protected void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        dismiss();
        super.onDestroy();
        unbinder.unbind();
    }
}
