// Generated code from Butter Knife. Do not modify!
package com.beltetix.jinglekang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.beltetix.jinglekang.R;
import com.liaoinstan.springview.widget.SpringView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds MyDiaryActivity's list, pull-to-refresh container, title, two tab texts, back text and a
 * layout in a view tree. All three clickable texts go to one onViewClicked(View) handler.
 */
public class MyDiaryActivity_ViewBinding implements Unbinder {
  private MyDiaryActivity target;

  /**
   * The three clickable views (the two tabs and back) are kept so unbind can detach their
   * listeners.
   */
  private View view2131297045;

  private View view2131297044;

  private View view2131296973;

  @UiThread
  public MyDiaryActivity_ViewBinding(MyDiaryActivity target) {
    // Uses the decor view as root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDiaryActivity_ViewBinding(final MyDiaryActivity target, View source) {
    this.target = target;

    View view;
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    // The springView field is bound from the id sp, so the layout id and the field name differ.
    target.springView = Utils.findRequiredViewAsType(source, R.id.sp, "field 'springView'", SpringView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The first tab text is cast to TextView and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_yaozhui, "field 'tv_yaozhui' and method 'onViewClicked'");
    target.tv_yaozhui = Utils.castView(view, R.id.tv_yaozhui, "field 'tv_yaozhui'", TextView.class);
    view2131297045 = view;
    // Passes the clicked view so the shared handler can tell the tabs and back apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second tab uses the same handler as the first.
    view = Utils.findRequiredView(source, R.id.tv_jingzhui, "field 'tv_jingzhui' and method 'onViewClicked'");
    target.tv_jingzhui = Utils.castView(view, R.id.tv_jingzhui, "field 'tv_jingzhui'", TextView.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back also goes through onViewClicked(View) here, unlike the activities that bind a
    // no-argument back handler.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The linearLayout field is bound from the id ll_1.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDiaryActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc = null;
    target.springView = null;
    target.tvTitle = null;
    target.tv_yaozhui = null;
    target.tv_jingzhui = null;
    target.tvBack = null;
    target.linearLayout = null;

    // The listeners are removed in the same order they were set.
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
  }
}
