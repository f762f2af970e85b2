/*
 * Binds RequiredInformationActivity's title, email and contact inputs, progress overlay and
 * country code picker by id. Clicks on the toolbar back icon and the submit text go to
 * onViewClicked, which picks the action from the view id. unbind clears the five fields and both
 * listeners, and throws if called a second time.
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
import com.hbb20.CountryCodePicker;

public class RequiredInformationActivity_ViewBinding implements Unbinder {
  private RequiredInformationActivity target;

  /**
   * Neither this view nor tvSubmitReqInfoView has a field on the activity; both are kept only so
   * unbind can remove their listeners.
   */
  private View ivToolbarBackView;

  private View tvSubmitReqInfoView;

  @UiThread
  public RequiredInformationActivity_ViewBinding(RequiredInformationActivity target) {
    // Searches the whole window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequiredInformationActivity_ViewBinding(final RequiredInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edtEmailReqInfo = Utils.findRequiredViewAsType(source, R.id.edt_email_req_info, "field 'edtEmailReqInfo'", EditText.class);
    target.edtContactNumReqInfo = Utils.findRequiredViewAsType(source, R.id.edt_contact_num_req_info, "field 'edtContactNumReqInfo'", EditText.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    // The picker is bound from the ccp_login id, and the activity reads its selected code when
    // submitting.
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp_login, "field 'ccp'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
    ivToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the local view variable; both listeners call the same onViewClicked, which switches
    // on p0's id.
    view = Utils.findRequiredView(source, R.id.tv_submit_req_info, "method 'onViewClicked'");
    tvSubmitReqInfoView = view;
    // The debouncing listener ignores a second tap that comes right after the first, so one tap
    // starts at most one submit.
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
    RequiredInformationActivity target = this.target;
    // Guards against a repeat unbind, which would otherwise reach the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.edtEmailReqInfo = null;
    target.edtContactNumReqInfo = null;
    target.rlProgressbarFull = null;
    target.ccp = null;

    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    tvSubmitReqInfoView.setOnClickListener(null);
    tvSubmitReqInfoView = null;
  }
}
