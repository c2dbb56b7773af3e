/*
 * Lets ArrayAdapter build or reuse the selected-item view, then zeroes only its side padding.
 */
package com.weldevik.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

/**
 * Spinner adapter whose selected item shows without the spinner's side padding
 */
class NoPaddingArrayAdapter(context: Context, resource: Int, items: List<String>) :
    ArrayAdapter<String>(context, resource, items) {

    /**
     * Dropdown rows are built by getDropDownView, which is left alone, so they keep their padding.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        view.setPadding(0, view.paddingTop, 0, view.paddingBottom)
        return view
    }
}
