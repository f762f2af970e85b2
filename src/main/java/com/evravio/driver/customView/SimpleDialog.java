/*
 * Builds a reusable two-button confirmation dialog. Its title, message, button labels and
 * cancelability are set through chained calls after construction. Both buttons report to one
 * SimpleDialogAction: the right button passes true and the left passes false. A click handler is
 * attached only when a non-null label is passed, so a button whose setter is never called keeps
 * its layout text and does nothing when pressed. Pressing a button never closes the dialog; the
 * caller must call show(false).
 */
package com.evravio.driver.customView;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evravio.driver.R;

public class SimpleDialog {
    private static final String TAG = "===simpleDialog";
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    private SimpleDialogAction simpleDialogAction;
    /**
     * The positive field holds the right-hand button and the negative field the left-hand one,
     * which matches the boolean sent to the callback.
     */
    private TextView tvSimpleDialogMessage, tvSimpleDilaogTitle, tvSimpleDialogPositiveBtn, tvSimpleDialogNegativeBtn;
    public static final String BTN_LEFT_SIMPLE_DIALOG = "btnLeftCommonDialog";
    public static final String BTN_RIGHT_SIMPLE_DIALOG = "btnRightCommonDialog";


    public SimpleDialog(Activity activity) {
        createDialog(activity);

    }

    private void createDialog(Activity activity) {
        builder = new AlertDialog.Builder(activity);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_simple, null);

        tvSimpleDilaogTitle = view.findViewById(R.id.tv_simple_dialog_title);
        tvSimpleDialogMessage = view.findViewById(R.id.tv_simple_dialog_text);
        tvSimpleDialogPositiveBtn = view.findViewById(R.id.btn_right_simple_dialog);
        tvSimpleDialogNegativeBtn = view.findViewById(R.id.btn_left_simple_dialog);


        builder.setView(view);
        alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * The listener is read when a button is clicked, so it can be set before or after the button
     * setters.
     */
    public SimpleDialog setOnDialogConnListener(SimpleDialogAction simpleDialogAction) {
        this.simpleDialogAction = simpleDialogAction;
        return this;
    }

    public SimpleDialog setTitle(String title) {
        tvSimpleDilaogTitle.setText(title);
        return this;
    }

    public SimpleDialog setMessage(String message) {
        // Made visible here, so the message shows once this is called even if the layout starts it
        // hidden.
        tvSimpleDialogMessage.setVisibility(View.VISIBLE);
        tvSimpleDialogMessage.setText(message);
        return this;
    }

    public SimpleDialog setCancelable(boolean cancelable) {
        // Applied to the dialog that was already created, not to the builder, because builder
        // changes made after create() have no effect.
        alertDialog.setCancelable(cancelable);
        return this;
    }

    public SimpleDialog setPositiveButton(String text) {
        // With null, the label and the click handler are both left unchanged.
        if (text != null) {
            Log.d(TAG, "setPositiveButton: ==" + tvSimpleDialogPositiveBtn);
            tvSimpleDialogPositiveBtn.setText(text);
            tvSimpleDialogPositiveBtn.setOnClickListener(v -> {
                if (simpleDialogAction != null) {
                    simpleDialogAction.onDialogConnBtnClick(true);
                }
            });
        }
        return this;
    }


    public SimpleDialog setNegativeButton(String text) {
        if (text != null) {
            // Only the left button is made visible here. The right button keeps whatever
            // visibility the layout gives it.
            tvSimpleDialogNegativeBtn.setVisibility(View.VISIBLE);
            tvSimpleDialogNegativeBtn.setText(text);
            tvSimpleDialogNegativeBtn.setOnClickListener(v -> {
                if (simpleDialogAction != null) {
                    simpleDialogAction.onDialogConnBtnClick(false);
                }
            });
        }
        return this;
    }

    /**
     * Calling show(false) on a dialog that was never shown has no visible effect. The method
     * returns this for chaining.
     */
    public SimpleDialog show(boolean show) {
        if (alertDialog != null) {
            if (show) {
                alertDialog.show();
            } else {
                alertDialog.dismiss();
            }
        }
        return this;
    }



    public interface SimpleDialogAction {
        void onDialogConnBtnClick(boolean rightBtnClicked);
    }
}
