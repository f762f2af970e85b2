/*
 * Connects ApprovalActivity's @BindView fields and its @OnClick handler to the views of the
 * inflated layout, and undoes that wiring on unbind. The one-argument constructor uses the
 * window's decor view as the root, so setContentView must have run first. Both buttons route to
 * target.onClick through a DebouncingOnClickListener, which ignores rapid repeat taps. The two
 * View fields keep the clickable views so that unbind can clear their listeners.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class ApprovalActivity_ViewBinding implements Unbinder {
  private ApprovalActivity target;

  private View view7f09006e;

  private View view7f09006d;

  @UiThread
  public ApprovalActivity_ViewBinding(ApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalActivity_ViewBinding(final ApprovalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field or method in the error message.
    target.tvApprovalMessage = Utils.findRequiredViewAsType(source, R.id.tv_approvalMessage, "field 'tvApprovalMessage'", TextView.class);
    // The resend button is both a bound field and a click source, so the same view is cast into
    // the field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.btn_approvalResendMail, "field 'btnApprovalResendMail' and method 'onClick'");
    target.btnApprovalResendMail = Utils.castView(view, R.id.btn_approvalResendMail, "field 'btnApprovalResendMail'", Button.class);
    view7f09006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.ivApprovalIcon = Utils.findRequiredViewAsType(source, R.id.iv_approval_icon, "field 'ivApprovalIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_approvalLogout, "method 'onClick'");
    view7f09006d = view;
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
    ApprovalActivity target = this.target;
    // A second unbind is rejected rather than ignored, because target was already set to null by
    // the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApprovalMessage = null;
    target.btnApprovalResendMail = null;
    target.rlProgressbarFull = null;
    target.ivApprovalIcon = null;

    view7f09006e.setOnClickListener(null);
    view7f09006e = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
  }
}
