/*
 * Shows business units as RecyclerView rows, each with its name and, for partner units, a chip
 * giving the kind of partnership. Callers submit lists to the ListAdapter, which uses DiffCallback
 * to find the rows that changed. onCreateViewHolder inflates a row and onBindViewHolder fills it
 * through ViewHolder.bind. Tapping a row passes that row's BusinessUnit to onItemClick.
 */
package com.evvelio.beautykiosk.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvelio.beautykiosk.R
import com.evvelio.beautykiosk.databinding.ItemBusinessUnitBinding
import com.evvelio.beautykiosk.models.BusinessUnit

class BusinessUnitAdapter(
    private val onItemClick: (BusinessUnit) -> Unit
) : ListAdapter<BusinessUnit, BusinessUnitAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(private val binding: ItemBusinessUnitBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once for each holder, so the position is read when the tap
            // happens rather than fixed when the row is bound.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION means the holder has no current place in the list, for example after
                // its item was removed, and such taps are ignored.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(position))
                }
            }
        }

        fun bind(businessUnit: BusinessUnit) {
            binding.tvBusinessUnitName.text = businessUnit.name

            // Show partner type badge only for partner units; hidden for own units
            if (!businessUnit.is_own && businessUnit.partner_relationship != null) {
                binding.chipPartnerType.visibility = View.VISIBLE
                val partnerTypeText = if (businessUnit.partner_relationship.can_make_bookings) {
                    binding.root.context.getString(R.string.partner_full_booking)
                } else {
                    binding.root.context.getString(R.string.partner_qr_only)
                }
                binding.chipPartnerType.text = partnerTypeText
            } else {
                // Holders are reused, so the chip must be hidden here, or a row could keep the
                // badge from an earlier partner unit.
                binding.chipPartnerType.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBusinessUnitBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private class DiffCallback : DiffUtil.ItemCallback<BusinessUnit>() {
        override fun areItemsTheSame(oldItem: BusinessUnit, newItem: BusinessUnit): Boolean {
            // Rows count as the same unit when their ids match, and areContentsTheSame then uses
            // equals to decide whether the row must be rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BusinessUnit, newItem: BusinessUnit): Boolean {
            return oldItem == newItem
        }
    }
}
