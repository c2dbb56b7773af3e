/*
 * Declares what the host activity provides to its screens: toolbar setup, fragment switching, a
 * loader, in-app dialogs, badge counts, permission requests, data sync control, showcase hints and
 * click routing. A screen that holds only this interface leaves every behaviour to the
 * implementing class.
 */
package com.weldevik.modules

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ServiceAction

interface MainActivityInterface {
    /**
     * The three setToolbar overloads differ only in whether a tempMenu value is passed and whether
     * menuName is an Int or a nullable String. None of them has a default body.
     */
    fun setToolbar(
        barcodeIcon: Int,
        tempMenu: Int,
        subMenuIcon: Int,
        menuName: Int,
        searchVisibility: Boolean,
        searchHintString: Int
    )

    fun setToolbar(
        barcodeIcon: Int,
        subMenuIcon: Int,
        menuName: String?,
        searchVisibility: Boolean,
        searchHintString: Int
    )

    fun setToolbar(
        barcodeIcon: Int,
        subMenuIcon: Int,
        menuName: Int,
        searchVisibility: Boolean,
        searchHintString: Int
    )

    fun setFragment(fragmentId: FragmentId?)

    fun setFragment(fragment: Fragment?, tag: String?)

    fun toggleLoader(visible: Boolean, loaderMessage: String?)

    fun showInAppNotification(dialogFragment: DialogFragment?, tag: String?)

    /**
     * Both badge methods, recipeFavUnFavIconSet and resetBottomSheetShoppingList have empty
     * default bodies. An implementer may leave them out, and calls to them then do nothing.
     */
    fun updateCountOnShoppingListBadge(isUpdate: Boolean) {}

    fun updateCountOnShoppingListBadge(totalCount: Int, isUpdate: Boolean) {}

    fun updateCountOnMessageBadge(isUpdate: Boolean) {}

    fun requestWeldevikPermission(
        requestedPermissions: Array<String>,
        requestCode: Int,
        permissionCallback: PermissionCallback?
    )

    fun animateMenuIcon(
        recyclerView: RecyclerView,
        clickedView: View,
        menuName: String,
        fragmentId: FragmentId
    )

    /**
     * The logout closure passes ServiceAction.STOP here before it leaves the app.
     */
    fun dataSyncAction(action: ServiceAction)

    fun setSubMenu(icon: Int, count: Int)

    fun singleShowCase(targetView: View?, shapeId: Int, dismissText: String, contentText: String)

    fun recipeFavUnFavIconSet(icon: Int) {}

    fun subscribeClick(onClickListener: View.OnClickListener?)

    fun handleClick(view: View)

    fun screenAccessToggle(accessOff: Boolean)

    fun triggerDatSync()

    fun resetBottomSheetShoppingList() {}
}
