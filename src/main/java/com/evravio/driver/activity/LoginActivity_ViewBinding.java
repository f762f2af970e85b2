/*
 * Binds six LoginActivity fields and gives four views debounced listeners that all call
 * onViewClicked, which picks the action by view id. The back icon is both a field and a click
 * target, so it is found once and then cast. Each required lookup throws when the layout lacks the
 * view, so the activity's layout must be set first. unbind clears the fields and listeners and
 * fails if it is repeated.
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
 * Binds LoginActivity's views and sends taps on the back icon, the login button, the forgot
 * password link and the sign-up link to onViewClicked; unbind releases them.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBack;

  private View viewLogin;

  private View viewForgotPass;

  private View viewSignUp;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view covers the whole window, including the toolbar that holds the title and the
    // back icon.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main_login, "field 'rlMain'", RelativeLayout.class);
    target.tvHeaderLayout = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvHeaderLayout'", TextView.class);
    // The back icon is both a bound field and a click target, so one lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'btnHeaderBack' and method 'onViewClicked'");
    // Reuses the view found above; a type other than ImageView makes castView throw, naming
    // btnHeaderBack in the message.
    target.btnHeaderBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'btnHeaderBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email_login, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password_login, "field 'edtPassword'", EditText.class);
    // Debouncing keeps a double tap on the login button from sending two login requests.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The forgot-password and sign-up links forward to the same onViewClicked, so their ids must
    // stay among the ones it switches on.
    view = Utils.findRequiredView(source, R.id.tv_forgot_pass_login, "method 'onViewClicked'");
    viewForgotPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up_login, "method 'onViewClicked'");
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
    LoginActivity target = this.target;
    // The first unbind nulls target, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, LoginActivity methods such as loginProcess would read null fields, so they must
    // not run after unbind.
    target.rlProgressbarFull = null;
    target.rlMain = null;
    target.tvHeaderLayout = null;
    target.btnHeaderBack = null;
    target.edtEmail = null;
    target.edtPassword = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgotPass.setOnClickListener(null);
    viewForgotPass = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
  }
}
