package com.weldevik.modules.promotions

import android.view.View
import com.weldevik.modules.product.ProductViewPagerAdapter
import com.weldevik.storage.database.AppDatabase
import com.weldevik.variable.ProductSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Counts the promotion groups stored on the device, then checks the data version on the main thread:
 * with none stored yet, the promotions are synced from the server.
 * @param db promotion groups already counted by the caller
 * @param fragment dialog being created
 */
internal suspend fun loadOnCreateView(db: Int, fragment: StorePromotionsDialogFragment) {
    val storedCount = db + AppDatabase.getDatabase(fragment.localActivityContext).storePromotionDAO()
        .getStorePromotionCategoryList("%%").size
    withContext(Dispatchers.Main) {
        fragment.syncCallOption = storedCount == 0
        fragment.checkDataVersionAndLoadView(fragment.syncCallOption)
    }
}

/**
 * Shows the stored promotion groups: one tab and one pager page per group,
 * or the error when nothing matches the search.
 * @param fragment dialog showing the promotions
 * @param sortedList category or aisle names, as sorted by the fragment's sortKey
 * @param searchKey text searched for
 */
internal fun showDatabasePromotions(fragment: StorePromotionsDialogFragment, sortedList: List<String>?, searchKey: String) {
    val binding = fragment.promotionsLayoutBinding
    val groups = sortedList ?: emptyList()
    val errorVisibility = if (groups.isEmpty()) View.VISIBLE else View.GONE
    binding.errorContainer.globalBasicErrorIcon.visibility = errorVisibility
    binding.errorContainer.globalBasicErrorContent.visibility = errorVisibility
    groups.forEach { name ->
        binding.tlTabCardList.addTab(binding.tlTabCardList.newTab().setText(name))
    }
    binding.vpTabCardList.adapter = ProductViewPagerAdapter(
        groups, fragment.sortKey, searchKey, ProductSource.SPECIALS,
        fragment.notifyHeader, fragment.childFragmentManager
    )
    val listVisibility = if (groups.isEmpty()) View.GONE else View.VISIBLE
    binding.tlTabCardList.visibility = listVisibility
    binding.vpTabCardList.visibility = listVisibility
}
