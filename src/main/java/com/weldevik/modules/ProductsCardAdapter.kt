/*
 * Shows a list of products as big cards in a RecyclerView, filters them by keyword, and sends card
 * taps to one of two listener interfaces. The constructor keeps the caller's list as the shown
 * list and takes a separate copy as the source for searches. Each bind clears the product's
 * purchase state, stores the row position in the clickable views' tags, and delegates view filling
 * to ProductDataHandler. One shared click handler reads that tag, may mark the product purchased,
 * tells the listener, and redraws every row.
 */
package com.weldevik.modules

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.ProductListClickListener
import com.weldevik.models.ProductModel
import com.weldevik.network.CheckInternet
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ProductType
import java.util.Locale

class ProductsCardAdapter : RecyclerView.Adapter<ProductViewHolder> {
    /**
     * Application context, passed to ProductDataHandler; the activity is kept separately for the
     * no-internet notice.
     */
    private var mContext: Context
    private var activity: Activity
    /**
     * Same object the caller passed in, so searchProduct's clear and refill also change the
     * caller's list.
     */
    private var product_s: ArrayList<ProductModel>? = null
    /**
     * Snapshot taken once in the constructor; later changes to the shown list never reach it, so
     * searches only ever see the original items.
     */
    private var product_s_bk: ArrayList<ProductModel>? = null
    private var productType: ProductType
    private var itemClickListener: ListItemClickListener? = null
    private var listClickListener: ProductListClickListener? = null

    /**
     * The three constructors differ only in which listeners they set; a null list throws
     * NullPointerException when the snapshot is copied.
     */
    constructor(activity: Activity, product_s: ArrayList<ProductModel>?, productType: ProductType, listClickListener: ProductListClickListener?) {
        mContext = activity.applicationContext
        this.activity = activity
        this.product_s = product_s
        this.product_s_bk = ArrayList(product_s!!)
        this.productType = productType
        this.listClickListener = listClickListener
    }

    constructor(activity: Activity, product_s: ArrayList<ProductModel>?, productType: ProductType, itemClickListener: ListItemClickListener?) {
        mContext = activity.applicationContext
        this.activity = activity
        this.product_s = product_s
        this.product_s_bk = ArrayList(product_s!!)
        this.productType = productType
        this.itemClickListener = itemClickListener
    }

    constructor(activity: Activity, product_s: ArrayList<ProductModel>?, productType: ProductType, itemClickListener: ListItemClickListener?, listClickListener: ProductListClickListener?) {
        mContext = activity.applicationContext
        this.activity = activity
        this.product_s = product_s
        this.product_s_bk = ArrayList(product_s!!)
        this.productType = productType
        this.itemClickListener = itemClickListener
        this.listClickListener = listClickListener
    }

    /**
     * Trims spaces and control characters, lowercases, then refills the shown list from the
     * snapshot. Example: " Milk " becomes "milk" and matches a product named "Whole Milk". An
     * empty query restores all items.
     */
    fun searchProduct(keyword: String) {
        val query = keyword.trim { it <= ' ' }.lowercase(Locale.getDefault())
        product_s!!.clear()
        if (query.isNotEmpty()) {
            for (product in product_s_bk!!) {
                // The else-if chain tests name, then coupon description, then coupon title, so a
                // product is added at most once. A null name, or a null description or title on a
                // coupon, throws.
                if (product.name!!.lowercase(Locale.getDefault()).contains(query)) product_s!!.add(product)
                else if (product.coupon != null) {
                    if (product.coupon!!.description!!.lowercase(Locale.getDefault()).contains(query)) {
                        product_s!!.add(product)
                    } else if (product.coupon!!.title!!.lowercase(Locale.getDefault()).contains(query)) {
                        product_s!!.add(product)
                    }
                }
            }
        } else {
            product_s!!.addAll(product_s_bk!!)
        }
        // The listener receives the filtered list before the rows are redrawn.
        if (itemClickListener != null)
            itemClickListener!!.searchItemListener(product_s)
        notifyDataSetChanged()
    }

    /**
     * viewType is ignored; every row inflates the same card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.product_card_big_layout, parent, false))
    }

    override fun onBindViewHolder(viewHolder: ProductViewHolder, position: Int) {
        val product = product_s!![position]
        // Purchase state is cleared on every bind, so the purchased flag set by onClick is reset
        // once that row is rebound after notifyDataSetChanged.
        product.itemPurchased = false
        product.quantity = 0
        // Tags are rewritten on each bind, so a recycled view always points at its current
        // position for onClick.
        viewHolder.clipText.tag = position
        viewHolder.addCheck.tag = position
        viewHolder.footerLayout.tag = position
        viewHolder.contentLayout.tag = position
        ProductDataHandler.loadProduct(product, productType, viewHolder, mContext)
        // The isPressed check forwards only checks made by the user, not programmatic setChecked
        // calls made while the row is filled. Unchecking does nothing.
        viewHolder.addCheck.setOnCheckedChangeListener { _, isChecked ->
            if (viewHolder.addCheck.isPressed && isChecked) {
                onClick.onClick(viewHolder.addCheck)
            }
        }

        viewHolder.clipText.setOnClickListener(onClick)
        viewHolder.footerLayout.setOnClickListener(onClick)
        viewHolder.footerLayout.setOnClickListener(onClick)
        viewHolder.contentLayout.setOnClickListener(onClick)
        // When online, redraws all rows and reports the tap with the position captured at bind
        // time; when offline, shows a notice and reports nothing.
        viewHolder.favIcon.setOnClickListener { v ->
            if (CheckInternet.check()) {
                product.watchListItemId
                notifyDataSetChanged()
                if (itemClickListener != null)
                    itemClickListener!!.onItemClicked(product, v, position)
            } else
                NotifyUser.notifyInternetUnavailable(activity, null)
        }
    }

    /**
     * For add, footer or clip taps on non-coupon products, quantity becomes quantityValue plus
     * minQuantity. For example, 2 and 1 give 3. The content area only forwards the tap. If both
     * listeners are set, only listClickListener is called.
     */
    private val onClick = View.OnClickListener { v ->
        val position = v.tag as Int
        // Add/clip taps on non-coupon items mark the product as purchased with its minimum quantity added
        if ((v.id == R.id.product_card_big_add_icon || v.id == R.id.product_card_big_footer_layout || v.id == R.id.product_card_big_clip_text) && productType != ProductType.COUPON) {
            product_s!![position].itemPurchased = true
            product_s!![position].quantity = product_s!![position].quantityValue + product_s!![position].minQuantity
        }
        if (listClickListener != null) {
            listClickListener!!.onProductItemClicked(product_s!![position], position, v)
        } else if (itemClickListener != null) {
            val item = product_s!![position]
            itemClickListener!!.onItemClicked(item, v, position)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null or empty list both give 0 rows.
        return product_s?.takeIf { it.size > 0 }?.size ?: 0
    }
}
