/*
 * Collects an email address in a dialog that cannot be cancelled and passes it to a
 * caller-supplied listener after validation. The constructor builds and wires the view.
 * setActionListener stores the callback, and showDialog shows or hides the dialog; both return
 * this for chaining. The positive button checks first for an empty field, then for a valid format.
 * On failure it shows the matching error on the field and does not call back. The negative button
 * only dismisses.
 */
package com.evravio.driver.customView;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.evravio.driver.R;
import com.evravio.driver.util.CommonUtil;

public class ForgotPasswordDialog {

    private final Context context;
    private EditText editForgotPassword;
    private ForgotPassInterface forgotPassInterface;
    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;

    public ForgotPasswordDialog(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        // Builder settings are fixed when create() runs in setView, so this call must come before
        // setView.
        builder.setCancelable(false);
        setView();
    }

    private void setView() {

        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_forgot_pass, null);

        builder.setView(view);

        alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        editForgotPassword = view.findViewById(R.id.edt_forgotPasswordEmail);
        TextView tvSimpleDialogPositive = view.findViewById(R.id.tv_simple_dialog_positive);
        // The dialog stays open after the listener runs; the caller must close it with
        // showDialog(false).
        tvSimpleDialogPositive.setOnClickListener(v -> {
            String emailId = editForgotPassword.getText().toString();
            // An empty field gets the enter_email error. A non-empty value that fails the checks
            // gets invalid_email.
            if (!TextUtils.isEmpty(emailId)) {
                if (CommonUtil.isValidEmail(emailId) && forgotPassInterface != null) {
                    forgotPassInterface.onClick(emailId);
                } else {
                    editForgotPassword.setError(context.getString(R.string.invalid_email));
                }
            } else {
                editForgotPassword.setError(context.getString(R.string.enter_email));
            }
        });

        view.findViewById(R.id.tv_simple_dialog_negative).setOnClickListener(v -> alertDialog.dismiss());

    }

    public ForgotPasswordDialog setActionListener(ForgotPasswordDialog.ForgotPassInterface forgotPassInterface) {
        this.forgotPassInterface = forgotPassInterface;
        return this;
    }


    public ForgotPasswordDialog showDialog(boolean show) {
        if (alertDialog != null) {
            if (show) {
                alertDialog.show();
            } else {
                alertDialog.dismiss();
            }
        }
        return this;
    }


    /**
     * Receives the field text exactly as typed, without trimming.
     */
    public interface ForgotPassInterface {
        void onClick(String text);
    }

}
