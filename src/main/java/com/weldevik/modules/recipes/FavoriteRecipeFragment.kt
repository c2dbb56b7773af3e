/*
 * Shows the customer's favorite recipes as a vertical list, with a horizontal row of category
 * tiles built from those favorites' tags, a sort-by popup, keyword search and an unfavorite
 * action. onAttach stores the host as context and MainActivityInterface, and onCreateView inflates
 * the binding and wires listeners. Each onResume rebuilds the favorites from the shared
 * RecipeListData, then the category row, then applies the saved sort. Sorting, category taps,
 * search and deletion all build a list and hand it to one of the loadRecipes overloads, which
 * replaces the RecyclerView adapter. They share state through favRecipeList, the two adapters,
 * selectedCategory, categorySearchType and categoryRecipeListBySearch.
 */
package com.weldevik.modules.recipes

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.apicaller.RecipesViewModel
import com.weldevik.base.CoreFragment
import com.weldevik.databinding.ActivityFavoriteRecipeBinding
import com.weldevik.models.CustomerModel
import com.weldevik.models.RecipeTagTypeModel
import com.weldevik.models.RecipesModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale
import java.util.Objects

/**
 * Acts as the listener for sort-label clicks, category tile taps, recipe row taps and search text
 * changes, so every user action on this screen comes back through the overrides at the end of the
 * class.
 */
