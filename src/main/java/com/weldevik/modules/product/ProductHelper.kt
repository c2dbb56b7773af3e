/*
 * Fills product card bindings from a ProductModel: a small similar-product card, and a big card
 * with prices, image, timer, loyalty reward, add-to-list button and favourite icon.
 * loadProductCard first puts the big card's visibility and enabled flags into a fixed baseline,
 * then lets each product field switch parts on or off, and last hands the add button and favourite
 * icon to toggleCheckbox and toggleFavIcon. These big-card methods read the white-label
 * configuration through the card's own context, so company id, the V4 menu flag and the extra
 * description change how the same product looks. The favourite icon's final visibility is decided
 * after toggleFavIcon returns, by the product source.
 */
package com.weldevik.modules.product

import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.weldevik.R
import com.weldevik.databinding.ProductCardBigLayoutBinding
import com.weldevik.databinding.SimilarProductCardLayoutBinding
import com.weldevik.models.ProductModel
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Holds no state of its own; each call reads only its arguments and the configuration reached
 * through the binding's context.
 */
object ProductHelper {

    /**
     * Binds the small card: the title row shows priceLabel, the second title shows name, and the
     * image is loaded by Glide into the card's image view.
     */
    fun loadSimilarProduct(productCardBinding: SimilarProductCardLayoutBinding, product: ProductModel) {
        val context = productCardBinding.root.context

        if(product.priceLabel.isNullOrEmpty()) {
            productCardBinding.similarProductCardTitle.visibility = View.GONE
        } else {
            productCardBinding.similarProductCardTitle.visibility = View.VISIBLE
            productCardBinding.similarProductCardTitle.text = product.priceLabel
        }

        productCardBinding.similarProductCardTitleTwo.text = product.name
        // Glide caches both the source and the transformed image on disk (DiskCacheStrategy.ALL);
        // the placeholder shows while loading and also replaces the image when loading fails.
        Glide.with(context)
            .load(product.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_product_placeholder)
            )
            .into(productCardBinding.similarProductCardImage)

    }

    /**
     * Binds the big card; productType picks the price and favourite rules, and productSource can
     * hide the favourite icon at the very end.
     */
    fun loadProductCard(productCardBinding: ProductCardBigLayoutBinding, productType: ProductType, product: ProductModel, productSource: ProductSource) {
        val context = productCardBinding.root.context

        // Baseline before any product field is read: description and timer hidden, price, old
        // price and name shown; the branches below turn these back off as the data asks, so these
        // flags do not depend on what the binding showed before.
        productCardBinding.productCardBigDescription.visibility = View.GONE
        productCardBinding.productCardBigTimerLayout.visibility = View.GONE
        productCardBinding.productCardBigPriceLayout.visibility = View.VISIBLE
        productCardBinding.productCardBigOldPrice.visibility = View.VISIBLE
        productCardBinding.productCardBigName.visibility = View.VISIBLE

        // The extra line comes from the white-label configuration, not the product: it appears
        // with that text on every big card when the configured additionalProductDescription is
        // non-empty and is hidden when it is null or empty.
        if (ConfigurationOperations.whiteLabelConfig(context).additionalProductDescription.isNullOrEmpty()) {
            productCardBinding.llPlusTenCheckoutProductCard.visibility = View.GONE
        }
        else {
            productCardBinding.llPlusTenCheckoutProductCard.visibility = View.VISIBLE
            productCardBinding.tvPlusTenTitleProductCard.text = ConfigurationOperations.whiteLabelConfig(context).additionalProductDescription
        }

        // The discount view is given the product title but is hidden on the next line, so that
        // text never shows from here.
        productCardBinding.productCardBigPriceDiscount.text = product.title
        productCardBinding.productCardBigPriceDiscount.visibility = View.GONE
        productCardBinding.productCardBigName.text = product.name
        productCardBinding.productCardBigPrice.text = product.priceLabel
        // new_price is the default colour; the old-price branch below repaints this view with
        // specials_price.
        productCardBinding.productCardBigPrice.setTextColor(ContextCompat.getColor(context, R.color.new_price))


        // Three outcomes share the old-price view: a non-empty oldPriceLabel is shown struck
        // through and the current price is repainted; failing that, AD_FLYER and STORE_PROMOTION
        // products show a non-empty name2Label there without strike-through; every other case
        // hides the view. Example: oldPriceLabel "" with type PRODUCT hides it, while the same
        // product typed AD_FLYER with name2Label "2 pcs" shows "2 pcs".
        if (!product.oldPriceLabel.isNullOrEmpty()) {
            productCardBinding.productCardBigOldPrice.visibility = View.VISIBLE
            productCardBinding.productCardBigOldPrice.text = product.oldPriceLabel
            // paintFlags belong to the view and stay set between calls, so the strike flag is
            // added with a bitwise or that keeps the view's other paint flags.
            productCardBinding.productCardBigOldPrice.paintFlags = productCardBinding.productCardBigOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            productCardBinding.productCardBigOldPrice.setTextColor(ContextCompat.getColor(context, R.color.new_price))
            productCardBinding.productCardBigPrice.setTextColor(ContextCompat.getColor(context, R.color.specials_price))

        } else if (productType == ProductType.AD_FLYER || productType == ProductType.STORE_PROMOTION) {
            if (product.name2Label != null && product.name2Label?.length!! > 0) {
                productCardBinding.productCardBigOldPrice.visibility = View.VISIBLE
                productCardBinding.productCardBigOldPrice.text = product.name2Label
                // The strike flag is cleared with and-not, since an earlier bind of this view with
                // an oldPriceLabel may have left it set.
                productCardBinding.productCardBigOldPrice.paintFlags = productCardBinding.productCardBigOldPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                productCardBinding.productCardBigOldPrice.setTextColor(ContextCompat.getColor(context, R.color.new_price))

            } else productCardBinding.productCardBigOldPrice.visibility = View.GONE
        } else productCardBinding.productCardBigOldPrice.visibility = View.GONE


        Glide.with(context)
            .load(product.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_product_placeholder)
            )
            .into(productCardBinding.productCardBigImage)

        // toggleCheckbox leaves these enabled flags untouched for COUPON products, so for coupons
        // this reset is what decides them; for other types toggleCheckbox sets them again.
        productCardBinding.productCardBigAddIcon.isEnabled = true
        productCardBinding.productCardBigFooterLayout.isEnabled = true
        productCardBinding.productCardBigTime.setTextColor(ContextCompat.getColor(context, R.color.textSecondary))

        // A null daysRemaining hides the whole timer layout; any other value is shown as the time
        // text together with its icon.
        if(product.daysRemaining() == null) {
            productCardBinding.productCardBigTimerLayout.visibility = View.GONE
        } else {
            productCardBinding.productCardBigTimerLayout.visibility = View.VISIBLE
            productCardBinding.productCardBigTimerIcon.visibility = View.VISIBLE
            productCardBinding.productCardBigTime.text = product.daysRemaining()
        }


        // The fuel icon and reward text are shown together only for a non-null, non-empty
        // loyaltyReward and hidden together otherwise.
        if (product.loyaltyReward != null && product.loyaltyReward?.length!! > 0) {
            productCardBinding.productCardBigFuelIcon.visibility = View.VISIBLE
            productCardBinding.productCardFuelReward.visibility = View.VISIBLE
            productCardBinding.productCardFuelReward.text = product.loyaltyReward
        } else {
            productCardBinding.productCardBigFuelIcon.visibility = View.GONE
            productCardBinding.productCardFuelReward.visibility = View.GONE
        }

        // A shoppingListItemId above zero counts as already on the list; zero or a negative id
        // counts as not added.
        toggleCheckbox(productCardBinding, productType, product.shoppingListItemId > 0, context)
        toggleFavIcon(productCardBinding, product, productType, context)

        // Runs after toggleFavIcon and overrides it: both ad-flyer sources hide the icon whatever
        // the type; otherwise PRODUCT, STORE_PROMOTION and FUEL_PRODUCT show it, as toggleFavIcon
        // did, and for other types the GONE set by toggleFavIcon stays.
        if (productSource === ProductSource.ADFLYER || productSource === ProductSource.ADFLYERSHOPPING) {
            productCardBinding.productCardBigFavIcon.visibility = View.GONE
        } else if (productType == ProductType.PRODUCT || productType == ProductType.STORE_PROMOTION || productType == ProductType.FUEL_PRODUCT) {
            productCardBinding.productCardBigFavIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Puts the add button, its text and the footer into the added or not-added state; in the added
     * state non-coupon cards stop taking input, while coupon cards keep their enabled flags
     * unchanged.
     */
    private fun toggleCheckbox(productCardBinding: ProductCardBigLayoutBinding, productType: ProductType, addedToShoppingList: Boolean, context: Context) {
        if (addedToShoppingList) {
            productCardBinding.productCardBigAddIcon.isChecked = true

            if (productType != ProductType.COUPON) {
                productCardBinding.productCardBigAddIcon.isEnabled = false
                productCardBinding.productCardBigClipText.isEnabled = false
                productCardBinding.productCardBigFooterLayout.isEnabled = false
            }

            productCardBinding.productCardBigClipText.text = context.resources.getText(R.string.added_to_list)

            // In V4 menu mode the footer is restyled as a full-size selected button: caps, centred
            // text, selected background and text colours.
            if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                productCardBinding.productCardBigClipText.isAllCaps = true
                productCardBinding.productCardBigFooterLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.productTileButtonSelectedBackgroundColor)
                )
                // The check-mark drawable is set only in this V4 branch; outside it the button
                // keeps whatever drawable it had before.
                productCardBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_check_mark_in_store_mode_off)
                productCardBinding.productCardBigClipText.gravity = Gravity.CENTER
                productCardBinding.productCardBigClipText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.productTileButtonSelectedTextColor
                    )
                )

                // A new LayoutParams replaces the view's existing ones, so any RelativeLayout
                // rules and margins from the layout file are dropped and the text fills the
                // footer; the not-added branch does the same.
                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                params.setMargins(0, 0, 0, 0)
                productCardBinding.productCardBigClipText.layoutParams = params
            }

        } else {
            productCardBinding.productCardBigAddIcon.isChecked = false

            if (productType != ProductType.COUPON) {
                productCardBinding.productCardBigAddIcon.isEnabled = true
                productCardBinding.productCardBigClipText.isEnabled = true
                productCardBinding.productCardBigFooterLayout.isEnabled = true
            }
            productCardBinding.productCardBigClipText.text = context.resources.getText(R.string.add_to_list)

            // Unlike the added branch, the plus drawable is set in every mode.
            productCardBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_plus_add)

            if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                productCardBinding.productCardBigClipText.isAllCaps = true
                productCardBinding.productCardBigFooterLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.productTilesButtonBackgroundColor)
                )

                productCardBinding.productCardBigClipText.gravity = Gravity.CENTER
                productCardBinding.productCardBigClipText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.productTilesButtonTextColor
                    )
                )

                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                params.setMargins(0, 0, 0, 0)
                productCardBinding.productCardBigClipText.layoutParams = params
            }
        }
    }


    /**
     * Shows the favourite icon only for PRODUCT, STORE_PROMOTION and FUEL_PRODUCT and picks its
     * drawable from watchListItemId, where above zero means favourited, and from the configured
     * company id.
     */
    private fun toggleFavIcon(productCardBinding: ProductCardBigLayoutBinding, product: ProductModel, productType: ProductType, context: Context) {
        if (productType == ProductType.PRODUCT || productType == ProductType.STORE_PROMOTION || productType == ProductType.FUEL_PRODUCT) {
            productCardBinding.productCardBigFavIcon.visibility = View.VISIBLE

            val companyId = ConfigurationOperations.whiteLabelConfig(context).companyId()

            if (product.watchListItemId > 0) {
                when (companyId) {
                    // For this company the shopping list also counts: favourited and listed gives
                    // ic_fav_filled, favourited only gives ic_tile_fav; the not-favourited branch
                    // below gives ic_fav when listed and ic_tile_unfav otherwise.
                    ConstantsValues.C_ID_HORNBACHER -> {
                        if (product.shoppingListItemId > 0) {
                            productCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fav_filled))
                        } else {
                            productCardBinding.productCardBigFavIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_tile_fav
                                )
                            )
                        }
                    }
                    // This company uses the tile icons whatever the shopping-list state.
                    ConstantsValues.C_ID_TEN_BOX -> {
                        productCardBinding.productCardBigFavIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                context, R.drawable.ic_tile_fav
                            )
                        )
                    }
                    else -> {
                        productCardBinding.productCardBigFavIcon.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_shoppinglist_fav_action_button_checked)
                        )

                        // The tint is set only in V4 mode; a colour filter stays on the ImageView
                        // once set, so it is not removed here when V4 is off.
                        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu)
                            productCardBinding.productCardBigFavIcon.setColorFilter(
                                ContextCompat.getColor(context, R.color.favColor)
                            )
                    }
                }
            } else {
                when (companyId) {
                    ConstantsValues.C_ID_HORNBACHER -> {
                        if (product.shoppingListItemId > 0) {
                            productCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_fav))
                        } else {
                            productCardBinding.productCardBigFavIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tile_unfav))
                        }
                    }
                    ConstantsValues.C_ID_TEN_BOX -> {
                        productCardBinding.productCardBigFavIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                context, R.drawable.ic_tile_unfav
                            )
                        )
                    }
                    else -> {
                        productCardBinding.productCardBigFavIcon.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_shoppinglist_fav_action_button)
                        )

                        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu)
                            productCardBinding.productCardBigFavIcon.setColorFilter(
                                ContextCompat.getColor(context, R.color.unFavColor)
                            )
                    }
                }
            }
        } else {
            productCardBinding.productCardBigFavIcon.visibility = View.GONE
        }
    }
}
