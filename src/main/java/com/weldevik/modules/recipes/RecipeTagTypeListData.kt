/*
 * Holds one process-wide, nullable list of recipe tag types, reached only through the companion
 * instance because the constructor is private.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipeTagTypeModel

class RecipeTagTypeListData private constructor() {

    var recipeTagTypeListData: ArrayList<RecipeTagTypeModel>? = null

    companion object {
        @get:JvmName("instanceValue")
        val instance = RecipeTagTypeListData()
        fun getInstance() = instance
    }
}
