/*
 * Turns a flat list of search-result products into display groups, and derives filter tags and
 * promoted-product subsets from it. filterResult first narrows the products by the filters
 * selected in SearchQuery, then hands them to categoryBasedSort or aisleBasedSort. Both grouping
 * methods call ShoppingOperations.shoppingListProductLookUp for every product they visit and copy
 * the shopping-list item id, quantity and watch-list id onto the ProductModel, so callers get back
 * mutated input objects. getUniqueTags also writes its result into SearchQuery as the filter list,
 * so it should run before filters are offered.
 */
package com.weldevik.modules.search

import android.content.Context
import android.os.Build
import com.weldevik.models.CouponGroupModel
import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.shopping.ShoppingOperations
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Function
import java.util.function.Predicate
import java.util.stream.Collectors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * sub method for search: functions to process and filter data
 * (data time complexity: workload for how the amount of data increases the amount of steps will grow, during O(n * n))
 */

object SearchResultHandler {

    /** filter the products by the selected filters and group them by category or aisle */

    fun filterResult(sortType: Int, activeShoppingListId: Long, product_s: ArrayList<ProductModel>, context: Context): ArrayList<ProductGroupModel> {

        // The tag filter runs before grouping, so groups only ever contain products that passed
        // the selected filters.
        val tempAllProducts = filteredProductList(product_s)

        /** Apply the flat and group processing layer */
        return if (sortType == 1) {
            // Only sortType 1 selects category grouping; every other value, including 0 and
            // negatives, falls through to aisle grouping.
            categoryBasedSort(tempAllProducts, activeShoppingListId, context)
        } else {
            aisleBasedSort(activeShoppingListId, tempAllProducts, context)
        }
    }

    /** return with tag based sorting */
    fun tagBasedSortOfCoupons(tagList: ArrayList<String>, context: Context?): ArrayList<CouponGroupModel> {
        val mutableListOfCoupons : ArrayList<CouponGroupModel> = ArrayList()

        // runBlocking on Dispatchers.IO suspends the calling thread until the closure finishes, so
        // calling this from the main thread blocks the UI for the duration. The list is passed
        // into the closure and returned as it stands once the block completes.
        runBlocking(Dispatchers.IO, block = SearchResultHandlerTagBasedSortOfCouponsClosure(tagList, context, mutableListOfCoupons))

        return mutableListOfCoupons
    }

    /** return with key based sorting */
    fun keyBasedSortOfCoupons(keyList: ArrayList<String>, context: Context?): ArrayList<CouponGroupModel> {

        val mutableListOfCoupons : ArrayList<CouponGroupModel> = ArrayList()

        // Same blocking pattern as tagBasedSortOfCoupons, with the key list handed to its own
        // closure.
        runBlocking(Dispatchers.IO, block = SearchResultHandlerKeyBasedSortOfCouponsClosure(keyList, context, mutableListOfCoupons))

        return mutableListOfCoupons
    }

