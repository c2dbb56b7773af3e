/*
 * Binds a list of side-menu entries into RecyclerView rows, where an entry with a screen name
 * becomes a tappable item and one without becomes a divider. Each item shows a title-cased name,
 * an icon and a count badge whose number comes from getMenuCount. getMenuCount matches the name
 * case-insensitively against string resources. Clicks are forwarded to the listener with the
 * model, view and position. The Recipes item also gets a "new" badge until the
 * "isShowRecipeNewIcon" preference becomes true.
 */
package com.weldevik.modules

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.LayoutSideMenuItemBinding
import com.weldevik.models.SideMenuModel
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.MenuHandler

class SideMenuAdapter(
    private val context: Context,
    private val sideMenus: List<SideMenuModel>?,
    private val itemClickListener: ListItemClickListener?
) : RecyclerView.Adapter<SideMenuAdapter.SideMenuView>() {

    init {
        AppPreferences.initialize(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideMenuView {
        val layOutSideMenuItemBinding: LayoutSideMenuItemBinding =
            LayoutSideMenuItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return SideMenuView(layOutSideMenuItemBinding);
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder, and the sideMenus!! inside it, is
        // never called in that case.
        return sideMenus?.size ?: 0
    }

    override fun onBindViewHolder(holder: SideMenuView, position: Int) {
        // Entries with a null screenName are treated as separators, handled in the else branch.
        if (sideMenus!![position].screenName != null) {
            holder.layOutSideMenuItemBinding.tvSideMenuItemName.text =
                ChangeCase.toTitleCase(
                    sideMenus!![position].screenName
                )

            holder.layOutSideMenuItemBinding.ivSideMenuItemIcon.setImageResource(
                sideMenus[position].icon
            )
            val menuCount = getMenuCount(sideMenus[position].screenName!!)

            // A count of 3 shows the badge with text "3", while 0 hides it.
            if (menuCount > 0) {
                holder.layOutSideMenuItemBinding.tvSideMenuItemCount.visibility = VISIBLE
                holder.layOutSideMenuItemBinding.tvSideMenuItemCount.text = "$menuCount"
            } else {
                holder.layOutSideMenuItemBinding.tvSideMenuItemCount.visibility = GONE
            }

            // Both branches set the row and divider visibility explicitly because holders are
            // recycled, and a holder last used as a divider must have its row shown again.
            holder.layOutSideMenuItemBinding.viewSideMenuItemDivider.visibility = GONE
            holder.layOutSideMenuItemBinding.rlSideMenuItem.visibility = VISIBLE

            // The listener captures the position from bind time, not the holder's current adapter
            // position.
            holder.layOutSideMenuItemBinding.rlSideMenuItem.setOnClickListener { v: View ->
                itemClickListener?.onItemClicked(
                    sideMenus[position], v, position
                )
            }

            // Until the flag is true, Recipes gets a badge drawable on a transparent background
            // and is made visible, even when its count is 0 and the badge was hidden above.
            if (!AppPreferences.getBoolean("isShowRecipeNewIcon")){
                if (sideMenus[position].screenName.equals(context.resources.getString(R.string.recipes),true)){
                    holder.layOutSideMenuItemBinding.tvSideMenuItemCount.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_new_badge, 0, 0, 0
                    )
                    // The negative padding pulls the text 24 pixels toward the badge drawable.
                    holder.layOutSideMenuItemBinding.tvSideMenuItemCount.compoundDrawablePadding = -24
                    holder.layOutSideMenuItemBinding.tvSideMenuItemCount.setBackgroundColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.transparent
                        )
                    )
                    holder.layOutSideMenuItemBinding.tvSideMenuItemCount.visibility = VISIBLE
                }
            }
        } else {
            holder.layOutSideMenuItemBinding.rlSideMenuItem.visibility = GONE
            holder.layOutSideMenuItemBinding.viewSideMenuItemDivider.visibility = VISIBLE
        }
    }

    /**
     * Names are compared ignoring case, so "SHOPPING LIST" matches the shopping_list resource. Any
     * name other than the shopping list or inbox returns 0.
     */
    private fun getMenuCount(menuName: String): Int {
        if (menuName.equals(
                context.resources.getString(R.string.shopping_list),
                true
            )
        ) {
            return MenuHandler.getShoppingCount(context)
        } else if (menuName.equals(
                context.resources.getString(R.string.inbox),
                true
            )
        ) {
            // The inbox count is returned only for a stored customer who is not a guest. A guest
            // user or a missing customer falls through to 0.
            if (AppPreferences.getCustomer(context) != null && !AppPreferences.getCustomer(context)!!.isGuestUser) {
                return AppPreferences.getCount(context.resources.getString(R.string.inbox))
            }
        }
        return 0
    }

    class SideMenuView(val layOutSideMenuItemBinding: LayoutSideMenuItemBinding) :
        RecyclerView.ViewHolder(layOutSideMenuItemBinding.root)

}
