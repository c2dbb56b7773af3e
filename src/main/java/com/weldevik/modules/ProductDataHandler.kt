/*
 * Binds a product or coupon model onto the views of a ProductViewHolder, and filters a product
 * list by keyword. Callers enter through loadProduct, which checks the holder's class name;
 * loadView then picks the coupon binder or the product binder by ProductType. Holders are
 * recycled, so the binders set visibility, text, color and enabled state on both sides of most
 * conditions to keep values from the previous item out of the new one. The product binder ends
 * with toggleCheckbox and toggleFavIcon, which run after the earlier enable calls and may override
 * them. searchProduct stands apart and keeps no state.
 */
package com.weldevik.modules

import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.weldevik.R
import com.weldevik.models.ProductModel
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ProductType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

/**
 * A singleton with no mutable fields, so any adapter can call it.
 */
object ProductDataHandler {
    private const val TAG = "ProductDataHandler"

    fun loadProduct(
        product: ProductModel,
        productType: ProductType,
        viewHolder: Any,
        context: Context
    ) {
        // Only holders whose runtime simple class name equals "ProductViewHolder", ignoring case,
        // are bound; any other holder returns untouched, and the cast below depends on this name
        // check.
        if (viewHolder.javaClass.simpleName.equals(
                "ProductViewHolder",
                ignoreCase = true
            )
        )
            loadView(product, productType, viewHolder as ProductViewHolder, context)
    }

    private fun loadView(
        product: ProductModel,
        productType: ProductType,
        viewHolder: ProductViewHolder,
        context: Context
    ) {
        // AD_FLYER, PRODUCT, STORE_PROMOTION and FUEL_PRODUCT share one binder and COUPON has its
        // own; any other type leaves the holder exactly as it was.
        when (productType) {
            ProductType.AD_FLYER, ProductType.PRODUCT, ProductType.STORE_PROMOTION, ProductType.FUEL_PRODUCT -> loadProduct(
                product, productType, viewHolder, context
            )

            ProductType.COUPON -> loadCoupon(product, viewHolder, context)
            else -> {
            }
        }
    }

    /**
     * Returns an empty list for a null input and a copy of every item for a blank keyword;
     * otherwise it keeps items whose fields contain the keyword, ignoring case. For example, the
     * keyword "  Milk " becomes "milk" and matches a product named "Whole MILK".
     */
    fun searchProduct(
        keyword: String,
        productType: ProductType,
        product_s: ArrayList<ProductModel>?
    ): List<ProductModel> {
        if (product_s == null) return java.util.ArrayList()
        // The predicate strips every character up to and including the space character from both
        // ends, control characters as well as blanks.
        val searchKeyword = keyword.trim { it <= ' ' }.lowercase(Locale.getDefault())
        val filteredList: MutableList<ProductModel> = java.util.ArrayList()

        if (searchKeyword.isEmpty()) {
            // Returns a new list, so the caller can change the result without changing product_s.
            filteredList.addAll(product_s)
            return filteredList
        }

        for (product in product_s) {
            // With COUPON every item must have a non-null coupon, or the !! throws; the else-if
            // adds an item at most once even when both description and title match.
            if (productType == ProductType.COUPON) {
                if (product.coupon!!.description.toString().lowercase(Locale.getDefault())
                        .contains(searchKeyword)
                ) {
                    filteredList.add(product)
                } else if (product.coupon!!.title.toString().lowercase(Locale.getDefault())
                        .contains(searchKeyword)
                ) {
                    filteredList.add(product)
                }
                continue
            } else {
                // Other types test name and then title; a null field simply fails its match.
                if (product.name != null && product.name!!
                        .lowercase(Locale.getDefault()).contains(searchKeyword)
                ) {
                    filteredList.add(product)
                } else if (product.title != null && product.title!!
                        .lowercase(Locale.getDefault()).contains(searchKeyword)
                ) {
                    filteredList.add(product)
                }
            }
        }

        return filteredList
    }

