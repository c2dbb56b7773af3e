/*
 * Callback that SplashAnimationUpdater invokes when a splash animation ends.
 */
package com.weldevik

interface SplashAnimationListener {
    fun animationEnded()
}
