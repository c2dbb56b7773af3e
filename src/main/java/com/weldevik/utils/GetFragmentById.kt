/*
 * Translates between FragmentId values and fragment instances for screen navigation. get builds a
 * new fragment for an id and attaches the caller's bundle as arguments only for the screens that
 * take one. getIdByFragment reports the id of an existing fragment by its exact class. The two are
 * not inverses: ids that get does not list, and classes that getIdByFragment does not list, both
 * fall back to the dashboard.
 */
package com.weldevik.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.weldevik.modules.coupon.FragmentCoupons
import com.weldevik.modules.coupon.MyWalletFragment
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.favourites.FavouritesFragment
import com.weldevik.modules.feedback.FeedbackFragment
import com.weldevik.modules.flyer.FragmentFlyerPage
import com.weldevik.modules.flyer.WeeklyAdFragment
import com.weldevik.modules.help.HelpFragment
import com.weldevik.modules.inbox.InboxCoreFragment
import com.weldevik.modules.login.OnBoardFragment
import com.weldevik.modules.login.RegistrationOptionsFragment
import com.weldevik.modules.login.StoreSelectorFragment
import com.weldevik.modules.login.email.EmailFragment
import com.weldevik.modules.login.loyalty.LoyaltyFragment
import com.weldevik.modules.login.password.PasswordFragment
import com.weldevik.modules.login.profile.CreateProfileFragment
import com.weldevik.modules.login.profile.ExtendedRegistrationFragment
import com.weldevik.modules.promotions.FragmentFuelProducts
import com.weldevik.modules.promotions.FragmentSpecials
import com.weldevik.modules.receipts.MyReceiptFragment
import com.weldevik.modules.receipts.ReceiptDetailFragment
import com.weldevik.modules.recipes.FavoriteRecipeFragment
import com.weldevik.modules.recipes.RecipeDetailFragment
import com.weldevik.modules.recipes.RecipesFragment
import com.weldevik.modules.rewards.RewardsFragment
import com.weldevik.modules.search.SearchResultMainFragment
import com.weldevik.modules.settings.UserSettingsFragment
import com.weldevik.modules.settings.profile.ProfileFragment
import com.weldevik.modules.settings.profile.SettingsFragment
import com.weldevik.modules.settings.store.StoreOperationsFragment
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.modules.webmodules.FragmentSurvey
import com.weldevik.variable.FragmentId

