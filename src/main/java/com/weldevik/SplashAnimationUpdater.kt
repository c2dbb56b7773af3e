/*
 * Starts one of five splash animations, picked by animationId, on the splash screen's logo, name
 * and name-tag views, and passes the end of that animation on to a SplashAnimationListener. The
 * listener is kept in a single companion field that each set() call overwrites. The one shared
 * AnimationListener forwards onAnimationEnd to it with !!, so passing null makes the end callback
 * throw. An animationId outside 1 to 5 starts nothing, and the listener is never called.
 */
package com.weldevik

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import com.weldevik.animation.BasicAnimation

class SplashAnimationUpdater {
    companion object {
        private var splashListener: SplashAnimationListener? = null
        private val animationListener: Animation.AnimationListener = object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                splashListener!!.animationEnded()
            }

            override fun onAnimationStart(animation: Animation) {
            }
        }

        /**
         * Ids 2 to 5 make the progress layout's background transparent; id 1 leaves that layout
         * alone and animates only the logo.
         */
        fun set(activity: Activity, animationId: Int, splashAnimationListener: SplashAnimationListener?) {
            this.splashListener = splashAnimationListener
            var animation: Animation
            when (animationId) {
                2 -> {
                    val delayTime: Long = 1800 //in millisecond
                    // One Animation object, carrying the listener, is attached to the name and tag
                    // views and started on the logo.
                    animation = BasicAnimation.fadeIn(delayTime)!!
                    animation.setAnimationListener(animationListener)
                    activity.findViewById<View>(R.id.splash_progress_layout)!!
                        .setBackgroundColor(Color.TRANSPARENT)
                    activity.findViewById<View>(R.id.splash_app_name)!!.animation = animation
                    activity.findViewById<View>(R.id.splash_app_name_tag)!!.animation = animation
                    activity.findViewById<View>(R.id.splash_app_logo)!!.startAnimation(animation)
                }
                3 -> {
                    val delayTime2: Long = 2000 //in millisecond
                    animation = BasicAnimation.scaleBounce(activity.applicationContext, delayTime2)!!
                    animation.setAnimationListener(animationListener)
                    activity.findViewById<View>(R.id.splash_progress_layout)!!
                        .setBackgroundColor(Color.TRANSPARENT)
                    // The name and tag each get their own fadeIn animation without the listener,
                    // so only the end of the logo's scale-bounce reaches splashListener.
                    activity.findViewById<View>(R.id.splash_app_name)!!
                        .setAnimation(BasicAnimation.fadeIn(1800))
                    activity.findViewById<View>(R.id.splash_app_name_tag)!!
                        .setAnimation(BasicAnimation.fadeIn(1800))
                    activity.findViewById<View>(R.id.splash_app_logo)!!.startAnimation(animation)
                }
                4 -> {
                    activity.findViewById<View>(R.id.splash_progress_layout)!!
                        .setBackgroundColor(Color.TRANSPARENT)
                    val delayTime1: Long = 1800
                    animation = BasicAnimation.scaleBounce(activity.applicationContext, delayTime1)!!
                    animation.setAnimationListener(animationListener)
                    activity.findViewById<View>(R.id.splash_app_logo)!!.startAnimation(animation)
                    // Here the logo is started before the same animation is attached to the name
                    // and tag, the reverse of the order in case 2.
                    activity.findViewById<View>(R.id.splash_app_name)!!.animation = animation
                    activity.findViewById<View>(R.id.splash_app_name_tag)!!.animation = animation
                }
                5 -> {
                    activity.findViewById<View>(R.id.splash_progress_layout)!!
                        .setBackgroundColor(Color.TRANSPARENT)
                    val delayTime2: Long = 2000
                    animation = BasicAnimation.fullScale(activity.applicationContext, delayTime2)!!
                    animation.setAnimationListener(animationListener)
                    // This case only attaches the fullScale animation with setAnimation; no
                    // startAnimation call is made on any view.
                    activity.findViewById<View>(R.id.splash_app_logo)!!.animation = animation
                    activity.findViewById<View>(R.id.splash_app_name)!!.animation = animation
                    activity.findViewById<View>(R.id.splash_app_name_tag)!!.animation = animation
                }
                1 -> {
                    val delayTime3: Long = 2800
                    // Only the logo rotates; the name, tag and progress layout are left untouched.
                    animation = BasicAnimation.rotation(delayTime3)!!
                    animation.setAnimationListener(animationListener)
                    activity.findViewById<View>(R.id.splash_app_logo)!!.startAnimation(animation)
                }
            }
        }
    }
}
