/*
 * Lists filter names with a switch each, checked from SearchQuery's current selection, and gathers
 * the chosen names in a set that filtersApplied returns. Any switch change marks
 * FilterDialogFragment as updated.
 */
package com.weldevik.modules.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.google.android.material.textview.MaterialTextView
import androidx.appcompat.widget.SwitchCompat

class FilterListAdapter(
    private val context: Context,
    val filterList: ArrayList<String>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A set, so binding the same row more than once does not add a name twice.
     */
    private var stringSet: MutableSet<String> = HashSet()

    /**
     * Returns null rather than an empty list when no filter is chosen.
     */
    fun filtersApplied(): ArrayList<String>? {
        return if (!stringSet.isNullOrEmpty()) {
            ArrayList(stringSet)
        } else null
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.filter_list_item_layout, viewGroup, false)
        return FilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder as FilterViewHolder

        val item: String = filterList!![position]

        // Only rows that have been bound add their preselected names here; the selections of rows
        // never bound reach the set only through the merge in the switch listener.
        val isSelected = SearchQuery.filterSelected(item)

        if (isSelected) {
            stringSet.add(item)
        }

        holder.switchButton.isChecked = isSelected

        // The name "SaleItem" is compared ignoring case and displayed as "Sale Item"; all other
        // names are shown as they are.
        if ("SaleItem".equals(item, ignoreCase = true)) {
            holder.tvFilterTitle.text = "Sale Item"
        } else {
            holder.tvFilterTitle.text = item
        }

        holder.switchButton.setOnCheckedChangeListener { _: CompoundButton?, checked: Boolean ->
            FilterDialogFragment.updated = true
            // Each toggle first merges SearchQuery's stored selection into the set, then applies
            // the change.
            if (SearchQuery.getSelectedFilters() != null && !SearchQuery.getSelectedFilters()!!.isEmpty()) {
                stringSet.addAll(SearchQuery.getSelectedFilters()!!)
            }

            if (checked)
                stringSet.add(item)
            else {
                // Unchecking removes the name from the set and also passes it to
                // SearchQuery.setRemoveFilters.
                stringSet.remove(item)
                SearchQuery.setRemoveFilters(item)
            }

        }

    }

    override fun getItemCount(): Int {
        return filterList?.size ?: 0
    }

    class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFilterTitle: MaterialTextView = itemView.findViewById(R.id.filter_list_item_name)!!
        val switchButton: SwitchCompat = itemView.findViewById(R.id.filter_list_item_switch)!!
    }
}
