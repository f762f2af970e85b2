/*
 * A RecyclerView adapter that lists support pages by name and forwards row taps to a
 * RecyclerViewClick. The page list can be null at first and is swapped whole through updateData,
 * which redraws every row. A tap reports the row's layout position and the clicked view, but only
 * when a listener was given.
 */
package com.evravio.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravio.driver.R;
import com.evravio.driver.interfaces.RecyclerViewClick;
import com.evravio.driver.pojo.support.PagesItem;

import java.util.List;

public class SupportAdapter extends RecyclerView.Adapter<SupportAdapter.SupportHolder> {

    List<PagesItem> pagesItems;
    RecyclerViewClick recyclerViewClick;

    public SupportAdapter(List<PagesItem> pagesItems, RecyclerViewClick recyclerViewClick) {
        this.pagesItems = pagesItems;
        this.recyclerViewClick = recyclerViewClick;
    }

    @NonNull
    @Override
    public SupportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.support_item, parent, false);
        return new SupportHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SupportHolder holder, int position) {

        PagesItem supportItem = pagesItems.get(position);
        holder.tvSupportItem.setText(supportItem.getPageName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called and never reads it.
        if (pagesItems != null)
            return pagesItems.size();
        return 0;
    }

    public void updateData(List<PagesItem> pagesItems) {
        // notifyDataSetChanged redraws all rows against the new list. Passing null shows an empty
        // list.
        this.pagesItems = pagesItems;
        notifyDataSetChanged();
    }

    public class SupportHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvSupportItem;

        public SupportHolder(@NonNull View itemView) {
            super(itemView);
            // The whole row view is the click target, not just the text.
            itemView.setOnClickListener(this);
            tvSupportItem = itemView.findViewById(R.id.tv_supportItem);
        }

        @Override
        public void onClick(View view) {
            if (recyclerViewClick != null)
                recyclerViewClick.itemClick(getLayoutPosition(), view);
        }
    }
}
