package com.weldevik.modules.shopping

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreBottomSheetDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.SaveList
import com.weldevik.models.ShoppingItem
import com.weldevik.models.StoreModel
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.utils.GetProductType
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList

class BottomSheetShoppingList :
    CoreBottomSheetDialogFragment(), View.OnClickListener, ListItemClickListener,
    TabLayout.OnTabSelectedListener,
    DialogDismissCallback,
    DialogDismissListener,
    TextWatcher,
    TextView.OnEditorActionListener {
    lateinit var binding: BottomSheetShoppingListLayoutBinding
    private var handler: Handler? = null
    lateinit var localActivityContext: Activity
    lateinit var shoppingViewModel: ShoppingViewModel
    private var totalItemsCount: Int = 0
    private var saveLists: ArrayList<SaveList> = arrayListOf()
    private var observerOn: Boolean = false

    override fun dismissed(returnData: Any?) {
        returnData?.let {
            if (returnData is Boolean && returnData) {
                binding.setLoaderOn(true)
                Handler(Looper.getMainLooper()).postDelayed({
                    totalItemsCount = 0
                    fetchShoppingLists()
                    refreshShoppingList()
                }, 500)
            }

            if (returnData is ShoppingItem) {
                observerOn = true
                reloadList()
            }
            if (returnData is ProductModel) {
                binding.setLoaderOn(true)
                observerOn = true
                ShoppingOperations.addProductWithApi(
                    GetProductType[returnData],
                    returnData,
                    ProductSource.SEARCH,
                    listId(),
                    localActivityContext,
                    viewLifecycleOwner,
                    shoppingViewModel
                ).let { data ->
                    data.observe(viewLifecycleOwner) { _ ->
                        data.removeObservers(viewLifecycleOwner)
                        reloadList()
                    }
                }
            }
            if (returnData is ArrayList<*> && returnData.size > 0) {
                DialogFragmentCreateSaveShoppingList
                    .getInstance(saveLists, returnData,
                        object : DialogDismiss {
                            override fun onDialogDismissed(updated: Boolean) {
                                if (updated) fetchShoppingLists()
                            }
                        })
                    .showNow(childFragmentManager, null)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                val product = data.getParcelableExtra<ProductModel>("product")
                val addToList = data.getBooleanExtra("addToList", false)
                if (!addToList && product != null) {
                    product.checkedByCustomerId = null
                    ProductOperations
                        .openProductDetails(childFragmentManager, product, object :
                            DialogDismissListener {
                            override fun dismissedReturnToHome(
                                model: StoreModel,
                                storeType: StoreType,
                                success: Boolean
                            ) {
                                super.dismissedReturnToHome(model, storeType, success)
                            }

                            override fun openDetails(product: ProductModel, filter: ProductType) {
                                ProductOperations.openProductDetails(
                                    childFragmentManager,
                                    product,
                                    this
                                )
                            }

                            override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
                                super.openCouponsDetail(couponList)
                                CouponOperations
                                    .openCouponDetailDialog(
                                        childFragmentManager,
                                        couponList,
                                        null
                                    )
                            }

                            override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                                CouponOperations
                                    .openCouponDetailDialog(
                                        couponsList,
                                        childFragmentManager,
                                        null
                                    )
                            }

                            override fun dismissed(returnData: Any?) {
                                if (returnData is ShoppingItem
                                    || returnData is ProductModel
                                    || returnData is Boolean
                                ) {
                                    Handler(localActivityContext.mainLooper).postDelayed({
                                        refreshShoppingList()
                                    }, 400)
                                }
                            }
                        })
                }
                Logger.d("CoreDialogFragment", "$addToList : $product")
            } else super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun <T> searchItemListener(searchList: ArrayList<T>) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing.
    }


    override fun onTabReselected(tab: TabLayout.Tab) {
        // do nothing.
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // do nothing.
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // do nothing.
    }

    override fun afterTextChanged(s: Editable?) {
        // do nothing.

    }

    companion object {
        fun getInstance(dismissListener: DialogDismissCallback): BottomSheetShoppingList {
            Companion.dismissListener = dismissListener
            return BottomSheetShoppingList()
        }

        private var dismissListener: DialogDismissCallback? = null
    }
}
