package com.weldevik.ui

import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WeldevikSearchViewTest {

    @Test
    fun typingReportsEachChangeAndOnlyANonEmptyQueryIsSubmitted() {
        val searchView = WeldevikSearchView(RuntimeEnvironment.getApplication())
        val heard = ArrayList<String>()
        searchView.setOnQueryTextListener(object : WeldevikSearchView.OnSearchQueryListener {
            override fun onQueryTextSubmit(query: String?): Boolean = heard.add("submit $query")
            override fun onQueryTextChange(newText: String?) { heard.add("change $newText") }
            override fun afterTextChanged(newText: String?) {}
        })

        searchView.getSearchBox().setText("milk")
        searchView.getSearchBox().onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        searchView.setQuery("bread", true)
        searchView.setQuery("", true)
        assertEquals(listOf("change milk", "submit milk", "change bread", "submit bread", "change "), heard)
        assertEquals("", searchView.getSearchText())
    }
}
