/*
 * Shows StoreModel rows as RecyclerView cards and filters them by keyword. The constructor copies
 * the given list twice: store_s stays the full source, while storeList is the displayed list that
 * both filter methods rebuild from store_s before calling notifyDataSetChanged. onBindViewHolder
 * reads storeList by position, wires the three click targets to OnStoreItemClicked and styles the
 * set button as home store, browse store or plain row. filteredList returns the live displayed
 * list, not a copy.
 */
package com.weldevik.modules.settings.store

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.databinding.StoreListItemLayoutBinding
import com.weldevik.models.StoreModel
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.StoreType

import java.util.Locale

class StoresListAdapter(
    storeList: ArrayList<StoreModel>,
    onItemClicked: OnStoreItemClicked,
    context: Context,
    storeType: StoreType,
) :
    RecyclerView.Adapter<StoresListAdapter.MyViewHolder>() {

    /**
     * storeList and store_s are separate copies, so clearing storeList during a filter keeps the
     * source intact; later changes to the caller's list are not seen here.
     */
    private var storeList: ArrayList<StoreModel>?
    private var store_s: ArrayList<StoreModel>?

    private var onItemClicked: OnStoreItemClicked?
    private var context: Context?

    init {
        this.storeList = ArrayList<StoreModel>(storeList)
        this.store_s = ArrayList<StoreModel>(storeList)
        this.onItemClicked = onItemClicked
        this.context = context
    }

    class MyViewHolder(val storeListItemLayoutBinding: StoreListItemLayoutBinding) :
        RecyclerView.ViewHolder(storeListItemLayoutBinding.root)

    interface OnStoreItemClicked {
        fun onStoreChecked(store: StoreModel, view: View)
        fun onStoreClicked(store: StoreModel, view: View)
    }

    val filteredList: java.util.ArrayList<StoreModel>?
        get() {
            return storeList
        }

    /**
     * Rebuilds storeList from store_s, keeping the original order: a null or blank keyword
     * restores every store, otherwise only stores that storeMatched accepts for the trimmed
     * keyword remain. For example "  oak " becomes "oak" and keeps a store named "Oakwood".
     */
    fun filterStores(keyword: String?) {
        storeList!!.clear()
        // The trim predicate drops every leading and trailing character at or below a space, so
        // tabs and newlines count as blank too.
        if (keyword == null || keyword.trim { it <= ' ' }.length == 0) {
            storeList!!.addAll(store_s!!)
            notifyDataSetChanged()
            return
        }
        val filteredWordsString = keyword.trim { it <= ' ' }
        for (s in store_s!!) {
            if (storeMatched(filteredWordsString, s)) {
                storeList!!.add(s)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Same filtering as filterStores, except that clear and addAll are skipped instead of throwing
     * when storeList is null; store_s must still be non-null.
     */
    fun filterApiAllStores(keyword: String?) {
        storeList?.clear()
        if (keyword == null || keyword.trim { it <= ' ' }.length == 0) {
            storeList?.addAll(store_s!!)
            notifyDataSetChanged()
            return
        }
        val filteredWordsString = keyword.trim { it <= ' ' }
        for (s in store_s!!) {
            if (storeMatched(filteredWordsString, s)) {
                storeList!!.add(s)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Gives the set button the "set as home" look: rounded background, lowercase label, link text
     * color, bold, 16dp padding and 12sp text. Holders are recycled, so this resets any home-store
     * styling left from an earlier row.
     */
    private fun setButtonBackgroundDrawable(holder: MyViewHolder) {
        val scale: Float = context!!.resources.displayMetrics.density
        // Converts 16dp to pixels, rounding half up; at density 1.33, 16 × 1.33 + 0.5 = 21.78,
        // which truncates to 21.
        val dpAsPixels: Int = (16 * scale + 0.5f).toInt()
        val cornerBackgroundAgainst: Drawable =
            context?.let {
                AppCompatResources.getDrawable(
                    it,
                    R.drawable.link_blue_solid_rounded_corner_rectangle
                )
            }!!
        val cornerAgainst: Drawable = DrawableCompat.wrap(cornerBackgroundAgainst)
        DrawableCompat.setTint(
            cornerAgainst,
            ContextCompat.getColor(
                context!!,
                R.color.buttonsAndLinksBackgroundColor
            )
        )
        holder.storeListItemLayoutBinding.storeListItemSetButton.setBackground(
            ContextCompat.getDrawable(
                context!!,
                R.drawable.link_blue_solid_rounded_corner_rectangle
            )
        )
        holder.storeListItemLayoutBinding.storeListItemSetButton.text =
            context?.resources?.getString(R.string.set_as_home)?.lowercase(Locale.ROOT)
        holder.storeListItemLayoutBinding.storeListItemSetButton.setTextColor(
            ContextCompat.getColor(
                context!!,
                R.color.buttonsAndLinksTextColor
            )
        )
        holder.storeListItemLayoutBinding.storeListItemSetButton.setTypeface(
            Typeface.defaultFromStyle(
                Typeface.BOLD
            )
        )
        holder.storeListItemLayoutBinding.storeListItemSetButton.setPadding(
            dpAsPixels,
            dpAsPixels,
            dpAsPixels,
            dpAsPixels
        )
        // The single-argument setTextSize is in scaled pixels (sp).
        holder.storeListItemLayoutBinding.storeListItemSetButton.setTextSize(12F)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val storeListItemLayoutBinding = StoreListItemLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return MyViewHolder(storeListItemLayoutBinding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = storeList!![position]
        // Both app titles go on separate lines of the name field.
        holder.storeListItemLayoutBinding.storeListItemName.setText(StringBuilder().append(model.appTitle1).append("\n").append(model.appTitle2))
        // Distance appears only when positive; otherwise the text is cleared, so a recycled row
        // shows no stale value.
        if (model.distance > 0) {
            holder.storeListItemLayoutBinding.storeListItemDistance.setText(model.distance.toString() + " " + context!!.resources.getString(R.string.miles))
        } else {
            holder.storeListItemLayoutBinding.storeListItemDistance.setText("")
        }

        // The button and the whole card both report onStoreClicked; only the check icon reports
        // onStoreChecked.
        holder.storeListItemLayoutBinding.storeListItemSetButton.setOnClickListener {
            onItemClicked!!.onStoreClicked(model, it)
        }

        holder.storeListItemLayoutBinding.storeListItemCard.setOnClickListener {
            onItemClicked!!.onStoreClicked(model, it)
        }

        holder.storeListItemLayoutBinding.checkedItem.setOnClickListener {
            onItemClicked!!.onStoreChecked(model, it)
        }

        if (ConfigurationOperations.whiteLabelConfig(context!!).isEnableV4Menu) {
            holder.storeListItemLayoutBinding.storeListItemSetButton.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.buttonsAndLinksTextColor
                )
            )
        }

        // The home store row shows a transparent, unpadded, 16sp "home store" label instead of the
        // set button, and its check icon still follows isBrowseStore.
        if (model.isHomeStore) {
            if (model.isBrowseStore) {
                holder.storeListItemLayoutBinding.checkedItem.setImageResource(R.drawable.ic_tick_inside_circle)
                holder.storeListItemLayoutBinding.browseStoreId.setVisibility(View.VISIBLE)
            } else {
                holder.storeListItemLayoutBinding.browseStoreId.setVisibility(View.GONE)
                holder.storeListItemLayoutBinding.checkedItem.setImageResource(R.drawable.ic_circle_outline)
            }

            holder.storeListItemLayoutBinding.storeListItemSetButton.setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.transparent
                )
            )
            holder.storeListItemLayoutBinding.storeListItemSetButton.text =
                context?.resources?.getString(R.string.home_store)?.lowercase(Locale.ROOT)
            holder.storeListItemLayoutBinding.storeListItemSetButton.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.textPrimaryLight
                )
            )
            holder.storeListItemLayoutBinding.storeListItemSetButton.setTypeface(
                Typeface.defaultFromStyle(
                    Typeface.BOLD
                )
            )
            holder.storeListItemLayoutBinding.storeListItemSetButton.setPadding(0, 0, 0, 0)
            holder.storeListItemLayoutBinding.storeListItemSetButton.setTextSize(16F)
        } else if (model.isBrowseStore) {
            holder.storeListItemLayoutBinding.checkedItem.setImageResource(R.drawable.ic_tick_inside_circle)
            holder.storeListItemLayoutBinding.browseStoreId.setVisibility(View.VISIBLE)
            setButtonBackgroundDrawable(holder)
        } else {
            holder.storeListItemLayoutBinding.browseStoreId.setVisibility(View.GONE)
            holder.storeListItemLayoutBinding.checkedItem.setImageResource(R.drawable.ic_circle_outline)
            setButtonBackgroundDrawable(holder)
        }
        // The check icon is shown for every row, whatever branch ran above.
        holder.storeListItemLayoutBinding.checkedItem.setVisibility(View.VISIBLE)
    }

    override fun getItemCount(): Int {
        // A null display list counts as zero rows.
        return if (storeList == null) 0 else storeList!!.size
    }

    companion object {
        // Case-insensitive match against the store name and both app titles
        fun storeMatched(keyword: String, store: StoreModel): Boolean {
            // Lowercases with the default locale. storeName is tested first and the titles only
            // when it misses; storeName, appTitle1 and appTitle2 must be non-null when reached, or
            // the !! throws.
            val keywordLower = keyword.lowercase(Locale.getDefault())
            if (store.storeName!!.lowercase(Locale.getDefault()).contains(keywordLower)) {
                return true
            } else if (store.appTitle1!!.lowercase(Locale.getDefault())
                    .contains(keywordLower) ||
                store.appTitle2!!.lowercase(Locale.getDefault())
                    .contains(keywordLower)
            ) {
                return true
            } else {
                return false
            }
        }
    }
}
