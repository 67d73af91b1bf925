/*
 * Tells the paging adapter how to compare ThirdParty rows: two rows are the same item when their
 * ids are equal, and they need redrawing when ThirdParty's equals says their contents differ.
 */
package com.evnelia.ows.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.evnelia.ows.model.ThirdParty;

import java.util.Objects;

public class ThirdPartyComparator extends DiffUtil.ItemCallback<ThirdParty> {
    @Override
    public boolean areItemsTheSame(@NonNull ThirdParty oldItem, @NonNull ThirdParty newItem) {
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull ThirdParty oldItem, @NonNull ThirdParty newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
