/*
 * Binds dashboard menu cards into RecyclerView tiles, each with a title-cased name, an icon and a
 * click callback. Each icon first comes from a bundled drawable named after imgScr, tinted with
 * the primary colour, and then Glide requests a company-specific remote PNG with the same name;
 * when that load succeeds, the tint is removed. Rows whose screenName is null are cleared so a
 * recycled holder shows no text, image or click handler. The menu list may be null, and then the
 * adapter reports no items.
 */
package com.weldevik.modules.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.LayoutDashboardMenuItemBinding
import com.weldevik.models.DashboardModel.InnerCard
import com.weldevik.modules.MainActivityInterface
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations.whiteLabelConfig
import com.weldevik.utils.MenuHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import java.util.Locale

internal class DashboardMenuAdapter(
    private val context: Context,
    private val sideMenus: ArrayList<InnerCard>?,
    activity: FragmentActivity,
    mainActivityInterface: MainActivityInterface,
    fragment: Fragment,
    private val itemClickListener: ListItemClickListener?
) : RecyclerView.Adapter<DashboardMenuAdapter.SideMenuView>() {
    /**
     * AppPreferences is initialized with the context when the adapter is built, before any row
     * binds.
     */
    init {
        AppPreferences.initialize(context)
    }

    private fun getMenuCount(menuName: String): Int {
        var count = 0
        if (menuName.equals(context.resources.getString(R.string.shopping_list), ignoreCase = true)) {
            count = MenuHandler.getShoppingCount(context)
        } else if (menuName.equals(context.resources.getString(R.string.inbox), ignoreCase = true) &&
            AppPreferences.getCustomer(context) != null && !AppPreferences.getCustomer(context)!!.isGuestUser
        ) {
            count = AppPreferences.getCount(context.resources.getString(R.string.inbox))
        }
        return count
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SideMenuView {
        val layoutInflater = LayoutInflater.from(context)
        val layoutDashboardMenuItemBinding = LayoutDashboardMenuItemBinding
            .inflate(
                layoutInflater, viewGroup, false
            )
        return SideMenuView(layoutDashboardMenuItemBinding)
    }

    override fun onBindViewHolder(sideMenuView: SideMenuView, @SuppressLint("RecyclerView") position: Int) {
        // The !! is only reached after getItemCount has returned the list size, so a null list
        // never gets here.
        val sideMenu = sideMenus!![position]
        if (sideMenu.screenName != null) {
            sideMenuView.layoutDashboardMenuItemBinding.tvSideMenuItemName
                .setTextColor(
                    ContextCompat.getColor(
                        context, R.color.dashboardMenuTextColor
                    )
                )
            sideMenuView.layoutDashboardMenuItemBinding.mcvCardContainer
                .setBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.dashboardMenuBackgroundColor
                    )
                )
            sideMenuView.layoutDashboardMenuItemBinding.tvSideMenuItemName
                .text = ChangeCase.toTitleCase(sideMenu.screenName)
            // imgScr is lowercased with the device locale and looked up as a drawable name in this
            // app's package. getIdentifier returns 0 when no such drawable exists, and then no
            // bundled drawable is set here.
            val drawableName = sideMenu.imgScr?.lowercase(Locale.getDefault())
            val drawableId = context.resources.getIdentifier(
                "@drawable/$drawableName",
                null,
                context.packageName
            )
            if (drawableId > 0) {
                val drawable = ContextCompat.getDrawable(
                    context,
                    drawableId
                )
                sideMenuView.layoutDashboardMenuItemBinding.ivSideMenuItemIcon
                    .setImageDrawable(drawable)
            }
            // The tint is set on every bind, so a recycled row whose tint was cleared by an
            // earlier remote load gets it back before the new load.
            sideMenuView.layoutDashboardMenuItemBinding.ivSideMenuItemIcon
                .setColorFilter(
                    ContextCompat.getColor(
                        context, R.color.primaryColor
                    )
                )
            // The remote path uses the six-digit zero-padded company id and imgScr in its original
            // case; for example, id 7 and imgScr Coupons give folder 000007 and file Coupons.png
            // under Images/menuicons.
            val url = StringBuilder().append(
                "https://cdn.retailapp.example/"
            ).append(
                whiteLabelConfig(context).companyId().toString().padStart(6, '0')
            ).append("/Images/menuicons/").append(sideMenu.imgScr).append(".png").toString()
            Glide.with(context).load(url)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                ).listener(object : RequestListener<Drawable?> {

                    // Returning false lets Glide apply its usual failure handling to the image
                    // view.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    // The remote icon keeps its own colours, so drop the tint
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        sideMenuView.layoutDashboardMenuItemBinding.ivSideMenuItemIcon.clearColorFilter()
                        // Returning false after clearing the tint still lets Glide put the loaded
                        // drawable into the view.
                        return false
                    }

                }).into(sideMenuView.layoutDashboardMenuItemBinding.ivSideMenuItemIcon)

            // The lambda captures the position at bind time, and a null itemClickListener makes
            // taps do nothing.
            sideMenuView.layoutDashboardMenuItemBinding.rlSideMenuMain
                .setOnClickListener { v: View ->
                    itemClickListener?.onItemClicked(
                        sideMenu,
                        v,
                        position
                    )
                }
        } else {
            sideMenuView.layoutDashboardMenuItemBinding.tvSideMenuItemName.text = null
            // Clearing through Glide cancels any pending remote load for this view, so a late
            // result cannot land on a row that has been recycled.
            Glide.with(context).clear(sideMenuView.layoutDashboardMenuItemBinding.ivSideMenuItemIcon)
            sideMenuView.layoutDashboardMenuItemBinding.ivSideMenuItemIcon.setImageDrawable(null)
            sideMenuView.layoutDashboardMenuItemBinding.rlSideMenuMain.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int {
        // A null menu list counts as empty.
        return sideMenus?.size ?: 0
    }

    class SideMenuView(
        val layoutDashboardMenuItemBinding: LayoutDashboardMenuItemBinding
    ) : RecyclerView.ViewHolder(layoutDashboardMenuItemBinding.root)
}
