/*
 * Runs syncShoppingList and then dataSyncTrigger on the activity, in that order, as a coroutine
 * block.
 */
package com.weldevik.modules

import kotlinx.coroutines.CoroutineScope

internal class MainActivityDataSyncActionClosure1x1(private val activity: MainActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.syncShoppingList()
        activity.dataSyncTrigger()
    }
}
