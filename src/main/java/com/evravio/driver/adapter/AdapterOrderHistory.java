/*
 * Fills ride history rows from RideHistoryItem objects in a RecyclerView. onBindViewHolder loads
 * the category icon and writes the store name, date, time and an amount formatted with currency.
 * It then maps the numeric ride status to one of three badge helpers, each of which sets the
 * background, icon and label together. Each holder binds its views with ButterKnife and handles
 * row taps itself: it reads the item at click time, checks ride type, time and status, and hands
 * the choice of screen to openDetail.
 */
package com.evravio.driver.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evravio.driver.R;
import com.evravio.driver.activity.OrderDetailActivity;
import com.evravio.driver.activity.RideActivity;
import com.evravio.driver.activity.RideDetailsActivity;
import com.evravio.driver.interfaces.RvClickListener;
import com.evravio.driver.pojo.rideHistory.RideHistoryItem;
import com.evravio.driver.util.CommonUtil;

import java.util.List;

/**
 * Lists ride history rows with a coloured status badge. Tapping a row opens either the live ride
 * screen or the ride's detail screen (ride invoice or order detail, by service category).
 */
public class AdapterOrderHistory extends RecyclerView.Adapter<AdapterOrderHistory.OrderHistoryHolder> {

    /**
     * Serves as the Glide lifecycle owner and as the context for strings, drawables and
     * startActivity.
     */
    private Activity activity;
    private List<RideHistoryItem> listRideHistory;
    private RvClickListener rvClickListener;
    private static final String TAG="===adapterOrderHistory";

    /**
     * The constructor only stores its arguments; nothing is loaded until RecyclerView asks for
     * rows.
     */
    public AdapterOrderHistory(Activity activity, List<RideHistoryItem> listRideHistory, RvClickListener
            rvClickListener) {
        this.activity = activity;
        this.listRideHistory = listRideHistory;
        this.rvClickListener = rvClickListener;
    }

    @NonNull
    @Override
    public OrderHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row inflates custom_order_history without attaching it; RecyclerView attaches the
        // returned holder's view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_order_history, parent, false);

