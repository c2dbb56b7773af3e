/*
 * A full-screen dialog pages through the shared InboxMessage message list with a ViewPager,
 * showing each message's subject, optional image and HTML body in a WebView. getInstance stores
 * the start page and the callbacks in the companion before the fragment is built, so it must be
 * called first. onAttach keeps the host as MainActivityInterface, and onCreateView builds the
 * adapter and then wires the listeners. Selecting a page marks an unread message read in memory,
 * in preferences and through InboxMessageTask. The delete button removes the current message
 * through the API and rebuilds the pager, and dismissal reports the updated flag to the stored
 * callbacks.
 */
package com.weldevik.modules.inbox

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.weldevik.R
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.WebViewCallbacks
import com.weldevik.databinding.InboxDetailsDialogFragmentLayoutBinding
import com.weldevik.modules.MainActivityInterface
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.InboxMessageTask
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.viewers.WeldevikWebView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class InboxDetailsDialogFragment : CoreDialogFragment(),
    View.OnClickListener, OnSwipeTouchListener.SwipeListener, WebViewCallbacks {

    /**
     * Set in onCreateView; every helper below reads it, so none of them may run before the view is
     * inflated.
     */
    internal lateinit var inboxBinding: InboxDetailsDialogFragmentLayoutBinding
    /**
     * Replaced after each delete because the adapter captures the list size once, when it is
     * built.
     */
    private var messagePageAdapter: MessagePageAdapter? = null
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context
    private val simpleName = "InboxDetailsDialogFragment"
    /**
     * Becomes true whenever a page is instantiated and false when a deep link is forwarded;
     * onDismiss passes its last value to the callbacks.
     */
    private var updated = false
    /**
     * Preferences key for the unread inbox count, read from the inbox string resource in
     * initViews; it stays blank until then.
     */
    private var saveKey = ""


    /**
     * Rebuilds the dot indicator from scratch with one bullet TextView per message, all in the
     * light text color at 60% alpha, then colors the dot at currentPage. With 3 messages and
     * currentPage 1, the middle dot is highlighted. currentPage must lie inside the list range or
     * the final index throws; an empty list skips the highlight.
     */
    private fun addBottomDots(currentPage: Int) {
        val dots = arrayOfNulls<TextView>(InboxMessage.instance.messageList!!.size)
        inboxBinding.inboxDetailsDialogDots.removeAllViews()
        for (i in InboxMessage.instance.messageList!!.indices) {
            dots[i] = TextView(activity)
            dots[i]!!.text = HtmlCompat.fromHtml("&#8226;&nbsp;", HtmlCompat.FROM_HTML_MODE_LEGACY)
            dots[i]!!.textSize = 35f
            dots[i]!!.alpha = 0.6f
            dots[i]!!.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.textPrimaryLight
                )
            )
            inboxBinding.inboxDetailsDialogDots.addView(dots[i])
        }
        if (dots.isNotEmpty()) dots[currentPage]!!.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.pagerDotColor
            )
        )
    }

    /**
     * Each true call blocks touches on the whole host activity window, so it needs a matching
     * false or the activity stays untouchable.
     */
    private fun showLoader(visible: Boolean) {
        if (visible) {
            inboxBinding.loaderOn = true
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            inboxBinding.loaderOn = false
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }

    }

    private fun initViews() {
        // Preferences are initialized before saveKey and the stored counts are used.
        AppPreferences.initialize(requireActivity())
        saveKey = requireActivity().resources.getString(R.string.inbox)
        // Any exception while building the adapter, such as a null message list, is printed and
        // leaves the pager without an adapter.
        try {
            messagePageAdapter = MessagePageAdapter()
            inboxBinding.inboxDetailsDialogPager.adapter = messagePageAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Registers the page listener and calls onPageSelected directly for the stored start position.
     * This gives the first page its dots, counters and read handling without waiting for a page
     * change, and only then moves the pager to that position.
     */
    private fun onClickListener() {
        inboxBinding.inboxDetailsDialogPager.addOnPageChangeListener(viewChangeListener)
        inboxBinding.messageDetailsDialogClose.setOnClickListener(this)
        inboxBinding.messageDetailsDialogMessageDelete.setOnClickListener(this)
        viewChangeListener.onPageSelected(selectedPosition)
        inboxBinding.inboxDetailsDialogPager.currentItem = selectedPosition
        // Swipes on the main layout go to this fragment's SwipeListener methods, where only a
        // bottom swipe has an effect.
        inboxBinding.inboxDetailsDialogMain.setOnTouchListener(
            OnSwipeTouchListener(
                requireActivity().applicationContext,
                this
            )
        )
    }

    //mark message read on Api
    private fun readMessageAPICall(position: Int) {
        // Runs only when the network is on. On an OK response, the server's unread count from
        // data.messageCount.unreadCount is saved under saveKey and replaces the local decrement
        // done in onPageSelected. The loader is hidden and a badge refresh is requested for every
        // emitted response, including failures and null.
        if (networkOn()) {
            showLoader(true)
            InboxMessageTask.putReadMessageVM(
                requireActivity(),
                InboxMessage.instance.messageList!![position].messageId.toString(), "true"
            ).observable!!.observe(this, Observer { response ->
                if (response != null) {
                    if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                        val result = response.data!!
                        val messageCount = result.getAsJsonObject("messageCount")
                        val unreadCount = messageCount.get("unreadCount").asInt
                        AppPreferences.saveCount(saveKey, unreadCount.toString())
                    }
                }
                showLoader(false)
                if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                    //update unread count on message badge
                    mainActivityInterface.updateCountOnMessageBadge(true)
                }
            })
        }
    }

    private fun deleteMessage(msgId: String) {
        // The caller has already shown the loader, so the observer hides it first, whatever the
        // outcome.
        InboxMessageTask.deleteMessageVM(requireActivity(), msgId).observable!!.observe(this, Observer { response ->
            showLoader(false)
            if (response != null) {
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    NotifyUser.notifySuccess(requireActivity(), response.message, notifyHeader)
                    // remove the current message; step back when it was the last one
                    val tempId: Int = if (selectedPosition == InboxMessage.instance.messageList!!.size - 1) {
                        selectedPosition--
                    } else selectedPosition
                    InboxMessage.instance.messageList!!.removeAt(tempId)
                    // An empty list closes the dialog. Otherwise a fresh adapter is needed because
                    // count was fixed, and the dots follow the pager's current item after the
                    // swap.
                    if (InboxMessage.instance.messageList == null || InboxMessage.instance.messageList!!.size <= 0) {
                        dismiss()
                    } else {
                        messagePageAdapter = MessagePageAdapter()
                        inboxBinding.inboxDetailsDialogPager.adapter = messagePageAdapter
                        addBottomDots(inboxBinding.inboxDetailsDialogPager.currentItem)
                    }
                } else {
                    NotifyUser.notifyError(requireActivity(), response.message, notifyHeader)
                }
            }
            if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                //update unread count on message
                mainActivityInterface.updateCountOnMessageBadge(true)
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement MainActivityInterface.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // initViews and onClickListener both use the binding, so they must follow inflation.
        inboxBinding = InboxDetailsDialogFragmentLayoutBinding.inflate(inflater, container, false)
        // Inflate the layout for this fragment
        initViews()
        onClickListener()

        return inboxBinding.root
    }

    /**
     * Builds a plain Dialog with a transparent background, a full-screen window and a slide
     * animation. DialogFragment then places the view returned by onCreateView in it, replacing the
     * empty LinearLayout.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = LinearLayout(activity)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layout.layoutParams = params
        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    // mark the shown message read and update the dots and page counters
    private val viewChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
        }

        // For an unread message, this sends the read call, flags the message read and lowers the
        // stored count by one, never below 0. An index exception is printed, so the dots and
        // counters below still update.
        override fun onPageSelected(position: Int) {
            selectedPosition = position
            try {
                if (!InboxMessage.instance.messageList!![selectedPosition].read) {
                    readMessageAPICall(selectedPosition)
                    InboxMessage.instance.messageList!![selectedPosition].read = true
                    if (AppPreferences.getCount(saveKey) > 0) {
                        AppPreferences.save(
                            saveKey,
                            AppPreferences.getCount(saveKey) - 1
                        )
                    } else {
                        AppPreferences.save(saveKey, 0)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            addBottomDots(position)
            // The left counter shows the 1-based current page and the right one shows the next
            // page, or the same page on the last one. With 5 messages, position 0 gives "1 / 5"
            // and "2 / 5", while position 4 gives "5 / 5" on both sides.
            inboxBinding.messageDetailsDialogLeftCount.text = String.format(
                "%s / %s",
                position + 1,
                InboxMessage.instance.messageList!!.size
            )
            if (position == InboxMessage.instance.messageList!!.size - 1) {
                inboxBinding.messageDetailsDialogRightCount.text = String.format(
                    "%s / %s",
                    position + 1,
                    InboxMessage.instance.messageList!!.size
                )
            } else {
                inboxBinding.messageDetailsDialogRightCount.text = String.format(
                    "%s / %s",
                    position + 2,
                    InboxMessage.instance.messageList!!.size
                )
            }
        }

        override fun onPageScrollStateChanged(arg0: Int) {
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.message_details_dialog_close -> this.dismiss()

            R.id.message_details_dialog_message_delete ->
                // delete message
                try {
                    // The position is read again from the pager, and an out-of-range index is
                    // caught. The loader is shown only when a request is actually sent, because
                    // deleteMessage is what hides it.
                    selectedPosition = inboxBinding.inboxDetailsDialogPager.currentItem
                    val mldm = InboxMessage.instance.messageList!![selectedPosition]
                    if (networkOn()) {
                        showLoader(true)
                        deleteMessage(mldm.messageId.toString())
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports whether pages were loaded before the standard dismissal runs.
        if (callbacks != null) {
            callbacks!!.onDialogDismissed(updated)
        }
        super.onDismiss(dialog)
    }

    // swipe on dialog
    override fun onSwipeRight() {
    }

    override fun onSwipeLeft() {
    }

    override fun onSwipeTop() {
    }

    override fun onSwipeBottom() {
        this.dismiss()
    }

    override fun webViewDeepLink(deepLink: String) {
        // Forwarded only when callbacks were supplied through getInstance; updated is reset so the
        // dismissal report reflects the deep link.
        if (callbacks != null) {
            updated = false
            callbacks!!.webViewDeepLink(deepLink)
        }
    }

    override fun onDialogDismissed(updated: Boolean) {
    }

    /**
     * Shows each page's message subject, optional image and HTML body.
     */
    inner class MessagePageAdapter : PagerAdapter() {
        /**
         * Captured once, so the list must not change size while this adapter is attached;
         * deleteMessage builds a new one instead.
         */
        private val count: Int = InboxMessage.instance.messageList!!.size

        /**
         * Inflates a fresh page for each position. Glide loads the image with full disk caching
         * and uses the same placeholder while loading and on error; the image view is removed from
         * layout when the media path is null.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layoutInflater: LayoutInflater =
                requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = layoutInflater.inflate(R.layout.inbox_details_page_layout, container, false)
            val mldm = InboxMessage.instance.messageList!![position]

            // Locate the image and subject views in the page layout
            val watermarkImageView: AppCompatImageView =
                view.findViewById<View>(R.id.message_details_dialog_image) as AppCompatImageView
            val watermarkTextView = view.findViewById<View>(R.id.message_details_dialog_subject) as TextView

            // Show the message subject
            watermarkTextView.text = mldm.subject
            //hide image view if no message image available
            if (mldm.getMediaPath() != null) {
                watermarkImageView.visibility = View.VISIBLE
                Glide.with(requireActivity().applicationContext)
                    .load(mldm.getMediaPath())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply(RequestOptions().placeholder(R.drawable.ic_product_placeholder).error(R.drawable.ic_product_placeholder))
                    .into(watermarkImageView)
            } else {
                watermarkImageView.visibility = View.GONE
            }

            // The WebView gets zoom controls, wide viewport overview, a cache-first mode,
            // JavaScript and DOM storage. Its client is given this fragment as WebViewCallbacks,
            // so deep links from message links reach webViewDeepLink.
            val webView = view.findViewById<WebView>(R.id.web_view_layout_view)!!
            webView.settings.setBuiltInZoomControls(true)
            webView.settings.setBlockNetworkImage(false)
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            webView.settings.loadsImagesAutomatically = true
            webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = WeldevikWebView(
                ProductSource.MESSAGE,
                this@InboxDetailsDialogFragment,
                requireActivity() as AppCompatActivity, notifyHeader
            )
            // The HTML body is loaded with a null base URL, so the markup is rendered directly
            // rather than fetched from a page address.
            webView.loadDataWithBaseURL(null, mldm.message.toString(), "text/html", "utf-8", null)
            updated = true
            // Add the page to the ViewPager
            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return count
        }

        /**
         * Each page object is the inflated view itself, so a direct comparison identifies it.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Remove the page from the ViewPager
            container.removeView(`object` as View)
        }
    }

    /**
     * Both values are static and shared by every instance of this dialog; a later getInstance call
     * overwrites them for any dialog already open.
     */
    companion object {
        private var selectedPosition: Int = 0
        private var callbacks: WebViewCallbacks? = null

        /**
         * New instance dialog
         *
         * @return InboxDetailsDialogFragment
         * @params selectedPosition - message position, callbacks - WebViewCallbacks
         */
        fun getInstance(
            selectedPosition: Int,
            webViewCallbacks: WebViewCallbacks
        ): InboxDetailsDialogFragment {
            Companion.selectedPosition = selectedPosition
            callbacks = webViewCallbacks
            return InboxDetailsDialogFragment()
        }
    }
}
