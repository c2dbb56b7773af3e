/*
 * Shows a list of product groups in an ExpandableListView: each group is a category header and
 * each child is a product tile or a coupon tile. The adapter works directly on the caller's group
 * list and keeps a copy of it, which searchProduct filters by product name. getChildView writes
 * "child_group" position tags onto each tile's clickable views. The shared onClickListener reads
 * these tags to find the model, updates the model's list or watch state and passes the event to
 * the SearchResultCheckClicked callback. The public update methods change matching ProductModel
 * objects in place, and every mutator ends with notifyDataSetChanged so each visible tile is bound
 * again.
 */
package com.weldevik.modules.search

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.weldevik.R
import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.network.CheckInternet
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textview.MaterialTextView
import java.util.Locale

/**
 * searchResultHeaders is the caller's own list object, not a copy, so clearing and refilling it in
 * searchProduct also changes what the caller holds. favoriteList turns off the local watch-list
 * toggle in the click handler, and datePrefix controls the category line and whether the favourite
 * icon is shown.
 */
class ProductListExpandableAdapter(
    private val mContext: Context,
    private val searchResultHeaders: ArrayList<ProductGroupModel>,
    private val searchResultCheckClicked: SearchResultCheckClicked,
    private val datePrefix: String?,
    private val favoriteList: Boolean
) : BaseExpandableListAdapter() {

    /**
     * This is a shallow copy taken once, at construction. Later clear or addAll calls on
     * searchResultHeaders leave it unchanged, but it holds the same group and product objects, so
     * changes to product fields show up in both lists.
     */
    private var backupSearchHeaders: ArrayList<ProductGroupModel> = ArrayList(searchResultHeaders)

    /**
     * One listener serves the check layout, the check box (through its checked-change listener),
     * the favourite icon and the details layout of every child tile. The view id decides which
     * branch runs.
     */
    private val onClickListener = View.OnClickListener { v ->
        try {
            // View tags hold "childPosition_groupPosition"
            val tagStr = v.tag as String
            // A tag of "3_1" splits into ["3", "1"], which gives child 3 of group 1. A missing or
            // non-String tag, a number that will not parse, or a stale position throws a
            // RuntimeException, and the catch below absorbs it.
            val idArray = tagStr.split("_".toRegex()).toTypedArray()

            val childPosition = idArray[0].toInt()
            val groupPosition = idArray[1].toInt()

            // getChild returns the model object that sits in the list, so any field set below is
            // also visible through the product passed to the callback.
            val product = getChild(groupPosition, childPosition) as ProductModel

            if (v.id == R.id.search_result_item_check_layout || v.id == R.id.search_result_item_check) {
                // The callback runs before the local state changes, so at this point it still sees
                // the old shoppingListItemId.
                searchResultCheckClicked.searchResultItemChecked(v, groupPosition, childPosition, product)
                searchResultHeaders[groupPosition].searchResultList[childPosition].itemPurchased = true
                // getChildView recomputes itemPurchased from shoppingListItemId on every bind. The
                // positive placeholder id set here is therefore what keeps the tile shown as added
                // after notifyDataSetChanged. A null id counts as 0.
                if ((searchResultHeaders[groupPosition].searchResultList[childPosition].shoppingListItemId
                        ?: 0) <= 0) {
                    // A newly added item starts at its minimum quantity, and the "N in your list"
                    // text shows that value.
                    val quantity = searchResultHeaders[groupPosition].searchResultList[childPosition].minQuantity
                    searchResultHeaders[groupPosition].searchResultList[childPosition].quantity = quantity
                    val shoppingListItemId = System.currentTimeMillis()
                    searchResultHeaders[groupPosition].searchResultList[childPosition].shoppingListItemId =
                        shoppingListItemId
                }
                // This rebinds all visible tiles, so the check box, its label and the count line
                // pick up the new state.
                notifyDataSetChanged()
            } else if (v.id == R.id.search_result_item_fav_icon) {
                // While offline, a tap on the favourite icon does nothing at all: no toggle, no
                // callback and no redraw.
                if (CheckInternet.check()) {
                    // The toggle runs only outside favourite-list mode and only when both
                    // positions still point into the current list. In favourite-list mode only the
                    // callback handles the tap.
                    if (!favoriteList && groupPosition < searchResultHeaders.size && searchResultHeaders[groupPosition].searchResultList.size > childPosition) {
                        // A watchListItemId of 0 or less becomes a positive timestamp, and a
                        // positive one goes back to 0. A null id throws here, so the catch below
                        // skips the callback.
                        if (searchResultHeaders[groupPosition].searchResultList[childPosition].watchListItemId!! <= 0) {
                            val watchListItemId = System.currentTimeMillis()
                            searchResultHeaders[groupPosition].searchResultList[childPosition].watchListItemId =
                                watchListItemId
                        } else {
                            searchResultHeaders[groupPosition].searchResultList[childPosition].watchListItemId = 0
                        }
                    }
                    // The callback runs after the toggle, so the product it receives already
                    // carries the new watch-list id.
                    searchResultCheckClicked.searchResultItemChecked(v, groupPosition, childPosition, product)
                    notifyDataSetChanged()
                }
            } else {
                // Other views, such as the details layout, are only passed to the callback. They
                // cause no local change and no redraw.
                searchResultCheckClicked.searchResultItemChecked(v, groupPosition, childPosition, product)
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the live list that is being shown, which is the filtered set while a search keyword
     * is active.
     */
    val activeList: ArrayList<ProductGroupModel>
        get() = searchResultHeaders

    /**
     * Looks up the product by productId in every group and clears its shoppingListItemId, so the
     * next bind shows it as not added. The break leaves only the inner loop, so the same product
     * in another group is also cleared.
     */
    fun deleteItemFromList(productData: ProductModel?) {
        for (productGroupModel in searchResultHeaders) {
            for (model in productGroupModel.searchResultList) {
                // Elvis binds tighter than the comparison, so this reads (productId ?: 0) > 0.
                // Models with a null or non-positive id never match, and a null argument turns
                // into -1, which matches nothing here.
                if (model.productId ?: 0 > 0 && model.productId == (productData?.productId ?: -1)) {
                    model.shoppingListItemId = 0
                    break
                } else if (model.coupon != null) {
                    model.coupon?.isClipCoupon = false
                    model.coupon?.shoppingListItemId = 0
                    break
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Copies the quantity onto the first match in each group. A null argument looks for productId
     * -1, and a matched model would then get quantity 1.
     */
    fun updateProductQtyFromList(productData: ProductModel?) {
        for (productGroupModel in searchResultHeaders) {
            for (model in productGroupModel.searchResultList) {
                if (model.productId == (productData?.productId ?: -1)) {
                    model.quantity = productData?.quantity ?: 1
                    break
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Copies the given watch-list id onto the matching models, so getChildView draws the checked
     * favourite icon for them. A null argument falls back to id -1 and value 0.
     */
    fun favItemFromList(productData: ProductModel?) {
        for (productGroupModel in searchResultHeaders) {
            for (model in productGroupModel.searchResultList) {
                if (model.productId == (productData?.productId ?: -1)) {
                    model.watchListItemId = productData?.watchListItemId ?: 0
                    break
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Sets the watch-list id of the matching models to 0, which gives them the unchecked favourite
     * icon on the next bind.
     */
    fun unFavItemFromList(productData: ProductModel?) {
        for (productGroupModel in searchResultHeaders) {
            for (model in productGroupModel.searchResultList) {
                if (model.productId == (productData?.productId ?: -1)) {
                    model.watchListItemId = 0
                    break
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Always rebuilds the shown list from the copy taken at construction, so each keyword filters
     * the full data set and not the previous result.
     */
    fun searchProduct(keyword: String) {
        try {
            searchResultHeaders.clear()
            // A blank keyword, including one made only of whitespace, brings back every original
            // group in its original order.
            if (keyword.trim().isEmpty()) {
                searchResultHeaders.addAll(backupSearchHeaders)
            } else {
                for (productGroupModel in backupSearchHeaders) {
                    val temp: ArrayList<ProductModel> = ArrayList()
                    for (model in productGroupModel.searchResultList) {
                        // Matching is a case-insensitive substring test with Locale.ROOT: the
                        // keyword " Milk " becomes "milk" and matches the name "Whole Milk". A
                        // product with a null name throws here. The catch then leaves the list
                        // only partly refilled and does not call notifyDataSetChanged or
                        // filterResponse.
                        if (model.name!!.lowercase(Locale.ROOT).contains(keyword.trim().lowercase(Locale.ROOT))) {
                            temp.add(model)
                        }
                    }
                    // Groups with no matching product are left out. A matching group is replaced
                    // by a new ProductGroupModel that holds only its matches and keeps the
                    // category name.
                    if (temp.isNotEmpty()) {
                        val subCatModels = ProductGroupModel(productGroupModel.merchandiseCategoryName, temp)
                        searchResultHeaders.add(subCatModels)
                    }
                }
            }
            // filterResponse(true) means nothing matched, so the caller can show an empty state.
            // Any surviving group reports false.
            if (searchResultHeaders.size <= 0) {
                searchResultCheckClicked.filterResponse(true)
            } else {
                searchResultCheckClicked.filterResponse(false)
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both indexes must be valid, or removeAt throws. When the last child of a group is removed,
     * the group is removed too, so no empty header is left. Groups after it move up by one, and
     * the rebind refreshes the position tags.
     */
    fun removeChild(groupIndex: Int, childIndex: Int) {
        searchResultHeaders[groupIndex].searchResultList.removeAt(childIndex)
        // The group is dropped whenever its child list is empty, even if that list was already
        // empty before this call.
        if (searchResultHeaders[groupIndex].searchResultList.size <= 0) {
            searchResultHeaders.removeAt(groupIndex)
        }
        notifyDataSetChanged()
    }

    /**
     * Sets the add-to-list control for a product that is or is not in the list. The label, enabled
     * state, count visibility and button drawable all follow isPurchased. In the V4 menu, colours
     * and a drawable are then applied on top.
     */
    private fun toggleCheckbox(
        productType: ProductType,
        childViewHolder: ChildViewHolder,
        isPurchased: Boolean
    ) {
        // The change listener set in loadProduct acts only on a pressed check box, so setting the
        // checked state here during binding does not start a click.
        childViewHolder.checkBox.isChecked = isPurchased
        if (isPurchased) {
            // A purchased non-coupon item is shown as done and is locked, so the user cannot add
            // it again. The coupon branch keeps the control enabled.
            if (productType != ProductType.COUPON) {
                childViewHolder.checkLayout.isEnabled = false
                childViewHolder.checkBox.isEnabled = false
                childViewHolder.checkText.isEnabled = false
                childViewHolder.checkBox.setButtonDrawable(R.drawable.ic_completed_green) // change the drawable here
            } else {
                childViewHolder.checkLayout.isEnabled = true
                childViewHolder.checkBox.isEnabled = true
                childViewHolder.checkText.isEnabled = true
                childViewHolder.checkBox.setButtonDrawable(R.drawable.search_result_list_check_box) // change the drawable here
            }
            childViewHolder.checkText.text = mContext.resources.getText(R.string.added_to_list) // added to list
            childViewHolder.shoppingCount.visibility = View.VISIBLE
            // This block runs after the drawable was set above, so in the V4 menu its drawable and
            // colours replace the earlier ones.
            if (ConfigurationOperations.whiteLabelConfig(mContext).isEnableV4Menu) {
                childViewHolder.checkText.isAllCaps = true
                childViewHolder.checkLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.productTileButtonSelectedBackgroundColor
                    )
                )
                childViewHolder.checkBox.setButtonDrawable(R.drawable.ic_check_mark_in_store_mode_off) // change the drawable here
                childViewHolder.checkText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.productTileButtonSelectedTextColor
                    )
                )
            }
        } else {
            // The not-added state re-enables the whole control. A recycled view may still be
            // disabled from an earlier added item.
            childViewHolder.checkBox.setButtonDrawable(R.drawable.search_result_list_check_box) // change the drawable here
            childViewHolder.checkLayout.isEnabled = true
            childViewHolder.checkBox.isEnabled = true
            childViewHolder.checkText.isEnabled = true
            childViewHolder.checkText.text = mContext.resources.getText(R.string.add_to_list)
            childViewHolder.shoppingCount.visibility = View.GONE
            if (ConfigurationOperations.whiteLabelConfig(mContext).isEnableV4Menu) {
                childViewHolder.checkText.isAllCaps = true
                childViewHolder.checkLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.productTilesButtonBackgroundColor
                    )
                )
                childViewHolder.checkBox.setButtonDrawable(R.drawable.ic_plus_add) // change the drawable here
                childViewHolder.checkText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.productTilesButtonTextColor
                    )
                )
            }
        }
    }

    /**
     * Binds a plain product tile. It sets the texts and image, attaches the click wiring, sets the
     * add-to-list state, and then the count, price, offer, favourite, timer and loyalty lines.
     * Every view that can be hidden is set to visible or hidden explicitly, because recycled views
     * keep their state from earlier items.
     */
    private fun loadProduct(product: ProductModel, childViewHolder: ChildViewHolder) {
        val companyId = ConfigurationOperations.whiteLabelConfig(mContext).companyId()

        childViewHolder.productName.text = product.name
        // With a date prefix and a modified timestamp, the category line becomes the prefix, a
        // space and the formatted modified date. Otherwise it shows the category name.
        if (datePrefix != null && product.modifiedTimestamp != null) {
            childViewHolder.categoryName.text = String.format(
                "%s %s",
                datePrefix,
                product.getModifiedDate()
            )
        } else {
            childViewHolder.categoryName.text = product.merchandiseCategoryName
        }
        // The placeholder is shown both while the image loads and when loading fails, such as for
        // a null or unreachable mediaPath.
        Glide.with(mContext).load(product.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(
                RequestOptions().placeholder(R.drawable.ic_product_placeholder).error(
                    R.drawable.ic_product_placeholder
                )
            )
            .into(childViewHolder.productImage)
        childViewHolder.checkLayout.isEnabled = true

        childViewHolder.checkLayout.setOnClickListener(onClickListener)
        // The listener is replaced on every bind, so a recycled check box never keeps a listener
        // for an earlier item. It passes only user presses that check the box to the shared click
        // handler.
        childViewHolder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (childViewHolder.checkBox.isPressed && isChecked) {
                onClickListener.onClick(childViewHolder.checkBox)
            }
        }
        childViewHolder.shoppingCount.visibility = View.VISIBLE
        childViewHolder.checkBox.setButtonDrawable(R.drawable.add_to_list_check_box)

        // toggleCheckbox is called with PRODUCT, so an added product's control is always locked
        // here.
        toggleCheckbox(ProductType.PRODUCT, childViewHolder, product.itemPurchased)

        childViewHolder.shoppingCount.visibility = View.VISIBLE
        // shoppingListItemId must not be null here. A quantity of 2 gives "2 " followed by the
        // in_your_list text.
        if (product.shoppingListItemId!! > 0) {
            childViewHolder.shoppingCount.visibility = View.VISIBLE
            childViewHolder.shoppingCount.text = String.format(
                "%s %s",
                product.quantity,
                mContext.resources.getString(R.string.in_your_list)
            )
        } else {
            childViewHolder.shoppingCount.visibility = View.GONE
        }

        childViewHolder.priceText.text = product.priceLabel

        // The strike-through flag is added to the existing paint flags and is not removed. The
        // old-price view is hidden whenever the label is null or blank.
        if (product.oldPriceLabel != null && product.oldPriceLabel!!.trim().isNotEmpty()) {
            childViewHolder.oldPriceText.visibility = View.VISIBLE
            childViewHolder.oldPriceText.paintFlags =
                childViewHolder.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            childViewHolder.oldPriceText.text = product.oldPriceLabel
        } else {
            childViewHolder.oldPriceText.visibility = View.GONE
        }

        childViewHolder.checkText.visibility = View.VISIBLE
        if (product.title != null && product.title!!.trim().isNotEmpty()) {
            childViewHolder.offerText.visibility = View.VISIBLE
            childViewHolder.offerText.text = product.title
        } else {
            childViewHolder.offerText.visibility = View.GONE
        }

        if (product.productCode != null && product.productCode!!.isNotEmpty()) {
            childViewHolder.favIcon.visibility = View.VISIBLE
        } else {
            childViewHolder.favIcon.visibility = View.GONE
        }
        // This check decides the icon's final visibility and replaces the result of the
        // productCode check above. A null datePrefix equals nothing, so the icon is then shown.
        if (datePrefix.equals(
                mContext.resources.getString(R.string.last_added),
                ignoreCase = true
            )
        ) {
            childViewHolder.favIcon.visibility = View.GONE
        } else {
            childViewHolder.favIcon.visibility = View.VISIBLE
            // A watch-listed product gets the checked action icon, except under the two special
            // company ids, which use their own drawables in the branches below. In the V4 menu the
            // icon is tinted with favColor.
            if (((product.watchListItemId
                    ?: 0) > 0) && companyId != ConstantsValues.C_ID_HORNBACHER && companyId != ConstantsValues.C_ID_TEN_BOX
            ) {
                childViewHolder.favIcon.setImageResource(R.drawable.ic_shoppinglist_fav_action_button_checked)
                if (ConfigurationOperations.whiteLabelConfig(mContext).isEnableV4Menu) {
                    childViewHolder.favIcon.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.favColor
                        )
                    )
                }
            } else if (((product.watchListItemId
                    ?: 0) > 0) && companyId == ConstantsValues.C_ID_HORNBACHER
            ) {
                // For this company, a watch-listed product also shows a filled icon when it is in
                // the shopping list, and the tile favourite icon otherwise.
                if ((product.shoppingListItemId ?: 0) > 0) {
                    childViewHolder.favIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_fav_filled
                        )
                    )
                } else {
                    childViewHolder.favIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_tile_fav
                        )
                    )
                }
            } else if (((product.watchListItemId
                    ?: 0) > 0) && companyId == ConstantsValues.C_ID_TEN_BOX
            ) {
                childViewHolder.favIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_tile_fav
                    )
                )
            } else if (companyId == ConstantsValues.C_ID_HORNBACHER) {
                // For this company, the icon of a product that is not watch-listed still depends
                // on whether it is in the shopping list.
                if ((product.shoppingListItemId ?: 0) > 0) {
                    childViewHolder.favIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_fav
                        )
                    )
                } else {
                    childViewHolder.favIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_tile_unfav
                        )
                    )
                }
            } else if (companyId == ConstantsValues.C_ID_TEN_BOX) {
                childViewHolder.favIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_tile_unfav
                    )
                )
            } else {
                // This is the default icon for a product that is not watch-listed. In the V4 menu
                // it is tinted white.
                childViewHolder.favIcon.setImageResource(R.drawable.ic_shoppinglist_fav_action_button)
                if (ConfigurationOperations.whiteLabelConfig(mContext).isEnableV4Menu) {
                    childViewHolder.favIcon.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white
                        )
                    )
                }
            }
        }

        // When daysRemaining() is null, the timer row is INVISIBLE rather than GONE, so it keeps
        // its space and tiles keep the same height.
        if (product.daysRemaining() != null) {
            childViewHolder.timerLayout.visibility = View.VISIBLE
            childViewHolder.dayText.text = product.daysRemaining()
            // In-list products use the selected-button text colour for the timer text and icon, so
            // they match the highlighted button.
            if ((product.shoppingListItemId ?: 0) > 0) {
                childViewHolder.dayText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.productTileButtonSelectedTextColor
                    )
                )
                childViewHolder.timerIcon.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.productTileButtonSelectedTextColor
                    )
                )
            } else {
                childViewHolder.dayText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.productTilesButtonTextColor
                    )
                )
                childViewHolder.timerIcon.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.productTilesButtonTextColor
                    )
                )
            }
        } else {
            childViewHolder.timerLayout.visibility = View.INVISIBLE
        }
        // The loyalty row appears only for a non-empty reward string.
        if (product.loyaltyReward != null && !TextUtils.isEmpty(product.loyaltyReward)) {
            childViewHolder.fuelLayout.visibility = View.VISIBLE
            childViewHolder.fuelText.text = product.loyaltyReward
        } else {
            childViewHolder.fuelLayout.visibility = View.GONE
        }
    }

    /**
     * Binds a coupon tile onto the same holder that product tiles use. The favourite and loyalty
     * rows are hidden, and the control shows three states: clipped and in the list, clipped only,
     * or not clipped. getChildView calls this only when coupon is non-null, which the assertion
     * below relies on.
     */
    private fun loadCoupon(product: ProductModel, childViewHolder: ChildViewHolder) {
        val coupon = product.coupon!!
        childViewHolder.fuelLayout.visibility = View.GONE
        childViewHolder.favIcon.visibility = View.GONE
        // When the name is null or empty, the coupon description is used as the title.
        if (coupon.name != null && coupon.name?.isNotEmpty() == true) {
            childViewHolder.productName.text = coupon.name
        } else {
            childViewHolder.productName.text = coupon.description
        }
        childViewHolder.categoryName.text = coupon.merchandiseCategoryName
        Glide.with(mContext).load(coupon.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(
                RequestOptions().placeholder(R.drawable.ic_product_placeholder).error(
                    R.drawable.ic_product_placeholder
                )
            )
            .into(childViewHolder.productImage)
        childViewHolder.checkLayout.setOnClickListener(onClickListener)
        // As for products, only a user press that checks the box reaches the shared handler.
        // Unchecking it, or the programmatic isChecked = false calls below, do nothing.
        childViewHolder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (childViewHolder.checkBox.isPressed && isChecked) {
                onClickListener.onClick(childViewHolder.checkBox)
            }
        }

        // A clipped coupon that is also in the shopping list is locked and left unchecked, with a
        // "clipped" label.
        if (coupon.isCouponClipped && (coupon.shoppingListItemId ?: 0) > 0) {
            childViewHolder.checkLayout.isEnabled = false
            childViewHolder.checkBox.isEnabled = false
            childViewHolder.checkBox.isChecked = false
            childViewHolder.checkText.text = mContext.resources.getString(R.string.clipped)
            if (ConfigurationOperations.whiteLabelConfig(mContext).isEnableV4Menu) {
                childViewHolder.checkText.isAllCaps = true
                childViewHolder.checkLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.couponTileButtonSelectedBackgroundColor
                    )
                )
                childViewHolder.checkBox.setButtonDrawable(R.drawable.ic_check_mark_in_store_mode_off) // change the drawable here
                childViewHolder.checkText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.couponTileButtonSelectedTextColor
                    )
                )
                childViewHolder.timerIcon.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.couponTileButtonSelectedTextColor
                    )
                )
                childViewHolder.dayText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.couponTileButtonSelectedTextColor
                    )
                )
            }
        } else {
            // A coupon not yet in the list stays tappable. This undoes any lock left on a recycled
            // view.
            childViewHolder.checkLayout.isEnabled = true
            childViewHolder.checkBox.isEnabled = true
            childViewHolder.checkText.isEnabled = true
            // This is the default coupon drawable. The V4 menu branches below replace it with
            // their own.
            childViewHolder.checkBox.setButtonDrawable(R.drawable.clip_coupon_check_box)
            // A coupon that is clipped but not in the shopping list shows the clipped label and
            // selected colours, but stays enabled.
            if (coupon.isCouponClipped) {
                childViewHolder.checkText.text = mContext.resources.getString(R.string.clipped)
                if (ConfigurationOperations.whiteLabelConfig(mContext).isEnableV4Menu) {
                    childViewHolder.checkText.isAllCaps = true
                    childViewHolder.checkLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.couponTileButtonSelectedBackgroundColor
                        )
                    )
                    childViewHolder.checkBox.setButtonDrawable(R.drawable.ic_plus_add_clipped) // change the drawable here
                    childViewHolder.checkText.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.couponTileButtonSelectedTextColor
                        )
                    )
                    childViewHolder.timerIcon.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.couponTileButtonSelectedTextColor
                        )
                    )
                    childViewHolder.dayText.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.couponTileButtonSelectedTextColor
                        )
                    )
                }
            } else {
                childViewHolder.checkBox.isChecked = false
                childViewHolder.checkText.text = mContext.resources.getString(R.string.clip)
                if (ConfigurationOperations.whiteLabelConfig(mContext).isEnableV4Menu) {
                    childViewHolder.checkText.isAllCaps = true
                    childViewHolder.checkLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.couponTilesButtonBackgroundColor
                        )
                    )
                    childViewHolder.checkBox.setButtonDrawable(R.drawable.ic_coupon_clip_in_store_mode_color_on) // change the drawable here
                    childViewHolder.checkText.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.couponTilesButtonTextColor
                        )
                    )
                    childViewHolder.timerIcon.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.couponTilesButtonTextColor
                        )
                    )
                    childViewHolder.dayText.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.couponTilesButtonTextColor
                        )
                    )
                }
            }
        }
        // Coupon tiles never show the "in your list" count line.
        childViewHolder.shoppingCount.visibility = View.GONE

        childViewHolder.offerText.visibility = View.VISIBLE
        childViewHolder.offerText.text = coupon.title

        if (coupon.daysRemaining() != null) {
            childViewHolder.timerLayout.visibility = View.VISIBLE
            childViewHolder.dayText.text = coupon.daysRemaining()
        } else {
            childViewHolder.timerLayout.visibility = View.INVISIBLE
        }

        // This runs after getChildView made the expiry line visible, so in the V4 menu the expiry
        // text is hidden again, and the title and offer are limited to two lines.
        if (ConfigurationOperations.whiteLabelConfig(mContext).isEnableV4Menu) {
            childViewHolder.offerText.maxLines = 2
            childViewHolder.productName.maxLines = 2
            childViewHolder.productName.visibility = View.VISIBLE
            childViewHolder.expiryTime.visibility = View.GONE
        }

        // With a null or empty tag list, the logo's visibility is not changed here.
        coupon.tags?.let {
            if (it.isNotEmpty()) {
                for (tagsModel in it) {
                    // The scan stops at the first tag whose name matches the penny_pincher text,
                    // ignoring case. Each non-matching tag before it hides the logo.
                    if (tagsModel.tagName != null && tagsModel.tagName.equals(
                            mContext.resources.getString(R.string.penny_pincher), ignoreCase = true
                        )
                    ) {
                        // The logo address contains the company id padded on the left with zeros
                        // to six digits, so id 42 becomes "000042".
                        val s =
                            "https://cdn.storefront.example/" + ConfigurationOperations.whiteLabelConfig(
                                mContext
                            ).companyId().toString()
                                .padStart(6, '0') + "/Images/PennyPincherLogo.png"
                        val requestBuilder = Glide.with(mContext)
                            .load(s)
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        // The logo view must be present in the inflated layout here. Elsewhere the
                        // nullable holder field is accessed only with safe calls.
                        requestBuilder.into(childViewHolder.ivPennyPincher!!)
                        childViewHolder.ivPennyPincher?.visibility = View.VISIBLE
                        break
                    } else {
                        childViewHolder.ivPennyPincher?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Returns the list element itself, so callers that change it also change what the next bind
     * shows.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return searchResultHeaders[groupPosition].searchResultList[childPosition]
    }

    /**
     * Ids are only positions and change after removals or filtering, which matches hasStableIds
     * returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Binds one child tile. It inflates the layout once per new view and caches the looked-up
     * views in a ChildViewHolder stored in the view's tag. It refreshes the position tags, derives
     * the added flag, and then hands off to loadCoupon or loadProduct.
     */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val childViewHolder: ChildViewHolder
        val view: View
        // A new row view is inflated and its views are looked up once. A recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            childViewHolder = ChildViewHolder()
            val layoutInflater =
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The view is inflated with a null parent, so its root layout parameters come from the
            // list when it is attached.
            view = layoutInflater.inflate(R.layout.search_result_product_item_layout, null)
            childViewHolder.productName = view.findViewById(R.id.search_result_item_title_text)!!
            childViewHolder.detailsLayout = view.findViewById(R.id.search_result_item_data_layout)!!
            childViewHolder.timerLayout =
                view.findViewById(R.id.search_result_item_timer_layout)!!
            childViewHolder.fuelLayout =
                view.findViewById(R.id.search_result_item_fuel_layout)!!
            childViewHolder.fuelText =
                view.findViewById(R.id.search_result_item_fuel_text)!!
            childViewHolder.categoryName =
                view.findViewById(R.id.search_result_item_ternary_text)!!
            childViewHolder.productImage =
                view.findViewById(R.id.search_result_item_image)!!
            childViewHolder.checkBox =
                view.findViewById(R.id.search_result_item_check)!!
            childViewHolder.checkLayout =
                view.findViewById(R.id.search_result_item_check_layout)!!
            childViewHolder.shoppingCount =
                view.findViewById(R.id.search_result_item_sub_text)!!
            childViewHolder.offerText =
                view.findViewById(R.id.search_result_item_green_text)!!
            childViewHolder.checkText =
                view.findViewById(R.id.search_result_item_check_text)!!
            childViewHolder.priceText =
                view.findViewById(R.id.search_result_item_price_text)!!
            childViewHolder.oldPriceText =
                view.findViewById(R.id.search_result_item_old_price_text)!!
            childViewHolder.expiryTime =
                view.findViewById(R.id.search_result_item_expiry)!!
            childViewHolder.dayText = view.findViewById(R.id.search_result_item_time)!!
            childViewHolder.timerIcon =
                view.findViewById(R.id.search_result_item_timer_icon)!!
            childViewHolder.favIcon =
                view.findViewById(R.id.search_result_item_fav_icon)!!
            // This lookup is not asserted, so the holder field stays null when the layout has no
            // such view.
            childViewHolder.ivPennyPincher =
                view.findViewById(R.id.iv_penny_pincher)
            view.tag = childViewHolder
        } else {
            childViewHolder = convertView.tag as ChildViewHolder
            view = convertView
        }

        // Positions are written again on every bind, because a recycled view may still carry the
        // tag of another row. The click handler reads this "child_group" format.
        childViewHolder.detailsLayout.tag = "${childPosition}_${groupPosition}"
        childViewHolder.checkLayout.tag = "${childPosition}_${groupPosition}"
        childViewHolder.checkBox.tag = "${childPosition}_${groupPosition}"
        childViewHolder.favIcon.tag = "${childPosition}_${groupPosition}"

        val product = searchResultHeaders[groupPosition].searchResultList[childPosition]
        // The added flag always comes from shoppingListItemId, so a value set in the click handler
        // lasts only when a positive id was also stored. A null id counts as not added.
        product.itemPurchased = (product.shoppingListItemId ?: 0) > 0

        // This reads (couponId ?: 0) > 0, so a coupon object without a positive id is drawn as a
        // product.
        if (product.coupon != null && product.coupon?.couponId ?: 0 > 0) {
            childViewHolder.priceText.visibility = View.GONE
            // The expiry line shows the expires text, a space and the coupon's expiry date.
            // loadCoupon may hide it again in the V4 menu.
            childViewHolder.expiryTime.visibility = View.VISIBLE
            val coupon = product.coupon
            childViewHolder.expiryTime.text =
                String.format("%s %s", mContext.resources.getString(R.string.expires), coupon?.expiryDate())
            loadCoupon(product, childViewHolder)
        } else {
            // The product title gets three lines, which resets the two-line limit a V4 coupon bind
            // may have left on a recycled view.
            childViewHolder.productName.maxLines = 3
            childViewHolder.expiryTime.visibility = View.GONE
            childViewHolder.priceText.visibility = View.VISIBLE
            loadProduct(product, childViewHolder)
        }

        // These listeners are set after the load method, so the favourite icon and the details
        // layout always route to the shared handler, even on coupon tiles where the icon is
        // hidden.
        childViewHolder.checkLayout.setOnClickListener(onClickListener)
        childViewHolder.favIcon.setOnClickListener(onClickListener)
        childViewHolder.detailsLayout.setOnClickListener(onClickListener)

        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return searchResultHeaders[groupPosition].searchResultList.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return searchResultHeaders[groupPosition]
    }

    override fun getGroupCount(): Int {
        return searchResultHeaders.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Binds a category header using the same holder-in-tag reuse as child rows. It shows the name
     * and item count, and the arrow on the right of the count points down when the group is
     * expanded and right when it is collapsed.
     */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val parentViewHolder: ParentViewHolder
        val view: View
        if (convertView == null) {
            parentViewHolder = ParentViewHolder()
            val layoutInflater =
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = layoutInflater.inflate(R.layout.search_result_list_item_header, null)
            parentViewHolder.headerText =
                view.findViewById(R.id.search_result_list_item_header_title)!!
            parentViewHolder.countText =
                view.findViewById(R.id.search_result_list_item_header_count)!!
            view.tag = parentViewHolder
        } else {
            parentViewHolder = convertView.tag as ParentViewHolder
            view = convertView
        }

        // The group at this position is read from the live list, so after filtering the header
        // shows the filtered group.
        val category = searchResultHeaders[groupPosition]
        parentViewHolder.headerText.text = category.merchandiseCategoryName
        parentViewHolder.countText.text = category.itemsCount
        if (isExpanded) {
            parentViewHolder.countText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_expandable_down_blue,
                0
            )
        } else {
            parentViewHolder.countText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_expandable_right_blue,
                0
            )
        }
        // Both the arrow tint and the count text colour are set on every bind, so a recycled
        // header never keeps the colour of another mode.
        if (ConfigurationOperations.whiteLabelConfig(mContext).isEnableV4Menu) {
            TextViewCompat.setCompoundDrawableTintList(
                parentViewHolder.countText,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.action_link_color
                    )
                )
            )
            parentViewHolder.countText.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.action_link_color
                )
            )
        } else {
            parentViewHolder.countText.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.linkBlue
                )
            )
            TextViewCompat.setCompoundDrawableTintList(
                parentViewHolder.countText,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.linkBlue
                    )
                )
            )
        }
        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Cached in a header view's tag by getGroupView. Both fields are set when the view is
     * inflated, before their first read.
     */
    inner class ParentViewHolder {
        lateinit var headerText: MaterialTextView
        lateinit var countText: MaterialTextView
    }

    /**
     * Cached in a child view's tag by getChildView. Every lateinit field is set when the view is
     * inflated. ivPennyPincher is nullable because its lookup may find no view.
     */
    inner class ChildViewHolder {
        lateinit var detailsLayout: LinearLayout
        lateinit var timerLayout: LinearLayout
        lateinit var fuelLayout: LinearLayout
        lateinit var fuelText: MaterialTextView
        lateinit var checkLayout: RelativeLayout
        lateinit var checkText: MaterialTextView
        lateinit var priceText: MaterialTextView
        lateinit var oldPriceText: MaterialTextView
        lateinit var offerText: MaterialTextView
        lateinit var expiryTime: MaterialTextView
        lateinit var timerIcon: AppCompatImageView
        lateinit var dayText: MaterialTextView
        lateinit var productName: MaterialTextView
        lateinit var categoryName: MaterialTextView
        lateinit var shoppingCount: MaterialTextView
        lateinit var productImage: AppCompatImageView
        lateinit var checkBox: CheckBox
        lateinit var favIcon: AppCompatImageView
        var ivPennyPincher: AppCompatImageView? = null
    }

    /**
     * Implemented by the screen that hosts the list. searchResultItemChecked receives check,
     * favourite and details taps, and the favourite tap arrives only while online. filterResponse
     * is called after each searchProduct that completes.
     */
    interface SearchResultCheckClicked {
        /**
         * view is the tapped view, so its id tells which action happened. For check and favourite
         * taps the product already carries the local toggle, except for the check tap, whose
         * callback runs before the update.
         */
        fun searchResultItemChecked(view: View?, groupPosition: Int, childPosition: Int, product: ProductModel?)
        /**
         * isEmpty is true when the filter left no group at all.
         */
        fun filterResponse(isEmpty: Boolean)
    }
}
