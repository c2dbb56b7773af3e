/*
 * Turns splash settings into calls on a SplashView, and scales the bundled background drawable for
 * it using the activity. The no-argument constructor leaves both fields null, so every method then
 * throws at its !!.
 */
package com.weldevik

import android.app.Activity
import com.weldevik.models.ConfigModel
import com.weldevik.utils.ImageResize

class SplashViewImpl {

    private var splashView: SplashView? = null
    private var activity: Activity? = null

    constructor()
    constructor(
        splashView: SplashView,
        activity: Activity
    ) : this() {
        this.splashView = splashView
        this.activity = activity
    }

    fun setAppIcon(iconVisible: Boolean) {
        // Animation id 3 is the scale-bounce animation
        splashView!!.setCenterIcon(iconVisible, true, 3)

    }

    fun setProgressBar(progressVisible: Boolean) {
        // A false value makes no call at all, so nothing is hidden here.
        if (progressVisible) splashView!!.setProgress()
    }

    fun setAppText(config: ConfigModel) {
        splashView!!.setText(config.splashText, config.isSplashTextVisible)
    }

    fun setVendorFooter(footerVisible: Boolean) {
        splashView!!.setFooter(footerVisible)
    }

    fun setSplashImage() {
        splashView!!.setBackgroundImage(ImageResize.createScaledBitmap(R.drawable.img_splash_background, activity!!))
    }
}
