/*
 * When products are supplied, it sets up the bottom-sheet carousel with a ProductCardListAdapter,
 * a scaling transformer and a lowercase count label. When there are none and the network is on, it
 * requests weekly ad flyer products and observes the result with the view's lifecycle owner.
 * onFlyerProductsLoaded shows the no-data message for a null or empty result, hides the loader and
 * passes the flyer to loadFlyerProducts.
 */
package com.weldevik.modules.flyer

import android.view.View
import com.weldevik.R
import com.weldevik.apicaller.ProductRepository
import com.weldevik.logger.Logger
import com.weldevik.models.FlyerModel
import com.weldevik.models.FlyerProductModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.product.ProductCardListAdapter
import com.weldevik.ui.scalablerecyclerview.transform.ScaleTransformer
import com.weldevik.variable.ProductSource
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * shows the given flyer products, or loads them
 * from the network when there are none
 * @param products list of products will be pass
 * @param page fragment showing the flyer
 * @param flyer FlyerModel to get flyer product
 *
 */
internal class FragmentFlyerPageLoadFlyerPageProductClosure1x1(
    private val products: List<FlyerProductModel>,
    private val page: FragmentFlyerPage,
    private val flyer: FlyerModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(page) {
            if (products.isNotEmpty()) {
                // Hides any error message left over from an earlier empty load before the carousel
                // is shown.
                layoutBinding.flyerPageBottomSheetLayoutInclude.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                    View.GONE
                layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.visibility =
                    View.VISIBLE
                productCardListAdapter = ProductCardListAdapter(
                    products, localActivityContext,
                    listItemClickedListener, ProductSource.ADFLYER
                )

                layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setSlideOnFling(
                    true
                )
                layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.adapter =
                    productCardListAdapter
                layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.scrollToPosition(
                    1
                )
                layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setItemTransitionTimeMillis(
                    300
                )
                // Items away from the centre shrink to as little as 80% of their size.
                layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setItemTransformer(
                    ScaleTransformer.Builder()
                        .setMinScale(0.8f)
                        .build()

                )
                layoutBinding.flyerPageBottomSheetLayoutInclude.tvFlyerPageBottomSheetCount.visibility =
                    View.VISIBLE
                // With 5 products and the strings "Items" and "Found", this builds "5 Items
                // Found", which the next line turns into "5 items found".
                var productCountDisplay = "${products.size} ${
                    localContext.resources.getString(
                        R.string.items
                    )
                } ${localContext.resources.getString(R.string.found)}"

                // Locale.ROOT makes the lowercasing the same whatever the device locale is.
                productCountDisplay = productCountDisplay.lowercase(Locale.ROOT)
                layoutBinding.flyerPageBottomSheetLayoutInclude.tvFlyerPageBottomSheetCount.text =
                    productCountDisplay

                // Restores the previously selected card. If lastItemSelected makes
                // scrollToPosition throw IllegalArgumentException, the error is logged and the
                // earlier scroll to position 1 stays in effect.
                try {
                    layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.scrollToPosition(
                        lastItemSelected
                    )
                } catch (ex: IllegalArgumentException) {
                    Logger.e(
                        simpleName,
                        "Exception: ${ex.message}"
                    )
                    ex.printStackTrace()
                }
            } else if (networkOn()) {
                showLoader(true)

                // A null weeklyAdFlayer sends 0L as the flyer id.
                val result = ProductRepository.getWeeklyAdFlyerProducts(
                    getBrowseStoreId(),
                    weeklyAdFlayer?.weeklyAdFlyerId ?: 0L,
                    listId(),
                    localActivityContext.applicationContext
                )
                // The observer is tied to the view's lifecycle, so callbacks stop once the
                // fragment's view is destroyed.
                result.observe(viewLifecycleOwner)
                { products ->
                    onFlyerProductsLoaded(
                        flyer, products
                    )
                }
            }
        }
    }

    private fun FragmentFlyerPage.onFlyerProductsLoaded(
        model: FlyerModel, list: ArrayList<ProductModel>?
    ) {
        // A null list is treated the same as an empty one.
        val result = list ?: arrayListOf()

        // Only the empty case changes views here. A non-empty list is not shown by this method.
        if (result.isEmpty()) {
            layoutBinding.flyerPageBottomSheetLayoutInclude.tvFlyerPageBottomSheetCount.visibility = View.GONE
            layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.visibility = View.GONE
            layoutBinding.flyerPageBottomSheetLayoutInclude.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                View.VISIBLE
            layoutBinding.flyerPageBottomSheetLayoutInclude.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                localContext.resources.getString(
                    R.string.no_data_found
                )
        }

        showLoader(false)
        // Called for both empty and non-empty results, and only the flyer model is passed.
        loadFlyerProducts(model)
    }
}
