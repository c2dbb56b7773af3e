/*
 * Maps each fragment, activity or dialog name to a fixed integer. The numbers are unique but not
 * contiguous, since 4, 12–14 and 18 are absent, and the sub entries start at 101.
 */
package com.weldevik.variable

enum class FragmentId(val idx: Int) {
    PopBackStack(0),
    OnBoardFragment(1),
    EmailFragment(2),
    PasswordFragment(3),
    /**
     * This entry has ordinal 4 but idx 5, and from here on ordinal and idx differ, so code must
     * read idx, not ordinal, to get the number.
     */
    RegistrationOptionsFragment(5),
    ExtendedRegistrationFragment(6),
    LoyaltyFragment(7),
    DorothyFragment(8),
    DashboardFragment(9),
    ShoppingListCoreFragment(10),
    CreateProfileFragment(11),
    SettingsFragment(15),
    ProfileFragment(16),
    SearchResultMainFragment(17),
    FavouritesFragment(19),
    CouponListFragment(20),
    InboxCoreFragment(21),
    FragmentWeeklyAdFlyer(22),
    FragmentSpecial(23),
    FeedbackFragment(24),
    HelpFragment(25),
    RewardsFragment(26),
    FragmentFuelProducts(27),
    StoreOperationsFragment(28),
    FragmentSurvey(29),
    StoreSelectorFragment(30),
    MyWalletFragment(31),
    FragmentShopOnline(32),
    MyReceiptFragment(33),
    RecipesFragment(34),
    ReceiptDetailFragment(35),
    RecipeDetailActivity(36),
    FragmentHarpsRx(37),
    FragmentLiveWell(38),
    FragmentUserSetting(39),
    FragmentBottomSheetShoppingList(40),
    FragmentFavoriteRecipe(41),
    FragmentFlyerPageActivity(42),

    // SUB [OFFSET]
    StoreHeadsUpFragment(101),
    ProductDetailsDialogFragment(102),
    CouponsDetailsDialogFragment(103);

    /**
     * The private setter is never assigned inside the enum, so index always equals idx.
     */
    var index: Int = idx
        private set
 }
