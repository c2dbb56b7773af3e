/*
 * Reacts to tab selection on the recipe detail screen by matching the tab's title to a localized
 * label and calling the matching RecipeDetailFragment loader. The add-all-ingredients control is
 * shown only for the ingredients tab. Reselecting a tab repeats the same steps.
 */
package com.weldevik.modules.recipes

import com.weldevik.R
import com.google.android.material.tabs.TabLayout

class RecipeDetailFragmentInitTabsClosure internal constructor(
    private val tabs: Array<String>,
    private val fragment: RecipeDetailFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // tab.position indexes into tabs, so the array must list titles in the same order as the
        // TabLayout.
        val tabName = tabs[tab.position]
        // Titles are compared case-insensitively with string resources; a title that matches none
        // of the three labels does nothing.
        if (tabName.equals(fragment.localContext.resources.getString(R.string.ingredients), ignoreCase = true)) {
            fragment.viewAddAllIngredients(true)
            fragment.populateIngredients()
        }
        if (tabName.equals(fragment.localContext.resources.getString(R.string.directions), ignoreCase = true)) {
            fragment.viewAddAllIngredients(false)
            fragment.loadDirections()
        }
        if (tabName.equals(fragment.localContext.resources.getString(R.string.nutrition_facts), ignoreCase = true)) {
            fragment.viewAddAllIngredients(false)
            fragment.loadNutritionFacts()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    /**
     * Reselecting reloads the current tab's content; any exception is printed rather than thrown,
     * so a failed reload leaves the tab as it was.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        try {
            val tabName = tabs[tab.position]
            if (tabName.equals(fragment.localContext.resources.getString(R.string.ingredients), ignoreCase = true)) {
                fragment.viewAddAllIngredients(true)
                fragment.populateIngredients()
            }
            if (tabName.equals(fragment.localContext.resources.getString(R.string.directions), ignoreCase = true)) {
                fragment.viewAddAllIngredients(false)
                fragment.loadDirections()
            }
            if (tabName.equals(fragment.localContext.resources.getString(R.string.nutrition_facts), ignoreCase = true)) {
                fragment.viewAddAllIngredients(false)
                fragment.loadNutritionFacts()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
