/*
 * Looks up the views of a RequiredDocumentActivity by resource id, stores them in the activity's
 * fields, and routes clicks on the submit button and the toolbar back icon to the activity's
 * onClick. All binding happens once, in the constructor. unbind reverses it by clearing the six
 * fields and both listeners, and it may run only once.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class RequiredDocumentActivity_ViewBinding implements Unbinder {
  private RequiredDocumentActivity target;

  /**
   * Kept only so unbind can detach its listener, because the back icon has no matching field on
   * the activity.
   */
  private View ivToolbarBackView;

  private View btnSubmitReqDocView;

  @UiThread
  public RequiredDocumentActivity_ViewBinding(RequiredDocumentActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole activity
    // layout. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequiredDocumentActivity_ViewBinding(final RequiredDocumentActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvRequiredDoc = Utils.findRequiredViewAsType(source, R.id.rv_requiredDoc, "field 'rvRequiredDoc'", RecyclerView.class);
    target.clMainReqDoc = Utils.findRequiredViewAsType(source, R.id.cl_main_req_doc, "field 'clMainReqDoc'", ConstraintLayout.class);
    // Fetched untyped first because this view has two roles: a typed field, set on the next line,
    // and a click source. The description string appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_submit_req_doc, "field 'btnSubmitReqDoc' and method 'onClick'");
    target.btnSubmitReqDoc = Utils.castView(view, R.id.btn_submit_req_doc, "field 'btnSubmitReqDoc'", Button.class);
    btnSubmitReqDocView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    ivToolbarBackView = view;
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
    RequiredDocumentActivity target = this.target;
    // A second unbind fails here, before it reaches the listener views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvRequiredDoc = null;
    target.clMainReqDoc = null;
    target.btnSubmitReqDoc = null;
    target.rlProgressbarFull = null;
    target.progressBar = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // reachable.
    btnSubmitReqDocView.setOnClickListener(null);
    btnSubmitReqDocView = null;
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
  }
}
