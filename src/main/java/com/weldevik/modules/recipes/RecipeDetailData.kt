/*
 * A single shared holder for the recipe shown in detail; recipesModel stays null until it is
 * assigned.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipesModel

class RecipeDetailData private constructor() {
    var recipesModel: RecipesModel? = null

    companion object {
        @get:JvmName("instanceValue")
        val instance = RecipeDetailData()
        fun getInstance() = instance
    }
}
