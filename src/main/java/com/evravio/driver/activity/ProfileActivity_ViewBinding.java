/*
 * Connects a ProfileActivity to the views under a root view. The constructor fills twelve of the
 * activity's view fields: the name, email and contact inputs, the gender radios and their group,
 * the picture, the layouts, the title and the more icon. It also puts a debouncing listener on
 * four views, and each listener forwards the tapped view to onClick, which therefore has to branch
 * on it. unbind may run only once; it nulls the twelve fields and takes the four listeners off, so
 * the views stop holding the activity.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;

/**
 * Binds the profile screen's views and sends taps on the save button, the back and more icons and
 * the change-picture text to ProfileActivity.onClick; unbind releases them.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null here makes any later unbind
   * throw.
   */
  private ProfileActivity target;

  /**
   * The four click views are held only to remove their listeners in unbind; of them, only the more
   * icon is also a field of the activity.
   */
  private View viewEditProfile;

  private View viewBack;

  private View viewToolbarMore;

  private View viewChangePic;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Resolves views from the window's decor view, so the layout must be in place before this
    // runs; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws, naming the field in the quoted text, when the id has no view
    // under source or its view has another type. Binding stops at the first failure and leaves the
    // fields assigned before it set.
    target.edtMainEditProfileFirstName = Utils.findRequiredViewAsType(source, R.id.edt_main_editProfile_firstName, "field 'edtMainEditProfileFirstName'", EditText.class);
    target.edtMainEditProfileLastName = Utils.findRequiredViewAsType(source, R.id.edt_main_editProfile_lastName, "field 'edtMainEditProfileLastName'", EditText.class);
    target.edtMainEditProfileEmail = Utils.findRequiredViewAsType(source, R.id.edt_main_editProfile_email, "field 'edtMainEditProfileEmail'", EditText.class);
    target.edtMainEditProfileContactNo = Utils.findRequiredViewAsType(source, R.id.edt_main_editProfile_contactNo, "field 'edtMainEditProfileContactNo'", EditText.class);
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radio_male_profile, "field 'radioMale'", RadioButton.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radio_female_profile, "field 'radioFemale'", RadioButton.class);
    target.ivEditProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_editProfilePic, "field 'ivEditProfilePic'", ImageView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main_profile, "field 'clMain'", ConstraintLayout.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_profile, "field 'radioGroup'", RadioGroup.class);
    // The more icon is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_more, "field 'ivToolbarMore' and method 'onClick'");
    target.ivToolbarMore = Utils.castView(view, R.id.iv_toolbar_more, "field 'ivToolbarMore'", ImageView.class);
    viewToolbarMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Debouncing keeps a double tap on save from sending the profile twice.
    view = Utils.findRequiredView(source, R.id.btn_main_editProfile, "method 'onClick'");
    viewEditProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon gets a listener but no field, so the activity reaches it only through the view
    // onClick receives.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_editProfile_changePic, "method 'onClick'");
    viewChangePic = view;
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
    ProfileActivity target = this.target;
    // Because target is cleared before the fields, a second call throws here instead of touching
    // an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMainEditProfileFirstName = null;
    target.edtMainEditProfileLastName = null;
    target.edtMainEditProfileEmail = null;
    target.edtMainEditProfileContactNo = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.ivEditProfilePic = null;
    target.clMain = null;
    target.rlProgressbarFull = null;
    target.tvToolbarTitle = null;
    target.radioGroup = null;
    target.ivToolbarMore = null;

    // Removing the listeners drops the anonymous classes that capture target, so these four views
    // no longer keep the activity reachable.
    viewEditProfile.setOnClickListener(null);
    viewEditProfile = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewToolbarMore.setOnClickListener(null);
    viewToolbarMore = null;
    viewChangePic.setOnClickListener(null);
    viewChangePic = null;
  }
}
