/*
 * Shows one saved or shared shopping list in a full-screen dialog and lets the user copy its items
 * into the current list, rename the list or delete it. The SaveList travels in the arguments
 * bundle. getInstance also stores the list name and a dismiss listener in static companion fields,
 * which every instance then reads. Setup happens in onAttach and onCreateView. Each onResume
 * reloads the items, from the network through the view model for other lists or from the DAO for
 * the current one, and both paths end by building a new SavedListAdapter on the UI thread.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.DialogFragmentSavedListBinding
import com.weldevik.dialogs.WeldevikDialog
import com.weldevik.models.ProductModel
import com.weldevik.models.SaveList
import com.weldevik.models.ShoppingItem
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ProductSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own click, list-item and swipe listener, so all view events land in onClick,
 * onItemClicked and the onSwipe methods below.
 */
class DialogFragmentSavedList : CoreDialogFragment(), View.OnClickListener,
    ListItemClicked, OnSwipeTouchListener.SwipeListener {
    /**
     * Set in onAttach from the same context as localContext and cast to Activity for runOnUiThread
     * and dialogs, so the host must be an Activity.
     */
    internal lateinit var localActivityContext: Activity
    private lateinit var localContext: Context
    internal lateinit var savedListBinding: DialogFragmentSavedListBinding
    internal lateinit var savedListAdapter: SavedListAdapter
    private lateinit var shoppingViewModel: ShoppingViewModel
    internal lateinit var shoppingDAO: ShoppingDAO
    /**
     * Becomes true after an item is added or the list is renamed or deleted; onDismiss passes it
     * to the dismiss listener.
     */
    internal var updated = false
    private val parentJob = Job()
    /**
     * IO-dispatched scope tied to parentJob; coroutines launched here switch to Main or use
     * runOnUiThread before touching views.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    private var products = arrayListOf<ProductModel>()
    /**
     * Read from the arguments on every access, so the 'saveList' parcelable must be set before any
     * lifecycle method runs; a missing key throws a NullPointerException from the !!.
     */
    private val saveList: SaveList get() = requireArguments().getParcelable("saveList")!!

    private fun openEllipsisMenu(view: View) {
        val menu = PopupMenu(localActivityContext, view)
        // Rename is offered only for lists that are not shared: a null shared id counts as 0, so
        // null or any value of 0 or less passes.
        if(saveList.shoppingListSharedId ?: 0 <= 0){
            menu.menu.add(R.string.rename)
        }
        menu.menu.add(R.string.delete)
        menu.setOnMenuItemClickListener {
            // The menu items carry no ids, so the choice is found by comparing the title with the
            // same string resources used to add them.
            if (it?.title.toString() == resources.getString(R.string.delete)) {
                deleteCall()
            }
            if (it?.title.toString() == resources.getString(R.string.rename)) {
                rename()
            }
            // Returning false reports the click as unhandled to PopupMenu; the chosen action has
            // already run.
            false
        }
        menu.show()
    }

    /**
     * true swaps the list and footer for the error panel, and false does the reverse; both stop
     * the loader. For lists other than the current one, error(false) makes the footer visible even
     * though onCreateView hid it.
     */
    internal fun error(status: Boolean) {
        savedListBinding.loaderOn = false
        if (status) {
            savedListBinding.rvSavedList.visibility = View.GONE
            savedListBinding.copyListDialogFooter.visibility = View.GONE
            savedListBinding.errorSavedList.svShoppingListError.visibility = View.VISIBLE
        } else {
            savedListBinding.rvSavedList.visibility = View.VISIBLE
            savedListBinding.copyListDialogFooter.visibility = View.VISIBLE
            savedListBinding.errorSavedList.svShoppingListError.visibility = View.GONE
        }
    }

    /**
     * Does nothing when offline. A positive shared id deletes the shared list by that id;
     * otherwise the user's own list is deleted by shoppingListId, with null sent as 0. Both
     * branches watch the same deleteShoppingListObserver.
     */
    private fun deleteCall() {
        if (networkOn()) {
            savedListBinding.loaderOn = true
            val id = saveList.shoppingListSharedId ?: 0
            if (id > 0) {
                shoppingViewModel.deleteSharedShoppingList(id)
                shoppingViewModel.deleteShoppingListObserver.observe(viewLifecycleOwner) {
                    savedListBinding.loaderOn = false
                    it?.let {
                        if (it.isSuccessful) {
                            updated = true
                            NotifyUser.notifySuccess(
                                localActivityContext,
                                it.message,
                                notifyHeader
                            )
                            // Dismissing triggers onDismiss, which reports updated, now true, to
                            // the listener.
                            dismissAllowingStateLoss()
                        } else {
                            NotifyUser.notifyError(localActivityContext, it.message, notifyHeader)
                        }
                    }
                }
            } else {
                shoppingViewModel.deleteShoppingList(saveList.shoppingListId ?: 0)
                shoppingViewModel.deleteShoppingListObserver.observe(viewLifecycleOwner) {
                    savedListBinding.loaderOn = false
                    it?.let {
                        if (it.isSuccessful) {
                            updated = true
                            NotifyUser.notifySuccess(
                                localActivityContext,
                                it.message,
                                notifyHeader
                            )
                            dismissAllowingStateLoss()
                        } else {
                            NotifyUser.notifyError(localActivityContext, it.message, notifyHeader)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the SaveList returned by the rename dialog, not the fragment's argument, so the header
     * shows the new name while the argument keeps the old one. A null name or description is sent
     * as an empty string.
     */
    private fun renameCall(saveList: SaveList, dialog: Dialog) {
        if (networkOn()) {
            savedListBinding.loaderOn = true
            val id = saveList.shoppingListId ?: 0
            val name = saveList.name ?: ""
            val description = saveList.description ?: ""
            shoppingViewModel.renameShoppingList(id, name, description)
            shoppingViewModel.renameShoppingListObserver.observe(viewLifecycleOwner) {
                savedListBinding.loaderOn = false
                it?.let {
                    if (it.isSuccessful) {
                        // Only the rename dialog closes; this fragment stays open.
                        dialog.dismiss()
                        updated = true
                        savedListBinding.headerSavedList.dialogFragmentTitle.text = saveList.name ?: ""
                        NotifyUser.notifySuccess(localActivityContext, it.message, notifyHeader)
                    } else {
                        NotifyUser.notifyError(localActivityContext, it.message, notifyHeader)
                    }
                }
            }
        }
    }

    /**
     * Opens the rename dialog prefilled with the current list. Save forwards the edited SaveList
     * and that dialog to renameCall, and Cancel just closes it.
     */
    private fun rename() {
        with(
            WeldevikDialog
        ) {
            val title = resources.getString(R.string.rename_list)
            val msg = resources.getString(R.string.rename_list_message)
            val dialogInterface = object : WeldevikDialog.WeldevikDialogListener {
                override fun saveClicked(dialog: Dialog, saveList: SaveList) {
                    renameCall(saveList, dialog)
                }

                override fun cancelClicked(dialog: Dialog) {
                    dialog.dismiss()
                }
            }
            openShoppingDialog(title, msg, saveList, dialogInterface, localActivityContext)
        }
    }

    /**
     * invokeOnCompletion runs after the IO block finishes in any way, including with an exception
     * or cancellation, and on no fixed thread, which is why loadShoppingList posts to the UI
     * thread.
     */
    private fun updateListAndLoad(shoppingList: ArrayList<ShoppingItem>) {
        coroutineScope.launch(
            Dispatchers.IO,
            block = DialogFragmentSavedListUpdateListAndLoadClosure(shoppingList, this)
        ).invokeOnCompletion {
            loadShoppingList(shoppingList)
        }
    }

    /**
     * Called from background threads, so all view work is posted with runOnUiThread. Each call
     * replaces the adapter instead of updating the old one.
     */
    internal fun loadShoppingList(shoppingList: List<ShoppingItem>) {
        localActivityContext.runOnUiThread {
            error(false)
            savedListAdapter = SavedListAdapter(
                shoppingList, saveList, localContext, this
            )
            savedListBinding.rvSavedList.adapter = savedListAdapter
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun populateSavedShoppingList() {
        if (networkOn()) {
            savedListBinding.loaderOn = true
            // Requests this list's items for the current list id and browse store; the result
            // arrives through savedListObserver below.
            shoppingViewModel.getSavedShoppingList(
                listId(),
                getBrowseStoreId(),
                saveList.shoppingListId ?: 0
            )
            // A new observer is added on each call, owned by the view lifecycle. A null result is
            // treated as empty, and an empty list shows the error panel instead of the list.
            shoppingViewModel.savedListObserver.observe(viewLifecycleOwner) {
                val saved = it ?: arrayListOf<ShoppingItem>()
                if (saved.size > 0) {
                    updateListAndLoad(saved)
                } else {
                    error(true)
                }
            }
        }
    }

    /**
     * Keeps the context for onCreateDialog and onCreateView, which run later; the cast throws
     * ClassCastException if the host is not an Activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        savedListBinding = DialogFragmentSavedListBinding.inflate(inflater, container, false)
        // Only the generic error panel is wanted here, so its search and barcode cards are hidden.
        savedListBinding.errorSavedList.mcvShoppingListErrorSearch.visibility = View.GONE
        savedListBinding.errorSavedList.mcvShoppingListErrorBarcode.visibility = View.GONE
        savedListBinding.rvSavedList.layoutManager =
            LinearLayoutManager(localContext, RecyclerView.VERTICAL, false)
        with(DividerItemDecoration(localContext, DividerItemDecoration.VERTICAL)) {
            val drawable = ContextCompat.getDrawable(localContext, R.drawable.divider)
            setDrawable(drawable!!)
            savedListBinding.rvSavedList.addItemDecoration(this)
        }
        // Initialize API call
        with(localActivityContext.application) {
            val factory = ShoppingViewModel.FactoryBase(this)
            // Scoped to this fragment, so the view model and the LiveData it exposes live as long
            // as the dialog.
            shoppingViewModel = ViewModelProvider(this@DialogFragmentSavedList,factory)[ShoppingViewModel::class.java]
        }
        shoppingDAO = shoppingViewModel.shoppingDAO

        // If first list, activate add button
        if (saveList.shoppingListId ?: 0 == listId()) {
            savedListBinding.copyListDialogFooter.visibility = View.VISIBLE
            savedListBinding.headerSavedList.dialogFragmentTitle.text =
                resources.getString(R.string.save_list)
            savedListBinding.headerSavedList.dialogFragmentMenu.visibility = View.GONE
            savedListBinding.headerSavedList.dialogFragmentMenu.isEnabled = false
        } else {
            // For any other list the footer starts hidden and only the relabeled save-all button
            // is kept; error(false) shows the footer once items load.
            savedListBinding.copyListDialogFooter.visibility = View.GONE
            savedListBinding.copyListDialogSaveSelected.visibility = View.GONE
            savedListBinding.copyListDialogSaveAll.text =
                resources.getString(R.string.add_all_items)
            if (saveList.sharerName != null) {
                // Builds the title from the sharer's name with a possessive, followed by the list
                // label, each passed through ChangeCase.toTitleCase. This also overwrites the
                // static listName that later instances read.
                listName =
                    "${ChangeCase.toTitleCase("${saveList.sharerName}'s")} ${ChangeCase.toTitleCase(
                        resources.getString(R.string.list)
                    )}"
                savedListBinding.headerSavedList.dialogFragmentTitle.text = listName
            } else {
                savedListBinding.headerSavedList.dialogFragmentTitle.text = listName
            }
            savedListBinding.headerSavedList.dialogFragmentTitle.text = listName
            savedListBinding.headerSavedList.dialogFragmentMenu.visibility = View.VISIBLE
        }

        // Set on click listeners
        savedListBinding.onClick = this
        // The close and menu buttons are wired here; the footer buttons reach onClick through the
        // binding's onClick variable.
        savedListBinding.headerSavedList.dialogFragmentClose.setOnClickListener(this)
        savedListBinding.headerSavedList.dialogFragmentMenu.setOnClickListener(this)
        // Initialize list
        products = arrayListOf()
        // Swipe handling
        savedListBinding.copyListDialogMain.setOnTouchListener(
            OnSwipeTouchListener(
                localContext, this
            )
        )
        return savedListBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog reloads its items. Other lists load
        // from the network and the current list loads from the local database.
        if (saveList.shoppingListId != listId()) {
            populateSavedShoppingList()
        } else {
            populateShoppingListFromDatabase()
        }
        // Picks the analytics screen name: a null or non-positive shared id counts as a saved
        // list, and any positive id as a shared list.
        if (saveList.shoppingListSharedId ?: 0 <= 0) {
            // Analytics
            trackScreenView("Saved List", simpleName)
        } else {
            // Analytics
            trackScreenView("Shared List", simpleName)
        }
    }

    private fun populateShoppingListFromDatabase() {
        //      Run this when opening main list and populating
        coroutineScope.launch(Dispatchers.IO) {
            // Queried on IO, off the main thread; the result is handed to the closure on Main.
            val list = shoppingDAO.getAllShoppingProductsOnly(listId())
            withContext(
                Dispatchers.Main,
                DialogFragmentSavedListPopulateShoppingListFromDatabaseClosure1x1(list, this@DialogFragmentSavedList)
            )
        }
    }

    /**
     * The item must actually be a ProductModel, or the cast throws ClassCastException.
     * GetProductType picks the functions passed to ShoppingOperations.addProductWithApi together
     * with the current list id and viewLifecycleOwner.
     */
    private fun addToShoppingList(shoppingItem: ShoppingItem) {
        val copy = shoppingItem as ProductModel
        val functions = GetProductType.get(copy)
        with(ShoppingOperations) {
            addProductWithApi(
                functions,
                copy,
                ProductSource.SAVEDLIST,
                listId(),
                localActivityContext,
                viewLifecycleOwner,
                shoppingViewModel
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An empty placeholder; the fragment's view from onCreateView becomes the dialog's
        // content. The window is made transparent and full screen, with a slide animation.
        val contentView = LinearLayout(localActivityContext)
        contentView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(contentView)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_fragment_close -> dismiss()
            R.id.dialog_fragment_menu -> openEllipsisMenu(v)
            R.id.copy_list_dialog_save_selected -> {
                // The listener first receives getShoppingItem(true). Dismissing then triggers
                // onDismiss, so the listener is called a second time, with updated.
                if (hasDismissCallback()) dialogDismissListener.dismissed(savedListAdapter.getShoppingItem(true))
                dismissAllowingStateLoss()
            }
            R.id.copy_list_dialog_save_all -> {
                // For other lists, each item the adapter marks for adding is added through the
                // API. For the current list the items are handed back to the listener instead.
                if (saveList.shoppingListId != listId()) {
                    trackAction("Add Product")
                    val shoppingItemToAdd = savedListAdapter.shoppingItemToAdd
                    coroutineScope.launch(Dispatchers.IO) {
                        savedListBinding.loaderOn = true
                        // Each add is posted to the UI thread because addProductWithApi is given
                        // viewLifecycleOwner; the loop queues them in list order.
                        for (i in shoppingItemToAdd) {
                            localActivityContext.runOnUiThread {
                                addToShoppingList(i)
                            }
                        }
                        withContext(
                            Dispatchers.Main,
                            DialogFragmentSavedListOnClickClosure1x2(this@DialogFragmentSavedList)
                        )
                    }
                } else {
                    // As with save-selected, the listener gets the items here and then updated
                    // from onDismiss.
                    if (hasDismissCallback()) dialogDismissListener.dismissed(savedListAdapter.getShoppingItem(false))
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Runs on every dismissal path, including close, swipe down, delete and the save buttons. It
     * reports updated whenever a listener is set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (hasDismissCallback()) dialogDismissListener.dismissed(updated)
        super.onDismiss(dialog)
    }

    override fun onSwipeTop() {}

    override fun onSwipeRight() {}

    override fun onSwipeLeft() {}

    /**
     * Only a downward swipe on the main content closes the dialog; the other directions are
     * ignored.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    /**
     * Only ShoppingItem objects from the adapter are handled, and anything else is ignored. Each
     * tap adds one item to the current list and marks the dialog as updated.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        when (obj) {
            is ShoppingItem -> {
                // Analytics
                trackAction("Add Product")
                addToShoppingList(obj)
                updated = true
            }
        }
    }

    companion object {
        /**
         * Static, so it is shared by all instances and replaced by every getInstance call.
         * hasDismissCallback checks isInitialized, so calls are skipped when it was never set.
         */
        private lateinit var dialogDismissListener: DialogDismissListener
        private fun hasDismissCallback() = ::dialogDismissListener.isInitialized
        /**
         * Also static; getInstance sets it to the list's name, and onCreateView may replace it
         * with a sharer title.
         */
        private var listName: String? = null
        internal val simpleName = DialogFragmentSavedList::class.java.simpleName
        /**
         * Puts the SaveList into the arguments under 'saveList', the key the saveList property
         * reads, and sets both static fields before returning the new fragment.
         */
        fun getInstance(saveList: SaveList, dialogDismissListener: DialogDismissListener): DialogFragmentSavedList {
            this.listName = saveList.name
            this.dialogDismissListener = dialogDismissListener
            return DialogFragmentSavedList().apply { arguments = Bundle().apply { putParcelable("saveList", saveList) } }
        }
    }
}
