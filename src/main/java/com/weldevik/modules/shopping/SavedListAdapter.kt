/*
 * Shows a saved list's items with a check box whose meaning depends on whether the list is the
 * customer's active one. Two position sets hold the state. selectedPositions feeds
 * getShoppingItem. addedPositions, together with each item's targetShoppingListItemId, decides
 * what onActiveList, shoppingItemToAdd and the check boxes report.
 */
package com.weldevik.modules.shopping

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.SuggestionsListItemLayoutBinding
import com.weldevik.models.SaveList
import com.weldevik.models.ShoppingItem
import com.weldevik.storage.preferences.AppPreferences

/**
 * Items of a saved list. For the active list the check boxes select the items to save; for another list
 * a checked box means the item is on the active list, and checking one passes it to [listItemClicked] to add.
 */
class SavedListAdapter(
    private val shoppingItems: List<ShoppingItem>,
    saveList: SaveList,
    private val context: Context,
    private val listItemClicked: ListItemClicked
) : RecyclerView.Adapter<SavedListAdapter.SavedListViewHolder>() {

    /**
     * Decided once, at construction; a later change of the active list does not switch the
     * adapter's mode.
     */
    private val activeList: Boolean = saveList.shoppingListId == AppPreferences.customer?.activeShoppingListId
    private val selectedPositions = HashSet<Int>()
    private val addedPositions = HashSet<Int>()

    /**
     * Example: an item with targetShoppingListItemId 57 counts as on the list; one with 0 counts
     * only after its box is checked here or addAllToShopping has run.
     */
    private fun onActiveList(position: Int): Boolean =
        shoppingItems[position].targetShoppingListItemId > 0L || addedPositions.contains(position)

    /**
     * Items of the list not yet on the active list
     */
    val shoppingItemToAdd: List<ShoppingItem>
        get() = shoppingItems.filterIndexed { position, _ -> !onActiveList(position) }

    class SavedListViewHolder(val binding: SuggestionsListItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The selected items, or all of them
     */
    fun getShoppingItem(selectedOnly: Boolean): ArrayList<ShoppingItem> {
        /**
         * Returns a new list, so callers can change it without affecting the adapter.
         */
        return ArrayList(if (selectedOnly) shoppingItems.filterIndexed { position, _ -> selectedPositions.contains(position) } else shoppingItems)
    }

    /**
     * Marks every item as being on the active list
     */
    fun addAllToShopping() {
        addedPositions.addAll(shoppingItems.indices)
        // Rebinding shows every box checked and disabled when the list is not the active one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedListViewHolder {
        return SavedListViewHolder(SuggestionsListItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: SavedListViewHolder, position: Int) {
        val item = shoppingItems[position]
        holder.binding.suggestionsListItemTitle.text = item.name
        holder.binding.suggestionsListItemSectionName.text = item.merchandiseCategoryName
        holder.binding.suggestionsListItemPriceOne.text = item.priceLabel
        holder.binding.suggestionsListItemPriceTwo.visibility = View.GONE
        val checkBox = holder.binding.suggestionsListItemCheckBox
        // Cleared first so that setting isChecked on a recycled view does not fire the listener
        // left over from its previous position.
        checkBox.setOnCheckedChangeListener(null)
        if (activeList) {
            checkBox.isChecked = selectedPositions.contains(position)
            checkBox.isEnabled = true
            checkBox.setOnCheckedChangeListener { _, checked ->
                if (checked) selectedPositions.add(position) else selectedPositions.remove(position)
            }
        } else {
            // An item already on the active list shows checked and disabled, so it cannot be
            // unchecked or added a second time.
            checkBox.isChecked = onActiveList(position)
            checkBox.isEnabled = !onActiveList(position)
            checkBox.setOnCheckedChangeListener { view, checked ->
                if (checked) {
                    addedPositions.add(position)
                    // Disabled at once, so a second check cannot add the item again before the
                    // next rebind.
                    view.isEnabled = false
                    listItemClicked.onItemClicked(item, view, position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return shoppingItems.size
    }
}
