/*
 * Wires DriverPendingActivity to its layout. The constructor finds the required views under the
 * given root, stores them in the activity's fields, and routes clicks on the back icon and the
 * logout button to onViewClicked through debouncing listeners. unbind clears those fields,
 * detaches both listeners, and refuses a second call.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class DriverPendingActivity_ViewBinding implements Unbinder {
  private DriverPendingActivity target;

  /**
   * Keeps the back icon so unbind can detach its listener; view2131296372 keeps the logout button.
   */
  private View view2131296609;

  private View view2131296372;

  @UiThread
  public DriverPendingActivity_ViewBinding(DriverPendingActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverPendingActivity_ViewBinding(final DriverPendingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view class fails here, when the binding is built.
    target.clFullLayoutDP = Utils.findRequiredViewAsType(source, R.id.cl_full_layout_DP, "field 'clFullLayoutDP'", ConstraintLayout.class);
    target.pbDriverPending = Utils.findRequiredViewAsType(source, R.id.pb_driver_pending, "field 'pbDriverPending'", ProgressBar.class);
    target.tvMsgDP = Utils.findRequiredViewAsType(source, R.id.tv_msg_DP, "field 'tvMsgDP'", TextView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout_DP, "method 'onViewClicked'");
    view2131296372 = view;
    // Debouncing drops rapid repeat taps, so a double tap opens the logout dialog once.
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
    DriverPendingActivity target = this.target;
    // target doubles as the "still bound" flag; nulling it first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clFullLayoutDP = null;
    target.pbDriverPending = null;
    target.tvMsgDP = null;
    target.rlProgressbarFull = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
  }
}
