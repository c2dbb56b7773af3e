/*
 * Gives a view pager one ProductsFragment per product group, titled with the group's merchandise
 * category name. Each page's products are found by matching that name back against the stored
 * groups, and the fragment is built with the type, source and listener passed to the constructor.
 * The groups are copied at construction, so later changes to the caller's list do not change the
 * page count or titles.
 */
package com.weldevik.modules

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType

class ProductsPagerAdapter : FragmentStatePagerAdapter {
    private var dismissListener: DialogDismissListener?
    private val fragmentManager: FragmentManager
    private val productGroup_s: ArrayList<ProductGroupModel>
    private val sortKey: String
    private val productType: ProductType
    private val productSource: ProductSource

    /**
     * Resumes only the page in view; the other constructor keeps the base class's default behavior
     * and takes the same values in a different order.
     */
    constructor(
        fragmentManager: FragmentManager,
        sortKey: String,
        productType: ProductType,
        productSource: ProductSource,
        productGroup_s: List<ProductGroupModel>,
        dismissListener: DialogDismissListener?
    ) : super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        this.fragmentManager = fragmentManager
        this.sortKey = sortKey
        this.productType = productType
        this.productSource = productSource
        this.productGroup_s = ArrayList(productGroup_s)
        this.dismissListener = dismissListener
    }

    constructor(
        fragmentManager: FragmentManager,
        dismissListener: DialogDismissListener?,
        sortKey: String,
        productType: ProductType,
        productSource: ProductSource,
        productGroup_s: List<ProductGroupModel>,
    ):
            super(fragmentManager) {
        this.fragmentManager = fragmentManager
        this.dismissListener = dismissListener
        this.sortKey = sortKey
        this.productSource = productSource
        this.productType = productType
        this.productGroup_s = ArrayList(productGroup_s)
    }

    /**
     * Returns the first group whose name matches ignoring case; groups with a null name are
     * skipped, and with no match an empty list comes back. getProductByAisle performs the same
     * lookup.
     */
    private fun getProductByCategory(category: String?): ArrayList<ProductModel> {
        for (productGroup in productGroup_s) {
            if (productGroup.merchandiseCategoryName != null && productGroup.merchandiseCategoryName.equals(
                    category,
                    ignoreCase = true
                )
            ) {
                return productGroup.searchResultList
            }
        }
        return ArrayList()
    }

    private fun getProductByAisle(aisle: String?): ArrayList<ProductModel> {
        for (productGroup in productGroup_s) {
            if (productGroup.merchandiseCategoryName != null && productGroup.merchandiseCategoryName.equals(
                    aisle,
                    ignoreCase = true
                )
            ) {
                return productGroup.searchResultList
            }
        }
        return ArrayList()
    }

    /**
     * Removes every fragment the manager holds, each in its own transaction, and commit only
     * schedules that removal rather than running it at once.
     */
    fun removeFragments() {
        for (fragment in fragmentManager.fragments) {
            fragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    override fun getItem(position: Int): Fragment {
        // Both sort keys lead to the same name lookup, so the first group whose name matches
        // ignoring case supplies the list: with groups "Dairy" then "dairy", both pages show the
        // first group's products. dismissListener must be non-null here or the !! throws.
        val fragment: Fragment = if (sortKey.equals("aisleSortKey", ignoreCase = true)) {
            ProductsFragment.instance(
                getProductByAisle(
                    productGroup_s[position].merchandiseCategoryName
                ), productType,
                productSource, dismissListener!!
            )
        } else {
            ProductsFragment.instance(
                getProductByCategory(
                    productGroup_s[position].merchandiseCategoryName),
                productType, productSource, dismissListener!!)

        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return productGroup_s[position].merchandiseCategoryName
    }

    override fun getCount(): Int {
        return productGroup_s.size
    }

    /**
     * NullPointerException and IllegalStateException from the base finishUpdate are printed and
     * swallowed instead of reaching the caller.
     */
    override fun finishUpdate(container: ViewGroup) {
        try {
            super.finishUpdate(container)
        } catch (nullpointerexception: NullPointerException) {
            nullpointerexception.printStackTrace()
        } catch (illegalstateexception: IllegalStateException) {
            illegalstateexception.printStackTrace()
        }
    }
}
