/*
 * Binds a list of search results into one row layout. Each row is drawn either as a clippable
 * coupon, when the item's coupon has a positive couponId, or as a product with price, old price,
 * offer, watch-list heart and an add-to-list control. onBindViewHolder stores the row position in
 * the tag of each clickable view and rebuilds the row's purchase state from shoppingListItemId. It
 * then hands off to loadCoupon or loadProduct, which both set the check state through
 * toggleCheckbox before adjusting it. One click listener, built in init and shared by every row,
 * reads that tag, records an add-to-list tap on the model, forwards the model, position and view
 * to ProductListClickListener, and redraws the row.
 */
package com.weldevik.modules.search

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.callbacks.ProductListClickListener
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.WeeklyAdFlyerModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textview.MaterialTextView

/**
 * Adapter for showing product details in list
 */
class ProductListAdapter(private val context: Context, private val product_s: ArrayList<ProductModel>, private val productListClickListener: ProductListClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Shared by every row's clickable views and assigned in init; it relies on each such view
     * carrying its adapter position as an Int tag, which onBindViewHolder sets before attaching
     * it.
     */
    private val onClickListener: View.OnClickListener


    /**
     * Update the specific item in the list
     *
     * @param product
     * @param position
     */
    fun updateProduct(product: ProductModel, position: Int) {
        // Removing and then adding at the same index replaces the entry in place, so position must
        // already be in range or removeAt throws; only that row is redrawn, through
        // onBindViewHolder.
        product_s.removeAt(position)
        product_s.add(position, product)
        notifyItemChanged(position)
    }

    /**
     * To design the item based on purchase status
     *
     * @param holder     object of the view holder class
     * @param isPurchase has the item added to the shopping list?
     */
    private fun toggleCheckbox(holder: ViewHolder, isPurchase: Boolean) {
        // Sets the add-to-list look that both loaders start from: a purchased item gets the green
        // completed drawable, success background and added text, with checkbox and layout disabled
        // so it can't be added twice; otherwise both are re-enabled with the blue add look.
        // Callers may override text, drawable and count visibility afterwards.
        holder.checkBox.isChecked = isPurchase
        holder.checkLayout.isEnabled = !isPurchase
        if (isPurchase) {
            holder.checkBox.setButtonDrawable(R.drawable.ic_completed_green)
            holder.checkLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.successColor))
            holder.shoppingCount.visibility = View.VISIBLE
            holder.checkText.text = context.resources.getText(R.string.added_to_list)
        } else {
            holder.checkBox.setButtonDrawable(R.drawable.search_result_list_check_box)
            holder.checkText.text = context.resources.getText(R.string.add_to_list)
            holder.checkLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.linkBlue))
            holder.shoppingCount.visibility = View.GONE
        }
        holder.checkBox.isEnabled = !isPurchase
    }

    /**
     * Load the product details for the UI
     *
     * @param model
     * @param holder
     */
    private fun loadProduct(model: ProductModel, holder: ViewHolder) {
        // Name and category come straight from the model; the image is loaded by Glide with every
        // disk cache strategy on, and the same placeholder is shown while loading and on failure.
        holder.productName.text = model.name
        holder.categoryName.text = model.merchandiseCategoryName
        Glide.with(context)
                .load(model.mediaPath)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions()
                        .placeholder(R.drawable.ic_product_placeholder)
                        .error(R.drawable.ic_product_placeholder))
                .into(holder.productImage)

        //used isPressed to prevent on click event raised while scrolling list or updating list
        holder.checkLayout.isEnabled = true
        holder.checkLayout.setOnClickListener(onClickListener)
        // This listener is attached before toggleCheckbox sets isChecked, so the isPressed test is
        // what keeps that programmatic change from firing a click; only a user press that checks
        // the box is forwarded.
        holder.checkBox.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean -> if (holder.checkBox.isPressed && isChecked) onClickListener.onClick(holder.checkBox) }
        holder.shoppingCount.visibility = View.VISIBLE
        // This drawable never lasts, since toggleCheckbox sets its own drawable in either branch.
        holder.checkBox.setButtonDrawable(R.drawable.add_to_list_check_box)
        toggleCheckbox(holder, model.itemPurchased)
        holder.shoppingCount.visibility = View.VISIBLE
        // Count visibility set above is provisional and the quantity decides it here; for example,
        // quantity 3 shows the number, a space and the in_your_list string, while 0 hides the
        // count.
        if (model.quantity > 0) {
            holder.shoppingCount.visibility = View.VISIBLE
            holder.shoppingCount.text = String.format("%s %s", model.quantity, context.resources.getString(R.string.in_your_list))
        } else {
            holder.shoppingCount.visibility = View.GONE
        }
        holder.priceText.text = model.priceLabel
        // An old price is shown struck through only when it is non-null and not blank after
        // trimming; the strike flag is ORed in so the other paint flags stay as they were.
        if (model.oldPriceLabel != null) {
            if (model.oldPriceLabel!!.trim().isNotEmpty()) {
                holder.oldPriceText.visibility = View.VISIBLE
                holder.oldPriceText.paintFlags = holder.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.oldPriceText.text = model.oldPriceLabel
            } else {
                holder.oldPriceText.visibility = View.GONE
            }
        } else {
            holder.oldPriceText.visibility = View.GONE
        }
        holder.checkText.visibility = View.VISIBLE
        // The offer line follows the same rule as the old price: it is hidden when the title is
        // null or blank.
        if (model.title != null) {
            if (model.title!!.trim().isNotEmpty()) {
                holder.offerText.visibility = View.VISIBLE
                holder.offerText.text = model.title
            } else {
                holder.offerText.visibility = View.GONE
            }
        } else {
            holder.offerText.visibility = View.GONE
        }
        //show the checked heart when the item is on the watch list
        holder.favIcon.visibility = View.VISIBLE
        if (model.watchListItemId > 0) holder.favIcon.setImageResource(R.drawable.ic_shoppinglist_fav_action_button_checked) else holder.favIcon.setImageResource(R.drawable.ic_shoppinglist_fav_action_button)
        // The fuel row shows the loyalty reward only when it is non-empty; onBindViewHolder
        // repeats this check after loading, so its result is the one that stays.
        if (model.loyaltyReward != null && !TextUtils.isEmpty(model.loyaltyReward)) {
            holder.fuelLayout.visibility = View.VISIBLE
            holder.fuelText.text = java.lang.String.valueOf(model.loyaltyReward)
        } else holder.fuelLayout.visibility = View.GONE
    }

    /**
     * Load the offer details for the UI
     *
     * @param model
     * @param holder
     */
    private fun loadCoupon(model: CouponModel, holder: ViewHolder) {
        // Coupons have no watch-list heart, and the title falls back to the description when the
        // name is null or empty.
        holder.favIcon.visibility = View.GONE
        if (model.name != null) {
            if (model.name!!.isNotEmpty()) holder.productName.text = model.name else holder.productName.text = model.description
        } else holder.productName.text = model.description
        holder.categoryName.text = model.merchandiseCategoryName
        Glide.with(context)
                .load(model.mediaPath)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions()
                        .placeholder(R.drawable.ic_product_placeholder)
                        .error(R.drawable.ic_product_placeholder))
                .into(holder.productImage)

        //used isPressed to prevent on click event raised while scrolling list or updating list
        holder.checkLayout.setOnClickListener(onClickListener)
        holder.checkBox.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean -> if (holder.checkBox.isPressed && isChecked) onClickListener.onClick(holder.checkBox) }
        // toggleCheckbox treats a clipped coupon as purchased; the branches below then replace its
        // text, drawable and count visibility with coupon wording.
        toggleCheckbox(holder, model.isCouponClipped)
        // Three states: clipped and on the shopping list (id above zero, with null counted as 0)
        // locks the whole control. Clipped but not on the list, or not clipped, leaves only the
        // layout tappable, because the checkbox itself is disabled.
        if (model.isCouponClipped && (model.shoppingListItemId ?: 0L) > 0L) {
            holder.checkLayout.isEnabled = false
            holder.checkBox.isEnabled = false
            holder.checkText.text = context.resources.getString(R.string.clipped)
            holder.checkBox.setButtonDrawable(R.drawable.clip_coupon_check_box)
            holder.shoppingCount.visibility = View.GONE
            holder.offerText.visibility = View.VISIBLE
            holder.offerText.text = model.title
        } else {
            if (model.isCouponClipped) {
                holder.checkBox.setButtonDrawable(R.drawable.search_result_list_check_box)
                holder.checkText.text = context.resources.getString(R.string.clipped)
            } else {
                holder.checkText.text = context.resources.getString(R.string.clip)
                holder.checkBox.setButtonDrawable(R.drawable.clip_coupon_check_box)
            }
            holder.checkBox.isEnabled = false
            holder.checkLayout.isEnabled = true
            holder.shoppingCount.visibility = View.GONE
            holder.offerText.visibility = View.VISIBLE
            holder.offerText.text = model.title
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Only one view type exists, so the type argument is ignored.
        val layoutView = LayoutInflater.from(viewGroup.context).inflate(R.layout.search_result_product_item_layout, viewGroup, false)
        return ViewHolder(layoutView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val model = product_s[i]
        val holder = viewHolder as ViewHolder
        // Each clickable view keeps the bound position, which the shared listener reads back to
        // find the model.
        holder.detailsLayout.tag = i
        holder.checkLayout.tag = i
        holder.checkBox.tag = i
        holder.favIcon.tag = i
        //if shoppingListItemId greater than zero, then it is already added in list
        model.itemPurchased = model.shoppingListItemId > 0
        model.quantity = 0 //reset
        // A row is a coupon only when the coupon exists and has a positive couponId; price and
        // fuel are hidden first for coupons, though the fuel check below runs for both kinds.
        if (model.coupon != null && model.coupon!!.couponId > 0) {
            holder.priceText.visibility = View.GONE
            holder.fuelLayout.visibility = View.GONE
            loadCoupon(model.coupon!!, holder)
        } else {
            holder.priceText.visibility = View.VISIBLE
            loadProduct(model, holder)
        }
        if (model.loyaltyReward != null && !TextUtils.isEmpty(model.loyaltyReward)) {
            holder.fuelLayout.visibility = View.VISIBLE
            holder.fuelText.text = java.lang.String.valueOf(model.loyaltyReward)
        } else holder.fuelLayout.visibility = View.GONE
        // Listeners are reattached on every bind; setting one again on the same view simply
        // replaces the earlier one.
        holder.checkLayout.setOnClickListener(onClickListener)
        holder.favIcon.setOnClickListener(onClickListener)
        holder.detailsLayout.setOnClickListener(onClickListener)
        holder.checkBox.setOnClickListener(onClickListener)
        holder.checkLayout.setOnClickListener(onClickListener)
        holder.detailsLayout.setOnClickListener(onClickListener)
        //Timer show
        if (model.daysRemaining() != null) {
            holder.timerLayout.visibility = View.VISIBLE
            holder.dayText.text = model.daysRemaining()
        } else {
            holder.timerLayout.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
        return product_s.size
    }

    override fun getItemId(position: Int): Long {
        // The item id is the flyer's storePromotionGroupId; a missing flyer makes the !! throw,
        // which is caught, so every such row falls back to 0.
        try {
            val flyerModel: WeeklyAdFlyerModel = product_s[position].weeklyAdFlyer!!
            return flyerModel.storePromotionGroupId
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * RecyclerView Holder
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup uses !!, so a layout missing any of these ids fails when the holder is built
         * rather than during binding.
         */
        val detailsLayout: LinearLayout = itemView.findViewById(R.id.search_result_item_data_layout)!!
        val fuelLayout: LinearLayout = itemView.findViewById(R.id.search_result_item_fuel_layout)!!
        val timerLayout: LinearLayout = itemView.findViewById(R.id.search_result_item_timer_layout)!!
        val checkBox: CheckBox = itemView.findViewById(R.id.search_result_item_check)!!
        val checkLayout: RelativeLayout = itemView.findViewById(R.id.search_result_item_check_layout)!!
        var productName: MaterialTextView = itemView.findViewById(R.id.search_result_item_title_text)!!
        var dayText: MaterialTextView = itemView.findViewById(R.id.search_result_item_time)!!
        var categoryName: MaterialTextView = itemView.findViewById(R.id.search_result_item_ternary_text)!!
        var shoppingCount: MaterialTextView = itemView.findViewById(R.id.search_result_item_sub_text)!!
        var offerText: MaterialTextView = itemView.findViewById(R.id.search_result_item_green_text)!!
        var checkText: MaterialTextView = itemView.findViewById(R.id.search_result_item_check_text)!!
        var priceText: MaterialTextView = itemView.findViewById(R.id.search_result_item_price_text)!!
        var fuelText: MaterialTextView = itemView.findViewById(R.id.search_result_item_fuel_text)!!
        var oldPriceText: MaterialTextView = itemView.findViewById(R.id.search_result_item_old_price_text)!!
        val productImage: AppCompatImageView = itemView.findViewById(R.id.search_result_item_image)!!
        val favIcon: AppCompatImageView = itemView.findViewById(R.id.search_result_item_fav_icon)!!

    }

    /**
     * Constructor
     */
    init {
        // Every view given this listener must hold an Int tag or the cast throws. A tap on the
        // check layout or checkbox marks the model purchased, adds minQuantity to quantity (0 plus
        // 2 gives 2) and stamps shoppingListItemId with the current time so it is positive; taps
        // on the heart or details only forward. The callback gets the view so it can tell which
        // one was tapped, and the row is then rebound.
        onClickListener = View.OnClickListener { v ->
            val pos = v.tag as Int
            if (v.id == R.id.search_result_item_check_layout || v.id == R.id.search_result_item_check) {
                product_s[pos].itemPurchased = true
                product_s[pos].quantity = product_s[pos].quantity + product_s[pos].minQuantity
                product_s[pos].shoppingListItemId = System.currentTimeMillis()
            }
            productListClickListener.onProductItemClicked(product_s[pos], pos, v)
            notifyItemChanged(pos)
        }
    }
}