        return new OrderHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHistoryHolder holder, int position) {

        // This item drives both the text and the badge. The click path does not use this local and
        // looks the item up again at click time.
        final RideHistoryItem rideHistoryItem = listRideHistory.get(position);

        Log.d(TAG, "OrderHistoryHolder: sCateId==="+rideHistoryItem.getServiceCategoryId());

        String imageUrl = rideHistoryItem.getServiceCategoryIcon();

        // Without an icon URL the default image is shown, not a recycled holder's old icon.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(activity)
                    .load(imageUrl)
                    .into(holder.ivOrderHistoryImg);
        } else {
            Glide.with(activity).load(R.drawable.img_store_default).into(holder.ivOrderHistoryImg);
        }

        holder.tvServiceCateName.setText(rideHistoryItem.getStoreName());
        holder.tvOrderHistoryDate.setText(rideHistoryItem.getRideDate());
        holder.tvOrderHistoryTime.setText(rideHistoryItem.getRideTime());

        holder.tvOrderHistoryAmount.setText(CommonUtil.getAmountWithCurrency(rideHistoryItem.getRideAmount()));

        // Statuses 1 and 2 show approved, 3 and 5 to 8 ongoing (yellow), 9 completed (green), and
        // 4 and 10 cancelled (red). For example, status 7 calls setYellowLayout with the ongoing
        // string. Any other value reaches default, which sets no badge view in this call.
        switch (rideHistoryItem.getRideStatus()) {

            case 1:
                setYellowLayout(holder, activity.getString(R.string.approved));
                break;

            case 2:
                setYellowLayout(holder, activity.getString(R.string.approved));
                break;

            case 3:
                setYellowLayout(holder, activity.getString(R.string.ongoing));
                break;

            case 4:
                setRedLayout(holder, activity.getString(R.string.cancelled));
                break;

            case 5:
                setYellowLayout(holder, activity.getString(R.string.ongoing));
                break;

            case 6:
                setYellowLayout(holder, activity.getString(R.string.ongoing));

                break;

            case 7:
                setYellowLayout(holder, activity.getString(R.string.ongoing));

                break;

            case 8:
                setYellowLayout(holder, activity.getString(R.string.ongoing));

                break;

            case 9:
                setGreenLayout(holder, activity.getString(R.string.completed));
                break;

            case 10:
                setRedLayout(holder, activity.getString(R.string.cancelled));

                break;

            default:
                break;
        }
    }

    /**
     * The three badge helpers differ only in background drawable and icon. Whenever one is called,
     * it writes all three badge views, so a reused holder shows nothing of its earlier status.
     */
    private void setYellowLayout(OrderHistoryHolder rideHistoryHolder, String strStatus) {

        rideHistoryHolder.llOrderStatus.setBackground(CommonUtil.getDrawable(activity, R.drawable
                .main_left_side_round_corner_yellow_bg));
        // ic_on_going appears with both the approved and the ongoing label.
        rideHistoryHolder.ivOrderHistoryStatus.setImageResource(R.drawable.ic_on_going);
        rideHistoryHolder.tvOrderHistoryStatus.setText(strStatus);

    }

    /**
     * Green background with the success icon; only status 9 uses it.
     */
    private void setGreenLayout(OrderHistoryHolder rideHistoryHolder, String strStatus) {
        rideHistoryHolder.llOrderStatus.setBackground(CommonUtil.getDrawable(activity, R.drawable
                .main_left_side_round_corner_green_bg));
        rideHistoryHolder.ivOrderHistoryStatus.setImageResource(R.drawable.ic_successful);
        rideHistoryHolder.tvOrderHistoryStatus.setText(strStatus);

    }

    /**
     * Red background with the cancel icon, used for statuses 4 and 10.
     */
    private void setRedLayout(OrderHistoryHolder rideHistoryHolder, String strStatus) {

        rideHistoryHolder.llOrderStatus.setBackground(CommonUtil.getDrawable(activity, R.drawable
                .main_left_side_round_corner_red_bg));
        rideHistoryHolder.ivOrderHistoryStatus.setImageResource(R.drawable.ic_cancel_rounded);
        rideHistoryHolder.tvOrderHistoryStatus.setText(strStatus);
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list, so a null list fails here.
        return listRideHistory.size();
    }

    public class OrderHistoryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_order_status_orderHistory)
        LinearLayout llOrderStatus;

        @BindView(R.id.iv_orderHistory_img)
        ImageView ivOrderHistoryImg;

        @BindView(R.id.iv_orderHistoryStatus)
        ImageView ivOrderHistoryStatus;

        @BindView(R.id.tv_orderHistoryStatus)
        TextView tvOrderHistoryStatus;

        @BindView(R.id.tv_service_cate_name_OH)
        TextView tvServiceCateName;

        @BindView(R.id.tv_orderHistoryDate)
        TextView tvOrderHistoryDate;

        @BindView(R.id.tv_orderHistoryTime)
        TextView tvOrderHistoryTime;

        @BindView(R.id.tv_orderHistoryAmount)
        TextView tvOrderHistoryAmount;

        @BindView(R.id.cl_main_orderHistory)
        ConstraintLayout clMain;

        /**
         * Binding has to come first, because clMain is null until ButterKnife.bind fills it.
         */
        public OrderHistoryHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The click reads the item at click time through getAdapterPosition. With NO_POSITION
            // (-1) the tap is ignored.
            clMain.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                // All three lookups read the same index, so they refer to the same item.
                int iRideId = listRideHistory.get(getAdapterPosition()).getRideId();
                int nServiceCategoryId = (listRideHistory.get(getAdapterPosition()).getServiceCategoryId());
                RideHistoryItem rideHistoryItem = listRideHistory.get(getAdapterPosition());

                // scheduled ride: opens the live ride screen only once the time check passes
                if (rideHistoryItem.getRideType() == 1) {

                    // isTimeBeforeOneHour receives the ride's date-time. When it returns false,
                    // the driver gets a snackbar and no screen opens.
                    if (CommonUtil.isTimeBeforeOneHour(listRideHistory.get(getAdapterPosition()).getRideDateTime())) {

                        // The status is read only after the time check passes, and it decides
                        // between the detail screen and the live ride screen.
                        int nRideStatus = rideHistoryItem.getRideStatus();

                        // Finished (9) or cancelled (4 and 10, as the badge) rides open the detail
                        // screen even when the time check passes.
                        if (nRideStatus == 9 || nRideStatus == 4 || nRideStatus == 10) {

                            openDetail(iRideId, nServiceCategoryId);

                        } else {

                            // Any other status, for example 3, starts RideActivity with only the
                            // ride id and no category.
                            Intent intent = new Intent(activity, RideActivity.class);
                            intent.putExtra("keyRideId", iRideId);
                            activity.startActivity(intent);

                        }

                    } else {

                        // The message comes from R.string.schedule_time_msg and is anchored to the
                        // row layout.
                        CommonUtil.snackbarToast(clMain, activity.getString(R.string.schedule_time_msg));
                    }
                } else {

                    // Rides of any type other than 1 skip the time and status checks and always go
                    // to the detail screen.
                    openDetail(iRideId, nServiceCategoryId);
                }
            });

        }

        /**
         * Sends the ride id and the row's own service category, unlike the feedback adapter, which
         * always sends 6. Rides and courier (categories 1, 2 and 4) open the transport invoice in
         * RideDetailsActivity, the other categories the delivery invoice in OrderDetailActivity.
         */
        private void openDetail(int iRideId, int serviceCateId) {

            boolean isTransport = serviceCateId == 1 || serviceCateId == 2 || serviceCateId == 4;
            // For example, category 2 opens RideDetailsActivity and category 3 or 6 opens
            // OrderDetailActivity; both receive the same two extras.
            Intent intent = new Intent(activity, isTransport ? RideDetailsActivity.class : OrderDetailActivity.class);
            intent.putExtra("keyRideId", iRideId);
            intent.putExtra("keyServiceCateId", serviceCateId);
            activity.startActivity(intent);
        }
    }
}
