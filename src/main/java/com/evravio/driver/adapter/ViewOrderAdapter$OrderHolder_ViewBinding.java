/*
 * Finds the three text views of an order item row in a source view and stores them in the holder,
 * and clears them on unbind. A binding can be cleared only once.
 */
package com.evravio.driver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class ViewOrderAdapter$OrderHolder_ViewBinding implements Unbinder {
  private ViewOrderAdapter.OrderHolder target;

  @UiThread
  public ViewOrderAdapter$OrderHolder_ViewBinding(ViewOrderAdapter.OrderHolder target,
      View source) {
    this.target = target;

    // Throws if any id is missing from source or is not a TextView, so a layout lacking one of
    // these views fails when the row is created.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name_orderDetailDialog, "field 'tvItemName'", TextView.class);
    target.tvItemQuantity = Utils.findRequiredViewAsType(source, R.id.tv_item_quantity_orderDetailDialog, "field 'tvItemQuantity'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price_orderDetailDialog, "field 'tvItemPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewOrderAdapter.OrderHolder target = this.target;
    // A repeated unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.tvItemQuantity = null;
    target.tvItemPrice = null;
  }
}
