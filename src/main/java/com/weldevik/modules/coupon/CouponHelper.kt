/*
 * Fills a large product-card binding with one coupon's data, reusing the product layout by hiding
 * its product-only parts. loadCoupon runs top to bottom with no state of its own. It sets the
 * name, title and description text, then picks between a days-remaining timer and an expiry line.
 * It then loads the coupon image, sets the clip button's look from the clip state and the
 * white-label V4 menu flag, and finally shows or hides a penny-pincher badge from the coupon's
 * tags. Later steps can overwrite views that earlier steps already set, so the order of the blocks
 * decides what the card finally shows.
 */
package com.weldevik.modules.coupon

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.weldevik.R
import com.weldevik.databinding.ProductCardBigLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ConstantsValues
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object CouponHelper {

    fun loadCoupon(
        coupon: CouponModel,
        productCardLayoutBinding: ProductCardBigLayoutBinding,
        context: Context
    ) {

        // The company id is read once here and used twice: to choose the clipped icon and to build
        // the penny-pincher logo path.
        val companyId: Int = ConfigurationOperations.whiteLabelConfig(context).companyId()
        productCardLayoutBinding.productCardBigFavIcon.visibility = View.GONE
        productCardLayoutBinding.productCardBigName.visibility = View.GONE
        productCardLayoutBinding.productCardBigPriceLayout.visibility = View.GONE
        productCardLayoutBinding.productCardBigFuelIcon.visibility = View.GONE
        productCardLayoutBinding.llPlusTenCheckoutProductCard.visibility = View.GONE


        // The name is used only when it is non-null and not empty. A null or empty name falls back
        // to the description, which may itself be null.
        if (coupon.name != null && coupon.name?.isNotEmpty() == true) productCardLayoutBinding.productCardBigName.setText(
            coupon.name
        ) else productCardLayoutBinding.productCardBigName.setText(
            coupon.description
        )
        productCardLayoutBinding.productCardBigPriceDiscount.text = coupon.title
        // A non-null daysRemaining() picks the timer layout and allows the title three lines.
        // Otherwise the timer is hidden and the title gets two lines, leaving room for the expiry
        // text.
        if (coupon.daysRemaining() != null) {
            productCardLayoutBinding.productCardBigPriceDiscount.setMaxLines(3)
            productCardLayoutBinding.productCardBigDescription.visibility = View.GONE
            productCardLayoutBinding.productCardBigTimerLayout.visibility = View.VISIBLE
            productCardLayoutBinding.productCardBigTime.text = coupon.daysRemaining()
        } else {
            productCardLayoutBinding.productCardBigPriceDiscount.setMaxLines(2)
            productCardLayoutBinding.productCardBigTimerLayout.visibility = View.GONE
            productCardLayoutBinding.productCardBigDescription.visibility = View.VISIBLE
            productCardLayoutBinding.productCardBigDescription.text = String.format(
                "%s %s",
                context.resources.getString(R.string.expires),
                coupon.expiryDate()
            )
        }
        productCardLayoutBinding.productCardBigPriceDiscount.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.screenTextColor
            )
        )

        // Whatever the earlier branch did, the description ends up visible and showing
        // coupon.description. The expiry text written into it by the else branch is replaced here.
        productCardLayoutBinding.productCardBigDescription.visibility = View.VISIBLE
        productCardLayoutBinding.productCardBigDescription.text = coupon.description
        productCardLayoutBinding.productCardBigDescription.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.textPrimary
            )
        )
        // This second timer check targets the separate expiry view instead of the description. It
        // repeats the timer and max-lines choices, so its values are the ones in effect unless the
        // V4 block below changes them.
        if (coupon.daysRemaining() != null) {
            productCardLayoutBinding.productCardBigExpiry.visibility = View.GONE
            productCardLayoutBinding.productCardBigTimerLayout.visibility = View.VISIBLE
            productCardLayoutBinding.productCardBigTime.text = coupon.daysRemaining()
            productCardLayoutBinding.productCardBigPriceDiscount.setMaxLines(3)
        } else {
            productCardLayoutBinding.productCardBigTimerLayout.visibility = View.GONE
            productCardLayoutBinding.productCardBigExpiry.visibility = View.VISIBLE
            productCardLayoutBinding.productCardBigExpiry.text = String.format(
                "%s %s",
                context.resources.getString(R.string.expires),
                coupon.expiryDate()
            )
            productCardLayoutBinding.productCardBigPriceDiscount.setMaxLines(2)
        }
        // The same placeholder drawable is shown while the image loads and when it fails,
        // including a null mediaPath. DiskCacheStrategy.ALL caches both the source and the
        // transformed image.
        Glide.with(context)
            .load(coupon.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_product_placeholder)
            )
            .into(productCardLayoutBinding.productCardBigImage)

        // With the V4 menu on, this runs after both timer checks and overrides them. The title
        // always gets three lines and the expiry view is hidden, even when no timer is shown.
        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
            productCardLayoutBinding.productCardBigPriceDiscount.setMaxLines(3)
            productCardLayoutBinding.productCardBigDescription.visibility = View.VISIBLE
            productCardLayoutBinding.productCardBigExpiry.visibility = View.GONE
        }

        // A null shoppingListItemId counts as 0, so a clipped coupon with no item id, for example,
        // takes the else branch below. There it shows the clipped text but the button stays
        // enabled and unchecked.
        if (coupon.isCouponClipped && (coupon.shoppingListItemId ?: 0L) > 0L) {
            productCardLayoutBinding.productCardBigAddIcon.isChecked = true
            // The footer and the checkbox are both disabled, so a coupon that is fully clipped and
            // in the list cannot be toggled from this card.
            productCardLayoutBinding.productCardBigFooterLayout.setEnabled(false)
            productCardLayoutBinding.productCardBigAddIcon.isEnabled = false
            productCardLayoutBinding.productCardBigClipText.text =
                context.resources.getString(R.string.clipped)
            if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                productCardLayoutBinding.productCardBigClipText.isAllCaps = true
                productCardLayoutBinding.productCardBigFooterLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.couponTileButtonSelectedBackgroundColor)
                )
                productCardLayoutBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_check_mark_in_store_mode_off)
                productCardLayoutBinding.productCardBigClipText.gravity = Gravity.CENTER
                productCardLayoutBinding.productCardBigClipText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.couponTileButtonSelectedTextColor
                    )
                )
                // The clip text fills its parent with zero margins, so its centred gravity centres
                // it across the whole footer in the V4 style.
                val mParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
                )
                mParams.setMargins(
                    0,0,0,0
                )
                productCardLayoutBinding.productCardBigClipText.layoutParams = mParams
            }
        } else {
            if (coupon.isCouponClipped) {
                productCardLayoutBinding.productCardBigClipText.text =
                    context.resources.getString(R.string.clipped)
                if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                    productCardLayoutBinding.productCardBigClipText.isAllCaps = true
                    productCardLayoutBinding.productCardBigFooterLayout.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.couponTileButtonSelectedBackgroundColor)
                    )
                    // Only the two company ids named in ConstantsValues get the plain add icon
                    // here. Every other company gets the clipped variant.
                    if (companyId == ConstantsValues.C_ID_HORNBACHER || companyId == ConstantsValues.C_ID_TEN_BOX) {
                        productCardLayoutBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_plus_add)
                    } else {
                        productCardLayoutBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_plus_add_clipped)
                    }
                    productCardLayoutBinding.productCardBigClipText.gravity = Gravity.CENTER
                    productCardLayoutBinding.productCardBigClipText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.couponTileButtonSelectedTextColor
                        )
                    )
                    val mParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                    mParams.setMargins(
                        0,0,0,0
                    )
                    productCardLayoutBinding.productCardBigClipText.layoutParams = mParams
                }

            } else {

                // This branch is for an unclipped coupon. The footer colour and checkbox drawable
                // are set in both the V4 and non-V4 cases.
                productCardLayoutBinding.productCardBigClipText.text =
                    context.resources.getString(R.string.clip)
                if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                    productCardLayoutBinding.productCardBigClipText.isAllCaps = true
                    productCardLayoutBinding.productCardBigFooterLayout.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.couponTilesButtonBackgroundColor)
                    )
                    productCardLayoutBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_coupon_clip_in_store_mode_color_on)
                    productCardLayoutBinding.productCardBigClipText.gravity = Gravity.CENTER
                    productCardLayoutBinding.productCardBigClipText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.couponTilesButtonTextColor
                        )
                    )
                    val mParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                    mParams.setMargins(
                        0,0,0,0
                    )
                    productCardLayoutBinding.productCardBigClipText.layoutParams = mParams
                } else {
                    productCardLayoutBinding.productCardBigFooterLayout.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.linkBlue)
                    )
                    productCardLayoutBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.clip_coupon_check_box)
                }
            }
            // Every coupon that reaches the else branch, clipped or not, is reset to unchecked and
            // enabled. This undoes the disabled state that the first branch may have set on the
            // same binding.
            productCardLayoutBinding.productCardBigAddIcon.isChecked = false
            productCardLayoutBinding.productCardBigAddIcon.isEnabled = true
            productCardLayoutBinding.productCardBigFooterLayout.setEnabled(true)
        }


        // Null tags and an empty tag list both hide the badge. Otherwise each tag is compared,
        // ignoring case, with the localised penny_pincher string.
        coupon.tags?.let {
            if (it.isNotEmpty()) {
                it.forEach { tag ->
                    if (tag.tagName != null && tag.tagName.equals(
                            context.resources.getString(R.string.penny_pincher),
                            ignoreCase = true
                        )
                    ) {
                        // The company id is zero-padded to six digits to form a path segment; for
                        // example, company 42 becomes 000042.
                        val pennyPincherLogo =
                            "https://cdn.images.example/" + companyId.toString()
                                .padStart(6, '0') + "/Images/PennyPincherLogo.png"
                        Glide.with(context).load(pennyPincherLogo)
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                            .into(productCardLayoutBinding.ivPennyPincher)
                        productCardLayoutBinding.ivPennyPincher.visibility = View.VISIBLE
                        // forEach is inline, so this return leaves loadCoupon itself rather than
                        // only the lambda. Once a matching tag is found, no later tag can hide the
                        // badge again. Because this block comes last, nothing else in the method
                        // is skipped.
                        return
                    } else {
                        // A non-matching tag hides the badge, but only until a later tag matches.
                        // The badge ends visible if any tag matches, and hidden if none do.
                        productCardLayoutBinding.ivPennyPincher.visibility = View.GONE
                    }
                }
            } else {
                productCardLayoutBinding.ivPennyPincher.visibility = View.GONE
            }
        } ?: run {
            //no coupon tags
            productCardLayoutBinding.ivPennyPincher.visibility = View.GONE
        }
    }
}
