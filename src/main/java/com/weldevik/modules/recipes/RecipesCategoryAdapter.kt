/*
 * Shows recipe tag-type categories as clickable tiles in a RecyclerView. Each tile is labelled
 * with the number of recipes that carry its tag. The "All" tile shows the size of the whole recipe
 * list instead. Selection is kept in each RecipeTagTypeModel's isSelected flag. The set* methods
 * change those flags and refresh the list, and onBindViewHolder reads the flag to choose the tile
 * background. updateRecipeList swaps the recipe list, which drives both the counts and keyword
 * search.
 */
package com.weldevik.modules.recipes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.models.RecipeTagTypeModel
import com.weldevik.models.RecipesModel
import com.weldevik.utils.ConfigurationOperations
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList
import java.util.Locale

/**
 * A null itemList shows zero tiles, but the selection methods dereference it with !! and throw.
 */
class RecipesCategoryAdapter(private val itemList: ArrayList<RecipeTagTypeModel>?, private val context: Context, private var recipesBeanArrayList: ArrayList<RecipesModel>?, private val recipeCategoryClickListener: RecipeCategoryClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface RecipeCategoryClickListener {
        fun onItemClicked(recipeTagTypeBean: RecipeTagTypeModel?, position: Int, view: View?)
    }
    /**
     * Does nothing when the V4 menu flag is off, so in that case a selected tile's background is
     * not set during the bind.
     */
    private fun  toggleV4ColorScheme(viewHolder: RecipesCategoryViewHolder){
        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
            var unwrappedDrawable = AppCompatResources.getDrawable(context, R.drawable.corner_radius_recipe_cat_card_blue)
            var wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable!!)
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.buttonsAndLinksBackgroundColor))
            viewHolder.llRecipeCategoryView.background = ContextCompat.getDrawable(context, R.drawable.corner_radius_recipe_cat_card_blue)
        }
    }
    /**
     * Selects by index so that at most one item is selected. For example, pos 2 in four items
     * leaves the flags false, false, true, false. An out-of-range pos matches no index and clears
     * every flag.
     */
    fun setSelectedDrawable(pos: Int) {
        var i = 0
        for (recipeTagTypeBean in itemList!!) {
            if (i == pos) {
                itemList[pos].isSelected = true
            } else {
                itemList[i].isSelected = false
            }
            i++
        }
        notifyItemChanged(pos)
        notifyDataSetChanged()
    }

    /**
     * Selects every item whose id matches. If no id matches, all items end up unselected.
     */
    fun setSelectedCategory(categoryId: Long) {
        var i = 0
        for (recipeTagTypeBean in itemList!!) {
            if (recipeTagTypeBean.recipeTagTypeId == categoryId) {
                itemList[i].isSelected = true
            } else {
                itemList[i].isSelected = false
            }
            i++
        }
        notifyDataSetChanged()
    }

    // Falls back to selecting the "All" category when no category has the given id
    fun setSelectedCategoryDefault(categoryId: Long): String? {
        // Starts as an empty string and ends as the name of the last match. When a match exists,
        // the isSelected flags are left unchanged.
        var name: String? = ""
        var matchCount = 0
        for (recipeTagTypeBean in itemList!!) {
            if (recipeTagTypeBean.recipeTagTypeId == categoryId) {
                name = recipeTagTypeBean.name
                matchCount++
            }
        }
        // Returns the empty string if there is neither a match nor an "All" item.
        if (matchCount == 0) {
            var j = 0
            for (recipeTagTypeBean in itemList) {
                if (recipeTagTypeBean.name.equals("All", ignoreCase = true)) {
                    itemList[j].isSelected = true
                    name = recipeTagTypeBean.name
                } else {
                    itemList[j].isSelected = false
                }
                j++
            }
        }
        notifyDataSetChanged()
        return name
    }

    fun updateRecipeList(recipeList: ArrayList<RecipesModel>?) {
        recipesBeanArrayList = recipeList
        notifyDataSetChanged()
    }

    /**
     * Throws if the recipe list is null.
     */
    val recipeListSize: Int
        get() = recipesBeanArrayList!!.size

    /**
     * An empty keyword returns the current list object itself, not a copy. Otherwise the result
     * holds the recipes whose name contains the keyword, ignoring case; for example, "pa" keeps
     * "Pasta". A null list or null name is caught, and the method then returns the initial empty
     * list.
     */
    fun getItemListBySearchKeyword(search: String): ArrayList<RecipesModel>? {
        var newList: ArrayList<RecipesModel>? = ArrayList()
        try {
            val searchStr = search.lowercase(Locale.getDefault())
            if (searchStr.isEmpty()) {
                newList = recipesBeanArrayList
            } else {
                val filteredList = ArrayList<RecipesModel>()
                for (row in recipesBeanArrayList!!) {
                    if (row.name!!.lowercase(Locale.getDefault()).contains(searchStr.lowercase(Locale.getDefault()))) {
                        filteredList.add(row)
                    }
                }
                newList = filteredList
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return newList
    }

    /**
     * The views are looked up once per holder and reused across binds.
     */
    class RecipesCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCategoryImage: AppCompatImageView = itemView.findViewById(R.id.iv_category_image)!!
        val tvCategoryName: AppCompatTextView = itemView.findViewById(R.id.tv_category_name)!!
        val llRecipeCategoryView: LinearLayout = itemView.findViewById(R.id.ll_category_card)!!
        val cardView: CardView = itemView.findViewById(R.id.cv_category_tile_view)!!

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.recipe_category_layout, viewGroup, false)
        return RecipesCategoryViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val recipeTagTypeBean = itemList!![position]
        val recipesCategoryViewHolder = viewHolder as RecipesCategoryViewHolder
        // Images are cached on disk in all forms, and any exception comes from Glide at load time.
        var requestOptions = RequestOptions()
        requestOptions = requestOptions.centerInside()
        Glide.with(context).load(recipeTagTypeBean.mediaPath).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).apply(requestOptions).apply(RequestOptions.fitCenterTransform()).into(recipesCategoryViewHolder.ivCategoryImage)
        // Counts every tag that equals the category name, ignoring case, so a recipe tagged twice
        // is counted twice. For example, recipes tagged [Soup], [Soup, Vegan] and [Vegan] give
        // "Soup (2)". When the list is null, the label keeps its previous text.
        if (recipesBeanArrayList != null) {
            var tagCount = 0
            for (recipesBean in recipesBeanArrayList!!) {
                for (tag in recipesBean.recipeTags.orEmpty()) {
                    if (tag.equals(recipeTagTypeBean.name, ignoreCase = true)) {
                        tagCount++
                    }
                }
            }
            if (recipeTagTypeBean.name.equals("All", ignoreCase = true)) {
                recipesCategoryViewHolder.tvCategoryName.text = recipeTagTypeBean.name.toString() + " (" + recipesBeanArrayList!!.size + ")"
            } else {
                recipesCategoryViewHolder.tvCategoryName.text = recipeTagTypeBean.name + " (" + tagCount + ")"
            }
        }
        if (recipeTagTypeBean.isSelected) {
            toggleV4ColorScheme(recipesCategoryViewHolder)
        } else {
            recipesCategoryViewHolder.llRecipeCategoryView.background = ContextCompat.getDrawable(context, R.drawable.corner_radius_recipe_cat_card)
        }
        // The position is captured at bind time, so it is stale if items move without a rebind.
        recipesCategoryViewHolder.cardView.setOnClickListener { view -> recipeCategoryClickListener?.onItemClicked(recipeTagTypeBean, position, view) }
    }

    /**
     * A null item list reports zero items.
     */
    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }

}
