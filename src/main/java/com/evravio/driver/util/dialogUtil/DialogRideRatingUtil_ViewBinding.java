/*
 * Attaches a DialogRideRatingUtil to its inflated layout. It sets the target's rating bar and
 * comment field from the view tree and routes the submit button's clicks to onViewClicked. unbind
 * clears both fields, the click listener and its own references, and throws if called a second
 * time.
 */
package com.evravio.driver.util.dialogUtil;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class DialogRideRatingUtil_ViewBinding implements Unbinder {

    private DialogRideRatingUtil target;

    private View view374;

    @UiThread
    public DialogRideRatingUtil_ViewBinding(final DialogRideRatingUtil target, View source) {
        this.target = target;

        View view;

        // Both lookups require the id to exist with the given type; a missing or mistyped view
        // throws, with the quoted description in the message.
        target.ratingBarRideInvoice = Utils.findRequiredViewAsType(source, R.id.ratingBar_rideInvoice, "field 'ratingBarRideInvoice'", RatingBar.class);
        target.edtRideInvoiceComment = Utils.findRequiredViewAsType(source, R.id.edt_rideInvoice_comment, "field 'edtRideInvoiceComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_rideInvoice_ratingSubmit, "method 'onViewClicked'");
        view374 = view;
        // The debouncing listener ignores repeat taps that arrive before the current click
        // finishes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogRideRatingUtil target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ratingBarRideInvoice = null;
        target.edtRideInvoiceComment = null;

        view374.setOnClickListener(null);
        view374 = null;
    }
}
