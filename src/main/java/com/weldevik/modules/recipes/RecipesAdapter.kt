/*
 * Feeds recipe rows to a RecyclerView and narrows them by name through an Android Filter. itemList
 * holds the full set and filteredList holds what is shown; binding, counts and favourite updates
 * all read filteredList, and assigning itemList points both at the same list again. The favourite
 * methods write watchListItemId on rows, and some of them also write it on matching entries of
 * RecipeListData's shared list, before refreshing the view. Taps on a row's card or heart icon go
 * to the optional listener with the row, its current adapter position and the tapped view.
 */
package com.weldevik.modules.recipes

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.models.RecipesModel
import com.weldevik.utils.ConfigurationOperations
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.util.Locale

class RecipesAdapter(itemList: ArrayList<RecipesModel>, private val context: Context, private val recipeListClickListener: RecipeListClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {
    /**
     * Written only by publishResults, so it holds the match count of the last finished filter run
     * and stays 0 until one completes.
     */
    var filterCount: Int = 0
        private set
    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getFilteredList below.
     */
    @get:JvmName("filteredListValue")
    var filteredList: ArrayList<RecipesModel>? = null
        private set
    fun getFilteredList() = filteredList

    /**
     * The custom setter also points filteredList at the new list, so assigning itemList drops any
     * active filter.
     */
    var itemList: ArrayList<RecipesModel> = itemList
        set(itemList) {
            field = itemList
            this.filteredList = itemList
        }

    /**
     * Tints the heart icon with iconColor when the white-label config enables the V4 menu, and
     * with linkBlue otherwise.
     */
    private fun toggleV4ColorScheme(viewHolder: RecipesViewHolder) {
        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
            viewHolder.ivFavUnfavRecipe.setColorFilter(ContextCompat.getColor(context, R.color.iconColor))
        }else{
            viewHolder.ivFavUnfavRecipe.setColorFilter(ContextCompat.getColor(context, R.color.linkBlue))
        }
    }

    /**
     * The view argument is how a caller tells a card tap from a heart icon tap, since both reach
     * onItemClicked.
     */
    interface RecipeListClickListener {
        fun onItemClicked(recipesBean: RecipesModel?, position: Int, view: View?)
    }

    /**
     * A property initializer bypasses the custom setter, so filteredList is set here; the two then
     * share one ArrayList until a filter publishes a new one.
     */
    init {
        this.filteredList = itemList
    }

    /**
     * Replaces only the shown list; itemList, which the filter searches, stays as it was.
     */
    fun resetList(recipeListData: ArrayList<RecipesModel>?) {
        this.filteredList = recipeListData
        notifyDataSetChanged()
    }

    /**
     * Returns rows whose name contains search, ignoring case in the default locale, without
     * changing what is shown: "pa" keeps "Pasta Bake" and drops "Salad". An empty search returns
     * itemList itself, and a null name ends in an empty list.
     */
    fun getItemListBySearchKeyword(search: String): ArrayList<RecipesModel> {
        val query = search.lowercase(Locale.getDefault())
        var list = ArrayList<RecipesModel>()
        try {
            if (query.isEmpty()) {
                list = itemList
            } else {
                val result = ArrayList<RecipesModel>()
                for (row in itemList) {
                    if (row.name!!.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                        result.add(row)
                    }
                }
                list = result
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return list
    }

    /**
     * Unlike the recipeId overload, it leaves RecipeListData untouched; an out-of-range pos or a
     * null filteredList is caught and printed.
     */
    fun addFav(watchItemListId: String?, pos: Int) {
        try {
            filteredList!![pos].watchListItemId = watchItemListId
            if (itemCount > pos) notifyItemChanged(pos)

            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addFav(watchItemListId: String?, recipeId: Long) {
        try {

            // position ends at the matching row, or at the list size when none matches
            var position = 0
            while (position < filteredList!!.size) {
                if (filteredList!![position].recipeId == recipeId) {
                    filteredList!![position].watchListItemId = watchItemListId
                    break
                }
                position++
            }

            var index = 0
            // index runs alongside the for-each, so every matching entry in the shared list is
            // updated, not only the first.
            for (recipes in RecipeListData.instance.recipeListData!!) {
                if (recipeId == RecipeListData.instance.recipeListData!![index].recipeId) {
                    RecipeListData.instance.recipeListData!![index].watchListItemId = watchItemListId
                }
                index++
            }

            // For three rows and no match, position is 3, equal to itemCount, so only the full
            // refresh runs.
            if (itemCount > position) notifyItemChanged(position)

            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the favourite id on the shown row at pos and on every shared-list entry with the same
     * recipeId.
     */
    fun delFav(pos: Int) {
        try {
            filteredList!![pos].watchListItemId = null

            var i = 0
            for (recipes in RecipeListData.instance.recipeListData!!) {
                if (filteredList!![pos].recipeId == RecipeListData.instance.recipeListData!![i].recipeId) {
                    RecipeListData.instance.recipeListData!![i].watchListItemId = null
                }
                i++
            }
            if (itemCount > pos) notifyItemChanged(pos)

            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * While no filter is active, filteredList is itemList, so the removed row leaves itemList too;
     * a null filteredList throws to the caller, since there is no try here.
     */
    fun delFav(recipeId: Long) {
        var position = 0
        while (position < filteredList!!.size) {
            if (filteredList!![position].recipeId == recipeId) {
                filteredList!!.removeAt(position)
                break
            }
            position++
        }

        notifyItemChanged(position)
        notifyDataSetChanged()
    }

    /**
     * Assigning itemList already runs the setter, which points filteredList at the same list and
     * clears any filter.
     */
    fun removeFavFromList(itemList: ArrayList<RecipesModel>) {
        this.itemList = itemList
        this.filteredList = itemList
        notifyDataSetChanged()
    }

    /**
     * Empties the itemList object in place; while unfiltered, filteredList is that same object and
     * empties with it.
     */
    fun cleanUpAdapter() {
        itemList.clear()
        notifyDataSetChanged()
    }

    fun resetAdapter(recipeList: ArrayList<RecipesModel>) {
        itemList = recipeList
        this.filteredList = recipeList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.recipe_item_adapter, viewGroup, false)
        return RecipesViewHolder(v)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        try {
            val recipesDashboardBean = filteredList!![position]
            val recipesViewHolder = viewHolder as RecipesViewHolder
            RequestOptions().centerInside()
            // Glide caches both the source and the transformed image on disk and scales the image
            // to fit inside the view.
            Glide.with(context)
                .load(recipesDashboardBean.mediaPath)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions.fitCenterTransform())
                .into(recipesViewHolder.ivRecipeImage)

            recipesViewHolder.tvRecipeTitle.text = recipesDashboardBean.name
            recipesViewHolder.tvRecipeDetails.text = recipesDashboardBean.description
            recipesViewHolder.tvPrepTime.text = recipesDashboardBean.prepTime
            recipesViewHolder.tvCookTime.text = recipesDashboardBean.cookTime
            // An ingredientCount of 5 shows as "5 ingredients".
            recipesViewHolder.tvIngredients.text = recipesDashboardBean.ingredientCount.toString() + " ingredients"

            //set the image based on wishlist status
            if (recipesDashboardBean.watchListItemId != null) {
                recipesViewHolder.ivFavUnfavRecipe.setImageResource(R.drawable.ic_fav_filled)
                toggleV4ColorScheme(viewHolder)
            } else {
                recipesViewHolder.ivFavUnfavRecipe.setImageResource(R.drawable.ic_fav)
                toggleV4ColorScheme(viewHolder)
            }

            /*************** OnClick Event
              Card View */

            recipesViewHolder.cardMainRecipeRow.setOnClickListener { view ->
                recipeListClickListener?.onItemClicked(recipesDashboardBean, recipesViewHolder.adapterPosition, view)
            }

            /************** OnClick For the Favourite Icon */

            recipesViewHolder.ivFavUnfavRecipe.setOnClickListener { view ->
                recipeListClickListener?.onItemClicked(recipesDashboardBean, recipesViewHolder.adapterPosition, view)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null filteredList counts as empty.
     */
    override fun getItemCount(): Int {
        return filteredList?.size ?: 0
    }

    /**
     * Uses the row's recipeId, and falls back to the position when filteredList or that id is
     * null.
     */
    override fun getItemId(position: Int): Long {
        return filteredList?.get(position)?.recipeId ?: position.toLong()
    }

    /**
     * Each lookup is non-null asserted, so a layout missing one of these ids fails when the holder
     * is created.
     */
    class RecipesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivRecipeImage: AppCompatImageView = itemView.findViewById(R.id.iv_recipe_image)!!
        val ivFavUnfavRecipe: AppCompatImageView = itemView.findViewById(R.id.iv_fav_unfav_recipe)!!
        val tvRecipeTitle: AppCompatTextView = itemView.findViewById(R.id.tv_recipe_title)!!
        val tvRecipeDetails: AppCompatTextView = itemView.findViewById(R.id.tv_recipe_details)!!
        val tvPrepTime: AppCompatTextView = itemView.findViewById(R.id.tv_prep_time)!!
        val tvCookTime: AppCompatTextView = itemView.findViewById(R.id.tv_cook_time)!!
        val tvIngredients: AppCompatTextView = itemView.findViewById(R.id.tv_ingredients)!!
        val cardMainRecipeRow: CardView = itemView.findViewById(R.id.card_main_recipe_row)!!
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android's Filter runs this off the UI thread and runs publishResults on it; an empty
             * query yields itemList itself.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString().lowercase(Locale.getDefault())
                val result = if (charString.isEmpty()) {
                    itemList
                } else {
                    val filteredList = ArrayList<RecipesModel>()
                    for (row in itemList) {

                        if (row.name!!.lowercase(Locale.getDefault()).contains(charString)) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = result
                filterResults.count = result.size
                return filterResults
            }

            /**
             * Swaps in the result list and its count, then redraws every row.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                filteredList = filterResults.values as ArrayList<RecipesModel>
                filterCount = filterResults.count

                notifyDataSetChanged()
            }
        }
    }
}
