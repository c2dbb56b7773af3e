/*
 * Holds direct references to every view inside one inflated big product card, so that binding code
 * can fill and wire a row without searching the view tree again. ProductsCardAdapter creates one
 * per inflated row and hands it to ProductDataHandler.loadProduct, which sets these views for each
 * product.
 */
package com.weldevik.modules

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R

/**
 * Every lookup runs once, when the holder is built for a newly inflated row; a recycled holder
 * keeps the same view references and only their contents change on rebind.
 */
class ProductViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * The non-null assertion throws NullPointerException at construction if the inflated layout
     * lacks this id, so every id here must exist in the card layout.
     */
    val nameText: AppCompatTextView = v.findViewById(R.id.product_card_big_name)!!
    val offerText: AppCompatTextView = v.findViewById(R.id.product_card_big_price_discount)!!
    val descriptionText: AppCompatTextView = v.findViewById(R.id.product_card_big_description)!!
    val expiryText: AppCompatTextView = v.findViewById(R.id.product_card_big_expiry)!!
    val priceText: AppCompatTextView = v.findViewById(R.id.product_card_big_price)!!
    val oldPriceText: AppCompatTextView = v.findViewById(R.id.product_card_big_old_price)!!
    val timeText: AppCompatTextView = v.findViewById(R.id.product_card_big_time)!!
    val fuelText: AppCompatTextView = v.findViewById(R.id.product_card_fuel_reward)!!
    val productImage: ImageView = v.findViewById(R.id.product_card_big_image)!!
    val timerIcon: ImageView = v.findViewById(R.id.product_card_big_timer_icon)!!
    val favIcon: AppCompatImageView = v.findViewById(R.id.product_card_big_fav_icon)!!
    val fuelIcon: AppCompatImageView = v.findViewById(R.id.product_card_big_fuel_icon)!!
    val contentLayout: LinearLayoutCompat = v.findViewById(R.id.product_card_big_layout)!!
    val priceLayout: LinearLayoutCompat = v.findViewById(R.id.product_card_big_price_layout)!!
    val timerLayout: LinearLayoutCompat = v.findViewById(R.id.product_card_big_timer_layout)!!
    val footerLayout: RelativeLayout = v.findViewById(R.id.product_card_big_footer_layout)!!
    /**
     * The adapter stores the row position in this view's tag and forwards only user-pressed checks
     * to its shared click handler.
     */
    val addCheck: CheckBox = v.findViewById(R.id.product_card_big_add_icon)!!
    val clipText: AppCompatTextView = v.findViewById(R.id.product_card_big_clip_text)!!
    val cardView: CardView = v.findViewById(R.id.product_card_big_view)!!
    /**
     * Looked up with the same assertion as the card views above, so this container and its title
     * must also be present in the layout passed to the constructor.
     */
    val llPlusTenCheckout: LinearLayoutCompat = v.findViewById(R.id.ll_plus_ten_checkout_product_card)!!
    val plusTenCheckoutTitle: AppCompatTextView = v.findViewById(R.id.tv_plus_ten_title_product_card)!!
}
