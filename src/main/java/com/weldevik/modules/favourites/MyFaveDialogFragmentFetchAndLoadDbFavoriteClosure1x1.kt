/*
 * Suspend lambda that, while the dialog is still attached and visible, builds favourite models
 * from the given items and passes them to the fragment's initFavoriteView.
 */
package com.weldevik.modules.favourites

import com.weldevik.models.FavouritesModel
import kotlinx.coroutines.CoroutineScope

internal class MyFaveDialogFragmentFetchAndLoadDbFavoriteClosure1x1(
		private val fragment: MyFaveDialogFragment,
		private val favouritesItems: List<FavouritesModel>
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// Only touch the views while the dialog is still shown
		if (fragment.isAdded && fragment.isVisible) {
			// The items are copied into a new ArrayList, which makeFavList takes along with the
			// activity and the fragment's listId().
			val models = FavouriteOperations.makeFavList(ArrayList(favouritesItems), fragment.requireActivity(),
					fragment.listId())
			fragment.initFavoriteView(models)
		}
	}
}
