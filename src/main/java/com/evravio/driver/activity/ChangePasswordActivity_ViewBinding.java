/*
 * Wires ChangePasswordActivity to its layout. The constructor finds each required view under the
 * given root by id and writes it into the activity's package-visible fields. It then attaches
 * debouncing listeners to the back icon and the submit button, and both forward to the same
 * onClick. unbind reverses all of this, and it can succeed only once per binding.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Keeps the submit button so unbind can detach its listener; view2131296609 does the same for
   * the back icon.
   */
  private View view2131296367;

  private View view2131296609;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The one-argument form searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail right here if the id is missing or has a different view type, instead
    // of leaving a null field to fail later.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edtChangePasswordOldPass = Utils.findRequiredViewAsType(source, R.id.edt_changePassword_oldPass, "field 'edtChangePasswordOldPass'", EditText.class);
    target.edtChangePasswordPass = Utils.findRequiredViewAsType(source, R.id.edt_changePassword_pass, "field 'edtChangePasswordPass'", EditText.class);
    target.edtChangePasswordReEnterPass = Utils.findRequiredViewAsType(source, R.id.edt_changePassword_reEnterPass, "field 'edtChangePasswordReEnterPass'", EditText.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    view2131296609 = view;
    // The debouncing listener drops rapid repeat clicks, which limits duplicate password requests
    // from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_changePassword_submit, "method 'onClick'");
    view2131296367 = view;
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
    ChangePasswordActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than silently redoing the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.edtChangePasswordOldPass = null;
    target.edtChangePasswordPass = null;
    target.edtChangePasswordReEnterPass = null;
    target.rlProgressbarFull = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
