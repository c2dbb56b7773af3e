/*
 * Shows one WebView page per flyer model in a ViewPager, loading each page's media path and
 * reporting loads, scrolls and tapped links through the shared ListItemClicked callback.
 * instantiateItem inflates a binding, configures its WebView, tags it with its position and
 * attaches an inner WebViewClient. That client toggles the binding's loader flag during loads and
 * turns each tapped URL into a Bundle. destroyItem and isViewFromObject both depend on
 * instantiateItem returning the same root view it adds to the container.
 */
package com.weldevik.modules.flyer

import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import com.weldevik.R
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.logger.Logger
import com.weldevik.databinding.WebViewLayoutAdflyersBinding
import com.weldevik.models.FlyerModel
import com.weldevik.utils.ConfigurationOperations

class FlyerPageAdapter(
    private val activity: Activity,
    private val flyer_s: ArrayList<FlyerModel>,
    private val listItemClicked: ListItemClicked
) : PagerAdapter() {

    private val simpleName = FlyerPageAdapter::class.java.simpleName

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {

        val layoutInflater = LayoutInflater.from(activity.applicationContext)
        val adFlyerBinding = WebViewLayoutAdflyersBinding.inflate(layoutInflater, viewGroup, false)
        val webViewLayoutAdflyers = adFlyerBinding.webViewLayoutView
        // The position is read back in shouldOverrideUrlLoading with an `as Int` cast, so the tag
        // must stay an Int.
        webViewLayoutAdflyers.tag = position


        // The progress bar gets primaryColor only when the white-label config enables the V4 menu;
        // otherwise the layout's own color stays.
        if (ConfigurationOperations.whiteLabelConfig(activity).isEnableV4Menu) {
            adFlyerBinding.progressBarContainer.coreProgressBar.setIndicatorColor(
                ContextCompat.getColor(
                    activity,
                    R.color.primaryColor
                )
            )
        }

        webViewLayoutAdflyers.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webViewLayoutAdflyers.settings.useWideViewPort = true
        webViewLayoutAdflyers.settings.loadsImagesAutomatically = true
        webViewLayoutAdflyers.settings.loadWithOverviewMode = true
        webViewLayoutAdflyers.settings.javaScriptEnabled = true
        webViewLayoutAdflyers.settings.domStorageEnabled = true
        webViewLayoutAdflyers.settings.builtInZoomControls = true
        webViewLayoutAdflyers.settings.displayZoomControls = false
        webViewLayoutAdflyers.settings.setSupportZoom(true)
        // LOAD_NO_CACHE makes every page load fetch from the network instead of reusing cached
        // content.
        webViewLayoutAdflyers.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Each page gets its own client bound to its own binding, so one page's loader flag does
        // not follow another page's load.
        webViewLayoutAdflyers.webViewClient = FlyerPageWebView(adFlyerBinding)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Available from API 23 only; every scroll change reports this page with a null item,
            // unlike the load report below, which passes the flyer.
            webViewLayoutAdflyers.setOnScrollChangeListener { _: View, _: Int, _: Int, _: Int, _: Int ->
                listItemClicked.onItemClicked(null, webViewLayoutAdflyers, position)
            }
        }


        // With an empty list, getCount is 0; if this still runs, the root is returned without
        // being added to the container.
        if (flyer_s.isNotEmpty()) {

            val flyer = flyer_s[position]
            val mediaPath = flyer.pageMediaPath.orEmpty()
            webViewLayoutAdflyers.loadUrl(mediaPath)

            if (!flyer.pageMediaPath.isNullOrEmpty()) {
                // Collapse double slashes in the path, but keep the one after "http:"
                val originalURL = mediaPath.replace("(?<!http:)//".toRegex(), "/")
                webViewLayoutAdflyers.loadUrl(originalURL)
            } else {
                webViewLayoutAdflyers.loadData(
                    "<html><body>" + activity.getString(R.string.web_page_unavailable) + "</body</html>",
                    "text/html",
                    "UTF-8"
                )
            }

            viewGroup.addView(adFlyerBinding.root)
            // Reported only after the page view is added to the container.
            listItemClicked.onItemClicked(flyer, webViewLayoutAdflyers, position)
        }
        return adFlyerBinding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return flyer_s.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the root view itself as the
        // page key.
        return view === `object`
    }

    private inner class FlyerPageWebView(private val adFlyerBinding: WebViewLayoutAdflyersBinding) :
        WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

            try {

                val position = view.tag as Int
                // Splits on every colon: "app:promo:123" gives action "promo" and value "123",
                // while "app:promo" gives "promo" for both; a URL with no colon throws on data[1],
                // which the catch below logs.
                val data: List<String> = url.split(":".toRegex())
                val action = data[1]
                val value = data[data.size - 1]

                Logger.i(
                    simpleName,
                    "Deep Link:$url\n$action => $value"
                )

                val bundle = Bundle()
                bundle.putString("action", action)
                bundle.putString("storePromotionGroupId", value)
                listItemClicked.onItemClicked(bundle, view, position)

            } catch (runException: RuntimeException) {
                Logger.e(simpleName, "Exception: " + runException.message)
                runException.printStackTrace()
            }
            // Returning true keeps the WebView from navigating to any tapped link, even when
            // parsing failed.
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The loader flag is set at the start of each load and cleared by onPageFinished or
            // onReceivedSslError.
            adFlyerBinding.loaderOn = true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            adFlyerBinding.loaderOn = false
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // The base implementation cancels the load on an SSL error, so the loader is cleared
            // here because no normal finish may follow.
            super.onReceivedSslError(view, handler, error)
            adFlyerBinding.loaderOn = false
        }
    }
}
