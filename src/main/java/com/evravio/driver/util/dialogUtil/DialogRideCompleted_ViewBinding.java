/*
 * Wires the tv_submit_order_complete view of a DialogRideCompleted to its no-argument
 * onViewClicked through a debouncing listener. No field on the target is set here, so unbind has
 * only the click listener and the two held references to clear.
 */
package com.evravio.driver.util.dialogUtil;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class DialogRideCompleted_ViewBinding implements Unbinder {

    private DialogRideCompleted target;

    private View view3a7;

    @UiThread
    public DialogRideCompleted_ViewBinding(final DialogRideCompleted target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit_order_complete, "method 'onViewClicked'");
        view3a7 = view;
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
        DialogRideCompleted target = this.target;
        // unbind may run once; a second call throws because target has been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view3a7.setOnClickListener(null);
        view3a7 = null;
    }
}
