/*
 * Renders a shopping list in a RecyclerView with swipeable rows and turns row gestures into
 * changes on the backing list and calls to the click listener. Each bind picks a coupon or a
 * product layout path, then applies availability styling and a category label. Every clickable
 * view carries its row position as a tag, and that tag is how the click, swipe and quantity
 * callbacks find their item. The list passed in is edited directly when rows are checked, deleted
 * or have their quantity changed. A similar-items panel can open under product rows; its data is
 * fetched through a ViewModel scoped to the fragment and cached on the item.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.ShoppingListItemLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.ConfigModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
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
import com.google.gson.Gson

/**
 * Binding order matters: loadCoupon or loadProduct run first, then applyProperties overrides text
 * styles and button visibility for both kinds, and loadItemLocation sets the category line. Items
 * are passed where a ProductModel is expected, so each ShoppingItem is also a ProductModel.
 */
class ShoppingListAdapter(private val fragment: Fragment,
                          private val itemClickListener: ListItemClickListener,
                          private val shoppingItems: ArrayList<ShoppingItem>,
                          private val sortKey: String,
                          private val listId: Long,
                          private val context: Context,
                          private val activityContext: Activity) : RecyclerSwipeAdapter<ShoppingListAdapter.ShoppingItemView>(), SwipeLayout.SwipeListener,
        QuantityButton.OnValueChangeListener, View.OnClickListener {

    /**
     * Written into an item's checkedByCustomerId when its checkbox is tapped; 0 when no customer
     * is stored.
     */
    private val customerId: Long
    private val config: ConfigModel = ConfigurationOperations.whiteLabelConfig(context)
    private val swipeItemManger = SwipeItemMangerImpl(this)
    /**
     * Keyed by the adapter position at bind time. Because bindings are recycled,
     * closeAllSimilarItemLayout reads each binding's current position from its suggestions tag
     * instead of trusting the key.
     */
    private val similarItemLayoutMap = HashMap<Int, ShoppingListItemLayoutBinding>()
    /**
     * A single instance shared by all rows, so its similarItemObserver is one LiveData that every
     * row's fetch reuses.
     */
    private val productVm: ProductViewModel

    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.sl_shopping_list_item
    }

    init {
        val customer = AppPreferences.getCustomer()
        this.customerId = customer?.customerId ?: 0
        productVm = ViewModelProvider(fragment, ProductViewModel.Factory(activityContext.application)).get(ProductViewModel::class.java)

    }

    /**
     * Recycled views may have been last bound as a coupon, so the first lines undo what loadCoupon
     * sets: the name drawable and padding, and the hidden quantity.
     */
    private fun loadProduct(productType: ProductType, product: ProductModel, itemBinding: ShoppingListItemLayoutBinding) {
        itemBinding.tvShoppingListItemCouponLink.visibility = View.GONE
        itemBinding.tvShoppingListItemQuantity.visibility = View.VISIBLE
        itemBinding.tvShoppingListItemName.compoundDrawablePadding = 0
        itemBinding.tvShoppingListItemName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        FieldValidator.removeSpecialChars(product.name)
        itemBinding.tvShoppingListItemName.maxLines = 3
        itemBinding.tvShoppingListItemName.text = product.name

        // For example, quantity 0 shows "(" + defaultQuantity + ")", while quantity 2 shows "(2)".
        val defaultPackAndSizeText = if (product.quantity <= 0) "(" + product.defaultQuantity + ")" else "(" + product.quantity + ")"
        itemBinding.tvShoppingListItemQuantity.text = defaultPackAndSizeText

        itemBinding.qbShoppingListItem.setNumber(product.quantityValue.toString(), false)

        val price = PriceCalculator.get(product)

        // Two decimals in the default locale, so a price of 3.5 becomes "3.50" and is shown after
        // the configured currency symbol; a price of 0 or less hides the label.
        val formattedPrice = String.format("%.2f", price)
        itemBinding.tvShoppingListItemPrice.text = String.format("%s%s", Configuration.instance!!.currency, formattedPrice)
        if (price > 0) {
            itemBinding.tvShoppingListItemPrice.visibility = View.VISIBLE
        } else {
            itemBinding.tvShoppingListItemPrice.visibility = View.GONE
        }

        if (!product.oldPriceLabel.isNullOrEmpty()) {
            itemBinding.tvShoppingListItemOldPrice.visibility = View.VISIBLE
            itemBinding.tvShoppingListItemOldPrice.text = product.oldPriceLabel
            // ORs the strike-through bit into the existing flags, so any other paint flags stay
            // set.
            itemBinding.tvShoppingListItemOldPrice.paintFlags = itemBinding.tvShoppingListItemOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            itemBinding.tvShoppingListItemOldPrice.visibility = View.GONE
        }

        // Both swipe edges are restored here because loadCoupon clears the left edge on a recycled
        // view.
        itemBinding.slShoppingListItem.addDrag(SwipeLayout.DragEdge.Left, itemBinding.llShoppingListItemActionStart)
        itemBinding.slShoppingListItem.addDrag(SwipeLayout.DragEdge.Right, itemBinding.llShoppingListItemActionEnd)

        // A positive watchListItemId marks the item as a favourite; onClick toggles it between 0
        // and a timestamp.
        if (product.watchListItemId > 0) {
            itemBinding.ivShoppingListItemFavorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_shoppinglist_fav_action_button_checked))
        } else {
            itemBinding.ivShoppingListItemFavorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_shoppinglist_fav_action_button))
        }

        // The expand arrow for similar items appears only for free-text and generic products.
        if (productType == ProductType.FREE_TEXT || productType == ProductType.GENERIC) {
            itemBinding.ivShoppingListItemMore.visibility = View.VISIBLE
        } else {
            itemBinding.ivShoppingListItemMore.visibility = View.GONE
        }

        if (product.loyaltyReward != null && !TextUtils.isEmpty(product.loyaltyReward)) {
            itemBinding.llShoppingItemFuel.visibility = View.VISIBLE
            itemBinding.tvShoppingListItemFuel.text = product.loyaltyReward ?: ""
        } else {
            itemBinding.llShoppingItemFuel.visibility = View.GONE
        }
        // Available items show the coupon link only when couponCount is above 0. Unavailable items
        // reuse the same view as a disabled, error-coloured notice with no icon.
        if (product.productAvailable()) {
            if (product.couponCount > 0) {
                itemBinding.tvShoppingListItemCouponLink.visibility = View.VISIBLE
                itemBinding.tvShoppingListItemCouponLink.setTextColor(ContextCompat.getColor(context, R.color.linkBlue))
                itemBinding.tvShoppingListItemCouponLink.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                itemBinding.tvShoppingListItemCouponLink.isEnabled = true
                itemBinding.tvShoppingListItemCouponLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_link_coupon, 0, 0, 0)
                itemBinding.tvShoppingListItemCouponLink.text = product.getCouponLinkText(context)
            } else {
                itemBinding.tvShoppingListItemCouponLink.visibility = View.GONE
            }
        } else {
            itemBinding.tvShoppingListItemCouponLink.visibility = View.VISIBLE
            itemBinding.tvShoppingListItemCouponLink.setTextColor(ContextCompat.getColor(context, R.color.errorColor))
            itemBinding.tvShoppingListItemCouponLink.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            itemBinding.tvShoppingListItemCouponLink.isEnabled = false
            itemBinding.tvShoppingListItemCouponLink.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            itemBinding.tvShoppingListItemCouponLink.text = context.resources.getString(R.string.product_unavailable_in_store)
        }
    }

    /**
     * Coupons hide every price, quantity and reward view and keep only the name, which shows the
     * coupon title next to a clip icon.
     */
    private fun loadCoupon(product: ProductModel, itemBinding: ShoppingListItemLayoutBinding) {
        itemBinding.ivShoppingListItemMore.visibility = View.GONE
        itemBinding.llShoppingItemFuel.visibility = View.GONE
        itemBinding.tvShoppingListItemCouponLink.visibility = View.GONE
        itemBinding.tvShoppingListItemQuantity.visibility = View.GONE
        itemBinding.tvShoppingListItemOldPrice.visibility = View.GONE
        itemBinding.tvShoppingListItemPrice.visibility = View.GONE
        itemBinding.tvShoppingListItemCouponLink.isEnabled = false

        // Clearing the left edge leaves coupons swipeable only to the right, so the left-close
        // path in onClose, which reports and may remove checked items, is never reached for them.
        itemBinding.slShoppingListItem.addDrag(SwipeLayout.DragEdge.Left, null)
        itemBinding.slShoppingListItem.addDrag(SwipeLayout.DragEdge.Right, itemBinding.llShoppingListItemActionEnd)
        itemBinding.tvShoppingListItemName.text = product.title
        itemBinding.tvShoppingListItemName.maxLines = 4
        itemBinding.tvShoppingListItemName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coupon_clip, 0, 0, 0)
        itemBinding.tvShoppingListItemName.compoundDrawablePadding = context.resources.getDimension(R.dimen.activity_horizontal_margin_half).toInt()
    }

    /**
     * Availability decides two things: the text style (normal or absent) and whether the row can
     * be swiped at all.
     */
    private fun applyProperties(product: ProductModel, itemBinding: ShoppingListItemLayoutBinding) {
        if (product.productAvailable()) {
            // setTextAppearance(int) on TextView exists only from API 23, so older devices go
            // through TextViewCompat.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                itemBinding.tvShoppingListItemName.setTextAppearance(R.style.ShoppingProduct)
                itemBinding.tvShoppingListItemPrice.setTextAppearance(R.style.ShoppingProductPrice)
            } else {
                TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemName, R.style.ShoppingProduct)
                TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemPrice, R.style.ShoppingProductPrice)
            }
            itemBinding.slShoppingListItem.setSwipeEnabled(true)
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                itemBinding.tvShoppingListItemPrice.setTextAppearance(R.style.ShoppingProductAbsent)
                itemBinding.tvShoppingListItemName.setTextAppearance(R.style.ShoppingProductAbsent)
            } else {
                TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemName, R.style.ShoppingProductAbsent)
                TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemPrice, R.style.ShoppingProductAbsent)
            }
            itemBinding.slShoppingListItem.setSwipeEnabled(false)
        }

        TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemOldPrice, R.style.ShoppingProductOldPrice)
        TextViewCompat.setTextAppearance(itemBinding.tvShoppingListItemCategory, R.style.ProductCategoryText)

        // Add to cart needs both the online-shop flag from the white-label config and a valid
        // product code. Without both it is hidden and disabled.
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

        if (!product.validProductCode()) {
            itemBinding.ivShoppingListItemFavorite.visibility = View.GONE
            itemBinding.ivShoppingListItemFavorite.isEnabled = false
        } else {
            itemBinding.ivShoppingListItemFavorite.visibility = View.VISIBLE
            itemBinding.ivShoppingListItemFavorite.isEnabled = true
        }
    }

    /**
     * The category line follows the chosen sort. When sortKey matches the localised "by aisle"
     * string, ignoring case, it shows the aisle; otherwise it shows the merchandise category. It
     * is hidden when that name is null or empty.
     */
    private fun loadItemLocation(product: ProductModel, itemBinding: ShoppingListItemLayoutBinding) {
        val byAisleText = context.resources.getString(R.string.by_aisle)

        if (sortKey.equals(byAisleText, ignoreCase = true)) {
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
     * Collapses the open suggestion panels, clearing both the item's similarItemsVisible flag and
     * the view. A non-null excludePosition leaves that one row open.
     */
    private fun closeAllSimilarItemLayout(excludePosition: Int?) {
        for (itemBinding in similarItemLayoutMap) {
            val position = itemBinding.value.llShoppingListItemSuggestions.tag as Int
            if (excludePosition != null) {
                if (position != excludePosition) {
                    // A stored binding can carry a position beyond the current list after
                    // removals, so such entries are skipped instead of indexed.
                    if (position < shoppingItems.size) {
                        shoppingItems[position].similarItemsVisible = false
                        itemBinding.value.llShoppingListItemSuggestions.visibility = View.GONE
                        itemBinding.value.ivShoppingListItemMore.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_gray))
                    }
                }
            } else {
                if (position < shoppingItems.size) {
                    shoppingItems[position].similarItemsVisible = false
                    itemBinding.value.llShoppingListItemSuggestions.visibility = View.GONE
                    itemBinding.value.ivShoppingListItemMore.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_gray))
                }
            }
        }
    }

    /**
     * The item's similarProducts value tells the two cases apart. Null means nothing is stored
     * yet, so the panel shows "loading" and a fetch starts. Any list means data is already there
     * and is drawn straight away.
     */
    private fun loadSimilarItems(currentPosition: Int, product: ProductModel, itemBinding: ShoppingListItemLayoutBinding) {
        similarItemLayoutMap[currentPosition] = itemBinding

        if (product.similarItemsVisible) {
            itemBinding.llShoppingListItemSuggestions.visibility = View.VISIBLE
            itemBinding.ivShoppingListItemMore.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_gray))
            itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
            itemBinding.errorShoppingListItem.globalBasicErrorText.text = context.resources.getString(R.string.loading)

            if (product.similarProducts == null) {
                productVm.getSimilarItems(listId, product.name ?: "", product.merchandiseCategoryCode)
                // The callback stores a non-empty result and rebinds the row, which then goes
                // through the cached branch below. An empty or null result is never stored, so the
                // next bind of a visible panel fetches again.
                productVm.similarItemObserver?.observe(fragment.viewLifecycleOwner, Observer<ArrayList<ProductModel>> {
                    // The "no record" text is set before the result is checked, so it stays only
                    // when nothing is shown.
                    itemBinding.errorShoppingListItem.globalBasicErrorText.text = context.resources.getString(R.string.no_record_found)
                    if (it != null) {

                        if (it.size > 0) {
                            shoppingItems[currentPosition].similarItemsVisible = true
                            shoppingItems[currentPosition].similarProducts = it
                            notifyItemChanged(currentPosition)
                        } else {
                            itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
                            itemBinding.rvShoppingListItem.visibility = View.GONE
                        }
                    } else {
                        itemBinding.rvShoppingListItem.visibility = View.GONE
                        itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
                    }
                    // Removing the observers after the first result means each fetch is handled
                    // once. Because the LiveData is shared, this also drops any other row's
                    // pending observer for the same owner.
                    productVm.similarItemObserver?.removeObservers(fragment.viewLifecycleOwner)
                })
            } else {
                val similarItems = product.similarProducts ?: arrayListOf()
                if (similarItems.size > 0) {
                    itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.GONE
                    itemBinding.rvShoppingListItem.visibility = View.VISIBLE

                    itemBinding.rvShoppingListItem.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // Taps on a similar product are reported with the outer row's position, not
                    // the inner card's index.
                    val similarProductAdapter = SimilarProductCardAdapter(similarItems, context, object : ListItemClicked {
                        override fun onItemClicked(`object`: Any?, view: View, position: Int) {
                            itemClickListener.onItemClicked(`object`, view, currentPosition)
                        }
                    })
                    itemBinding.rvShoppingListItem.adapter = similarProductAdapter
                } else {
                    itemBinding.errorShoppingListItem.globalBasicErrorText.text = context.resources.getString(R.string.no_record_found)
                    itemBinding.errorShoppingListItem.globalBasicErrorContent.visibility = View.VISIBLE
                    itemBinding.rvShoppingListItem.visibility = View.GONE
                }
            }
        } else {
            // A collapsed panel also stops any pending fetch observer. The view is hidden in
            // finally, so the collapse happens even if removal throws.
            try {
                productVm.similarItemObserver?.removeObservers(fragment.viewLifecycleOwner)
            } catch (exception: Exception) {
                exception.printStackTrace()
            } finally {
                itemBinding.llShoppingListItemSuggestions.visibility = View.GONE
                itemBinding.ivShoppingListItemMore.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_gray))
            }
        }
    }

    /**
     * Casts the stored item to ProductModel; the position must lie within the list.
     */
    fun getProductByPosition(position: Int): ProductModel {
        return shoppingItems[position] as ProductModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingItemView {
        val itemLayoutBinding: ShoppingListItemLayoutBinding = ShoppingListItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)

        return ShoppingItemView(itemLayoutBinding)
    }

    /**
     * Every interactive view gets the position as its tag; onClick, onClose and the quantity
     * callbacks read the item back from it.
     */
    override fun onBindViewHolder(viewHolder: ShoppingItemView, position: Int) {
        val itemLayoutBinding = viewHolder.itemLayoutBinding

        val product: ShoppingItem = shoppingItems[position]
        val productType = GetProductType.get(product)
        itemLayoutBinding.slShoppingListItem.tag = position
        itemLayoutBinding.qbShoppingListItem.tag = position
        itemLayoutBinding.llShoppingItemText.tag = position
        itemLayoutBinding.tvShoppingListItemCouponLink.tag = position
        itemLayoutBinding.ivShoppingListItemFavorite.tag = position
        itemLayoutBinding.ivShoppingListItemAddToCart.tag = position
        itemLayoutBinding.tvShoppingListItemDelete.tag = position
        itemLayoutBinding.ivShoppingListItemMore.tag = position
        itemLayoutBinding.llShoppingListItemSuggestions.tag = position
        itemLayoutBinding.cbShoppingListItem.tag = position
        itemLayoutBinding.ivShoppingListItemDetails.tag = position

        // The panel is hidden first, so coupon rows, which skip loadSimilarItems, never show a
        // panel left over from a recycled view.
        itemLayoutBinding.llShoppingListItemSuggestions.visibility = View.GONE
        // Parsed as (checkedByCustomerId ?: 0) > 0: null or 0 leaves the box unchecked, while an
        // id such as 42 checks it.
        itemLayoutBinding.cbShoppingListItem.isChecked = product.checkedByCustomerId ?: 0 > 0

        if(productType == ProductType.COUPON){
            loadCoupon(product, itemLayoutBinding)
        }else{
            loadProduct(productType, product, itemLayoutBinding)
            loadSimilarItems(position, product, itemLayoutBinding)
        }

        applyProperties(product, itemLayoutBinding)
        loadItemLocation(product, itemLayoutBinding)

        // One adapter-wide instance handles the clicks, swipes and quantity changes of every row,
        // telling rows apart by the tags set above.
        itemLayoutBinding.setOnClick(this)
        itemLayoutBinding.slShoppingListItem.addSwipeListener(this)
        itemLayoutBinding.qbShoppingListItem.setOnValueChangeListener(this)

        swipeItemManger.bind(itemLayoutBinding.slShoppingListItem, position)
    }

    override fun getItemCount(): Int {
        return shoppingItems.size
    }

    override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {

    }

    /**
     * Only a close from the left edge counts. The listener is told first, and the item's checked
     * state is read afterwards, so whatever the listener changes on the item decides the branch.
     */
    override fun onClose(layout: SwipeLayout?, dragEdge: SwipeLayout.DragEdge?) {
        if (dragEdge == SwipeLayout.DragEdge.Left && layout != null) {
            val position = layout.tag as Int
            val product = shoppingItems[position]
            itemClickListener.onItemClicked(product, layout, position)
            if (product.checkedByCustomerId ?: 0 > 0) {
                // A checked item is dropped from the list. The final full refresh is
                // RecyclerView's notifyDataSetChanged, not the override below, so it does not
                // switch tabs when the list empties.
                shoppingItems.removeAt(position)
                notifyItemRemoved(position)
                notifyDataSetChanged()
            } else {
                notifyItemChanged(position)
                notifyDatasetChanged()
                // After 150 ms on the main thread the totals are recomputed, for
                // FragmentShoppingList hosts only, and the row is refreshed again.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (fragment is FragmentShoppingList)
                        fragment.populateTotals()
                    notifyItemChanged(position)
                    notifyDatasetChanged()
                }, 150)
            }
        }
    }

    /**
     * Starting any swipe collapses every suggestion panel. An out-of-range index from a stale tag
     * is logged instead of thrown.
     */
    override fun onStartOpen(layout: SwipeLayout?) {
        try {
            closeAllSimilarItemLayout(null)
        } catch (exception: IndexOutOfBoundsException) {
            Logger.e("ShoppingListAdapter", "Exception: " + exception.message)
            exception.printStackTrace()
        }
    }

    override fun onOpen(layout: SwipeLayout?) {

    }

    /**
     * Switches the hosting fragment's tab once the list has become empty.
     */
    override fun notifyDatasetChanged() {
        // The host must be FragmentShoppingList or DialogFragmentShoppingList whenever the list is
        // empty, because any other fragment fails the cast.
        super.notifyDatasetChanged()
        if (shoppingItems.size <= 0) {
            if (fragment is FragmentShoppingList) {
                fragment.tabClick()
            } else {
                val frag: DialogFragmentShoppingList = fragment as DialogFragmentShoppingList
                frag.tabClick()
            }
        }
    }

    /**
     * Closes the layout as soon as closing starts.
     */
    override fun onStartClose(layout: SwipeLayout?) {
        layout?.close(true, true)
    }

    override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {

    }

    /**
     * Each tap adds minQuantity to the shown value, so with minQuantity 1 and oldValue 3 the
     * quantity becomes 4. The item is also flagged as an offline list item.
     */
    override fun incrementClicked(view: QuantityButton?, oldValue: Int) {
        if (view != null) {
            val position = view.tag as Int

            val item = shoppingItems[position]
            shoppingItems[position].quantity = item.minQuantity + oldValue
            
            shoppingItems[position].isOfflineShoppingListItem = true
            view.setNumber("" + shoppingItems[position].quantity, false)
        }
    }

    /**
     * The step down is minQuantity, and the change is refused if the result would fall below
     * minQuantity. With minQuantity 2, oldValue 3 is refused (1 < 2) and oldValue 4 becomes 2. The
     * offline flag is set even when the change is refused.
     */
    override fun decrementClicked(view: QuantityButton?, oldValue: Int) {
        if (view != null) {
            val position = view.tag
            if (position != null && position is Int) {
                shoppingItems[position].isOfflineShoppingListItem = true
                val item = shoppingItems[position]
                if ((oldValue - item.minQuantity) < item.minQuantity) {
                    return
                }
                shoppingItems[position].quantity = oldValue - item.minQuantity
                view.setNumber("" + shoppingItems[position].quantity, false)
            }
        }

    }

    override fun onValueChange(view: QuantityButton?, oldValue: Int, newValue: Int) {

    }

    /**
     * Every tap closes all open swipes. Taps on unavailable products stop there, including delete.
     * Any exception in a branch is caught and printed rather than thrown.
     */
    override fun onClick(v: View) {
        try {
            // A view without a tag falls back to position 0.
            val position = if (v.tag != null) v.tag as Int else 0
            if (shoppingItems.size <= 0) {
                return
            }

            val product = shoppingItems[position]
            Logger.e("ShoppingListAdapter", position.toString() + ":: " + Gson().toJson(product))
            swipeItemManger.closeAllItems()

            if (!product.productAvailable()) {
                return
            }

            when (v.id) {
                R.id.cb_shopping_list_item -> {
                    try {
                        itemClickListener.onItemClicked(product, v, position)
                        // The item is marked as checked by the current customer, then removed 150
                        // ms later. The removal finds the item by identity because positions may
                        // have shifted in the meantime. It calls the overridden
                        // notifyDatasetChanged, so an emptied list switches the tab.
                        shoppingItems[position].checkedByCustomerId = customerId
                        Handler(Looper.getMainLooper()).postDelayed({
                            val index = shoppingItems.indexOfFirst { it === product }
                            if (index >= 0) {
                                shoppingItems.removeAt(index)
                                notifyDatasetChanged()
                            }
                        }, 150)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                R.id.iv_shopping_list_item_details -> {
                    itemClickListener.onItemClicked(product, v, position)
                }

                R.id.iv_shopping_list_item_favorite -> {
                    itemClickListener.onItemClicked(product, v, position)
                    val activatedWatchListItemId = System.currentTimeMillis()
                    if (product.watchListItemId > 0) {
                        product.watchListItemId = 0
                    } else {
                        product.watchListItemId = activatedWatchListItemId
                    }
                    shoppingItems[position].watchListItemId = product.watchListItemId
                    notifyItemChanged(position)
                }

                R.id.iv_shopping_list_item_more -> {
                    // Opening collapses the other panels and rebinds this row so loadSimilarItems
                    // shows or fetches its items. Closing collapses every panel, this one
                    // included, without a rebind.
                    product.similarItemsVisible = !product.similarItemsVisible
                    shoppingItems[position].similarItemsVisible = product.similarItemsVisible

                    if (product.similarItemsVisible) {
                        closeAllSimilarItemLayout(excludePosition = position)
                        notifyItemChanged(position)
                    } else {
                        closeAllSimilarItemLayout(null)
                    }
                }

                R.id.ll_shopping_item_text, R.id.tv_shopping_list_item_coupon_link -> {
                    itemClickListener.onItemClicked(product, v, position)
                }

                R.id.tv_shopping_list_item_delete -> {
                    // The item is removed and the list fully refreshed before the listener is
                    // called. The listener gets the removed product together with its old
                    // position, which now holds the next item or lies past the end of the list.
                    closeAllSimilarItemLayout(excludePosition = position)
                    shoppingItems.removeAt(position)
                    notifyDataSetChanged()
                    itemClickListener.onItemClicked(product, v, position)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach every row view directly.
     */
    class ShoppingItemView(val itemLayoutBinding: ShoppingListItemLayoutBinding) : RecyclerView.ViewHolder(itemLayoutBinding.root) {
    }
}
