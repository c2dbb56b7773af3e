/*
 * Shows the user's inbox as a vertical list, fetching messages through a view model each time the
 * screen resumes and falling back to an empty-inbox panel when offline, on a failed or non-OK
 * response, or on an empty result. onResume sets the toolbar and calls onRefresh, which makes the
 * window not touchable, shows the loader and starts the fetch. The observer parses the
 * "messageList" array, stores it in InboxMessage's shared instance and passes it to loadMessages.
 * Item clicks either open a details dialog, kept in a field and in the companion for
 * dismissInboxDetail, or delete a message by position from that shared list.
 */
package com.weldevik.modules.inbox

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.MessageViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.WebViewCallbacks
import com.weldevik.databinding.InboxCoreLayoutBinding
import com.weldevik.models.MessageModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.BaseApiResponse
import com.weldevik.tasks.InboxMessageTask
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DeepLinkHandler
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import java.util.ArrayList

class InboxCoreFragment : WeldevikFragment(), InboxListCoreAdapter.InboxListClickListener {

    private val simpleName = InboxCoreFragment::class.java.simpleName
    private lateinit var binding: InboxCoreLayoutBinding
    private var dialogFragment: InboxDetailsDialogFragment? = null
    private lateinit var localContext: Context
    private var mainActivityInterface: MainActivityInterface? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // MainActivityInterface, so this fragment can only be attached to such an activity.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = InboxCoreLayoutBinding.inflate(inflater, container, false)
        // initViews hides both the error panel and the list, so neither shows until a load result
        // or the offline branch decides which one to reveal.
        initViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        mainActivityInterface!!.setToolbar(
            0,
            0,
            R.string.inbox,
            false,
            0
        )
        mainActivityInterface!!.subscribeClick(null)
        // Refetching on every resume makes the list reflect changes made while the screen was
        // away, for example deletions made in the details dialog.
        onRefresh()

