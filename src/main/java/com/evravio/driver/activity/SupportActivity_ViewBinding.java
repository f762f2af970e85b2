/*
 * Connects SupportActivity to its layout views. Run against the activity's decor view, the
 * constructor finds each required view by id, casts it, and stores it in the matching activity
 * field. It also gives the back icon a debouncing click listener that forwards to onViewClicked.
 * unbind reverses all of this and can run only once.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  /**
   * view7f090161 keeps the back icon so unbind can remove its click listener later.
   */
  private View view7f090161;

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target) {
    // The decor view is the root for every lookup, so this must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'btnHeaderBack' and method 'onViewClicked'");
    target.btnHeaderBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'btnHeaderBack'", ImageView.class);
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvHeaderLayout = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvHeaderLayout'", TextView.class);
    target.rvSupport = Utils.findRequiredViewAsType(source, R.id.rv_support, "field 'rvSupport'", RecyclerView.class);
    target.progressSupport = Utils.findRequiredViewAsType(source, R.id.progress_support, "field 'progressSupport'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHeaderBack = null;
    target.tvHeaderLayout = null;
    target.rvSupport = null;
    target.progressSupport = null;

    // Removing the listener stops a late click on the icon from calling back into an activity
    // whose fields are now null.
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
  }
}
