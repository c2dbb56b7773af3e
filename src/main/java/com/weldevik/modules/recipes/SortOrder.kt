/*
 * Lists the orders by which a recipe list can be sorted.
 */
package com.weldevik.modules.recipes

enum class SortOrder {
    LEAST_INGREDIENTS,
            MOST_INGREDIENTS,
    FASTEST_TO_COOK,
    FASTEST_TO_PREPARE,
    LEAST_CALORIES
}
