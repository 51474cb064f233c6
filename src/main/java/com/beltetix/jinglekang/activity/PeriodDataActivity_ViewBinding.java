// Generated code from Butter Knife. Do not modify!
package com.beltetix.jinglekang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.beltetix.jinglekang.R;
import com.github.mikephil.charting.charts.BarChart;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns PeriodDataActivity's fields and sends clicks on iv_back and ll_4 to the same
 * onViewClicked(View). That handler has to tell the two views apart by the view it receives. Each
 * lookup is required, so a missing id or a mismatched type throws while binding.
 */
public class PeriodDataActivity_ViewBinding implements Unbinder {
  private PeriodDataActivity target;

  /**
   * The two stored views exist only so unbind can remove their click listeners.
   */
  private View view2131296987;

  private View view2131296997;

  @UiThread
  public PeriodDataActivity_ViewBinding(PeriodDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeriodDataActivity_ViewBinding(final PeriodDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    // The field named chart is looked up under the id bc and must be a BarChart.
    target.chart = Utils.findRequiredViewAsType(source, R.id.bc, "field 'chart'", BarChart.class);
    target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
    target.tv_over = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tv_over'", TextView.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    // ll_4 has a click handler but no field in the activity. Only the stored reference below keeps
    // it for unbind.
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onViewClicked'");
    view2131296997 = view;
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
    PeriodDataActivity target = this.target;
    // Unbinding twice throws; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTop = null;
    target.chart = null;
    target.tv_period = null;
    target.tv_over = null;
    target.ll_2 = null;

    // Removing both listeners drops the anonymous listeners' hold on the activity.
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
  }
}
