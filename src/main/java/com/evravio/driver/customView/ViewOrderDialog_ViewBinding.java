/*
 * Connects each bound view field of ViewOrderDialog to its view in the inflated layout and clears
 * those fields again on unbind. ButterKnife.bind finds this class by its name and calls the
 * constructor with the dialog and the inflated root view. The constructor looks up all ten ids
 * under that root and fails if any is missing or has the wrong type. unbind nulls the same ten
 * fields.
 */
package com.evravio.driver.customView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class ViewOrderDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active; null marks that unbind has already run.
   */
  private ViewOrderDialog target;

  @UiThread
  public ViewOrderDialog_ViewBinding(ViewOrderDialog target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the view is missing or cannot
    // be cast.
    target.ivOrderDetailDialogClose = Utils.findRequiredViewAsType(source, R.id.iv_orderDetailDialog_close, "field 'ivOrderDetailDialogClose'", ImageButton.class);
    target.clFullOrderDetailDialog = Utils.findRequiredViewAsType(source, R.id.cl_full_orderDetailDialog, "field 'clFullOrderDetailDialog'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg_orderDetailDialog, "field 'tvErrorMsg'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id_orderDetailDialog, "field 'tvOrderId'", TextView.class);
    target.tvOrderDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_date, "field 'tvOrderDetailDate'", TextView.class);
    target.tvOrderDetailTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_totalOrder, "field 'tvOrderDetailTotalOrder'", TextView.class);
    target.tvOrderDetailAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_amount, "field 'tvOrderDetailAmount'", TextView.class);
    target.tvOrderDetailPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_paymentType, "field 'tvOrderDetailPaymentType'", TextView.class);
    target.rvOrderDetailDialog = Utils.findRequiredViewAsType(source, R.id.rv_orderDetailDialog, "field 'rvOrderDetailDialog'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewOrderDialog target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds the dialog once unbind
    // returns.
    this.target = null;

    target.ivOrderDetailDialogClose = null;
    target.clFullOrderDetailDialog = null;
    target.progressBar = null;
    target.tvErrorMsg = null;
    target.tvOrderId = null;
    target.tvOrderDetailDate = null;
    target.tvOrderDetailTotalOrder = null;
    target.tvOrderDetailAmount = null;
    target.tvOrderDetailPaymentType = null;
    target.rvOrderDetailDialog = null;
  }
}