    private fun loadCoupon(
        product: ProductModel,
        viewHolder: ProductViewHolder,
        context: Context
    ) {
        // extract coupon from product object use the coupon values to load coupon view
        val coupon = product.coupon ?: return

        // Hides the product-only views that loadProduct makes visible, so a recycled product row
        // does not show them on a coupon.
        viewHolder.favIcon.visibility = View.GONE
        viewHolder.nameText.visibility = View.GONE
        viewHolder.priceLayout.visibility = View.GONE
        viewHolder.fuelIcon.visibility = View.GONE
        viewHolder.llPlusTenCheckout.visibility = View.GONE

        // Uses the coupon name when it is non-empty and falls back to the description when the
        // name is null or "", even though nameText is hidden above.
        if (coupon.name != null) {
            if (!coupon.name!!.isEmpty())
                viewHolder.nameText.text = coupon.name
            else
                viewHolder.nameText.text = coupon.description
        } else {
            viewHolder.nameText.text = coupon.description
        }
        viewHolder.offerText.text = coupon.title
        viewHolder.descriptionText.visibility = View.VISIBLE
        viewHolder.descriptionText.text = coupon.description
        viewHolder.descriptionText.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.textPrimary
            )
        )
        // A non-null daysRemaining shows the timer and gives offerText three lines; otherwise the
        // expiry line takes its place and offerText gets two.
        if (coupon.daysRemaining() != null) {
            viewHolder.expiryText.visibility = View.GONE
            viewHolder.timerLayout.visibility = View.VISIBLE
            viewHolder.timeText.text = coupon.daysRemaining()
            viewHolder.offerText.maxLines = 3
        } else {
            viewHolder.timerLayout.visibility = View.GONE
            viewHolder.expiryText.visibility = View.VISIBLE
            // Joins the localized "expires" string and the expiry date with a single space.
            viewHolder.expiryText.text = String.format(
                "%s %s",
                context.resources.getString(R.string.expires), coupon.expiryDate()
            )
            viewHolder.offerText.maxLines = 2
        }

        // Caches both source and resized images on disk; the placeholder is shown while loading
        // and when the load fails.
        Glide.with(context).load(coupon.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(RequestOptions().placeholder(R.drawable.ic_product_placeholder).error(R.drawable.ic_product_placeholder))
            .into(viewHolder.productImage)
        // Three states: clipped and on the shopping list (id > 0) is checked, locked and green;
        // clipped but not on the list is green with the "clipped" label yet stays unchecked and
        // enabled; not clipped is blue with the clip checkbox.
        if (coupon.isCouponClipped && product.shoppingListItemId > 0) {
            viewHolder.addCheck.isChecked = true
            viewHolder.footerLayout.isEnabled = false
            viewHolder.addCheck.isEnabled = false
            viewHolder.clipText.text = context.resources.getString(R.string.clipped)
            viewHolder.footerLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.successColor
                )
            )
            viewHolder.addCheck.setButtonDrawable(R.drawable.ic_completed_green)
        } else {
            // Sets the default drawable first; the not-clipped branch below replaces it.
            viewHolder.addCheck.setButtonDrawable(R.drawable.search_result_list_check_box)
            if (coupon.isCouponClipped) {
                viewHolder.footerLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.successColor
                    )
                )
                viewHolder.clipText.text =
                    context.resources.getString(R.string.clipped)
            } else {
                viewHolder.footerLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.linkBlue
                    )
                )
                viewHolder.clipText.text = context.resources.getString(R.string.clip)
                viewHolder.addCheck.setButtonDrawable(R.drawable.clip_coupon_check_box)
            }
            viewHolder.addCheck.isChecked = false
            viewHolder.addCheck.isEnabled = true
            viewHolder.footerLayout.isEnabled = true
        }
    }

    private fun loadProduct(
        product: ProductModel, productType: ProductType,
        viewHolder: ProductViewHolder,
        context: Context
    ) {
        // Resets coupon-only views that loadCoupon may have shown on this recycled holder.
        viewHolder.descriptionText.visibility = View.GONE
        viewHolder.timerLayout.visibility = View.GONE
        viewHolder.priceLayout.visibility = View.VISIBLE
        viewHolder.oldPriceText.visibility = View.VISIBLE
        viewHolder.nameText.visibility = View.VISIBLE

        // An empty or missing white-label description hides the extra row; otherwise that text is
        // shown in plusTenCheckoutTitle.
        val additionalProductDescription: String? =
            ConfigurationOperations.whiteLabelConfig(context).additionalProductDescription
        if (additionalProductDescription.isNullOrEmpty()) {
            viewHolder.llPlusTenCheckout.visibility = View.GONE
        } else {
            viewHolder.llPlusTenCheckout.visibility = View.VISIBLE
            viewHolder.plusTenCheckoutTitle.text =
                ConfigurationOperations.whiteLabelConfig(context).additionalProductDescription
        }

        viewHolder.offerText.text = product.title
        // offerText receives the title but stays hidden for products.
        viewHolder.offerText.visibility = View.GONE

        viewHolder.nameText.text = product.name
        viewHolder.priceText.text = product.priceLabel
        viewHolder.priceText.setTextColor(ContextCompat.getColor(context, R.color.new_price))

        // A label that is blank after trimming, such as "  ", counts as no old price; a real one
        // is struck through, and the current price switches to the specials color.
        if (product.oldPriceLabel != null && product.oldPriceLabel!!.trim().length > 0) {
            viewHolder.oldPriceText.visibility = View.VISIBLE
            viewHolder.oldPriceText.text = product.oldPriceLabel
            // The OR adds the strike flag and keeps the other paint flags.
            viewHolder.oldPriceText.paintFlags =
                viewHolder.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            viewHolder.oldPriceText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.new_price
                )
            )
            viewHolder.priceText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.specials_price
                )
            )
        } else if (productType == ProductType.AD_FLYER && product.name2Label != null) {
            // For AD_FLYER, name2Label takes the old-price slot; the strike flag is cleared with
            // AND NOT, because a recycled view may still have it set from an earlier old price.
            if (product.name2Label!!.length > 0) {
                viewHolder.oldPriceText.visibility = View.VISIBLE
                viewHolder.oldPriceText.text = product.name2Label
                viewHolder.oldPriceText.paintFlags =
                    viewHolder.oldPriceText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                viewHolder.oldPriceText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.new_price
                    )
                )
            } else {
                viewHolder.oldPriceText.visibility = View.GONE
            }
        } else {
            viewHolder.oldPriceText.visibility = View.GONE
        }

        Glide.with(context).load(product.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(RequestOptions().placeholder(R.drawable.ic_product_placeholder).error(R.drawable.ic_product_placeholder))
            .into(viewHolder.productImage)
        // Enables the controls here; toggleCheckbox may disable them again for purchased items.
        viewHolder.addCheck.isEnabled = true
        viewHolder.footerLayout.isEnabled = true

        viewHolder.timeText.setTextColor(context.resources.getColor(R.color.textSecondary))
        // The timer row is shown only when daysRemaining returns non-null; otherwise it stays
        // hidden.
        if (product.daysRemaining() == null) {
            viewHolder.timerLayout.visibility = View.GONE
        } else {
            viewHolder.timerLayout.visibility = View.VISIBLE
            viewHolder.timerIcon.visibility = View.VISIBLE
            viewHolder.timeText.text = product.daysRemaining()
        }

        // The fuel icon and text are shown only for a non-empty loyaltyReward.
        if (product.loyaltyReward != null && product.loyaltyReward!!.length > 0) {
            viewHolder.fuelIcon.visibility = View.VISIBLE
            viewHolder.fuelText.visibility = View.VISIBLE
            viewHolder.fuelText.text = product.loyaltyReward
        } else {
            viewHolder.fuelIcon.visibility = View.GONE
            viewHolder.fuelText.visibility = View.GONE
        }

        // Toggle Checkbox Logic
        toggleCheckbox(productType, viewHolder, product.itemPurchased, context)
        // Runs last, after the footer and checkbox state are settled.
        toggleFavIcon(viewHolder, product, productType)
    }

    /**
     * `is` carries itemPurchased. True gives a checked, green "added to list" footer; false gives
     * an unchecked, blue "add to list" footer. From loadProduct the type is never COUPON, so the
     * enabled flags are always updated.
     */
    private fun toggleCheckbox(
        productType: ProductType,
        viewHolder: ProductViewHolder,
        `is`: Boolean,
        context: Context
    ) {
        if (`is`) {
            viewHolder.addCheck.isChecked = true
            if (productType != ProductType.COUPON) {
                viewHolder.addCheck.isEnabled = false
                viewHolder.clipText.isEnabled = false
                viewHolder.footerLayout.isEnabled = false
            }
            viewHolder.footerLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.successColor
                )
            )
            viewHolder.clipText.text = context.resources.getText(R.string.added_to_list)
        } else {
            viewHolder.addCheck.isChecked = false
            if (productType != ProductType.COUPON) {
                viewHolder.addCheck.isEnabled = true
                viewHolder.clipText.isEnabled = true
                viewHolder.footerLayout.isEnabled = true
            }
            viewHolder.clipText.text = context.resources.getText(R.string.add_to_list)
            viewHolder.footerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.linkBlue))
        }
    }

    /**
     * The heart is shown for PRODUCT, STORE_PROMOTION and FUEL_PRODUCT and hidden for AD_FLYER. A
     * watchListItemId of zero or less draws the unchecked icon, and a positive id draws the
     * checked one.
     */
    private fun toggleFavIcon(
        viewHolder: ProductViewHolder,
        product: ProductModel,
        productType: ProductType
    ) {
        if (productType == ProductType.PRODUCT ||
            productType == ProductType.STORE_PROMOTION ||
            productType == ProductType.FUEL_PRODUCT
        ) {
            viewHolder.favIcon.visibility = View.VISIBLE
            if (product.watchListItemId <= 0) {
                viewHolder.favIcon.setImageResource(R.drawable.ic_shoppinglist_fav_action_button)
            } else {
                viewHolder.favIcon.setImageResource(R.drawable.ic_shoppinglist_fav_action_button_checked)
            }
        } else {
            viewHolder.favIcon.visibility = View.GONE
        }
    }
}
