/*
 * Connects OrderHistoryActivity to its layout. The constructor finds each view by id, checks its
 * type and assigns it to the activity's fields, including the shimmer placeholder, the
 * RecyclerView and the no-data panel. The back icon gets a debounced click listener that forwards
 * the clicked view to onClick, which lets that handler compare view ids. unbind clears every field
 * and the listener, and throws if called twice.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  /**
   * Kept so that unbind can detach the back icon's listener.
   */
  private View view7f090161;

  @UiThread
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    // Searching from the decor view requires setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHistoryActivity_ViewBinding(final OrderHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_notDataMessage, "field 'tvNotDataMessage'", TextView.class);
    target.tvTotalRevenuesValue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenuesValue, "field 'tvTotalRevenuesValue'", TextView.class);
    target.tvCompleteValue = Utils.findRequiredViewAsType(source, R.id.tv_completeValue, "field 'tvCompleteValue'", TextView.class);
    target.tvTotalRideValue = Utils.findRequiredViewAsType(source, R.id.tv_totalRideValue, "field 'tvTotalRideValue'", TextView.class);
    target.tvCancelValue = Utils.findRequiredViewAsType(source, R.id.tv_cancelValue, "field 'tvCancelValue'", TextView.class);
    // The layout must hold a RecyclerView and a ShimmerFrameLayout under these ids, or binding
    // throws an error naming the quoted field.
    target.rvOrderHistory = Utils.findRequiredViewAsType(source, R.id.rv_orderHistory, "field 'rvOrderHistory'", RecyclerView.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onClick receives the back icon and its id check
        // matches.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryActivity target = this.target;
    // Throws on a repeated unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvNotDataMessage = null;
    target.tvTotalRevenuesValue = null;
    target.tvCompleteValue = null;
    target.tvTotalRideValue = null;
    target.tvCancelValue = null;
    target.rvOrderHistory = null;
    target.shimmerView = null;
    target.llNoData = null;

    // Removes the listener that refers to the activity, so the activity is no longer held through
    // the back icon.
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
  }
}
