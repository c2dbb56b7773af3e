/*
 * Marks each ingredient that already appears on the customer's active shopping list, for use as a
 * suspend block that runs in a coroutine.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.IngredientsModel
import com.weldevik.models.ShoppingItem
import com.weldevik.validation.FieldValidator

import kotlinx.coroutines.CoroutineScope

/**
 * Copies each named ingredient into [ingredients], marking it as added
 * when it is already on the customer's active shopping list.
 */
internal class RecipeDetailFragmentPopulateIngredientsClosure(
    private val ingredientsList: ArrayList<IngredientsModel>,
    private val fragment: RecipeDetailFragment,
    private val ingredients: ArrayList<IngredientsModel>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (item in ingredientsList) {
            // Ingredients with a null or empty name are skipped, so they are not added to
            // ingredients.
            if (!item.name.isNullOrEmpty()) {
                // The lookup uses the active shopping list id and the name with special characters
                // removed, so it can match items that were saved under the cleaned name.
                val ingredient: ShoppingItem? = fragment.shoppingViewModel.shoppingDAO.getShoppingItemByName(
                    fragment.customerObj.activeShoppingListId,
                    FieldValidator.removeSpecialChars(item.name ?: "")
                )
                // The flag is set on the shared model object, so the entry in ingredientsList
                // changes too.
                item.isAdded = ingredient != null
                ingredients.add(item)
            }
        }
    }
}
