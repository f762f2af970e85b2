/*
 * A RecyclerView adapter that draws one row per ordered product, showing its name, quantity and
 * total price. The list is fixed at construction, and no method replaces it. Each holder binds its
 * three text views when it is built, so binding a row only fills in text.
 */
package com.evravio.driver.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evravio.driver.R;
import com.evravio.driver.pojo.deliveryOrderDetails.ProductDetailsItem;
import com.evravio.driver.util.CommonUtil;

import java.util.List;

public class ViewOrderAdapter extends RecyclerView.Adapter<ViewOrderAdapter.OrderHolder> {

    private Activity activity;
    private List<ProductDetailsItem> listProductDetails;

    public ViewOrderAdapter(Activity activity, List<ProductDetailsItem> listProductDetails) {
        this.activity = activity;
        // Must be non-null, because getItemCount reads its size directly.
        this.listProductDetails = listProductDetails;
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_order_view_item, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        ProductDetailsItem currentProductDetail = listProductDetails.get(position);
        holder.tvItemName.setText(currentProductDetail.getProductName());
        // A product with getNumOfItems returning 3 shows "x3".
        holder.tvItemQuantity.setText("x" + currentProductDetail.getNumOfItems());
        // Turning the total into text with a currency is left entirely to CommonUtil.
        holder.tvItemPrice.setText(CommonUtil.getAmountWithCurrency(currentProductDetail.getTotalProductAmount()));

    }

    @Override
    public int getItemCount() {
        return listProductDetails.size();
    }

    public class OrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_name_orderDetailDialog)
        TextView tvItemName;
        @BindView(R.id.tv_item_quantity_orderDetailDialog)
        TextView tvItemQuantity;
        @BindView(R.id.tv_item_price_orderDetailDialog)
        TextView tvItemPrice;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the three annotated fields from itemView, and throws if the layout lacks any
            // of them.
            ButterKnife.bind(this, itemView);
        }
    }
}
