/*
 * Wraps an AlertDialog built from dialog_simple with a title, a message and two text buttons,
 * configured through chained setters before show. The constructor runs createDialog, which finds
 * every view by id, so any setter can be used immediately. Both buttons report to one
 * ConnDialogListener, passing true for right and false for left along with the dialog, and the
 * listener decides when to dismiss. Unlike the other dialogs here, it stays cancelable unless
 * setCancelable(false) is called.
 */
package com.evravio.driver.util.dialogUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evravio.driver.R;
import com.evravio.driver.util.CommonUtil;

public class SimpleDialogUtil {

    private Activity activity;
    TextView tvTitle, tvText;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    private TextView btnRight, btnLeft;
    private ConnDialogListener onDialogListener;

    public SimpleDialogUtil(Activity activity) {
        this.activity = activity;
        createDialog();
    }

    private void createDialog() {
        builder = new AlertDialog.Builder(activity);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.dialog_simple, null);
        tvTitle = view.findViewById(R.id.tv_simple_dialog_title);
        tvText = view.findViewById(R.id.tv_simple_dialog_text);
        btnRight = view.findViewById(R.id.btn_right_simple_dialog);
        btnLeft = view.findViewById(R.id.btn_left_simple_dialog);

        // The listener is read at click time, so setting it after construction still takes effect;
        // with no listener, a tap does nothing and the dialog stays open.
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogListener != null)
                    onDialogListener.onDialogConnBtnClick(true, alertDialog);
            }
        });

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogListener != null)
                    onDialogListener.onDialogConnBtnClick(false, alertDialog);
            }
        });
        builder.setView(view);
        alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public SimpleDialogUtil setOnDialogConnListener(ConnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        return this;
    }

    public SimpleDialogUtil setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public SimpleDialogUtil setText(String text) {
        // setText also adds a top margin and enlarges the message text, so calling it changes the
        // layout and not just the words.
        CommonUtil.setMargins(tvText, 0, activity.getResources().getDimensionPixelSize(R.dimen._3sdp), 0, 0);
        CommonUtil.setTextSizeProgrammatically(tvText, activity.getResources().getDimensionPixelSize(R.dimen.text_size_big));
        tvText.setText(text);
        return this;
    }

    /**
     * Hiding uses GONE, so the button takes no space. Once it is hidden, passing true later only
     * sets the text and does not make it visible again.
     */
    public SimpleDialogUtil setRightBtn(boolean isVisible, String right_name) {
        if (isVisible)
            btnRight.setText(right_name);
        else
            btnRight.setVisibility(View.GONE);
        return this;
    }

    public SimpleDialogUtil setLeftBtn(boolean isVisible, String left_name) {
        if (isVisible)
            btnLeft.setText(left_name);
        else
            btnLeft.setVisibility(View.GONE);
        return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public SimpleDialogUtil setCancelable(boolean isCancelable) {
        alertDialog.setCancelable(isCancelable);
        return this;
    }

    @SuppressWarnings({"UnusedReturnValue", "deprecation"})
    public SimpleDialogUtil setButtonStyle(boolean isRightBtn) {
        if (isRightBtn)
            btnRight.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        else
            btnLeft.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        return this;
    }

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    public interface ConnDialogListener {
        void onDialogConnBtnClick(boolean isPositive, AlertDialog dialog);
    }
}
