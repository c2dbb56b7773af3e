/*
 * Shows dashboard feeds as large product cards and reports card taps to a
 * DashboardCardItemListener as SPECIALS items. The adapter works on the caller's own feeds list,
 * so updateProduct and removeItem change that list and then notify the RecyclerView. Each bound
 * card carries its adapter position as a tag. The single click listener reads the tag back,
 * re-checks it against the current list size, and passes the adapter, view, product and position
 * on.
 */
package com.weldevik.modules.dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weldevik.callbacks.DashboardCardItemListener
import com.weldevik.databinding.ProductCardBigLayoutBinding
import com.weldevik.models.DashboardModel.Feed
import com.weldevik.models.ProductModel
import com.weldevik.modules.product.ProductHelper
import com.weldevik.utils.GetProductType
import com.weldevik.variable.ProductSource
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DashboardProductAdapter internal constructor(
    private val activity: Activity,
    private val feeds: ArrayList<Feed<*>>,
    private val dashboardCardItemListener: DashboardCardItemListener
) : RecyclerView.Adapter<DashboardProductAdapter.DashboardViewHolder>() {

    /**
     * Replaces the product of the feed at position and rebinds only that row; a position at or
     * past the end is ignored.
     */
    internal fun updateProduct(product: ProductModel, position: Int) {
        if (feeds.size > position) {
            feeds[position].product = product
            notifyItemChanged(position)
        }
    }

    internal fun removeItem(position: Int) {
        if (feeds.size > position) {
            feeds.removeAt(position)
            notifyItemRemoved(position)
            // Rebinding every row also refreshes the position tags of the cards after the removed
            // one, which have each shifted down by one.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        val productCardBigLayoutBinding: ProductCardBigLayoutBinding =
            ProductCardBigLayoutBinding.inflate(LayoutInflater.from(activity.applicationContext), parent, false)
        return DashboardViewHolder(productCardBigLayoutBinding)
    }

    override fun onBindViewHolder(viewHolder: DashboardViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // A feed with no product returns here, without loading the card or setting a tag or click
        // handler.
        val product: ProductModel = feeds[position].product() ?: return
        ProductHelper.loadProductCard(viewHolder.productCardBinding, GetProductType.get(product), product, ProductSource.DASHBOARDSPECIAL)
        viewHolder.productCardBinding.setTag(position)
        viewHolder.productCardBinding.setOnClick { v -> onClickListener.onClick(v) }
    }

    override fun getItemCount(): Int {
        return feeds.size
    }

    class DashboardViewHolder(
        val productCardBinding: ProductCardBigLayoutBinding
    ) : RecyclerView.ViewHolder(productCardBinding.root)

    private val onClickListener: View.OnClickListener = View.OnClickListener { view: View? ->
        try {
            // The tag is set in onBindViewHolder. With 3 feeds, a tag of 5 fails the size check
            // and the click is dropped. A null view or a missing tag throws instead, and the
            // exception is recorded below.
            val position = (view!!.tag as Int)
            if (feeds.size > position) {
                val product: ProductModel? = feeds[position].product()
                if (product != null)
                    dashboardCardItemListener.onDashboardItemClicked(
                        this,
                        view,
                        ViewType.SPECIALS,
                        product,
                        position
                    )
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
