/*
 * Callback for a click on a list item, whose object may be null.
 */
package com.weldevik.callbacks

import android.view.View

interface ListItemClicked {
    fun onItemClicked(obj: Any?, view: View, position: Int)
}
