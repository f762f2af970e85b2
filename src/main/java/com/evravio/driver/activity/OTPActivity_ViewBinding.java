/*
 * Connects an OTPActivity to the views under a root view. The constructor fills five of the
 * activity's view fields and puts a debouncing click listener on three views, the back icon being
 * in both groups. Every listener forwards the tapped view to onViewClicked, so that method has to
 * branch on the view it gets. unbind may run only once; it nulls the fields and takes the
 * listeners off.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;

/**
 * Binds OTPActivity's views and sends taps on the back icon, the verify button and the resend
 * link to onViewClicked; unbind releases them.
 */
public class OTPActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null here is how a second unbind is
   * detected.
   */
  private OTPActivity target;

  /**
   * viewBack, viewVerify and viewResend are kept only so unbind can take their listeners off; the
   * verify and resend views have no field in the activity.
   */
  private View viewBack;

  private View viewVerify;

  private View viewResend;

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set,
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPActivity_ViewBinding(final OTPActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id has no view under source or its view has another
    // type, and the quoted text names the field in that error.
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main_otp, "field 'rlMain'", RelativeLayout.class);
    target.tvHeaderLayout = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvHeaderLayout'", TextView.class);
    // The back icon is both a bound field and a click target, so one lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'btnHeaderBack' and method 'onViewClicked'");
    target.btnHeaderBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'btnHeaderBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edt_otp, "field 'edtOtp'", EditText.class);
    // Debouncing keeps a double tap from sending the code, or asking for a new one, twice.
    view = Utils.findRequiredView(source, R.id.btn_verify_otp, "method 'onViewClicked'");
    viewVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend_otp, "method 'onViewClicked'");
    viewResend = view;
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
    OTPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgressbarFull = null;
    target.rlMain = null;
    target.tvHeaderLayout = null;
    target.btnHeaderBack = null;
    target.edtOtp = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewVerify.setOnClickListener(null);
    viewVerify = null;
    viewResend.setOnClickListener(null);
    viewResend = null;
  }
}
