/*
 * Copies coupon data into the dialog's views once a coupon has been loaded, swapping in the loaded
 * coupon only while the current one still has no title. It then sets the title, description,
 * rules, expiry text and underlined links, loads the detail image with Glide, and sets up the clip
 * button. Every step reads and writes state owned by the fragment passed in, including its coupon
 * and binding.
 */
package com.weldevik.modules.coupon

import android.text.SpannableString
import android.text.style.UnderlineSpan

import androidx.core.content.ContextCompat

import com.weldevik.R
import com.weldevik.models.CouponModel
import com.weldevik.ui.ReadMoreOption
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import kotlinx.coroutines.CoroutineScope

/**
 * Implements a suspend function type so it can be run as a coroutine block; the scope argument is
 * not used.
 */
internal class CouponsDetailsDialogFragmentLoadCouponDataClosure1x1(
    private val couponProduct: CouponModel?,
    private val fragment: CouponsDetailsDialogFragment
) : suspend (CoroutineScope) -> Unit {

    // Fills the dialog's views from the coupon, taking the loaded one if the current coupon has no title yet
    override suspend fun invoke(scope: CoroutineScope) {
        if (couponProduct != null && fragment.coupon.title == null) {
            // Carries the current coupon's clip flag over to the loaded coupon so the clip state
            // survives the swap.
            couponProduct.isClipCoupon = fragment.coupon.isClipCoupon
            fragment.coupon = couponProduct
        }

        val binding = fragment.couponDetailBinding

        binding.couponDetailsDialogTitle.text = fragment.coupon.title
        binding.couponDetailsDialogSubTitle.text = fragment.coupon.description
        fragment.setPennyPincherImage()

        if (!(fragment.coupon.rules ?: "").isEmpty()) {
            // For rules of 1000 characters the visible length is 1000 - 650 = 350; the 700 value
            // only applies when the text is short enough to skip the read-more branch.
            val visibleLength = if (fragment.coupon.rules!!.length > 700) fragment.coupon.rules!!.length - 650 else 700
            if ((fragment.coupon.rules ?: "").length > 700) {
                val readMoreOption = ReadMoreOption.Builder(fragment.localContext)
                        .textLength(visibleLength)
                        .moreLabel(fragment.resources.getString(R.string.show_more))
                        .lessLabel(fragment.resources.getString(R.string.show_less))
                        .moreLabelColor(ContextCompat.getColor(fragment.localContext, R.color.action_link_color))
                        .lessLabelColor(ContextCompat.getColor(fragment.localContext, R.color.action_link_color))
                        .labelUnderLine(false)
                        .setClickListener(fragment)
                        .build()
                readMoreOption.addReadMoreTo(binding.couponDetailsDialogRule, fragment.coupon.rules ?: "")
            } else {
                binding.couponDetailsDialogRule.text = fragment.coupon.rules
            }
        } else {
            // Reached when the rules are null or empty.
            binding.couponDetailsDialogRule.visibility = 8
        }

        // The expiry label and the expiry date are joined with a single space.
        binding.couponDetailsDialogDate.text = String.format(
                "%s %s",
                fragment.localActivityContext.applicationContext.resources.getString(R.string.expires),
                fragment.coupon.expiryDate()
        )

        // Rebuilds the link's current text as a span that underlines its full length, from 0 to
        // length.
        binding.productDetailsDialogSavingsLink.text = SpannableString(
                binding.productDetailsDialogSavingsLink.text.toString()
        ).apply { setSpan(UnderlineSpan(), 0, length, 0) }

        binding.productDetailsDialogHelpLink.text = SpannableString(
                binding.productDetailsDialogHelpLink.text.toString()
        ).apply { setSpan(UnderlineSpan(), 0, length, 0) }

        // Uses the application context and caches on disk; a failed load shows the product
        // placeholder drawable.
        Glide.with(fragment.localActivityContext.applicationContext)
                .load(fragment.coupon.detailMediaPath)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .transition(DrawableTransitionOptions().crossFade(150))
                .apply(RequestOptions().error(R.drawable.ic_product_placeholder))
                .into(binding.couponDetailsDialogImage)

        fragment.setClipButton(fragment.coupon)
        // When the coupon is already clipped, the clip layout is passed to the fragment's click
        // handler right after the button is set.
        if (fragment.coupon.isClipCoupon) {
            fragment.onClick(binding.couponDetailsDialogClipButtonLayout)
        }
    }
}
