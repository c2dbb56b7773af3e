/*
 * Shows a web page full screen inside a dialog fragment, with a toolbar whose back icon closes it
 * and whose dots icon opens a share and open-in-browser menu. onCreateView inflates the binding,
 * reads the url and title arguments in initViews, wires the toolbar clicks, then loads the url
 * into the WebView. The binding must exist before any helper runs, since each one dereferences it
 * with !!. The url field is shared state: it is set from the arguments and later read by both the
 * page load and the menu actions.
 */
package com.weldevik.modules.coupon

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.PopupMenu

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.weldevik.R
import com.weldevik.base.CoreDialogFragment
import com.weldevik.logger.Logger
import com.weldevik.databinding.WebViewActivityLayoutBinding

@SuppressLint("NonConstantResourceId")
class HelpDialog : CoreDialogFragment(), View.OnClickListener {
    private val TAG = "HelpDialog"
    /**
     * Filled from the "url" argument in initViews; read by loadPage and by both popup menu
     * actions.
     */
    private var url: String? = ""
    private var title: String? = ""
    private var helpBinding: WebViewActivityLayoutBinding? = null
    /**
     * Builds the menu on each tap from two localized titles; the click handler tells items apart
     * by comparing their titles case-insensitively to the same strings, so the two must stay in
     * sync.
     */
    private fun showDropDown(view: View) {
        val popup = PopupMenu(requireContext(), view)
        popup.menu.add(resources.getString(R.string.share))
        popup.menu.add(resources.getString(R.string.open_in_browser))
        popup.setOnMenuItemClickListener { menuItem ->
            if (menuItem.title.toString()
                    .equals(requireContext().resources.getString(R.string.share), ignoreCase = true)
            ) {
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.putExtra(Intent.EXTRA_TEXT, url)
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Checkout this Sample Store link!")
                sharingIntent.type = "text/plain"
                startActivity(sharingIntent)
            }
            if (menuItem.title.toString().equals(
                    requireContext().resources.getString(R.string.open_in_browser),
                    ignoreCase = true
                )
            ) {
                val `in` = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(`in`)
            }
            // Returning false reports the click as not consumed by this listener.
            false
        }
        popup.show()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadPage(mainView: View, url: String?) {
        Logger.i(TAG, "loadPage: $url")
        // Tracks load progress: the bar stays visible until the page reports 100, then is hidden.
        helpBinding!!.webViewLayoutView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // Progress arrives as 0 to 100 and is scaled by 100, so 45 percent sets the bar to
                // 4500.
                helpBinding!!.webViewActivityPb.progress = progress * 100
                if (progress == 100) {
                    helpBinding!!.webViewActivityPb.visibility = View.GONE
                } else {
                    helpBinding!!.webViewActivityPb.visibility = View.VISIBLE
                }
            }
        })
        helpBinding!!.webViewLayoutView.setWebViewClient(WebViewClient())
        helpBinding!!.webViewLayoutView.getSettings().setJavaScriptEnabled(true)
        helpBinding!!.webViewLayoutView.getSettings().setDomStorageEnabled(true)
        helpBinding!!.webViewLayoutView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
        helpBinding!!.webViewLayoutView.getSettings().setBlockNetworkImage(false)
        helpBinding!!.webViewLayoutView.getSettings().setLoadWithOverviewMode(true)
        helpBinding!!.webViewLayoutView.getSettings().setUseWideViewPort(true)
        helpBinding!!.webViewLayoutView.getSettings().setLoadsImagesAutomatically(true)
        // Replaces the LOAD_DEFAULT set a few lines above, so cached copies are used when present
        // and the network only otherwise.
        helpBinding!!.webViewLayoutView.getSettings()
            .setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
        // Form data and back history are cleared before loading so the page opens without earlier
        // entries.
        helpBinding!!.webViewLayoutView.clearFormData()
        helpBinding!!.webViewLayoutView.clearHistory()
        // url!! throws if the argument lookup left url null.
        helpBinding!!.webViewLayoutView.loadUrl(url!!)
    }

    /**
     * Arguments are optional; a missing key leaves url and title at their empty defaults. Also
     * installs the toolbar as the activity's support action bar, which needs the host to be an
     * AppCompatActivity, and styles it white with back and menu icons.
     */
    private fun initViews() {
        if (arguments != null) {
            if (requireArguments()["url"] != null) {
                url = requireArguments().getString("url")
            }
            if (requireArguments()["title"] != null) {
                title = requireArguments().getString("title")
            }
        }
        (activity as AppCompatActivity?)!!.setSupportActionBar(
            helpBinding!!.globalToolbarLayoutInclude.globalToolbar
        )
        helpBinding!!.globalToolbarLayoutInclude.globalToolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        helpBinding!!.globalToolbarLayoutInclude.globalToolbarStartIcon.visibility = View.VISIBLE
        helpBinding!!.globalToolbarLayoutInclude.globalToolbarTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.textPrimary
            )
        )
        helpBinding!!.globalToolbarLayoutInclude.globalToolbarStartIcon.
        setImageResource(R.drawable.ic_back_left_arrow)
        helpBinding!!.globalToolbarLayoutInclude.globalToolbarEndIcon.setImageResource(R.drawable.ic_menu_dots_v)
    }

    /**
     * Both icons route to onClick on this dialog, which tells them apart by view id.
     */
    private fun onClickListener() {
        helpBinding!!.globalToolbarLayoutInclude.globalToolbarEndIcon.setOnClickListener(this@HelpDialog)
        helpBinding!!.globalToolbarLayoutInclude.globalToolbarStartIcon.setOnClickListener(
            this@HelpDialog
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Order matters: the binding is created first, initViews sets url before loadPage reads
        // it, and the same root is returned as the dialog's view.
        helpBinding = WebViewActivityLayoutBinding.inflate(inflater, container, false)
        initViews()
        onClickListener()
        loadPage(helpBinding!!.root, url)
        return helpBinding!!.root
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Builds the window with an empty LinearLayout as initial content, stretched to MATCH_PARENT
     * in both directions, with a transparent background and the slide animation style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // the content
        val root = LinearLayout(activity)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        // creating the fullscreen dialog
        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Only the two toolbar icons are expected; any other id is ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.global_toolbar_end_icon -> showDropDown(view)
            R.id.global_toolbar_start_icon -> dismiss()
            else -> {}
        }
    }
}
