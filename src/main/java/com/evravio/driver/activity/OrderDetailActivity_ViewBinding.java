/*
 * Connects OrderDetailActivity to its layout. The constructor looks up each view by id, checks it
 * against the field's type and stores it in the activity. It then attaches a debounced click
 * listener to the back icon that calls onViewClicked. unbind reverses this by clearing the
 * activity's view fields and the listener; it may run only once, since it nulls target and throws
 * on a second call.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Holds the back icon view so that unbind can remove its listener.
   */
  private View view7f090161;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.tvOrderDetailPickupLocation = Utils.findRequiredViewAsType(source, R.id.tv_orderDetailPickup_location, "field 'tvOrderDetailPickupLocation'", TextView.class);
    target.tvOrderDetailDestLocation = Utils.findRequiredViewAsType(source, R.id.tv_orderDetailDestLocation, "field 'tvOrderDetailDestLocation'", TextView.class);
    target.tvOrderDetailId = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_id, "field 'tvOrderDetailId'", TextView.class);
    target.tvOrderDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_date, "field 'tvOrderDetailDate'", TextView.class);
    target.tvOrderDetailAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_amount, "field 'tvOrderDetailAmount'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
    view7f090161 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // reset, so a rapid double tap calls onViewClicked once.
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
    OrderDetailActivity target = this.target;
    // A second unbind finds target already null and fails here, rather than clearing references
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgressbarFull = null;
    target.tvOrderDetailPickupLocation = null;
    target.tvOrderDetailDestLocation = null;
    target.tvOrderDetailId = null;
    target.tvOrderDetailDate = null;
    target.tvOrderDetailAmount = null;
    target.tvToolbarTitle = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
  }
}
