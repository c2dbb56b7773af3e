/*
 * Runs the recipe list screen: it requests recipes and recipe tag types through RecipesViewModel,
 * stores the answers in the RecipeListData and RecipeTagTypeListData holders, and shows them as a
 * vertical list under a horizontal category row. Each category tap, search edit, sort choice or
 * filter change derives a new list and builds a fresh RecipesAdapter from it, often rebuilding the
 * category adapter too. Filters live in the static filterStringList plus the public selected*
 * ranges. The sort choice is a SortOrder ordinal in preferences that every sort path reads back.
 * Each successful fetch also rescans the full list for the filter dialog's min/max bounds.
 */
package com.weldevik.modules.recipes

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.RecipesViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.FragmentRecipesBinding
import com.weldevik.models.CustomerModel
import com.weldevik.models.RecipeTagTypeModel
import com.weldevik.models.RecipesModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonNull
import java.util.Collections
import java.util.Locale

/**
 * The fragment is the single listener for recipe row clicks, category tile clicks, the sort label
 * and toolbar icons, search text changes and the filter dialog's dismissal, so every user action
 * funnels into the methods below.
 */
class RecipesFragment :
    WeldevikFragment(),

    RecipesAdapter.RecipeListClickListener,
    RecipesCategoryAdapter.RecipeCategoryClickListener,
    View.OnClickListener,
    WeldevikSearchView.OnSearchQueryListener,

    DialogDismiss {

    /**
     * Set in onCreateView and never reset to null here; almost every method reads it through !!,
     * so view work must happen after onCreateView.
     */
    private var recipeBinding: FragmentRecipesBinding? = null
    /**
     * lateinit, filled in onAttach; any read before onAttach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Filled by casting the attached context, so the host activity must implement
     * MainActivityInterface or onAttach throws ClassCastException.
     */
    private var mainActivityInterface: MainActivityInterface? = null
    private var customerObj: CustomerModel? = null
    /**
     * Name of the last tapped tag type; null until the first tap. Null or "All" (any case) means
     * loadSortedList shows the list without narrowing it by tag.
     */
    private var selectedCategory: String? = null
    /**
     * Kept so afterTextChanged can re-highlight the chosen category after the search text is
     * cleared and the category row is rebuilt.
     */
    private var selectedCatgegoryId:Long = 0
    private var searchKeywordRecipeList: ArrayList<RecipesModel>? = null
    /**
     * Public. Holds the category adapter's keyword match for the current search text, or null
     * after the search is cleared. When non-empty, it replaces the full list as the source for
     * range filtering and for word-search category loads.
     */
    var categoryRecipeListBySearch: ArrayList<RecipesModel>? = null
    /**
     * Result of the last range-filter pass, replaced on every pass. loadRecipes(category) narrows
     * this list instead of the full list whenever it is non-empty.
     */
    private var filterByMainRecipeList: ArrayList<RecipesModel>? = null
    /**
     * True while a search of three or more characters is active; getRecipeByCategory uses it to
     * choose between the normal mode and the search-by-word mode.
     */
    private var categorySearchType: Boolean = false
    private var recipesAdapter: RecipesAdapter? = null
    private var recipesCategoryAdapter: RecipesCategoryAdapter? = null
    private val simpleName = RecipesFragment::class.java.simpleName
    /**
     * Bounds over the whole fetched list, filled by the find* scans. They stay 0 until a non-empty
     * list has been scanned, and onClick passes them to the filter dialog.
     */
    private var caloriesMax: Long = 0
    private var caloriesMin: Long = 0
    private var ingredientsMax: Long = 0
    private var ingredientsMin: Long = 0

    /**
     * Public, so the chosen ranges can be set from outside this class. Both filter methods treat
     * each pair as inclusive bounds, and deleting a filter resets the pair to the full-data
     * bounds.
     */
    var selectedIngredientsMin: Long = 0
    var selectedIngredientsMax: Long = 0
    var selectedCaloriesMin: Long = 0
    var selectedCaloriesMax: Long = 0

    /**
     * Compared directly against cookTimeSeconds and prepTimeSeconds, so these hold seconds, like
     * their selected* counterparts.
     */
    private var prepTimeMin: Long = 0
    private var prepTimeMax: Long = 0
    private var cookTimeMin: Long = 0
    private var cookTimeMax: Long = 0

    var selectedPrepTimeMin: Long = 0
    var selectedPrepTimeMax: Long = 0
    var selectedCookTimeMin: Long = 0
    var selectedCookTimeMax: Long = 0

    /**
     * Static state shared by every instance; it outlives a single fragment view, which is why
     * initViews clears the filter list and refills the favourite lists.
     */
    companion object {
        /**
         * Set true when the filter dialog is shown, so a second tap cannot open another one;
         * nothing in this class sets it back to false.
         */
        var isFilterOpen:Boolean = false
        /**
         * Read and reset only in onDialogDismissed, where true means that all filters should be
         * wiped.
         */
        var isClearFilterClicked:Boolean = false
        /**
         * The JVM getter is renamed because the explicit getFilterStringList below would otherwise
         * clash with the generated getter's JVM signature.
         */
        @get:JvmName("filterStringListValue")
        var filterStringList:ArrayList<String> = ArrayList()
        /**
         * Returns the same list object that this fragment mutates, so callers see every later add,
         * remove or clear.
         */
        fun getFilterStringList() = filterStringList
        /**
         * Both lists are replaced with empty ones in initViews; nothing else in this class reads
         * them.
         */
        var favRecipeList: ArrayList<RecipesModel>? = null
        var favRecipeListCategory: ArrayList<RecipeTagTypeModel>? = null
        /**
         * Assigned in initViews, so it points to the fragment whose view was created most
         * recently; the getter is renamed for the same clash reason as filterStringList.
         */
        @get:JvmName("recipeInstanceValue")
        var recipeInstance: RecipesFragment? = null
        fun getRecipeInstance() = recipeInstance
    }

    /**
     * Runs before onCreate and onCreateView, so the contexts and host interface are ready for
     * everything that follows.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = localContext as Activity
    }

    /**
     * localContext is already set here because onAttach runs before onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPreferences.initialize(localContext)
    }

    /**
     * The binding must be inflated before initViews and onClickListener, since both dereference
     * recipeBinding with !!.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        recipeBinding = FragmentRecipesBinding.inflate(inflater, container, false)
        initViews()
        onClickListener()

        return recipeBinding?.root
    }

    /**
     * Restores the toolbar, click routing and sort label each time the screen returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()

        mainActivityInterface!!.setToolbar(0, 0, R.string.recipes, false, 0)
        mainActivityInterface!!.setToolbar(0, R.drawable.ic_recipe_filter, R.drawable.ic_recipe_fav_list, 0, false, 0)
        // Passes this fragment to the host; onClick is where the toolbar filter and favourite icon
        // ids are handled.
        mainActivityInterface!!.subscribeClick(this)
        // Only updates the sort label from the saved ordinal; the list itself is not resorted
        // here.
        setSortOrderFromPref()

        // When the back flag is absent the search text is reset; when it is set, the flag is
        // consumed and the current adapter is redrawn, so its contents are kept.
        if(!AppPreferences.getBoolean("isBackToRecipe")) {
            recipeBinding!!.recipeListViewSearchView.setQuery("", false)
        } else {
            AppPreferences.save("isBackToRecipe", false)

            if(recipesAdapter != null) {
                recipesAdapter!!.notifyDataSetChanged()
            }
        }
        trackScreenView("Recipe List", simpleName)
    }

    /**
     * Switches the host's loader off so a request still running when the screen stops does not
     * leave it showing.
     */
    override fun onStop() {
        setLoaderOff()
        super.onStop()
    }

    /**
     * Runs on every onCreateView: it registers this instance, resets the view visibility and
     * shared lists, starts the fetches or shows the offline state, and resets filter and sort
     * preferences.
     */
    private fun initViews() {
        recipeInstance = this

        AppPreferences.initialize(localContext)
        AppPreferences.save("isShowRecipeNewIcon", true)
        customerObj = AppPreferences.getCustomer()

        /* Setting the UI on changes*/
        recipeBinding!!.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility = View.GONE
        // Both lists start hidden and the "no filters" placeholder visible; the fetch callbacks
        // decide what to show afterwards.
        recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        recipeBinding!!.hrFilterScroll.visibility = View.GONE
        recipeBinding!!.llEmptyFilters.visibility = View.VISIBLE
        recipeBinding!!.llFilter.visibility = View.GONE
        recipeBinding!!.rlProgress.visibility = View.GONE

        // Search edits arrive through the WeldevikSearchView listener methods at the end of the
        // class.
        recipeBinding!!.recipeListViewSearchView.setOnQueryTextListener(this)
        // The hint joins two resource strings with a space, and the next line lowercases the
        // result using the default locale.
        val hint = String.format(
            "%s %s",
            localContext.resources.getString(R.string.search_in),
            localContext.resources.getString(R.string.recipes)
        )
        recipeBinding!!.recipeListViewSearchView.setHint(hint.lowercase(Locale.getDefault()))

        recipeBinding!!.globalBasicErrorText.text = localContext.resources.getString(R.string.no_recipes_found)
        recipeBinding!!.globalBasicErrorText.visibility = View.GONE

        // New empty lists for each view creation, so nothing stale from an earlier instance is
        // kept in the static fields.
        favRecipeList = ArrayList()
        favRecipeListCategory = ArrayList()

        // Cleared because filterStringList is static: without this a recreated screen would
        // inherit tiles whose selected* ranges were lost along with the old instance.
        filterStringList.clear()

        /* calling the recipe API*/
        if (networkOn()) {
            // Both requests start together and their answers may arrive in either order; the
            // tag-type observer builds the category row only if the recipe list is already loaded.
            this.getRecipeTagTypeApiCall()
            this.getRecipeApiCall()
        } else {
            // Offline, the cached holder lists are emptied in place rather than replaced, so
            // anything still holding those list objects sees them empty.
            val recipeListDataSaved = RecipeListData.getInstance().recipeListData
            recipeListDataSaved?.clear()

            val recipeTagTypeListDataSaved = RecipeTagTypeListData.getInstance().recipeTagTypeListData
            recipeTagTypeListDataSaved?.clear()

            // The adapter is null on first creation, so cleanup only runs for a view recreated on
            // an existing instance.
            if(recipesAdapter != null) {
                recipesAdapter!!.cleanUpAdapter()
            }
            recipeBinding!!.globalBasicErrorText.text = localContext.resources.getString(R.string.no_recipes_found)
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            recipeBinding!!.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility = View.GONE
            recipeBinding!!.globalBasicErrorText.visibility = View.VISIBLE
        }

        // Stored range preferences are wiped on each view creation, matching the cleared
        // filterStringList above.
        clearFilterPreferences()
        // The sort choice is reset to least ingredients on each view creation, so a user's choice
        // lasts only while this view exists.
        AppPreferences.save("recipe_sort_order", SortOrder.LEAST_INGREDIENTS.ordinal)
        if(ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            // A visible bottom sheet gets a 116 dp bottom margin on the list, and a hidden one
            // gets 56 dp.
            if(!MainActivity.isBottomSheetHidden()) {
                bottomViewAdjustOnV4(116)
            } else {
                bottomViewAdjustOnV4(56)
            }

            // Under the V4 menu the sort label's compound drawable and text both take the action
            // link colour.
            TextViewCompat.setCompoundDrawableTintList(
                recipeBinding!!.tvSortBy as TextView,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        localContext,
                        R.color.action_link_color
                    )
                )
            )
            recipeBinding!!.tvSortBy.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )

            /* Set Background colour change on Filter by Button*/
            val drawable = AppCompatResources.getDrawable(
                localContext,
                R.drawable.corner_radius_redeem_done_bg
            )
            val wrappedDrawable = DrawableCompat.wrap(drawable!!)
            DrawableCompat.setTint(
                wrappedDrawable,
                ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor)
            )
            recipeBinding!!.llFilter.background = ContextCompat.getDrawable(localContext, R.drawable.corner_radius_redeem_done_bg)
        }
    }

    /**
     * Wires the sort label click and, under the V4 menu, keeps the list's bottom margin in step
     * with the bottom sheet's state.
     */
    private fun onClickListener() {
        recipeBinding!!.tvSortBy.setOnClickListener(this)

        if(ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            // Registered through the base class; from then on each bottom sheet state change
            // resizes the list's bottom margin.
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {

                    when(newState) {
                        // Expanded and collapsed mean the sheet takes up space, so 116 dp is used;
                        // every other state (hidden, dragging, settling and so on) uses 56 dp.
                        BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> {
                            bottomViewAdjustOnV4(116)
                        } else -> {
                            bottomViewAdjustOnV4(56)
                        }
                    }
                }
                // Left empty because only settled states change the margin.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }


    }


    /**
     * Shows the loader and asks for tag types for the customer's browse store. Only the recipe
     * path later switches the loader off.
     */
    private fun getRecipeTagTypeApiCall() {
        this.setLoaderOn()

        // With the same owner and class, ViewModelProvider returns the instance already cached for
        // this fragment, so all four request methods work on one RecipesViewModel.
        val viewModel = ViewModelProvider(
            this,
            RecipesViewModel.Factory(localActivityContext.application)
        )[RecipesViewModel::class.java]
        // A null customer or store id becomes the text "null" through toString(), while the
        // loyalty number must be non-null or !! throws.
        viewModel.getRecipeTagTypeVMProcess(
            customerObj?.browseStoreId.toString(),
            customerObj?.loyaltyNumber()!!
        )
        observeViewModelGetRecipeTagType(viewModel)
    }

    /**
     * Shows the loader and asks for recipes; recipeListFetched, through loadRecipes, switches the
     * loader off on both success and failure.
     */
    private fun getRecipeApiCall() {
        this.setLoaderOn()

        val viewModel = ViewModelProvider(
            this,
            RecipesViewModel.Factory(localActivityContext.application)
        )[RecipesViewModel::class.java]
        viewModel.getRecipesVMProcess(
            customerObj?.browseStoreId.toString(),
            customerObj?.loyaltyNumber()!!
        )
        observeViewModelGetRecipes(viewModel)
    }

    /**
     * Adds a recipe to the customer's active shopping list; the observer then marks it as a
     * favourite in the adapter.
     */
    private fun putFavRecipe(recipeId: Long) {
        val viewModel = ViewModelProvider(
            this,
            RecipesViewModel.Factory(localActivityContext.application)
        )[RecipesViewModel::class.java]
        viewModel.putFavRecipesVMProcess(
            customerObj?.browseStoreId.toString(),
            customerObj?.activeShoppingListId.toString(),
            recipeId.toString()
        )
        observeViewModelPutRecipe(viewModel)
    }

    /**
     * Removes the watch list entry; pos is the row tapped at request time, and the observer later
     * uses it to update that row.
     */
    private fun deleteFavRecipe(watchListItemId: String, pos: Int) {
        val viewModel = ViewModelProvider(
            this,
            RecipesViewModel.Factory(localActivityContext.application)
        )[RecipesViewModel::class.java]
        viewModel.deleteFavRecipesVMProcess(
            customerObj?.browseStoreId.toString(),
            customerObj?.activeShoppingListId.toString(),
            watchListItemId
        )
        // The position is captured in the observer's closure, so rows that move before the answer
        // arrives are not accounted for.
        observeViewModelDeleteRecipe(viewModel, pos)
    }

    /**
     * Stores the tag types when the answer is OK and non-empty. Failures and empty answers are
     * ignored, leaving the holder as it was.
     */
    private fun observeViewModelGetRecipeTagType(recipeTagTypeVM: RecipesViewModel) {
        recipeTagTypeVM.observable.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    // An explicit JSON null under recipeTagTypeList is skipped here, so
                    // getAsJsonArray is never asked to convert it.
                    if (response.data!!.get("recipeTagTypeList") !is JsonNull) {
                        /* Saving Results Data */
                        val recipeTagTypeListData = BaseApiResponse.getResponseArray(
                            response.data!!.getAsJsonArray("recipeTagTypeList").toString(),
                            RecipeTagTypeModel::class.java
                        )
                        // An empty array does not overwrite the holder, so the earlier tag types,
                        // if any, remain.
                        if (recipeTagTypeListData != null && recipeTagTypeListData.isNotEmpty()) {
                            RecipeTagTypeListData.getInstance().recipeTagTypeListData = recipeTagTypeListData
                            // recipesAdapter is non-null only after a recipe list has been shown,
                            // so this builds the category row when recipes answered first;
                            // otherwise recipeListFetched builds it.
                            if (recipesAdapter != null) this.loadRecipesCategories() // the recipes came first
                        }
                    }
                }
            }
        }
    }
    /**
     * Bound to the view lifecycle, so answers arriving after the view is destroyed are not
     * delivered to this observer.
     */
    private fun observeViewModelGetRecipes(recipesVM: RecipesViewModel) {
        recipesVM.observable.observe(viewLifecycleOwner) { response ->
            if(response == null) {
                // A null response counts as a failure and shows the empty-state message.
                this.recipeListFetched(false)
                return@observe
            }
            if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                if (response.data!!.get("recipeList") !is JsonNull) {
                    /* Saving Results Data */
                    val recipeListData = response.getResponseArray("recipeList", RecipesModel::class.java)
                    // An empty result leaves whatever list the holder already had, which may be
                    // one cleared in place while offline.
                    if (recipeListData.isNotEmpty()) {
                        RecipeListData.getInstance().recipeListData = recipeListData
                    }
                }
                // Any OK response counts as success, even when recipeList was null or empty; the
                // display then reflects whatever the holder contains.
                this.recipeListFetched(true)
            } else {
                this.recipeListFetched(false)
            }
        }
    }
    /**
     * Bound to the fragment's own lifecycle rather than the view lifecycle, unlike the two fetch
     * observers.
     */
    private fun observeViewModelPutRecipe(recipesVM: RecipesViewModel) {
        recipesVM.observable.observe(this) { response ->
            if (response != null) {

                // checking API call is success or not
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    var isRecipeBeanFound = false
                    // Only a non-null "recipe" object marks success; an OK status without it still
                    // reports the server message as an error.
                    if (response.jsonResponse()!!.get("recipe") !is JsonNull) {
                        /* Saving Results Data */
                        val recipeBean = response.getResponseObject(
                            "recipe",
                            RecipesModel::class.java
                        )
                        if (recipeBean != null) {
                            // The parsed recipe is stored in the RecipeWatchListData holder and
                            // read back from it on the next lines for its watch list id and recipe
                            // id.
                            RecipeWatchListData.getInstance().recipeBean = recipeBean
                            isRecipeBeanFound = true
                        }
                    }
                    if (isRecipeBeanFound) {
                        // The adapter receives the new watch list item id, which later lets a
                        // second tap on the heart take the delete path.
                        this.recipesAdapter!!.addFav(RecipeWatchListData.getInstance().recipeBean!!.watchListItemId, RecipeWatchListData.getInstance().recipeBean!!.recipeId)
                        this.trackAction("Add Favorite Recipie")
                    } else {
                        NotifyUser.notifyError(localActivityContext, response.message, null)
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
        }
    }
    /**
     * observable is called with ?., so when it is null no observer is registered and no answer is
     * handled.
     */
    private fun observeViewModelDeleteRecipe(recipesVM: RecipesViewModel, pos: Int) {
        recipesVM.observable?.observe(this) { response ->
            if (response != null) {
                // checking API call is success or not
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    // The adapter updates the row at the position captured when the delete was
                    // requested.
                    this.recipesAdapter!!.delFav(pos)
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
        }
    }

    /* Api call delegates */
    private fun recipeListFetched(success: Boolean) {
        // Runs on each recipe fetch result. On success it rebuilds the list and category row, then
        // rescans the eight bounds; on failure it hides the list and shows the empty-state text.
        if (success) {
            if(recipesAdapter != null) {
                // Clearing the old adapter and the recycled view pool first stops view holders
                // from the previous list from being reused for the new one.
                recipesAdapter!!.cleanUpAdapter()
                recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.recycledViewPool.clear()
            }
            // loadRecipes runs before the find* scans because it stores an empty list in the
            // holder when none exists, so their !! reads cannot meet null.
            this.loadRecipes()
            this.loadRecipesCategories()

            // Bounds are recomputed from the full list on every successful fetch, so the filter
            // dialog always opens with the current data's ranges.
            findCaloriesMax()
            findCaloriesMin()
            findIngredientsMax()
            findIngredientsMin()
            findCookTimeMin()
            findCookTimeMax()
            findPrepTimeMin()
            findPrepTimeMax()
            // The message toggle uses the adapter's filtered list, which must be non-null here or
            // !! throws.
            recipesAdapter?.let {
                this.toggleErrorMsg(it.getFilteredList()!!.size)
            }
        } else {
            // Failure leaves the previous adapter in place but hides it; the loader is switched
            // off here since loadRecipes is not reached.
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            recipeBinding!!.globalBasicErrorText.text = localContext.resources.getString(R.string.no_recipes_found)
            recipeBinding!!.globalBasicErrorText.visibility = View.VISIBLE
            this.setLoaderOff()
        }
    }
    // To find Min Max values in the API
    private fun findCaloriesMax() {
        // Linear scan that keeps the largest calories seen, starting from the first element; for
        // calories 300, 120 and 450 it returns 450.
        val recipeListData: java.util.ArrayList<RecipesModel> =
            RecipeListData.getInstance().recipeListData!!
        // An empty list leaves caloriesMax unchanged, which is 0 unless an earlier scan set it.
        if (recipeListData.size > 0) {
            var prevCalories = recipeListData[0].calories
            for (i in recipeListData.indices) {
                if (recipeListData[i].calories > prevCalories) {
                    prevCalories = recipeListData[i].calories
                }
            }
            caloriesMax =  prevCalories
        }
    }

    /**
     * Same scan keeping the smallest value; for 300, 120 and 450 it returns 120. Calorie values of
     * 0 take part, so a recipe with 0 calories makes the minimum 0.
     */
    private fun findCaloriesMin() {
        val recipeListData: java.util.ArrayList<RecipesModel> =
            RecipeListData.getInstance().recipeListData!!
        if (recipeListData.size > 0) {
            var prevCalories = recipeListData[0].calories
            for (i in recipeListData.indices) {
                if (recipeListData[i].calories < prevCalories) {
                    prevCalories = recipeListData[i].calories
                }
            }
            caloriesMin =  prevCalories
        }
    }

    private fun findIngredientsMax() {
        val recipeListData: java.util.ArrayList<RecipesModel> =
            RecipeListData.getInstance().recipeListData!!
        if (recipeListData.size > 0) {
            var prevIngredientCount = recipeListData[0].ingredientCount
            for (i in recipeListData.indices) {
                if (recipeListData[i].ingredientCount > prevIngredientCount) {
                    prevIngredientCount = recipeListData[i].ingredientCount
                }
            }
            ingredientsMax =  prevIngredientCount
        }
    }

    private fun findIngredientsMin() {
        val recipeListData: java.util.ArrayList<RecipesModel> =
            RecipeListData.getInstance().recipeListData!!
        if (recipeListData.size > 0) {
            var prevIngredientCount = recipeListData[0].ingredientCount
            for (i in recipeListData.indices) {
                if (recipeListData[i].ingredientCount < prevIngredientCount) {
                    prevIngredientCount = recipeListData[i].ingredientCount
                }
            }
            ingredientsMin =  prevIngredientCount
        }
    }

    /**
     * Time bounds are scanned in seconds and include recipes whose time is 0, so a single 0 makes
     * the minimum 0 even though the time sorts place such recipes last.
     */
    private fun findCookTimeMin() {
        val recipeListData: java.util.ArrayList<RecipesModel> =
            RecipeListData.getInstance().recipeListData!!
        if (recipeListData.size > 0) {
            var prevCookTimeSeconds = recipeListData[0].cookTimeSeconds
            for (i in recipeListData.indices) {
                if (recipeListData[i].cookTimeSeconds < prevCookTimeSeconds) {
                    prevCookTimeSeconds = recipeListData[i].cookTimeSeconds
                }
            }
            cookTimeMin =  prevCookTimeSeconds
        }
    }

    private fun findCookTimeMax() {
        val recipeListData: java.util.ArrayList<RecipesModel> =
            RecipeListData.getInstance().recipeListData!!
        if (recipeListData.size > 0) {
            var prevCookTimeSeconds = recipeListData[0].cookTimeSeconds
            for (i in recipeListData.indices) {
                if (recipeListData[i].cookTimeSeconds > prevCookTimeSeconds) {
                    prevCookTimeSeconds = recipeListData[i].cookTimeSeconds
                }
            }
            cookTimeMax =  prevCookTimeSeconds
        }
    }

    private fun findPrepTimeMin() {
        val recipeListData: java.util.ArrayList<RecipesModel> =
            RecipeListData.getInstance().recipeListData!!
        if (recipeListData.size > 0) {
            var prevPrepTimeSeconds = recipeListData[0].prepTimeSeconds
            for (i in recipeListData.indices) {
                if (recipeListData[i].prepTimeSeconds < prevPrepTimeSeconds) {
                    prevPrepTimeSeconds = recipeListData[i].prepTimeSeconds
                }
            }
            prepTimeMin =  prevPrepTimeSeconds
        }
    }

    private fun findPrepTimeMax() {
        val recipeListData: java.util.ArrayList<RecipesModel> =
            RecipeListData.getInstance().recipeListData!!
        if (recipeListData.size > 0) {
            var prevPrepTimeSeconds = recipeListData[0].prepTimeSeconds
            for (i in recipeListData.indices) {
                if (recipeListData[i].prepTimeSeconds > prevPrepTimeSeconds) {
                    prevPrepTimeSeconds = recipeListData[i].prepTimeSeconds
                }
            }
            prepTimeMax =  prevPrepTimeSeconds
        }
    }

    /* Filter applied UI changes */
    @SuppressLint("InflateParams")
    fun applyFiltersTile() {
        // Rebuilds the filter tile strip from filterStringList, then reruns filtering and sorting,
        // so it is the single entry point after any filter change.
        recipeBinding!!.llFilterLayout.removeAllViews()
        // With no filters the scroll strip is hidden and the "no filters" placeholder shows in its
        // place.
        if (filterStringList.size > 0) {
            recipeBinding!!.hrFilterScroll.visibility = View.VISIBLE
            recipeBinding!!.llEmptyFilters.visibility = View.GONE
            for (filterString in filterStringList) {
                // One tile layout is inflated per filter string, with no parent, and the tile
                // container inside it is what gets added below.
                val inflater = localContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                @SuppressLint("InflateParams") val itemSection = inflater.inflate(R.layout.filter_by_attribute_layout, null)

                val tvFilterRange = itemSection.findViewById<AppCompatTextView>(R.id.tv_filter_range)!!
                val llDeleteFilter = itemSection.findViewById<LinearLayout>(R.id.ll_delete_filter)!!
                val llFavProductTile = itemSection.findViewById<LinearLayout>(R.id.ll_filter_tile)

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // setMargins takes pixels, so the 16 here is not scaled by screen density.
                params.setMargins(16, 0, 16, 0)
                itemSection.layoutParams = params
                // Each delete button's lambda captures its own filter string, so it removes
                // exactly the tile it belongs to.
                llDeleteFilter.setOnClickListener { deleteFilter(filterString) }

                tvFilterRange.text = filterString
                recipeBinding!!.llFilterLayout.addView(llFavProductTile)
            }
        } else {
            recipeBinding!!.hrFilterScroll.visibility = View.GONE
            recipeBinding!!.llEmptyFilters.visibility = View.VISIBLE
        }

        // Called in both branches, so removing the last tile also restores the unfiltered list
        // through the no-filter path.
        loadRecipesByFilterAndSort()
    }


    /* Cleared Filter applied UI changes */
    private fun deleteAllFilters() {
        // Empties the filter list and stored preferences, then sets every selected range to the
        // full-data bounds, so any later pass admits every recipe within the data's range.
        filterStringList.clear()
        clearFilterPreferences()
        // The bounds must already have been scanned; if they are still 0, every range becomes
        // 0..0.
        this.selectedCaloriesMin = this.caloriesMin
        this.selectedCaloriesMax = this.caloriesMax
        this.selectedIngredientsMin = this.ingredientsMin
        this.selectedIngredientsMax = this.ingredientsMax
        this.selectedCookTimeMin = this.cookTimeMin
        this.selectedCookTimeMax = this.cookTimeMax
        this.selectedPrepTimeMin = this.prepTimeMin
        this.selectedPrepTimeMax = this.prepTimeMax
    }

    /* Deleted Filter applied UI changes */
    private fun deleteFilter(filterStr: String) {
        // Finds the first entry equal to filterStr ignoring case; when no entry matches, nothing
        // changes and the list is not refreshed.
        var pos = -1

        var i = 0
        val size = filterStringList.size
        while (i < size) {
            if (filterStr.equals(filterStringList[i], ignoreCase = true)) {
                pos = i
                break
            }
            i++
        }

        if (pos != -1) {
            // The tile text decides which range is reset by case-sensitive substring checks, so a
            // text containing both "cal" and "ingredients" resets both ranges.
            if(filterStringList[pos].contains("cal", false)) {
                this.selectedCaloriesMin = this.caloriesMin
                this.selectedCaloriesMax = this.caloriesMax
                AppPreferences.clear("KEY_CALORIE_MIN")
                AppPreferences.clear("KEY_CALORIE_MAX")
            }
            if(filterStringList[pos].contains("ingredients", false)) {
                this.selectedIngredientsMin = this.ingredientsMin
                this.selectedIngredientsMax = this.ingredientsMax
                AppPreferences.clear("KEY_INGREDIENTS_MIN")
                AppPreferences.clear("KEY_INGREDIENTS_MAX")
            }
            if(filterStringList[pos].contains("cook time", false)) {
                this.selectedCookTimeMin = this.cookTimeMin
                this.selectedCookTimeMax = this.cookTimeMax
                AppPreferences.clear("KEY_COOK_HH_MIN")
                AppPreferences.clear("KEY_COOK_MM_MIN")
                AppPreferences.clear("KEY_COOK_HH_MAX")
                AppPreferences.clear("KEY_COOK_MM_MAX")
            }
            if(filterStringList[pos].contains("prep time", false)) {
                this.selectedPrepTimeMin = this.prepTimeMin
                this.selectedPrepTimeMax = this.prepTimeMax
                AppPreferences.clear("KEY_PREP_HH_MIN")
                AppPreferences.clear("KEY_PREP_MM_MIN")
                AppPreferences.clear("KEY_PREP_HH_MAX")
                AppPreferences.clear("KEY_PREP_MM_MAX")
            }

            // The entry is removed only after its ranges are reset, and applyFiltersTile then
            // refilters with the remaining ranges.
            filterStringList.removeAt(pos)
            applyFiltersTile()
        }
    }

    /* Clear Filter preferences */
    private fun clearFilterPreferences() {
        // Clears every stored range key, covering calories, ingredients, and the hour and minute
        // keys for prep and cook times.
        AppPreferences.clear("KEY_CALORIE_MIN")
        AppPreferences.clear("KEY_CALORIE_MAX")
        AppPreferences.clear("KEY_INGREDIENTS_MIN")
        AppPreferences.clear("KEY_INGREDIENTS_MAX")
        AppPreferences.clear("KEY_PREP_HH_MIN")
        AppPreferences.clear("KEY_PREP_MM_MIN")
        AppPreferences.clear("KEY_PREP_HH_MAX")
        AppPreferences.clear("KEY_PREP_MM_MAX")
        AppPreferences.clear("KEY_COOK_HH_MIN")
        AppPreferences.clear("KEY_COOK_MM_MIN")
        AppPreferences.clear("KEY_COOK_HH_MAX")
        AppPreferences.clear("KEY_COOK_MM_MAX")
    }

    /* Sorting Features Coding for sort result based on attributes*/

    private fun setSortOrderFromPref() {
        // Turns the saved ordinal into the sort label only; the list is not resorted here.
        val sortOrder = AppPreferences.get("recipe_sort_order", -1)
        when(sortOrder) {
            SortOrder.LEAST_INGREDIENTS.ordinal -> {
                setSortByTitle(localContext.resources.getString(R.string.least_ingredients))
            } SortOrder.MOST_INGREDIENTS.ordinal -> {
                setSortByTitle(localContext.resources.getString(R.string.most_ingredients))
            } SortOrder.FASTEST_TO_COOK.ordinal -> {
                setSortByTitle(localContext.resources.getString(R.string.fastest_to_cook))
            } SortOrder.FASTEST_TO_PREPARE.ordinal -> {
                setSortByTitle(localContext.resources.getString(R.string.fastest_to_prepare))
            } SortOrder.LEAST_CALORIES.ordinal -> {
                setSortByTitle(localContext.resources.getString(R.string.least_calories))
            } -1 -> {
                // A missing preference, read as the -1 default, and any unknown ordinal both show
                // the least-ingredients label, matching the sort paths' fallback.
                setSortByTitle(localContext.resources.getString(R.string.least_ingredients))
            } else -> {
                setSortByTitle(localContext.resources.getString(R.string.least_ingredients))
            }
        }
    }
    /**
     * Label is the sort-by resource text followed directly by the option name, with no separator
     * added here.
     */
    private fun setSortByTitle(sortByTitle: String) {
        recipeBinding!!.tvSortBy.text = localContext.resources.getString(R.string.sort_by_label) + sortByTitle
    }
    /**
     * Called after the popup has saved the new ordinal; it updates the label and, once recipes
     * exist, resorts the list.
     */
    private fun setSortByTitle(menuItem: MenuItem) {
        recipeBinding!!.tvSortBy.text = localContext.resources.getString(R.string.sort_by_label) + menuItem.title

        // Before the first fetch stores a list there is nothing to sort, so only the label
        // changes.
        if(RecipeListData.getInstance().recipeListData != null) {
            sortingList(menuItem)
        }
    }
    /**
     * Chooses the sort by comparing the tapped item's title with the option strings, ignoring
     * case; a title that matches none of them does nothing.
     */
    private fun sortingList(menuItem: MenuItem) {
        if (menuItem.title.toString().equals(localContext.resources.getString(R.string.least_ingredients), ignoreCase = true)) {

            // With active filters, every option goes through the filter-and-sort pass, which reads
            // back the ordinal the popup has just saved.
            if(filterStringList.size > 0) {
                loadRecipesByFilterAndSort()
            } else {
                sortByLeastIngredients()
            }
        } else if (menuItem.title.toString().equals(localContext.resources.getString(R.string.most_ingredients), ignoreCase = true)) {
            if(filterStringList.size > 0) {
                loadRecipesByFilterAndSort()
            } else {
                sortByMostIngredients()
            }
        } else if (menuItem.title.toString().equals(localContext.resources.getString(R.string.fastest_to_cook), ignoreCase = true)) {
            if(filterStringList.size > 0) {
                loadRecipesByFilterAndSort()
            } else {
                sortByFastestToCook()
            }
        } else if (menuItem.title.toString().equals(localContext.resources.getString(R.string.fastest_to_prepare), ignoreCase = true)) {
            if(filterStringList.size > 0) {
                loadRecipesByFilterAndSort()
            } else {
                sortByFastestToPrepared()
            }
        } else if (menuItem.title.toString().equals(localContext.resources.getString(R.string.least_calories), ignoreCase = true)) {
            if(filterStringList.size > 0) {
                loadRecipesByFilterAndSort()
            } else {
                sortByLeastCalories()
            }
        }
    }

    /**
     * Sorts the given list in place by the saved order and shows it; an unknown or missing ordinal
     * falls back to least ingredients.
     */
    private fun getSortOrderFromPref(unsortedList: ArrayList<RecipesModel>) {
        val sortOrder = AppPreferences.get("recipe_sort_order", -1)
        when(sortOrder) {
            SortOrder.LEAST_INGREDIENTS.ordinal -> {
                sortByLeastIngredients(unsortedList)
            } SortOrder.MOST_INGREDIENTS.ordinal -> {
                sortByMostIngredients(unsortedList)
            } SortOrder.FASTEST_TO_COOK.ordinal -> {
                sortByFastestToCook(unsortedList)
            } SortOrder.FASTEST_TO_PREPARE.ordinal -> {
                sortByFastestToPrepared(unsortedList)
            } SortOrder.LEAST_CALORIES.ordinal -> {
                sortByLeastCalories(unsortedList)
            } -1 -> {
            sortByLeastIngredients(unsortedList)
            } else -> {
            sortByLeastIngredients(unsortedList)
            }
        }
    }

    /**
     * Resorts the adapter's current list by the saved order, or reruns the whole filter-and-sort
     * pass when filters are active; unknown ordinals fall back to least ingredients.
     */
    private fun getSortOrderFromPref() {
        val sortOrder = AppPreferences.get("recipe_sort_order", -1)
        when(sortOrder) {
            SortOrder.LEAST_INGREDIENTS.ordinal -> {
                if(filterStringList.size > 0) {
                    loadRecipesByFilterAndSort()
                } else {
                    sortByLeastIngredients()
                }
            } SortOrder.MOST_INGREDIENTS.ordinal -> {
                if(filterStringList.size > 0) {
                    loadRecipesByFilterAndSort()
                } else {
                    sortByMostIngredients()
                }
            } SortOrder.FASTEST_TO_COOK.ordinal -> {
                if(filterStringList.size > 0) {
                    loadRecipesByFilterAndSort()
                } else {
                    sortByFastestToCook()
                }
            } SortOrder.FASTEST_TO_PREPARE.ordinal -> {
                if(filterStringList.size > 0) {
                    loadRecipesByFilterAndSort()
                } else {
                    sortByFastestToPrepared()
                }
            } SortOrder.LEAST_CALORIES.ordinal -> {
                if(filterStringList.size > 0) {
                    loadRecipesByFilterAndSort()
                } else {
                    sortByLeastCalories()
                }
            } else -> {
                if(filterStringList.size > 0) {
                    loadRecipesByFilterAndSort()
                } else {
                    sortByLeastIngredients()
                }
            }
        }
    }

    /* Load Data For filter data*/

    private fun loadRecipesByFilterAndSort() {

        // Rebuilds the list from the full data: narrow by search text, apply every selected range,
        // show the matches and sort them. With no filters it falls back to a search-based or
        // default load.
        var loadedByFilterArrayList:ArrayList<RecipesModel>? = ArrayList()

        // Reset the category adapter to the full recipe list
        if (RecipeListData.getInstance().recipeListData != null) {
            // Needs the category adapter to exist already, or !! throws; it first sees the full
            // list so the keyword match below starts from all recipes.
            this.recipesCategoryAdapter!!.updateRecipeList(RecipeListData.getInstance().recipeListData)
        }

        // narrowing the category list by the current search text when filters are applied
        if (filterStringList.size > 0) {
            // With filters active, the category adapter's keyword match for the current search
            // text replaces categoryRecipeListBySearch and its own list.
            categoryRecipeListBySearch = this.recipesCategoryAdapter!!.getItemListBySearchKeyword(recipeBinding!!.recipeListViewSearchView.getSearchText().toString())
            this.recipesCategoryAdapter!!.updateRecipeList(categoryRecipeListBySearch)
            this.recipesCategoryAdapter!!.notifyDataSetChanged()
        }

        // Filtering
        if(categoryRecipeListBySearch != null && categoryRecipeListBySearch!!.size > 0) {
            // A non-empty keyword match becomes the source for filtering; otherwise the full list
            // is used, and the holder must be non-null here.
            loadedByFilterArrayList!!.addAll(categoryRecipeListBySearch!!)
        } else {
            loadedByFilterArrayList!!.addAll(RecipeListData.getInstance().recipeListData!!)
        }

        // A fresh list on every pass, so loadRecipes(category) never sees matches from an earlier
        // pass.
        filterByMainRecipeList = ArrayList()
        if (filterStringList.size > 0) {
            if (loadedByFilterArrayList != null && loadedByFilterArrayList!!.size > 0) {
                for (i in loadedByFilterArrayList!!.indices) {
                    // All eight bounds are inclusive and must all hold: with calories 100..400, a
                    // 400-calorie recipe passes and a 401-calorie one fails. Every selected field
                    // therefore needs a real value whenever filters exist.
                    if (loadedByFilterArrayList!![i].calories >= this.selectedCaloriesMin &&
                        loadedByFilterArrayList!![i].calories <= this.selectedCaloriesMax &&
                        loadedByFilterArrayList!![i].ingredientCount >= this.selectedIngredientsMin &&
                        loadedByFilterArrayList!![i].ingredientCount <= this.selectedIngredientsMax &&
                        loadedByFilterArrayList!![i].cookTimeSeconds >= this.selectedCookTimeMin &&
                        loadedByFilterArrayList!![i].cookTimeSeconds <= this.selectedCookTimeMax &&
                        loadedByFilterArrayList!![i].prepTimeSeconds >= this.selectedPrepTimeMin &&
                        loadedByFilterArrayList!![i].prepTimeSeconds <= this.selectedPrepTimeMax) {
                        filterByMainRecipeList!!.add(loadedByFilterArrayList!![i])
                    }
                }
            }

            // At least one match: a fresh adapter shows the matches and the list scrolls back to
            // the top.
            if (filterByMainRecipeList != null && filterByMainRecipeList!!.size > 0) {
                recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                    LinearLayoutManager(
                        recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.context
                    )
                recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator =
                    null
                // The adapter is built on filterByMainRecipeList itself, the same list object that
                // is sorted in place two steps later.
                recipesAdapter = RecipesAdapter(
                    filterByMainRecipeList!!,
                    recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.context,
                    this
                )
                recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = recipesAdapter
                recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(
                    false
                )
                recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(
                    0
                )
                recipesAdapter!!.notifyDataSetChanged()
                recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                    View.VISIBLE
                recipeBinding!!.globalBasicErrorText.visibility = View.GONE

                loadedByFilterArrayList = filterByMainRecipeList
                // The category row is rebuilt from the matches before sorting; the sort then
                // builds a newer adapter over the same sorted list.
                loadRecipesCategories(filterByMainRecipeList)
                // fetching sorted data
                getSortOrderFromPref(loadedByFilterArrayList!!)
            } else {
                // No matches: the list is hidden, the empty-state text shows, and the category row
                // is reduced to the "All" tile.
                recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                    View.GONE
                recipeBinding!!.globalBasicErrorText.visibility = View.VISIBLE

                loadRecipesCategories(filterByMainRecipeList)
            }
        } else {
            // With no filters, the search box text decides the path: with text, the current
            // category is reloaded and resorted; without text, the default load runs.
            if (recipeBinding!!.recipeListViewSearchView != null && recipeBinding!!.recipeListViewSearchView.getSearchBox()!!.text.length > 0) {

                if (loadedByFilterArrayList != null && loadedByFilterArrayList!!.size > 0) {
                    // In search-by-word mode this uses categoryRecipeListBySearch, which is
                    // assumed to hold the current keyword's matches.
                    getRecipeByCategory(selectedCategory)
                    getSortOrderFromPref()
                }
            } else {
                // The default load sorts by the saved order itself, so no separate sort call is
                // needed here.
                this.loadRecipes()
                this.loadRecipesCategories()
            }
        }
    }

    // Filters the given list by the selected ranges
    private fun loadRecipesByFilterAndSort(recipesBeanArrayList: ArrayList<RecipesModel>?): ArrayList<RecipesModel> {
        // Pure range filter used by the search path: it returns the matches and also stores them
        // in filterByMainRecipeList. It displays nothing.
        filterByMainRecipeList = ArrayList()
        if (filterStringList.size > 0) {
            if (recipesBeanArrayList != null && recipesBeanArrayList.size > 0) {
                for (i in recipesBeanArrayList.indices) {
                    if (recipesBeanArrayList[i].calories >= this.selectedCaloriesMin &&
                        recipesBeanArrayList[i].calories <= this.selectedCaloriesMax &&
                        recipesBeanArrayList[i].ingredientCount >= this.selectedIngredientsMin &&
                        recipesBeanArrayList[i].ingredientCount <= this.selectedIngredientsMax &&
                        recipesBeanArrayList[i].cookTimeSeconds >= this.selectedCookTimeMin &&
                        recipesBeanArrayList[i].cookTimeSeconds <= this.selectedCookTimeMax &&
                        recipesBeanArrayList[i].prepTimeSeconds >= this.selectedPrepTimeMin &&
                        recipesBeanArrayList[i].prepTimeSeconds <= this.selectedPrepTimeMax) {
                        filterByMainRecipeList!!.add(recipesBeanArrayList[i])
                    }
                }
            }
        }

        // With no filters, or with a null or empty input, the result is an empty list and not the
        // input; the only caller checks filterStringList first.
        return filterByMainRecipeList as ArrayList<RecipesModel>
    }

    /* Sorting Features Coding for sort result based on attributes*/
    // sort by Least Ingredients
    private fun sortByLeastIngredients() {

        // Sorts a copy of the adapter's current list, so the adapter's list is left as it was.
        // Nothing happens while the adapter is missing or empty.
        if (this.recipesAdapter != null && this.recipesAdapter!!.getFilteredList()!!.size > 0) {
            val sortedList: ArrayList<RecipesModel> = ArrayList()
            if (this.recipesAdapter!!.getFilteredList()!!.size > 0) {
                sortedList.addAll(this.recipesAdapter!!.getFilteredList()!!)
            } else {
                sortedList.addAll(RecipeListData.getInstance().recipeListData!!)
            }
            // Ascending by ingredient count. Collections.sort is stable, so counts 5, 3, 5 keep
            // the two fives in their earlier relative order: 3, 5, 5.
            Collections.sort(sortedList) { recipesModel: RecipesModel, t1: RecipesModel ->
                recipesModel.ingredientCount.compareTo(
                    t1.ingredientCount
                )
            }

            // The sorted copy is narrowed by the selected category if one is set, and the
            // re-applied search text is restored.
            loadSortedList(sortedList)
            // Re-applies the search text only when the back-to-recipe flag is still set, and
            // consumes the flag.
            searchQuery()
        }
    }
    /**
     * Sorts the caller's list in place, so the caller's list is reordered. The guard still checks
     * the adapter's list, not the argument.
     */
    private fun sortByLeastIngredients(unsortedList: ArrayList<RecipesModel>) {

        if (this.recipesAdapter != null && this.recipesAdapter!!.getFilteredList()!!.size > 0) {

            // Same ascending comparison as the copy-based version above.
            Collections.sort(unsortedList) { recipesModel: RecipesModel, t1: RecipesModel ->
                recipesModel.ingredientCount.compareTo(t1.ingredientCount)
            }

            loadSortedList(unsortedList)
            searchQuery()
        }
    }
    // sort By Most Ingredients
    private fun sortByMostIngredients() {

        // Copy-based descending sort by ingredient count, with the same empty-adapter guard as the
        // least-ingredients version.
        if (this.recipesAdapter != null && this.recipesAdapter!!.getFilteredList()!!.size > 0) {
            val sortedList: ArrayList<RecipesModel> = ArrayList()
            if (this.recipesAdapter!!.getFilteredList()!!.size > 0) {
                sortedList.addAll(this.recipesAdapter!!.getFilteredList()!!)
            } else {
                sortedList.addAll(RecipeListData.getInstance().recipeListData!!)
            }
            // Arguments are swapped in the comparison to get descending order: counts 3, 8, 5
            // become 8, 5, 3.
            Collections.sort(sortedList) { recipesModel: RecipesModel, t1: RecipesModel ->
                t1.ingredientCount.compareTo(recipesModel.ingredientCount)
            }

            loadSortedList(sortedList)
            searchQuery()
        }
    }
    private fun sortByMostIngredients(unsortedList: ArrayList<RecipesModel>) {

        if (this.recipesAdapter != null && this.recipesAdapter!!.getFilteredList()!!.size > 0) {

            Collections.sort(unsortedList) { recipesModel: RecipesModel, t1: RecipesModel ->  t1.ingredientCount.compareTo(
                recipesModel.ingredientCount)
            }

            loadSortedList(unsortedList)
            searchQuery()
        }
    }
    // sort By Least Cal
    private fun sortByLeastCalories() {

        // Ascending by calories, with recipes whose calories are 0 moved to the end as having no
        // calorie value.
        if (this.recipesAdapter != null && this.recipesAdapter!!.getFilteredList()!!.size > 0) {
            var sortedList: ArrayList<RecipesModel> = ArrayList()
            val calorieNA:ArrayList<RecipesModel> = ArrayList()
            if (this.recipesAdapter!!.getFilteredList()!!.size > 0) {
                sortedList.addAll(this.recipesAdapter!!.getFilteredList()!!)
            } else {
                sortedList.addAll(RecipeListData.getInstance().recipeListData!!)
            }

            // The first pass collects recipes with known calories; the later pass appends the
            // 0-calorie ones, so each recipe lands in exactly one pass.
            for (recipesModel: RecipesModel? in sortedList) {
                if (recipesModel!!.calories != 0L) {
                    calorieNA.add(recipesModel)
                }
            }
            // Example: calories 300, 0, 120, 0 become 120, 300, then the two 0-calorie recipes in
            // their original order.
            Collections.sort(calorieNA) { recipesModel: RecipesModel, t1: RecipesModel ->  recipesModel.calories.compareTo(
                t1.calories)
            }

            // recipes without calories go last
            for (recipesModel: RecipesModel? in sortedList) {
                if (recipesModel!!.calories == 0L) {
                    calorieNA.add(recipesModel)
                }
            }

            // calorieNA ends up holding the whole reordered list despite its name, and it becomes
            // the list that is shown.
            sortedList = calorieNA
            loadSortedList(sortedList)
            searchQuery()
        }
    }
    /**
     * In-place input version: the caller's list is only read, and the reordered result is a new
     * list passed to loadSortedList.
     */
    private fun sortByLeastCalories(unsortedList: ArrayList<RecipesModel>) {

        if (this.recipesAdapter != null && this.recipesAdapter!!.getFilteredList()!!.size > 0) {
            val calorieNA:ArrayList<RecipesModel> = ArrayList()

            for (recipesModel: RecipesModel? in unsortedList) {
                if (recipesModel!!.calories != 0L) {
                    calorieNA.add(recipesModel)
                }
            }
            Collections.sort(calorieNA) { recipesModel: RecipesModel, t1: RecipesModel -> recipesModel.calories.compareTo(
                t1.calories) }

            for (recipesModel: RecipesModel? in unsortedList) {
                if (recipesModel!!.calories == 0L) {
                    calorieNA.add(recipesModel)
                }
            }


            // Items with 0 calories were appended after sorting, so they are not sorted among
            // themselves.
            loadSortedList(calorieNA)
            searchQuery()
        }
    }
    // sort by Fastest to Cook
    private fun sortByFastestToCook() {

        // Ascending by cook time in seconds. Recipes whose cook time text is "n/a" (trimmed, any
        // case) or whose seconds are 0 go last, in their original order.
        if (this.recipesAdapter != null && this.recipesAdapter!!.getFilteredList()!!.size > 0) {
            var sortedList: ArrayList<RecipesModel> = ArrayList()
            val timeNA:ArrayList<RecipesModel> = ArrayList()
            if (this.recipesAdapter!!.getFilteredList()!!.size > 0) {
                sortedList.addAll(this.recipesAdapter!!.getFilteredList()!!)
            } else {
                sortedList.addAll(RecipeListData.getInstance().recipeListData!!)
            }
            for (recipesModel: RecipesModel? in sortedList) {
                // cookTime?.trim() is null for a missing text, and null never equals "n/a", so a
                // missing text with non-zero seconds is sorted normally.
                if (!recipesModel!!.cookTime?.trim().equals("n/a", ignoreCase = true) && recipesModel.cookTimeSeconds != 0L) {
                    timeNA.add(recipesModel)
                }
            }
            Collections.sort(timeNA) { recipesModel: RecipesModel, t1: RecipesModel ->
                recipesModel.cookTimeSeconds.compareTo(t1.cookTimeSeconds)
            }

            // recipes without a cook time go last
            for (recipesModel: RecipesModel? in sortedList) {
                // The exact complement of the first pass's condition, so every recipe is added
                // exactly once.
                if (recipesModel!!.cookTime?.trim().equals("n/a", ignoreCase = true) || recipesModel.cookTimeSeconds == 0L) {
                    timeNA.add(recipesModel)
                }
            }

            sortedList = timeNA
            loadSortedList(sortedList)
            searchQuery()
        }
    }
    /**
     * Same cook time ordering, applied to the caller's list and written into a new list.
     */
    private fun sortByFastestToCook(unsortedList: ArrayList<RecipesModel>) {

        if (this.recipesAdapter != null && this.recipesAdapter!!.getFilteredList()!!.size > 0) {
            val timeNA:ArrayList<RecipesModel> = ArrayList()

            for (recipesModel: RecipesModel? in unsortedList) {
                if (!recipesModel!!.cookTime?.trim().equals("n/a", ignoreCase = true) && recipesModel.cookTimeSeconds != 0L) {
                    timeNA.add(recipesModel)
                }
            }
            Collections.sort(timeNA) { recipesModel: RecipesModel, t1: RecipesModel ->
                recipesModel.cookTimeSeconds.compareTo(t1.cookTimeSeconds)
            }

            for (recipesModel: RecipesModel? in unsortedList) {
                if (recipesModel!!.cookTime?.trim().equals("n/a", ignoreCase = true) || recipesModel.cookTimeSeconds == 0L) {
                    timeNA.add(recipesModel)
                }
            }
            loadSortedList(timeNA)
            searchQuery()
        }
    }
    // sort by Fastest to Prepare
    private fun sortByFastestToPrepared() {

        // Ascending by prep time in seconds, with "n/a" text or 0 seconds placed last; example:
        // 900, 0, 300 seconds become 300, 900, 0.
        if (this.recipesAdapter != null && this.recipesAdapter!!.getFilteredList()!!.size > 0) {
            var sortedList: ArrayList<RecipesModel> = ArrayList()
            val timeNA:ArrayList<RecipesModel> = ArrayList()
            if (this.recipesAdapter!!.getFilteredList()!!.size > 0) {
                sortedList.addAll(this.recipesAdapter!!.getFilteredList()!!)
            } else {
                sortedList.addAll(RecipeListData.getInstance().recipeListData!!)
            }

            for (recipesModel: RecipesModel? in sortedList) {
                if (!recipesModel!!.prepTime?.trim().equals("n/a", ignoreCase = true) && recipesModel.prepTimeSeconds != 0L) {
                    timeNA.add(recipesModel)
                }
            }
            Collections.sort(timeNA) { recipesModel: RecipesModel, t1: RecipesModel ->
                recipesModel.prepTimeSeconds.compareTo(t1.prepTimeSeconds)
            }

            // recipes without a prep time go last
            for (recipesModel: RecipesModel? in sortedList) {
                if (recipesModel!!.prepTime?.trim().equals("n/a", ignoreCase = true) || recipesModel.prepTimeSeconds == 0L) {
                    timeNA.add(recipesModel)
                }
            }

            sortedList = timeNA
            loadSortedList(sortedList)
            searchQuery()
        }
    }
    /**
     * Same prep time ordering, applied to the caller's list and written into a new list.
     */
    private fun sortByFastestToPrepared(unsortedList: ArrayList<RecipesModel>) {

        if (this.recipesAdapter != null && this.recipesAdapter!!.getFilteredList()!!.size > 0) {

            val timeNA:ArrayList<RecipesModel> = ArrayList()

            for (recipesModel: RecipesModel? in unsortedList) {
                if (!recipesModel!!.prepTime?.trim().equals("n/a", ignoreCase = true) && recipesModel.prepTimeSeconds != 0L) {
                    timeNA.add(recipesModel)
                }
            }
            Collections.sort(timeNA) { recipesModel: RecipesModel, t1: RecipesModel ->
                recipesModel.prepTimeSeconds.compareTo(t1.prepTimeSeconds)
            }

            for (recipesModel: RecipesModel? in unsortedList) {
                if (recipesModel!!.prepTime?.trim().equals("n/a", ignoreCase = true) || recipesModel.prepTimeSeconds == 0L) {
                    timeNA.add(recipesModel)
                }
            }
            loadSortedList(timeNA)
            searchQuery()
        }
    }

    // load sorted list based on category
    private fun loadSortedList(sortedList: ArrayList<RecipesModel>) {
        // No category or "All" (any case) shows the sorted list as is, which also rebuilds the
        // category row; any other category keeps only recipes tagged with it.
        if (selectedCategory == null || selectedCategory.equals("All", true)) {
            loadRecipes(sortedList)
        } else {
            loadRecipes(selectedCategory!!, sortedList)
        }
    }

    // Re-applies the search text when coming back to the recipe list
    private fun searchQuery() {
        // Both this method and onResume consume the back-to-recipe flag, so whichever runs first
        // after it is set clears it.
        if (AppPreferences.getBoolean("isBackToRecipe")) {
            AppPreferences.save("isBackToRecipe", false)
            if (recipeBinding!!.recipeListViewSearchView.getSearchBox()!!.text != null) {
                val searchBox = recipeBinding!!.recipeListViewSearchView.getSearchBox()
                if (searchBox?.text.toString().length > 0) {
                    // Re-submits the text already in the box so the search view delivers it again,
                    // and the search and category narrowing are rebuilt.
                    recipeBinding!!.recipeListViewSearchView.setQuery(
                        recipeBinding!!.recipeListViewSearchView.getSearchBox()?.text,
                        true
                    )
                }
            }
        }
    }

    /* Load Data For filter data*/
    private fun loadRecipesCategories() {
        // Builds the category row from every tag type and the full recipe list, with the first
        // tile highlighted; missing holders are treated as empty lists.
        var recipeTagTypeListData: ArrayList<RecipeTagTypeModel>? = ArrayList()
        var recipeListData: ArrayList<RecipesModel>? = ArrayList()
        if (RecipeTagTypeListData.getInstance().recipeTagTypeListData != null) {
            recipeTagTypeListData = RecipeTagTypeListData.getInstance().recipeTagTypeListData
        }
        if (RecipeListData.getInstance().recipeListData != null) {
            recipeListData = RecipeListData.getInstance().recipeListData
        }
        // With no tag types stored, the row is hidden rather than shown empty.
        if (recipeTagTypeListData != null && recipeTagTypeListData.size > 0) {
            val recipesCategoryLayoutManager = LinearLayoutManager(
                recipeBinding!!.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            recipeBinding!!.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.layoutManager =
                recipesCategoryLayoutManager
            // A new category adapter replaces the old one on each call, so the previous tile
            // selection is lost and the first tile is marked instead.
            recipesCategoryAdapter = RecipesCategoryAdapter(
                recipeTagTypeListData,
                recipeBinding!!.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.context,
                recipeListData,
                this
            )
            recipeBinding!!.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.adapter =
                recipesCategoryAdapter
            recipeBinding!!.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.setHasFixedSize(
                false
            )
            recipeBinding!!.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.scrollToPosition(
                0
            )
            recipesCategoryAdapter!!.setSelectedDrawable(0)
            recipeBinding!!.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility =
                View.VISIBLE
        } else {
            recipeBinding!!.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility =
                View.GONE
        }
    }
    /**
     * Builds the category row for a given recipe list. A null or empty list reduces the tiles to
     * the "All" one, which needs tag types to be stored or !! throws.
     */
    private fun loadRecipesCategories(recipesBeanArrayList: ArrayList<RecipesModel>?) {
        var recipeTagTypeListData: ArrayList<RecipeTagTypeModel>? = null
        if (RecipeTagTypeListData.getInstance().recipeTagTypeListData != null) {
            recipeTagTypeListData = RecipeTagTypeListData.getInstance()
                .recipeTagTypeListData
        }
        // Null and empty lists take the same path: only the "All" tile is kept.
        if (recipesBeanArrayList == null) {
            recipeTagTypeListData = getOnlyAllCategory(recipeTagTypeListData!!)
        }
        if (recipesBeanArrayList != null && recipesBeanArrayList.size == 0) {
            recipeTagTypeListData = getOnlyAllCategory(recipeTagTypeListData!!)
        }
        // If no "All" tag type exists the reduced list is empty and the row is left as it was,
        // neither rebuilt nor hidden. Unlike the no-argument version, no tile is highlighted.
        if (recipeTagTypeListData != null && recipeTagTypeListData.size > 0) {
            val recipesCategoryLayoutManager = LinearLayoutManager(
                recipeBinding!!.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            recipeBinding!!.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.layoutManager =
                recipesCategoryLayoutManager
            recipesCategoryAdapter = RecipesCategoryAdapter(
                recipeTagTypeListData,
                recipeBinding!!.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.context,
                recipesBeanArrayList,
                this
            )
            recipeBinding!!.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.adapter =
                recipesCategoryAdapter
            recipeBinding!!.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.setHasFixedSize(
                false
            )
            recipeBinding!!.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.scrollToPosition(
                0
            )
            recipeBinding!!.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility =
                View.VISIBLE
        }
    }

    /**
     * Returns at most one element: the first tag type named "All" ignoring case, or an empty list
     * when there is none.
     */
    private fun getOnlyAllCategory(tagTypeBeansList: ArrayList<RecipeTagTypeModel>): ArrayList<RecipeTagTypeModel> {
        val recipeTagTypeModelList = ArrayList<RecipeTagTypeModel>()
        for (recipeTagTypeBean in tagTypeBeansList) {
            if (recipeTagTypeBean.name.equals("All", ignoreCase = true)) {
                recipeTagTypeModelList.add(recipeTagTypeBean)
                break
            }
        }
        return recipeTagTypeModelList
    }

    /* Loading recipes for the selected category */
    private fun getRecipeByCategory(categoryName: String?) {
        // Normal mode narrows the full or range-filtered data by category. Search mode narrows the
        // keyword match instead, falling back to the adapter's items when there is no match.
        if (!categorySearchType) {
            // normal search
            if (categoryName != null && categoryName.isNotEmpty()) {
                if (categoryName.equals("All", ignoreCase = true)) {
                    this.loadRecipes()
                } else {
                    this.loadRecipes(categoryName)
                }
            }
        }
        else {
            // search by word
            if (categoryName != null && categoryName.isNotEmpty()) {
                if (categoryName.equals("All", ignoreCase = true)) {
                    // "All" in search mode shows the keyword match unchanged, or the current
                    // adapter items when the match is null or empty.
                    if (categoryRecipeListBySearch != null && categoryRecipeListBySearch!!.size > 0) {
                        loadRecipes(categoryRecipeListBySearch!!)
                    } else {
                        // Falls back to the adapter's own items, so the adapter must exist here.
                        loadRecipes(recipesAdapter!!.itemList)
                    }
                } else {
                    if (categoryRecipeListBySearch != null && categoryRecipeListBySearch!!.size > 0) {
                        loadRecipes(categoryName, categoryRecipeListBySearch!!)
                        // The category row is rebuilt from the keyword match, so its tiles reflect
                        // only the searched recipes.
                        this.loadRecipesCategories(categoryRecipeListBySearch)
                    } else {
                        loadRecipes(recipesAdapter!!.itemList)
                    }
                }
            }
        }
    }
    // For Non search result
    private fun loadRecipes(category: String) {
        // get filtered data if any
        val recipeListData: ArrayList<RecipesModel> = ArrayList()
        // Narrows the range-filter result by category when that result is non-empty, otherwise the
        // full list, which must then be non-null.
        val recipeListDataTemp: ArrayList<RecipesModel> = ArrayList()

        if(filterByMainRecipeList != null) {
            if(filterByMainRecipeList!!.size > 0) {
                recipeListData.addAll(filterByMainRecipeList!!)
            } else {
                  recipeListData.addAll(RecipeListData.getInstance().recipeListData!!)
            }
        } else {
            recipeListData.addAll(RecipeListData.getInstance().recipeListData!!)
        }
        for (recipesBean: RecipesModel in recipeListData) {
            val recipeTags: ArrayList<String> =
                recipesBean.recipeTags ?: ArrayList()
            for (tags: String in recipeTags) {
                // A recipe is added once for each tag equal to the category ignoring case, so tags
                // "Dinner" and "dinner" would list it twice.
                if (tags.equals(category, ignoreCase = true)) {
                    recipeListDataTemp.add(recipesBean)
                }
            }
        }

        // Any match gets a fresh adapter and a scroll to the top; no match hides the list and
        // shows the empty-state text. The category row is not rebuilt on this path.
        if (recipeListDataTemp.size > 0) {
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                LinearLayoutManager(recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator =
                null
            recipesAdapter = RecipesAdapter(
                recipeListDataTemp,
                recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.context,
                this
            )
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = recipesAdapter
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            recipeBinding!!.globalBasicErrorText.visibility = View.GONE
        } else {
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            recipeBinding!!.globalBasicErrorText.visibility = View.VISIBLE
        }
    }
    // For search result
    private fun loadRecipes(category: String, recipesBeanArrayList: ArrayList<RecipesModel>) {

        // Same tag narrowing as above, applied to the given list instead of the stored data.
        val recipeListDataTemp: ArrayList<RecipesModel> = ArrayList()

        for (recipesBean: RecipesModel in recipesBeanArrayList) {
            val recipeTags: ArrayList<String> =
                recipesBean.recipeTags ?: ArrayList()
            for (tags: String in recipeTags) {
                if (tags.equals(category, ignoreCase = true)) {
                    recipeListDataTemp.add(recipesBean)
                }
            }
        }

        if (recipeListDataTemp.size > 0) {
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                LinearLayoutManager(recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator =
                null
            recipesAdapter = RecipesAdapter(
                recipeListDataTemp,
                recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.context,
                this
            )
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = recipesAdapter
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            recipeBinding!!.globalBasicErrorText.visibility = View.GONE
        } else {
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            recipeBinding!!.globalBasicErrorText.visibility = View.VISIBLE
        }
    }
    // Loads the given list as is
    private fun loadRecipes(recipesBeanArrayList: ArrayList<RecipesModel>?) {
        // Shows the given list without further filtering; a null or empty list hides the list and
        // shows the empty-state text.
        if (recipesBeanArrayList != null && recipesBeanArrayList.size > 0) {
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                LinearLayoutManager(recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator =
                null
            recipesAdapter = RecipesAdapter(
                recipesBeanArrayList,
                recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.context,
                this
            )
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = recipesAdapter
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            // Unlike the category loaders, this path also rebuilds the category row from the list
            // it shows, which resets the tile highlight.
            recipesAdapter!!.notifyDataSetChanged()
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            recipeBinding!!.globalBasicErrorText.visibility = View.GONE

            // Recreating categories based on the loaded list
            this.loadRecipesCategories(recipesBeanArrayList)
        } else {
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            recipeBinding!!.globalBasicErrorText.visibility = View.VISIBLE
        }
    }

    // Default Load
    private fun loadRecipes() {
        // A missing holder list is replaced by an empty one stored back into the holder, so later
        // !! reads of the holder succeed.
        val recipeListData: ArrayList<RecipesModel> =
            RecipeListData.getInstance().recipeListData ?: ArrayList<RecipesModel>().also { RecipeListData.getInstance().recipeListData = it }
        if (recipeListData.size > 0) {
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                LinearLayoutManager(recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator =
                null
            recipesAdapter = RecipesAdapter(
                recipeListData,
                recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.context,
                this
            )
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = recipesAdapter

            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            recipeBinding!!.globalBasicErrorText.visibility = View.GONE

            // Sorting builds yet another adapter through loadSortedList, so the adapter set just
            // above is replaced at once when the list is not empty.
            getSortOrderFromPref()

            // applying filter retained data if any
            if (filterStringList.size > 0) {
                // Filters that survived a reload are applied again after the sort.
                loadRecipesByFilterAndSort()
            }
            // Both branches switch the loader off, which ends the loader started by the recipe
            // fetch.
            this.setLoaderOff()
        } else {
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            recipeBinding!!.globalBasicErrorText.visibility = View.VISIBLE
            this.setLoaderOff()
        }
    }

    /* Sorting Features Coding for sort result based on attributes End Here*/

    /* Onclick Features Get start */
    override fun onItemClicked(recipesBean: RecipesModel?, position: Int, v: View?) {
        // Handles taps inside a recipe row by view id: the card opens details, the heart toggles
        // the favourite. Offline taps are ignored.
        when (v!!.id) {
            R.id.card_main_recipe_row -> if (networkOn()) {
                val bundle = Bundle()
                bundle.putInt("position", position)
                bundle.putString("recipeId", recipesBean!!.recipeId.toString())
                // The detail screen gets the tapped position and the recipe id as text; the host
                // performs the fragment switch.
                val recipeDetailFragment = RecipeDetailFragment() as Fragment
                recipeDetailFragment.arguments = bundle
                mainActivityInterface?.setFragment(
                    recipeDetailFragment,
                    FragmentId.RecipeDetailActivity.toString()
                )
            }

            // No watch list item id means the recipe is not yet a favourite, so the tap adds it;
            // otherwise it deletes by that id.
            R.id.iv_fav_unfav_recipe -> if (recipesBean?.watchListItemId == null) {
                if (networkOn()) {
                    this.putFavRecipe(recipesBean!!.recipeId)
                }
            } else {
                if (networkOn()) {
                    // The position passed here is the one the delete observer later hands to the
                    // adapter.
                    this.deleteFavRecipe(recipesBean.watchListItemId!!, position)
                }
            }
        }
    }

    override fun onItemClicked(recipeTagTypeBean: RecipeTagTypeModel?, position: Int, v: View?) {
        // Only the category tile id is handled; other views inside a tile are ignored.
        when (v!!.id) {
            R.id.cv_category_tile_view -> {
                // Category taps are ignored while the adapter is missing or its filtered list is
                // empty.
                if (recipesAdapter != null && recipesAdapter!!.getFilteredList()!!
                        .size > 0
                ) {
                    selectedCategory = recipeTagTypeBean!!.name
                    selectedCatgegoryId = recipeTagTypeBean!!.recipeTagTypeId
                    //Setting the UI on changes
                    recipesCategoryAdapter!!.setSelectedDrawable(position)

                    // Loads the tapped category, then resorts by the saved order, which rebuilds
                    // the list once more.
                    this.getRecipeByCategory(recipeTagTypeBean.name)
                    getSortOrderFromPref()
                }
            } else -> {
        }
        }
    }

    /* onClickListener coding */
    override fun onClick(view: View?) {
        // Handles the sort label and the two toolbar icons; both toolbar actions need a non-empty
        // recipe list.
        when (view?.id) {
            R.id.tv_sort_by -> {
                shopSortByPopupMenu(recipeBinding!!.tvSortBy)
            } R.id.iv_main_toolbar_recipe_filter_menu -> if(RecipeListData.getInstance().recipeListData != null && RecipeListData.getInstance().recipeListData!!.size > 0) {
                // The static flag blocks a second dialog; the dialog receives this fragment as its
                // dismissal callback.
                if (!isFilterOpen) {
                    val dialogBox = RecipeFilterByDialog.getInstance(this as DialogDismiss?) as DialogFragment
                    val bundle = Bundle()
                    // The dialog receives all eight full-data bounds; times are in seconds.
                    bundle.putLong("CAL_MAX", this.caloriesMax)
                    bundle.putLong("CAL_MIN", this.caloriesMin)
                    bundle.putLong("ING_MAX", this.ingredientsMax)
                    bundle.putLong("ING_MIN", this.ingredientsMin)
                    bundle.putLong("COOK_TIME_MIN", this.cookTimeMin)
                    bundle.putLong("COOK_TIME_MAX", this.cookTimeMax)
                    bundle.putLong("PREP_TIME_MIN", this.prepTimeMin)
                    bundle.putLong("PREP_TIME_MAX", this.prepTimeMax)
                    dialogBox.arguments = bundle
                    if (!dialogBox.isVisible) dialogBox.show(
                        childFragmentManager,
                        simpleName
                    )
                    // The flag is set even when the isVisible check skipped show, so the guard
                    // stays closed in that case too.
                    isFilterOpen = true
                }
            }
            R.id.iv_main_toolbar_recipe_fav_menu -> {
                // The favourite list opens only after recipes have been fetched.
                if(RecipeListData.getInstance().recipeListData != null && RecipeListData.getInstance().recipeListData!!.size > 0) {
                    mainActivityInterface?.setFragment(FragmentId.FragmentFavoriteRecipe)
                }

            }
        }
    }

    // popup action coding

    private fun shopSortByPopupMenu(view: View) {
        // The V4 menu option swaps in its own popup style; otherwise the default popup style is
        // used.
        var contextWrapper: ContextThemeWrapper = ContextThemeWrapper(localContext, R.style.PopupMenu)
        if(ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            contextWrapper = ContextThemeWrapper(localContext, R.style.PopupMenuV4Style)
        }

        val menu = PopupMenu(contextWrapper, view)
        val inflater = menu.menuInflater
        inflater.inflate(R.menu.recipe_sort_by_menu, menu.menu)
        // Each option saves its ordinal before setSortByTitle, so the sort paths that read the
        // preference already see the new choice.
        menu.setOnMenuItemClickListener { item: MenuItem ->

            when (item.itemId) {
                R.id.menu_recipe_least_ingredients -> {
                    AppPreferences.save("recipe_sort_order", SortOrder.LEAST_INGREDIENTS.ordinal)
                    setSortByTitle(item)
                } R.id.menu_recipe_most_ingredients -> {
                    AppPreferences.save("recipe_sort_order", SortOrder.MOST_INGREDIENTS.ordinal)
                    setSortByTitle(item)
                } R.id.menu_recipe_fastest_cook -> {
                    AppPreferences.save("recipe_sort_order", SortOrder.FASTEST_TO_COOK.ordinal)
                    setSortByTitle(item)
                } R.id.menu_recipe_fastest_prepare -> {
                    AppPreferences.save("recipe_sort_order", SortOrder.FASTEST_TO_PREPARE.ordinal)
                    setSortByTitle(item)
                } R.id.menu_recipe_least_calories -> {
                    AppPreferences.save("recipe_sort_order", SortOrder.LEAST_CALORIES.ordinal)
                    setSortByTitle(item)
                } else -> {
            }
            }
            // Returns false, reporting to PopupMenu that the click was not consumed.
            false
        }
        menu.show()
    }

    /* Search Listener Coding */
    override fun onQueryTextChange(newText: String?) {
    }

    /**
     * Returns false so submitting is left to the search view's own handling; all filtering happens
     * in afterTextChanged.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }
    /* Search Listener Coding Ended*/

    /* Search Manipulation Coding */
    override fun afterTextChanged(searchText: String?) {
        // Empty text resets the search state, and text of three or more characters runs the
        // keyword search. One or two characters change nothing: "ch" does nothing, while "chi"
        // searches.
        try {
            // Resetting clears both keyword lists and leaves search mode before reloading, so
            // getRecipeByCategory and the filter pass go back to the stored data.
            if (searchText != null && TextUtils.isEmpty(searchText)) {
                if (this.recipesAdapter != null) {
                    this.recipesAdapter!!.getFilter().filter("")
                    this.recipesAdapter!!.getItemListBySearchKeyword("")
                    this.searchKeywordRecipeList = null
                    this.categoryRecipeListBySearch = null
                    this.categorySearchType = false
                    // The default load rebuilds the adapter, so the later filterCount check reads
                    // from the new adapter.
                    this.loadRecipes()
                    this.recipesAdapter!!.notifyDataSetChanged()

                    // A non-empty filtered list rebuilds categories from it; otherwise the full
                    // category row is rebuilt and the previous category's tile is re-highlighted.
                    if (this.recipesAdapter!!.filterCount > 0) {
                        this.loadRecipesCategories(this.recipesAdapter!!.getFilteredList())
                    } else {
                        this.loadRecipesCategories()
                        if(this.selectedCategory != null) {
                            // Uses the stored tag type id, since the rebuilt adapter would
                            // otherwise mark only the first tile.
                            this.recipesCategoryAdapter!!.setSelectedCategory(this.selectedCatgegoryId)
                        }
                    }
                    this.recipesCategoryAdapter!!.notifyDataSetChanged()

                    // applying filter retained data if any
                    if (filterStringList.size > 0) {
                        // Filters that are still active are applied again after the reset.
                        this.loadRecipesByFilterAndSort()
                    }
                }
            }
            // category search
            if (searchText != null && searchText.length > 2) {
                if (this.recipesAdapter != null) {
                    // The adapter filters its rows by the text, and search mode is switched on so
                    // category taps narrow the keyword match.
                    this.recipesAdapter!!.getFilter().filter(searchText)
                    this.categorySearchType = true

                    // Keyword match from the adapter, used below only to decide whether the list
                    // or the empty-state text is shown.
                    val recipesFilteredBeanArrayList: ArrayList<RecipesModel> =
                        recipesAdapter!!.getItemListBySearchKeyword(searchText)
                    this.searchKeywordRecipeList = this.recipesAdapter!!.getFilteredList()


                    var recipeListData: ArrayList<RecipesModel> =
                        recipesFilteredBeanArrayList
                    // The category adapter works on the full stored list when it exists; the
                    // adapter's keyword match is used only when the holder is null.
                    if (RecipeListData.getInstance().recipeListData != null) {
                        recipeListData = RecipeListData.getInstance().recipeListData!!
                    }

                    this.recipesCategoryAdapter!!.updateRecipeList(recipeListData)
                    // applying filter retained data if any
                    if (filterStringList.size > 0) {
                        // With filters active, the category adapter first gets only the
                        // range-filtered recipes, so its keyword match below is taken from those.
                        this.recipesCategoryAdapter!!.updateRecipeList(
                            loadRecipesByFilterAndSort(
                                recipeListData
                            )
                        )
                        categoryRecipeListBySearch =
                            this.recipesCategoryAdapter!!.getItemListBySearchKeyword(searchText)
                        this.recipesCategoryAdapter!!.updateRecipeList(categoryRecipeListBySearch)
                        this.recipesCategoryAdapter!!.notifyDataSetChanged()
                    } else {
                        categoryRecipeListBySearch =
                            this.recipesCategoryAdapter!!.getItemListBySearchKeyword(searchText)
                        this.recipesCategoryAdapter!!.updateRecipeList(categoryRecipeListBySearch)
                        this.recipesCategoryAdapter!!.notifyDataSetChanged()
                    }

                    // Visibility follows the adapter's keyword match, not the category adapter's
                    // filtered match.
                    if (recipesFilteredBeanArrayList.size > 0) {
                        recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                            View.VISIBLE
                        recipeBinding!!.globalBasicErrorText.visibility = View.GONE
                    } else {
                        recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                            View.GONE
                        recipeBinding!!.globalBasicErrorText.visibility = View.VISIBLE
                    }
                }

                // applying filter retained data if any
                if (filterStringList.size > 0) {
                    // Active filters also trigger the full filter-and-sort pass, which rebuilds
                    // the adapter from the keyword and range matches.
                    this.loadRecipesByFilterAndSort()
                }
            }
        } catch (e: Exception) {
            // Any exception during search handling is printed and swallowed, so the screen keeps
            // its state from before the failing step.
            e.printStackTrace()
        }
    }
    /* Search Manipulation Coding */

    override fun onDialogDismissed(updated: Boolean) {
        // Only a dismissal that reports changes and follows a clear-filter click does anything
        // here; other dismissals leave the list as it is.
        if(updated) {
            if(isClearFilterClicked) {
                // Clear all filters
                deleteAllFilters()
                applyFiltersTile()
                isClearFilterClicked = false
            }
        }
    }
    /**
     * Shows the list when size is positive and the empty-state text otherwise.
     */
    private fun toggleErrorMsg(size: Int) {
        if(size > 0) {
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            recipeBinding!!.globalBasicErrorText.visibility = View.GONE
        } else {
            recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            recipeBinding!!.globalBasicErrorText.visibility = View.VISIBLE
        }
    }

    /*
    * Checking for network connection and updating UI.
    * */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // On reconnect both requests are sent again, and their observers rebuild the screen.
        if (isConnected) {
            // Re-call both the screen data
            this.getRecipeTagTypeApiCall()
            this.getRecipeApiCall()
        } else {
            val recipeListDataSaved = RecipeListData.getInstance().recipeListData

            // Going offline with no stored list shows the empty state; with a stored list, the
            // screen is left as it is.
            if(recipeListDataSaved == null) {
                recipeBinding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
                recipeBinding!!.globalBasicErrorText.text = localContext.resources.getString(R.string.no_recipes_found)
                recipeBinding!!.globalBasicErrorText.visibility = View.VISIBLE
                this.setLoaderOff()
                return
            }
        }
    }

    /* Setting UI Loader start here*/
    private fun setLoaderOn() {
        // Both helpers need the host interface, so they only work after onAttach.
        mainActivityInterface!!.toggleLoader(true, "")
    }

    private fun setLoaderOff() {
        mainActivityInterface!!.toggleLoader(false, "")
    }
    /* Setting UI Loader ended here*/

    // Adjust space on bottom items on V4
    private fun bottomViewAdjustOnV4(paddingBottom: Int) {
        // The bottom value is used as a margin in dp, not as padding, and the other three margins
        // are 0.
        val paddingPixel = 0
        var paddingDp = 0f

        // Converts dp to pixels and rounds by adding 0.5 before truncating: 56 dp at density 3.0
        // gives 168.5, which becomes 168 px.
        paddingDp = paddingBottom * localContext.resources.displayMetrics.density + 0.5f
        val params = LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        params.setMargins(paddingPixel, paddingPixel, paddingPixel, paddingDp.toInt())

        // Replaces the list's layout params with new match-parent LinearLayout params carrying the
        // margin; ?. skips this when there is no binding.
        recipeBinding?.recycleViewVerticalLayoutInclude?.recycleViewVertical?.layoutParams = params
    }
}
