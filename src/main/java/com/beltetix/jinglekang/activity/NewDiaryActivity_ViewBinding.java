// Generated code from Butter Knife. Do not modify!
package com.beltetix.jinglekang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.beltetix.jinglekang.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds NewDiaryActivity's list, send text, comment input, title, back text, image and add-picture
 * image in a view tree. Send and back go to onViewClicked(View), while the add-picture image uses
 * a separate no-argument onViewClicked().
 */
public class NewDiaryActivity_ViewBinding implements Unbinder {
  private NewDiaryActivity target;

  /**
   * The send, back and add-picture views are kept so unbind can detach their listeners.
   */
  private View view2131297046;

  private View view2131296973;

  private View view2131297031;

  @UiThread
  public NewDiaryActivity_ViewBinding(NewDiaryActivity target) {
    // Uses the decor view as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDiaryActivity_ViewBinding(final NewDiaryActivity target, View source) {
    this.target = target;

    View view;
    // The list is bound without a listener; it throws if it is missing or is not a RecyclerView.
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view2131297046 = view;
    // Passes the clicked view, so the handler can separate send from back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment input and the title are plain bindings.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131296973 = view;
    // Back shares the View-taking handler with send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv is looked up and typed only; the add-picture view below is the clickable one.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_pic, "field 'addPic' and method 'onViewClicked'");
    target.addPic = Utils.castView(view, R.id.add_pic, "field 'addPic'", ImageView.class);
    view2131297031 = view;
    // Add-picture calls the no-argument overload, so the activity needs both onViewClicked() and
    // onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDiaryActivity target = this.target;
    // A second unbind throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc = null;
    target.tvSend = null;
    target.etComment = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.iv = null;
    target.addPic = null;

    // Removes all three listeners so the views stop referring to the activity.
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
  }
}
