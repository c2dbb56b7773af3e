/*
 * Shows a three-column grid of products related to a product passed in the arguments, and sends
 * the user's pick back to the host screen. onCreateView inflates the binding, finds the
 * DismissSimilarItems host and builds the ShoppingViewModel. onViewCreated reads the "product"
 * argument, shows a loading message and, only when the network is on, asks ProductViewModel for
 * similar products. The observer passes the result to loadSimilarItems, which fills the grid or
 * shows the no-record message. A pick either opens a heads-up dialog that adds the chosen product
 * through ShoppingOperations, or asks the host to swap products, depending on the source product's
 * shopping list item id.
 */
package com.weldevik.modules.shopping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.SimilarItemFragmentBinding
import com.weldevik.models.ProductModel
import com.weldevik.modules.product.ProductHeadsUpDialogFragment
import com.weldevik.storage.database.AppDatabase
import com.weldevik.ui.ItemOffsetDecoration
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType

class SimilarItemsFragment : WeldevikFragment(), DialogDismissListener {

    /**
     * Set in onCreateView, so any access before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var similarItemBinding: SimilarItemFragmentBinding

    /**
     * Built in initViews and used only by the add path in openHeadsUp, so it is ready only after
     * onCreateView has run.
     */
    private lateinit var shoppingViewModel: ShoppingViewModel
    private val simpleName: String = SimilarItemsFragment::class.java.simpleName

    // the product whose similar items are shown
    private var product: ProductModel? = null

    // callback to the host of this fragment
    private var dismissSimilarItems: DismissSimilarItems? = null

    // initialize the views
    private fun initViews() {
        // for global error layout content
        similarItemBinding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility =
            View.GONE

        // getting ShoppingViewModel
        val viewModelFactory =
            ShoppingViewModel.Factory(
                AppDatabase.getDatabase(requireContext()).shoppingDAO(),
                requireActivity().application
            )
        shoppingViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[ShoppingViewModel::class.java]
    }

