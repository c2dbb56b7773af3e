/*
 * A suspend function object that, when invoked, hands its captured product groups to the
 * fragment's favourite view.
 */
package com.weldevik.modules.favourites

import com.weldevik.models.ProductGroupModel
import kotlinx.coroutines.CoroutineScope

internal class FavouritesFragmentFetchAndLoadDbFavoriteClosure1x1(
    private val fragment: FavouritesFragment,
    private val productGrpModel: ArrayList<ProductGroupModel>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The observerOn flag is cleared before the favourite view is built.
        fragment.observerOn = false
        fragment.initFavoriteView(productGrpModel)
    }
}
