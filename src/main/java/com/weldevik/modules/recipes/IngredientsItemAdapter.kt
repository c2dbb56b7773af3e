/*
 * A RecyclerView adapter that lists recipe ingredients, each with an icon that shows whether the
 * ingredient is added. Each row is bound from an IngredientsModel whose isAdded flag drives the
 * icon and tag. Tapping an unadded row sets the flag, reports the tap to ListItemClicked and
 * rebinds the row. Callers read the flags back through getSelectedIngredients and
 * ingredientsToShopping, or set every flag with markAllIngredients.
 */
package com.weldevik.modules.recipes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.IngredientsItemAdapterLayoutBinding
import com.weldevik.models.IngredientsModel
import com.weldevik.utils.ConfigurationOperations

class IngredientsItemAdapter(
    private val ingredients: ArrayList<IngredientsModel>,
    private val context: Context,
    private val listItemClicked: ListItemClicked
) : RecyclerView.Adapter<IngredientsItemAdapter.IngredientsViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): IngredientsViewHolder {
        val ingredientsItemBinding = IngredientsItemAdapterLayoutBinding.inflate(
            LayoutInflater.from(context), viewGroup, false
        )
        return IngredientsViewHolder(ingredientsItemBinding)
    }

    override fun onBindViewHolder(holder: IngredientsViewHolder, position: Int) {
        val model = ingredients[position]
        // A null or empty amount or unit becomes "", so the checks below only test for emptiness.
        val amount = if (model.amount.isNullOrEmpty()) "" else model.amount!!
        val unit = if (model.unit.isNullOrEmpty()) "" else model.unit!!
        // Label examples: amount "2", unit "cups", name "flour" gives "2 cups flour"; amount "3"
        // with no unit gives "3 eggs"; with no amount only the name is shown, even if a unit is
        // set.
        if (amount.isNotEmpty()) {
            if (unit.isNotEmpty()) {
                holder.ingredientsItemBinding.tvIngredientItemName.text =
                    "%s %s %s".format(amount, unit, model.name)
            } else {
                holder.ingredientsItemBinding.tvIngredientItemName.text =
                    "%s %s".format(amount, model.name)
            }
        } else {
            holder.ingredientsItemBinding.tvIngredientItemName.text = model.name
        }

        // The tag ("tick" or "add") records the icon state on the view, and both branches redraw
        // the icon so a recycled row never keeps the previous item's icon.
        if (model.isAdded) {
            holder.ingredientsItemBinding.ivIngredientItem.tag = "tick"
            toggleV4ColorScheme(holder, model.isAdded)
        } else {
            holder.ingredientsItemBinding.ivIngredientItem.tag = "add"
            toggleV4ColorScheme(holder, model.isAdded)
        }

        // A tap only acts while the item is not added, so repeated taps report once and the flag
        // is never cleared here; notifyItemChanged rebinds the row so the tick icon appears.
        holder.ingredientsItemBinding.ivIngredientItem.setOnClickListener { view ->
            if (!ingredients[position].isAdded) {
                ingredients[position].isAdded = true
                listItemClicked.onItemClicked(model, view, position)
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return ingredients.size
    }

    /**
     * Uses the store-specific icons when the white-label config enables the V4 menu and the
     * default tick or blue add icons otherwise.
     */
    private fun toggleV4ColorScheme(viewHolder: IngredientsViewHolder, isAdded: Boolean) {
        val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(context)
        if (whiteLabelConfig.isEnableV4Menu) {
            if (isAdded) {
                viewHolder.ingredientsItemBinding.ivIngredientItem.setImageResource(
                    R.drawable.ic_tick_ingredients_in_store_specific_color
                )
            } else {
                viewHolder.ingredientsItemBinding.ivIngredientItem.setImageResource(
                    R.drawable.ic_add_circular_outlined_button_store_specific_color
                )
            }
        } else {
            if (isAdded) {
                viewHolder.ingredientsItemBinding.ivIngredientItem.setImageResource(
                    R.drawable.ic_tick_ingredients
                )
            } else {
                viewHolder.ingredientsItemBinding.ivIngredientItem.setImageResource(
                    R.drawable.ic_add_circular_outlined_button_blue
                )
            }
        }
    }

    /**
     * Names of every added ingredient, in list order; a null name is kept as a null entry.
     */
    fun getSelectedIngredients(): ArrayList<String?> {
        val addedIngredients = ArrayList<String?>()
        for (ig in ingredients) {
            if (ig.isAdded) {
                addedIngredients.add(ig.name)
            }
        }
        return addedIngredients
    }

    /**
     * Returns the same model objects that are not yet added, which is the complement of
     * getSelectedIngredients.
     */
    fun ingredientsToShopping(): ArrayList<IngredientsModel> {
        val shoppingIngredients = ArrayList<IngredientsModel>()
        for (ig in ingredients) {
            if (!ig.isAdded) {
                shoppingIngredients.add(ig)
            }
        }
        return shoppingIngredients
    }

    /**
     * The counter i tracks each item's position so that every row is rebound with its tick icon.
     */
    fun markAllIngredients() {
        var i = 0
        for (ingredient in ingredients) {
            ingredient.isAdded = true
            notifyItemChanged(i)
            i++
        }
    }

    class IngredientsViewHolder(val ingredientsItemBinding: IngredientsItemAdapterLayoutBinding) :
        RecyclerView.ViewHolder(ingredientsItemBinding.root)
}
