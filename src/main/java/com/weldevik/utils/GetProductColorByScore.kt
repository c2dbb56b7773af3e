/*
 * Maps a score to a badge colour resource id, not a resolved colour; branches are tried top to
 * bottom, so each covers the band below the previous threshold.
 */
package com.weldevik.utils

import com.weldevik.R

object GetProductColorByScore {
    fun getColor(score: Double): Int {
        return when {
            score > 100.0 -> {
                R.color.badge_more_then_100
            }
            score >= 90.0 -> {
                R.color.badge_90_100
            }

            // Strict, unlike its neighbours: exactly 80.0 falls through to badge_70_80, while
            // exactly 100.0 stays in badge_90_100.
            score > 80.0 -> {
                R.color.badge_80_90
            }

            score >= 70.0 -> {
                R.color.badge_70_80
            }

            score >= 60.0 -> {
                R.color.badge_60_70
            }

            score >= 50.0 -> {
                R.color.badge_50_60
            }

            score >= 40.0 -> {
                R.color.badge_40_50
            }

            score >= 30.0 -> {
                R.color.badge_30_40
            }

            score >= 20.0 -> {
                R.color.badge_20_30
            }

            score >= 10.0 -> {
                R.color.badge_10_20
            }

            score >= 0.0 -> {
                R.color.badge_0_10
            }

            // Only exactly -100.0 gets its own colour; any other negative score, and NaN, reaches
            // the default.
            score == -100.0 -> {
                R.color.badge_neg_100
            }

            else -> {
                R.color.badge_default
            }
        }
    }
}
