/*
 * Binds saved lists into simple rows. onBindViewHolder writes the name, hides the status and the
 * icon, and shows a sharer subtitle only in TYPE_OPEN mode. Each row's click reports the list, the
 * view and the current position to ListItemClicked.
 */
package com.weldevik.modules.shopping

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.SimpleListItemLayoutBinding
import com.weldevik.models.SaveList
import com.weldevik.utils.ChangeCase

/**
 * The customer's saved lists, one row each; a tapped row is passed to [listItemClicked].
 * [listType] [TYPE_OPEN]: lists to open (shared lists show who shared them); [TYPE_SAVE_INTO]: lists to save into.
 */
class SaveListAdapter(
    private val saveLists: ArrayList<SaveList>,
    private val listType: Int,
    private val context: Context,
    private val listItemClicked: ListItemClicked
) : RecyclerView.Adapter<SaveListAdapter.SaveListViewHolder>() {

    class SaveListViewHolder(val binding: SimpleListItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaveListViewHolder {
        return SaveListViewHolder(SimpleListItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: SaveListViewHolder, position: Int) {
        val saveList = saveLists[position]
        holder.binding.simpleListItemText.text = saveList.name
        holder.binding.simpleListItemStatus.visibility = View.GONE
        holder.binding.ivSimpleListItemIcon.visibility = View.GONE
        // Example: in TYPE_OPEN mode, a non-empty sharerName gets a subtitle of the sharer's name
        // with "'s" followed by the list string, each run through ChangeCase.toTitleCase.
        // TYPE_SAVE_INTO, or no sharer, hides it.
        if (listType == TYPE_OPEN && !saveList.sharerName.isNullOrEmpty()) {
            holder.binding.simpleListItemSubText.text =
                "${ChangeCase.toTitleCase("${saveList.sharerName}'s")} ${ChangeCase.toTitleCase(context.resources.getString(R.string.list))}"
            holder.binding.simpleListItemSubText.visibility = View.VISIBLE
        } else {
            // Hiding it again is needed because a recycled row may still show a subtitle from an
            // earlier bind.
            holder.binding.simpleListItemSubText.visibility = View.GONE
        }
        // adapterPosition is read at click time, so it follows later moves; it is
        // RecyclerView.NO_POSITION when the row is no longer bound to an item.
        holder.binding.root.setOnClickListener { view ->
            listItemClicked.onItemClicked(saveList, view, holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return saveLists.size
    }

    companion object {
        const val TYPE_OPEN = 0
        const val TYPE_SAVE_INTO = 1
    }
}
