// Generated code from Butter Knife. Do not modify!
package com.beltetix.jinglekang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.beltetix.jinglekang.R;
import com.github.mikephil.charting.charts.LineChart;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the layout's views to the fragment's fields and sends clicks on three of them to its
 * handlers; unbind undoes both steps.
 */
public class Fragment_2_ViewBinding implements Unbinder {
  private Fragment_2 target;

  /**
   * Keeps the clickable tv_bd view so that unbind can take its listener off after the fragment's
   * fields are cleared.
   */
  private View view2131297101;

  private View view2131297103;

  private View view2131296989;

  @UiThread
  public Fragment_2_ViewBinding(final Fragment_2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view is not of the named class, so
    // a layout change fails here at bind time rather than later as a null field.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lc, "field 'lineChart'", LineChart.class);
    // The view is fetched untyped first so one reference can be cast into the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_bd, "field 'tvBd' and method 'onViewClicked'");
    target.tvBd = Utils.castView(view, R.id.tv_bd, "field 'tvBd'", TextView.class);
    view2131297101 = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'textView2' and method 'onViewClicked'");
    target.textView2 = Utils.castView(view, R.id.tv2, "field 'textView2'", TextView.class);
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This click calls the fragment's no-argument onViewClicked overload, so unlike tv_bd and
        // tv_disconnection it passes no view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disconnection, "field 'tv_disconnection' and method 'onViewClicked'");
    target.tv_disconnection = Utils.castView(view, R.id.tv_disconnection, "field 'tv_disconnection'", TextView.class);
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lc2 = Utils.findRequiredViewAsType(source, R.id.lc2, "field 'lc2'", LineChart.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_2 target = this.target;
    // Target is cleared before anything else, so a second unbind fails at this check instead of
    // working on fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.rc = null;
    target.lineChart = null;
    target.tvBd = null;
    target.textView2 = null;
    target.tv_disconnection = null;
    target.lc2 = null;
    target.tv3 = null;

    // The anonymous listeners capture the fragment, so removing them keeps a view that outlives
    // the binding from holding the fragment.
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
  }
}
