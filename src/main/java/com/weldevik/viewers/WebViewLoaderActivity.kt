/*
 * Shows one web page, taken from the intent's "url" extra, in a WebView under a custom toolbar.
 * onCreate inflates the layout through data binding, reads the url and title, styles the toolbar
 * and wires its two icons to onClick; onStart then loads the page only while the WebView has no
 * url yet. The url field is shared by page loading, the share action and the open-in-browser
 * action. The system back key walks the WebView history before leaving, while the toolbar back
 * icon leaves at once.
 */
package com.weldevik.viewers

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.weldevik.R
import com.weldevik.databinding.WebViewActivityLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser

class WebViewLoaderActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Tag passed to Logger when a page load starts.
     */
    private val simpleName = WebViewLoaderActivity::class.java.simpleName
    /**
     * Stays empty when the intent has no "url" extra or the extra is null, and initView then
     * reports an error and finishes.
     */
    private var url: String = ""
    /**
     * Assigned in initView, so any member that reads it before onCreate runs throws.
     */
    private lateinit var activityLayoutBinding: WebViewActivityLayoutBinding

    /**
     * set header of the activity
     * @param data: intent data carry header title
     */
    private fun setHeader(data: Intent) {
        // The "title" extra is used when present and non-null; otherwise the title is the
        // white-label app title and sub title joined by one space.
        var appName = if (data.hasExtra("title") && data.getStringExtra("title") != null) {
            data.getStringExtra("title")
        } else {
            String.format(
                "%s %s",
                ConfigurationOperations.whiteLabelConfig(applicationContext).app_title,
                ConfigurationOperations.whiteLabelConfig(applicationContext).app_sub_title
            )
        }
        // A title of two characters or fewer, e.g. "Ab", is also replaced by the configured title
        // before being title-cased.
        if (appName.toString().length <= 2) {
            appName = String.format(
                "%s %s",
                ConfigurationOperations.whiteLabelConfig(applicationContext).app_title,
                ConfigurationOperations.whiteLabelConfig(applicationContext).app_sub_title
            )
        }

        appName = ChangeCase.toTitleCase(appName)
        findViewById<TextView>(R.id.global_toolbar_title)!!.text = appName
    }

    /**
     *  load web page to webview
     * @param url: web page url
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadPage(url: String) {
        Logger.i(simpleName, "loadPage: $url")
        // The chrome client only drives the binding's progress bar from the page load progress.
        findViewById<WebView>(R.id.web_view_layout_view)!!.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                activityLayoutBinding.webViewActivityPb.progress = newProgress * 100
                // The bar hides when progress reaches 100 and reappears on any later progress
                // below 100, such as the next navigation.
                if (newProgress == 100) {
                    activityLayoutBinding.webViewActivityPb.visibility = View.GONE
                } else {
                    activityLayoutBinding.webViewActivityPb.visibility = View.VISIBLE
                }
            }
        }
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        activityLayoutBinding.webViewLayoutView.webViewClient = WebViewClient()
        activityLayoutBinding.webViewLayoutView.settings.javaScriptEnabled = true
        activityLayoutBinding.webViewLayoutView.settings.domStorageEnabled = true
        activityLayoutBinding.webViewLayoutView.settings.cacheMode = -1
        activityLayoutBinding.webViewLayoutView.settings.blockNetworkImage = false
        activityLayoutBinding.webViewLayoutView.settings.loadWithOverviewMode = true
        activityLayoutBinding.webViewLayoutView.settings.useWideViewPort = true
        activityLayoutBinding.webViewLayoutView.settings.loadsImagesAutomatically = true
        // This later assignment decides the cache mode: a cached copy is used when one exists, the
        // network otherwise.
        activityLayoutBinding.webViewLayoutView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // Form data and history are cleared before loading, so back navigation starts from this
        // page.
        activityLayoutBinding.webViewLayoutView.clearFormData()
        activityLayoutBinding.webViewLayoutView.clearHistory()
        activityLayoutBinding.webViewLayoutView.loadUrl(url)
    }

    /**
     *  show drop down for other functions like share link and open in browser
     */
    private fun showDropDown(view: View?) {
        // Throws if no anchor view is given; onClick passes the toolbar end icon.
        val popUpMenu = PopupMenu(this, view!!)
        popUpMenu.menu.add(resources.getString(R.string.share))
        popUpMenu.menu.add(resources.getString(R.string.open_in_browser))

        // Items are told apart by comparing their titles with the string resources, ignoring case.
        popUpMenu.setOnMenuItemClickListener { item: MenuItem ->
            if (item.title.toString().equals(applicationContext.resources.getString(R.string.share), true)) {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, url)
                intent.putExtra(Intent.EXTRA_SUBJECT, "Checkout this Example Store link!")
                intent.type = "text/plain"
                startActivity(intent)
            }
            if (item.title.toString().equals(applicationContext.resources.getString(R.string.open_in_browser), true)) {
                val openBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(openBrowser)
            }
            // Returning false reports the click as not consumed.
            false
        }
        popUpMenu.show()
    }

    /**
     * initialise variables and views
     */
    private fun initView() {
        // Inflates the layout, sets it as the content view and returns the binding used everywhere
        // else.
        activityLayoutBinding = DataBindingUtil.setContentView(this, R.layout.web_view_activity_layout)
        // On API 30 and above the status bar is hidden through the insets controller; older
        // versions use the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            //noinspection deprecation
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        if (intent.hasExtra("url")) {
            url = intent.getStringExtra("url") ?: ""
        }

        // check whether url is available or not
        if (url.isEmpty()) {
            // finish() does not stop this method, so the header and toolbar setup below still run
            // with an empty url.
            NotifyUser.notifyError(this, resources.getString(R.string.url_unavailable), null)
            finish()
        }

        // set header of the activity
        setHeader(intent)
        // set views
        setSupportActionBar(activityLayoutBinding.globalToolbarLayoutInclude.globalToolbar)
        activityLayoutBinding.globalToolbarLayoutInclude.globalToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        activityLayoutBinding.globalToolbarLayoutInclude.globalToolbarStartIcon.visibility = View.VISIBLE
        activityLayoutBinding.globalToolbarLayoutInclude.globalToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.textPrimary))
        activityLayoutBinding.globalToolbarLayoutInclude.globalToolbarStartIcon.setImageResource(R.drawable.ic_back_left_arrow)
        activityLayoutBinding.globalToolbarLayoutInclude.globalToolbarEndIcon.setImageResource(R.drawable.ic_menu_dots_v)
    }

    /**
     *  init listener
     */
    private fun initListener() {
        // Both icons share this activity as listener, and onClick tells them apart by view id.
        activityLayoutBinding.globalToolbarLayoutInclude.globalToolbarStartIcon.setOnClickListener(this)
        activityLayoutBinding.globalToolbarLayoutInclude.globalToolbarEndIcon.setOnClickListener(this)
    }

    /**
     *  on activity create
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    /**
     * on activity start
     */
    override fun onStart() {
        super.onStart()
        // The WebView url is null only before the first load, so returning to the activity does
        // not reload the page.
        if (activityLayoutBinding.webViewLayoutView.url == null) {
            loadPage(url)
        }
    }

    override fun onBackPressed() {
        // Walks back through pages opened inside the WebView before closing the activity.
        if (activityLayoutBinding.webViewLayoutView.canGoBack()) {
            activityLayoutBinding.webViewLayoutView.goBack()
        } else super.onBackPressed()
    }

    /**
     *  activity views click listener
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            activityLayoutBinding.globalToolbarLayoutInclude.globalToolbarStartIcon.id -> {
                // Calls the superclass directly, so the toolbar icon skips WebView history and
                // leaves the activity.
                super.onBackPressed()
            }
            activityLayoutBinding.globalToolbarLayoutInclude.globalToolbarEndIcon.id -> {
                // Opens the share / open-in-browser menu anchored to the end icon.
                showDropDown(view)
            }
        }
    }
}
