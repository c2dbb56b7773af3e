/*
 * Builds view Animation objects for callers, and each call returns a fresh instance. Two methods
 * load an XML resource and override its duration, and one of them also swaps in a bounce
 * interpolator. Fade and rotation are built in code, while shake is returned exactly as its
 * resource defines it.
 */
package com.weldevik.animation

import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.view.animation.Interpolator
import android.view.animation.RotateAnimation

import com.weldevik.R

class BasicAnimation {
    companion object {

        /**
         * The duration argument replaces any duration the resource declares, and
         * BounceInterpolator replaces its easing, so progress bounces near the end.
         */
        fun scaleBounce(context: Context, duration: Long): Animation {
            val scaleImgAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.scale)
            scaleImgAnim.duration = duration
            val interp: Interpolator = BounceInterpolator()
            scaleImgAnim.interpolator = interp
            return scaleImgAnim
        }

        /**
         * The view goes from fully transparent to fully opaque once, easing in and out over the
         * given duration.
         */
        fun fadeIn(duration: Long): Animation {
            val imgFade = AlphaAnimation(0f, 1f)
            imgFade.interpolator = AccelerateDecelerateInterpolator()
            imgFade.repeatCount = 0
            imgFade.duration = duration
            return imgFade
        }

        fun fullScale(context: Context, duration: Long): Animation {
            val fullscale: Animation = AnimationUtils.loadAnimation(context, R.anim.full_scale)
            fullscale.duration = duration
            return fullscale
        }

        /**
         * Turns the view one full turn, from 0 to 360 degrees, once, about its own centre (pivot
         * at 0.5 of width and height). fillAfter keeps the end state, which at 360 degrees looks
         * the same as the start.
         */
        fun rotation(duration: Long): Animation {
            val rotation: Animation =
                    RotateAnimation(
                            0f,
                            360f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                    )
            rotation.duration = duration
            rotation.repeatCount = 0
            rotation.fillAfter = true
            return rotation
        }

        fun shake(context: Context): Animation {
            return AnimationUtils.loadAnimation(context, R.anim.shake_icon)
        }
    }
}
