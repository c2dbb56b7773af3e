/*
 * Keeps one shared, nullable RecipesModel slot, reachable only through the companion instance
 * because the constructor is private.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipesModel

class RecipeWatchListData private constructor() {

    var recipeBean: RecipesModel? = null

    companion object {
        @get:JvmName("instanceValue")
        val instance = RecipeWatchListData()
        fun getInstance() = instance
    }

}
