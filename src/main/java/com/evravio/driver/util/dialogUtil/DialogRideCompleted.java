/*
 * Builds a one-button dialog from a layout once, at construction, and binds this object to the
 * inflated view so that the button's click reaches onViewClicked. That click is forwarded to the
 * listener set through the chainable setter, which gets the dialog itself so it can dismiss it.
 */
package com.evravio.driver.util.dialogUtil;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.R;

/**
 * Wraps a non-cancelable dialog telling the driver the ride is completed; its one button reports
 * to the listener, which dismisses it.
 */
public class DialogRideCompleted {
    private static final String TAG = "===rideCompletedDialog";
    private Activity activity;
    private AlertDialog alertDialog;
    private RideCompleteListener rideCompleteListener;

    public DialogRideCompleted(Activity activity) {
        this.activity = activity;
        createDialog();
    }

    private void createDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ride_completed, null, false);
        // Binding here is what links the tv_submit_order_complete tap to onViewClicked.
        ButterKnife.bind(this, view);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        alertDialog = builder.create();
        // Back presses and outside taps leave the dialog open, so it closes only through
        // dismiss().
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        // Drops the window's default background so only the layout's own drawing shows.
        if (window != null)
            window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Returns this so it can chain with show().
     */
    public DialogRideCompleted setOnRideCompleteListener(RideCompleteListener rideCompleteListener) {
        this.rideCompleteListener = rideCompleteListener;
        return this;
    }

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    @OnClick(R.id.tv_submit_order_complete)
    public void onViewClicked() {
        // The listener must be set before the button can be tapped, since it is called without a
        // null check.
        rideCompleteListener.onRideComplete(this);
    }

    public interface RideCompleteListener {
        void onRideComplete(DialogRideCompleted dialog);
    }
}
