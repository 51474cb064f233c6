// Generated code from Butter Knife. Do not modify!
package com.beltetix.jinglekang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.beltetix.jinglekang.R;
import de.hdodenhof.circleimageview.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds DiaryDetailActivity's header, author, counter and detail views and its two lists into
 * fields. Back clicks go to the no-argument onViewClicked. Clicks on compile, good and pinned go
 * to onViewClicked with the clicked view, so that handler can branch on its id.
 */
public class DiaryDetailActivity_ViewBinding implements Unbinder {
  private DiaryDetailActivity target;

  /**
   * These four fields hold the back, compile, good and pinned views. They are kept only so unbind
   * can remove their listeners.
   */
  private View view2131296973;

  private View view2131297014;

  private View view2131297012;

  private View view2131296920;

  @UiThread
  public DiaryDetailActivity_ViewBinding(DiaryDetailActivity target) {
    // Searches the window's decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryDetailActivity_ViewBinding(final DiaryDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if tv_back is absent or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_compile is both stored in a field and wired to the view-taking onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tvCompile' and method 'onViewClicked'");
    target.tvCompile = Utils.castView(view, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeekid = Utils.findRequiredViewAsType(source, R.id.tv_weekid, "field 'tvWeekid'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvGoodnum = Utils.findRequiredViewAsType(source, R.id.tv_goodnum, "field 'tvGoodnum'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.rc1 = Utils.findRequiredViewAsType(source, R.id.rc_1, "field 'rc1'", RecyclerView.class);
    target.tvCommentcount = Utils.findRequiredViewAsType(source, R.id.tv_commentcount, "field 'tvCommentcount'", TextView.class);
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    // iv_good must be an ImageView; castView throws otherwise.
    view = Utils.findRequiredView(source, R.id.iv_good, "field 'ivGood' and method 'onViewClicked'");
    target.ivGood = Utils.castView(view, R.id.iv_good, "field 'ivGood'", ImageView.class);
    view2131297012 = view;
    // The debouncing listener drops a tap that comes before the previous one has been handled, so
    // a quick double tap on good calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_pinned is looked up only for its click listener. No field receives it, so it does not
    // appear among the fields cleared in unbind.
    view = Utils.findRequiredView(source, R.id.tv_pinned, "method 'onViewClicked'");
    view2131296920 = view;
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
    DiaryDetailActivity target = this.target;
    // Throws on a repeated unbind, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvCompile = null;
    target.civ = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvWeekid = null;
    target.tvLook = null;
    target.tvGoodnum = null;
    target.tvDetail = null;
    target.rc1 = null;
    target.tvCommentcount = null;
    target.rc = null;
    target.ivGood = null;

    // Each listener captures the activity, so clearing all four cuts those references before the
    // views are released.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131297012.setOnClickListener(null);
    view2131297012 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
  }
}
