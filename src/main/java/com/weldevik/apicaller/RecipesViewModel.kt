package com.weldevik.apicaller

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives

/**
 * The constructor is private, so instances come only through the nested Factory.
 */
class RecipesViewModel private constructor(application: Application) : AndroidViewModel(application) {

    /**
     * Lateinit, so reading this before any VMProcess call throws
     * UninitializedPropertyAccessException. Each call replaces the LiveData, so observers attached
     * to an earlier instance get no later results; observe again after each call.
     */
    lateinit var observable: LiveData<BaseApiResponse>

    /**
     * @param browseStoreId: Contain the Id of the current store which are user has browsed.
     * @param loyaltyNo: Contain the Loyalty No of the user.
     */
    fun getRecipeTagTypeVMProcess(browseStoreId: String, loyaltyNo: String) {
        observable = RecipesRepository.getRecipeTagType(browseStoreId, loyaltyNo)
    }

    /**
     * @param browseStoreId: Contain the Id of the current store which are user has browsed.
     * @param loyaltyNo: Contain the Loyalty No of the user.
     */
    fun getRecipesVMProcess(browseStoreId: String, loyaltyNo: String) {
        observable = RecipesRepository.getRecipes(browseStoreId, loyaltyNo)
    }

    /**
     * @param recipeId: Contain the Id of the recipe
     * @param browseStoreId: Contain the Id of the current store which are user has browsed.
     * @param loyaltyNo: Contain the Loyalty No of the user.
     */
    fun getRecipeDetailVMProcess(
        recipeId: String,
        browseStoreId: String,
        loyaltyNo: String
    ) {
        observable = RecipesRepository.getRecipeDetail(recipeId, browseStoreId, loyaltyNo)
    }

    /**
     * @param browseStoreId: Contain the Id of the current store which are user has browsed.
     * @param shoppingListId: Contain the id of the shopping list .
     * @param recipeId: Contain the id of the selected recipe .
     */
    fun putFavRecipesVMProcess(
        browseStoreId: String,
        shoppingListId: String,
        recipeId: String
    ) {
        observable = RecipesRepository.putFavRecipeApiCall(
            browseStoreId,
            shoppingListId,
            recipeId
        )
    }

    /**
     * @param browseStoreId: Contain the Id of the current store which are user has browsed.
     * @param shoppingListId: Contain the id of the shopping list .
     * @param watchListItemId: Contain the id of the watch list item to remove .
     */
    fun deleteFavRecipesVMProcess(
        browseStoreId: String,
        shoppingListId: String,
        watchListItemId: String
    ) {
        // Removal goes by watchListItemId, not by recipeId as in putFavRecipesVMProcess.
        observable = RecipesRepository.deleteFavRecipeApiCall(
            browseStoreId,
            shoppingListId,
            watchListItemId
        )
    }

    /**
     * Custom View model provider factory.
     * */
    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Primitives.wrap returns a non-primitive class unchanged, and cast throws
            // ClassCastException when modelClass cannot hold a RecipesViewModel.
            return Primitives.wrap(modelClass).cast(RecipesViewModel(application)) as T
        }
    }
}
