package com.weldevik.modules.shopping

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.weldevik.R
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreBottomSheetDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.GenericProductsModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.favourites.FavouriteOperations
import com.weldevik.modules.product.DialogFragmentFreeTextProduct
import com.weldevik.modules.product.ProductHeadsUpDialogFragment
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BottomSheetShoppingList : CoreBottomSheetDialogFragment(), View.OnClickListener,
    ListItemClickListener,
    TabLayout.OnTabSelectedListener,
    DialogDismissCallback, DialogDismissListener,
    TextWatcher, TextView.OnEditorActionListener {
    private var totalItemsCount: Int = 0
    lateinit var localContext: Context
    lateinit var localActivityContext: Activity
    private lateinit var bottomSheetShoppingListAdapter: BottomSheetShoppingListAdapter
    lateinit var shoppingViewModel: ShoppingViewModel
    lateinit var coroutineScope: CoroutineScope
    lateinit var binding: BottomSheetShoppingListLayoutBinding
    private var observerOn: Boolean = false
    private lateinit var favoriteDAO: FavouriteDAO
    private lateinit var favouriteViewModel: FavouriteViewModel

    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (view.id == R.id.similar_product_card) {
            val listProduct: ProductModel = bottomSheetShoppingListAdapter.getProductByPosition(position)
            val baseDialogFragment = ProductHeadsUpDialogFragment.getInstance(
                listProduct, obj as ProductModel, this
            )
            baseDialogFragment.showNow(childFragmentManager, null)
        }

        if (obj is ShoppingItem) {
            when (view.id) {
                R.id.tv_shopping_list_item_coupon_link -> {
                    val userCouponsList = AtomicReference<ArrayList<CouponModel>?>(arrayListOf())
                    coroutineScope.launch(
                        Dispatchers.IO,
                        block = BottomSheetShoppingListOnItemClickedClosure(userCouponsList, this, obj)
                    )
                }

                R.id.cb_shopping_list_item -> {
                    observerOn = true
                    val item = (obj as ShoppingItem)
                    val checkedBy = item.checkedByCustomerId
                    if ((checkedBy!=null) && (checkedBy > 0)) {
                        item.checkedByCustomerId = null
                        BottomSheetShoppingListAdapter.completeHide = false
                    } else {
                        item.checkedByCustomerId = getCustomerId()
                        BottomSheetShoppingListAdapter.completeHide = true
                    }
                    ShoppingOperations.updateProductWithApi(
                        obj,
                        ShoppingOperations.getSourceById((obj).sourceId, localContext),
                        listId(),
                        localContext, viewLifecycleOwner, shoppingViewModel
                    )
                    Handler(Looper.getMainLooper()).postDelayed({
                        reloadList()
                    }, 500)

                }


                R.id.sl_shopping_list_item -> {
                    observerOn = false
                    val item: ProductModel = obj
                    val checkedBy = item.checkedByCustomerId
                    val checkBoxState: Boolean = (checkedBy!=null) && (checkedBy > 0)
                    observerOn = checkBoxState

                    ShoppingOperations.updateProductQuantity(
                        obj,
                        ShoppingOperations.getSourceById((obj as ShoppingItem).sourceId, localContext),
                        listId(), localContext, viewLifecycleOwner,
                        shoppingViewModel
                    ).observe(requireActivity()) {
                        val intent = Intent("v4ShoppingListUpdate")
                        intent.putExtra("v4StatusBool", true)
                        intent.putExtra("action", "qtyUpdate")
                        intent.putExtra("product",obj)
                        LocalBroadcastManager.getInstance(localActivityContext).sendBroadcast(intent)
                    }
                }


                R.id.tv_shopping_list_item_delete -> {
                    observerOn = false
                    ShoppingOperations.deleteProductWithApi(
                        obj, listId(),
                        viewLifecycleOwner, shoppingViewModel
                    ).observe(requireActivity()) {
                        val intent = Intent("v4ShoppingListUpdate")
                        intent.putExtra("v4StatusBool", true)
                        intent.putExtra("action", "delete")
                        intent.putExtra("product",obj)
                        LocalBroadcastManager.getInstance(localActivityContext).sendBroadcast(intent)
                        totalItemsCount = 0
                        reloadList()
                    }
                }


                R.id.ll_shopping_item_text -> {
                    when (GetProductType.get(obj)) {
                        ProductType.COUPON -> {
                            val coupon = (obj as ShoppingItem).coupon
                            if (coupon != null) {
                                val couponModelArrayList: ArrayList<CouponModel> =
                                    ArrayList<CouponModel>()
                                couponModelArrayList.add(coupon)
                                CouponOperations.openCouponDetailDialog(
                                    childFragmentManager,
                                    couponModelArrayList, this
                                )
                            }
                        }

                        ProductType.PRODUCT -> {
                            ProductOperations.openProductDetails(
                                childFragmentManager,
                                obj, this
                            )
                        }

                        else -> {}
                    }
                }


                R.id.iv_shopping_list_item_details -> {

                    when (GetProductType.get(obj)) {

                        ProductType.GENERIC, ProductType.FREE_TEXT -> {
                            DialogFragmentFreeTextProduct.newInstance(obj, this)
                                .showNow(childFragmentManager, null)
                        }

                        else -> {}
                    }
                }

                R.id.iv_shopping_list_item_favorite -> {

                    if (networkOn()) {
                        if (obj.watchListItemId > 0) {
                            FavouriteOperations.removeFromWatchList(
                                obj,
                                favoriteDAO,
                                favouriteViewModel,
                                viewLifecycleOwner,
                                requireActivity()
                            ).observe(requireActivity()) {
                                val intent =
                                    Intent("v4ShoppingListUpdate")
                                intent.putExtra(
                                    "v4StatusBool",
                                    true
                                )
                                intent.putExtra(
                                    "action",
                                    "unFav"
                                )
                                intent.putExtra("product", obj)
                                LocalBroadcastManager.getInstance(
                                    localActivityContext
                                )
                                    .sendBroadcast(
                                        intent
                                    )
                            }
                        } else {
                            FavouriteOperations.addToWatchList(
                                obj,
                                favoriteDAO,
                                favouriteViewModel,
                                viewLifecycleOwner,
                                requireActivity()
                            ).observe(requireActivity(), {
                                if (it != null) {
                                    if (it.isSuccessful) {
                                        val productResponse: ProductModel? =
                                            it.getResponseObject("product",ProductModel::class.java)
                                        if (productResponse != null) {
                                            val product: ProductModel = obj
                                            product.watchListItemId =
                                                productResponse.watchListItemId
                                            val intent =
                                                Intent("v4ShoppingListUpdate")
                                            intent.putExtra("v4StatusBool", true)
                                            intent.putExtra("action", "fav")
                                            intent.putExtra("product", product)
                                            LocalBroadcastManager.getInstance(
                                                localActivityContext
                                            )
                                                .sendBroadcast(intent)
                                        }
                                    }
                                }
                            })
                            NotifyUser.notifyWatchlist(requireActivity(), null)
                        }


                    }
                }


                else -> {}
            }
        }

        if (view.id == R.id.cb_suggestion_list_item) {
            (obj as GenericProductsModel).updateFreeText()
            val type = GetProductType.get(obj)
            ShoppingOperations.addProductWithApi(
                type,
                obj,
                ProductSource.SEARCH,
                listId(),
                localActivityContext,
                this,
                shoppingViewModel
            ).observe(
                this
            ) {
                refreshShoppingList()
                fetchShoppingLists()
            }
            binding.recycleViewSearchContainer.recycleViewVertical.visibility = View.GONE
            binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.VISIBLE
            binding.svMainSearchViewList.setText("")
            SoftKeyboard.showKeyboard(localContext, binding.svMainSearchViewList)
        }
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(
            childFragmentManager,
            product, this
        )
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(
            couponsList,
            childFragmentManager, this
        )
    }

}
