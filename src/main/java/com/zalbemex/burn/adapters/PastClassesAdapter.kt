/*
 * Feeds pages of past classes into a RecyclerView. PagedListAdapter compares each new paged list
 * with DIFF_CALLBACK. onCreateViewHolder inflates the single row layout, and onBindViewHolder
 * hands each loaded item to PastClassesViewHolder.bind or clears the row when the item is null.
 */
package com.zalbemex.burn.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalbemex.burn.PastClassesViewHolder
import com.zalbemex.burn.R
import com.zalbemex.burn.models.PastClassesModel

/**
 * Adapter class to display list of past classes
 */
class PastClassesAdapter(
    private val retryCallback: () -> Unit
) : PagedListAdapter<PastClassesModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PastClassesModel>() {
            // Two entries count as the same row when APPOINTMENTID matches; their contents are
            // then compared with equals to decide whether the row must be rebound.
            override fun areItemsTheSame(oldItem: PastClassesModel, newItem: PastClassesModel) =
                    oldItem.APPOINTMENTID == newItem.APPOINTMENTID

            override fun areContentsTheSame(oldItem: PastClassesModel, newItem: PastClassesModel) =
                    oldItem == newItem
        }
    }


    /**
     * The casts in onBindViewHolder depend on this being the only holder type the adapter creates.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view: View = layoutInflater.inflate(com.zalbemex.burn.R.layout.past_class_list_item, parent, false)
        return PastClassesViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With paging placeholders, getItem returns null for positions whose page has not loaded
        // yet, so the row is cleared instead of bound.
        val pastClass: PastClassesModel? = getItem(position)
        if (pastClass != null) {
            (holder as PastClassesViewHolder).bind(pastClass)
        } else {
            (holder as PastClassesViewHolder
                    ).clear()
        }
    }


    /**
     * Every position reports the same type, the row layout id, so all rows share one pool of
     * PastClassesViewHolder.
     */
    override fun getItemViewType(position: Int): Int = R.layout.past_class_list_item

}
