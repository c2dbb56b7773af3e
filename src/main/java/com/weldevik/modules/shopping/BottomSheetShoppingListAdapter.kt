/*
 * Drives a RecyclerView inside a bottom sheet that shows a shopping list with three kinds of rows:
 * active items, completed items, and a header row that collapses or expands the completed rows.
 * onBindViewHolder chooses the row kind from each entry's viewType and stores the adapter position
 * in the tag of every clickable child. It then fills the row through loadCoupon, or through
 * loadProduct and loadSimilarItems, and finishes with applyProperties and loadItemLocation. Click,
 * swipe and quantity callbacks read that tag back, change the shared shoppingItems list in place
 * and pass the event to itemClickListener, often refreshing after a short delay. State shared
 * across calls is shoppingItems, the position-keyed similarItemLayoutMap, and the companion flag
 * isCompleteHide.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.BottomSheetShoppingListItemLayoutBinding
import com.weldevik.databinding.ShowHideCompletedListLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.ConfigModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.product.SimilarProductCardAdapter
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.QuantityButton
import com.weldevik.ui.swipelayout.RecyclerSwipeAdapter
import com.weldevik.ui.swipelayout.SwipeItemMangerImpl
import com.weldevik.ui.swipelayout.SwipeLayout
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.PriceCalculator
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.ProductType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

/**
 * The adapter is its own swipe, quantity-button and click listener, so one instance handles events
 * from every row. shoppingItems is the caller's list object, not a copy, and removals made here
 * also change the caller's data.
 */
