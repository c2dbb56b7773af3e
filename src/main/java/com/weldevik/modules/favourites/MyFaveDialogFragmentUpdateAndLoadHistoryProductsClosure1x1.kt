/*
 * Suspend lambda that passes the fragment's current productGroups to initHistoryView, in the
 * caller's coroutine context.
 */
package com.weldevik.modules.favourites

import kotlinx.coroutines.CoroutineScope

internal class MyFaveDialogFragmentUpdateAndLoadHistoryProductsClosure1x1(
		private val fragment: MyFaveDialogFragment
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		fragment.initHistoryView(fragment.productGroups)
	}
}
