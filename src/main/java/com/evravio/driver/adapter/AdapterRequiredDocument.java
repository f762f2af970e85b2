/*
 * A RecyclerView adapter that lists documents in one of two modes, chosen by the constructor. In
 * home-screen mode, rows are backed by DocumentListItem and show an image, a name, a coloured
 * status and an upload or update label. In the other mode, rows are backed by
 * RequiredDocumentListItem and show only the name. Tapping a row's button records that holder and
 * passes its position to the listener from onItemClickListener. setDocImage then changes the
 * recorded row, so it needs a click first.
 */
package com.evravio.driver.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evravio.driver.R;
import com.evravio.driver.interfaces.RvClickListener;
import com.evravio.driver.pojo.manageDocumentList.DocumentListItem;
import com.evravio.driver.pojo.serviceTypeDocList.RequiredDocumentListItem;
import com.evravio.driver.util.CommonUtil;

import java.util.List;

public class AdapterRequiredDocument extends RecyclerView.Adapter<AdapterRequiredDocument.DocumentHolder> {

    private static final String TAG = "===adapterReqDoc";
    private Activity activity;
    private List<RequiredDocumentListItem> listRequiredDocument;
    public List<DocumentListItem> listDocument;
    public boolean isUserFromHomeScreen;
    private RvClickListener rvClickListener;

    /**
     * Holder whose upload button was tapped last. It stays null until the first click, so
     * setDocImage works only after a click.
     */
    private DocumentHolder holder;

    /**
     * Leaves listDocument null and isUserFromHomeScreen false, so every count and bind reads
     * listRequiredDocument.
     */
    public AdapterRequiredDocument(Activity activity, List<RequiredDocumentListItem> listRequiredDocument) {
        this.activity = activity;
        this.listRequiredDocument = listRequiredDocument;
    }

    /**
     * Leaves listRequiredDocument null, so with the flag true only listDocument is read.
     */
    public AdapterRequiredDocument(Activity activity, List<DocumentListItem> listDocument, boolean isUserFromHomeScreen) {
        this.activity = activity;
        this.listDocument = listDocument;
        this.isUserFromHomeScreen = isUserFromHomeScreen;
    }

    @NonNull
    @Override
    public DocumentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_required_document, parent, false);
        return new DocumentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DocumentHolder holder, int position) {
        // The image is loaded only when a file is present; otherwise a recycled row's image is
        // cleared.
        if (isUserFromHomeScreen) {
            DocumentListItem currentDocument = listDocument.get(position);
            // A row with an empty file gets its image cleared, so a recycled view does not keep
            // the previous row's picture.
            if (!CommonUtil.isStringEmpty(currentDocument.getDocumentFile()))
                Glide.with(activity).load(currentDocument.getDocumentFile()).into(holder.ivReqDocImg);
            else
                Glide.with(activity).clear(holder.ivReqDocImg);
            holder.tvDocumentName.setText(currentDocument.getDocumentName());
//            0-pending 1-approved 2-rejected 3-no document
            switch (currentDocument.getDocumentStatus()) {
                case 0: {
                    holder.tvReqDocStatus.setText(activity.getString(R.string.pending));
                    holder.tvReqDocStatus.setTextColor(activity.getResources().getColor(R.color.colorYellow));
                    holder.tvBtnReqDocUpload.setText(activity.getString(R.string.upload));
                    break;
                }
                case 1: {
                    holder.tvReqDocStatus.setText(activity.getString(R.string.approved));
                    holder.tvReqDocStatus.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    // Only approved documents get the update label; pending, rejected and missing
                    // ones keep upload.
                    holder.tvBtnReqDocUpload.setText(activity.getString(R.string.update));
                    break;
                }
                case 2: {
                    holder.tvReqDocStatus.setText(activity.getString(R.string.rejected));
                    holder.tvReqDocStatus.setTextColor(activity.getResources().getColor(R.color.colorRed));
                    holder.tvBtnReqDocUpload.setText(activity.getString(R.string.upload));
                    break;
                }
                case 3: {
                    holder.tvReqDocStatus.setText(activity.getString(R.string.no_document));
                    holder.tvReqDocStatus.setTextColor(activity.getResources().getColor(R.color.colorRed));
                    holder.tvBtnReqDocUpload.setText(activity.getString(R.string.upload));
                    break;
                }
            }
        } else {
            // In this mode only the name is set, and the image, status and button keep their
            // layout contents.
            holder.tvDocumentName.setText(listRequiredDocument.get(position).getDocumentName());

        }
    }

    @Override
    public int getItemCount() {
        // Uses the same flag as onBindViewHolder, so positions always index the list that mode
        // binds from.
        if (isUserFromHomeScreen) {
            return listDocument.size();
        } else {
            return listRequiredDocument.size();
        }
    }

    public class DocumentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_reqDoc_img)
        ImageView ivReqDocImg;
        @BindView(R.id.tv_documentName)
        TextView tvDocumentName;
        @BindView(R.id.tv_btnReqDoc_upload)
        TextView tvBtnReqDocUpload;
        @BindView(R.id.tv_reqDocStatus)
        TextView tvReqDocStatus;


        public DocumentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getAdapterPosition returns NO_POSITION (-1) if the row was removed before the click
            // is handled. The listener must be set through onItemClickListener before any click.
            tvBtnReqDocUpload.setOnClickListener(view -> {
                // Saved before notifying the listener, so the listener can call setDocImage for
                // this same row.
                holder = this;
                rvClickListener.onClickListener(getAdapterPosition());
            });
        }
    }

    public void onItemClickListener(RvClickListener onItemClickListener) {
        this.rvClickListener = onItemClickListener;
    }

    /**
     * Shows the picked image in the last-clicked row and labels it pending, changing only the
     * views. The backing list item is untouched, so if that row is rebound it shows the list's
     * data again.
     */
    public void setDocImage(Uri image) {
        Glide.with(activity).load(image).into(holder.ivReqDocImg);
        holder.tvReqDocStatus.setText(activity.getString(R.string.pending));
    }
}
