package com.weldevik.modules.search

import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.network.BaseApiResponse

/**
 * Performing the search functionality, basically here search query and results will saved in the
 * SearchQuery device memory so that if there is any need to use this, it can be used.
 */
object SearchQuery {


    private var selectedFilters = ArrayList<String>()
    var sort = ""
    private var searchQuery = ""
    private var productSearched: ArrayList<ProductModel>? = null
    private var filterList: ArrayList<String>? = null
    var weldevikResponse: BaseApiResponse? = null
    var couponsOnly:ArrayList<ProductModel>?=null

    public var aisleBasedProducts: ArrayList<ProductGroupModel> = ArrayList()
    public var categoryBasedProducts: ArrayList<ProductGroupModel> = ArrayList()
    const val limit=1000

    /**
     * setting the selected filters
     * @param selectedFilter for setting filters
     */
    fun setSelectedFilters(selectedFilter: ArrayList<String>?) {
        // A non-null list clears the current list in place, so a list earlier returned by
        // getSelectedFilters changes too.
        if (selectedFilter != null) {
            selectedFilters.clear()
            selectedFilters.addAll(selectedFilter)
        } else {
            selectedFilters = ArrayList<String>()
        }
    }

    /**
     * set the filter list
     * @param myFilterList filter.
     */
    fun setFilterList(myFilterList: MutableList<String>) {
        // Joins then resplits the list, so an entry holding a comma becomes several, and square
        // brackets are dropped; for example ["a", "b, c"] becomes [a, b, c].
        var myFilters = myFilterList.toString().replace("[", "").replace("]", "")
        var mutableListOfFilter = myFilters.split("""\s*,\s*""".toRegex())
        filterList = ArrayList<String>(mutableListOfFilter.toList())
        // drop duplicates while keeping the original order
        filterList = ArrayList<String>(filterList!!.toSet().toList())
        if (filterList!!.size > 0L)
            // An empty input list yields one blank entry from the split, which is removed here.
            filterList!!.removeAll(setOf(""))


    }

    /**
     * To set search query string..
     * @param searchString is user input string
     */
    fun setSearchQueryString(searchString: String) {
        // A new query drops every cached result and filter, but sort is kept.
        searchQuery = searchString
        productSearched = null
        couponsOnly=null
        filterList = null
        selectedFilters = ArrayList<String>()
        weldevikResponse = null
        aisleBasedProducts = ArrayList()
        categoryBasedProducts = ArrayList()
    }

    /**
     * save the search result
     * @param response object
     */
    fun setSearchResult(response: BaseApiResponse?) {
        weldevikResponse = response
    }

    /**
     * return product searched.
     */
    fun getProductSearched(): ArrayList<ProductModel> {
        // Without a saved response the result is always empty, even after setProductSearched.
        return if (weldevikResponse == null) {
            ArrayList<ProductModel>()
        } else {
            // An empty cached list is treated like no cache, so after clearProductSearched the
            // list is parsed again from the saved response.
            if (productSearched == null || productSearched!!.size <= 0) {
                productSearched =
                    weldevikResponse?.getResponseArray("productList", ProductModel::class.java)
                // Tags are gathered only when the list is parsed again, not on cached reads.
                SearchResultHandler.getUniqueTags(productSearched ?: ArrayList<ProductModel>())
            }
            productSearched ?: ArrayList<ProductModel>()
        }
    }

    /**
     * setting the product search result
     * @param productList is txe list of product model
     */
    fun setProductSearched(productList: ArrayList<ProductModel>?) {
        productSearched = productList
    }

    /**
     * clearing the product list from device memory
     */
    fun clearProductSearched() {
        this.productSearched = ArrayList<ProductModel>()
    }

    /**
     * get all filter that used by user..
     */
    fun getFilterList(): List<String> {
        return filterList ?: ArrayList<String>()
    }

    /**
     * get the latest **selected** filter.
     */
    fun getSelectedFilters(): List<String>? {
        return if (selectedFilters.isEmpty()) {
            null
        } else {
            selectedFilters
        }
    }

    /**
     * check if the filter is selected or not
     * @param filterName is the header of the filter.
     */
    fun filterSelected(filterName: String?): Boolean {
        val filterSelected = getSelectedFilters()
        // A null filterName gives false only when nothing is selected; otherwise the !! below
        // throws.
        return if (filterSelected == null || filterSelected.isEmpty())
            false
        else
            filterSelected.contains(filterName!!)
    }

    /**
     * returning the string of all filter.
     */
    fun getFilters(): String {
        if(selectedFilters.isEmpty())
            return "None"
        else {
            val displaySale = ArrayList<String>()
            for (item in selectedFilters) {
                if ("SaleItem".equals(item, true)) {
                    displaySale.add("Sale Item")
                } else {
                    displaySale.add(item)
                }
            }

            // For example [saleitem, Brand] becomes "Sale Item, Brand".
            return displaySale.toString().replace("[", "").replace("]", "")
        }
    }

    /**
     * Remove filter from selected filters
     * @param filterText filter.
     */
    fun setRemoveFilters(filterText: String) {
        // Adding does not check for duplicates, and remove drops only the first match.
        selectedFilters.remove(filterText)
    }

    /**
     * add filter to selected filters
     * @param filterText filter.
     */
    fun setAddFilters(filterText: String) {
        selectedFilters.add(filterText)
    }


}
