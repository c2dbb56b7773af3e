/*
 * Wraps a single database lookup of a generic product by name as a suspend function that takes a
 * coroutine scope.
 */
package com.weldevik.modules.shopping

import android.content.Context

import com.weldevik.models.GenericProductsModel
import com.weldevik.storage.database.AppDatabase

import kotlinx.coroutines.CoroutineScope

internal class ShoppingOperationsGetGenericItemClosure(
    private val context: Context,
    private val name: String
) : suspend (CoroutineScope) -> GenericProductsModel? {

    override suspend fun invoke(scope: CoroutineScope): GenericProductsModel? {
        // The scope argument is never used; only context and name matter.
        return AppDatabase.getDatabase(context).genericProductDAO().searchGenericProduct(name)
    }
}
