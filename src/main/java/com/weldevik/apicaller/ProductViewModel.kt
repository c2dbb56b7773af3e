/*
 * Holds the LiveData handles that a product screen observes, one for each kind of product query.
 * Each get method asks ProductRepository for a fresh LiveData and stores it in its field. A caller
 * must therefore call the method first and then observe that field. Observers attached earlier
 * stay on the old object and miss the new result. The nested Factory is the way to build this view
 * model, since its constructor is private.
 */
package com.weldevik.apicaller

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weldevik.models.GenericProductsModel
import com.weldevik.models.ProductModel
import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives

class ProductViewModel private constructor(application: Application) :  AndroidViewModel(application) {
    var observable: LiveData<BaseApiResponse>? = null
    /**
     * Each lateinit handle stays unset until its matching get method runs, and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var productByUpcObserver: LiveData<BaseApiResponse>
    lateinit var productDetailsObserver: LiveData<BaseApiResponse>
    /**
     * Nullable alias that getSimilarItems points at the same LiveData as similarItemsObserver, so
     * both names observe one object.
     */
    var similarItemObserver: LiveData<ArrayList<ProductModel>>? = null
    lateinit var similarProductObserver: LiveData<ArrayList<ProductModel>>
    lateinit var similarItemsObserver: LiveData<ArrayList<ProductModel>>
    lateinit var topProductByTextObserver: LiveData<ArrayList<GenericProductsModel>>
    lateinit var storePromotions : LiveData<ArrayList<ProductModel>>
    lateinit var fuelProducts : LiveData<ArrayList<ProductModel>>
    lateinit var productsListObserver : LiveData<ArrayList<ProductModel>>
    lateinit var fullSearchObserver : LiveData<BaseApiResponse>
    /**
     * Shared by getMyAdFlyers and getWeeklyAdFlyerProducts, so whichever ran last decides which
     * list this field holds.
     */
    lateinit var myAdFlyerObserver : LiveData<ArrayList<ProductModel>>


    //get product detail
    fun getProductDetailVMProcess(browseStoreId: Long, shoppingListId: Long, isDynamicJson: Boolean, productCode : String) {
        productDetailsObserver = ProductRepository.getProductDetail(browseStoreId, shoppingListId, isDynamicJson, productCode)
    }

    //get similar items by description
    fun getSimilarItems(shoppingListId: Long, searchText:String, merchandiseCatCode: String?) {
        // Calls the shorter getSimilarProduct signature with a fixed limit passed as the string
        // "30". Unlike getSimilarProducts, it sends no browse store id or product code.
        similarItemsObserver = ProductRepository.getSimilarProduct(shoppingListId, "30", searchText,merchandiseCatCode)
        similarItemObserver = similarItemsObserver
    }

    //get similar products according to browse store id, shopping list id, limit, description, product code and sub category code
    fun getSimilarProducts(browseStoreId: Long, shoppingListId: Long, limit: Int, searchText: String, productCode: String, merchandiseSubCatCode : String?) {
        similarProductObserver = ProductRepository.getSimilarProduct(browseStoreId, shoppingListId, limit, searchText, productCode, merchandiseSubCatCode)
    }

    //get top products by text
    fun getTopProductsByText(limit: Int, loyaltyNumber : Long?, searchText: String) {
        topProductByTextObserver = ProductRepository.getTopProductsByText(limit, loyaltyNumber, searchText)
    }

    //get specials products according to browse store id and shopping list id
    fun getSpecialsProducts(browseStoreId: Long, shoppingListId: Long, context: Context){
        storePromotions = ProductRepository.getStorePromotionsByParams(browseStoreId, shoppingListId, context)
    }

    //get fuel products
    fun getFuelProducts(browseStoreId: Long, shoppingListId: Long, context: Context){
        fuelProducts = ProductRepository.getFuelProducts(browseStoreId, shoppingListId, context)
    }

    //get suggested products
    fun getProductSuggestions(browseStoreId: String, searchText: String, searchLimit: String){
        productsListObserver = ProductRepository.getProductsSuggestions(browseStoreId,searchText,searchLimit)
    }

    //get products by description
    fun getAllProductsByText(browseStoreId: String, shoppingListId: String, merchandiseCatCode: String, searchText: String, searchLimit: String){
        fullSearchObserver = ProductRepository.getAllProductsByText(browseStoreId,shoppingListId, merchandiseCatCode, searchText, searchLimit)
    }

    //get ad flyer list
    fun getMyAdFlyers(browseStoreId: Long, shoppingListId: Long){
        myAdFlyerObserver = ProductRepository.getMyAdFlyers(browseStoreId, shoppingListId)
    }

    //get products of a weekly ad flyer
    fun getWeeklyAdFlyerProducts(browseStoreId: Long, weeklyAdFlyerId: Long, shoppingListId: Long, context: Context) {
        // Overwrites the flyer list reference set by getMyAdFlyers, so an observer must attach
        // again to myAdFlyerObserver after this call to see these products.
        myAdFlyerObserver = ProductRepository.getWeeklyAdFlyerProducts(browseStoreId, weeklyAdFlyerId, shoppingListId, context)
    }

    //get product detail by upc
    fun getProductByUpc(browseStoreId: Long, shoppingListId: Long, productCode : Long) {
        productByUpcObserver = ProductRepository.getProductByUpc(browseStoreId, shoppingListId, productCode)
    }

    /**
     * Builds ProductViewModel for ViewModelProvider, since the private constructor blocks direct
     * creation outside this class. Whatever class is requested, it constructs a ProductViewModel.
     * Primitives.wrap leaves a non-primitive class unchanged, and cast throws ClassCastException
     * when the requested class cannot hold a ProductViewModel.
     */
    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            Primitives.wrap(modelClass).cast(ProductViewModel(application)) as T
    }

}
