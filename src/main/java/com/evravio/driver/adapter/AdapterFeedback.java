/*
 * Shows customer feedback entries in a RecyclerView, one custom_feedback row per list item.
 * onBindViewHolder fills a row from the item at its position: the profile picture through Glide,
 * then the name, star rating, optional comment, service name and date text. Each holder binds its
 * views with ButterKnife and opens OrderDetailActivity for that row's ride when ivOrderHistoryCal
 * is tapped. The adapter stores the list reference it was given, so later changes to that list
 * appear only after the adapter is notified.
 */
package com.evravio.driver.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evravio.driver.R;
import com.evravio.driver.activity.OrderDetailActivity;
import com.evravio.driver.pojo.customerFeedback.FeedbackListItem;
import com.evravio.driver.util.CommonUtil;

import java.util.List;

public class AdapterFeedback extends RecyclerView.Adapter<AdapterFeedback.FeedbackHolder> {

    private Activity activity;
    /**
     * Must not be null, because getItemCount calls size() on it.
     */
    private List<FeedbackListItem> listFeedback;

    public AdapterFeedback(Activity activity, List<FeedbackListItem> listFeedback) {
        this.activity = activity;
        this.listFeedback = listFeedback;
    }

    @NonNull
    @Override
    public FeedbackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_feedback, parent, false);

        return new FeedbackHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackHolder holder, int position) {

        // position is valid only during this call, so the click listener does not reuse it and
        // reads getAdapterPosition later instead.
        FeedbackListItem feedbackItem = listFeedback.get(position);

        // Without a profile image the default picture is shown, not a recycled row's.
        if (!CommonUtil.isStringEmpty(feedbackItem.getUserProfileImage())) {
            // Glide ties the load to the activity's lifecycle and replaces any earlier request on
            // the same ImageView.
            Glide.with(activity)
                    .load(feedbackItem.getUserProfileImage())
                    .into(holder.ivFeedbackCustomerPic);

        } else {
            Glide.with(activity).load(R.drawable.ic_default_user).into(holder.ivFeedbackCustomerPic);
        }
        holder.tvFeedbackCustomerName.setText(feedbackItem.getUserName());
        holder.ratingFeedbackCustomerGiveRating.setRating(feedbackItem.getRating());

        // A null comment and an empty one both hide the review with GONE, which also frees its
        // space. The VISIBLE branch is needed because a recycled row may have been hidden before.
        if (feedbackItem.getComment() != null && !feedbackItem.getComment().equals("")) {

            holder.tvFeedbackCustomerReview.setVisibility(View.VISIBLE);
            holder.tvFeedbackCustomerReview.setText(feedbackItem.getComment());

        } else {

            holder.tvFeedbackCustomerReview.setVisibility(View.GONE);

        }

        holder.tvFeedbackCustomServiceName.setText(feedbackItem.getServiceCategoryName());
        holder.tvFeedbackCustomDateTime.setText(feedbackItem.getDatetime());
    }

    @Override
    public int getItemCount() {
        return listFeedback.size();
    }


    public class FeedbackHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_feedbackCustomerName)
        TextView tvFeedbackCustomerName;

        @BindView(R.id.rating_feedbackCustomer_giveRating)
        RatingBar ratingFeedbackCustomerGiveRating;

        @BindView(R.id.tv_feedbackCustomer_review)
        TextView tvFeedbackCustomerReview;

        @BindView(R.id.tv_feedbackCustom_serviceName)
        TextView tvFeedbackCustomServiceName;

        @BindView(R.id.tv_feedbackCustom_DateTime)
        TextView tvFeedbackCustomDateTime;

        @BindView(R.id.iv_feedbackCustomerPic)
        ImageView ivFeedbackCustomerPic;

        @BindView(R.id.iv_orderHistory_cal)
        ImageView ivOrderHistoryCal;


        /**
         * ButterKnife.bind must come before the listener setup, since the view fields are null
         * until it runs.
         */
        public FeedbackHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            ivOrderHistoryCal.setOnClickListener(v -> {
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                // getAdapterPosition is read at click time so the right row is opened after items
                // move. It is -1 (NO_POSITION) while the holder is detached or mid-update, and the
                // tap is then ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                intent.putExtra("keyRideId", listFeedback.get(getAdapterPosition()).getRideId());
                intent.putExtra("keyServiceCateId", 6);
                activity.startActivity(intent);
            });

        }
    }
}
