/*
 * Shows third-party records from a paging source in a RecyclerView, one row per customer with
 * name, phone, address and a round letter badge, and opens CustomerActivity when a row is tapped.
 * getFilter gives a FilterHelper a copy of the rows loaded so far. The helper calls back setList,
 * which replaces the paged data with a fixed list of matches. ThirdPartyComparator decides which
 * rows changed when new data is submitted.
 */
package com.evnelia.ows.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.evnelia.ows.R;
import com.evnelia.ows.model.ThirdParty;
import com.evnelia.ows.ui.customers.CustomerActivity;

import java.util.ArrayList;

public class ThirdPartyAdapter extends PagingDataAdapter<ThirdParty, ThirdPartyAdapter.ThirdPartyViewHolder> implements Filterable {
    public static final int LOADING_ITEM = 0;
    public static final int THIRDPARTY_ITEM = 1;
    private Context context;
    private FilterHelper filterHelper;

    public ThirdPartyAdapter(
            Context context,
            @NonNull ThirdPartyComparator DIFF_CALLBACK) {
        // The comparator lets the paging library tell which rows were added, removed or changed
        // when new data arrives.
        super(DIFF_CALLBACK);
        this.context = context;
    }


    @NonNull
    @Override
    public ThirdPartyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every view type gets this same row layout.
        View view = inflater.inflate(R.layout.customer_model, parent, false);
        return new ThirdPartyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() ? THIRDPARTY_ITEM : LOADING_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull ThirdPartyViewHolder holder, int position) {
        final ThirdParty thisCustomer = getItem(position);

        // Paging can return null for a position whose row is not loaded yet, and such a holder is
        // left unbound.
        if (thisCustomer == null) {
            Log.d("Thirdpartyaddapter", "thiscustomer is null");
            return;
        }
        Log.d("Adapter - ", thisCustomer.getName());
        holder.txtName.setText(thisCustomer.getName());
        holder.txtPhone.setText(thisCustomer.getPhone());
        holder.addressTextView.setText(thisCustomer.getAddress());

        // The badge shows the first character of the name, with a color drawn on each bind rather
        // than stored per customer.
        String letter = String.valueOf(thisCustomer.getName().charAt(0));
        ColorGenerator generator = ColorGenerator.MATERIAL;
        TextDrawable drawable = TextDrawable.builder().buildRound(letter, generator.getRandomColor());

        holder.CustomerImageView.setImageDrawable(drawable);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener captures the final thisCustomer. CustomerActivity receives the
                // customer's id under "socid" and its name under "customer".
                Intent intent = new Intent(context, CustomerActivity.class);
                Bundle b = new Bundle();
                b.putLong("socid", thisCustomer.getId());
                b.putString("customer", thisCustomer.getName());
                intent.putExtras(b);
                context.startActivity(intent);

            }
        });
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // Filters the rows loaded so far, taken when the filter is first asked for.
        if (filterHelper == null)
            filterHelper = new FilterHelper(new ArrayList<>(snapshot().getItems()), this, context);
        return filterHelper;
    }

    /**
     * Holds the row's views, looked up once when the holder is created so that binding does not
     * search the layout again.
     */
    public class ThirdPartyViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtPhone, addressTextView;
        ImageView CustomerImageView;

        public ThirdPartyViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.nameTextView);
            txtPhone = itemView.findViewById(R.id.phoneTextView);
            addressTextView = itemView.findViewById(R.id.addressTextView);
            CustomerImageView = itemView.findViewById(R.id.customerImageView);
        }
    }

    public void setList(ArrayList<ThirdParty> values) {
        // Swaps in a fixed, non-paging list, such as filter results. The context must be a
        // LifecycleOwner, such as the hosting activity, or the cast throws ClassCastException.
        // submitData is tied to that lifecycle.
        submitData(((LifecycleOwner) context).getLifecycle(), PagingData.from(values));
    }
}
