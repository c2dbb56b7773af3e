/*
 * Shows a searchable list of stores, each with a select button, and reports the chosen store
 * through OnStoreItemClicked. The constructor keeps the caller's list as the displayed list and
 * copies its starting contents into store_s as the full set. filterStores rebuilds the displayed
 * list from that copy and redraws. onBindViewHolder reads the displayed list by position, so row
 * count and row content always come from the same filtered list.
 */
package com.weldevik.modules.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.databinding.StoreListItemLayoutBinding
import com.weldevik.models.StoreModel
import com.weldevik.modules.settings.store.StoresListAdapter
import com.weldevik.utils.ConfigurationOperations

class StoresSelectorAdapter(
    storeList: ArrayList<StoreModel>,
    itemClickListener: OnStoreItemClicked,
    context: Context
) : RecyclerView.Adapter<StoresSelectorAdapter.MyViewHolder>() {
    /**
     * This is the caller's own list object, so filterStores clears and refills the caller's list
     * too.
     */
    private var storeList: ArrayList<StoreModel>? = storeList
    private var store_s: ArrayList<StoreModel>? = null
    private var itemClickListener: OnStoreItemClicked? = itemClickListener
    private var context: Context? = context

    init {
        // Taken once, before any filtering, so every later filter starts from the full set rather
        // than from an earlier filtered result.
        store_s = ArrayList(storeList)
    }

    /**
     * A null keyword, or one made only of whitespace and control characters, restores the full
     * list. Any other keyword is trimmed and keeps only the stores that
     * StoresListAdapter.storeMatched accepts.
     */
    fun filterStores(keyword: String?) {
        storeList!!.clear()
        // The trim removes every character at or below the space code, so "  " and "\t" both count
        // as empty here.
        if (keyword == null || keyword.trim { it <= ' ' }.isEmpty()) {
            storeList!!.addAll(store_s!!)
            notifyDataSetChanged()
            return
        }

        val textWithoutSpace = keyword.trim { it <= ' ' }
        for (store in store_s!!) {
            val isMatched = StoresListAdapter.storeMatched(textWithoutSpace, store)
            if (isMatched) {
                storeList!!.add(store)
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Holds the inflated binding so onBindViewHolder can reach the row's views without looking
     * them up.
     */
    class MyViewHolder(val storeListItemLayoutBinding: StoreListItemLayoutBinding) :
        RecyclerView.ViewHolder(storeListItemLayoutBinding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: StoreListItemLayoutBinding =
            StoreListItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Views are recycled, so the checkmark and id field are reset and hidden on every bind.
        holder.storeListItemLayoutBinding.checkedItem.setImageResource(R.drawable.ic_circle_outline)
        holder.storeListItemLayoutBinding.checkedItem.visibility = View.GONE
        holder.storeListItemLayoutBinding.browseStoreId.visibility = View.GONE

        val item = storeList!![position]
        holder.storeListItemLayoutBinding.storeListItemName.setText(
            item.appTitle1 + "\n" + item.appTitle2
        )

        // Shows a distance only when it is positive. For example, 2.5 becomes "2.5 " plus the
        // miles string, and 0.0 or a negative value leaves the field blank.
        if (item.distance > 0.0) {
            holder.storeListItemLayoutBinding.storeListItemDistance.setText(item.distance.toString() + " " + context!!.getResources().getString(R.string.miles))
        } else {
            holder.storeListItemLayoutBinding.storeListItemDistance.setText("")
        }

        // Both views are tagged with the adapter position at bind time. It can go stale after
        // filtering until the row is bound again.
        holder.storeListItemLayoutBinding.storeListItemCard.setTag(position)
        holder.storeListItemLayoutBinding.storeListItemSetButton.setTag(position)

        // Horizontal padding is half the action bar size plus the half_half margin. Vertical
        // padding is the half margin.
        val padding = context!!.getResources().getDimensionPixelOffset(R.dimen.actionBar_size_half) +
                context!!.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin_half_half)
        val padding_v = context!!.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin_half)

        holder.storeListItemLayoutBinding.storeListItemSetButton.setText(context!!.getResources().getText(R.string.select))

        holder.storeListItemLayoutBinding.storeListItemSetButton.setPadding(padding, padding_v, padding, padding_v)

        // The button and the whole card pass the same item to the listener, so tapping either one
        // selects the store.
        holder.storeListItemLayoutBinding.storeListItemSetButton.setOnClickListener { view: View? ->
            itemClickListener?.onStoreClicked(item, view)
        }

        holder.storeListItemLayoutBinding.storeListItemCard.setOnClickListener { view: View? ->
            itemClickListener?.onStoreClicked(item, view)
        }
        // The themed button color is applied only when the white-label config enables the V4 menu.
        // Otherwise the button keeps its layout background.
        if (ConfigurationOperations.whiteLabelConfig(context!!).isEnableV4Menu) {
            holder.storeListItemLayoutBinding.storeListItemSetButton.setBackgroundColor(
                ContextCompat.getColor(
                    context!!, R.color.buttonsAndLinksBackgroundColor
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return if (storeList == null) 0 else storeList!!.size
    }

    interface OnStoreItemClicked {
        fun onStoreClicked(selectedItem: StoreModel?, view: View?)
    }
}
