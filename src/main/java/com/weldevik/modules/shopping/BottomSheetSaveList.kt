/*
 * Builds the picker rows: first a row holding the active shopping list id under the save_list
 * label, then the lists passed to getInstance under the "shoppingLists" key. The rows go to a
 * vertical SaveListAdapter in TYPE_OPEN mode, with this sheet as its click listener, and the sheet
 * passes each click on and then closes.
 */
package com.weldevik.modules.shopping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.BottomSheetShoppingSaveListBinding
import com.weldevik.models.SaveList
import com.weldevik.storage.preferences.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet to pick a list: first "save list" (the active list, to save it), then the customer's saved lists.
 * The picked [SaveList] goes to the listener and the sheet closes.
 */
class BottomSheetSaveList : BottomSheetDialogFragment(), ListItemClicked {
    private lateinit var binding: BottomSheetShoppingSaveListBinding
    /**
     * Set only by getInstance and not kept in the arguments; while it is null, a click just closes
     * the sheet.
     */
    private var listItemClicked: ListItemClicked? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetShoppingSaveListBinding.inflate(inflater, container, false)
        val activeList = SaveList()
        // The id is null when no customer is stored.
        activeList.shoppingListId = AppPreferences.customer?.activeShoppingListId
        activeList.name = resources.getString(R.string.save_list)
        val lists = ArrayList<SaveList>()
        lists.add(activeList)
        // With no arguments, or no list under the key, only the active row is shown.
        lists.addAll(arguments?.getParcelableArrayList<SaveList>("shoppingLists") ?: ArrayList())
        binding.rvBottomShoppingSaveList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvBottomShoppingSaveList.adapter = SaveListAdapter(lists, SaveListAdapter.TYPE_OPEN, requireContext(), this)
        return binding.root
    }

    /**
     * The picked SaveList, view and position are passed on unchanged; dismissAllowingStateLoss
     * lets the sheet close even after the activity state has been saved.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        listItemClicked?.onItemClicked(obj, view, position)
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * The lists travel in the arguments bundle, so they are there when onCreateView builds the
         * rows.
         */
        fun getInstance(saveLists: ArrayList<SaveList>, listItemClicked: ListItemClicked): BottomSheetSaveList {
            val bottomSheetSaveList = BottomSheetSaveList()
            bottomSheetSaveList.listItemClicked = listItemClicked
            val bundle = Bundle()
            bundle.putParcelableArrayList("shoppingLists", saveLists)
            bottomSheetSaveList.arguments = bundle
            return bottomSheetSaveList
        }
    }
}
