/*
 * Looks up six required views of the feedback screen in the given root and stores them in
 * FeedbackActivity's fields. It then gives the toolbar back icon a debounced listener that
 * forwards taps to the activity's onClick. The activity must have set its content view before this
 * runs, since each lookup throws when a view is missing. unbind clears the six fields and the
 * listener, and it may run only once.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the feedback screen's views and sends taps on the back icon to FeedbackActivity.onClick;
 * unbind releases them.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View viewBack;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched;
    // calling this before setContentView makes the first required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvFeedback = Utils.findRequiredViewAsType(source, R.id.rv_feedback, "field 'rvFeedback'", RecyclerView.class);
    target.clMainFeedback = Utils.findRequiredViewAsType(source, R.id.cl_main_feedback, "field 'clMainFeedback'", ConstraintLayout.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_notDataMessage, "field 'tvNotDataMessage'", TextView.class);
    // The back icon only takes clicks and has no field.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvFeedback = null;
    target.clMainFeedback = null;
    target.shimmerView = null;
    target.llNoData = null;
    target.tvNotDataMessage = null;

    // Detaching the listener drops the anonymous class that holds the activity, so the back icon
    // view no longer keeps the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