class BottomSheetShoppingListAdapter(
    private val fragment: BottomSheetDialogFragment,
    private val itemClickListener: ListItemClickListener,
    private val shoppingItems: ArrayList<ShoppingListData>,
    private val sortKey: String,
    private val listId: Long,
    private val context: Context,
    private val activityContext: Activity
) : RecyclerSwipeAdapter<RecyclerView.ViewHolder>(),
    SwipeLayout.SwipeListener, QuantityButton.OnValueChangeListener, View.OnClickListener {
    /**
     * Falls back to 0 when no customer is stored. With 0, a row's checkbox starts checked only if
     * its checkedByCustomerId is also 0.
     */
    private val customerId: Long = AppPreferences.getCustomer()?.customerId ?: 0L
    private var itemCompletedLayout: RecyclerView.ViewHolder? = null

    class ShoppingItemView(val itemLayoutBinding: BottomSheetShoppingListItemLayoutBinding) :
        RecyclerView.ViewHolder(itemLayoutBinding.root)
    class ShowHideCompletedText(val itemShowHideCompletedListLayoutBinding: ShowHideCompletedListLayoutBinding) :
        RecyclerView.ViewHolder(itemShowHideCompletedListLayoutBinding.root)

    /**
     * Read once when the adapter is built. applyProperties uses it for the online-shop switch.
     * loadCoupon and the header binding fetch the config again on each call.
     */
    private val config: ConfigModel = ConfigurationOperations.whiteLabelConfig(context)
    /**
     * Tracks which swipe rows are open. It finds each row's SwipeLayout through
     * getSwipeLayoutResourceId and is used to close all open rows on any click.
     */
    private val swipeItemManger: SwipeItemMangerImpl = SwipeItemMangerImpl(this)
    /**
     * Maps an adapter position to the binding last bound there by loadSimilarItems, so
     * closeAllSimilarItemLayout can collapse suggestion panels without rebinding. Coupon rows
     * never go through loadSimilarItems, so they never appear here.
     */
    private val similarItemLayoutMap: MutableMap<Int, BottomSheetShoppingListItemLayoutBinding> = HashMap()
    /**
     * Scoped to the bottom-sheet fragment, so ViewModelProvider hands back the same
     * ProductViewModel instance the fragment gets for that class.
     */
    private val productVm: ProductViewModel = ViewModelProvider(
        fragment,
        ProductViewModel.Factory(activityContext.application)
    )[ProductViewModel::class.java]

    /**
     * Fills a non-coupon row. Binding holders are shared between coupon and product rows of the
     * same view type, so the first lines undo everything loadCoupon may have changed: drawables,
     * padding, hidden quantity and penny-pincher views.
     */
    private fun loadProduct(
        productType: ProductType, product: ProductModel,
        itemBinding: BottomSheetShoppingListItemLayoutBinding
    ) {
        itemBinding.tvShoppingListItemCouponLink.visibility = View.GONE
        itemBinding.ivPennyPincher.visibility = View.GONE
        itemBinding.tvShoppingListItemQuantity.visibility = View.VISIBLE
        itemBinding.tvShoppingListItemName.compoundDrawablePadding = 0
        itemBinding.tvShoppingListItemName.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            0,
            0
        )
        FieldValidator.removeSpecialChars(product.name)
        // loadCoupon sets 4 lines for coupon titles, so product rows restore their own limit of 3.
        itemBinding.tvShoppingListItemName.maxLines = 3
        itemBinding.tvShoppingListItemName.text = product.name
        // Shows the quantity in parentheses and falls back to defaultQuantity when quantity is
        // zero or negative. For example, quantity 0 with defaultQuantity 1 gives "(1)", and
        // quantity 4 gives "(4)".
        itemBinding.tvShoppingListItemQuantity.text = String.format(
            "(%s)",
            if (product.quantity <= 0) product.defaultQuantity.toString() + "" else product.quantity
                .toString() + ""
        )
        itemBinding.qbShoppingListItem.setNumber(product.quantityValue.toString(), false)
        // The price is formatted to two decimals and prefixed with the configured currency symbol.
        // For example, 3.5 becomes "3.50" after the symbol. A price of zero or below hides the
        // label.
        val itemPrice = PriceCalculator.get(
            product
        )
        val priceString = String.format("%.2f", itemPrice)
        itemBinding.tvShoppingListItemPrice.text = String.format(
            "%s%s",
            Configuration.getInstance()!!.currency, priceString
        )
        if (itemPrice > 0) itemBinding.tvShoppingListItemPrice.visibility =
            View.VISIBLE else itemBinding.tvShoppingListItemPrice.visibility = View.GONE
        if (!product.oldPriceLabel.isNullOrEmpty()) {
            itemBinding.tvShoppingListItemOldPrice.visibility = View.VISIBLE
            itemBinding.tvShoppingListItemOldPrice.text = product.oldPriceLabel
            // OR-ing in the strike-through flag keeps the TextView's other paint flags as they
            // are.
            itemBinding.tvShoppingListItemOldPrice.paintFlags =
                itemBinding.tvShoppingListItemOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            itemBinding.tvShoppingListItemOldPrice.visibility = View.GONE
        }

        // Product rows can be dragged from both edges. A release from the left edge is handled in
        // onClose as an item action.
        itemBinding.slShoppingListItem.addDrag(SwipeLayout.DragEdge.Left, itemBinding.llShoppingListItemActionStart)
        itemBinding.slShoppingListItem.addDrag(SwipeLayout.DragEdge.Right, itemBinding.llShoppingListItemActionEnd)

        // A positive watchListItemId marks the item as a favourite. The favourite click handler
        // sets the id to the current time in milliseconds, or back to 0.
        if (product.watchListItemId > 0) {
            itemBinding.ivShoppingListItemFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_shoppinglist_fav_action_button_checked
                )
            )
        } else {
            itemBinding.ivShoppingListItemFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_shoppinglist_fav_action_button
                )
            )
        }

        // Only free-text and generic items get the more button. That button toggles the
        // similar-items panel.
        if (productType == ProductType.FREE_TEXT || productType == ProductType.GENERIC) {
            itemBinding.ivShoppingListItemMore.visibility = View.VISIBLE
        } else {
            itemBinding.ivShoppingListItemMore.visibility = View.GONE
        }
        if (product.loyaltyReward != null && !product.loyaltyReward!!.isEmpty()) {
            itemBinding.llShoppingItemFuel.visibility = View.VISIBLE
            itemBinding.tvShoppingListItemFuel.text = product.loyaltyReward ?: ""
        } else {
            itemBinding.llShoppingItemFuel.visibility = View.GONE
        }
        // Three outcomes for the coupon link. An available item with coupons shows an enabled link
        // with the coupon icon. An available item without coupons hides the link. An unavailable
        // item reuses the same view as a disabled, error-coloured "unavailable in store" notice
        // with no icon.
        if (product.productAvailable()) {
            if (product.couponCount > 0) {
                itemBinding.tvShoppingListItemCouponLink.visibility = View.VISIBLE
                itemBinding.tvShoppingListItemCouponLink.setTextColor(
                    ContextCompat
                        .getColor(context, R.color.action_link_color)
                )
                itemBinding.tvShoppingListItemCouponLink.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                itemBinding.tvShoppingListItemCouponLink.isEnabled = true
                itemBinding.tvShoppingListItemCouponLink.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_link_coupon,
                    0,
                    0,
                    0
                )
                itemBinding.tvShoppingListItemCouponLink.text =
                    product.getCouponLinkText(context)
            } else {
                itemBinding.tvShoppingListItemCouponLink.visibility = View.GONE
            }
        } else {
            itemBinding.tvShoppingListItemCouponLink.visibility = View.VISIBLE
            itemBinding.tvShoppingListItemCouponLink.setTextColor(
                ContextCompat
                    .getColor(context, R.color.errorColor)
            )
            itemBinding.tvShoppingListItemCouponLink.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            itemBinding.tvShoppingListItemCouponLink.isEnabled = false
            itemBinding.tvShoppingListItemCouponLink.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            itemBinding.tvShoppingListItemCouponLink
                .text = context.resources.getString(R.string.product_unavailable_in_store)
        }
    }

    /**
     * Shows the item with the coupon layout.
     */
    private fun loadCoupon(
        product: ProductModel,
        itemBinding: BottomSheetShoppingListItemLayoutBinding
    ) {
        val companyId: Int = ConfigurationOperations.whiteLabelConfig(context).companyId()
        itemBinding.ivShoppingListItemMore.visibility = View.GONE
        itemBinding.llShoppingItemFuel.visibility = View.GONE
        itemBinding.tvShoppingListItemCouponLink.visibility = View.GONE
        itemBinding.tvShoppingListItemQuantity.visibility = View.GONE
        itemBinding.tvShoppingListItemOldPrice.visibility = View.GONE
        itemBinding.tvShoppingListItemPrice.visibility = View.GONE
        itemBinding.tvShoppingListItemCouponLink.isEnabled = false
        // The left drag edge gets null here while the right edge keeps its action view. Product
        // rows set both edges.
        itemBinding.slShoppingListItem.addDrag(SwipeLayout.DragEdge.Left, null)
        itemBinding.slShoppingListItem.addDrag(SwipeLayout.DragEdge.Right, itemBinding.llShoppingListItemActionEnd)
        // Coupons show their title rather than the product name, on up to 4 lines, with padding
        // left for the leading icon.
        itemBinding.tvShoppingListItemName.text = product.title
        itemBinding.tvShoppingListItemName.maxLines = 4
        itemBinding.tvShoppingListItemName.compoundDrawablePadding =
            context.resources.getDimension(R.dimen.activity_horizontal_margin_half)
                .toInt()
        // The in-store switch preference decides the leading icon. When the switch is on, no icon
        // is shown. When it is off, the in-store-off coupon drawable is shown.
        if (AppPreferences.getBoolean("inStoreSwitchStatus"))
            itemBinding.tvShoppingListItemName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        else
            itemBinding.tvShoppingListItemName.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_coupon_clip_in_store_mode_color_off,
                0,
                0,
                0
            )
        // Looks for a tag whose name matches the penny-pincher string, ignoring case. The first
        // match loads the logo and stops the loop. Any earlier non-matching tag only hides the
        // view, which a later match then shows again.
        if (product.tags != null && product.tags!!.size > 0) {
            for (tagModel in product.tags!!) {
                if (tagModel.tagName != null && tagModel.tagName!!.equals(
                        context.resources.getString(R.string.penny_pincher),
                        ignoreCase = true
                    )
                ) {
                    // The image path contains the company id, left-padded with zeros to six
                    // digits. For example, company id 42 becomes "000042".
                    val pennyPincherLogo = "https://cdn.shoplist.example/" +
                        companyId.toString().padStart(6, '0') + "/Images/PennyPincherLogo.png"
                    // DiskCacheStrategy.ALL keeps both the original and the resized image on disk,
                    // so recycled rows do not download the logo again.
                    Glide.with(context).load(pennyPincherLogo)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(itemBinding.ivPennyPincher)
                    itemBinding.ivPennyPincher.visibility = View.VISIBLE
                    break
                } else itemBinding.ivPennyPincher.visibility = View.GONE
            }
        } else itemBinding.ivPennyPincher.visibility = View.GONE
    }

    /**
     * Applies styling that depends on availability and on the product code. It runs after
     * loadCoupon or loadProduct, so its swipe-enable and button visibility settings win over
     * theirs.
     */
    private fun applyProperties(
        product: ProductModel,
        itemBinding: BottomSheetShoppingListItemLayoutBinding
    ) {

        if (product.productAvailable()) {
            // TextView.setTextAppearance(int) exists only from API 23 (M). Older devices go
            // through TextViewCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemBinding.tvShoppingListItemName.setTextAppearance(R.style.ShoppingProduct)
                itemBinding.tvShoppingListItemPrice.setTextAppearance(R.style.ShoppingProductPrice)
            } else {
                TextViewCompat.setTextAppearance(
                    itemBinding.tvShoppingListItemName,
                    R.style.ShoppingProduct
                )
                TextViewCompat.setTextAppearance(
                    itemBinding.tvShoppingListItemPrice,
                    R.style.ShoppingProductPrice
                )
            }
            // Available items can be swiped. Unavailable ones cannot, which also blocks the
            // left-release action in onClose for them.
            itemBinding.slShoppingListItem.setSwipeEnabled(true)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemBinding.tvShoppingListItemPrice.setTextAppearance(R.style.ShoppingProductAbsent)
                itemBinding.tvShoppingListItemName.setTextAppearance(R.style.ShoppingProductAbsent)
            } else {
                TextViewCompat.setTextAppearance(
                    itemBinding.tvShoppingListItemName,
                    R.style.ShoppingProductAbsent
                )
                TextViewCompat.setTextAppearance(
                    itemBinding.tvShoppingListItemPrice,
                    R.style.ShoppingProductAbsent
                )
            }
            itemBinding.slShoppingListItem.setSwipeEnabled(false)
        }
        TextViewCompat.setTextAppearance(
            itemBinding.tvShoppingListItemOldPrice,
            R.style.ShoppingProductOldPrice
        )

        TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemCategory, R.style.ProductCategoryText)

        // Add-to-cart needs both the online-shop config flag and a valid product code. If either
        // is missing, the button is hidden and disabled.
        if (config.isShopOnline) {
            if (!product.validProductCode()) {
                itemBinding.ivShoppingListItemAddToCart.visibility = View.GONE
                itemBinding.ivShoppingListItemAddToCart.isEnabled = false
            } else {
                itemBinding.ivShoppingListItemAddToCart.visibility = View.VISIBLE
                itemBinding.ivShoppingListItemAddToCart.isEnabled = true
            }
        } else {
            itemBinding.ivShoppingListItemAddToCart.visibility = View.GONE
            itemBinding.ivShoppingListItemAddToCart.isEnabled = false
        }

        // Favouriting needs a valid product code, whatever the online-shop setting is.
        if (!product.validProductCode()) {
            itemBinding.ivShoppingListItemFavorite.visibility = View.GONE
            itemBinding.ivShoppingListItemFavorite.isEnabled = false
        } else {
            itemBinding.ivShoppingListItemFavorite.visibility = View.VISIBLE
            itemBinding.ivShoppingListItemFavorite.isEnabled = true
        }
    }

    /**
     * Chooses the label under the item name from the current sort. Sorting by aisle shows the
     * aisle name. Any other sort key shows the merchandise category. An empty value hides the
     * label.
     */
    private fun loadItemLocation(
        product: ProductModel,
        itemBinding: BottomSheetShoppingListItemLayoutBinding
    ) {
        if (sortKey.equals(context.resources.getString(R.string.by_aisle), ignoreCase = true)) {
            if (product.aisleName.isNullOrEmpty()) {
                itemBinding.tvShoppingListItemCategory.visibility = View.GONE
            } else {
                itemBinding.tvShoppingListItemCategory.visibility = View.VISIBLE
                itemBinding.tvShoppingListItemCategory.text = product.aisleName
            }
        } else {
            if (product.merchandiseCategoryName.isNullOrEmpty()) {
                itemBinding.tvShoppingListItemCategory.visibility = View.GONE
            } else {
                itemBinding.tvShoppingListItemCategory.visibility = View.VISIBLE
                itemBinding.tvShoppingListItemCategory.text = product.merchandiseCategoryName
            }
        }
    }

    /**
     * Collapses suggestion panels through the stored bindings, reading each row's position from
     * the suggestions view's tag. With excludePosition set, that one row is left alone. With null,
     * every row is collapsed, including the current one.
     */
    private fun closeAllSimilarItemLayout(excludePosition: Int?) {
        for ((_, value) in similarItemLayoutMap) {
            val prevSimilarItemPosition = value.llShoppingListItemSuggestions.tag as Int
            if (excludePosition != null) {
                // The size check skips entries whose stored position is no longer in the list,
                // because the checkbox and delete handlers shrink shoppingItems.
                if (prevSimilarItemPosition != excludePosition && prevSimilarItemPosition < shoppingItems.size) {
                    shoppingItems[prevSimilarItemPosition].shoppingItem.similarItemsVisible = false
                    value.llShoppingListItemSuggestions.visibility = View.GONE
                    value.ivShoppingListItemMore.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_gray))
                }
            } else {
                if (prevSimilarItemPosition < shoppingItems.size) {
                    shoppingItems[prevSimilarItemPosition].shoppingItem.similarItemsVisible = false
                    value.llShoppingListItemSuggestions.visibility = View.GONE
                    value.ivShoppingListItemMore.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_gray))
                }
            }
        }
    }

    /**
     * Registers this row's binding, then either shows or hides the suggestions panel based on the
     * item's similarItemsVisible flag. Results are cached on the item, so the network request
     * happens only the first time a row is opened.
     */
    private fun loadSimilarItems(
        currentPosition: Int,
        product: ProductModel,
        itemBinding: BottomSheetShoppingListItemLayoutBinding
    ) {
        similarItemLayoutMap[currentPosition] = itemBinding
        if (product.similarItemsVisible) {
            itemBinding.llShoppingListItemSuggestions.visibility = View.VISIBLE
            itemBinding.ivShoppingListItemMore.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_gray))
            // While loading, the error area shows the "loading" text, so the panel is never empty
            // during the request.
            itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
            itemBinding.errorShoppingListItem.globalBasicErrorText.text = context.resources.getString(R.string.loading)
            // No cached list yet, so a request is started and its LiveData is observed on the
            // fragment's view lifecycle. That way the observer is dropped when the sheet's view is
            // destroyed.
            if (product.similarProducts == null) {
                // Observe similar items
                productVm.getSimilarItems(
                    listId,
                    product.name ?: "",
                    product.merchandiseCategoryCode
                )
                // The text is set to "no record found" before the result is checked. It stays
                // visible only on the empty and null paths. A non-empty result is stored on the
                // item, and notifyItemChanged rebinds the row, which then takes the cached branch
                // below.
                productVm.similarItemObserver?.observe(fragment.viewLifecycleOwner) { productModels ->
                    itemBinding.errorShoppingListItem.globalBasicErrorText.text =
                        context.resources.getString(R.string.no_record_found)
                    if (productModels != null) {
                        if (productModels.size <= 0) {
                            itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
                            itemBinding.rvShoppingListItem.visibility = View.GONE
                        } else {
                            // Cache the loaded items and redraw the row
                            shoppingItems[currentPosition].shoppingItem.similarItemsVisible = true
                            shoppingItems[currentPosition].shoppingItem.similarProducts = productModels
                            notifyItemChanged(currentPosition)
                        }
                    } else {
                        itemBinding.rvShoppingListItem.visibility = View.GONE
                        itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
                    }
                    // Removing observers after the first result makes each request a one-shot. A
                    // later emission cannot write into a binding that has since been recycled for
                    // another row.
                    productVm.similarItemObserver?.removeObservers(fragment.viewLifecycleOwner)
                }
            } else {
                // Handle similar items by passing it to adapter
                var similarProducts: ArrayList<ProductModel>? = product.similarProducts
                if (similarProducts == null) {
                    similarProducts = ArrayList()
                }
                if (similarProducts.size <= 0) {
                    itemBinding.errorShoppingListItem.globalBasicErrorText.text =
                        context.resources.getString(R.string.no_record_found)
                    itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
                    itemBinding.rvShoppingListItem.visibility = View.GONE
                } else {
                    itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.GONE
                    itemBinding.rvShoppingListItem.visibility = View.VISIBLE
                    // Each bind builds a new horizontal layout manager and a new
                    // SimilarProductCardAdapter for the cached list.
                    itemBinding.rvShoppingListItem.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                    val adapter = SimilarProductCardAdapter(similarProducts, context, object : ListItemClicked {
                        override fun onItemClicked(item: Any?, itemView: View, position: Int) {
                            // Clicks on a suggestion card are forwarded with the parent row's
                            // position, not the card's index inside the carousel.
                            itemClickListener.onItemClicked(item, itemView, currentPosition)
                        }
                    })
                    itemBinding.rvShoppingListItem.adapter = adapter
                }
            }
        } else {
            // Collapsing the panel also drops any pending similar-items observer for this
            // fragment. Whatever happens there, the finally block still hides the panel and resets
            // the arrow.
            try {
                productVm.similarItemObserver?.removeObservers(fragment.viewLifecycleOwner)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                itemBinding.llShoppingListItemSuggestions.visibility = View.GONE
                itemBinding.ivShoppingListItemMore.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_gray))
            }
        }
    }

    /**
     * Casts the entry's shoppingItem to ProductModel.
     */
    fun getProductByPosition(position: Int): ProductModel = shoppingItems[position].shoppingItem as ProductModel

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Active and completed rows share one item layout. Every other view type gets the
        // show/hide header layout.
        if (viewType == ACTIVE_LIST_VIEW_TYPE || viewType == COMPLETED_LIST_VIEW_TYPE) {
            viewHolder = ShoppingItemView(
                BottomSheetShoppingListItemLayoutBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        } else {
            viewHolder = ShowHideCompletedText(
                ShowHideCompletedListLayoutBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
        }
        return viewHolder
    }

    /**
     * Active and completed rows are bound the same way, except that completed rows collapse to
     * zero height while isCompleteHide is true. Header rows only show and toggle that flag.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (shoppingItems[position].viewType == ACTIVE_LIST_VIEW_TYPE) {
            val itemBinding: BottomSheetShoppingListItemLayoutBinding =
                (viewHolder as ShoppingItemView).itemLayoutBinding
            val currentItem = shoppingItems[position].shoppingItem as ProductModel
            val productType: ProductType = GetProductType.get(
                currentItem
            )
            // set tags for actions
            itemBinding.slShoppingListItem.tag = position
            itemBinding.qbShoppingListItem.tag = position
            itemBinding.llShoppingItemText.tag = position
            itemBinding.tvShoppingListItemCouponLink.tag = position
            itemBinding.ivShoppingListItemFavorite.tag = position
            itemBinding.ivShoppingListItemAddToCart.tag = position
            itemBinding.tvShoppingListItemDelete.tag = position
            itemBinding.ivShoppingListItemMore.tag = position
            itemBinding.llShoppingListItemSuggestions.tag = position
            itemBinding.cbShoppingListItem.tag = position
            itemBinding.ivShoppingListItemDetails.tag = position
            // Always hide suggestions on load, if any
            itemBinding.llShoppingListItemSuggestions.visibility = View.GONE
            // Shown as checked only when this customer checked the item. An item checked by
            // another customer id shows unchecked.
            itemBinding.cbShoppingListItem.isChecked =
                (currentItem.checkedByCustomerId != null && currentItem.checkedByCustomerId == customerId)
            // load item / coupon info
            if (productType == ProductType.COUPON) loadCoupon(
                currentItem,
                itemBinding
            ) else {
                loadProduct(productType, currentItem, itemBinding)
                loadSimilarItems(position, currentItem, itemBinding)
            }
            applyProperties(currentItem, itemBinding)
            loadItemLocation(currentItem, itemBinding)
            // The adapter is passed to the binding's click variable, so every click in the row
            // reaches onClick below.
            itemBinding.setOnClick(this)
            itemBinding.slShoppingListItem.addSwipeListener(this)
            itemBinding.qbShoppingListItem.setOnValueChangeListener(this)
            // Binding the swipe layout to its position lets swipeItemManger restore or close its
            // open state as rows are recycled.
            swipeItemManger.bind(itemBinding.slShoppingListItem, position)
        } else if (shoppingItems[position].viewType == COMPLETED_LIST_VIEW_TYPE) {
            itemCompletedLayout = viewHolder
            val itemBinding: BottomSheetShoppingListItemLayoutBinding =
                (viewHolder as ShoppingItemView).itemLayoutBinding
            val currentItem = shoppingItems[position].shoppingItem as ProductModel
            val productType: ProductType = GetProductType.get(currentItem)
            // Hidden completed rows stay in the list but get height 0 and a gone main layout.
            // Positions stay stable, so toggling needs no inserts or removals.
            if (isCompleteHide) {
                val lp = viewHolder.itemView.layoutParams
                lp.height = 0
                viewHolder.itemView.layoutParams = lp
                itemBinding.llShoppingListMain.visibility = View.GONE
            } else {
                val lp = viewHolder.itemView.layoutParams
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                viewHolder.itemView.layoutParams = lp
                itemBinding.llShoppingListMain.visibility = View.VISIBLE
            }
            // set tags for actions
            itemBinding.slShoppingListItem.tag = position
            itemBinding.qbShoppingListItem.tag = position
            itemBinding.llShoppingItemText.tag = position
            itemBinding.tvShoppingListItemCouponLink.tag = position
            itemBinding.ivShoppingListItemFavorite.tag = position
            itemBinding.ivShoppingListItemAddToCart.tag = position
            itemBinding.tvShoppingListItemDelete.tag = position
            itemBinding.ivShoppingListItemMore.tag = position
            itemBinding.llShoppingListItemSuggestions.tag = position
            itemBinding.cbShoppingListItem.tag = position
            itemBinding.ivShoppingListItemDetails.tag = position
            // Always hide suggestions on load, if any
            itemBinding.llShoppingListItemSuggestions.visibility = View.GONE
            itemBinding.cbShoppingListItem.isChecked =
                (currentItem.checkedByCustomerId != null && currentItem.checkedByCustomerId == customerId)
            // load item / coupon info
            if (productType == ProductType.COUPON) loadCoupon(
                currentItem,
                itemBinding
            ) else {
                loadProduct(productType, currentItem, itemBinding)
                loadSimilarItems(position, currentItem, itemBinding)
            }
            applyProperties(currentItem, itemBinding)
            loadItemLocation(currentItem, itemBinding)
            itemBinding.setOnClick(this)
            itemBinding.slShoppingListItem.addSwipeListener(this)
            itemBinding.qbShoppingListItem.setOnValueChangeListener(this)
            swipeItemManger.bind(itemBinding.slShoppingListItem, position)
        } else {
            val itemBinding = (viewHolder as ShowHideCompletedText)
                .itemShowHideCompletedListLayoutBinding
            itemBinding.ivCompletedDropDown.tag = position
            itemBinding.llCompletedDropDown.tag = position
            itemBinding.tvCompletedDropDownText.tag = position
            // The V4 menu flag chooses between two link colours for the header's arrow and text.
            if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                itemBinding.ivCompletedDropDown.setColorFilter(
                    ContextCompat
                        .getColor(context, R.color.action_link_color)
                )
                itemBinding.tvCompletedDropDownText.setTextColor(
                    ContextCompat
                        .getColor(context, R.color.action_link_color)
                )
            } else {
                itemBinding.ivCompletedDropDown.setColorFilter(
                    ContextCompat
                        .getColor(context, R.color.linkBlue)
                )
                itemBinding.tvCompletedDropDownText.setTextColor(
                    ContextCompat
                        .getColor(context, R.color.linkBlue)
                )
            }
            // The arrow and text show the action a tap will perform. While completed rows are
            // hidden, they offer "show completed".
            if (isCompleteHide) {
                itemBinding.ivCompletedDropDown.setImageResource(R.drawable.ic_expand_arrow)
                itemBinding.tvCompletedDropDownText.text =
                    context.getString(R.string.show_completed)
            } else {
                itemBinding.ivCompletedDropDown.setImageResource(R.drawable.ic_collapse_arrow)
                itemBinding.tvCompletedDropDownText.text =
                    context.getString(R.string.hide_completed)
            }
            // Flips the shared flag and redraws the header at once. notifyDataSetChanged then
            // rebinds every completed row so they collapse or expand to match.
            itemBinding.llCompletedDropDown.setOnClickListener {
                if (isCompleteHide) {
                    itemBinding.ivCompletedDropDown.setImageResource(R.drawable.ic_collapse_arrow)
                    itemBinding.tvCompletedDropDownText
                        .text = context.getString(R.string.hide_completed)
                    isCompleteHide = false
                } else {
                    itemBinding.ivCompletedDropDown.setImageResource(R.drawable.ic_expand_arrow)
                    itemBinding.tvCompletedDropDownText
                        .text = context.getString(R.string.show_completed)
                    isCompleteHide = true
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = shoppingItems.size

    /**
     * Each entry carries its own view type, which is one of the companion constants.
     */
    override fun getItemViewType(position: Int): Int = shoppingItems[position].viewType

    /**
     * The swipe manager uses this id to find the SwipeLayout inside any row.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int = R.id.sl_shopping_list_item

    override fun onOpen(layout: SwipeLayout?) {

    }

    /**
     * A close from the left edge counts as the row's left-swipe action. The item and its position
     * go to the listener, which decides what the action does.
     */
    override fun onClose(layout: SwipeLayout?, direction: SwipeLayout.DragEdge?) {
        if (direction == SwipeLayout.DragEdge.Left && layout != null) {
            val position = layout.tag as Int
            val item = shoppingItems[position].shoppingItem
            itemClickListener.onItemClicked(item, layout, position)
            // After a 150 ms delay on the main thread, totals are refreshed when the host is a
            // BottomSheetShoppingList, and then the row and the swipe adapter are refreshed.
            // notifyDatasetChanged also reloads the sheet if the list has become empty.
            Handler(Looper.getMainLooper()).postDelayed({
                if (fragment is BottomSheetShoppingList)
                    fragment.populateTotals()
                notifyItemChanged(position)
                notifyDatasetChanged()
            }, 150)
        }
    }

    /**
     * Starting to swipe any row collapses every open suggestion panel. An
     * IndexOutOfBoundsException from that pass is logged instead of ending the swipe.
     */
    override fun onStartOpen(layout: SwipeLayout?) {
        try {
            closeAllSimilarItemLayout(null)
        } catch (e: IndexOutOfBoundsException) {
            Logger.e(TAG, "Exception: " + e.message)
            e.printStackTrace()
        }
    }

    override fun onStartClose(layout: SwipeLayout?) {
        layout?.close(true, true)
    }

    override fun onValueChange(view: QuantityButton?, oldValue: Int, newValue: Int) {

    }

    override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {

    }

    override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {

    }

    /**
     * Every row click arrives here. The position comes from the view's tag and defaults to 0 when
     * the tag is missing. Any exception in the handlers is caught and printed, so a failed action
     * leaves the list as it was at that point.
     */
    override fun onClick(view: View) {
        try {
            var position = 0
            if (view.tag != null) position = view.tag as Int
            if (shoppingItems.size <= 0) return
            val currentItem = shoppingItems[position].shoppingItem
            val json = Gson().toJson(currentItem)
            Logger.e(TAG, "$position:: $json")
            // Open swipe rows are closed before availability is checked. On an unavailable item, a
            // click still closes swiped rows but triggers no action.
            swipeItemManger.closeAllItems()
            if (!currentItem.productAvailable()) return
            when (view.id) {
                // Checking an item tells the listener and stamps it with this customer's id. The
                // entry is removed 150 ms later. It is found again by identity because earlier
                // removals during the delay may have shifted its index, and a result of -1 means
                // it is already gone.
                R.id.cb_shopping_list_item -> try {
                    itemClickListener.onItemClicked(currentItem, view, position)
                    shoppingItems[position].shoppingItem.checkedByCustomerId = customerId
                    val checkedItem = shoppingItems[position]
                    Handler(Looper.getMainLooper()).postDelayed({
                        val checkedIndex = shoppingItems.indexOfFirst { it === checkedItem }
                        if (checkedIndex >= 0) {
                            shoppingItems.removeAt(checkedIndex)
                            notifyDatasetChanged()
                        }
                    }, 150)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                R.id.iv_shopping_list_item_details -> {
                    itemClickListener.onItemClicked(currentItem, view, position)
                }

                R.id.iv_shopping_list_item_favorite -> {
                    itemClickListener.onItemClicked(currentItem, view, position)
                    val watchListDate = System.currentTimeMillis()
                    // Toggles the favourite state locally: a positive id becomes 0, and 0 becomes
                    // the current time in milliseconds. Any value above 0 counts as a favourite in
                    // loadProduct.
                    if (currentItem.watchListItemId > 0) currentItem.watchListItemId = 0 else currentItem.watchListItemId =
                        watchListDate
                    shoppingItems[position].shoppingItem.watchListItemId = currentItem.watchListItemId
                    notifyItemChanged(position)
                }

                // Flips the suggestions flag. Opening closes every other panel and rebinds this
                // row, so loadSimilarItems shows it. Closing runs the collapse with null, which
                // also hides this row's own panel.
                R.id.iv_shopping_list_item_more -> {
                    currentItem.similarItemsVisible = !currentItem.similarItemsVisible
                    shoppingItems[position].shoppingItem.similarItemsVisible = currentItem.similarItemsVisible
                    if (currentItem.similarItemsVisible) {
                        // Hide any already visible item popup
                        closeAllSimilarItemLayout(position)
                        // Show selected item
                        notifyItemChanged(position)
                    } else closeAllSimilarItemLayout(null)
                }

                R.id.ll_shopping_item_text, R.id.tv_shopping_list_item_coupon_link -> {
                    itemClickListener.onItemClicked(currentItem, view, position)
                }

                // Closes other panels while positions are still valid, then removes the entry and
                // redraws the whole list. The listener gets the removed item and its old position.
                R.id.tv_shopping_list_item_delete -> {
                    closeAllSimilarItemLayout(position)
                    shoppingItems.removeAt(position)
                    notifyDataSetChanged()
                    itemClickListener.onItemClicked(currentItem, view, position)
                }

                else -> {}
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Note the lowercase s: this is the swipe adapter's method, not RecyclerView's
     * notifyDataSetChanged. Only calls to this name ask the sheet to reload when no items are
     * left.
     */
    override fun notifyDatasetChanged() {
        // Reload the sheet once the list is empty
        if (shoppingItems.size <= 0) {
            (fragment as BottomSheetShoppingList).reloadList()
        }
        super.notifyDatasetChanged()
    }

    /**
     * Sets the new quantity to minQuantity plus the button's old value. For example, minQuantity 1
     * and oldValue 2 give 3. The item is marked as an offline change, and the button shows the
     * stored value.
     */
    override fun incrementClicked(view: QuantityButton?, oldValue: Int) {
        if (view != null) {
            val tag = view.tag as Int
            val position = tag
            val currentItem = shoppingItems[position]
            shoppingItems[position].shoppingItem.quantity  = (currentItem.shoppingItem.minQuantity + oldValue)
            shoppingItems[position].shoppingItem.isOfflineShoppingListItem= (true)
            view.setNumber(shoppingItems[position].shoppingItem.quantity.toString()+ "", false)
        }
    }

    /**
     * Lowers the quantity by minQuantity. If the result would fall below minQuantity, it returns
     * before changing the quantity. For example, with minQuantity 1, oldValue 3 becomes 2, and
     * oldValue 1 stays as it is. A missing or non-Int tag is ignored.
     */
    override fun decrementClicked(view: QuantityButton?, oldValue: Int) {
        if (view != null) {
            val position = view.tag
            if (position != null && position is Int) {
                // The offline flag is set before the bound check, so it is set even when the
                // quantity ends up unchanged.
                shoppingItems[position].shoppingItem.isOfflineShoppingListItem = true
                val currentItem = shoppingItems[position]
                if (oldValue - currentItem.shoppingItem.minQuantity < currentItem.shoppingItem.minQuantity)
                    return
                shoppingItems[position].shoppingItem.quantity = (oldValue - currentItem.shoppingItem.minQuantity)
                view.setNumber(shoppingItems[position].shoppingItem.quantity.toString()+ "", false)
            }
        }
    }

    /**
     * The three view types stored on each ShoppingListData entry.
     */
    companion object {
        const val ACTIVE_LIST_VIEW_TYPE = 1
        const val COMPLETED_LIST_VIEW_TYPE = 2
        const val SHOW_HIDE_VIEW_TYPE = 3
        private val TAG = BottomSheetShoppingListAdapter::class.java.simpleName
        /**
         * Lives in the companion object, so it is shared by every instance of this adapter and
         * survives adapter recreation. It starts true, so completed rows begin collapsed.
         */
        var isCompleteHide = true
    }

}
