/*
 * Connects each view field of ViewCourierDialog to its view in the inflated layout, and can later
 * release those references. The constructor looks up eleven views by id and casts each one to its
 * field's type. unbind clears the same eleven fields and drops the stored target. A binding can be
 * unbound only once; a second call throws IllegalStateException because the target is already
 * null.
 */
package com.evravio.driver.customView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class ViewCourierDialog_ViewBinding implements Unbinder {
    private ViewCourierDialog target;

    @UiThread
    public ViewCourierDialog_ViewBinding(ViewCourierDialog target, View source) {
        this.target = target;

        // If an id is missing or a view has the wrong type, findRequiredViewAsType throws with the
        // quoted field description. A layout mismatch therefore fails here at bind time, not later
        // as a NullPointerException in a setter.
        target.ivCourierDetailDialogClose = Utils.findRequiredViewAsType(source, R.id.iv_courierDetailDialog_close, "field 'ivCourierDetailDialogClose'", ImageButton.class);
        target.tvCourierIdCourierDetailDialog = Utils.findRequiredViewAsType(source, R.id.tv_courier_id_courierDetailDialog, "field 'tvCourierIdCourierDetailDialog'", TextView.class);
        target.tvCourierDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_courierDetail_date, "field 'tvCourierDetailDate'", TextView.class);
        target.tvCourierDetailRecipientName = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailRecipientName, "field 'tvCourierDetailRecipientName'", TextView.class);
        target.tvCourierDetailRecipientCoNo = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailRecipientCoNo, "field 'tvCourierDetailRecipientCoNo'", TextView.class);
        target.tvCourierDetailHouseLandmark = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailHouseLandmark, "field 'tvCourierDetailHouseLandmark'", TextView.class);
        target.tvCourierDetailGoodsHeight = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailGoodsHeight, "field 'tvCourierDetailGoodsHeight'", TextView.class);
        target.tvCourierDetailGoodsWidth = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailGoodsWidth, "field 'tvCourierDetailGoodsWidth'", TextView.class);
        target.tvCourierDetailGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailGoodsWeight, "field 'tvCourierDetailGoodsWeight'", TextView.class);
        target.tvCourierDetailGoodsItem = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailGoodsItem, "field 'tvCourierDetailGoodsItem'", TextView.class);
        target.tvCourierDetailGoodsItemInstruction = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailGoodsItemInstruction, "field 'tvCourierDetailGoodsItemInstruction'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before the fields are cleared,
        // so any later unbind call hits the null check.
        ViewCourierDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every ViewCourierDialog setter and the close button wiring would see null
        // fields. Unbind only after the dialog is no longer used.
        target.ivCourierDetailDialogClose = null;
        target.tvCourierIdCourierDetailDialog = null;
        target.tvCourierDetailDate = null;
        target.tvCourierDetailRecipientName = null;
        target.tvCourierDetailRecipientCoNo = null;
        target.tvCourierDetailHouseLandmark = null;
        target.tvCourierDetailGoodsHeight = null;
        target.tvCourierDetailGoodsWidth = null;
        target.tvCourierDetailGoodsWeight = null;
        target.tvCourierDetailGoodsItem = null;
        target.tvCourierDetailGoodsItemInstruction = null;
    }
}
