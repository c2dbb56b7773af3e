/*
 * A single shared holder for the loaded recipe list; recipeListData stays null until it is
 * assigned.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipesModel

class RecipeListData private constructor() {
    var recipeListData: ArrayList<RecipesModel>? = null

    companion object {
        @get:JvmName("instanceValue")
        val instance = RecipeListData()
        fun getInstance() = instance
    }
}
