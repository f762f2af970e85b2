/*
 * Shows a one-button notice that cannot be cancelled, with a tappable link inside its message that
 * opens a web page. The constructor inflates the layout, creates the AlertDialog and fills in the
 * message at once, so showDialog only shows or hides it. Pressing OK writes a preference flag
 * recording that the notice was opened, then dismisses the dialog.
 */
package com.evravio.driver.customView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;

public class DemoDialog {

    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;
    private TextView tvDemoDialogMessage;
    Activity activity;

    public DemoDialog(Activity activity) {
        this.activity = activity;
        setView(activity);
    }

    private void setView(Activity activity) {

        @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.custom_demo_dialog, null);

        builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        // Back presses and outside taps do nothing, so OK is the only way to close it, and closing
        // always sets the preference flag.
        builder.setCancelable(false);
        alertDialog = builder.create();
        TextView btnDemoDialogOk;

        btnDemoDialogOk = view.findViewById(R.id.btn_dialog_ok);
        tvDemoDialogMessage = view.findViewById(R.id.tv_demoDialog_message);

        // A transparent window background leaves only the inflated layout visible, with no default
        // dialog frame.
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        btnDemoDialogOk.setOnClickListener(v -> {
            MyApp.prefUtill.setDemoDialogOpen(true);
            alertDialog.dismiss();
        });

        getDemoMessage(activity);
    }

    private void getDemoMessage(Activity activity) {

        // The added spaces keep the link apart from the text on each side. For example, "Visit" +
        // " " + "site" + " " + "now" gives "Visit site now".
        final String message1 = activity.getString(R.string.dialog_message1) + " ";

        final String website = activity.getString(R.string.site_link);

        final String message2 = " " + activity.getString(R.string.dialog_message2);

        String message = message1 + website + message2;
        Spannable spannable = new SpannableString(message);

        final int color = activity.getResources().getColor(R.color.colorPrimary);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.demo-site.example"));
                activity.startActivity(i);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super keeps the default link drawing, and the next line replaces only its colour
                // with the primary colour.
                super.updateDrawState(ds);
                ds.setColor(color);
            }
        };
        // For message1 "Visit " (length 6) and website "site" (length 4), the start is indexOf = 6
        // and the end is 6 + 4 = 10, so the span covers exactly "site". The exclusive flags keep
        // text inserted at either edge out of the span.
        spannable.setSpan(clickableSpan, message.indexOf(website), message1.length() + website.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDemoDialogMessage.setText(spannable);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan, so the
        // link would be drawn but would not respond.
        tvDemoDialogMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public DemoDialog showDialog(boolean show) {
        if (alertDialog != null) {
            if (show) {
                alertDialog.show();
            } else {
                alertDialog.dismiss();
            }
        }
        return this;
    }


}
