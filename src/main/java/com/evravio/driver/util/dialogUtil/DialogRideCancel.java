/*
 * Builds a non-cancelable alert dialog with a transparent window background that asks for a
 * ride-cancellation reason and reports the choice to a listener. The constructor inflates the
 * layout, binds the reason field and both buttons through ButterKnife, and creates the dialog, so
 * show and dismiss work right after construction. Taps on either button reach onViewClicked, which
 * hands the typed text and the dialog itself to the listener, leaving dismissal to the listener.
 */
package com.evravio.driver.util.dialogUtil;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.R;
import com.evravio.driver.util.CommonUtil;

public class DialogRideCancel {

    private Activity activity;
    private AlertDialog alertDialog;

    @BindView(R.id.edt_reason_cancelBooking)
    EditText edtReasonCancelBooking;
    private CancelRideListener cancelRideListener;

    public DialogRideCancel(Activity activity) {
        this.activity = activity;
        createDialog();
    }

    public void createDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_cancel_ride_layout, null, false);
        // Binding fills edtReasonCancelBooking and wires the tv_cancel and tv_submit clicks to
        // onViewClicked, so it must run before the field is read.
        ButterKnife.bind(this, view);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        alertDialog = builder.create();
        // Back press and outside taps cannot close it; only a call to dismiss can.
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        // getWindow can return null, so the transparent background is applied only when a window
        // exists.
        if (window != null)
            window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Returns this so setup can be chained, e.g. new
     * DialogRideCancel(a).setOnCancelRideListener(l).show().
     */
    public DialogRideCancel setOnCancelRideListener(CancelRideListener cancelRideListener) {
        this.cancelRideListener = cancelRideListener;
        return this;
    }

    /*yes no button*/


    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel passes false with whatever text was typed, even empty, and leaves the
                // dialog open.
                cancelRideListener.onCancelRideListener(false, edtReasonCancelBooking.getText().toString(), this);
                break;
            case R.id.tv_submit:
                String reason = edtReasonCancelBooking.getText().toString();
                // Submit forwards the reason only when CommonUtil.isStringEmpty says it is not
                // empty; otherwise an error is set on the field and the listener is not called.
                if (!CommonUtil.isStringEmpty(reason))
                    cancelRideListener.onCancelRideListener(true, reason, this);
                else
                    edtReasonCancelBooking.setError(activity.getString(R.string.give_cancellation_reason));
                break;
        }
    }

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    public interface CancelRideListener {
        void onCancelRideListener(boolean isPositive, String cancelReason, DialogRideCancel dialog);
    }
}
