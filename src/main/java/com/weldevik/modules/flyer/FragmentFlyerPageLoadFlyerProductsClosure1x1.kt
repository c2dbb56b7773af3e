/*
 * Runs as a suspend function on a FragmentFlyerPage, filling its bottom-sheet product carousel
 * from the given product list or showing an empty state instead. All work goes through with(page):
 * it reads the page's binding, contexts, click listener and lastItemSelected, and writes the
 * page's productCardListAdapter field. A non-empty list hides the error layout, builds a fresh
 * adapter, sets up the carousel and the count label, and then restores the saved position. An
 * empty list hides the carousel and count and shows the no-data text. The scope argument is not
 * used.
 */
package com.weldevik.modules.flyer

import androidx.core.view.isVisible
import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.models.FlyerProductModel
import com.weldevik.modules.product.ProductCardListAdapter
import com.weldevik.ui.scalablerecyclerview.transform.ScaleTransformer
import com.weldevik.variable.ProductSource
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

internal class FragmentFlyerPageLoadFlyerProductsClosure1x1(
    private val categoriesProducts: List<FlyerProductModel>,
    private val page: FragmentFlyerPage
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(page) {
            // The list's emptiness alone decides which views are visible, so every call leaves
            // exactly one of carousel and error layout shown.
            if (categoriesProducts.isNotEmpty()) {
                layoutBinding.flyerPageBottomSheetLayoutInclude.globalBasicErrorLayoutInclude.globalBasicErrorContent.isVisible =
                    false
                layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.isVisible =
                    true
                // Each call replaces the page's adapter with a new one over this list, so earlier
                // adapter state is dropped.
                productCardListAdapter = ProductCardListAdapter(
                    categoriesProducts,
                    localActivityContext,
                    listItemClickedListener,
                    ProductSource.ADFLYER
                )
                layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setSlideOnFling(
                    true
                )
                layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.adapter =
                    productCardListAdapter
                // Index 1 is only the starting position; the scroll to lastItemSelected below
                // replaces it when that succeeds.
                layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.scrollToPosition(1)
                layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setItemTransitionTimeMillis(
                    300
                )
                // Items away from the centre shrink, but never below 80 percent of their size.
                layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setItemTransformer(
                    ScaleTransformer.Builder()
                        .setMinScale(0.8f)
                        .build()
                )
                layoutBinding.flyerPageBottomSheetLayoutInclude.tvFlyerPageBottomSheetCount.isVisible =
                    true

                // The size, the items string and the found string are joined by spaces and
                // lowercased with Locale.ROOT, so with strings "Items" and "Found" and 3 products
                // the label reads "3 items found".
                layoutBinding.flyerPageBottomSheetLayoutInclude.tvFlyerPageBottomSheetCount.text = String.format(
                    "%s %s %s",
                    categoriesProducts.size,
                    localContext.resources.getString(R.string.items),
                    localContext.resources.getString(R.string.found)
                ).lowercase(Locale.ROOT)

                // If scrolling to the saved index throws IllegalArgumentException, the error is
                // logged with its stack trace and the carousel keeps the index 1 set earlier.
                try {
                    layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.scrollToPosition(
                        lastItemSelected
                    )
                } catch (e: IllegalArgumentException) {
                    Logger.e(simpleName, "Exception: ${e.message}")
                    e.printStackTrace()
                }
            } else {
                layoutBinding.flyerPageBottomSheetLayoutInclude.tvFlyerPageBottomSheetCount.isVisible =
                    false
                layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.isVisible =
                    false
                layoutBinding.flyerPageBottomSheetLayoutInclude.globalBasicErrorLayoutInclude.globalBasicErrorContent.isVisible =
                    true
                layoutBinding.flyerPageBottomSheetLayoutInclude.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                    localContext.resources.getString(R.string.no_data_found)
            }
        }
    }
}
