package com.weldevik.modules.shopping

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FragmentShoppingListOpenEllipsisMenuClosure1x1(
    private val fragment: FragmentShoppingList
) : suspend (CoroutineScope) -> Unit {

    // Clears the completed items of the current list, then continues on the main thread.
    override suspend fun invoke(scope: CoroutineScope) {
        // This runs on the caller's dispatcher; the main-thread step starts only after the clear
        // has returned.
        fragment.shoppingViewModel.shoppingDAO.clearCompletedList(fragment.listId())
        withContext(Dispatchers.Main, FragmentShoppingListOpenEllipsisMenuClosure1x1x1(fragment))
    }
}
