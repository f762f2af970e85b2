package com.evravio.driver.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;

/**
 * Sends taps on the "Log in" and "Sign up" buttons to LogInAndSignUpBtnActivity.onViewClicked;
 * unbind detaches both listeners.
 */
public class LogInAndSignUpBtnActivity_ViewBinding implements Unbinder {
  private LogInAndSignUpBtnActivity target;

  private View viewLogIn;

  private View viewSignUp;

  @UiThread
  public LogInAndSignUpBtnActivity_ViewBinding(LogInAndSignUpBtnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogInAndSignUpBtnActivity_ViewBinding(final LogInAndSignUpBtnActivity target, View source) {
    this.target = target;

    View view;
    // Both buttons only take clicks and have no field; debouncing keeps a double tap from opening
    // the next screen twice.
    view = Utils.findRequiredView(source, R.id.btn_log_in_lsb, "method 'onViewClicked'");
    viewLogIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up_lsb, "method 'onViewClicked'");
    viewSignUp = view;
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
    LogInAndSignUpBtnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewLogIn.setOnClickListener(null);
    viewLogIn = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
  }
}
