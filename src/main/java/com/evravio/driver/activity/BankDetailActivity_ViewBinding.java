/*
 * Connects BankDetailActivity's @BindView fields and @OnClick handlers to the views under a root,
 * and reverses that on unbind. The one-argument constructor starts its lookups at the window's
 * decor view, so the content view must already be set. The back arrow carries two handler methods
 * and the submit button one; each listener is a DebouncingOnClickListener that ignores quick
 * repeat taps. The two View fields hold those clickable views so that unbind can detach their
 * listeners, and target also guards against unbinding twice.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class BankDetailActivity_ViewBinding implements Unbinder {
  private BankDetailActivity target;

  private View view7f090161;

  private View view7f09007e;

  @UiThread
  public BankDetailActivity_ViewBinding(BankDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankDetailActivity_ViewBinding(final BankDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in the error message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edtAccountNumBankDetails = Utils.findRequiredViewAsType(source, R.id.edt_account_num_bankDetails, "field 'edtAccountNumBankDetails'", EditText.class);
    target.edtAccountHolderNameBankDetails = Utils.findRequiredViewAsType(source, R.id.edt_account_holder_name_bankDetails, "field 'edtAccountHolderNameBankDetails'", EditText.class);
    target.edtBankNameBankDetails = Utils.findRequiredViewAsType(source, R.id.edt_bank_name_bankDetails, "field 'edtBankNameBankDetails'", EditText.class);
    target.edtBankLocationBankDetails = Utils.findRequiredViewAsType(source, R.id.edt_bank_location_bankDetails, "field 'edtBankLocationBankDetails'", EditText.class);
    target.edtPaymentEmailBankDetails = Utils.findRequiredViewAsType(source, R.id.edt_payment_email_bankDetails, "field 'edtPaymentEmailBankDetails'", EditText.class);
    target.edtSwiftCodeBankDetails = Utils.findRequiredViewAsType(source, R.id.edt_swift_code_bankDetails, "field 'edtSwiftCodeBankDetails'", EditText.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main_bankDetails, "field 'clMain'", ConstraintLayout.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    // Both onClick and onViewClicked list iv_toolbar_back, so one listener calls them in that
    // order on every tap: onClick calls onBackPressed, then onViewClicked calls finish.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick' and method 'onViewClicked'");
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked(p0);
      }
    });
    // The submit button has no field of its own; it is looked up only so its listener can be
    // attached.
    view = Utils.findRequiredView(source, R.id.btn_submit_bankDetails, "method 'onViewClicked'");
    view7f09007e = view;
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
    BankDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call to unbind fails at the check above
    // instead of clearing the fields a second time.
    this.target = null;

    target.tvToolbarTitle = null;
    target.edtAccountNumBankDetails = null;
    target.edtAccountHolderNameBankDetails = null;
    target.edtBankNameBankDetails = null;
    target.edtBankLocationBankDetails = null;
    target.edtPaymentEmailBankDetails = null;
    target.edtSwiftCodeBankDetails = null;
    target.clMain = null;
    target.shimmerView = null;
    target.rlProgressbarFull = null;

    // Removing the listeners drops their references to target, so the views no longer call into
    // the activity after unbind.
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
  }
}
