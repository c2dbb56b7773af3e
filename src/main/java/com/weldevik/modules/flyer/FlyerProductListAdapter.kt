/*
 * Shows products in a RecyclerView, one row each, with name, offer title, image, prices, days
 * remaining, loyalty reward and an add-to-list button, and filters the rows by name. The adapter
 * works on the list passed in as productS and keeps a shallow copy made at construction, which
 * searchProduct uses to rebuild that list. onBindViewHolder writes each row's position into the
 * tags of its clickable layouts. The shared click listener reads that tag back to find the product
 * and hands the click to the ListItemClickListener. Because both lists hold the same product
 * objects, changes made through updateProductShoppingListItemId or a check tap are still there
 * after a later search.
 */
package com.weldevik.modules.flyer

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.models.ProductModel
import com.weldevik.utils.ConfigurationOperations
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textview.MaterialTextView
import java.util.Locale

/**
 * productS is cleared and refilled in place by searchProduct, so the caller's ArrayList object
 * changes along with the adapter.
 */
class FlyerProductListAdapter(
    private var productS: ArrayList<ProductModel>,
    private var context: Context,
    private var itemClickListener: ListItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Looks up every row view once per holder; each lookup is asserted non-null with !!, so a
     * layout missing any of these ids throws when the holder is created.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timerLayout: LinearLayout = itemView.findViewById(R.id.search_result_item_timer_layout)!!
        val detailsLayout: LinearLayout =
            itemView.findViewById(R.id.search_result_item_data_layout)!!
        val fuelLayout: LinearLayout = itemView.findViewById(R.id.search_result_item_fuel_layout)!!
        val checkBox: CheckBox = itemView.findViewById(R.id.search_result_item_check)!!
        val checkLayout: RelativeLayout = itemView.findViewById(R.id.search_result_item_check_layout)!!
        var productName: MaterialTextView =
            itemView.findViewById(R.id.search_result_item_title_text)!!
        var dayText: MaterialTextView = itemView.findViewById(R.id.search_result_item_time)!!
        var timerIcon: AppCompatImageView = itemView.findViewById(R.id.search_result_item_timer_icon)!!
        var categoryName: MaterialTextView =
            itemView.findViewById(R.id.search_result_item_ternary_text)!!
        var shoppingCount: MaterialTextView =
            itemView.findViewById(R.id.search_result_item_sub_text)!!
        var offerText: MaterialTextView = itemView.findViewById(R.id.search_result_item_green_text)!!
        var checkText: MaterialTextView = itemView.findViewById(R.id.search_result_item_check_text)!!
        var priceText: MaterialTextView = itemView.findViewById(R.id.search_result_item_price_text)!!
        var fuelText: MaterialTextView = itemView.findViewById(R.id.search_result_item_fuel_text)!!
        var oldPriceText: MaterialTextView =
            itemView.findViewById(R.id.search_result_item_old_price_text)!!
        val productImage: AppCompatImageView = itemView.findViewById(R.id.search_result_item_image)!!
        val favIcon: AppCompatImageView = itemView.findViewById(R.id.search_result_item_fav_icon)!!
    }

    /**
     * Copies references, not products, and is filled only here, so products added to productS
     * after construction never come back after a search.
     */
    private val productSBackup: ArrayList<ProductModel> = ArrayList(productS)

    /**
     * A null or empty key restores the full snapshot; otherwise it keeps names containing the key,
     * ignoring case under Locale.ROOT, so the key "Milk" keeps "Skim milk 1L". Each product in the
     * snapshot needs a non-null name here.
     */
    fun searchProduct(searchKey: String?) {
        productS.clear()
        if (searchKey == null || TextUtils.isEmpty(searchKey)) {
            productS.addAll(productSBackup)
        } else {
            for (item in productSBackup) {
                if (item.name!!.lowercase(Locale.ROOT)
                        .contains(searchKey.lowercase(Locale.ROOT))
                ) {
                    productS.add(item)
                }
            }
        }
        // The listener receives the live, already filtered list object, not a copy, before the
        // rows are redrawn.
        itemClickListener?.searchItemListener(productS)
        notifyDataSetChanged()
    }

    /**
     * Finds the first product whose productCode equals the given one and copies only its
     * shoppingListItemId and quantity; all rows are redrawn even when nothing matches.
     */
    fun updateProductShoppingListItemId(productTemp: ProductModel) {
        for (it in productS) {
            if (productTemp.productCode.equals(it.productCode)) {
                it.shoppingListItemId = productTemp.shoppingListItemId
                it.quantity = productTemp.quantity
                break
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.search_result_product_item_layout, viewGroup, false)
        return ViewHolder(itemView)
    }

    /**
     * One instance serves every row. The tag is the adapter position stored at bind time, so it
     * indexes productS as it stood at the last bind.
     */
    private val onClickListener = View.OnClickListener {
        val pos = it.tag as Int
        if (it.id == R.id.search_result_item_check_layout) {
            // Only a product not yet in the list (id zero or below) reacts to the add button;
            // later taps do nothing here, and bind also disables the button.
            if (productS[pos].shoppingListItemId <= 0L) {
                // Any positive value marks the product as added, so the notifyItemChanged redraw
                // shows the added state before the listener is told.
                productS[pos].shoppingListItemId = System.currentTimeMillis()
                notifyItemChanged(pos)
                itemClickListener?.onItemClicked(productS[pos], it, pos)
            }
            return@OnClickListener
        }
        // Taps on the details area always reach the listener, whether or not the product is
        // already added.
        itemClickListener?.onItemClicked(productS[pos], it, pos)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = productS[position]
        (holder as ViewHolder).let {
            // INVISIBLE rather than GONE keeps the timer's space, so rows with and without a
            // deadline keep the same layout.
            if (item.daysRemaining() != null) {
                it.timerLayout.visibility = View.VISIBLE
                it.dayText.text = item.daysRemaining()
                it.dayText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.productTilesButtonTextColor
                    )
                )
                it.timerIcon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.productTilesButtonTextColor
                    )
                )
            } else {
                it.timerLayout.visibility = View.INVISIBLE
            }
            // These tags are what onClickListener reads back as the row position.
            it.checkBox.tag = position
            it.checkLayout.tag = position
            it.detailsLayout.tag = position
            it.offerText.visibility = View.VISIBLE
            it.categoryName.visibility = View.GONE
            // A positive shoppingListItemId means the product is already in the shopping list.
            if (item.shoppingListItemId > 0L) {
                it.checkText.text =
                    context.resources.getText(R.string.added_to_list)
                it.shoppingCount.visibility = View.VISIBLE
                // Joins quantityValue and the in_your_list text with one space, e.g. "2" plus that
                // text.
                it.shoppingCount.text = String.format(
                    "%s %s",
                    item.quantityValue,
                    context.resources.getString(R.string.in_your_list)
                )
                it.checkLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.successColor
                    )
                )
                // Disabling the button and the checkbox stops a second add for the same product.
                it.checkLayout.isEnabled = false
                it.checkBox.isEnabled = false
                it.checkBox.isChecked = true
                // With the V4 menu enabled this replaces the successColor background set just
                // above, and the text is stretched to fill the button with zero margins.
                if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                    it.checkText.isAllCaps = true
                    it.checkLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.productTileButtonSelectedBackgroundColor
                        )
                    )
                    it.checkBox.setButtonDrawable(R.drawable.ic_check_mark_in_store_mode_off)
                    it.checkText.gravity = Gravity.CENTER
                    it.checkText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.productTilesButtonTextColor
                        )
                    )
                    val params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    params.setMargins(0, 0, 0, 0)
                    it.checkText.layoutParams = params
                }
            } else {
                // Rows are recycled, so the checked and disabled state left by an added product
                // has to be reset here.
                it.checkBox.isChecked = false
                it.checkLayout.isEnabled = true
                it.checkBox.isEnabled = true
                it.checkText.text =
                    context.resources.getText(R.string.add_to_list)
                it.shoppingCount.visibility = View.GONE
                if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                    it.checkText.isAllCaps = true
                    it.checkLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.productTilesButtonBackgroundColor
                        )
                    )
                    it.checkBox.setButtonDrawable(R.drawable.ic_plus_add)
                    it.checkText.gravity = Gravity.CENTER
                    it.checkText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.productTilesButtonTextColor
                        )
                    )
                    val params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    params.setMargins(0, 0, 0, 0)
                    it.checkText.layoutParams = params
                }
            }
            it.offerText.text = item.title
            it.productName.text = item.name

            // Loads mediaPath into the image with every cache level on disk and shows the product
            // placeholder both while loading and when the load fails.
            Glide.with(context)
                .load(item.mediaPath)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_product_placeholder)
                        .error(R.drawable.ic_product_placeholder)
                )
                .into(it.productImage)

            it.priceText.text = item.priceLabel
            // A non-blank old price is shown struck through, and the current price switches to the
            // specials colour.
            if (item.oldPriceLabel != null && item.oldPriceLabel!!.trim().isNotEmpty()) {
                it.oldPriceText.visibility = View.VISIBLE
                it.oldPriceText.paintFlags =
                    it.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                it.oldPriceText.text = item.oldPriceLabel
                it.oldPriceText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.textSecondary
                    )
                )
                it.priceText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.specials_price
                    )
                )
            } else if (item.name2Label != null && item.name2Label!!.isNotEmpty()) {
                // Without an old price, name2Label uses the same view; the strike-through flag is
                // cleared with AND of its inverse because a recycled view may still carry it.
                it.oldPriceText.visibility = View.VISIBLE
                it.oldPriceText.text = item.name2Label
                it.oldPriceText.paintFlags =
                    it.oldPriceText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                it.oldPriceText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.new_price
                    )
                )
            } else {
                // GONE removes the space when there is neither an old price nor name2Label.
                it.oldPriceText.visibility = View.GONE
            }
            // The loyalty row appears only for a non-empty reward.
            if (item.loyaltyReward != null && !TextUtils.isEmpty(item.loyaltyReward)) {
                it.fuelLayout.visibility = View.VISIBLE
                it.fuelText.text = item.loyaltyReward.toString()
            } else {
                it.fuelLayout.visibility = View.GONE
            }

            // Set again on each bind with the same listener instance; the row is found through the
            // tags set above.
            it.checkLayout.setOnClickListener(onClickListener)
            it.detailsLayout.setOnClickListener(onClickListener)
        }
    }

    /**
     * Counts the current, possibly filtered, list, not the snapshot.
     */
    override fun getItemCount(): Int = productS.size
}
