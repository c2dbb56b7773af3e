/*
 * Display operations a splash screen exposes, which SplashViewImpl drives from configuration
 * values.
 */
package com.weldevik

import android.graphics.Bitmap

interface SplashView {
    fun setBackgroundImage(backgroundImage: Bitmap)
    fun setProgress()
    fun setText(textMessage: String?, isVisible: Boolean)
    fun setFooter(isVisible: Boolean)
    fun setCenterIcon(iconVisible: Boolean, animationVisible: Boolean, animationId: Int)

}
