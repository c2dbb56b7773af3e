/*
 * Pager adapter that turns each DashboardModel.InnerCard into a page holding a WebView.
 * instantiateItem configures the WebView and attaches a BillboardWebView client, which toggles
 * that page's loader and takes over every link. It then loads the card's URL or a fallback
 * message. Pages are keyed by their root view, so destroyItem removes exactly the view that
 * instantiateItem added.
 */
package com.weldevik.modules.dashboard

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter

import com.weldevik.R
import com.weldevik.databinding.WebViewLayoutBinding
import com.weldevik.models.DashboardModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.viewers.WebViewLoaderActivity

/**
 * Pages of the dashboard billboard: each billboard is a web page
 */
class BillboardAdapter(
    private val activity: AppCompatActivity,
    private val mainActivityInterface: MainActivityInterface,
    private val billboards: ArrayList<DashboardModel.InnerCard>
) : PagerAdapter() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        val billboardBinding = WebViewLayoutBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
        val webView = billboardBinding.webViewLayoutView
        // JavaScript and DOM storage are enabled for the page's scripts. Overview mode with a wide
        // viewport scales the page to fit the WebView's width.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        // Each page gets its own client, so each one drives the loader of its own binding.
        webView.webViewClient = BillboardWebView(billboardBinding)

        val url = billboards[position].url
        if (url.isNullOrEmpty()) {
            // A null or empty URL shows the web_page_unavailable string as inline HTML instead of
            // loading anything.
            webView.loadData(
                "<html><body>" + activity.getString(R.string.web_page_unavailable) + "</body></html>",
                "text/html",
                "UTF-8"
            )
        } else {
            // Collapse double slashes in the path, but keep the one after "http:"
            webView.loadUrl(url.replace("(?<!http:)//".toRegex(), "/"))
        }
        viewGroup.addView(billboardBinding.root)
        return billboardBinding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return billboards.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    private inner class BillboardWebView(private val billboardBinding: WebViewLayoutBinding) : WebViewClient() {

        // App deep links run in the app, other links open in the web viewer (as the dashboard banner does)
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Any URL containing "birdziapp" is handed to DeepLinkHandler together with the main
            // activity interface.
            if (url.contains("birdziapp")) {
                DeepLinkHandler(url, activity).triggerAction(mainActivityInterface)
            } else {
                val intent = Intent(activity.applicationContext, WebViewLoaderActivity::class.java)
                // The link is passed to WebViewLoaderActivity under the "url" extra.
                intent.putExtra("url", url)
                activity.startActivity(intent)
            }
            // Returning true for every URL keeps the WebView on its current page, so a link only
            // leads into the app or the viewer activity.
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Shows the loader at the start of each page load.
            billboardBinding.loaderOn = true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            billboardBinding.loaderOn = false
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            // This callback can also fire for a failed subresource, so the loader may hide while
            // the main page is still loading.
            billboardBinding.loaderOn = false
        }
    }
}
