package com.weldevik.modules.shopping

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope

internal class DialogFragmentSavedListOnClickClosure1x2(
	private val list: DialogFragmentSavedList
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// The handler uses the main looper, so the delayed block runs on the UI thread, and invoke
		// returns without waiting the 2000 ms.
		val handler = Handler(Looper.getMainLooper())

		// After a short delay, push all saved items to shopping and close the dialog
		handler.postDelayed({
			list.localActivityContext.runOnUiThread {
				list.savedListAdapter.addAllToShopping()
				list.savedListBinding.loaderOn = false
				list.updated = true
				list.dismissAllowingStateLoss()
			}
		}, 2000L)
	}
}
