/*
 * Displays read-only delivery details in a dialog: id, date, recipient name and contact number,
 * landmark, goods height, width, weight, item and instructions. createDialog inflates the layout,
 * and ButterKnife fills every annotated field before any of them is used. Each setter writes one
 * string into one bound TextView and returns this, so callers chain the setters and finish with
 * showDialogs(true). The close button calls showDialogs(false).
 */
package com.evravio.driver.customView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evravio.driver.R;

public class ViewCourierDialog {
    private static final String TAG = "ViewCourierDialog";
    private final Activity activity;

    /**
     * These fields stay non-private so the binding class can assign them directly. Each id must
     * exist in the inflated layout with a matching type, or binding throws.
     */
    @BindView(R.id.iv_courierDetailDialog_close)
    ImageButton ivCourierDetailDialogClose;
    @BindView(R.id.tv_courier_id_courierDetailDialog)
    TextView tvCourierIdCourierDetailDialog;
    @BindView(R.id.tv_courierDetail_date)
    TextView tvCourierDetailDate;
    @BindView(R.id.tv_courierDetailRecipientName)
    TextView tvCourierDetailRecipientName;
    @BindView(R.id.tv_courierDetailRecipientCoNo)
    TextView tvCourierDetailRecipientCoNo;
    @BindView(R.id.tv_courierDetailHouseLandmark)
    TextView tvCourierDetailHouseLandmark;
    @BindView(R.id.tv_courierDetailGoodsHeight)
    TextView tvCourierDetailGoodsHeight;
    @BindView(R.id.tv_courierDetailGoodsWidth)
    TextView tvCourierDetailGoodsWidth;
    @BindView(R.id.tv_courierDetailGoodsWeight)
    TextView tvCourierDetailGoodsWeight;
    @BindView(R.id.tv_courierDetailGoodsItem)
    TextView tvCourierDetailGoodsItem;
    @BindView(R.id.tv_courierDetailGoodsItemInstruction)
    TextView tvCourierDetailGoodsItemInstruction;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;


    public ViewCourierDialog(Activity activity) {
        this.activity = activity;
        createDialog();
    }

    private void createDialog() {

        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(activity).inflate(R.layout.courier_detail_dialog, null);
        // Must run before the next line, because the close button field stays null until bind
        // assigns it.
        ButterKnife.bind(this, view);

        ivCourierDetailDialogClose.setOnClickListener(v -> showDialogs(false));


        builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        // setCancelable is never called, so the dialog keeps the default of being cancelable, and
        // back presses or outside taps close it as well as the close button.
        alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

    }

    /**
     * Unlike the setters, this returns nothing, so it must be the last call in a chain.
     */
    public void showDialogs(boolean show) {
        if (alertDialog != null) {
            if (show) {
                alertDialog.show();
            } else {
                alertDialog.dismiss();
            }
        }
    }


    /**
     * The setters write to the live views, so text set while the dialog is open appears at once.
     */
    public ViewCourierDialog setCourierId(String courierId) {
        tvCourierIdCourierDetailDialog.setText(courierId);
        return this;
    }

    public ViewCourierDialog setCourierDate(String date) {
        tvCourierDetailDate.setText(date);
        return this;
    }

    public ViewCourierDialog setRecipientName(String name) {
        tvCourierDetailRecipientName.setText(name);
        return this;
    }

    public ViewCourierDialog setRecipientCoNo(String phoneNumber) {
        tvCourierDetailRecipientCoNo.setText(phoneNumber);
        return this;
    }

    public ViewCourierDialog setHouseLandmark(String landmark) {
        tvCourierDetailHouseLandmark.setText(landmark);
        return this;
    }

    public ViewCourierDialog setGoodsHeight(String height) {
        tvCourierDetailGoodsHeight.setText(height);
        return this;
    }

    public ViewCourierDialog setGoodsWidth(String width) {
        tvCourierDetailGoodsWidth.setText(width);
        return this;
    }

    public ViewCourierDialog setGoodsWeight(String weight) {
        tvCourierDetailGoodsWeight.setText(weight);
        return this;
    }

    public ViewCourierDialog setGoodsItem(String item) {
        tvCourierDetailGoodsItem.setText(item);
        return this;
    }

    public ViewCourierDialog setCourierInstruction(String instruction) {
        tvCourierDetailGoodsItemInstruction.setText(instruction);
        return this;
    }

}
