/*
 * Callback for a list item click and for handing back a list of search results of any type.
 */
package com.weldevik.callbacks;

import android.view.View;

import java.util.ArrayList;

public interface ListItemClickListener {
    void onItemClicked(Object obj, View view, int position);

    <T> void searchItemListener(ArrayList<T> searchList);
}
