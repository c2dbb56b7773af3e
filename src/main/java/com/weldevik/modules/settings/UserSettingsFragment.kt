/*
 * Shows the stored customer's profile menu as a vertical RecyclerView list and sends item taps to
 * MenuHandler. onAttach needs the host to be both an Activity and a MainActivityInterface.
 * onCreateView builds the list and may add bottom padding. onResume sets the toolbar title to
 * my_profile. The list is built once, when the view is created, from
 * MenuHandler.createSideMenuList. Any "Shop Online" entry is dropped, whatever its case.
 */
package com.weldevik.modules.settings

import android.app.Activity
import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.UserSettingsFragmentBinding
import com.weldevik.models.SideMenuModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.SideMenuAdapter
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.MenuHandler
import java.util.ArrayList

class UserSettingsFragment : WeldevikFragment(), ListItemClickListener {
    private val simpleName = "UserSettingsFragment"
    private lateinit var binding: UserSettingsFragmentBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var mainActivityInterface: MainActivityInterface

    /**
     * With no customer in AppPreferences, no adapter or divider is attached and the list stays
     * empty.
     */
    private fun loadUsersMenu() {
        val customer = AppPreferences.customer
        customer?.let {
            val userSideMenuItems = ArrayList<SideMenuModel>()

            MenuHandler.createSideMenuList(localContext, it).forEach { model ->
                if (model.screenName!!.lowercase() != "Shop Online".lowercase()) {
                    // Remove Shop Online Menu here
                    userSideMenuItems.add(model)
                }
            }
            val adapter = SideMenuAdapter(localContext, userSideMenuItems, this)
            val linearLayoutManager = LinearLayoutManager(localContext, RecyclerView.VERTICAL, false)
            val attributes = intArrayOf(android.R.attr.listDivider)
            // Reads the theme's listDivider drawable; the TypedArray is recycled once the drawable
            // has been taken from it.
            val ta = requireActivity().obtainStyledAttributes(attributes)
            val divider = ta.getDrawable(0)
            // The inset is in raw pixels on all four sides, because InsetDrawable takes pixel
            // values.
            val inset = 16
            val insetDivider =
                InsetDrawable(divider, inset, inset, inset, inset) // Padding between items
            ta.recycle()
            val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            itemDecoration.setDrawable(insetDivider)

            binding.rvUserMenu.addItemDecoration(itemDecoration)

            binding.rvUserMenu.layoutManager = linearLayoutManager
            binding.rvUserMenu.adapter = adapter
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        localActivityContext = context as Activity
        // The same cast also requires MainActivityInterface; menu clicks and the toolbar call go
        // through this reference.
        mainActivityInterface = context as MainActivityInterface
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UserSettingsFragmentBinding.inflate(inflater, container, false)
        loadUsersMenu()
        val whiteLabelModel = ConfigurationOperations.whiteLabelConfig(localContext)
        // The V4 menu adds 56 dp of bottom padding so the last item is not covered. For example,
        // density 2.0 gives 56 × 2 + 0.5 = 112.5, which truncates to 112 px.
        if (whiteLabelModel.isEnableV4Menu) {
            val scale = localContext.resources.displayMetrics.density
            val dpAsPixels = (56 * scale + 0.5f).toInt()
            binding.rvUserMenu.setPadding(0, 0, 0, dpAsPixels)
        }
        return binding.root
    }
    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(0, 0, R.string.my_profile, false, 0)
    }

    /**
     * Required by ListItemClickListener; this screen does no searching, so the body is empty.
     */
    override fun <T : Any> searchItemListener(searchList: ArrayList<T?>?) {}

    /**
     * Only taps on the rl_side_menu_item view with a SideMenuModel payload are passed to
     * MenuHandler, together with the host activity; other taps are ignored.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        when (view.id) {
            R.id.rl_side_menu_item -> {
                if (obj is SideMenuModel) {
                    MenuHandler.menuClicked(obj, view, mainActivityInterface, requireActivity() as AppCompatActivity)
                }
            }
        }
    }

}
