/*
 * A dialog for saving a set of shopping items, either into a new list the user names or into one
 * of their existing unshared lists. The companion factory puts the lists and items into the
 * fragment arguments and keeps the dismiss callback in a static field. onCreateView unpacks them,
 * drops shared lists and fills the RecyclerView, or dismisses at once when there are no items.
 * Creating a list waits on the view model's observer, puts the new list first, then calls
 * saveList, which adds each item on an IO coroutine and dismisses on the UI thread. onDismiss
 * reports through the callback whether anything changed.
 */
package com.weldevik.modules.shopping

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.apicaller.ShoppingViewModel.FactoryBase
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.DialogFragmentCreateSaveShoppingListBinding
import com.weldevik.logger.Logger
import com.weldevik.models.SaveList
import com.weldevik.models.ShoppingItem
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.ui.OnSwipeTouchListener.SwipeListener
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.ProductSource
import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DialogFragmentCreateSaveShoppingList : CoreDialogFragment(), OnClickListener, SwipeListener, ListItemClicked {

    companion object {

        /**
         * Held in the companion, so every instance shares it, and a later getInstance call
         * replaces the callback that an earlier dialog will report to.
         */
        private lateinit var dialogDismiss: DialogDismiss
        /**
         * Lets onDismiss skip the callback when no getInstance call has set it, because reading an
         * unset lateinit throws UninitializedPropertyAccessException.
         */
        private fun hasDismissCallback() = ::dialogDismiss.isInitialized
        private val simpleName = DialogFragmentCreateSaveShoppingList::class.java.simpleName

        /**
         * Only the lists and items go into the Bundle, under the keys that onCreateView reads; the
         * callback goes into the companion field instead.
         */
        fun getInstance(saveLists: ArrayList<SaveList>, shoppingItems: ArrayList<ShoppingItem>, dialogDismiss: DialogDismiss): DialogFragmentCreateSaveShoppingList {
            val createSaveShoppingList = DialogFragmentCreateSaveShoppingList()
            this.dialogDismiss = dialogDismiss
            val bundle = Bundle()
            bundle.putParcelableArrayList("shoppingLists", saveLists)
            bundle.putParcelableArrayList("productList", shoppingItems)
            createSaveShoppingList.arguments = bundle
            return createSaveShoppingList
        }
    }

    private lateinit var createSaveShoppingListBinding: DialogFragmentCreateSaveShoppingListBinding
    private var shoppingDAO: ShoppingDAO? = null
    private lateinit var shoppingViewModel : ShoppingViewModel
    /**
     * Set to true after a list is created or items are saved; onDismiss passes it to the callback.
     */
    private var updated = false
    private var saveLists = ArrayList<SaveList>()
    private var shoppingItems = ArrayList<ShoppingItem>()
    private val parentJob = Job()
    /**
     * saveList coroutines run on the IO dispatcher as children of parentJob.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    private val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        // Clears the invalid-input error that onClick sets, as soon as the user edits the name.
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            createSaveShoppingListBinding.saveListToCreateLayout.error = null
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Shows or hides the list and both parts of its separator together, so a heading never appears
     * without lists beneath it.
     */
    private fun toggleSeparator(show: Boolean) {
        if (show) {
            createSaveShoppingListBinding.rvCreateSaveShoppingList.visibility = View.VISIBLE
            createSaveShoppingListBinding.saveListToSeparator.visibility = View.VISIBLE
            createSaveShoppingListBinding.saveListToSeparatorText.visibility = View.VISIBLE
        } else {
            createSaveShoppingListBinding.rvCreateSaveShoppingList.visibility = View.GONE
            createSaveShoppingListBinding.saveListToSeparator.visibility = View.GONE
            createSaveShoppingListBinding.saveListToSeparatorText.visibility = View.GONE
        }
    }

    /**
     * Appends only lists whose sharerEmail is null or empty to saveLists. For example, from three
     * lists where one has a sharer email, two are added.
     */
    private fun filterSaveList(lists: ArrayList<SaveList>) {
        // Remove all shared lists and retain normal saved lists
        for (list in lists) {
            if (list.sharerEmail.isNullOrEmpty()) {
                saveLists.add(list)
            }
        }
    }

    /**
     * Builds a new adapter on each call rather than updating the old one, so the list prepended by
     * createList shows up. An empty saveLists hides the whole section.
     */
    private fun populateSavedList() {
        if (saveLists.size <= 0) {
            toggleSeparator(false)
        } else {
            toggleSeparator(true)
            // Passing this routes taps on a list to onItemClicked.
            val adapter = SaveListAdapter(saveLists, 1, requireContext(), this)
            createSaveShoppingListBinding.rvCreateSaveShoppingList.adapter = adapter
        }
    }

    private fun createList(listName: String) {
        // With no network, nothing happens and the loader is not shown.
        if (networkOn()) {
            createSaveShoppingListBinding.loaderOn = true
            shoppingViewModel.createShoppingList(listName, "")
            // The result comes through LiveData bound to the view lifecycle, so it stops being
            // delivered once the dialog's view is destroyed.
            shoppingViewModel.createShoppingListObserver.observe(viewLifecycleOwner) { response ->
                createSaveShoppingListBinding.loaderOn = false
                // A null response only turns the loader off and shows no message.
                if (response != null) {
                    if (response.isSuccessful) {
                        updated = true
                        // A missing body becomes an empty JsonObject, which fails the has check
                        // below and is reported as an error.
                        val jsonObject = response.data ?: JsonObject()
                        // Get new Shopping List ID
                        if (jsonObject.has("shoppingListId")) {
                            NotifyUser.notifySuccess(requireActivity(), response.message, notifyHeader)
                            val shoppingListID = jsonObject["shoppingListId"].asLong
                            val saveList = SaveList()
                            saveList.name = listName
                            saveList.shoppingListId = shoppingListID
                            // Puts the new list first. For example, saveLists [A, B] becomes [New,
                            // A, B] before the adapter is rebuilt.
                            val lists = ArrayList<SaveList>()
                            lists.add(saveList)
                            lists.addAll(saveLists)
                            saveLists.clear()
                            saveLists.addAll(lists)
                            populateSavedList()

                            // The items are saved into the new list straight away, so the user
                            // does not have to tap it.
                            saveList(saveList)
                        } else {
                            NotifyUser.notifyError(requireActivity(), response.message, notifyHeader)
                        }
                    } else {
                        NotifyUser.notifyError(requireActivity(), response.message, notifyHeader)
                    }
                }
            }
        }
    }

    /**
     * Adds the items one at a time in list order. A null shoppingListId is passed as 0. The
     * context is taken before launching because requireContext throws once the fragment is
     * detached.
     */
    private fun saveList(saveList: SaveList) {
        createSaveShoppingListBinding.loaderOn = true
        val context = requireContext()
        coroutineScope.launch(Dispatchers.IO) {
            for (shopItem : ShoppingItem in shoppingItems) {
                val shoppingItem = ShoppingOperations.getShoppingItemProduct(ProductSource.SAVEDLIST, GetProductType.get(shopItem), shopItem, saveList.shoppingListId
                        ?: 0, context)
                shoppingViewModel.addShoppingListItem(shoppingItem, saveList.shoppingListId ?: 0)
            }
        }.invokeOnCompletion { cause ->
            if (cause != null) return@invokeOnCompletion
            activity?.runOnUiThread {
                // The fragment may have been removed while items were being saved, and
                // requireActivity would then throw.
                if (!isAdded) return@runOnUiThread
                updated = true
                createSaveShoppingListBinding.loaderOn = false
                NotifyUser.notifyShopping(requireActivity(), notifyHeader)
                trackAction("Save List")
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        createSaveShoppingListBinding = DialogFragmentCreateSaveShoppingListBinding.inflate(inflater, container, false)
        createSaveShoppingListBinding.saveListToCreateBox.addTextChangedListener(watcher)
        createSaveShoppingListBinding.saveListToCreateButton.setOnClickListener(this)
        createSaveShoppingListBinding.headerCreateSaveShoppingList.dialogFragmentClose.setOnClickListener(this)
        createSaveShoppingListBinding.headerCreateSaveShoppingList.dialogFragmentTitle.text = resources.getString(R.string.save_list)
        createSaveShoppingListBinding.onClick = this

        // Get swipe gestures
        createSaveShoppingListBinding.saveListToDialogMain.setOnTouchListener(OnSwipeTouchListener(requireContext(), this))

        val args = arguments
        // Both keys are read only when "shoppingLists" is present; otherwise shoppingItems stays
        // empty and the dialog closes below.
        if (args != null && args.containsKey("shoppingLists")) {
            filterSaveList(args.getParcelableArrayList<SaveList>("shoppingLists") ?: ArrayList())
            shoppingItems = args.getParcelableArrayList<ShoppingItem>("productList") ?: ArrayList()
        }

        // With nothing to save, the dialog closes immediately but still returns its view.
        // shoppingViewModel is set up only in the other branch.
        if (shoppingItems.size <= 0) {
            dismissAllowingStateLoss()
        } else {
            Logger.e(simpleName, "shoppingItems:: " + shoppingItems.size)
            shoppingViewModel = ViewModelProvider(this, FactoryBase(requireActivity().application)).get(ShoppingViewModel::class.java)
            shoppingDAO = shoppingViewModel.shoppingDAO
            createSaveShoppingListBinding.rvCreateSaveShoppingList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            val itemDecorator = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // The !! throws if the divider drawable cannot be loaded.
            itemDecorator.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
            createSaveShoppingListBinding.rvCreateSaveShoppingList.addItemDecoration(itemDecorator)
            populateSavedList()
        }
        return createSaveShoppingListBinding.root
    }

    /**
     * Builds a full-screen dialog with a transparent window, so the layout from onCreateView
     * supplies the visible background. The empty LinearLayout is only initial content for the
     * dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val linearLayout = LinearLayout(requireActivity())
        linearLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val mDialog = Dialog(requireActivity(), R.style.MyDialog)
        mDialog.setContentView(linearLayout)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.window!!.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mDialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return mDialog
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.save_list_to_create_button -> {
                SoftKeyboard.hide(createSaveShoppingListBinding.saveListToCreateBox, requireContext())
                // Null text becomes "" and is then trimmed, so "  Groceries " is validated as
                // "Groceries".
                val listName = (createSaveShoppingListBinding.saveListToCreateBox.text ?: "").trim().toString()
                if (FieldValidator.isValidListName(listName)) {
                    createList(listName)
                } else {
                    createSaveShoppingListBinding.saveListToCreateBox.error = resources.getString(R.string.invalid_input)
                }
            }
            R.id.dialog_fragment_close -> {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The callback runs before super on every way of closing: the close button, a downward swipe,
     * a finished save, or having no items.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (hasDismissCallback()) dialogDismiss.onDialogDismissed(updated)
        super.onDismiss(dialog)
    }

    /**
     * Tapping an existing list saves all the items into it directly. Objects of any other type are
     * ignored.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (obj is SaveList) {
            saveList(obj)
        }
    }

    override fun onSwipeLeft() {}
    override fun onSwipeRight() {}
    override fun onSwipeTop() {}
    /**
     * Only a downward swipe closes the dialog; the other directions do nothing.
     */
    override fun onSwipeBottom() {
        dismiss()
    }
}
