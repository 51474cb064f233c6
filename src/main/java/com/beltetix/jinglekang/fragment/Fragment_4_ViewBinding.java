// Generated code from Butter Knife. Do not modify!
package com.beltetix.jinglekang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.beltetix.jinglekang.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the ll_jingzhui and ll_yaozhui rows as LinearLayouts and sends a click on either to the
 * fragment's onViewClicked with the tapped view.
 */
public class Fragment_4_ViewBinding implements Unbinder {
  private Fragment_4 target;

  private View view2131297028;

  private View view2131297029;

  @UiThread
  public Fragment_4_ViewBinding(final Fragment_4 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if ll_jingzhui is missing, and castView throws if it is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_jingzhui, "field 'llJingzhui' and method 'onViewClicked'");
    target.llJingzhui = Utils.castView(view, R.id.ll_jingzhui, "field 'llJingzhui'", LinearLayout.class);
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows go to one handler; the View argument is the only thing that tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaozhui, "field 'llYaozhui' and method 'onViewClicked'");
    target.llYaozhui = Utils.castView(view, R.id.ll_yaozhui, "field 'llYaozhui'", LinearLayout.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_4 target = this.target;
    // The first unbind sets target to null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llJingzhui = null;
    target.llYaozhui = null;

    // Every view given a click listener at bind time has that listener removed here, along with
    // its field being cleared.
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
  }
}
