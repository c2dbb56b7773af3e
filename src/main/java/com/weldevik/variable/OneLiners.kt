/*
 * Shows one randomly chosen line from a fixed list as a long toast with centred text, using the
 * application context. Any failure is logged rather than thrown.
 */
package com.weldevik.variable

import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.weldevik.base.WeldevikApplication
import com.weldevik.logger.Logger
import java.util.Random

object OneLiners {

    private val oneLiners = arrayOf(
            ":-)", ":-o", "“Is there more to life than shopping?” -Amanda Ford",
            "“If men liked shopping, they’d call it research.” -Cynthia Nelms",
            "The other line moves faster.  -Etorre's Observation", "I always say shopping is cheaper than a psychiatrist -Tammy Faye Bakker")

    /**
     * Returns 0 to maxLimit − 1. Random.nextInt throws for maxLimit of zero or less, which the
     * six-entry array never passes.
     */
    private fun getRandomNumber(maxLimit: Int): Int {
        val random = Random()
        return random.nextInt(maxLimit)
    }


    fun showSecretToast() {
        try {
            val context = WeldevikApplication.getInstance()!!.applicationContext
            context?.also {
                val toast = Toast.makeText(it, oneLiners[getRandomNumber(oneLiners.size)], Toast.LENGTH_LONG)
                // If view is null, only the centring is skipped. A null application instance
                // instead throws at !! and lands in the catch.
                val view = toast.view?.findViewById<TextView>(android.R.id.message)
                view?.gravity = Gravity.CENTER

                toast.show()
            }
        } catch (e: Exception) {
            Logger.e("OneLiners", "Exception: " + e.message)
            e.printStackTrace()
        }
    }
}
