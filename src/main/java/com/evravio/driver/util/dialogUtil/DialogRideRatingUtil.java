/*
 * Shows a non-cancelable feedback dialog with a star rating and a comment box, and passes a
 * nonzero rating, the comment and the dialog to a listener. The constructor inflates
 * dialog_feedback, binds the views and the submit click through ButterKnife, and builds the
 * dialog, so show can be called at once. Dismissing is left to the listener.
 */
package com.evravio.driver.util.dialogUtil;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.R;
import com.evravio.driver.util.CommonUtil;

public class DialogRideRatingUtil {
    private static final String TAG = "===ratingDialog";
    private Activity activity;
    private AlertDialog alertDialog;

    @BindView(R.id.ratingBar_rideInvoice)
    RatingBar ratingBarRideInvoice;

    @BindView(R.id.edt_rideInvoice_comment)
    EditText edtRideInvoiceComment;
    private RideRatingListener rideRatingListener;

    /**
     * Holds the rating read at the last submit tap; each tap overwrites it.
     */
    private float rating;

    public DialogRideRatingUtil(Activity activity) {
        this.activity = activity;
        createDialog();
    }

    private void createDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_feedback, null, false);
        ButterKnife.bind(this, view);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public DialogRideRatingUtil setOnRideRatingListener(RideRatingListener rideRatingListener) {
        this.rideRatingListener = rideRatingListener;
        return this;
    }

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    @OnClick(R.id.btn_rideInvoice_ratingSubmit)
    public void onViewClicked() {
        // A rating of 0 means no star was chosen. For example, 3.5 is forwarded, while 0.0 shows a
        // snackbar with give_feedback_error_msg on the comment field and keeps the dialog open.
        // The comment may be empty.
        rating = ratingBarRideInvoice.getRating();
        if (rating > 0)
            rideRatingListener.onRideRating(rating, edtRideInvoiceComment.getText().toString(), this);
        else
            CommonUtil.snackbarToast(edtRideInvoiceComment, activity.getString(R.string.give_feedback_error_msg));
    }


    public interface RideRatingListener {
        void onRideRating(float rating, String comment,DialogRideRatingUtil dialog);
    }
}
