/*
 * Supplies the rows of a spinner from a nullable list of category strings. Both the closed view
 * and each dropdown row inflate a fresh layout on every call. A null list counts as empty:
 * getCount returns 0 and getItem returns an empty string. The dropdown row whose index equals
 * MainActivity.selectedDropDownPosition is highlighted.
 */
package com.weldevik.modules

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.weldevik.R
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ConstantsValues

class CategoryCustomAdapter(val category: List<String>?, val context: Context) : BaseAdapter(), SpinnerAdapter {

    override fun getCount(): Int {
        return category?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        return category?.get(position) ?: ""
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so the ids describe slots rather than specific categories
        // and shift if the list order changes.
        return position.toLong()
    }

    override fun getView(position: Int, v: View?, viewGroup: ViewGroup?): View {

        // Inflates with no parent and casts the found child to AppCompatTextView. The returned
        // view is that text view itself, not the layout root.
        val view = View.inflate(context, R.layout.category_custom_adapter, null)
            .findViewById<View>(R.id.tv_category_name) as AppCompatTextView
        view.text = category?.get(position)
        return view
    }

    override fun getDropDownView(i: Int, convertView: View?, viewGroup: ViewGroup?): View {
        val view = View.inflate(context, R.layout.category_text_spinner_dropdown, null)
        val textView = view.findViewById<AppCompatTextView>(R.id.tv_category_dropdown_text)!!
        val arrowView = view.findViewById<AppCompatImageView>(R.id.iv_arrow)!!
        textView.text = category?.get(i)
        // The selected index is read from a static field on MainActivity, not from this adapter.
        // The highlight follows whatever that field holds when the row is built.
        if (MainActivity.selectedDropDownPosition == i) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.dropDownSelectedTextColor))
            // One white-label company also gets a bold label and the arrow icon for the selected entry
            if (ConfigurationOperations.whiteLabelConfig(context).companyId() == ConstantsValues.C_ID_TEN_BOX) {
                textView.setTypeface(null, Typeface.BOLD)
                arrowView.visibility = View.VISIBLE
            }
        }
        return view
    }
}
