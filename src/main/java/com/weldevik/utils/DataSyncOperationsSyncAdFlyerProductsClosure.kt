/*
 * Fetches the products of each weekly ad flyer in the list through ProductRepository, always
 * passing the customer's browse store and active shopping list, when invoked as a suspending
 * function on a coroutine scope.
 */
package com.weldevik.utils

import android.content.Context
import com.weldevik.apicaller.ProductRepository
import com.weldevik.models.CustomerModel
import com.weldevik.models.WeeklyAdFlyerModel
import kotlinx.coroutines.CoroutineScope

internal class DataSyncOperationsSyncAdFlyerProductsClosure(
    private val syncAdFlyerList: ArrayList<WeeklyAdFlyerModel>,
    private val customerModel: CustomerModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Flyers are requested in list order, and an empty list makes no call.
        for (weeklyObj in syncAdFlyerList) {
            ProductRepository.getWeeklyAdFlyerProducts(customerModel.browseStoreId, weeklyObj.weeklyAdFlyerId,
                customerModel.activeShoppingListId, context)
        }

    }
}
