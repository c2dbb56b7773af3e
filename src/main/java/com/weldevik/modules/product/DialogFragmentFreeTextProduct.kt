/*
 * Shows a full-screen dialog for editing one free-text shopping list item: its name, price, aisle,
 * category and quantity, plus a list of related products. newInstance keeps the dismiss listener
 * in the companion and puts the product in the arguments. onCreateView reads the product, builds
 * the view models and calls setData, which fills the fields, checks the shopping list and settles
 * the category code before the similar-item search runs. Any user edit sets productUpdated.
 * onDismiss then sends the changed product through ShoppingOperations, unless choosing a
 * suggestion already replaced it, and tells the listener whether anything changed.
 */
package com.weldevik.modules.product

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.DialogFragmentFreeTextBinding
import com.weldevik.models.AisleModel
import com.weldevik.models.CategoryModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.ItemOffsetDecoration
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.ui.QuantityButton
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as its own text watcher, click listener, suggestion-list click target and swipe listener,
 * so each callback below handles events from several views.
 */
class DialogFragmentFreeTextProduct : CoreDialogFragment(), TextWatcher, View.OnClickListener,
    ListItemClicked, OnSwipeTouchListener.SwipeListener {

    /**
     * Every background lookup below (categories, category code, shopping-list check) runs in this
     * scope on the IO dispatcher.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    private lateinit var productViewModel: ProductViewModel
    internal lateinit var freeTextBinding: DialogFragmentFreeTextBinding
    internal lateinit var product: ProductModel
    private lateinit var shoppingViewModel: ShoppingViewModel

    /**
     * Trimmed title text. onDismiss writes it to the product's name, and to the free-text name,
     * only when it is non-empty.
     */
    private var productName: String? = null
    /**
     * Set by every edit path: text changes, quantity steps and menu picks. setData clears it, so
     * filling the fields from the product never counts as an edit.
     */
    private var productUpdated = false

    /**
     * Replaced with each similar-item response and handed to the adapter in showRelatedItems.
     */
    private var similarProducts: ArrayList<ProductModel> = arrayListOf()
    /**
     * Menu choices are mapped back to these models by position, through the indexOf lookup on
     * aisleList in openSelector.
     */
    private var aisles: ArrayList<AisleModel> = arrayListOf()
    private var aisleList: ArrayList<String> = arrayListOf()

    /**
     * Filled from the local database by initCategory. categoryList holds their non-empty names in
     * the same order.
     */
    private var categories: ArrayList<CategoryModel> = arrayListOf()
    private var categoryList: ArrayList<String> = arrayListOf()

    /**
     * On done, go or next from the price keyboard, focus moves to the aisle field. Returning false
     * lets the default editor action still run.
     */
    private val onEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
            || actionId == EditorInfo.IME_ACTION_NEXT
        ) {
            freeTextBinding.freeTextDialogAisle.requestFocus()
        }
        false
    }

    /**
     * Steps the quantity by the product's minQuantity rather than by one. onValueChange is left
     * empty because the two click callbacks set the shown number themselves.
     */
    private val onValueChangeListener = object : QuantityButton.OnValueChangeListener {
        override fun onValueChange(view: QuantityButton, oldValue: Int, newValue: Int) {
        }

        override fun incrementClicked(view: QuantityButton, oldValue: Int) {
            productUpdated = true
            // With minQuantity 2 and oldValue 4, the quantity becomes 6.
            product.quantity = oldValue + product.minQuantity
            freeTextBinding.freeTextDialogQuantityButton.setNumber(product.quantity.toString(), false)
        }

        override fun decrementClicked(view: QuantityButton, oldValue: Int) {
            // The edit flag is set before the bounds check, so a rejected decrement still counts
            // as an edit.
            productUpdated = true
            var newValue = oldValue - product.minQuantity
            // Stops the quantity from going below minQuantity. With minQuantity 2 and oldValue 2,
            // newValue would be 0, so nothing changes.
            if (newValue < product.minQuantity) {
                return
            }
            product.quantity = newValue
            freeTextBinding.freeTextDialogQuantityButton.setNumber(product.quantity.toString(), false)
        }
    }

    /**
     * Gives the aisle label. A GENERIC product with aisleId above 0 uses its own aisle. Otherwise
     * the free-text aisle id decides, but the label still comes from product.aisle. In every other
     * case, and when the name is null, it shows the "select" string.
     */
    private fun getAisle(): String {
        /* Aisle Source*/
        if (GetProductType[product] == ProductType.GENERIC) {
            if (product.aisleId > 0) {
                return product.aisle ?: resources.getString(R.string.select)
            }
        }

        /* Aisle Source*/
        /* Free Text Item */
        var freeTextProduct: String = resources.getString(R.string.select)
        if (product.freeTextItem != null) {
            val aisleId: Int = product.freeTextItem!!.freeTextAisleId ?: 0
            if (aisleId > 0) {
                freeTextProduct = product.aisle ?: resources.getString(R.string.select)
            }
        }

        return freeTextProduct
        /* Free Text Item */
    }

    /**
     * Mirrors getAisle for categories. A GENERIC product with a category id of 0 falls through to
     * the free-text id check.
     */
    private fun getCategory(): String {
        /* Category Source*/
        if (GetProductType[product] == ProductType.GENERIC) {
            if (product.merchandiseCategoryId > 0) {
                return product.merchandiseCategoryName ?: resources.getString(R.string.select)
            }
        }

        /* Category Source*/
        /* Free Text Item */
        var freeTextProduct: String = resources.getString(R.string.select)
        if (product.freeTextItem != null) {
            if ((product.freeTextItem!!.freeTextMerchandiseCategoryId ?: 0L) > 0L) {
                freeTextProduct = product.merchandiseCategoryName ?: resources.getString(R.string.select)
            }
        }

        return freeTextProduct
        /* Free Text Item */
    }

    /**
     * A GENERIC product shows its own price string, or an empty one. A free-text price shows only
     * when above 0, prefixed with the configured currency. For example, 2.5 with currency "$"
     * shows "$2.5".
     */
    private fun getPrice(): String {
        /* Price Source*/
        if (GetProductType[product] == ProductType.GENERIC) {
            return product.price ?: ""
        }

        /* Price Source*/
        /* Free Text Item */
        var freeTextProduct = ""
        if ((product.freeTextItem?.freeTextPrice ?: 0.0) > 0.0) {
            freeTextProduct = whiteLabelConfig().currency + product.freeTextItem!!.freeTextPrice
        }

        return freeTextProduct
        /* Free Text Item */
    }

    /**
     * Rebuilds aisleList from aisles and leaves out null or empty names.
     */
    private fun getAisleList() {
        if (aisles.size <= 0) {
            aisles = arrayListOf()
        }

        aisleList = arrayListOf()
        for (aisleModel in aisles) {
            val aisle = aisleModel.aisle
            if (!aisle.isNullOrEmpty()) {
                aisleList.add(aisle)
            }
        }
    }

    /**
     * Hides the keyboard, then builds a popup from the menu resource plus either the aisle or the
     * category names. The passed view's id decides which list is used, both here and in the click
     * handler.
     */
    private fun openSelector(view: View) {
        /*Dismiss Keyboard*/
        SoftKeyboard.hide(freeTextBinding.freeTextDialogPrice, requireActivity())
        /*Dismiss Keyboard*/

        /*Open selection list*/
        val popup = PopupMenu(requireActivity(), view)
        popup.menuInflater.inflate(R.menu.free_text_menu, popup.menu)

        if (view.id == R.id.free_text_dialog_aisle) {
            for (aisle in aisleList) {
                popup.menu.add(aisle)
            }
        } else {
            for (aisle in categoryList) {
                popup.menu.add(aisle)
            }
        }

        popup.setOnMenuItemClickListener { item ->
            productUpdated = true

            if (view.id == R.id.free_text_dialog_aisle) {
                freeTextBinding.freeTextDialogAisle.setText(item.title)

                // indexOf returns the first match, so duplicate names resolve to the first model
                // with that name.
                val selectedAisleIndex = aisleList.indexOf(item.title.toString())
                product.freeTextItem!!.freeTextAisleId = aisles[selectedAisleIndex].aisleId
                product.freeTextItem!!.freeTextAisle = aisles[selectedAisleIndex].aisle

                // The similar-item search is repeated only when the aisle really changes. Choosing
                // the current aisle again only rewrites the free-text fields.
                if (product.aisleId != aisles[selectedAisleIndex].aisleId) {
                    product.aisleId = aisles[selectedAisleIndex].aisleId
                    product.aisle = aisles[selectedAisleIndex].aisle
                    getSimilarItems()
                }
            } else {
                freeTextBinding.freeTextDialogCategory.setText(item.title)

                val selectedAisleIndex = categoryList.indexOf(item.title.toString())
                product.freeTextItem!!.freeTextMerchandiseCategoryId = categories[selectedAisleIndex].merchandiseCategoryId
                product.freeTextItem!!.freeTextMerchandiseCategoryName = categories[selectedAisleIndex].merchandiseCategoryName
                // The category code is copied as well because getSimilarItems sends
                // merchandiseCategoryCode with the title search.
                if (product.merchandiseCategoryId != categories[selectedAisleIndex].merchandiseCategoryId) {
                    product.merchandiseCategoryId = categories[selectedAisleIndex].merchandiseCategoryId
                    product.merchandiseCategoryName = categories[selectedAisleIndex].merchandiseCategoryName
                    product.merchandiseCategoryCode = categories[selectedAisleIndex].merchandiseCategoryCode
                    getSimilarItems()
                }
            }
            true
        }
        popup.show()
        /*Open selection list*/
    }

    /**
     * Called on every resume. It reads the categories from the local database off the main thread,
     * replaces the list, then rebuilds the names.
     */
    private fun initCategory() {
        coroutineScope.launch(Dispatchers.IO) {
            val categoryList = AppDatabase.getDatabase(requireContext())
                .categoryDAO().getCategories()
            categories = ArrayList(categoryList ?: arrayListOf())
            makeCategoryList()
        }
    }

    /**
     * Asks the store view model to load categories when the network is on. Nothing here observes
     * the result, so categoryList changes only when initCategory runs again.
     */
    private fun fetchCategories() {
        if (networkOn()) {
            ViewModelProvider(
                this, StoresViewModel.Factory(requireActivity().application)
            )[StoresViewModel::class.java].getCategoryListVMProcess(getBrowseStoreId(), requireContext())
        }
    }

    /**
     * Runs inside initCategory's IO coroutine. It clears and refills the names so repeated resumes
     * do not duplicate entries.
     */
    private fun makeCategoryList() {
        categoryList.clear()
        for (category in categories) {
            val categoryName = category.merchandiseCategoryName
            if (!categoryName.isNullOrEmpty()) {
                categoryList.add(categoryName)
            }
        }
    }

    /**
     * Show similar product list
     */
    private fun showRelatedItems() {
        // The container is shown even when there are no results. In that case the error text takes
        // the list's place. Each call builds a fresh adapter that reports taps to onItemClicked.
        freeTextBinding.llFreeTextRelatedItems.visibility = View.VISIBLE
        if (similarProducts.size > 0) {
            freeTextBinding.rvFreeTextDialog.recycleViewVertical.visibility = View.VISIBLE
            freeTextBinding.freeTextDialogRelatedItemsError.visibility = View.GONE
            freeTextBinding.rvFreeTextDialog.recycleViewVertical.adapter = FreeTextSuggestionsAdapter(
                similarProducts, this, requireContext()
            )
        } else {
            freeTextBinding.rvFreeTextDialog.recycleViewVertical.visibility = View.GONE
            freeTextBinding.freeTextDialogRelatedItemsError.visibility = View.VISIBLE
        }
    }

    /**
     * Must run after the view models exist, because its last step, through updateCategoryCode,
     * ends in getSimilarItems, which uses productViewModel.
     */
    private fun setData() {
        //Product Name
        if (GetProductType[product] == ProductType.GENERIC) {
            // GENERIC products show their catalogue name. Others show the free-text name, which
            // onCreateView guarantees is backed by a non-null freeTextItem.
            freeTextBinding.freeTextDialogTitle.setText(product.name)
        } else {
            freeTextBinding.freeTextDialogTitle.setText(product.freeTextItem!!.freeText)
        }

        // This holds the title's Editable, not a number. Setting the selection to its length puts
        // the cursor at the end of the name.
        val titleLength = freeTextBinding.freeTextDialogTitle.text
        if (titleLength != null) {
            freeTextBinding.freeTextDialogTitle.setSelection(titleLength.length)
        }

        productName = (freeTextBinding.freeTextDialogTitle.text ?: "").toString()

        // Aisle
        freeTextBinding.freeTextDialogAisle.setText(getAisle())

        // Price
        freeTextBinding.freeTextDialogPrice.setText(getPrice())

        //Category
        freeTextBinding.freeTextDialogCategory.setText(getCategory())

        // The text watchers are attached only after setData returns, so the setText calls above do
        // not reach onTextChanged.
        productUpdated = false

        shoppingItemCheck()

        updateCategoryCode()
    }

    /**
     * When the free-text item has a category id, the code for that id is looked up first, so the
     * search uses it. The search then runs on the UI thread once the lookup job completes,
     * including when it fails or is cancelled. Without an id, the search starts at once.
     */
    private fun updateCategoryCode() {
        val categoryId = product.freeTextItem?.freeTextMerchandiseCategoryId ?: 0L
        if (categoryId > 0L) {
            coroutineScope.launch(Dispatchers.IO) {
                val categoryModel = AppDatabase.getDatabase(requireContext())
                    .categoryDAO().getCategoryById(categoryId)
                // An empty or missing stored code leaves the product's existing code unchanged.
                if (categoryModel?.merchandiseCategoryCode?.isNotEmpty() == true) {
                    product.merchandiseCategoryCode = categoryModel.merchandiseCategoryCode
                }
            }.invokeOnCompletion {
                requireActivity().runOnUiThread {
                    getSimilarItems()
                }
            }
        } else {
            getSimilarItems()
        }
    }

    /**
     * Looks the product up in the current shopping list off the main thread. It then passes the
     * result and this fragment to the closure block, which withContext runs on the main
     * dispatcher.
     */
    private fun shoppingItemCheck() {
        coroutineScope.launch(Dispatchers.IO) {
            val shoppingProductModel = ShoppingOperations.shoppingListProductLookUp(
                product, requireContext(), listId()
            )
            withContext(
                Dispatchers.Main,
                DialogFragmentFreeTextProductShoppingItemCheckClosure1x1(
                    shoppingProductModel, this@DialogFragmentFreeTextProduct
                )
            )
        }
    }

    /**
     * With no network, nothing is requested and the loader stays off. Each path shows the loader
     * and hides it when its observer delivers the result.
     */
    private fun getSimilarItems() {
        if (networkOn()) {
            freeTextBinding.setLoaderOn(true)

            /* Free text OR Search product */
            val barcode = product.productCode
            // A product with no barcode, or any GENERIC product, is searched by the current title
            // text and category code. One with a barcode is searched by name, barcode and
            // sub-category.
            if (barcode.isNullOrEmpty() || GetProductType[product] == ProductType.GENERIC) {

                val value = (freeTextBinding.freeTextDialogTitle.text ?: "").toString()
                productViewModel.getSimilarItems(
                    listId(), value, product.merchandiseCategoryCode
                )
                productViewModel.similarItemsObserver.observe(viewLifecycleOwner) { products ->
                    similarProducts = products ?: arrayListOf()
                    freeTextBinding.setLoaderOn(false)
                    showRelatedItems()
                }

            } else {
                productViewModel.getSimilarProducts(
                    getBrowseStoreId(),
                    listId(),
                    30,
                    product.name ?: "",
                    barcode ?: "",
                    product.merchandiseSubCategoryCode
                )
                productViewModel.similarProductObserver.observe(viewLifecycleOwner) { products ->
                    similarProducts = products ?: arrayListOf()
                    freeTextBinding.setLoaderOn(false)
                    showRelatedItems()
                }
            }

        }
    }

    /**
     * Everything after the argument check assumes a product with a non-null freeTextItem. Many
     * later `!!` uses depend on the dismiss branch below.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        freeTextBinding = DialogFragmentFreeTextBinding.inflate(inflater, container, false)

        val bundle = arguments
        var parcelable: ProductModel? = null
        // Missing arguments, a missing product, or a product without a freeTextItem all lead to a
        // dismiss.
        if (bundle != null && bundle.containsKey("product") && bundle.getParcelable<ProductModel>("product") != null) {
            parcelable = bundle.getParcelable("product")
            if (parcelable?.freeTextItem == null) {
                parcelable = null
            }
        }
        if (parcelable == null) {
            // product stays uninitialised here. onDismiss does not touch it in this case, because
            // productUpdated is still false and the && stops before reading product.
            dismissAllowingStateLoss()
        } else {
            product = parcelable

            // View model
            shoppingViewModel = ViewModelProvider(
                this, ShoppingViewModel.FactoryBase(requireActivity().application)
            )[ShoppingViewModel::class.java]
            productViewModel = ViewModelProvider(
                this, ProductViewModel.Factory(requireActivity().application)
            )[ProductViewModel::class.java]

            setData()

            freeTextBinding.setOnClick(this)

            // Title and price field change listener
            freeTextBinding.freeTextDialogTitle.addTextChangedListener(this)
            // Title and price share one watcher. onTextChanged tells them apart.
            freeTextBinding.freeTextDialogPrice.addTextChangedListener(this)

            // Price field keyboard
            freeTextBinding.freeTextDialogPrice.setOnEditorActionListener(onEditorActionListener)

            // Hide related item list
            freeTextBinding.llFreeTextRelatedItems.visibility = View.GONE
            // Quantity changes go through the step logic of onValueChangeListener.
            freeTextBinding.freeTextDialogQuantityButton.setOnValueChangeListener(onValueChangeListener)

            /*  Setting up similar product RecycleView */
            freeTextBinding.rvFreeTextDialog.recycleViewVertical.layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, false
            )
            val itemDecoration = ItemOffsetDecoration(
                requireContext(), R.dimen.zero_dp
            )
            freeTextBinding.rvFreeTextDialog.recycleViewVertical.addItemDecoration(itemDecoration)
            // Hides the scroll bar of the suggestion list.
            freeTextBinding.rvFreeTextDialog.recycleViewVertical.scrollBarSize = 0
            /*  Setting up similar product RecycleView */

            //Aisle availability code
            if (!AppPreferences.getBoolean("storeAisleAvailable", true)) {
                freeTextBinding.freeTextDialogAisleLayout.visibility = View.GONE
            } else {
                freeTextBinding.freeTextDialogAisleLayout.visibility = View.VISIBLE
            }
            //Aisle availability code

            //Touch events
            freeTextBinding.freeTextDialogMain
                .setOnTouchListener(OnSwipeTouchListener(requireContext(), this))
            //Touch events
        }

        return freeTextBinding.root
    }

    /**
     * Categories are reloaded on every resume. Aisle names are rebuilt only when aisles are
     * enabled, matching the row's visibility.
     */
    override fun onResume() {
        super.onResume()

        initCategory()
        if (AppPreferences.getBoolean("storeAisleAvailable", true)) {
            getAisleList()
        }
    }

    /**
     * Builds a full-screen, transparent-backed dialog with a slide animation. The fragment's own
     * view is shown in it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = LinearLayout(requireActivity())
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(root)
        dialog.window
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        // Not cancelable, so touches outside the dialog do not close it. The back key is instead
        // handled by the key listener below.
        dialog.setCancelable(false)
        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissAllowingStateLoss()
            }
            // Returning false leaves the key event unconsumed after the dismiss.
            false
        }

        return dialog
    }

    /**
     * Aisle and category taps open the picker only when there are names to show. Otherwise they
     * show a "data unavailable" error.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.free_text_dialog_aisle -> {
                // The aisle names are rebuilt right before the check, so the menu matches the
                // current aisles list.
                getAisleList()
                if (aisleList.size <= 0) {
                    val message = String.format(
                        "%s %s",
                        resources.getString(R.string.aisle),
                        resources.getString(R.string.data_unavailable)
                    )
                    NotifyUser.notifyError(
                        requireActivity(),
                        message.lowercase(),
                        notifyHeader
                    )
                } else {
                    openSelector(freeTextBinding.freeTextDialogAisle)
                }
            }

            R.id.free_text_dialog_category -> {
                if (categoryList.size <= 0) {
                    // A category load is started, but this tap still shows the error. Picking
                    // needs another tap after initCategory has refilled the list.
                    fetchCategories()

                    val message = String.format(
                        "%s %s",
                        resources.getString(R.string.category),
                        resources.getString(R.string.data_unavailable)
                    )
                    NotifyUser.notifyError(
                        requireActivity(),
                        message.lowercase(),
                        notifyHeader
                    )
                } else {
                    openSelector(freeTextBinding.freeTextDialogCategory)
                }
            }

            R.id.free_text_dialog_close_button -> {
                dismissAllowingStateLoss()
            }

            // Toggles the related-items switch by hand. Showing the section redraws it from the
            // last similarProducts result.
            R.id.free_text_dialog_related_items -> {
                try {
                    if (freeTextBinding.freeTextDialogRelatedItems.isChecked) {
                        freeTextBinding.freeTextDialogRelatedItems.isChecked = false
                        freeTextBinding.llFreeTextRelatedItems.visibility = View.GONE
                    } else {
                        freeTextBinding.freeTextDialogRelatedItems.isChecked = true
                        showRelatedItems()
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

            }
        }
    }

    /**
     * Saves only when something was edited and the item was not replaced by a suggestion. The
     * listener is told the edit flag either way.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (productUpdated && !product.itemDeleted) {
            if (!productName.isNullOrEmpty()) {
                // Special characters are stripped before the name is stored, and the same value is
                // copied into the free-text name. An empty title keeps the old name.
                product.name = FieldValidator.removeSpecialChars(productName)
                product.freeTextItem!!.freeText = product.name
            }

            ShoppingOperations.updateProductQuantity(
                product, ProductSource.FREETEXT, listId(),
                requireContext(), viewLifecycleOwner, shoppingViewModel
            )
        }
        freeTextDialogDismiss?.dismissed(productUpdated)
        super.onDismiss(dialog)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Compares hash codes to tell whether the title or the price text changed. The two branches
     * are checked separately.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (
            (freeTextBinding.freeTextDialogTitle.text.hashCode() ?: 0) == s.hashCode()
        ) {
            // Stores the trimmed title and marks the dialog edited. The name reaches the product
            // only in onDismiss.
            productName = (s ?: "").trim().toString()
            productUpdated = true
        }

        if ((freeTextBinding.freeTextDialogPrice.text.hashCode() ?: 0) == s.hashCode()) {
            // Removes the currency text, then parses the rest. Text that does not parse becomes
            // 0.0. For example, "$3.50" with currency "$" gives 3.5.
            val price = (s ?: "").trim().toString().replace(whiteLabelConfig().currency ?: "", "")
                .toDoubleOrNull() ?: 0.0

            // Any price keystroke counts as an edit, even one that fails validation.
            productUpdated = true
            // A valid price updates both the free-text price and minQuantityPrice.
            // minQuantityPrice is parsed from the Double's string, so 3.5 gives BigDecimal 3.5. An
            // invalid price shows an error and leaves both fields unchanged.
            if (FieldValidator.priceValidation(price)) {
                product.freeTextItem!!.freeTextPrice = price
                product.minQuantityPrice = price.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
            } else {
                NotifyUser.notifyError(
                    requireActivity(),
                    resources.getString(R.string.free_text_price_error),
                    notifyHeader
                )
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Tapping a suggestion opens a heads-up dialog that compares it with the current product. Only
     * a ProductModel returned from that dialog goes on to add a product.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (obj is ProductModel) {
            ProductHeadsUpDialogFragment.getInstance(
                product, obj, object : DialogDismissCallback {
                    override fun dismissed(returnData: Any?) {
                        if (returnData != null && returnData is ProductModel) {
                            ShoppingViewModel.FactoryBase(requireActivity().application)

                            freeTextBinding.setLoaderOn(true)
                            // Marking the current item deleted makes onDismiss skip saving it,
                            // because the chosen product replaces it.
                            product.itemDeleted = true

                            // The chosen product is added with the SEARCH source. When the call
                            // reports back, the loader is hidden, the shopping list is checked
                            // again and the dialog closes.
                            ShoppingOperations.addProductWithApi(
                                GetProductType[returnData],
                                returnData,
                                ProductSource.SEARCH,
                                listId(),
                                requireActivity(),
                                viewLifecycleOwner,
                                ViewModelProvider(
                                    this@DialogFragmentFreeTextProduct,
                                    ShoppingViewModel.FactoryBase(requireActivity().application)
                                )[ShoppingViewModel::class.java]
                            ).observe(viewLifecycleOwner) {
                                freeTextBinding.setLoaderOn(false)
                                shoppingItemCheck()
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            ).showNow(childFragmentManager, null)
        }
    }

    override fun onSwipeLeft() {
    }

    override fun onSwipeRight() {
    }

    /**
     * A downward swipe closes the dialog with plain dismiss, unlike the other close paths, which
     * allow state loss.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    override fun onSwipeTop() {
    }

    /**
     * The dismiss listener lives in the companion, not in the arguments, so every instance shares
     * it and each newInstance call replaces it.
     */
    companion object {
        private var freeTextDialogDismiss: DialogDismissListener? = null
        private val simpleName: String = "DialogFragmentFreeTextProduct"

        /**
         * The product goes into the arguments under the "product" key that onCreateView reads. The
         * listener is stored before the fragment is created.
         */
        fun newInstance(
            productModel: ProductModel,
            freeTextDialogDismiss: DialogDismissListener?
        ): DialogFragmentFreeTextProduct {
            this.freeTextDialogDismiss = freeTextDialogDismiss
            val bundle = Bundle()
            bundle.putParcelable("product", productModel)
            val freeTextProductFragment = DialogFragmentFreeTextProduct()
            freeTextProductFragment.arguments = bundle
            return freeTextProductFragment
        }
    }
}
