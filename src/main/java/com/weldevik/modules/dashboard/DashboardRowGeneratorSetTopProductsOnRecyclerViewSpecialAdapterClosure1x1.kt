/*
 * Handles taps on cards from a DashboardProductAdapter whose item is a ProductModel, and picks one
 * of three paths by the tapped view's id. The card body opens a product detail dialog whose
 * dismiss listener writes the returned product back into the adapter. The heart icon toggles the
 * watchlist. The footer or add icon adds the product to the customer's active shopping list. The
 * detail and add paths can both remove the card after a delay and refresh the shopping list badge
 * when the white-label config enables the V4 menu.
 */
package com.weldevik.modules.dashboard

import android.app.Activity
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.weldevik.R
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DashboardCardItemListener
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.models.StoreModel
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.favourites.FavouriteOperations
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType

class DashboardRowGeneratorSetTopProductsOnRecyclerViewSpecialAdapterClosure1x1(private val fragment: Fragment, private val generator: DashboardRowGenerator, private val activity: Activity) : DashboardCardItemListener {
    override fun onDashboardItemClicked(adapter: Any, view: View, viewType: ViewType, obj: Any, position: Int) {
        if (adapter is DashboardProductAdapter) {
            // Every tap is ignored before any branch runs while networkOn reports no connection;
            // the fragment must be a WeldevikFragment or this cast throws.
            if (!(fragment as WeldevikFragment).networkOn()) return
            if (obj is ProductModel) {
                if (view.id == R.id.product_card_big_layout) {
                    // The same listener object is passed to every nested dialog opened from here,
                    // so a product or coupon opened from inside the details still reports back to
                    // this card and position.
                    ProductOperations.openProductDetails(generator.fragManager, obj, object : DialogDismissListener {

                        override fun dismissedReturnToHome(store: StoreModel?, storeType: StoreType, isUpdated: Boolean) {
                            super.dismissedReturnToHome(store, storeType, isUpdated)
                        }

                        override fun openDetails(product: ProductModel, productType: ProductType) {
                            ProductOperations.openProductDetails(generator.fragManager, product, this)
                        }

                        override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                            CouponOperations.openCouponDetailDialog(couponsList, generator.fragManager, this)
                        }

                        override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
                            super.openCouponsDetail(couponList)
                            CouponOperations.openCouponDetailDialog(generator.fragManager, couponList, this)
                        }

                        // Only a non-null product result changes the adapter; a null result leaves
                        // the card as it is.
                        override fun dismissed(returnData: Any?) {
                            if (returnData != null) {
                                if (returnData is ShoppingItem || returnData is ProductModel) {
                                    val productModel = returnData as ProductModel
                                    (adapter as DashboardProductAdapter).updateProduct(productModel, position)
                                    // notifyDataSetChanged redraws the whole row so the updated
                                    // product shows at once, before any delayed removal.
                                    adapter.notifyDataSetChanged()
                                    // A positive shoppingListItemId marks the product as on a
                                    // shopping list, so after 600 ms the card at the clicked
                                    // position is removed and, with the V4 menu on, the badge
                                    // count is refreshed.
                                    if (productModel.shoppingListItemId > 0) {
                                        val handler = Handler(activity.mainLooper)
                                        handler.postDelayed({
                                            adapter.removeItem(position)
                                            if (ConfigurationOperations.whiteLabelConfig(generator.context).isEnableV4Menu) {
                                                generator.mainActivityInterface.updateCountOnShoppingListBadge(true)
                                            }
                                        }, 600)
                                    }
                                }
                            }
                        }
                    })
                }
                if (view.id == R.id.product_card_big_fav_icon) {
                    val dao = AppDatabase.getDatabase(generator.context).favouriteDAO()
                    val factory = FavouriteViewModel.Factory(activity.application)
                    // The view model is scoped to the fragment, so repeated taps get the same
                    // FavouriteViewModel instance.
                    val favouriteViewModel = ViewModelProvider(fragment as ViewModelStoreOwner, factory).get(FavouriteViewModel::class.java)
                    val productModel = obj as ProductModel
                    // A positive watchListItemId means the product is already watched, so the tap
                    // removes it; otherwise it is added, and the watchlist notice is shown only in
                    // that case.
                    if (productModel.watchListItemId > 0) {
                        FavouriteOperations.removeFromWatchList(productModel, dao, favouriteViewModel, (fragment as WeldevikFragment).viewLifecycleOwner, activity)
                    } else {
                        FavouriteOperations.addToWatchList(productModel, dao, favouriteViewModel, (fragment as WeldevikFragment).viewLifecycleOwner, activity)
                        NotifyUser.notifyWatchlist(activity, null)
                    }
                }
                if (view.id == R.id.product_card_big_footer_layout || view.id == R.id.product_card_big_add_icon) {
                    val shoppingViewModel = ViewModelProvider(fragment as ViewModelStoreOwner, ShoppingViewModel.FactoryBase(activity.application)).get(ShoppingViewModel::class.java)
                    // GetProductType derives the type from the model, and the request is tagged
                    // DASHBOARDSPECIAL and sent to the customer's activeShoppingListId.
                    val data = ShoppingOperations.addProductWithApi(GetProductType[obj as ProductModel], obj, ProductSource.DASHBOARDSPECIAL, generator.customer.activeShoppingListId, activity, (fragment as WeldevikFragment).viewLifecycleOwner, shoppingViewModel)
                    // Each value the returned data emits schedules a badge refresh 100 ms later,
                    // but only when the V4 menu is enabled.
                    data.observe(fragment  as LifecycleOwner, Observer {
                        val handler = Handler(activity.mainLooper)
                        handler.postDelayed({
                            if (ConfigurationOperations.whiteLabelConfig(generator.context).isEnableV4Menu) {
                                generator.mainActivityInterface.updateCountOnShoppingListBadge(true)
                            }
                        }, 100)
                    })
                    // The notice and the card removal 600 ms later both run right after the
                    // request starts, without waiting for its result.
                    NotifyUser.notifyShopping(activity, null)
                    Handler(activity.mainLooper).postDelayed({
                        adapter.removeItem(position)
                    }, 600)
                }
            }
        }
    }
}
