/*
 * Connects a DialogRideCancel to its inflated view. It looks up the reason EditText and both
 * buttons by id, stores the field on the target, and routes each button's clicks to
 * target.onViewClicked. unbind reverses this by clearing the field, the click listeners and its
 * own references, and may run only once.
 */
package com.evravio.driver.util.dialogUtil;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class DialogRideCancel_ViewBinding implements Unbinder {
    private DialogRideCancel target;

    private View view499,view2d1;

    @UiThread
    public DialogRideCancel_ViewBinding(final DialogRideCancel target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not an EditText; the
        // quoted description names the field in that error.
        target.edtReasonCancelBooking = Utils.findRequiredViewAsType(source, R.id.edt_reason_cancelBooking, "field 'edtReasonCancelBooking'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view499 = view;
        // The debouncing listener ignores further taps until the current click has been handled,
        // so one tap yields one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view2d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogRideCancel target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtReasonCancelBooking = null;

        view499.setOnClickListener(null);
        view499 = null;
        view2d1.setOnClickListener(null);
        view2d1 = null;
    }
}
