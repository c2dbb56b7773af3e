/*
 * Reads the stored favourites on the launching dispatcher, then switches to the main thread. The
 * server is asked for favourites only when the local table is empty, using the activity's list id
 * and browse store id.
 */
package com.weldevik.modules

import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.storage.database.FavouriteDAO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MainActivitySyncMyFavDataClosure(
    private val favoriteDAO: FavouriteDAO,
    private val favoriteViewModel: FavouriteViewModel,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Worker thread: Database access here
        val favouriteList = favoriteDAO.getAllFavouriteItems()

        // Switch back to main thread
        withContext(Dispatchers.Main) {
            // When any favourite is stored locally, the network fetch is skipped, so existing
            // favourites are not refreshed here.
            if (favouriteList.isEmpty()) {
                favoriteViewModel.fetchFavorites(activity, activity.listId(), activity.getBrowseStoreId())
            }
        }
    }
}