class GetFragmentById {
    companion object {

        /**
         * Returns a new instance on every call. For example, get(FragmentId.RecipesFragment, b)
         * yields a RecipesFragment whose arguments are b, while get(FragmentId.HelpFragment, b)
         * yields a HelpFragment and drops b. Any id not matched, including
         * FragmentId.DashboardFragment, reaches the else branch and gets a DashboardFragment
         * without the bundle.
         */
        operator fun get(fragmentName: FragmentId?, bundle: Bundle?): Fragment {
            // The id is resolved again through its name, so a null id is looked up as the text
            // "null"; valueOf throws IllegalArgumentException when no constant has that name.
            val fragmentId = FragmentId.valueOf(fragmentName.toString())
            return when (fragmentId) {
                FragmentId.EmailFragment -> EmailFragment()
                FragmentId.PasswordFragment -> PasswordFragment()
                FragmentId.RegistrationOptionsFragment -> RegistrationOptionsFragment()
                // Only these eight ids copy the bundle into arguments: StoreOperationsFragment,
                // ShoppingListCoreFragment, RecipesFragment, CouponListFragment, FragmentSurvey,
                // FragmentLiveWell, FragmentSpecial and RecipeDetailActivity; every other id
                // ignores it.
                FragmentId.StoreOperationsFragment -> StoreOperationsFragment().apply {
                    arguments = bundle
                }
                FragmentId.ShoppingListCoreFragment -> FragmentShoppingList().apply {
                    arguments = bundle
                }
                FragmentId.ProfileFragment -> ProfileFragment()
                FragmentId.SettingsFragment -> SettingsFragment()
                FragmentId.ExtendedRegistrationFragment -> ExtendedRegistrationFragment()
                FragmentId.LoyaltyFragment -> LoyaltyFragment()
                FragmentId.CreateProfileFragment -> CreateProfileFragment()
                FragmentId.FavouritesFragment -> FavouritesFragment()
                FragmentId.InboxCoreFragment -> InboxCoreFragment()
                FragmentId.HelpFragment -> HelpFragment()
                FragmentId.RewardsFragment -> RewardsFragment()
                FragmentId.FeedbackFragment -> FeedbackFragment()
                FragmentId.FragmentWeeklyAdFlyer -> WeeklyAdFragment()
                FragmentId.OnBoardFragment -> OnBoardFragment()
                FragmentId.StoreSelectorFragment -> StoreSelectorFragment()
                FragmentId.MyWalletFragment -> MyWalletFragment()
                FragmentId.MyReceiptFragment -> MyReceiptFragment()
                FragmentId.RecipesFragment -> RecipesFragment().apply {
                    arguments = bundle
                }
                FragmentId.CouponListFragment -> FragmentCoupons().apply {
                    arguments = bundle
                }
                FragmentId.FragmentSurvey -> FragmentSurvey().apply {
                    arguments = bundle
                }
                FragmentId.FragmentUserSetting -> UserSettingsFragment()
                // FragmentLiveWell builds the same class as the fallback but keeps the bundle;
                // getIdByFragment maps any DashboardFragment back to FragmentId.DashboardFragment,
                // not to FragmentLiveWell.
                FragmentId.FragmentLiveWell -> DashboardFragment().apply {
                    arguments = bundle
                }
                FragmentId.FragmentSpecial -> FragmentSpecials().apply {
                    arguments = bundle
                }
                FragmentId.FragmentFuelProducts -> FragmentFuelProducts()
                FragmentId.FragmentFavoriteRecipe -> FavoriteRecipeFragment()
                FragmentId.ReceiptDetailFragment -> ReceiptDetailFragment()
                FragmentId.FragmentFlyerPageActivity -> FragmentFlyerPage()
                FragmentId.RecipeDetailActivity -> RecipeDetailFragment().apply {
                    arguments = bundle
                }
                else -> DashboardFragment()
            }
        }

        /**
         * Compares the runtime class for exact equality, so a subclass of a listed fragment is not
         * matched. Only thirteen classes are mapped; every other fragment, such as HelpFragment or
         * ProfileFragment, is reported as FragmentId.DashboardFragment.
         */
        fun getIdByFragment(fragment: Fragment): FragmentId {

            return when (fragment::class.java) {
                EmailFragment::class.java -> FragmentId.EmailFragment
                FragmentShoppingList::class.java -> FragmentId.ShoppingListCoreFragment
                FragmentSpecials::class.java -> FragmentId.FragmentSpecial
                FragmentFuelProducts::class.java -> FragmentId.FragmentFuelProducts
                DashboardFragment::class.java -> FragmentId.DashboardFragment
                // SearchResultMainFragment has an id here but no branch in get, so
                // get(FragmentId.SearchResultMainFragment, b) returns a DashboardFragment instead.
                SearchResultMainFragment::class.java -> FragmentId.SearchResultMainFragment
                FavoriteRecipeFragment::class.java -> FragmentId.FragmentFavoriteRecipe
                ReceiptDetailFragment::class.java -> FragmentId.ReceiptDetailFragment
                FragmentFlyerPage::class.java -> FragmentId.FragmentFlyerPageActivity
                RecipeDetailFragment::class.java -> FragmentId.RecipeDetailActivity
                FragmentCoupons::class.java -> FragmentId.CouponListFragment
                WeeklyAdFragment::class.java -> FragmentId.FragmentWeeklyAdFlyer
                StoreOperationsFragment::class.java -> FragmentId.StoreOperationsFragment
                else -> FragmentId.DashboardFragment
            }

        }
    }

}
