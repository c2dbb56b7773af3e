/*
 * Parses a colon-separated deep link when constructed and runs its action on demand. Parsing
 * happens in init, and only for links containing "launchurl" or "playvideo" (case-sensitive); it
 * fills action and url. triggerAction then opens the web view or a video player with that url.
 * Every other link goes unchanged to the utils DeepLinkHandler with the ad banner source.
 */
package com.weldevik.modules.dashboard

import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.weldevik.logger.Logger
import com.weldevik.dialogs.ToastResponse
import com.weldevik.modules.MainActivityInterface
import com.weldevik.variable.ProductSource
import com.weldevik.viewers.VideoViewActivity
import com.weldevik.viewers.VideoViewerActivity
import com.weldevik.viewers.WebViewLoaderActivity

class DeepLinkHandler(private val receivedUrl: String, private val activity: AppCompatActivity) {
    private var url: String? = null
    private var action = ""

    fun triggerAction(mainActivityInterface: MainActivityInterface?) {
        if ("launchurl".equals(action, ignoreCase = true)) {
            val l = Intent(activity.applicationContext, WebViewLoaderActivity::class.java)
            l.putExtra("url", url)
            activity.startActivity(l)
        } else if ("playvideo".equals(action, ignoreCase = true)) {
            ToastResponse.longToast("Please wait opening video.....", activity.applicationContext)
            // API 26 and above use VideoViewerActivity; older versions fall back to
            // VideoViewActivity.
            val intent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(activity.applicationContext, VideoViewerActivity::class.java)
            } else {
                Intent(activity.applicationContext, VideoViewActivity::class.java)
            }
            intent.putExtra("url", url)
            activity.startActivity(intent)
        } else {
            com.weldevik.utils.DeepLinkHandler.handle(receivedUrl, ProductSource.ADBANNER, activity, mainActivityInterface, null)
        }
    }

    private fun parseDeepLink(): Array<String> {
        return receivedUrl.split(":").toTypedArray()
    }

    private fun parseUrl() {
        val firstInd = receivedUrl.indexOf(":") + 1
        val secondInd = receivedUrl.indexOf(":", firstInd) + 1
        // With fewer than two colons parsing stops and action stays empty, so triggerAction uses
        // the generic handler.
        if (secondInd == 0) return
        val thirdInd = receivedUrl.indexOf(":", secondInd) + 1
        action = receivedUrl.substring(firstInd, secondInd - 1)
        val lastChar = receivedUrl.substring(receivedUrl.length - 1)
        if (action.equals("launchurl", ignoreCase = true) || action.equals("playvideo", ignoreCase = true)) {

            // removing the last character which is ':'
            url = if (lastChar.equals(":", ignoreCase = true)) {
                receivedUrl.substring(thirdInd, receivedUrl.length - 1)
            } else {
                receivedUrl.substring(thirdInd)
            }
            Logger.i(TAG, "Url Parsed: $url")
        } else {
            Logger.i(TAG, "Action Parsed: $action")
        }
    }

    companion object {
        private val TAG = DeepLinkHandler::class.java.simpleName
    }

    init {
        action = ""
        if (receivedUrl.contains("launchurl") || receivedUrl.contains("playvideo")) {
            parseUrl()
        }
    }
}
