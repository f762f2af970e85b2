/*
 * Connects a WalletActivity to its layout. The constructor looks up four views by id and stores
 * them in the activity's fields, then wires three clickable views to the activity's onClick. It
 * also keeps those clickable views in its own fields so unbind can detach their listeners later.
 * unbind may run only once, after binding; it nulls the activity's view fields and removes the
 * three listeners.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings have already been
   * released.
   */
  private WalletActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View view7f0901e4;

  private View view7f090161;

  private View view7f090305;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Without an explicit source, views are searched under the window's decor view, so the
    // activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvCurrentBalanceWallet = Utils.findRequiredViewAsType(source, R.id.tv_current_balance_wallet, "field 'tvCurrentBalanceWallet'", TextView.class);
    target.edtAmountWallet = Utils.findRequiredViewAsType(source, R.id.edt_amount_wallet, "field 'edtAmountWallet'", EditText.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    // findRequiredView throws if the id is missing; the description string only names the binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.rl_add_money_wallet, "method 'onClick'");
    view7f0901e4 = view;
    // Each clickable view calls the same target.onClick through a listener that filters rapid
    // repeat clicks, and passes the tapped view as the only cue to which one it was.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_transaction_wallet, "method 'onClick'");
    view7f090305 = view;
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
    WalletActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvCurrentBalanceWallet = null;
    target.edtAmountWallet = null;
    target.rlProgressbarFull = null;

    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
  }
}
