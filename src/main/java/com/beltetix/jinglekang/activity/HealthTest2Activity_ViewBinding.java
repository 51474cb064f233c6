/*
 * Connects a HealthTest2Activity to its layout: seven views are stored in fields, and five of them
 * get debounced click listeners. Four of those pass the clicked view to onViewClicked(View), but
 * the tv_title view calls the no-argument onViewClicked(), so the activity needs both overloads.
 * tv_add_diary and tv are stored without listeners. unbind, allowed once, clears all seven fields
 * and all five listeners.
 */
package com.beltetix.jinglekang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.jinglekang.R;

public class HealthTest2Activity_ViewBinding implements Unbinder {
  private HealthTest2Activity target;

  private View view2131689910;

  private View view2131689911;

  private View view2131689909;

  private View view2131689913;

  private View view2131689914;

  @UiThread
  public HealthTest2Activity_ViewBinding(HealthTest2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthTest2Activity_ViewBinding(final HealthTest2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131689910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field tvGrade is bound to the view with id tv_title. The description strings name
    // tvGrade, so a missing tv_title is reported under that field.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvGrade' and method 'onViewClicked'");
    target.tvGrade = Utils.castView(view, R.id.tv_title, "field 'tvGrade'", TextView.class);
    view2131689911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other four listeners, this one passes no view, so a tap here reaches the
        // no-argument onViewClicked overload.
        target.onViewClicked();
      }
    });
    // tv_add_diary is only stored, and this class sends taps on it nowhere.
    target.tvAddDiary = Utils.findRequiredViewAsType(source, R.id.tv_add_diary, "field 'tvAddDiary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_diary, "field 'tvDiary' and method 'onViewClicked'");
    target.tvDiary = Utils.castView(view, R.id.tv_diary, "field 'tvDiary'", TextView.class);
    view2131689909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // add_pic must be an ImageView, the only image among the clickable views here.
    view = Utils.findRequiredView(source, R.id.add_pic, "field 'addPic' and method 'onViewClicked'");
    target.addPic = Utils.castView(view, R.id.add_pic, "field 'addPic'", ImageView.class);
    view2131689913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    view2131689914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthTest2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Resetting target before the fields are cleared makes a repeat call fail at the check rather
    // than clear twice.
    this.target = null;

    target.tvBack = null;
    target.tvGrade = null;
    target.tvAddDiary = null;
    target.tvDiary = null;
    target.addPic = null;
    target.tv1 = null;
    target.tv = null;

    // Listeners are removed in the order the views were bound, and each view is then dropped so
    // the binder holds none.
    view2131689910.setOnClickListener(null);
    view2131689910 = null;
    view2131689911.setOnClickListener(null);
    view2131689911 = null;
    view2131689909.setOnClickListener(null);
    view2131689909 = null;
    view2131689913.setOnClickListener(null);
    view2131689913 = null;
    view2131689914.setOnClickListener(null);
    view2131689914 = null;
  }
}