class FavoriteRecipeFragment : CoreFragment(), View.OnClickListener,
    RecipesCategoryAdapter.RecipeCategoryClickListener, RecipesAdapter.RecipeListClickListener,
    WeldevikSearchView.OnSearchQueryListener {

    private val TAG = "FavoriteRecipeFragment"

    private lateinit var favBinding: ActivityFavoriteRecipeBinding
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context
    /**
     * Name of the last tapped category tile, or null until one is tapped; loadSortedList uses it
     * to filter again after every sort, and any value other than "All" narrows the list.
     */
    private var selectedCategory: String? = null
    /**
     * Becomes true once a search of more than two characters has run and false when the box is
     * cleared; it switches getRecipeByCategory from filtering favorites to filtering search
     * results.
     */
    private var categorySearchType = false
    private var recipesAdapter: RecipesAdapter? = null
    private var recipesCategoryAdapter: RecipesCategoryAdapter? = null
    /**
     * Refilled in place by loadRecipes() and shrunk by a successful delete; the category row,
     * category filtering and the empty-state checks all read it.
     */
    private var favRecipeList: ArrayList<RecipesModel> = ArrayList()
    private var customerObj: CustomerModel? = null
    private var searchKeywordRecipeList: ArrayList<RecipesModel>? = null
    /**
     * Id of the tapped category tile, kept so the same tile can be highlighted again after a
     * delete or after the search box is cleared.
     */
    private var selectedCatgegoryId: Long = 0
    /**
     * Recipes the category adapter matched for the current search keyword; when it is non-empty,
     * category taps filter from this list instead of from all favorites.
     */
    var categoryRecipeListBySearch: ArrayList<RecipesModel>? = null

    /**
     * Same object as localContext, cast to Activity in onAttach; used where an Activity or its
     * application is needed.
     */
    private lateinit var localActivityContext: Activity



    private fun initView() {
        // Preferences are initialized before reading, and the stored customer supplies the store
        // and shopping list ids that deleteFavRecipe sends.
        AppPreferences.initialize(localActivityContext)
        customerObj = AppPreferences.getCustomer()

        // Both lists start hidden; loadRecipes and loadRecipesCategories make them visible only
        // once they have content.
        favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility = View.GONE



        favBinding.recipeListViewSearchView.setOnQueryTextListener(this)

        var hint = String.format(
            "%s %s",
            resources.getString(R.string.search_in), resources.getString(R.string.favorites)
        )
        favBinding.recipeListViewSearchView.setHint(hint.lowercase(Locale.getDefault()))
        favBinding.globalBasicErrorText.text = resources.getString(R.string.no_recipes_found)
        favBinding.globalBasicErrorText.visibility = View.GONE

        // Clears the search box without submitting, so no filter runs before any adapter exists.
        favBinding.recipeListViewSearchView.setQuery("", false)
        // Resets the favorites sort to least ingredients every time the view is created; onResume
        // does not reset it, so a choice made in the popup lasts only while this view lives.
        AppPreferences.save("fav_sort_order", SortOrder.LEAST_INGREDIENTS.ordinal)

        // With the V4 menu, the list's bottom padding depends on whether the main bottom sheet is
        // showing, and the sort label takes the action link color for both its drawable and its
        // text.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            if (!MainActivity.isBottomSheetHidden) {
                bottomViewAdjustOnV4(116)
            } else {
                bottomViewAdjustOnV4(56)
            }
            TextViewCompat.setCompoundDrawableTintList(
                favBinding.tvSortBy as TextView,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        localContext, R.color.action_link_color,
                    ),
                )
            )
            favBinding.tvSortBy.setTextColor(
                ContextCompat.getColor(
                    localContext, R.color.action_link_color,
                )
            )
        }
    }

    /**
     * Order matters: loadRecipes() fills favRecipeList and creates recipesAdapter, the category
     * row is built from that list, and sorting needs the adapter. Resubmitting the current search
     * text last makes an active query run again against the fresh adapter.
     */
    private fun initData() {
        loadRecipes()
        loadRecipesCategories()
        getSortOrderFromPref()
        favBinding.recipeListViewSearchView.setQuery(favBinding!!.recipeListViewSearchView.getSearchText(), true)
    }

    /**
     * On V4, the bottom sheet callback pads the list by 116 dp when the sheet is expanded or
     * collapsed and by 56 dp in every other state; onSlide does nothing.
     */
    private fun onClickListener() {
        favBinding.tvSortBy.setOnClickListener(this)

        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomViewAdjustOnV4(116)
                    } else {
                        bottomViewAdjustOnV4(56)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

            })
        }
    }

    /**
     * Builds the category tiles for favorites. It gathers every tag of every favorite, removes
     * duplicates while keeping first-seen order, then walks the master tag type list, so the
     * result follows the master list's order. "All" is added whenever the master list has it, even
     * with no favorites. Example: favorites tagged [Vegan, Soup] and [Soup] give {Vegan, Soup};
     * the master list [All, Dessert, Soup, Vegan] yields [All, Soup, Vegan]. RecipeTagTypeListData
     * must already be loaded, because of the !! on its list.
     */
    private fun makeFavRecipeCategoryList(): ArrayList<RecipeTagTypeModel> {
        val tagTypeList = RecipeTagTypeListData.getInstance().recipeTagTypeListData!!
        val mCurrentRecipeTagTypeList = ArrayList<RecipeTagTypeModel>()
        val recipeTags = ArrayList<String>()
        for (list in favRecipeList) {
            for (i in list.recipeTags.orEmpty()) {
                recipeTags.add(i)
            }
        }
        val h: Set<String> = LinkedHashSet(recipeTags)

        if (tagTypeList != null) {
            for (tagTypeBean in tagTypeList) {
                if (tagTypeBean.name.equals("All", ignoreCase = true)) {
                    mCurrentRecipeTagTypeList.add(tagTypeBean)
                }
                for (s in h) {
                    if (tagTypeBean.name.equals(s, ignoreCase = true)) {
                        mCurrentRecipeTagTypeList.add(tagTypeBean)
                    }
                }
            }
        }
        return mCurrentRecipeTagTypeList
    }


    private fun loadRecipesCategories() {
        // Because "All" is included even when there are no favorites, this branch usually runs;
        // the delete and search-clear paths hide the row themselves when favRecipeList is empty.
        if (makeFavRecipeCategoryList() != null && makeFavRecipeCategoryList().size > 0) {
            val layoutManager = LinearLayoutManager(
                favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.context,
                LinearLayoutManager.HORIZONTAL,
                false,
            )

            favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.layoutManager =
                layoutManager
            // The tile adapter gets the full favorites list as its recipe list, and the first tile
            // is highlighted on every rebuild.
            recipesCategoryAdapter = RecipesCategoryAdapter(
                makeFavRecipeCategoryList(),
                favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.context, favRecipeList, this
            )
            favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.adapter =
                recipesCategoryAdapter
            favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.setHasFixedSize(
                false,
            )
            favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.scrollToPosition(
                0,
            )
            recipesCategoryAdapter!!.setSelectedDrawable(0)
            favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility =
                View.VISIBLE
        } else {
            favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the tile row for a given recipe list, such as sorted or search results. A null or
     * empty list shrinks the tiles to just "All". Unlike the no-argument version, it neither
     * changes the row's visibility nor highlights a tile.
     */
    private fun loadRecipesCategories(recipesBeanArrayList: ArrayList<RecipesModel>?) {
        var tagTypeBeansList = makeFavRecipeCategoryList()
        if (recipesBeanArrayList == null) {
            tagTypeBeansList = getOnlyAllCategory(tagTypeBeansList)
        }
        if (recipesBeanArrayList != null && recipesBeanArrayList.size == 0) {
            tagTypeBeansList = getOnlyAllCategory(tagTypeBeansList)
        }
        // If the master list has no "All", getOnlyAllCategory returns an empty list, and the
        // previous tile adapter stays in place.
        if (tagTypeBeansList != null && tagTypeBeansList.size > 0) {
            val layoutManager = LinearLayoutManager(
                favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.context,
                LinearLayoutManager.HORIZONTAL,
                false,
            )
            favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.layoutManager =
                layoutManager

            recipesCategoryAdapter = RecipesCategoryAdapter(
                tagTypeBeansList, favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.context, recipesBeanArrayList, this,
            )
            favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.adapter = recipesCategoryAdapter
            favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.setHasFixedSize(false)
            favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.scrollToPosition(0)
        }
    }

    /**
     * Returns a list holding only the first tile named "All" (case-insensitive), or an empty list
     * when there is none.
     */
    private fun getOnlyAllCategory(tagTypeBeansList: ArrayList<RecipeTagTypeModel>?): ArrayList<RecipeTagTypeModel> {
        val tag: ArrayList<RecipeTagTypeModel> = ArrayList()
        for (recipeTagTypeModel in tagTypeBeansList!!) {
            if (recipeTagTypeModel.name.equals("All", ignoreCase = true)) {
                tag.add(recipeTagTypeModel)
                break
            }
        }
        return tag
    }

    /**
     * Works in two modes. Outside a search, "All" reloads every favorite and any other name
     * filters favorites by that tag. During a search it filters categoryRecipeListBySearch, or
     * shows the current adapter's items when that list is empty. A null or empty name changes
     * nothing.
     */
    private fun getRecipeByCategory(name: String?) {
        if (!categorySearchType) {
            if (!Objects.isNull(name) && name!!.isNotEmpty()) {
                if (name.equals("All", ignoreCase = true)) {
                    loadRecipes()
                } else {
                    loadRecipes(name)
                }
            }
        } else {
            if (!Objects.isNull(name) && name!!.isNotEmpty()) {
                if (name.equals("All", ignoreCase = true)) {
                    if (categoryRecipeListBySearch != null && categoryRecipeListBySearch!!.size > 0) {
                        loadRecipes(categoryRecipeListBySearch!!)
                    } else {
                        loadRecipes(recipesAdapter!!.itemList)
                    }
                } else {
                    if (categoryRecipeListBySearch != null && categoryRecipeListBySearch!!.size > 0) {
                        loadRecipes(name, categoryRecipeListBySearch!!)
                        // After filtering the search results, the tile row is rebuilt from those
                        // results, so it offers only categories present in them.
                        loadRecipesCategories(categoryRecipeListBySearch)
                    } else {
                        loadRecipes(recipesAdapter!!.itemList)
                    }
                }
            }
        }
    }

    /**
     * Favorites are the recipes in the shared RecipeListData whose watchListItemId is set. A
     * successful delete clears that id, so the recipe drops out here on the next reload.
     */
    private fun loadRecipes() {
        val recipesList: ArrayList<RecipesModel> = RecipeListData.getInstance().recipeListData!!
        favRecipeList?.clear()
        for (recipesBean in recipesList) {
            if (recipesBean.watchListItemId != null) {
                favRecipeList!!.add(recipesBean)
            }
        }

        if (favRecipeList != null && favRecipeList!!.size > 0) {
            val mLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                mLayoutManager
            // A new adapter is created on every call, so any filter held by the old adapter is
            // gone until the search is submitted again.
            recipesAdapter = RecipesAdapter(favRecipeList!!, favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context, this)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = recipesAdapter
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            favBinding.tvSortBy.visibility = View.VISIBLE
            favBinding.globalBasicErrorText.visibility = View.GONE
            // Applies the saved sort right away. It goes through loadSortedList into the
            // list-taking overloads and does not call back into this method.
            getSortOrderFromPref()
        } else {
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            favBinding.globalBasicErrorText.visibility = View.VISIBLE
            favBinding.tvSortBy.visibility = View.GONE
        }
    }

    /**
     * Shows the favorites carrying the given tag, matched case-insensitively; for example "soup"
     * matches a recipe tagged ["Soup", "Dinner"]. Unlike loadRecipes(), it leaves the sort label's
     * visibility alone.
     */
    private fun loadRecipes(category: String) {
        val recipesListNew = ArrayList<RecipesModel>()
        for (recipesBean in favRecipeList) {
            for (tag in recipesBean.recipeTags.orEmpty()) {
                if (tag.equals(category, ignoreCase = true)) {
                    recipesListNew.add(recipesBean)
                }
            }
        }
        if (recipesListNew.size > 0) {
            val mLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = mLayoutManager
            recipesAdapter = RecipesAdapter(recipesListNew, favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context, this)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = recipesAdapter
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            favBinding.globalBasicErrorText.visibility = View.GONE
        } else {
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            favBinding.globalBasicErrorText.visibility = View.VISIBLE
        }
    }

    /**
     * Same tag filter, but over a supplied list, so the order of a sorted or searched list carries
     * through to the result.
     */
    private fun loadRecipes(category: String, recipesBeanArrayList: ArrayList<RecipesModel>) {
        val recipesListNew = ArrayList<RecipesModel>()
        for (recipesBean in recipesBeanArrayList) {
            for (tag in recipesBean.recipeTags.orEmpty()) {
                if (tag.equals(category, ignoreCase = true)) {
                    recipesListNew.add(recipesBean)
                }
            }
        }
        if (recipesListNew.size > 0) {
            val mLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = mLayoutManager
            recipesAdapter = RecipesAdapter(recipesListNew, favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context, this)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = recipesAdapter
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            favBinding.globalBasicErrorText.visibility = View.GONE
        } else {
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            favBinding.globalBasicErrorText.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the given list as it is and then rebuilds the tile row from it; the rebuild makes a
     * new tile adapter, so no tile highlight is restored here.
     */
    private fun loadRecipes(recipesBeanArrayList: ArrayList<RecipesModel>?) {
        if (recipesBeanArrayList != null && recipesBeanArrayList.size > 0) {
            val mLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = mLayoutManager
            recipesAdapter = RecipesAdapter(recipesBeanArrayList, favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context, this)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = recipesAdapter
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            recipesAdapter?.notifyDataSetChanged()
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            favBinding.globalBasicErrorText.visibility = View.GONE

            loadRecipesCategories(recipesBeanArrayList)
        } else {
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            favBinding.globalBasicErrorText.visibility = View.VISIBLE
        }
    }

    private fun shopSortByPopupMenu(view: View) {
        // The popup's style comes from the context theme, so the V4 style is chosen by wrapping
        // the context before the PopupMenu is built.
        var contextWrapper: Context = ContextThemeWrapper(localContext, R.style.PopupMenu)
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            contextWrapper = ContextThemeWrapper(localContext, R.style.PopupMenuV4Style)

        }
        val popup = PopupMenu(contextWrapper, view)
        popup.menuInflater.inflate(R.menu.recipe_sort_by_menu, popup.menu)

        // Each choice saves its SortOrder ordinal, then updates the label and sorts through
        // setSortByTitle; the listener returns false for every item.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_recipe_least_ingredients -> {
                    AppPreferences.save("fav_sort_order", SortOrder.LEAST_INGREDIENTS.ordinal)
                    setSortByTitle(item)
                    return@setOnMenuItemClickListener false
                }

                R.id.menu_recipe_most_ingredients -> {
                    AppPreferences.save("fav_sort_order", SortOrder.MOST_INGREDIENTS.ordinal)
                    setSortByTitle(item)
                    return@setOnMenuItemClickListener false
                }

                R.id.menu_recipe_fastest_cook -> {
                    AppPreferences.save("fav_sort_order", SortOrder.FASTEST_TO_COOK.ordinal)
                    setSortByTitle(item)
                    return@setOnMenuItemClickListener false
                }

                R.id.menu_recipe_fastest_prepare -> {
                    AppPreferences.save("fav_sort_order", SortOrder.FASTEST_TO_PREPARE.ordinal)
                    setSortByTitle(item)
                    return@setOnMenuItemClickListener false
                }

                R.id.menu_recipe_least_calories -> {
                    AppPreferences.save("fav_sort_order", SortOrder.LEAST_CALORIES.ordinal)
                    setSortByTitle(item)
                    return@setOnMenuItemClickListener false
                }

                else -> {}
            }
            false
        }
        popup.show()
    }

    /**
     * Sets the label to the sort prefix plus the item title, then sorts. Sorting depends on the
     * title text matching one of the sort string resources.
     */
    private fun setSortByTitle(menuItem: MenuItem) {
        favBinding.tvSortBy.text =
            resources.getString(R.string.sort_by_label) + menuItem.title
        sortingList(menuItem)
    }

    /**
     * Updates only the label text and does not sort; setSortOrderFromPref uses it in onResume.
     */
    private fun setSortByTitle(sortByTitle: String) {
        favBinding.tvSortBy.text =
            resources.getString(R.string.sort_by_label) + sortByTitle
    }

    /**
     * Picks the sort by comparing the item's title with the string resources, ignoring case; a
     * title that matches none leaves the list unsorted.
     */
    private fun sortingList(menuItem: MenuItem) {
        if (menuItem.title.toString().equals(resources.getString(R.string.least_ingredients), true)) {
            sortByLeastIngredients()
        } else if (menuItem.title.toString().equals(resources.getString(R.string.most_ingredients), true)) {
            sortByMostIngredients()
        } else if (menuItem.title.toString().equals(resources.getString(R.string.fastest_to_cook), true)) {
            sortByFastestToCook()
        } else if (menuItem.title.toString().equals(resources.getString(R.string.fastest_to_prepare), true)) {
            sortByFastestToPrepared()
        } else if (menuItem.title.toString().equals(resources.getString(R.string.least_calories), true)) {
            sortByLeastCalories()
        }
    }

    /**
     * Only sets the sort label from the saved order. The integers here are matched against values
     * saved as SortOrder ordinals, so reordering that enum changes which label appears.
     */
    private fun setSortOrderFromPref() {
        val defaultSortTitle =
            when (AppPreferences.get("fav_sort_order", -1)) {
                1 -> {
                    resources.getString(R.string.most_ingredients)
                }
                2 -> {
                    resources.getString(R.string.fastest_to_cook)
                }
                3 -> {
                    resources.getString(R.string.fastest_to_prepare)
                }
                4 -> {
                    resources.getString(R.string.least_calories)
                }
                else -> {// LEAST_INGREDIENTS and undefined state
                    resources.getString(R.string.least_ingredients)
                }
            }
        setSortByTitle(defaultSortTitle)
    }

    /**
     * Applies the saved sort using the same integer mapping as setSortOrderFromPref; the two must
     * stay in step, or the label and the order will disagree.
     */
    private fun getSortOrderFromPref() {
        when (AppPreferences.get("fav_sort_order", -1)) {
            1 -> {
                sortByMostIngredients()
            }

            2 -> {
                sortByFastestToCook()
            }
            3 -> {
                sortByFastestToPrepared()
            }
            4 -> {
                sortByLeastCalories()
            }
            else -> {// LEAST_INGREDIENTS and undefined state
                sortByLeastIngredients()
            }
        }
    }

    /**
     * Sorts the adapter's current filteredList by ascending ingredientCount. Nothing happens when
     * there is no adapter or the filtered list is empty. sortWith is stable, so ties keep their
     * order; for example counts 7, 3, 5 become 3, 5, 7. The result is shown through
     * loadSortedList, which replaces the adapter.
     */
    private fun sortByLeastIngredients() {
        if (recipesAdapter != null) {
            if (recipesAdapter!!.filteredList!!.size > 0) {
                val updated = ArrayList<RecipesModel>()
                if (recipesAdapter!!.filteredList!!.size > 0) {
                    updated.addAll(recipesAdapter!!.filteredList!!)
                } else {
                    updated.addAll(favRecipeList)
                }
                updated.sortWith { o1, o2 -> o1.ingredientCount.compareTo(o2.ingredientCount) }
                loadSortedList(updated)
                // Replays the search once if the "isBackToRecipe" preference is set, because the
                // new adapter from loadSortedList starts unfiltered.
                searchQuery()
            }
        }
    }

    /**
     * Descending version; comparing o2 to o1 turns counts 7, 3, 5 into 7, 5, 3.
     */
    private fun sortByMostIngredients() {
        if (recipesAdapter != null) {
            if (recipesAdapter!!.filteredList!!.size > 0) {
                val updated = ArrayList<RecipesModel>()
                if (recipesAdapter!!.filteredList!!.size > 0) {
                    updated.addAll(recipesAdapter!!.filteredList!!)
                } else {
                    updated.addAll(favRecipeList)
                }
                updated.sortWith { o1, o2 -> o2.ingredientCount.compareTo(o1.ingredientCount) }
                loadSortedList(updated)
                searchQuery()
            }
        }
    }

    /**
     * Recipes with a usable cook time, meaning the text is not "n/a" and the seconds are not 0,
     * are sorted ascending; the rest are then appended in their earlier order. The two loop
     * conditions are exact opposites, so each recipe appears once. Example: A 1200 s, B "n/a", C
     * 600 s, D 0 s gives C, A, B, D.
     */
    private fun sortByFastestToCook() {
        if (recipesAdapter != null) {
            if (recipesAdapter!!.filteredList!!.size > 0) {
                val updated: ArrayList<RecipesModel> = ArrayList()
                val updatedAllList: ArrayList<RecipesModel> = ArrayList()
                if (recipesAdapter!!.filteredList!!.size > 0) {
                    updatedAllList.addAll(recipesAdapter!!.filteredList!!)
                } else {
                    updatedAllList.addAll(favRecipeList)
                }
                for (item in updatedAllList) {
                    // A null cookTime becomes the text "null" here, which is not "n/a", so only
                    // cookTimeSeconds decides whether such a recipe is usable.
                    val cookTime: String? = item.cookTime?.trim().toString()
                    if (!cookTime.equals("n/a", ignoreCase = true) && item.cookTimeSeconds != 0L) {
                        updated.add(item)
                    }
                }

                updated.sortWith { o1, o2 ->
                    o1.cookTimeSeconds.compareTo(o2.cookTimeSeconds)
                }

                // recipes without a usable cook time go to the end
                for (item in updatedAllList) {
                    val cookTime: String? = item.cookTime?.trim().toString()
                    if (cookTime?.trim().toString().equals("n/a", ignoreCase = true)
                        || item.cookTimeSeconds == 0L
                    ) {
                        updated.add(item)
                    }
                }
                loadSortedList(updated)
                searchQuery()
            }
        }
    }

    /**
     * Same split-then-sort as the cook-time sort, but on prepTime and prepTimeSeconds; unusable
     * prep times keep their earlier order at the end.
     */
    private fun sortByFastestToPrepared() {
        if (recipesAdapter != null) {
            if (recipesAdapter!!.filteredList!!.size > 0) {
                val updated: ArrayList<RecipesModel> = ArrayList()
                val updatedAllList: ArrayList<RecipesModel> = ArrayList()
                if (recipesAdapter!!.filteredList!!.size > 0) {
                    updatedAllList.addAll(recipesAdapter!!.filteredList!!)
                } else {
                    updatedAllList.addAll(favRecipeList)
                }
                for (item in updatedAllList) {
                    val prepTime: String? = item.prepTime?.trim().toString()
                    if (!prepTime.equals("n/a", ignoreCase = true) && item.prepTimeSeconds != 0L) {
                        updated.add(item)
                    }
                }

                updated.sortWith { o1, o2 ->
                    o1.prepTimeSeconds.compareTo(o2.prepTimeSeconds)
                }

                // recipes without a usable prep time go to the end
                for (item in updatedAllList) {
                    val prepTime: String? = item.prepTime?.trim().toString()
                    if (prepTime?.trim().toString()
                            .equals("n/a", ignoreCase = true)
                        || item.prepTimeSeconds == 0L
                    ) {
                        updated.add(item)
                    }
                }

                loadSortedList(updated)
                searchQuery()
            }
        }
    }

    /**
     * Zero calories counts as missing: non-zero values sort ascending and zero-calorie recipes
     * follow in their earlier order. Example: 450, 0, 120 becomes 120, 450, 0.
     */
    private fun sortByLeastCalories() {
        if (recipesAdapter != null) {
            if (recipesAdapter!!.filteredList!!.size > 0) {
                val updated: ArrayList<RecipesModel> = ArrayList()
                val updatedAllList: ArrayList<RecipesModel> = ArrayList()
                if (recipesAdapter!!.filteredList!!.size > 0) {
                    updatedAllList.addAll(recipesAdapter!!.filteredList!!)
                } else {
                    updatedAllList.addAll(favRecipeList)
                }
                for (item in updatedAllList) {
                    if (item.calories != 0L) {
                        updated.add(item)
                    }
                }

                updated.sortWith { o1, o2 -> o1.calories.compareTo(o2.calories) }

                for (item in updatedAllList) {
                    if (item.calories == 0L) {
                        updated.add(item)
                    }
                }
                loadSortedList(updated)
                searchQuery()
            }
        }
    }

    /**
     * Filters the sorted list again by the selected category, other than "All", so a sort keeps
     * the category choice; otherwise the whole sorted list is shown and the tile row is rebuilt
     * from it.
     */
    private fun loadSortedList(sortedList: ArrayList<RecipesModel>) {
        if (selectedCategory != null && !selectedCategory.equals("All", true)) {
            loadRecipes(selectedCategory!!, sortedList)
        } else {
            loadRecipes(sortedList)
        }
    }

    /**
     * Acts as a one-shot flag in preferences: it is cleared before the query is resubmitted, so
     * only the first sort after it is set replays the search text.
     */
    private fun searchQuery() {
        if (AppPreferences.getBoolean("isBackToRecipe")) {
            AppPreferences.save("isBackToRecipe", false)
            val textSearch: Editable? = favBinding.recipeListViewSearchView.searchBox.text
            if (textSearch != null && textSearch.isNotEmpty()) {
                favBinding.recipeListViewSearchView.setQuery(
                    favBinding.recipeListViewSearchView.searchBox.text,
                    true
                )
            }
        }
    }

    /**
     * The ViewModelProvider is scoped to this fragment, so repeated deletes get the same
     * RecipesViewModel, and its result arrives through observeViewModelDeleteRecipe.
     */
    private fun deleteFavRecipe(watchListItemId: String, recipeId: Long, pos: Int) {
        val application = localActivityContext.application
        val factory = RecipesViewModel.Factory(application)
        val recipesVM = ViewModelProvider(this, factory).get(RecipesViewModel::class.java)
        recipesVM.deleteFavRecipesVMProcess(customerObj?.browseStoreId.toString(), customerObj?.activeShoppingListId.toString(), watchListItemId)
        observeViewModelDeleteRecipe(recipesVM, recipeId, pos)
    }

    /**
     * Runs on each response while the fragment's lifecycle is active. A null response is ignored,
     * and failures show the response message as an error.
     */
    private fun observeViewModelDeleteRecipe(
        recipesVM: RecipesViewModel,
        recipeId: Long,
        pos: Int,
    ) {
        val observable = recipesVM.observable

        observable?.observe(
            this,
            { response ->
                if (response != null) {
                    when {
                        (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) -> {
                            // Removes only the first favorite with this recipeId, then clears
                            // watchListItemId on every matching entry in the shared list, so later
                            // reloads leave it out.
                            for (i in 0 until favRecipeList.size) {
                                if (favRecipeList[i].recipeId == recipeId) {
                                    favRecipeList.removeAt(i)
                                    break
                                }
                            }

                            for (i in RecipeListData.getInstance().recipeListData!!.indices) {
                                if (RecipeListData.getInstance().recipeListData!![i].recipeId == recipeId) {
                                    RecipeListData.getInstance().recipeListData!![i].watchListItemId =
                                        null
                                }
                            }

                            recipesAdapter!!.delFav(recipeId)
                            recipesAdapter!!.removeFavFromList(favRecipeList)
                            recipesAdapter?.notifyDataSetChanged()

                            // With an empty search box, the list and tiles are rebuilt from the
                            // remaining favorites; otherwise the current query is resubmitted so
                            // the filter runs again without the deleted recipe.
                            if (favBinding.recipeListViewSearchView == null || favBinding.recipeListViewSearchView.searchBox.text == null || favBinding.recipeListViewSearchView.searchBox.text!!.isEmpty()) {
                                if (recipesAdapter!!.itemCount == 0) {
                                    loadRecipesCategories(favRecipeList)
                                    recipesCategoryAdapter?.notifyDataSetChanged()
                                    favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                                        View.GONE
                                    favBinding.tvSortBy.visibility = View.GONE
                                    favBinding.globalBasicErrorText.visibility = View.VISIBLE
                                } else {
                                    loadRecipesCategories(favRecipeList)
                                    if (recipesCategoryAdapter != null) {
                                        // Restores the tile matching the saved category id; the
                                        // name it returns becomes selectedCategory and is used to
                                        // filter again before the saved sort runs.
                                        selectedCategory =
                                            recipesCategoryAdapter!!.setSelectedCategoryDefault(
                                                selectedCatgegoryId,
                                            )
                                        getRecipeByCategory(selectedCategory)
                                    }
                                    getSortOrderFromPref()
                                    recipesAdapter?.notifyDataSetChanged()
                                    recipesCategoryAdapter?.notifyDataSetChanged()
                                }
                            } else {
                                favBinding.recipeListViewSearchView.setQuery(
                                    favBinding.recipeListViewSearchView.getSearchText(),
                                    true
                                )
                                recipesAdapter?.notifyDataSetChanged()
                                recipesCategoryAdapter?.notifyDataSetChanged()
                            }
                            // The row is hidden when no favorites remain, because
                            // makeFavRecipeCategoryList still yields an "All" tile.
                            if (favRecipeList.size == 0) {
                                favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility =
                                    View.GONE
                            }
                        }
                        else -> {
                            NotifyUser.notifyError(
                                localActivityContext,
                                response.message,
                                null
                            )
                        }
                    }
                }
            },
        )
    }

    /**
     * Converts dp to pixels with rounding; at density 2.0, 56 dp gives 56 * 2 + 0.5 = 112.5, which
     * becomes 112 px.
     */
    private fun bottomViewAdjustOnV4(cellHeight: Int) {
        val scale: Float = localActivityContext.resources.displayMetrics.density
        val pixels = (cellHeight * scale + 0.5f).toInt()
        favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setPadding(
            0, 0, 0, pixels,
        )
    }

    /**
     * The host must be an Activity implementing MainActivityInterface; otherwise these casts throw
     * ClassCastException during attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before initView and onClickListener run, because both use it
        // right away.
        favBinding = ActivityFavoriteRecipeBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        return favBinding.root
    }

    /**
     * Favorites are rebuilt on every resume, so changes made to the shared recipe list on other
     * screens show up when returning here.
     */
    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(0,0, R.string.favorite_recipes,false,0)
        mainActivityInterface.subscribeClick(null)

        initData()
        // Runs after initData so the label shows the same saved order that initData just applied.
        setSortOrderFromPref()

        trackScreenView("Favorite Recipe List", localActivityContext)
    }

    /**
     * Only the sort label is handled; its click opens the sort popup anchored to the label.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_sort_by -> {
                shopSortByPopupMenu(favBinding.tvSortBy as View)
            }

            else -> {}
        }
    }

    /**
     * A tile tap is ignored when the tile adapter reports a recipeListSize of 0. Otherwise it
     * records the tile's name and id, highlights it, filters the list and applies the saved sort
     * again.
     */
    override fun onItemClicked(recipeTagTypeBean: RecipeTagTypeModel?, position: Int, v: View?) {
        when (v!!.id) {
            R.id.cv_category_tile_view -> {
                if (recipesCategoryAdapter != null
                    && recipesCategoryAdapter!!.recipeListSize > 0
                ) {
                    selectedCategory = recipeTagTypeBean!!.name
                    selectedCatgegoryId = recipeTagTypeBean.recipeTagTypeId
                    recipesCategoryAdapter!!.setSelectedDrawable(position)
                    getRecipeByCategory(recipeTagTypeBean.name)
                    getSortOrderFromPref()
                }
            }
            else -> {}
        }
    }
    /**
     * Recipe ClickListener
     */
    override fun onItemClicked(recipesBean: RecipesModel?, position: Int, v: View?) {
        // A row tap opens the detail screen only when networkOn() is true, passing the position
        // and the recipeId as text. A heart tap unfavorites only recipes that have a
        // watchListItemId.
        when (v!!.id) {
            R.id.card_main_recipe_row -> {
                if (networkOn()) {
                    val bundle = Bundle()
                    bundle.putInt("position", position)
                    bundle.putString("recipeId", recipesBean!!.recipeId.toString())
                    val fragmentDetail = RecipeDetailFragment()
                    fragmentDetail.arguments = bundle
                    mainActivityInterface.setFragment(
                        fragmentDetail,
                        FragmentId.RecipeDetailActivity.toString(),
                    )
                }
            }

            R.id.iv_fav_unfav_recipe -> {
                if (recipesBean?.watchListItemId != null) {
                    if (networkOn()) {
                        deleteFavRecipe(recipesBean.watchListItemId!!, recipesBean.recipeId, position)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * An empty box resets everything, a query longer than two characters filters, and one or two
     * characters change nothing, so the earlier results stay. For example "so" leaves the list as
     * it was, while "sou" filters it. Exceptions are printed and the UI is left as it was.
     */
    override fun afterTextChanged(searchText: String?) {
        try {
            if (searchText != null && TextUtils.isEmpty(searchText)) {
                // Clearing drops the search state, reloads all favorites and rebuilds the tiles,
                // from the filtered list if it has items, otherwise from all favorites with the
                // saved tile highlighted again.
                if (recipesAdapter != null) {
                    recipesAdapter!!.filter.filter("")
                    recipesAdapter!!.getItemListBySearchKeyword("")
                    // delete search list item list for category search
                    searchKeywordRecipeList = null
                    categoryRecipeListBySearch = null
                    categorySearchType = false

                    // update full recipe list
                    loadRecipes()
                    recipesAdapter?.notifyDataSetChanged()
                    if (recipesAdapter!!.filterCount > 0) {
                        loadRecipesCategories(recipesAdapter!!.filteredList!!)
                    } else {
                        loadRecipesCategories()
                        if (selectedCategory != null) {
                            recipesCategoryAdapter!!.setSelectedCategory(selectedCatgegoryId)
                        }
                    }
                    recipesCategoryAdapter?.notifyDataSetChanged()
                } else {
                    favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                        View.GONE
                    favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility =
                        View.GONE
                    favBinding.globalBasicErrorText.visibility = View.VISIBLE
                }

                if (favRecipeList.size == 0) {
                    favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility =
                        View.GONE
                }
            }
            if (searchText != null && searchText.length > 2) {
                if (recipesAdapter != null) {
                    // The recipe adapter filters by keyword; the tile adapter is given the
                    // favorites, and its keyword matches become categoryRecipeListBySearch, which
                    // later tile taps use.
                    recipesAdapter!!.filter.filter(searchText)
                    categorySearchType = true

                    // update category list
                    val itemList: ArrayList<RecipesModel>? =
                        recipesAdapter!!.getItemListBySearchKeyword(searchText)
                    // hold item list for category search
                    searchKeywordRecipeList = recipesAdapter!!.filteredList
                    val newList = favRecipeList ?: itemList
                    recipesCategoryAdapter!!.updateRecipeList(newList!!)
                    categoryRecipeListBySearch =
                        recipesCategoryAdapter!!.getItemListBySearchKeyword(searchText)
                    recipesCategoryAdapter!!.updateRecipeList(categoryRecipeListBySearch)
                    recipesCategoryAdapter?.notifyDataSetChanged()

                    // With matches, the selected category is applied within the search results;
                    // with none, the list is hidden and the no-recipes message is shown.
                    if (categoryRecipeListBySearch!!.size > 0) {
                        favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                            View.VISIBLE
                        favBinding.globalBasicErrorText.visibility = View.GONE
                        getRecipeByCategory(selectedCategory)
                    } else {
                        favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                            View.GONE
                        favBinding.globalBasicErrorText.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing on text change and returns false on submit; all filtering runs in
     * afterTextChanged.
     */
    override fun onQueryTextChange(newText: String?) {}
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }


}
