/*
 * Shows a full-screen dialog for sharing the current shopping list by email and for managing the
 * people it is already shared with. onResume fetches the share list through ShoppingViewModel.
 * Every request (fetch, share, resend, delete) shows a loader that blocks touches on the host
 * activity until its LiveData observer fires. The fragment and its SharedListAdapter hold the same
 * shareds list, so positions reported by the adapter index straight into it. On dismissal the
 * share count is saved to preferences and the callback given to getInstance is notified.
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
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.DialogFragmentSaveListBinding
import com.weldevik.models.Shared
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.DateOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.validation.FieldValidator

class DialogFragmentShareList :
    CoreDialogFragment(),
    View.OnClickListener,
    OnSwipeTouchListener.SwipeListener, SharedListAdapter.SharedListListener {
    // Variables
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var saveListBinding: DialogFragmentSaveListBinding
    private lateinit var sharedListAdapter: SharedListAdapter
    /**
     * Backing list for the adapter, which is built on this same object at each load, so removals
     * here match adapter positions.
     */
    private var shareds = arrayListOf<Shared>()
    private var updated = false

    private fun toggleLoader(toggleLoader: Boolean) {
        // Turns the loader on or off, and while it is on sets FLAG_NOT_TOUCHABLE on the activity
        // window so nothing can be tapped during a request; turning it off clears the flag.
        saveListBinding.loaderOn = toggleLoader

        if (toggleLoader) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Clears the invalid-email error from the share button's check as soon as the user
            // edits the field.
            saveListBinding.saveListToCreateLayout.error = null
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    private fun loadSharedList() {
        saveListBinding.listSaveListDialog.listView.visibility = View.VISIBLE

        // A new adapter is built on each load because shareds may have been replaced by a fresh
        // list.
        sharedListAdapter = SharedListAdapter(requireContext(), shareds, this)
        saveListBinding.listSaveListDialog.listView.adapter = sharedListAdapter
    }

    private fun populateSharedList() {
        if (networkOn()) {
            toggleLoader(true)
            shoppingViewModel.getAllSharedList(listId(), getBrowseStoreId())

            // The loader is hidden on any response, including null.
            shoppingViewModel.sharedListObserver.observe(viewLifecycleOwner) { response: ArrayList<Shared?>? ->
                toggleLoader(false)

                if (response != null && response.size > 0) {
                    shareds = ArrayList(response.filterNotNull())
                    // Orders entries by Shared's own Comparable ordering.
                    shareds.sort()
                    loadSharedList()
                } else {
                    // On a null or empty response the list is only hidden, and shareds keeps
                    // whatever it held before.
                    saveListBinding.listSaveListDialog.listView.visibility = View.GONE
                }
            }
        }
    }

    private fun shareList(shared: Shared, position: Int) {
        if (networkOn()) {
            toggleLoader(true)
            // An empty name is sent when no customer is available.
            shoppingViewModel.shareShoppingList(shared.inviteeEmail, getCustomer()?.getName() ?: "", listId(), getBrowseStoreId())

            shoppingViewModel.shareListObserver.observe(viewLifecycleOwner) { response: BaseApiResponse? ->
                toggleLoader(false)

                if (response != null && response.isSuccessful) {
                    saveListBinding.saveListToCreateBox.setText("")

                    // A position of -1 marks a new share from the button; a resend passes the
                    // adapter position so the old entry can be removed first.
                    if (position >= 0) {
                        shareds.removeAt(position)
                    }

                    // The shared entry is moved to the top of the list
                    val updatedShares = arrayListOf<Shared>()
                    // Example: shareds [A, B, C] and a resend of B at position 1 gives [A, C]
                    // after removal, then [B, A, C] here.
                    updatedShares.add(shared)
                    updatedShares.addAll(shareds)
                    shareds.clear()
                    shareds.addAll(updatedShares)

                    // Fetches again, and a non-empty server reply replaces this local ordering
                    // with the sorted result.
                    populateSharedList()
                    NotifyUser.notifySuccess(requireActivity(), response.message, notifyHeader)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating binding
        saveListBinding = DialogFragmentSaveListBinding.inflate(inflater, container, false)

        // Handling text
        saveListBinding.headerSaveListDialog.dialogFragmentTitle.text = resources.getString(R.string.sharing)
        // The same layout is reused here, with its title, hint and button text set to the sharing
        // strings.
        saveListBinding.saveListToCreateBox.addTextChangedListener(watcher)
        saveListBinding.saveListToCreateLayout.hint = resources.getString(R.string.email)
        saveListBinding.saveListToCreateButton.text = resources.getString(R.string.share)

        // Clicks
        saveListBinding.headerSaveListDialog.dialogFragmentClose.setOnClickListener(this)
        saveListBinding.saveListToCreateButton.setOnClickListener(this)

        // View Model
        val factory = ShoppingViewModel.FactoryBase(requireActivity().application)

        //// Creating Instance
        shoppingViewModel = ViewModelProvider(this, factory)[ShoppingViewModel::class.java]

        return saveListBinding.root
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        // The separator views are not used in sharing mode.
        saveListBinding.saveListToSeparatorText.visibility = View.GONE
        saveListBinding.saveListToSeparator.visibility = View.GONE

        // Handling swipe
        val mainLayout = rootView.findViewById<View>(R.id.save_list_to_dialog_main)!!
        // Only a downward swipe acts, and it dismisses the dialog.
        mainLayout.setOnTouchListener(OnSwipeTouchListener(requireContext(), this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // the content
        val root = LinearLayout(activity)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // creating the fullscreen dialog
        val dialog = Dialog(
            requireActivity(),
            R.style.MyDialog
        )
        dialog.setContentView(root)

        // A transparent, full-screen window lets the inflated layout draw its own background, and
        // the style adds a slide animation.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation // Adding animations

        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the share list each time the dialog resumes, not only on first show.
        populateSharedList()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_fragment_close -> {
                dismiss()
            }
            R.id.save_list_to_create_button -> {
                // A null text becomes an empty string and is trimmed before validation.
                val email = (saveListBinding.saveListToCreateBox.text ?: "").toString().trim()

                if (FieldValidator.isEmail(email)) {
                    val shared = Shared(email)
                    // Stamps the new entry with today's date in month/day/year form before
                    // sending.
                    shared.lastSharedDate = DateOperations.getTodayDateTime("MM/dd/yyyy")

                    trackAction("Share List")
                    shareList(shared, -1)
                } else {
                    saveListBinding.saveListToCreateLayout.error = resources.getString(R.string.invalid_email)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clears the touch block in case the dialog closes while a request is still loading.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        super.onDismiss(dialog)
        // Saves the current number of share entries under this key.
        AppPreferences.save("shareeListCount", shareds.size)
        dismiss?.onDialogDismissed(updated)
    }

    override fun onSwipeTop() {
    }

    override fun onSwipeRight() {
    }

    override fun onSwipeLeft() {
    }

    override fun onSwipeBottom() {
        dismiss()
    }

    override fun resentClicked(shared: Shared, position: Int) {
        // Puts the invitee's email in the field with the cursor at its end, then resends with a
        // refreshed date.
        saveListBinding.saveListToCreateBox.setText(shared.inviteeEmail)
        saveListBinding.saveListToCreateBox.setSelection(shared.inviteeEmail.length)

        if (networkOn()) {
            shared.lastSharedDate = DateOperations.getTodayDateTime("MM/dd/yyyy")
            shareList(shared, position)
        }
    }

    override fun deleteClicked(shared: Shared, position: Int) {
        if (networkOn()) {
            toggleLoader(true)
            shoppingViewModel.deleteSharedShoppingList(shared.shoppingListSharedId)

            shoppingViewModel.deleteShoppingListObserver.observe(viewLifecycleOwner) { response: BaseApiResponse? ->
                toggleLoader(false)

                if (response != null && response.isSuccessful) {
                    // This relies on position still matching shareds, which holds because the
                    // adapter wraps this same list.
                    shareds.removeAt(position)
                    sharedListAdapter.notifyDataSetChanged()

                    NotifyUser.notifySuccess(requireActivity(), response.message, notifyHeader)
                }
            }
        }
    }

    companion object {
        private val simpleName: String = "DialogFragmentShareList"
        /**
         * Kept static, so every instance reports to whichever callback the most recent getInstance
         * call stored.
         */
        private var dismiss: DialogDismiss? = null

        fun getInstance(dialogDismiss: DialogDismiss?): DialogFragmentShareList {
            dismiss = dialogDismiss
            return DialogFragmentShareList()
        }
    }
}
