/*
 * Shows short banner notifications over an activity for list additions, success, errors,
 * connectivity changes and granted access. Every method follows the same sequence. It inflates the
 * shared NotifyItemBaseBinding layout, sets its icon and text, and passes the root view to a
 * NotifyHelper builder. The builder gets swipe-to-dismiss, square corners, a background colour and
 * the shared duration. Last, it shows the banner either inside the given ViewGroup or through the
 * helper's own no-argument show. The methods differ only in icon, text and background: notify_red
 * for errors and notify_background_color otherwise.
 */
package com.weldevik.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.weldevik.R
import com.weldevik.databinding.NotifyItemBaseBinding
import com.weldevik.models.ProductModel
import com.weldevik.ui.notify.NotifyHelper

object NotifyUser {
    /**
     * Passed to setDuration by every method here, so changing it changes the duration of all of
     * these banners at once.
     */
    private const val NOTIFY_DURATION_DEFAULT: Long = 2500

    /**
     * Generic shopping-list confirmation with a fixed string and no product name. The product
     * overload also falls back to it when its product is null.
     */
    fun notifyShopping(activity: Activity, viewGroup: ViewGroup?) {
        val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
        // A binding inflated without a parent has no layout params on its root, so they are set by
        // hand: fill the container's width and wrap the text's height.
        binding.root.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The icon is forced visible whatever the layout's default, because every banner here
        // shows one.
        binding.ivNotifyItemBase.visibility = View.VISIBLE
        binding.ivNotifyItemBase.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_dorothy_my_list_logo))
        binding.tvNotifyItemBase.setText(R.string.added_to_shopping_list)

        // The view must be fully filled in before it is handed to setView. Each call returns the
        // builder, so the chain ends with the configured helper that is shown below.
        val notifyHelper = NotifyHelper.create(activity)
            .setView(binding.root)
            .enableSwipeToDismiss()
            .setDismissable(true)
            .setBackgroundColorRes(R.color.notify_background_color)
            .setCorner(0f)
            .setDuration(NOTIFY_DURATION_DEFAULT)

        // With a ViewGroup the banner is attached there. With null, the helper's no-argument show
        // decides where it appears.
        if (viewGroup != null)
            notifyHelper.show(viewGroup)
        else
            notifyHelper.show()
    }

    /**
     * Same banner as the generic shopping one, but with the product's name on a second line under
     * the added-to-list text.
     */
    fun notifyShopping(activity: Activity, product: ProductModel?, viewGroup: ViewGroup?) {
        // A null product cannot supply a name, so the fixed-text version is shown instead and
        // nothing else runs here.
        if (product == null){
            notifyShopping(activity, null)
            return
        }

        // Builds two lines joined by a newline, the localized added-to-list text first and then
        // the product name, for example "Added to list" above "Milk".
        val message = String.format("%s\n%s", activity.resources.getString(R.string.added_to_list), product.name)

        val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
        binding.root.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        binding.ivNotifyItemBase.visibility = View.VISIBLE
        binding.ivNotifyItemBase.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_dorothy_my_list_logo))
        binding.tvNotifyItemBase.text = message

        val notifyHelper = NotifyHelper.create(activity)
            .setView(binding.root)
            .enableSwipeToDismiss()
            .setDismissable(true)
            .setBackgroundColorRes(R.color.notify_background_color)
            .setCorner(0f)
            .setDuration(NOTIFY_DURATION_DEFAULT)

        if (viewGroup != null)
            notifyHelper.show(viewGroup)
        else
            notifyHelper.show()
    }

    /**
     * Favourites confirmation. It uses the favourites logo and the added_to_my_favs string, with
     * the normal background colour.
     */
    fun notifyWatchlist(activity: Activity, viewGroup: ViewGroup?) {
        val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
        binding.root.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        binding.ivNotifyItemBase.visibility = View.VISIBLE
        binding.ivNotifyItemBase.setImageDrawable(
            ContextCompat.getDrawable(activity, R.drawable.ic_dorothy_my_faves_logo)
        )
        binding.tvNotifyItemBase.setText(R.string.added_to_my_favs)

        val notifyHelper = NotifyHelper.create(activity)
            .setView(binding.root)
            .enableSwipeToDismiss()
            .setDismissable(true)
            .setBackgroundColorRes(R.color.notify_background_color)
            .setCorner(0f)
            .setDuration(NOTIFY_DURATION_DEFAULT)

        if (viewGroup != null)
            notifyHelper.show(viewGroup)
        else
            notifyHelper.show()
    }

    /**
     * Shows a caller-supplied success message with the green tick icon and the normal background.
     */
    fun notifySuccess(activity: Activity, message: String?, viewGroup: ViewGroup?) {
        val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
        binding.root.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        binding.ivNotifyItemBase.visibility = View.VISIBLE

        val greenTick = AppCompatResources.getDrawable(activity, R.drawable.ic_green_tick)!!
        val wrappedDrawable = DrawableCompat.wrap(greenTick)
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(activity, R.color.notify_tick_color))

        binding.ivNotifyItemBase.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_green_tick))
        // A null or empty message returns before any helper is created, so no banner appears and
        // the inflated view is simply dropped.
        if (!message.isNullOrEmpty()) binding.tvNotifyItemBase.text = message
        else return

        val notifyHelper = NotifyHelper.create(activity)
            .setView(binding.root)
            .enableSwipeToDismiss()
            .setDismissable(true)
            .setBackgroundColorRes(R.color.notify_background_color)
            .setCorner(0f)
            .setDuration(NOTIFY_DURATION_DEFAULT)

        if (viewGroup != null) notifyHelper.show(viewGroup)
        else notifyHelper.show()
    }

    /**
     * Shows a caller-supplied error message with the warning icon on the notify_red background.
     */
    fun notifyError(activity: Activity, message: String?, viewGroup: ViewGroup?) {
        val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
        binding.root.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        binding.ivNotifyItemBase.visibility = View.VISIBLE
        binding.ivNotifyItemBase.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_warning_sign))
        // As in notifySuccess, a null or empty message means no banner is built or shown.
        if (!message.isNullOrEmpty()) binding.tvNotifyItemBase.text = message
        else return

        val notifyHelper = NotifyHelper.create(activity)
            .setView(binding.root)
            .enableSwipeToDismiss()
            .setDismissable(true)
            .setBackgroundColorRes(R.color.notify_red)
            .setCorner(0f)
            .setDuration(NOTIFY_DURATION_DEFAULT)

        if (viewGroup != null) notifyHelper.show(viewGroup)
        else notifyHelper.show()
    }

    /**
     * Fallback error banner with fixed something_went_wrong text, for callers that have no
     * specific message to show.
     */
    fun notifySomethingWrong(activity: Activity, viewGroup: ViewGroup?) {
        val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
        binding.root.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        binding.ivNotifyItemBase.visibility = View.VISIBLE
        binding.ivNotifyItemBase.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_warning_sign))
        binding.tvNotifyItemBase.setText(R.string.something_went_wrong)

        val notifyHelper = NotifyHelper.create(activity)
            .setView(binding.root)
            .enableSwipeToDismiss()
            .setDismissable(true)
            .setBackgroundColorRes(R.color.notify_red)
            .setCorner(0f)
            .setDuration(NOTIFY_DURATION_DEFAULT)

        if (viewGroup != null)
            notifyHelper.show(viewGroup)
        else
            notifyHelper.show()
    }

    /**
     * Connectivity-lost banner: warning icon, fixed text and the red error background.
     */
    fun notifyInternetUnavailable(activity: Activity, viewGroup: ViewGroup?) {
        val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
        binding.root.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        binding.ivNotifyItemBase.visibility = View.VISIBLE
        binding.ivNotifyItemBase.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_warning_sign))
        binding.tvNotifyItemBase.setText(R.string.internet_unavailable)

        val notifyHelper = NotifyHelper.create(activity)
            .setView(binding.root)
            .enableSwipeToDismiss()
            .setDismissable(true)
            .setBackgroundColorRes(R.color.notify_red)
            .setCorner(0f)
            .setDuration(NOTIFY_DURATION_DEFAULT)

        if (viewGroup != null)
            notifyHelper.show(viewGroup)
        else
            notifyHelper.show()
    }

    /**
     * Connectivity-restored banner. It reuses the warning icon but keeps the normal background
     * rather than red.
     */
    fun notifyInternetAvailable(activity: Activity, viewGroup: ViewGroup?) {
        val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
        binding.root.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        binding.ivNotifyItemBase.visibility = View.VISIBLE
        binding.ivNotifyItemBase.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_warning_sign))
        // Tints the icon with the notification background colour through the ImageView's colour
        // filter, so it does not look like the red error version.
        binding.ivNotifyItemBase.setColorFilter(ContextCompat.getColor(activity, R.color.notify_background_color))
        binding.tvNotifyItemBase.setText(R.string.internet_available)

        val notifyHelper = NotifyHelper.create(activity)
            .setView(binding.root)
            .enableSwipeToDismiss()
            .setDismissable(true)
            .setBackgroundColorRes(R.color.notify_background_color)
            .setCorner(0f)
            .setDuration(NOTIFY_DURATION_DEFAULT)

        if (viewGroup != null)
            notifyHelper.show(viewGroup)
        else
            notifyHelper.show()
    }

    /**
     * Fixed access-granted banner with the green tick and the normal background, for reporting a
     * permission result.
     */
    fun notifyAccessGranted(activity: Activity, viewGroup: ViewGroup?) {
        val binding = NotifyItemBaseBinding.inflate(LayoutInflater.from(activity))
        binding.root.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        binding.ivNotifyItemBase.visibility = View.VISIBLE

        val greenTick = AppCompatResources.getDrawable(activity, R.drawable.ic_green_tick)!!
        val wrappedDrawable = DrawableCompat.wrap(greenTick)
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(activity, R.color.notify_tick_color))

        binding.ivNotifyItemBase.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_green_tick))
        binding.tvNotifyItemBase.setText(R.string.access_granted)

        val notifyHelper = NotifyHelper.create(activity)
            .setView(binding.root)
            .enableSwipeToDismiss()
            .setDismissable(true)
            .setBackgroundColorRes(R.color.notify_background_color)
            .setCorner(0f)
            .setDuration(NOTIFY_DURATION_DEFAULT)

        if (viewGroup != null)
            notifyHelper.show(viewGroup)
        else
            notifyHelper.show()
    }
}
