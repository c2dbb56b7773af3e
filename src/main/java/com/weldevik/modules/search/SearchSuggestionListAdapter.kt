/*
 * Backs a suggestion list with its own product list, which setProducts fills and getCount, getItem
 * and getView read, rather than ArrayAdapter's internal storage. getView builds each row from a
 * section header, a checkbox and an HTML-formatted title whose extra suffix depends on the product
 * type given at construction. Tapping a row or its checkbox goes through clicked, which marks an
 * unchecked item as checked, refreshes the list and tells the listener. setProducts does not call
 * notifyDataSetChanged, so callers must refresh the list themselves after changing the products.
 */
package com.weldevik.modules.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Filterable
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.weldevik.R
import com.weldevik.models.DatabaseProductModel
import com.weldevik.variable.ProductType

class SearchSuggestionListAdapter(
    activity: Activity,
    private val productType: ProductType,
    listItemClickListener: SuggestionsListClickListener?
) : ArrayAdapter<DatabaseProductModel?>(activity.applicationContext, 0), Filterable {

    /**
     * Called with the tapped item and its position, but only when that item changes from unchecked
     * to checked.
     */
    interface SuggestionsListClickListener {
        fun onSuggestionItemClicked(feedData: DatabaseProductModel, position: Int)
    }

    private val mcontext: Context
    /**
     * Every position-based lookup indexes this list, so a position passed to getView or clicked is
     * an index here.
     */
    private val databaseProducts = ArrayList<DatabaseProductModel>()
    private val listClickListener: SuggestionsListClickListener?

    init {
        this.mcontext = activity.applicationContext
        this.listClickListener = listItemClickListener
    }

    /**
     * Replaces the list of suggestions with the given products.
     */
    fun setProducts(products: ArrayList<DatabaseProductModel>?) {
        // The list is cleared before products!! is evaluated, so a null argument throws only after
        // the old suggestions are gone.
        databaseProducts?.clear()
        databaseProducts?.addAll(products!!)
    }

    /**
     * With keepOld true the new products are appended, and an item that is already present is
     * added a second time.
     */
    fun setProducts(products: ArrayList<DatabaseProductModel>?, keepOld: Boolean) {
        if (!keepOld) {
            databaseProducts?.clear()
        }
        databaseProducts?.addAll(products!!)
    }

    override fun getCount(): Int {
        return databaseProducts?.size ?: 0
    }

    /**
     * A position outside 0 until getCount() throws IndexOutOfBoundsException from ArrayList.get.
     */
    override fun getItem(position: Int): DatabaseProductModel? {
        return if (databaseProducts == null) {
            null
        } else databaseProducts?.get(position)
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val data = databaseProducts?.get(position)
        var convertView: View? = convertView
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.suggestions_list_item_layout, null)
        }
        val suggestionsTitle =
            convertView!!.findViewById<View>(R.id.suggestions_list_item_title) as TextView
        val sectionName =
            convertView.findViewById<View>(R.id.suggestions_list_item_section_name) as TextView
        val suggestionCheckBox =
            convertView.findViewById<View>(R.id.suggestions_list_item_check_box) as CheckBox
        val curData = data!!

        /**
         * section name
         */
        if (curData.titleOn) {
            sectionName.visibility = View.VISIBLE
            sectionName.text = curData.section
        } else {
            sectionName.visibility = View.GONE
        }
        suggestionCheckBox.visibility = View.VISIBLE
        suggestionCheckBox.isChecked = curData.isChecked
        var itemText = curData.name
        // For example, the name "Milk" with price label "2.99" becomes "Milk", two spaces, then
        // "2.99" wrapped in a font color tag.
        if (ProductType.GENERIC == productType) {
            if (curData.product != null && curData.product!!.priceLabel != null) {
                // A blank or whitespace-only price label leaves the title as the plain name.
                if (curData.product!!.priceLabel!!.trim { it <= ' ' }.isNotEmpty()) {
                    itemText = itemText + "  <font color=\"#BD10E0\">" + curData.product!!.priceLabel + "</font>"
                }
            }
        } else if (ProductType.ETL_PRODUCT == productType) {
            // ETL rows hide the checkbox and the header whatever titleOn is set to.
            suggestionCheckBox.visibility = View.GONE
            sectionName.visibility = View.GONE
            suggestionCheckBox.isEnabled = false
            if (curData.product != null && curData.product!!.merchandiseCategoryName != null) {
                // The literal text "null", in any case, counts as a missing category, and a
                // present category appears on a second line after "in".
                if (curData.product!!.merchandiseCategoryName!!.trim { it <= ' ' }.isNotEmpty() && !curData.product!!
                        .merchandiseCategoryName.equals("null", ignoreCase = true)
                ) {
                    itemText = itemText + "<br/>" + "<font color=\"#00B04C\">" + "in&nbsp;" + curData.product!!
                        .merchandiseCategoryName + "</font>"
                }
            }
        }
        // The markup built above is rendered here, and a null name makes itemText!! throw.
        suggestionsTitle.text = HtmlCompat.fromHtml(itemText!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Both listeners are replaced on every bind, so a recycled view reports the row it
        // currently shows.
        convertView.setOnClickListener {
            clicked(
                curData,
                position,
                suggestionCheckBox
            )
        }
        suggestionCheckBox.setOnClickListener {
            clicked(
                curData,
                position,
                suggestionCheckBox
            )
        }
        return convertView
    }

    @Throws(IndexOutOfBoundsException::class)
    private fun clicked(
        data: DatabaseProductModel,
        position: Int,
        suggestionCheckBox: CheckBox
    ) {
        // Only an unchecked item changes, and the negation always yields true here.
        if (!databaseProducts!![position].isChecked) {
            val isChecked = !databaseProducts!![position].isChecked
            databaseProducts!![position].isChecked = isChecked
            // Rebinding every visible row makes the checkbox show the new state before the
            // listener runs.
            notifyDataSetChanged()
            if (listClickListener != null) listClickListener.onSuggestionItemClicked(
                data,
                position
            )
        } else {
            // A tap on the checkbox of a checked item would untick it, so it is forced back to
            // checked.
            suggestionCheckBox.isChecked = true
            suggestionCheckBox.isEnabled = true
        }
    }
}
