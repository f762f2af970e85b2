/*
 * Finds the four views of a required-document row inside a source view, stores them in the
 * holder's fields, and later clears those fields again. The constructor fills the holder, and
 * unbind undoes that work exactly once.
 */
package com.evravio.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class AdapterRequiredDocument$DocumentHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null on unbind, which marks the binding
   * as spent.
   */
  private AdapterRequiredDocument.DocumentHolder target;

  @UiThread
  public AdapterRequiredDocument$DocumentHolder_ViewBinding(AdapterRequiredDocument.DocumentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.ivReqDocImg = Utils.findRequiredViewAsType(source, R.id.iv_reqDoc_img, "field 'ivReqDocImg'", ImageView.class);
    target.tvDocumentName = Utils.findRequiredViewAsType(source, R.id.tv_documentName, "field 'tvDocumentName'", TextView.class);
    target.tvReqDocStatus = Utils.findRequiredViewAsType(source, R.id.tv_reqDocStatus, "field 'tvReqDocStatus'", TextView.class);
    target.tvBtnReqDocUpload = Utils.findRequiredViewAsType(source, R.id.tv_btnReqDoc_upload, "field 'tvBtnReqDocUpload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterRequiredDocument.DocumentHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReqDocImg = null;
    target.tvDocumentName = null;
    target.tvReqDocStatus = null;
    target.tvBtnReqDocUpload = null;
  }
}
