/*
 * Binds an order history row's holder to its item view. The constructor looks up nine views by id
 * under the source and writes them into the holder's fields, and unbind sets those fields back to
 * null. No listeners are attached here; the holder adds the click on clMain once binding is done.
 * The target field also works as a used-once flag, so a repeated unbind throws.
 */
package com.evravio.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class AdapterOrderHistory$OrderHistoryHolder_ViewBinding implements Unbinder {
  private AdapterOrderHistory.OrderHistoryHolder target;

  @UiThread
  public AdapterOrderHistory$OrderHistoryHolder_ViewBinding(
      AdapterOrderHistory.OrderHistoryHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw, so the
    // custom_order_history layout must contain all nine views.
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status_orderHistory, "field 'llOrderStatus'", LinearLayout.class);
    target.ivOrderHistoryImg = Utils.findRequiredViewAsType(source, R.id.iv_orderHistory_img, "field 'ivOrderHistoryImg'", ImageView.class);
    target.ivOrderHistoryStatus = Utils.findRequiredViewAsType(source, R.id.iv_orderHistoryStatus, "field 'ivOrderHistoryStatus'", ImageView.class);
    target.tvOrderHistoryStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderHistoryStatus, "field 'tvOrderHistoryStatus'", TextView.class);
    target.tvServiceCateName = Utils.findRequiredViewAsType(source, R.id.tv_service_cate_name_OH, "field 'tvServiceCateName'", TextView.class);
    target.tvOrderHistoryDate = Utils.findRequiredViewAsType(source, R.id.tv_orderHistoryDate, "field 'tvOrderHistoryDate'", TextView.class);
    target.tvOrderHistoryTime = Utils.findRequiredViewAsType(source, R.id.tv_orderHistoryTime, "field 'tvOrderHistoryTime'", TextView.class);
    target.tvOrderHistoryAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderHistoryAmount, "field 'tvOrderHistoryAmount'", TextView.class);
    // clMain must be bound here before the holder constructor uses it to attach the row click.
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main_orderHistory, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterOrderHistory.OrderHistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind meets the null check above and throws.
    this.target = null;

    target.llOrderStatus = null;
    target.ivOrderHistoryImg = null;
    target.ivOrderHistoryStatus = null;
    target.tvOrderHistoryStatus = null;
    target.tvServiceCateName = null;
    target.tvOrderHistoryDate = null;
    target.tvOrderHistoryTime = null;
    target.tvOrderHistoryAmount = null;
    target.clMain = null;
  }
}
