/*
 * Wraps a feedback layout in an AppCompat AlertDialog and reports presses of its submit button to
 * one optional listener. The constructor builds the view and the dialog. The listener can be set
 * before or after show(true), because the click handler reads the field only when the button is
 * pressed.
 */
package com.evravio.driver.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.evravio.driver.R;

public class SendFeedBackDialog {

    Button btnRideInvoiceRatingSubmit;

    AlertDialog alertDialog;
    AlertDialog.Builder builder;


    private FeedbackListener feedbackListener;

    public SendFeedBackDialog(Activity activity) {
        builder = new AlertDialog.Builder(activity);
        initialize(activity);
    }

    private void initialize(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_feedback, null);

        btnRideInvoiceRatingSubmit = view.findViewById(R.id.btn_rideInvoice_ratingSubmit);
        // The listener always receives true. If no listener is set, a press does nothing, and the
        // dialog is not dismissed either way.
        btnRideInvoiceRatingSubmit.setOnClickListener(v -> {
            if (feedbackListener != null) {
                feedbackListener.action(true);
            }
        });
        builder.setView(view);
        alertDialog = builder.create();

        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Passing false neither hides nor dismisses the dialog; this method only ever shows it.
     */
    public SendFeedBackDialog show(boolean show) {
        if (alertDialog != null && show) {
            alertDialog.show();
        }
        return this;
    }

    public SendFeedBackDialog setActionListener(FeedbackListener feedbackListener) {
        this.feedbackListener = feedbackListener;
        return this;
    }

    public interface FeedbackListener {
        void action(boolean isFeedbackSubmit);
    }

}