        trackScreenView("Inbox", simpleName)
    }

    override fun onPause() {
        super.onPause()
        // The message count request is only made with a network connection; offline, the pause
        // just dismisses the dialog.
        if (networkOn()) {
            InboxMessageTask.getMessageCountAPICall(requireActivity(), simpleName)
        }
        if (dialogFragment != null) {
            dialogFragment!!.dismiss()
        }
    }

    override fun onStop() {
        mainActivityInterface!!.toggleLoader(false, null)
        // Because the list is hidden on stop, returning to the screen shows it again only after
        // onRefresh produces a fresh result.
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        super.onStop()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The variable named inflater is an InputMethodManager; it hides the soft keyboard using
        // this fragment's window token, which exists because onCreateView has already returned a
        // view.
        val inflater =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inflater.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    private fun loadMessages(success: Boolean, messageList: ArrayList<MessageModel>?) {

        // A failed load and an empty list both end in the same state, the error panel showing the
        // empty_inbox text set in initViews.
        if (success && messageList != null && messageList.size > 0) {

            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
            val layoutManager2 = LinearLayoutManager(requireActivity())
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = layoutManager2
            // A new adapter is built on every call rather than updating the old one, and the list
            // is scrolled back to the top.
            val adapter = InboxListCoreAdapter(requireActivity(), messageList, this)
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = adapter
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
        } else {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        }
        // The loader is hidden on both branches, so every outcome of a fetch or delete clears it.
        mainActivityInterface!!.toggleLoader(false, "")
    }

    private fun onRefresh() {

        // Passing the same flag as value and mask sets only FLAG_NOT_TOUCHABLE and leaves other
        // window flags unchanged.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )

        if (networkOn()) {
            mainActivityInterface!!.toggleLoader(true, "")
            getAllMessagesAPICall()
        } else {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            // The offline branch clears the flag itself because no API result will arrive to
            // continue the flow.
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private fun initViews() {
        binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
            requireActivity().resources.getString(R.string.empty_inbox)

        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE


        // for v4 menu theme..
        val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(localContext)
        if (whiteLabelConfig.isEnableV4Menu) {
            val scale = localContext.resources.displayMetrics.density
            // Converts 56dp to pixels with rounding, e.g. density 1.5 gives 56 * 1.5 + 0.5 = 84.5,
            // which toInt truncates to 84.
            val dpAsPixels = (56 * scale + 0.5f)
            val params: RelativeLayout.LayoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
            // The new params replace the list's existing layout params entirely; the bottom margin
            // keeps the list's lower edge 56dp above the parent's bottom.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            params.setMargins(0, 0, 0, dpAsPixels.toInt())
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutParams =
                params
        }
    }


    private fun getAllMessagesAPICall() {
        val factory = MessageViewModel.Factory(requireActivity().application)
        // ViewModelProvider scoped to this fragment returns the same MessageViewModel on every
        // refresh, so repeated calls reuse one instance.
        val mViewModel = ViewModelProvider(this, factory).get(MessageViewModel::class.java)
        mViewModel.getAllMessagesVMProcess("0")
        observeViewModelGetAllMessages(mViewModel)
    }

    private fun observeViewModelGetAllMessages(allMessagesVM: MessageViewModel) {
        // The observer is bound to the fragment's lifecycle; observable must be non-null here or
        // the !! throws.
        allMessagesVM.observable!!.observe(this) { response ->
            if (response != null) {
                if (response.isSuccessful) {
                    if (response.statusCode == ConstantsValues.STATUS_OK) {
                        val data = response.data
                        // The JSON array is turned back into a string so
                        // BaseApiResponse.getResponseArray can parse it into MessageModel objects.
                        val messagesString =
                            data!!.getAsJsonArray("messageList").toString()
                        val messages = BaseApiResponse.getResponseArray(
                            messagesString,
                            MessageModel::class.java
                        )
                        if (messages != null && messages.size > 0) {
                            // Storing the list in the shared InboxMessage instance lets
                            // deleteMessage later remove an entry by the position the adapter
                            // reports.
                            InboxMessage.getInstance().messageList = messages
                            loadMessages(true, messages)
                        } else {
                            loadMessages(false, null)
                        }
                    } else {
                        loadMessages(false, null)
                    }
                } else {
                    loadMessages(false, null)
                }
            } else {
                loadMessages(false, null)
            }
        }
    }

    override fun onMessageItemClick(message: MessageModel?, position: Int, v: View?) {
        // A click on the item's content layout opens the details dialog; a click on any other view
        // id is treated as a delete request.
        if (v!!.id == R.id.swipe_inbox_list_item_content_layout) {
            try {
                dialogFragment = InboxDetailsDialogFragment.getInstance(position, object :
                    WebViewCallbacks {
                    override fun webViewDeepLink(deepLink: String?) {
                        if (deepLink != null) {
                            // Links containing "launchurl" or "playvideo" go to the dashboard's
                            // DeepLinkHandler; all other links go to the utils DeepLinkHandler
                            // with the MESSAGE source and the dialog's notifyHeader.
                            if (deepLink.contains("launchurl") || deepLink.contains("playvideo")) {
                                com.weldevik.modules.dashboard.DeepLinkHandler(
                                    deepLink,
                                    requireActivity() as AppCompatActivity
                                ).triggerAction(mainActivityInterface)
                            } else {
                                DeepLinkHandler.handle(
                                    deepLink,
                                    ProductSource.MESSAGE,
                                    requireActivity() as AppCompatActivity,
                                    mainActivityInterface,
                                    dialogFragment?.notifyHeader
                                )
                            }
                        }
                    }

                    // The inbox is refetched only when the dialog reports a change, so a plain
                    // close leaves the list as it is.
                    override fun onDialogDismissed(updated: Boolean) {
                        if (updated) {
                            onRefresh()
                        }
                    }
                })
                // The static copy lets dismissInboxDetail close this dialog without a reference to
                // the fragment.
                dialogFragmentStatic = dialogFragment
                trackScreenView("Inbox Detail", simpleName)
                dialogFragment!!.show(childFragmentManager, null)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        } else {
            // Offline, the delete request is ignored and no loader is shown.
            if (networkOn()) {
                mainActivityInterface!!.toggleLoader(true, "")
                deleteMessage(message!!.messageId.toString(), position)
            }
        }
    }

    private fun deleteMessage(msgId: String, position: Int) {
        val deleteMessageVM = InboxMessageTask.deleteMessageVM(requireActivity(), msgId)
        deleteMessageVM.observable!!.observe(this) { response ->
            mainActivityInterface!!.toggleLoader(false, "")
            if (response != null) {
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    NotifyUser.notifySuccess(requireActivity(), response.message, null)
                    // Position must match the index in the shared list; messageList must have been
                    // loaded or the !! throws.
                    InboxMessage.getInstance().messageList!!.removeAt(position)
                    loadMessages(true, InboxMessage.getInstance().messageList)
                } else {
                    NotifyUser.notifyError(requireActivity(), response.message, null)
                }
            }

            // The message badge is updated under the V4 menu whatever the delete's outcome.
            val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(localContext)
            if (whiteLabelConfig.isEnableV4Menu) {
                mainActivityInterface!!.updateCountOnMessageBadge(true)
            }
        }
    }

    companion object {
        /**
         * Holds the last details dialog shown and outlives the fragment that created it.
         */
        var dialogFragmentStatic: InboxDetailsDialogFragment? = null

        fun dismissInboxDetail() {
            // Dismisses only a dialog that is currently visible, so calling this with no open
            // dialog does nothing.
            if (dialogFragmentStatic != null && dialogFragmentStatic!!.isVisible) {
                dialogFragmentStatic!!.dismiss()
            }
        }
    }
}