    private fun openHeadsUp(selectedProduct: ProductModel) {
        try {
            // Reached only from a grid tap, and the grid is filled only after onViewCreated found
            // a non-null product. Any exception while building or showing the dialog is caught and
            // printed, so the screen stays as it was.
            ProductHeadsUpDialogFragment.getInstance(product!!, selectedProduct,
                object : DialogDismissCallback {
                    override fun dismissed(returnData: Any?) {
                        // Only a ProductModel result adds a product and notifies the host. A null
                        // or other result closes the dialog with no further effect.
                        if (returnData is ProductModel) {
                            val productToAdd = returnData
                            val source = ProductSource.PRODUCTDETAIL
                            ShoppingOperations.addProductWithApi(
                                GetProductType.get(productToAdd),
                                productToAdd,
                                source,
                                listId(),
                                requireActivity(),
                                viewLifecycleOwner,
                                shoppingViewModel
                            )
                            // The host is told true right after the product is handed to
                            // ShoppingOperations.
                            dismissSimilarItems?.dismissSimilarItems(true)
                        }
                    }
                })
                .show(childFragmentManager, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dialog results reach the host only as a true Boolean. False, null or any other type is
     * ignored.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData is Boolean) {
            if (returnData) {
                dismissSimilarItems?.dismissSimilarItems(true)
            }
        }
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
    }

    // load the similar items on the screen
    private fun loadSimilarItems(product_arrayList: ArrayList<ProductModel>?) {
        // Null and empty lists both take the else branch and show the no_record_found text instead
        // of the grid.
        if (product_arrayList != null && product_arrayList.size > 0) {
            // display the recycle view
            similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                View.VISIBLE
            similarItemBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                View.GONE

            // set the layout manager for the recycleview
            similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                GridLayoutManager(similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context, 3)

            // for spaces between the items
            val itemOffsetDecoration = ItemOffsetDecoration(
                similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context,
                R.dimen.zero_dp
            )
            // hide the scroll bar
            similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setScrollBarSize(
                0
            )
            //adding space between the items
            similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.addItemDecoration(
                itemOffsetDecoration
            )

            // initialize the recycleview adapter
            val similarProductListAdapter =
                SimilarProductListAdapter(
                    similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context,
                    product_arrayList, object : SimilarProductListAdapter.SimilarProductClicked {
                        // A shoppingListItemId above zero sends the pick to the heads-up dialog.
                        // For example, id 12 opens the dialog, while id 0 calls the host's
                        // changeProduct.
                        override fun onSimilarProductClicked(
                            selectedProduct: ProductModel?,
                            position: Int
                        ) {
                            if (selectedProduct != null) {
                                if (product!!.shoppingListItemId > 0L) openHeadsUp(selectedProduct)
                                else dismissSimilarItems?.changeProduct(selectedProduct)
                            }

                        }
                    }
                )

            // set the recycleview adapter
            similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter =
                similarProductListAdapter
        } else {
            // display the error messgae & hide the recycle view
            similarItemBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                requireContext().resources.getString(R.string.no_record_found)
            // The error content is reused here, so the loading text set in onViewCreated is
            // replaced by the no-record text.
            similarItemBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                View.VISIBLE
            similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                View.GONE
        }
    }

    // fetch the similar products
    private fun fetch(searchText: String, product: ProductModel?) {
        // A null product is replaced by a fresh ProductModel, so the request still runs, with
        // product code falling back to "".
        if (product == null) fetchSimilarProductsApiCall(searchText, ProductModel())
        else fetchSimilarProductsApiCall(searchText, product)
    }

    // similar products api call
    private fun fetchSimilarProductsApiCall(searchText: String, product: ProductModel) {
        // ViewModelProvider is scoped to this fragment, so later calls return the same
        // ProductViewModel instance rather than a new one.
        val productViewModelFactory = ProductViewModel.Factory(requireActivity().application)
        val productViewModel = ViewModelProvider(
            this, productViewModelFactory
        )[ProductViewModel::class.java]

        // The arguments are the browse store id, the current list id, a fixed 30, the search text
        // with special characters removed, the product code or "", and the subcategory code.
        productViewModel.getSimilarProducts(
            getBrowseStoreId(),
            listId(),
            30,
            FieldValidator.removeSpecialChars(searchText),
            product.productCode ?: "",
            product.merchandiseSubCategoryCode
        )

        // observe the similar products viewmodel response
        observeViewModelGetSimilarProductsViewModel(productViewModel)
    }

    // model list observer
    private fun observeViewModelGetSimilarProductsViewModel(productViewModel: ProductViewModel) {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. A
        // null emission becomes an empty list, which shows the no-record message.
        productViewModel.similarProductObserver
            .observe(viewLifecycleOwner) {
                loadSimilarItems(it ?: arrayListOf())
            }
    }

    // method to create the layout of this fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        similarItemBinding = SimilarItemFragmentBinding.inflate(inflater, container, false)
        // A host set by getInstance is kept. Otherwise the parent fragment is checked before the
        // activity. If neither implements the interface the field stays null, and every host call
        // is skipped through the safe calls.
        if (dismissSimilarItems == null) {
            dismissSimilarItems = parentFragment as? DismissSimilarItems
                ?: activity as? DismissSimilarItems
        }
        // Must follow the inflate call, because initViews reads views from the binding.
        initViews()
        return similarItemBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initialize fragment with argument value
        if (arguments != null && requireArguments().containsKey("product")) {
            product = requireArguments().getParcelable("product")
            if (product != null) {
                // When offline, no request is made and no loading text is shown.
                if (networkOn()) {
                    // The current list id is stamped onto the product before the fetch.
                    product!!.listId = listId()
                    // display the global layout with the message
                    similarItemBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                        View.VISIBLE
                    similarItemBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                        requireContext().resources.getString(R.string.loading)

                    // The product name serves as the search text, or "" when the name is null.
                    fetch(product?.name ?: "", product)
                }
            } else {
                NotifyUser.notifySomethingWrong(requireActivity(), null)
            }
        } else {
            NotifyUser.notifySomethingWrong(requireActivity(), null)
        }
    }

    companion object {
        /**
         * The bundle is passed through unchanged, so callers must put a parcelable under
         * "product". The host lives only in a field, so after the system recreates the fragment,
         * onCreateView falls back to the parent or the activity.
         */
        fun getInstance(
            dismissSimilarItems: DismissSimilarItems, data: Bundle?
        ): SimilarItemsFragment {
            val fragment = SimilarItemsFragment()
            fragment.arguments = data
            fragment.dismissSimilarItems = dismissSimilarItems
            return fragment
        }
    }

    /**
     * The host gets dismissSimilarItems(true) after an add or a true dialog result. It gets
     * changeProduct when the source product has no positive shopping list item id.
     */
    interface DismissSimilarItems {
        fun dismissSimilarItems(isUpdated: Boolean)
        fun changeProduct(product: ProductModel?)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen view with a fixed screen name and this class's simple name.
        trackScreenView("Similar Product", simpleName)
    }
}
