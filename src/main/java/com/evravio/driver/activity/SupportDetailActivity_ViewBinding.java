/*
 * Connects SupportDetailActivity to its layout. The constructor looks up four required views by
 * id, casts them, and stores them in the activity's fields. The back icon also gets a debouncing
 * click listener that forwards to onViewClicked. unbind nulls those fields and detaches the
 * listener, once only.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class SupportDetailActivity_ViewBinding implements Unbinder {
  private SupportDetailActivity target;

  /**
   * Holds the back icon after binding so unbind can later remove its listener.
   */
  private View view7f090161;

  @UiThread
  public SupportDetailActivity_ViewBinding(SupportDetailActivity target) {
    // Uses the window's decor view as the search root, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportDetailActivity_ViewBinding(final SupportDetailActivity target, View source) {
    this.target = target;

    View view;
    // This lookup throws when iv_toolbar_back is absent. castView then checks that the view is an
    // ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'btnHeaderBack' and method 'onViewClicked'");
    target.btnHeaderBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'btnHeaderBack'", ImageView.class);
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvHeaderLayout = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvHeaderLayout'", TextView.class);
    target.tvSupportDetail = Utils.findRequiredViewAsType(source, R.id.tv_supportDetail, "field 'tvSupportDetail'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportDetailActivity target = this.target;
    // A second unbind call throws IllegalStateException, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHeaderBack = null;
    target.tvHeaderLayout = null;
    target.tvSupportDetail = null;
    target.webView = null;

    // Detaching the listener means later clicks on the icon no longer reach the activity.
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
  }
}
