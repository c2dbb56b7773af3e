/*
 * Shows the detail screen for one recipe and lets the user favourite it or copy its ingredients
 * into the active shopping list. The recipe id comes from the fragment arguments and is fetched
 * through RecipesViewModel. A successful response is stored in the RecipeDetailData singleton,
 * which then feeds the header views, the tag tiles and the three tab loaders. The ingredients,
 * directions and nutrition-facts loaders all share one RecyclerView and one error layout, and each
 * replaces the adapter and visibility the previous one left behind. onAttach must run before
 * onCreateView, because every setup step reads the context fields and activity interface it
 * assigns.
 */
package com.weldevik.modules.recipes

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.RecipesViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.databinding.ActivityRecipeDetailBinding
import com.weldevik.logger.Logger
import com.weldevik.models.ContentsModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.IngredientsModel
import com.weldevik.models.ProductModel
import com.weldevik.models.RecipesModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.CommonUtility
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RecipeDetailFragment : CoreFragment(), View.OnClickListener, ListItemClicked, DialogDismissCallback {
  /**
   * Null until a detail fetch succeeds, when recipeDetailFetched copies it from RecipeDetailData.
   * While it is null, a tap on the favourite icon does nothing.
   */
  private var recipesModel: RecipesModel? = null
  /**
   * An empty value makes initCallAPI skip the request. The favourite observers parse it with
   * toLong() to match entries in RecipeListData.
   */
  private var recipeId = ""
  private var position = 0
  private lateinit var recipeDetailBinding: ActivityRecipeDetailBinding
  private lateinit var recipesViewModel: RecipesViewModel
  lateinit var shoppingViewModel: ShoppingViewModel
  /**
   * Loaded in initViews and supplies the store id, loyalty number and active shopping list id for
   * every request made here.
   */
  lateinit var customerObj: CustomerModel
  private lateinit var mainActivityInterface: MainActivityInterface

  /**
   * Assigned in onAttach from the host context, which must be an Activity that implements
   * MainActivityInterface.
   */
  private lateinit var localActivityContext: Activity
  lateinit var localContext: Context

  /**
   * Stays null until loadIngredients receives at least one ingredient. Add-all and the button
   * toggle treat a null adapter as an empty list, so nothing is added and the button is disabled.
   */
  private var ingredientsItemAdapter: IngredientsItemAdapter? = null

  private val simpleName = this::class.java.simpleName

  private var permissionCallback: PermissionCallback? = null

  private val parentJob = Job()
  /**
   * IO-dispatched scope whose only use here is populateIngredients; its result is moved to the UI
   * thread by hand.
   */
  private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

  private fun initViews() {

    // The !! throws if no customer is stored in preferences, so this screen assumes a signed-in
    // customer.
    customerObj = AppPreferences.getCustomer(localActivityContext.applicationContext)!!

    //for recipe api call
    recipesViewModel = ViewModelProvider(this, RecipesViewModel.Factory(localActivityContext.application)).get(RecipesViewModel::class.java)

    // Detail, favourite and unfavourite requests all report through recipesViewModel.observable,
    // and each request registers another observer on it.
    shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.FactoryBase(localActivityContext.application)).get(ShoppingViewModel::class.java)

    recipeDetailBinding.tvPrepTimeLabel.text = localContext.resources.getString(R.string.prep_time).lowercase()
    recipeDetailBinding.tvCookTimeLabel.text = localContext.resources.getString(R.string.cook_time).lowercase()
    recipeDetailBinding.tvIngredientsLabel.text = localContext.resources.getString(R.string.ingredients).lowercase()

    // The spinner starts hidden; getRecipeDetailApiCall shows it and recipeDetailFetched hides it
    // again on both outcomes.
    recipeDetailBinding.globalProgressDialogInclude.coreProgressBarText.visibility = View.GONE
    recipeDetailBinding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE

    // The generic error is prepared but kept hidden until recipeDetailFetched(false) shows it.
    recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text = localContext.resources.getString(R.string.something_went_wrong)
    recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
    recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE

    // Tabs are built before the fetch so the bar is never empty, and built again after a
    // successful fetch.
    initTabs()

    // recipeId changes only when the "recipeId" key exists; otherwise it stays empty and no detail
    // request is made. A missing position defaults to -1.
    arguments?.let {
      if (it.get("recipeId") != null) {
        recipeId = it.getString("recipeId")!!
        position = it.getInt("position", -1)
      }
    }
    trackScreenView("Recipe Detail", localActivityContext)

    //V4 customization
    if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
      // The padding follows the main activity's bottom sheet: 116dp while the sheet is showing and
      // 56dp when it is hidden.
      if (!MainActivity.isBottomSheetHidden()) {
        bottomViewAdjustOnV4(116)
      } else {
        bottomViewAdjustOnV4(56)
      }
      // The first colour is used for unselected tabs and the second for the selected tab.
      recipeDetailBinding.globalTabLayoutInclude.globalTabs.setTabTextColors(ContextCompat.getColor(localContext, R.color.action_link_color), ContextCompat.getColor(localContext, R.color.textPrimary))

      val buttonDrawable = AppCompatResources.getDrawable(localContext, R.drawable.corner_radius_redeem_done_bg)!!
      val drawableCompat = DrawableCompat.wrap(buttonDrawable)
      DrawableCompat.setTint(drawableCompat, ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
      recipeDetailBinding.ingredientsTabAddAllLayoutInclude.llIngredientsAddAll.background = ContextCompat.getDrawable(localContext, R.drawable.corner_radius_redeem_done_bg)
      recipeDetailBinding.ingredientsTabAddAllLayoutInclude.tvAddAll.setTextColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksTextColor))
    }
  }

  private fun initTabs() {
    // Removing the tabs first stops the second call, made after the fetch, from doubling the three
    // tabs.
    recipeDetailBinding.globalTabLayoutInclude.globalTabs.removeAllTabs()
    // The tab order is fixed as ingredients, directions, then nutrition facts, and the listener
    // receives the names in this same order.
    val tabNames = arrayOf(localContext.resources.getString(R.string.ingredients), localContext.resources.getString(R.string.directions), localContext.resources.getString(R.string.nutrition_facts))
    for (tabName in tabNames) {
      val tab = recipeDetailBinding.globalTabLayoutInclude.globalTabs.newTab()
      tab.text = tabName
      recipeDetailBinding.globalTabLayoutInclude.globalTabs.addTab(tab)
    }
    recipeDetailBinding.globalTabLayoutInclude.globalTabs.addOnTabSelectedListener(RecipeDetailFragmentInitTabsClosure(tabNames, this))
  }


  private fun initCallAPI() {
    // No request is sent without an id. When offline, nothing is sent here either, and
    // onNetworkConnectionChanged makes the request once connectivity returns.
    if (TextUtils.isEmpty(recipeId)) {
      return
    }
    if (networkOn())
      getRecipeDetailApiCall()

  }

  private fun onClickListener() {
    // The data-binding click variable routes the binding's click-bound views to onClick below.
    recipeDetailBinding.setOnClick(this)

    if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
      addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
          // Expanded and collapsed sheets take the larger 116dp padding. Every other state, such
          // as hidden, dragging or settling, gets 56dp.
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

  override fun onClick(view: View) {
    // A null watchListItemId means the recipe is not a favourite yet, so the tap adds it.
    // Otherwise the tap deletes that watch-list entry. Both branches send nothing while offline.
    when (view.id) {
      R.id.iv_fav_unfav_recipe -> {
        if (recipesModel?.watchListItemId == null) {
          recipesModel?.let {
            if (networkOn()) {
              putFavRecipe(it.recipeId)
            }
          }
        } else {
          if (networkOn()) {
            recipesModel?.watchListItemId?.let { deleteFavRecipe(it) }
          }
        }
      }

      R.id.ll_ingredients_add_all, R.id.ingredients_tab_add_all_layout_include -> {
        // The adapter decides which ingredients still need adding. Each one is sent as its own
        // request, and the adapter then marks them all.
        var ingredients: ArrayList<IngredientsModel> = ingredientsItemAdapter?.ingredientsToShopping() ?: ArrayList()

        if (ingredients.size > 0) {
          ingredients.forEach { ingredient ->
            Logger.e(simpleName, "ingredient:: " + ingredient.name)
            addToShoppingList(ingredient)
          }
        }
        ingredientsItemAdapter?.markAllIngredients()
        // The button is re-evaluated after the marking, so its enabled state follows what the
        // adapter reports once every item is marked.
        toggleAddAllIngredientsButton()
      }

    }
  }

  private fun getRecipeDetailApiCall() {
    // The progress views are shown before the request, and the observer hides them on both success
    // and failure.
    recipeDetailBinding.globalProgressDialogInclude.coreProgressBar.visibility = View.VISIBLE
    recipeDetailBinding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.VISIBLE
    // The store id and loyalty number are sent as strings along with the recipe id.
    recipesViewModel.getRecipeDetailVMProcess(recipeId, customerObj.browseStoreId.toString(), customerObj.loyaltyNumber())
    observeViewModelGetRecipeDetail(recipesViewModel)
  }

  private fun putFavRecipe(recipeId: Long) {
    // The favourite is saved against the active shopping list, so the delete call must use the
    // same list id.
    recipesViewModel.putFavRecipesVMProcess(customerObj.browseStoreId.toString(), customerObj.activeShoppingListId.toString(), recipeId.toString())
    observeViewModelPutRecipe(recipesViewModel)
  }

  private fun deleteFavRecipe(watchListItemId: String) {
    recipesViewModel.deleteFavRecipesVMProcess(customerObj.browseStoreId.toString(), customerObj.activeShoppingListId.toString(), watchListItemId)
    observeViewModelDeleteRecipe(recipesViewModel)
  }

  private fun observeViewModelGetRecipeDetail(recipesVM: RecipesViewModel) {
    // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
    recipesVM.observable.observe(viewLifecycleOwner, Observer<BaseApiResponse> { response ->
      response?.let {
        // Success requires both isSuccessful and STATUS_OK. A null response, another status, an
        // explicit JSON null "recipe", or a value that does not cast to RecipesModel all end in
        // recipeDetailFetched(false).
        if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
          val data = response.data!!
          val recipesModel = if (data.get("recipe") !is JsonNull) response.getResponseObject("recipe", RecipesModel::class.java) as? RecipesModel else null
          if (recipesModel != null) {
            // The recipe is stored in the singleton before the callback, because
            // recipeDetailFetched and the tab loaders read it from there, not from the response.
            RecipeDetailData.getInstance().recipesModel = recipesModel
            recipeDetailFetched(true)
          } else {
            recipeDetailFetched(false)
          }
        } else {
          recipeDetailFetched(false)
        }
      } ?: run {
        recipeDetailFetched(false)
      }
    })
  }

  private fun observeViewModelPutRecipe(recipesVM: RecipesViewModel) {
    recipesVM.observable.observe(this, Observer<BaseApiResponse> { response ->
      response?.let {
        if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
          // The new watchListItemId from the response is copied into the shown recipe and into
          // every list entry with the same id. For example, recipeId "42" updates each
          // RecipeListData item whose recipeId is 42L, so the list screen shows the heart too.
          val data = response.jsonResponse()!!
          if (data.get("recipe") !is JsonNull) {
            val recipesModel = response.getResponseObject("recipe", RecipesModel::class.java)!!
            RecipeWatchListData.getInstance().recipeBean = recipesModel
            this.recipesModel!!.watchListItemId = RecipeWatchListData.getInstance().recipeBean!!.watchListItemId

            for (i in 0 until RecipeListData.getInstance().recipeListData!!.size) {
              if (recipeId.toLong() == RecipeListData.getInstance().recipeListData!![i].recipeId) {
                RecipeListData.getInstance().recipeListData!![i].watchListItemId = RecipeWatchListData.getInstance().recipeBean!!.watchListItemId
              }
            }
            // The favourite icon is drawn by the host activity's toolbar, so it is updated through
            // the interface.
            mainActivityInterface.recipeFavUnFavIconSet(R.drawable.ic_fav_filled)
            trackAction("Add Favorite Recipie")
          } else {
            // A successful status whose "recipe" is JSON null is still reported as an error using
            // the response message.
            NotifyUser.notifyError(localActivityContext, response.message, null)
          }
        } else {
          NotifyUser.notifyError(localActivityContext, response.message, null)
        }
      }
    })
  }

  private fun observeViewModelDeleteRecipe(recipesVM: RecipesViewModel) {
    recipesVM.observable.observe(this, Observer<BaseApiResponse> { response ->
      response?.let {
        if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
          // Deleting needs no response body: the id is cleared locally and in the matching list
          // entries, and the outline icon is restored.
          this.recipesModel!!.watchListItemId = null
          for (i in 0 until RecipeListData.getInstance().recipeListData!!.size) {
            if (recipeId.toLong() == RecipeListData.getInstance().recipeListData!![i].recipeId)
              RecipeListData.getInstance().recipeListData!![i].watchListItemId = null
          }
          mainActivityInterface.recipeFavUnFavIconSet(R.drawable.ic_fav)
        } else {
          NotifyUser.notifyError(localActivityContext, response.message, null)
        }
      }
    })
  }

  /**
   * Both outcomes hide the spinner. Success copies the singleton into recipesModel, binds the
   * header, rebuilds the tabs and starts the ingredients load. Failure shows the generic error
   * text without its icon.
   */
  private fun recipeDetailFetched(success: Boolean) {
    if (success) {
      recipeDetailBinding.globalProgressDialogInclude.coreProgressBar.visibility = View.GONE
      recipeDetailBinding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE

      recipesModel = RecipeDetailData.getInstance().recipesModel
      loadViewWithData()

      initTabs()

      populateIngredients()
    } else {
      recipeDetailBinding.globalProgressDialogInclude.coreProgressBar.visibility = View.GONE
      recipeDetailBinding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE
      recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
      recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text = localContext.resources.getString(R.string.something_went_wrong)
      recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
    }

  }

  private fun loadViewWithData() {

    // The same placeholder is used while loading and on error, and the disk cache keeps both
    // source and transformed images.
    val requestOptions = RequestOptions()
        .centerCrop()
        .error(ContextCompat.getDrawable(localActivityContext.applicationContext, R.drawable.ic_product_placeholder))
        .placeholder(ContextCompat.getDrawable(localActivityContext.applicationContext, R.drawable.ic_product_placeholder))
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    Glide.with(localActivityContext.applicationContext)
        .load(recipesModel?.detailImageMediaPath ?: "")
        .apply(requestOptions)
        .apply(RequestOptions.fitCenterTransform())
        .listener(object : RequestListener<Drawable> {
          override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            // Centering inside keeps the placeholder from being stretched. Returning false lets
            // Glide still set the error drawable.
            recipeDetailBinding.ivRecipeDetailImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
            return false
          }

          override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // Loaded photos are stretched to fill the view. Returning false leaves setting the
            // image to Glide.
            recipeDetailBinding.ivRecipeDetailImage.scaleType = ImageView.ScaleType.FIT_XY
            return false
          }
        }).into(recipeDetailBinding.ivRecipeDetailImage)


    // The !! is safe to rely on only because this runs after recipeDetailFetched(true) has
    // assigned recipesModel.
    recipesModel!!.let {
      if (it.name != null) {
        recipeDetailBinding.tvDetailDescription.visibility = View.VISIBLE
        recipeDetailBinding.tvDetailDescription.text = it.name
      } else {
        recipeDetailBinding.tvDetailDescription.visibility = View.GONE
      }

      // A null servings, prep time or cook time leaves the view's current text as it is, rather
      // than clearing it.
      if (it.servings != null) {
        recipeDetailBinding.tvServings.text = it.servings
      }

      if (it.prepTime != null) {
        recipeDetailBinding.tvPrepTime.text = it.prepTime
      }

      if (it.cookTime != null) {
        recipeDetailBinding.tvCookTime.text = it.cookTime
      }

      if (it.ingredients != null) {
        // This shows the server's ingredientCount, not the list size, and only when the
        // ingredients list itself is non-null.
        recipeDetailBinding.tvIngredients.text = it.ingredientCount.toString()
      }

      // The toolbar icon is set from the fetched favourite state on every successful load.
      if (it.watchListItemId != null) {
        mainActivityInterface.recipeFavUnFavIconSet(R.drawable.ic_fav_filled)
      } else {
        mainActivityInterface.recipeFavUnFavIconSet(R.drawable.ic_fav)
      }

      createCategoryTile()
    }

    initialSetupForRecyclerView()

  }

  private fun createCategoryTile() {
    //recipe tags
    val categoryContainer = recipeDetailBinding.llCategoryTile
    // Old tiles are removed first so a repeat fetch does not duplicate them. Each tag then gets
    // one tile.
    categoryContainer.removeAllViews()

    recipesModel?.recipeTags?.forEach { cat ->
      val inflater: LayoutInflater = localActivityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
      // The tile is inflated without a parent, so its root's XML layout attributes are not
      // applied.
      val categoryView = inflater.inflate(R.layout.recipe_category_tile, null)

      val mTitle: AppCompatTextView = categoryView.findViewById(R.id.tv_category_name)!!

      val llCategoryTitle: LinearLayout = categoryView.findViewById(R.id.ll_category_title)!!

      val param1 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
      // setMargins takes raw pixels, so these 16s are not scaled by screen density.
      param1.setMargins(16, 0, 16, 0)
      llCategoryTitle.layoutParams = param1

      mTitle.text = cat

      categoryContainer.addView(categoryView)
    }
  }

  /* this method will setup our RecyclerView.
    Using LinearLayoutManager as vertical-list & adding optional item decoration to get a separator between rows
   */
  private fun initialSetupForRecyclerView() {
    val layoutManager = LinearLayoutManager(localContext)
    val dividerItemDecoration = DividerItemDecoration(localContext, DividerItemDecoration.VERTICAL)
    // The divider drawable comes from CommonUtility, with insets that its name suggests.
    dividerItemDecoration.setDrawable(CommonUtility.getInsetWtihStart16End8(recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context) as Drawable)

    recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = layoutManager
    recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.addItemDecoration(dividerItemDecoration)
  }

  internal fun populateIngredients() {
    // The !! requires RecipeDetailData to already hold a recipe. A null ingredients list is
    // treated as empty, which leads to the "not available" message.
    val ingredients: ArrayList<IngredientsModel> = RecipeDetailData.getInstance().recipesModel!!.ingredients ?: ArrayList<IngredientsModel>()
    val tempList: ArrayList<IngredientsModel> = ArrayList()

    // fills tempList in the background, then shows it on the UI thread
    val job = coroutineScope.launch(Dispatchers.IO, block = RecipeDetailFragmentPopulateIngredientsClosure(ingredients, this, tempList))

    // invokeOnCompletion runs on the thread that finishes the job, even if the job fails or is
    // cancelled, so binding is posted to the UI thread with whatever tempList holds.
    job.invokeOnCompletion { _ ->
      localActivityContext.runOnUiThread(java.lang.Runnable {
        loadIngredients(tempList)
      })
    }
  }

  private fun loadIngredients(ingredientsList: ArrayList<IngredientsModel>) {
    if (ingredientsList.size > 0) {
      // This fragment is passed as the item click listener, so taps on single ingredients arrive
      // in onItemClicked.
      ingredientsItemAdapter = IngredientsItemAdapter(ingredientsList, localContext, this)
      recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.isNestedScrollingEnabled = false
      recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = ingredientsItemAdapter
      //hide the error displayed when ingredients are not found
      recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
      recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
    } else {
      recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
      recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
      recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text = localContext.resources.getString(R.string.ingredients_na)
      recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
      viewAddAllIngredients(false)
    }

    toggleAddAllIngredientsButton()
  }

  internal fun loadDirections() {
    // A safe call is used here, so a missing recipe shows the "not available" message instead of
    // throwing.
    val directions: ArrayList<String> = RecipeDetailData.getInstance().recipesModel?.instructions ?: ArrayList<String>()
    if (directions.size > 0) {
      val directionsSpAdapter = DirectionsItemAdapter(directions, localContext)
      recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.isNestedScrollingEnabled = false
      recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = directionsSpAdapter
      //hide the error displayed when directions are not found
      recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
      recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
    } else {
      recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
      recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
      recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text = localContext.resources.getString(R.string.prepare_direction_na)
      recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
    }
  }

  internal fun loadNutritionFacts() {
    // Like loadDirections, a missing recipe or missing contents falls through to the not-available
    // message.
    val contents: ArrayList<ContentsModel> = RecipeDetailData.getInstance().recipesModel?.contents
        ?: ArrayList<ContentsModel>()
    if (contents.size > 0) {
      val contentsSpAdapter = ContentsItemAdapter(contents, localContext)
      recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.isNestedScrollingEnabled = false
      recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = contentsSpAdapter
      //hide the error displayed when nutrition facts are not found
      recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
      recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
    } else {
      recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
      recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
      recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text = localContext.resources.getString(R.string.nutrition_fact_not_available)
      recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
    }

  }

  /*
  shows or hides the addAll button, hidden while any error on loading Ingredients*/
  internal fun viewAddAllIngredients(visibility: Boolean) {
    if (visibility) {
      recipeDetailBinding.ingredientsTabAddAllLayoutInclude.llIngredientsAddAll.visibility = View.VISIBLE
    } else {
      recipeDetailBinding.ingredientsTabAddAllLayoutInclude.llIngredientsAddAll.visibility = View.GONE
    }

  }


  /*
  enabling addAll button while ingredients are present in array to add to shopping
  disabling addAll button while ingredients are not available in array to add to shopping
   */
  private fun toggleAddAllIngredientsButton() {
    // The button is enabled when the adapter reports at least one ingredient to add. With no
    // adapter it is disabled.
    val ingredients: ArrayList<IngredientsModel> = ingredientsItemAdapter?.ingredientsToShopping() ?: ArrayList()
    if (ingredients.size > 0) {
      recipeDetailBinding.ingredientsTabAddAllLayoutInclude.llIngredientsAddAll.isEnabled = true
    } else {
      recipeDetailBinding.ingredientsTabAddAllLayoutInclude.llIngredientsAddAll.isEnabled = false
    }
  }


  /*
  adding ingredient as free text to the active shopping list, skipping ingredients without a name
   */
  private fun addToShoppingList(ingredient: IngredientsModel) {
    // Blank or null names are skipped, so add-all can send fewer requests than the adapter
    // reported.
    val name = ingredient.name
    if (name.isNullOrEmpty()) {
      return
    }

    // Each ingredient becomes a free-text product tagged with the recipe source. This fragment is
    // passed as the dialog callback, and its dismissed() rebuilds the ingredients list.
    ShoppingOperations.addProductWithApi(ProductType.FREE_TEXT, ProductModel(name), ProductSource.RECIPE,
        customerObj.activeShoppingListId, localActivityContext, this, shoppingViewModel)
  }

  override fun onItemClicked(obj: Any?, view: View, position: Int) {
    // Only IngredientsModel items react; other objects are ignored. The toggle re-reads the
    // adapter after each single add.
    when (obj) {
      is IngredientsModel -> {
        addToShoppingList(obj)
        toggleAddAllIngredientsButton()
      }
    }
  }

  private fun bottomViewAdjustOnV4(listPaddingValue: Int) {
    val scale = localActivityContext.resources.displayMetrics.density
    // Converts dp to pixels, rounding to the nearest whole pixel. For example, 116dp at density
    // 2.625 gives 304.5 + 0.5 = 305 px, and 56dp at density 2.0 gives 112.5, which truncates to
    // 112 px.
    val pixelsBottom = (listPaddingValue * scale + 0.5f).toInt()
    recipeDetailBinding.llRecipeSubContainer.setPadding(0, 0, 0, pixelsBottom)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The casts throw ClassCastException if the host activity does not implement
    // MainActivityInterface.
    mainActivityInterface = context as MainActivityInterface
    localContext = context
    localActivityContext = context as Activity
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The binding must exist before initViews, and initViews must set recipeId before initCallAPI
    // checks it.
    recipeDetailBinding = ActivityRecipeDetailBinding.inflate(inflater, container, false)

    initViews()
    initCallAPI()
    onClickListener()
    return recipeDetailBinding.root
  }

  override fun onResume() {
    super.onResume()
    mainActivityInterface.setToolbar(0, 0, R.string.recipe_detail, false, 0)
    // Registers this fragment with the host activity for click delivery each time it resumes,
    // alongside setting the toolbar title.
    mainActivityInterface.subscribeClick(this)
  }

  override fun onNetworkConnectionChanged(isConnected: Boolean) {
    // Unlike initCallAPI, this calls the detail request directly each time the connection returns.
    if (isConnected)
      getRecipeDetailApiCall()
  }

  override fun dismissed(returnData: Any?) {
    // Rebuilds the ingredient list from RecipeDetailData, so it requires a recipe already fetched
    // for this screen.
    populateIngredients()
  }
}