    /** keep only the products with a store promotion */
     fun getSpecialProduct(product_s: MutableList<ProductModel>): List<ProductModel> {

         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
             // On API 24+ the caller's list is changed in place and returned, so the caller loses
             // its non-promoted products. Only a storePromotionId above zero counts as promoted.
             product_s.removeIf {a -> a.storePromotionId <= 0L }
             return product_s
         } else {
             // Below API 24 a new list is built and the input is left unchanged, so callers cannot
             // rely on either mutation or copying.
             return product_s.filter { a -> a.storePromotionId > 0L }
         }
    }

    /** * Collect the unique tags of the products, store them as the filter tag list * */
    fun getUniqueTags(product_s: ArrayList<ProductModel>): List<String> {

        var tempList: MutableList<String> = ArrayList()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            val tempTagList = ArrayList<String>()

            // Each product's tag list is printed with its toString, and duplicate whole lists are
            // skipped first. For example, [" a", "b "] prints as "[ a, b ]", becomes "a, b" after
            // stripping brackets and trimming, and splits into "a" and " b".
            product_s.map { a -> a.tags }.distinct().forEach {
                var modString: String = it.toString()
                modString = modString.replace("[", "").replace("]", "").trim()
                tempTagList.addAll(modString.split(","))
            }

            // Trimming after the split turns " b" into "b", so tags that differ only by
            // surrounding spaces collapse in the HashSet below.
            tempList = tempTagList.map { a -> a.trim() }.toMutableList()

            if (tempList.isNotEmpty()) {
                // Passing through a HashSet removes duplicates but leaves the result in no defined
                // order. Removing "" drops the entries produced by products whose tag list is
                // empty.
                tempList = tempList.toHashSet().toMutableList()
                tempList.removeAll(setOf(""))
            }
        } else {
            product_s.map { a -> a.tags }.forEach { b ->
                if (b!!.size > 0) {
                    for (k in b) {
                        // Below API 24 each tag goes through getTrimmedTagName instead of the
                        // toString-and-split route.
                        tempList.add(k.getTrimmedTagName())
                    }
                }
            }

            if (tempList.size > 0) {
                tempList = tempList.toHashSet().toMutableList()
                tempList.removeAll(setOf(""))
            }
        }

        // Side effect: the computed tags replace SearchQuery's filter list every time this runs.
        SearchQuery.setFilterList(tempList)

        return tempList
    }

    /** Process the product category sorting */
    fun categoryBasedSort(product_s: ArrayList<ProductModel>, activeShoppingListId: Long, context: Context): ArrayList<ProductGroupModel> {

        val mutableListOfPro = ArrayList<ProductGroupModel>()

        try {
            if (product_s.size > 0) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Keeps the first product seen for each categorySortKey and orders those
                    // products by key. This gives one representative per category, in the order
                    // the sections will appear.
                    val unique: List<ProductModel> =
                        product_s.stream().filter(distinctByKey<ProductModel> { a -> a.categorySortKey })
                            .sorted { a1, a2 ->
                                a1.categorySortKey.compareTo(a2.categorySortKey)
                            }.collect(
                                Collectors.toList<ProductModel>()
                            )

                    // Buckets all products by categorySortKey; each representative above looks up
                    // its full bucket here.
                    val gList = product_s.stream().collect(
                        Collectors.groupingBy<ProductModel, String> { a -> a.categorySortKey }
                    )

                    for (item: ProductModel in unique) {

                        // The section title comes from the representative, that is, the first
                        // product in the input with that key.
                        val categoryTitle = item.merchandiseCategoryName

                        var eachProductsGroup = gList[item.categorySortKey] as ArrayList<ProductModel>

                        val productGroupModel =
                            ProductGroupModel(categoryTitle, eachProductsGroup)

                        for (item2 : ProductModel in productGroupModel.searchResultList!!) {

                            val pLocalDBCheckResult =
                                ShoppingOperations.shoppingListProductLookUp(context, item2, activeShoppingListId)

                            if (pLocalDBCheckResult != null) {
                                // A positive targetShoppingListItemId takes priority; otherwise
                                // the plain shoppingListItemId is used, even when it is zero or
                                // negative.
                                if (pLocalDBCheckResult!!.targetShoppingListItemId > 0L) {
                                    item2!!.shoppingListItemId =
                                        pLocalDBCheckResult!!.targetShoppingListItemId
                                } else {
                                    item2!!.shoppingListItemId =
                                        pLocalDBCheckResult!!.shoppingListItemId
                                }
                                item2!!.quantity = pLocalDBCheckResult!!.quantity!!
                                item2!!.watchListItemId =
                                    pLocalDBCheckResult!!.watchListItemId!!
                            }
                        }

                        // Groups whose name is null or blank are built and looked up but never
                        // added to the result.
                        if (!productGroupModel.merchandiseCategoryName.isNullOrBlank()) {
                            mutableListOfPro.add(productGroupModel)
                        }
                    }
                } else {

                    // Get All Category Boundary Key
                    var categoriesBoundaryKey: ArrayList<String> = ArrayList()

                    product_s.map { a -> a.categorySortKey }.forEach { n ->
                        categoriesBoundaryKey.add(n)
                    }

                    // A HashSet removes duplicate keys, then sort() orders them lexicographically
                    // and case-sensitively. For example, "10" comes before "9", and "B" comes
                    // before "a".
                    categoriesBoundaryKey = ArrayList(HashSet<String>(categoriesBoundaryKey))
                    categoriesBoundaryKey.sort()

                    // Keep only the non-empty keys, in sorted order
                    val newTempCategoriesBoundaryKey: ArrayList<String> =
                        ArrayList(categoriesBoundaryKey)
                    // The list is rebuilt from a copy so that empty keys can be dropped while the
                    // sorted order is kept.
                    categoriesBoundaryKey.clear()
                    for (item in newTempCategoriesBoundaryKey) {
                        if (item.length > 0) {
                            categoriesBoundaryKey.add(item)
                        }
                    }

                    // Detect the category name based on the boundary key
                    // and use the category name as the section header

                    for (item in categoriesBoundaryKey) {

                        var merchandiseCatogoryName = ""

                        var eachCategoryProduct: ArrayList<ProductModel> = ArrayList()


                        // Based on the category boundary key stack the proudct and prepare final listing

                        for (itemInt in product_s) {

                            // This lookup sits inside the per-key loop, so it runs once per key
                            // per product. Three keys and ten products give 30 lookups, which is
                            // the O(n * n) cost noted at the top.
                            val pLocalDBCheckResult =
                                ShoppingOperations.shoppingListProductLookUp(context, itemInt, activeShoppingListId)

                            if (pLocalDBCheckResult != null) {
                                if (pLocalDBCheckResult!!.targetShoppingListItemId > 0L) {
                                    itemInt!!.shoppingListItemId =
                                        pLocalDBCheckResult!!.targetShoppingListItemId
                                } else {
                                    itemInt!!.shoppingListItemId =
                                        pLocalDBCheckResult!!.shoppingListItemId
                                }
                                itemInt!!.quantity = pLocalDBCheckResult!!.quantity
                                itemInt.watchListItemId = pLocalDBCheckResult!!.watchListItemId!!
                            }


                            // Matching ignores case, while deduplication above does not.
                            if (itemInt!!.categorySortKey.equals(item,
                                    ignoreCase = true
                                )) {
                                // A matching product with a blank category name is skipped and not
                                // added to the group.
                                merchandiseCatogoryName = itemInt.merchandiseCategoryName ?: ""
                                if (merchandiseCatogoryName.isBlank()) continue

                                eachCategoryProduct.add(itemInt)
                            }
                        }

                        // Only keys that ended with a non-blank name produce a section, so
                        // products under a nameless category disappear from the result.
                        if (!merchandiseCatogoryName.isBlank()) {
                            val productGroupModel =
                                ProductGroupModel(merchandiseCatogoryName, eachCategoryProduct)
                            mutableListOfPro.add(productGroupModel)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception stops the grouping; the groups built so far are returned instead of an
            // error.
            e.printStackTrace()
        }

        return mutableListOfPro
    }

    /** Process the product aisle sorting */
    fun aisleBasedSort(activeShoppingListId: Long, product_s: List<ProductModel>, context: Context): ArrayList<ProductGroupModel> {

        val mutableListOfPro = ArrayList<ProductGroupModel>()

        try {
            if (product_s.isNotEmpty()) {

                // Get all aisle sort keys
                var categoriesBoundaryKey: ArrayList<String> = ArrayList()

                // Unlike the category path, empty aisle keys are kept here. They still only
                // produce a section if a matching product has a non-blank aisle name.
                product_s.map { a -> a.aisleSortKey }.forEach { n ->
                    categoriesBoundaryKey.add(n)
                }

                // Get rid of duplicated values
                categoriesBoundaryKey = ArrayList(HashSet<String>(categoriesBoundaryKey))
                categoriesBoundaryKey.sort()

                // Detect the aisle name based on the boundary key
                // and use the aisle name as the section header

                for (item in categoriesBoundaryKey) {

                    var merchandiseAisleName = ""

                    var eachAisleProduct: ArrayList<ProductModel> = ArrayList()


                    // Based on the aisle boundary key stack the product and prepare final listing

                    for (itemInt in product_s) {

                        // As in the category path, every product is looked up once per aisle key,
                        // so lookups grow with keys times products.
                        val pLocalDBCheckResult =
                            ShoppingOperations.shoppingListProductLookUp(context, itemInt, activeShoppingListId)

                        if (pLocalDBCheckResult != null) {
                            if (pLocalDBCheckResult!!.targetShoppingListItemId > 0L) {
                                itemInt!!.shoppingListItemId =
                                    pLocalDBCheckResult!!.targetShoppingListItemId
                            } else {
                                itemInt!!.shoppingListItemId =
                                    pLocalDBCheckResult!!.shoppingListItemId
                            }
                            itemInt!!.quantity = pLocalDBCheckResult!!.quantity
                            itemInt.watchListItemId = pLocalDBCheckResult!!.watchListItemId!!!!
                        }


                        if (itemInt!!.aisleSortKey.equals(item,
                                ignoreCase = true
                            )) {
                            // The aisle field supplies the section header; products whose aisle is
                            // blank are left out of the group.
                            merchandiseAisleName = itemInt.aisle ?: ""
                            if (merchandiseAisleName.isBlank()) continue

                            eachAisleProduct.add(itemInt)
                        }
                    }

                    // An aisle becomes a section only when the name at the end of the scan is
                    // non-blank.
                    if (!merchandiseAisleName.isBlank()) {
                        val productGroupModel =
                            ProductGroupModel(merchandiseAisleName, eachAisleProduct)
                        mutableListOfPro.add(productGroupModel)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure part-way through returns the aisle groups completed before it.
            e.printStackTrace()
        }

        return mutableListOfPro
    }

    /** filter out the product without id */
    fun filterProductWithId(products: ArrayList<ProductModel>): ArrayList<ProductModel> {

        // Empty input returns a fresh list rather than the caller's list.
        if (products.size <= 0) return ArrayList()

        val filterProducts= ArrayList<ProductModel>()

        for (p : ProductModel in products) {
            // Only a productId above zero is kept, so zero and negative ids are removed.
            if (p!!.productId > 0L) {
                filterProducts.add(p)
            }
        }

        return filterProducts
    }


    /** predicate that lets through only the first element for each key */
    private fun <T> distinctByKey(keyExtractor: Function<in T, Any>): Predicate<T> {
        // ConcurrentHashMap.putIfAbsent returns null only the first time a key is stored. The
        // predicate is therefore true once per key and false for every later element with the same
        // key. The map lives in the returned predicate, so each call to distinctByKey starts
        // fresh.
        val seen: MutableMap<Any, Boolean> = ConcurrentHashMap<Any, Boolean>()
        return Predicate { t ->
            seen.putIfAbsent(
                keyExtractor.apply(t),
                true
            ) == null
        }
    }

    /** sub method for filterResult: when filters are selected, keep only the products that have tags */
    private fun filteredProductList(allProducts: ArrayList<ProductModel>): ArrayList<ProductModel> {

        var filteredList = allProducts

        // With no selected filters, or an empty set of them, the caller's own list is returned
        // unchanged.
        if (SearchQuery.getSelectedFilters() != null && SearchQuery.getSelectedFilters()!!.isNotEmpty()) {

            // Products with null or empty tags can never match a filter, so they are dropped
            // before matching.
            val tempTagList = allProducts.filterTo(ArrayList()) { m -> m.tags != null && m.tags!!.isNotEmpty() }

            filteredList = tempTagList.asSequence().filter { x ->
                for (y in SearchQuery.getSelectedFilters()!!) {
                    // Matching is a substring test on the printed tag list. For tags [Dairy,
                    // Milk], the text "[[Dairy, Milk]]" contains "Milk", so the product passes.
                    // Any one matching filter is enough to keep a product.
                    if (arrayOf(x.tags).contentToString().contains(y)) return@filter true
                }
                false
            }.toCollection(ArrayList())
        }

        return filteredList
    }
}
