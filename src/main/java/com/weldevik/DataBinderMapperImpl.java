/*
 * Maps Android layout resource ids to the binding classes for their inflated views, and maps view
 * tags back to resource ids. A static SparseIntArray turns each R.layout id into a dense local
 * number from 1 to 179. The single-view getDataBinder uses that number to pick one of four switch
 * methods, each covering up to fifty numbers. Each case checks the root view's tag against one
 * accepted string, then either constructs the matching binding or throws. A second getDataBinder
 * serves the two layouts whose bindings take an array of root views, while getLayoutId and
 * convertBrIdToString answer reverse lookups from two nested holder classes that are initialized
 * on first use.
 */
package com.weldevik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldevik.databinding.AboutLayoutBindingImpl;
import com.weldevik.databinding.ActivityFavoriteRecipeBindingImpl;
import com.weldevik.databinding.ActivityFlyerPageLayoutBindingImpl;
import com.weldevik.databinding.ActivityFuelProductsBindingImpl;
import com.weldevik.databinding.ActivityLoginBindingImpl;
import com.weldevik.databinding.ActivityMainBindingImpl;
import com.weldevik.databinding.ActivityOnBoardingUserPrefBindingImpl;
import com.weldevik.databinding.ActivityReceiptDetailBindingImpl;
import com.weldevik.databinding.ActivityRecipeDetailBindingImpl;
import com.weldevik.databinding.ActivitySplashBindingImpl;
import com.weldevik.databinding.ActivityTabBasedProductCardsBindingImpl;
import com.weldevik.databinding.AppBarMainBindingImpl;
import com.weldevik.databinding.AutocompleteViewHeaderLayoutBindingImpl;
import com.weldevik.databinding.BarchartViewLayoutBindingImpl;
import com.weldevik.databinding.BottomSheetShoppingListItemLayoutBindingImpl;
import com.weldevik.databinding.BottomSheetShoppingListLayoutBindingImpl;
import com.weldevik.databinding.BottomSheetShoppingSaveListBindingImpl;
import com.weldevik.databinding.ChartViewCardLayoutBindingImpl;
import com.weldevik.databinding.ContinuousBarcodeScanLayoutBindingImpl;
import com.weldevik.databinding.CouponDetailsContentLayoutBindingImpl;
import com.weldevik.databinding.CouponDetailsFragmentLayoutBindingImpl;
import com.weldevik.databinding.CouponDetailsPagerDialogFragmentLayoutBindingImpl;
import com.weldevik.databinding.CouponListWalletDialogLayoutBindingImpl;
import com.weldevik.databinding.CustomCouponsTabBindingImpl;
import com.weldevik.databinding.DashboardHeadsupToastBindingImpl;
import com.weldevik.databinding.DashboardMenuGridLayoutBindingImpl;
import com.weldevik.databinding.DashboardProductsGridLayoutBindingImpl;
import com.weldevik.databinding.DashbordEmptyViewBindingImpl;
import com.weldevik.databinding.DialogCouponListLayoutBindingImpl;
import com.weldevik.databinding.DialogDataSyncBindingImpl;
import com.weldevik.databinding.DialogFragmentCreateSaveShoppingListBindingImpl;
import com.weldevik.databinding.DialogFragmentFlyerProductsBindingImpl;
import com.weldevik.databinding.DialogFragmentForceUpdateBindingImpl;
import com.weldevik.databinding.DialogFragmentFreeTextBindingImpl;
import com.weldevik.databinding.DialogFragmentHeaderLayoutBindingImpl;
import com.weldevik.databinding.DialogFragmentSaveListBindingImpl;
import com.weldevik.databinding.DialogFragmentSavedListBindingImpl;
import com.weldevik.databinding.DialogLiveWellCountyInfoBindingImpl;
import com.weldevik.databinding.DialogLoyaltyInfoBindingImpl;
import com.weldevik.databinding.DialogMailingAddressUpdateInfoBindingImpl;
import com.weldevik.databinding.DialogMyFavFragmentLayoutBindingImpl;
import com.weldevik.databinding.DialogRewardsLayoutBindingImpl;
import com.weldevik.databinding.DialogShoppingListInfoLayoutBindingImpl;
import com.weldevik.databinding.DialogShoppingListLayoutBindingImpl;
import com.weldevik.databinding.DialogShowcaseViewLayoutBindingImpl;
import com.weldevik.databinding.DialogStorePromotionsLayoutBindingImpl;
import com.weldevik.databinding.DirectionsItemAdapterLayoutBindingImpl;
import com.weldevik.databinding.ExpandableListViewLayoutBindingImpl;
import com.weldevik.databinding.FavoriteErrorLayoutBindingImpl;
import com.weldevik.databinding.FeedbackFragmentLayoutBindingImpl;
import com.weldevik.databinding.FilterByAttributeLayoutBindingImpl;
import com.weldevik.databinding.FilterListDialogLayoutBindingImpl;
import com.weldevik.databinding.FilterListItemLayoutBindingImpl;
import com.weldevik.databinding.FlyerDetailsFragmentLayoutBindingImpl;
import com.weldevik.databinding.FlyerPageBottomSheetLayoutBindingImpl;
import com.weldevik.databinding.FlyerPageListBottomSheetLayoutBindingImpl;
import com.weldevik.databinding.FooterButtonLayoutBindingImpl;
import com.weldevik.databinding.FragmentCouponsListLayoutBindingImpl;
import com.weldevik.databinding.FragmentCreateProfileBindingImpl;
import com.weldevik.databinding.FragmentDashboardBindingImpl;
import com.weldevik.databinding.FragmentExtendedRegistrationBindingImpl;
import com.weldevik.databinding.FragmentFindItMapBindingImpl;
import com.weldevik.databinding.FragmentLoginLayoutBindingImpl;
import com.weldevik.databinding.FragmentLoyaltyRegistrationLayoutBindingImpl;
import com.weldevik.databinding.FragmentMyReceiptBindingImpl;
import com.weldevik.databinding.FragmentMyWalletBindingImpl;
import com.weldevik.databinding.FragmentOnBoardBindingImpl;
import com.weldevik.databinding.FragmentOnBoardingDepartmentBindingImpl;
import com.weldevik.databinding.FragmentOnBoardingHouseHoldBindingImpl;
import com.weldevik.databinding.FragmentProductBadgesBindingImpl;
import com.weldevik.databinding.FragmentProductCardListBindingImpl;
import com.weldevik.databinding.FragmentProfileBindingImpl;
import com.weldevik.databinding.FragmentProfilePreferenceBindingImpl;
import com.weldevik.databinding.FragmentRecipesBindingImpl;
import com.weldevik.databinding.FragmentRewardsCoreLayoutBindingImpl;
import com.weldevik.databinding.FragmentShoppingListBindingImpl;
import com.weldevik.databinding.FragmentStoreOperationLayoutBindingImpl;
import com.weldevik.databinding.FragmentStoreSelectorBindingImpl;
import com.weldevik.databinding.FragmentTabCardListBindingImpl;
import com.weldevik.databinding.FragmentWeeklyAdflyerBindingImpl;
import com.weldevik.databinding.FreeTextRelatedItemBindingImpl;
import com.weldevik.databinding.FuelRewardsDetailsLayoutBindingImpl;
import com.weldevik.databinding.FuelTransactionItemBindingImpl;
import com.weldevik.databinding.GlobalBasicErrorLayoutBindingImpl;
import com.weldevik.databinding.GlobalBasicErrorLayoutMyFavBindingImpl;
import com.weldevik.databinding.GlobalBlurBackgroundLayoutBindingImpl;
import com.weldevik.databinding.GlobalProgressDialogBindingImpl;
import com.weldevik.databinding.GlobalTabLayoutBindingImpl;
import com.weldevik.databinding.GlobalToolbarLayoutBindingImpl;
import com.weldevik.databinding.HelpFragmentLayoutBindingImpl;
import com.weldevik.databinding.HomeStoreCardLayoutBindingImpl;
import com.weldevik.databinding.HomeStoreDetailsLayoutBindingImpl;
import com.weldevik.databinding.HouseHoldGroupAdapterLayoutBindingImpl;
import com.weldevik.databinding.HouseHoldMemberCountAdapterLayoutBindingImpl;
import com.weldevik.databinding.InboxCoreLayoutBindingImpl;
import com.weldevik.databinding.InboxDetailsDialogFragmentLayoutBindingImpl;
import com.weldevik.databinding.InboxDetailsPageLayoutBindingImpl;
import com.weldevik.databinding.IncrementDecrementButtonsLayoutBindingImpl;
import com.weldevik.databinding.IngredientsItemAdapterLayoutBindingImpl;
import com.weldevik.databinding.IngredientsTabAddAllLayoutBindingImpl;
import com.weldevik.databinding.LayoutDashboardMenuItemBindingImpl;
import com.weldevik.databinding.LayoutMaxCardInputDialogBindingImpl;
import com.weldevik.databinding.LayoutMyReceiptAdapterHeaderBindingImpl;
import com.weldevik.databinding.LayoutMyReceiptAdapterRowBindingImpl;
import com.weldevik.databinding.LayoutNavigationFooterBindingImpl;
import com.weldevik.databinding.LayoutNavigationHeaderBindingImpl;
import com.weldevik.databinding.LayoutPlusTenPerCheckoutBindingImpl;
import com.weldevik.databinding.LayoutProductScoreLiveWellBindingImpl;
import com.weldevik.databinding.LayoutShoppingListAlertBindingImpl;
import com.weldevik.databinding.LayoutShoppingListErrorBindingImpl;
import com.weldevik.databinding.LayoutShoppingListFiltersBindingImpl;
import com.weldevik.databinding.LayoutShoppingListFooterBindingImpl;
import com.weldevik.databinding.LayoutSideMenuItemBindingImpl;
import com.weldevik.databinding.LayoutUserPrefConfirmDialogBindingImpl;
import com.weldevik.databinding.LayoutWalletBalanceHeaderBindingImpl;
import com.weldevik.databinding.LayoutWalletBalanceItemAdapterBindingImpl;
import com.weldevik.databinding.LayoutWalletBalanceSubHeaderBindingImpl;
import com.weldevik.databinding.LayoutWalletCustomKeyboardDialogBindingImpl;
import com.weldevik.databinding.LayoutWalletExpiryDialogBindingImpl;
import com.weldevik.databinding.LayoutWalletExpiryHeaderAdapterBindingImpl;
import com.weldevik.databinding.LayoutWalletExpiryItemAdapterBindingImpl;
import com.weldevik.databinding.LayoutWalletRedeemBarcodeViewBindingImpl;
import com.weldevik.databinding.LayoutWalletRedeemConfirmDialogBindingImpl;
import com.weldevik.databinding.ListViewLayoutBindingImpl;
import com.weldevik.databinding.LocalSearchViewBindingImpl;
import com.weldevik.databinding.LoyaltyBarcodeDataLayoutBindingImpl;
import com.weldevik.databinding.LoyaltyCardLayoutBindingImpl;
import com.weldevik.databinding.LoyaltyNumberDialogLayoutBindingImpl;
import com.weldevik.databinding.LoyaltyProgramDialogFragmentLayoutBindingImpl;
import com.weldevik.databinding.MainToolbarLayoutBindingImpl;
import com.weldevik.databinding.MyFavFragmentLayoutBindingImpl;
import com.weldevik.databinding.NewLayoutNavigationHeaderBindingImpl;
import com.weldevik.databinding.NotifyBaseViewBindingImpl;
import com.weldevik.databinding.NotifyHeaderLayoutBindingImpl;
import com.weldevik.databinding.NotifyItemBaseBindingImpl;
import com.weldevik.databinding.OfferCardLayoutBindingImpl;
import com.weldevik.databinding.PiechartViewLayoutBindingImpl;
import com.weldevik.databinding.ProductBadgeBindingImpl;
import com.weldevik.databinding.ProductCardBigLayoutBindingImpl;
import com.weldevik.databinding.ProductChangeHeadsUpLayoutBindingImpl;
import com.weldevik.databinding.ProductDetailsFragmentLayoutBindingImpl;
import com.weldevik.databinding.ProductsFragmentLayoutBindingImpl;
import com.weldevik.databinding.RecipeCategoryLayoutBindingImpl;
import com.weldevik.databinding.RecipeCategoryTileBindingImpl;
import com.weldevik.databinding.RecipeContentsLayoutBindingImpl;
import com.weldevik.databinding.RecipeFilterByDialogBindingImpl;
import com.weldevik.databinding.RecipeItemAdapterBindingImpl;
import com.weldevik.databinding.RecycleViewHorizontalLayoutBindingImpl;
import com.weldevik.databinding.RecycleViewVerticalLayoutBindingImpl;
import com.weldevik.databinding.RewardsItemLayoutBindingImpl;
import com.weldevik.databinding.SchoolListDialogLayoutBindingImpl;
import com.weldevik.databinding.SearchResultExpandableLayoutBindingImpl;
import com.weldevik.databinding.SearchResultListItemHeaderBindingImpl;
import com.weldevik.databinding.SearchResultMainLayoutBindingImpl;
import com.weldevik.databinding.SearchResultProductItemLayoutBindingImpl;
import com.weldevik.databinding.SettingTabFragmentLayoutBindingImpl;
import com.weldevik.databinding.ShoppingListErrorLayoutBindingImpl;
import com.weldevik.databinding.ShoppingListItemLayoutBindingImpl;
import com.weldevik.databinding.ShowHideCompletedListLayoutBindingImpl;
import com.weldevik.databinding.SimilarItemFragmentBindingImpl;
import com.weldevik.databinding.SimilarProductCardLayoutBindingImpl;
import com.weldevik.databinding.SimpleListItemLayoutBindingImpl;
import com.weldevik.databinding.StoreCardNewDetailLayoutBindingImpl;
import com.weldevik.databinding.StoreDetailsFragmentLayoutBindingImpl;
import com.weldevik.databinding.StoreListItemLayoutBindingImpl;
import com.weldevik.databinding.StoreMapViewBindingImpl;
import com.weldevik.databinding.SuggestionListItemBindingImpl;
import com.weldevik.databinding.SuggestionsListItemLayoutBindingImpl;
import com.weldevik.databinding.SwipeInboxListItemLayoutBindingImpl;
import com.weldevik.databinding.UserPrefAdapterLayoutBindingImpl;
import com.weldevik.databinding.UserSettingsFragmentBindingImpl;
import com.weldevik.databinding.VFourHomeStoreCardLayoutBindingImpl;
import com.weldevik.databinding.VFourMainToolbarLayoutBindingImpl;
import com.weldevik.databinding.VFourShoppingListFooterBindingImpl;
import com.weldevik.databinding.WebViewActivityLayoutBindingImpl;
import com.weldevik.databinding.WebViewCardLayoutBindingImpl;
import com.weldevik.databinding.WebViewLayoutAdflyersBindingImpl;
import com.weldevik.databinding.WebViewLayoutBindingImpl;
import com.weldevik.databinding.WeeklyAdflyerCardItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields; every table is static and filled once during class initialization, so
 * any number of instances share the same lookups and creating one costs nothing beyond the object
 * itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not one of these layouts"; giving 0 to a real layout would make that
   * layout unreachable.
   */
  private static final int LAYOUT_ABOUTLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYFAVORITERECIPE = 2;

  private static final int LAYOUT_ACTIVITYFLYERPAGELAYOUT = 3;

  private static final int LAYOUT_ACTIVITYFUELPRODUCTS = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  /**
   * Example number: the activity_main resource id maps to 6, and (6-1)/50 = 0 sends it to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYONBOARDINGUSERPREF = 7;

  private static final int LAYOUT_ACTIVITYRECEIPTDETAIL = 8;

  private static final int LAYOUT_ACTIVITYRECIPEDETAIL = 9;

  /**
   * With 10, (10-1)/50 = 0 by integer division, so it stays in the first block like every number
   * up to 50.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYTABBASEDPRODUCTCARDS = 11;

  private static final int LAYOUT_APPBARMAIN = 12;

  private static final int LAYOUT_AUTOCOMPLETEVIEWHEADERLAYOUT = 13;

  private static final int LAYOUT_BARCHARTVIEWLAYOUT = 14;

  private static final int LAYOUT_BOTTOMSHEETSHOPPINGLISTITEMLAYOUT = 15;

  private static final int LAYOUT_BOTTOMSHEETSHOPPINGLISTLAYOUT = 16;

  private static final int LAYOUT_BOTTOMSHEETSHOPPINGSAVELIST = 17;

  private static final int LAYOUT_CHARTVIEWCARDLAYOUT = 18;

  private static final int LAYOUT_CONTINUOUSBARCODESCANLAYOUT = 19;

  private static final int LAYOUT_COUPONDETAILSCONTENTLAYOUT = 20;

  private static final int LAYOUT_COUPONDETAILSFRAGMENTLAYOUT = 21;

  private static final int LAYOUT_COUPONDETAILSPAGERDIALOGFRAGMENTLAYOUT = 22;

  private static final int LAYOUT_COUPONLISTWALLETDIALOGLAYOUT = 23;

  private static final int LAYOUT_CUSTOMCOUPONSTAB = 24;

  private static final int LAYOUT_DASHBOARDHEADSUPTOAST = 25;

  private static final int LAYOUT_DASHBOARDMENUGRIDLAYOUT = 26;

  private static final int LAYOUT_DASHBOARDPRODUCTSGRIDLAYOUT = 27;

  private static final int LAYOUT_DASHBORDEMPTYVIEW = 28;

  private static final int LAYOUT_DIALOGCOUPONLISTLAYOUT = 29;

  private static final int LAYOUT_DIALOGDATASYNC = 30;

  private static final int LAYOUT_DIALOGFRAGMENTCREATESAVESHOPPINGLIST = 31;

  private static final int LAYOUT_DIALOGFRAGMENTFLYERPRODUCTS = 32;

  private static final int LAYOUT_DIALOGFRAGMENTFORCEUPDATE = 33;

  private static final int LAYOUT_DIALOGFRAGMENTFREETEXT = 34;

  /**
   * 35 is the last number before the two numbers that are listed out of order below; the values,
   * not the order of declaration, decide which case and block serve a layout.
   */
  private static final int LAYOUT_DIALOGFRAGMENTHEADERLAYOUT = 35;

  /**
   * Declared before DIALOGFRAGMENTSAVELIST, yet numbered one higher, 37. The numbers follow the
   * order of the put calls in the static block, where dialog_fragment_save_list is registered
   * before dialog_fragment_saved_list.
   */
  private static final int LAYOUT_DIALOGFRAGMENTSAVEDLIST = 37;

  /**
   * Takes 36, between 35 and 37. Both numbers of this pair divide into block 0, because (36-1)/50
   * and (37-1)/50 are 0, so the order of declaration changes nothing about dispatch.
   */
  private static final int LAYOUT_DIALOGFRAGMENTSAVELIST = 36;

  private static final int LAYOUT_DIALOGLIVEWELLCOUNTYINFO = 38;

  private static final int LAYOUT_DIALOGLOYALTYINFO = 39;

  private static final int LAYOUT_DIALOGMAILINGADDRESSUPDATEINFO = 40;

  private static final int LAYOUT_DIALOGMYFAVFRAGMENTLAYOUT = 41;

  private static final int LAYOUT_DIALOGREWARDSLAYOUT = 42;

  /**
   * Numbered 44 although declared first. In the put order, dialog_shopping_list__layout comes
   * before dialog_shopping_list_info_layout, so the info layout gets the higher number.
   */
  private static final int LAYOUT_DIALOGSHOPPINGLISTINFOLAYOUT = 44;

  /**
   * 43, one below its neighbour above; any value works so long as it stays unique, lies in 1..179
   * and matches the case label in the switch for its block.
   */
  private static final int LAYOUT_DIALOGSHOPPINGLISTLAYOUT = 43;

  private static final int LAYOUT_DIALOGSHOWCASEVIEWLAYOUT = 45;

  private static final int LAYOUT_DIALOGSTOREPROMOTIONSLAYOUT = 46;

  private static final int LAYOUT_DIRECTIONSITEMADAPTERLAYOUT = 47;

  private static final int LAYOUT_EXPANDABLELISTVIEWLAYOUT = 48;

  /**
   * 49 is one of the two numbers that also has a case in the View[] overload of getDataBinder; a
   * change here has to keep both switches in step.
   */
  private static final int LAYOUT_FAVORITEERRORLAYOUT = 49;

  /**
   * 50 is the last number served by block 0: (50-1)/50 = 0, while 51 would already give 1.
   */
  private static final int LAYOUT_FEEDBACKFRAGMENTLAYOUT = 50;

  /**
   * 51 opens block 1: (51-1)/50 = 1, so this layout is looked up in internalGetViewDataBinding1,
   * not in the method for block 0.
   */
  private static final int LAYOUT_FILTERBYATTRIBUTELAYOUT = 51;

  private static final int LAYOUT_FILTERLISTDIALOGLAYOUT = 52;

  private static final int LAYOUT_FILTERLISTITEMLAYOUT = 53;

  private static final int LAYOUT_FLYERDETAILSFRAGMENTLAYOUT = 54;

  private static final int LAYOUT_FLYERPAGEBOTTOMSHEETLAYOUT = 55;

  private static final int LAYOUT_FLYERPAGELISTBOTTOMSHEETLAYOUT = 56;

  private static final int LAYOUT_FOOTERBUTTONLAYOUT = 57;

  private static final int LAYOUT_FRAGMENTCOUPONSLISTLAYOUT = 58;

  private static final int LAYOUT_FRAGMENTCREATEPROFILE = 59;

  /**
   * The fragment_dashboard number 60 gives (60-1)/50 = 1, so internalGetViewDataBinding1 holds its
   * case.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARD = 60;

  private static final int LAYOUT_FRAGMENTEXTENDEDREGISTRATION = 61;

  private static final int LAYOUT_FRAGMENTFINDITMAP = 62;

  private static final int LAYOUT_FRAGMENTLOGINLAYOUT = 63;

  private static final int LAYOUT_FRAGMENTLOYALTYREGISTRATIONLAYOUT = 64;

  private static final int LAYOUT_FRAGMENTMYRECEIPT = 65;

  private static final int LAYOUT_FRAGMENTMYWALLET = 66;

  private static final int LAYOUT_FRAGMENTONBOARD = 67;

  private static final int LAYOUT_FRAGMENTONBOARDINGDEPARTMENT = 68;

  private static final int LAYOUT_FRAGMENTONBOARDINGHOUSEHOLD = 69;

  private static final int LAYOUT_FRAGMENTPRODUCTBADGES = 70;

  private static final int LAYOUT_FRAGMENTPRODUCTCARDLIST = 71;

  private static final int LAYOUT_FRAGMENTPROFILE = 72;

  private static final int LAYOUT_FRAGMENTPROFILEPREFERENCE = 73;

  /**
   * Example in the middle of block 1: (74-1)/50 = 1 by truncating division.
   */
  private static final int LAYOUT_FRAGMENTRECIPES = 74;

  private static final int LAYOUT_FRAGMENTREWARDSCORELAYOUT = 75;

  private static final int LAYOUT_FRAGMENTSHOPPINGLIST = 76;

  private static final int LAYOUT_FRAGMENTSTOREOPERATIONLAYOUT = 77;

  private static final int LAYOUT_FRAGMENTSTORESELECTOR = 78;

  private static final int LAYOUT_FRAGMENTTABCARDLIST = 79;

  private static final int LAYOUT_FRAGMENTWEEKLYADFLYER = 80;

  private static final int LAYOUT_FREETEXTRELATEDITEM = 81;

  private static final int LAYOUT_FUELREWARDSDETAILSLAYOUT = 82;

  private static final int LAYOUT_FUELTRANSACTIONITEM = 83;

  private static final int LAYOUT_GLOBALBASICERRORLAYOUT = 84;

  private static final int LAYOUT_GLOBALBASICERRORLAYOUTMYFAV = 85;

  private static final int LAYOUT_GLOBALBLURBACKGROUNDLAYOUT = 86;

  private static final int LAYOUT_GLOBALPROGRESSDIALOG = 87;

  private static final int LAYOUT_GLOBALTABLAYOUT = 88;

  private static final int LAYOUT_GLOBALTOOLBARLAYOUT = 89;

  private static final int LAYOUT_HELPFRAGMENTLAYOUT = 90;

  private static final int LAYOUT_HOMESTORECARDLAYOUT = 91;

  private static final int LAYOUT_HOMESTOREDETAILSLAYOUT = 92;

  private static final int LAYOUT_HOUSEHOLDGROUPADAPTERLAYOUT = 93;

  private static final int LAYOUT_HOUSEHOLDMEMBERCOUNTADAPTERLAYOUT = 94;

  private static final int LAYOUT_INBOXCORELAYOUT = 95;

  private static final int LAYOUT_INBOXDETAILSDIALOGFRAGMENTLAYOUT = 96;

  private static final int LAYOUT_INBOXDETAILSPAGELAYOUT = 97;

  private static final int LAYOUT_INCREMENTDECREMENTBUTTONSLAYOUT = 98;

  private static final int LAYOUT_INGREDIENTSITEMADAPTERLAYOUT = 99;

  /**
   * 100 is the last number of block 1: (100-1)/50 = 1, whereas 101 gives 2.
   */
  private static final int LAYOUT_INGREDIENTSTABADDALLLAYOUT = 100;

  /**
   * 101 opens block 2 and is served by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LAYOUTDASHBOARDMENUITEM = 101;

  private static final int LAYOUT_LAYOUTMAXCARDINPUTDIALOG = 102;

  private static final int LAYOUT_LAYOUTMYRECEIPTADAPTERHEADER = 103;

  private static final int LAYOUT_LAYOUTMYRECEIPTADAPTERROW = 104;

  private static final int LAYOUT_LAYOUTNAVIGATIONFOOTER = 105;

  private static final int LAYOUT_LAYOUTNAVIGATIONHEADER = 106;

  private static final int LAYOUT_LAYOUTPLUSTENPERCHECKOUT = 107;

  private static final int LAYOUT_LAYOUTPRODUCTSCORELIVEWELL = 108;

  private static final int LAYOUT_LAYOUTSHOPPINGLISTALERT = 109;

  private static final int LAYOUT_LAYOUTSHOPPINGLISTERROR = 110;

  private static final int LAYOUT_LAYOUTSHOPPINGLISTFILTERS = 111;

  private static final int LAYOUT_LAYOUTSHOPPINGLISTFOOTER = 112;

  private static final int LAYOUT_LAYOUTSIDEMENUITEM = 113;

  private static final int LAYOUT_LAYOUTUSERPREFCONFIRMDIALOG = 114;

  private static final int LAYOUT_LAYOUTWALLETBALANCEHEADER = 115;

  private static final int LAYOUT_LAYOUTWALLETBALANCEITEMADAPTER = 116;

  private static final int LAYOUT_LAYOUTWALLETBALANCESUBHEADER = 117;

  private static final int LAYOUT_LAYOUTWALLETCUSTOMKEYBOARDDIALOG = 118;

  private static final int LAYOUT_LAYOUTWALLETEXPIRYDIALOG = 119;

  private static final int LAYOUT_LAYOUTWALLETEXPIRYHEADERADAPTER = 120;

  private static final int LAYOUT_LAYOUTWALLETEXPIRYITEMADAPTER = 121;

  private static final int LAYOUT_LAYOUTWALLETREDEEMBARCODEVIEW = 122;

  private static final int LAYOUT_LAYOUTWALLETREDEEMCONFIRMDIALOG = 123;

  private static final int LAYOUT_LISTVIEWLAYOUT = 124;

  private static final int LAYOUT_LOCALSEARCHVIEW = 125;

  private static final int LAYOUT_LOYALTYBARCODEDATALAYOUT = 126;

  private static final int LAYOUT_LOYALTYCARDLAYOUT = 127;

  private static final int LAYOUT_LOYALTYNUMBERDIALOGLAYOUT = 128;

  private static final int LAYOUT_LOYALTYPROGRAMDIALOGFRAGMENTLAYOUT = 129;

  /**
   * For 130, (130-1)/50 = 2, so this toolbar layout sits in block 2 together with every number
   * from 101 to 150.
   */
  private static final int LAYOUT_MAINTOOLBARLAYOUT = 130;

  private static final int LAYOUT_MYFAVFRAGMENTLAYOUT = 131;

  private static final int LAYOUT_NEWLAYOUTNAVIGATIONHEADER = 132;

  private static final int LAYOUT_NOTIFYBASEVIEW = 133;

  /**
   * 134 is the second number that both getDataBinder overloads handle; its single-view case wraps
   * the view in a one-element array.
   */
  private static final int LAYOUT_NOTIFYHEADERLAYOUT = 134;

  private static final int LAYOUT_NOTIFYITEMBASE = 135;

  private static final int LAYOUT_OFFERCARDLAYOUT = 136;

  private static final int LAYOUT_PIECHARTVIEWLAYOUT = 137;

  private static final int LAYOUT_PRODUCTBADGE = 138;

  private static final int LAYOUT_PRODUCTCARDBIGLAYOUT = 139;

  private static final int LAYOUT_PRODUCTCHANGEHEADSUPLAYOUT = 140;

  private static final int LAYOUT_PRODUCTDETAILSFRAGMENTLAYOUT = 141;

  private static final int LAYOUT_PRODUCTSFRAGMENTLAYOUT = 142;

  private static final int LAYOUT_RECIPECATEGORYLAYOUT = 143;

  private static final int LAYOUT_RECIPECATEGORYTILE = 144;

  private static final int LAYOUT_RECIPECONTENTSLAYOUT = 145;

  private static final int LAYOUT_RECIPEFILTERBYDIALOG = 146;

  private static final int LAYOUT_RECIPEITEMADAPTER = 147;

  private static final int LAYOUT_RECYCLEVIEWHORIZONTALLAYOUT = 148;

  private static final int LAYOUT_RECYCLEVIEWVERTICALLAYOUT = 149;

  /**
   * 150 is the last number of block 2: (150-1)/50 = 2.
   */
  private static final int LAYOUT_REWARDSITEMLAYOUT = 150;

  /**
   * 151 opens block 3, the last and only partly filled block, which serves 151 to 179.
   */
  private static final int LAYOUT_SCHOOLLISTDIALOGLAYOUT = 151;

  private static final int LAYOUT_SEARCHRESULTEXPANDABLELAYOUT = 152;

  private static final int LAYOUT_SEARCHRESULTLISTITEMHEADER = 153;

  private static final int LAYOUT_SEARCHRESULTMAINLAYOUT = 154;

  private static final int LAYOUT_SEARCHRESULTPRODUCTITEMLAYOUT = 155;

  private static final int LAYOUT_SETTINGTABFRAGMENTLAYOUT = 156;

  private static final int LAYOUT_SHOPPINGLISTERRORLAYOUT = 157;

  private static final int LAYOUT_SHOPPINGLISTITEMLAYOUT = 158;

  private static final int LAYOUT_SHOWHIDECOMPLETEDLISTLAYOUT = 159;

  private static final int LAYOUT_SIMILARITEMFRAGMENT = 160;

  private static final int LAYOUT_SIMILARPRODUCTCARDLAYOUT = 161;

  private static final int LAYOUT_SIMPLELISTITEMLAYOUT = 162;

  private static final int LAYOUT_STORECARDNEWDETAILLAYOUT = 163;

  private static final int LAYOUT_STOREDETAILSFRAGMENTLAYOUT = 164;

  private static final int LAYOUT_STORELISTITEMLAYOUT = 165;

  /**
   * For 166, (166-1)/50 = 3, so internalGetViewDataBinding3 holds its case.
   */
  private static final int LAYOUT_STOREMAPVIEW = 166;

  private static final int LAYOUT_SUGGESTIONLISTITEM = 167;

  private static final int LAYOUT_SUGGESTIONSLISTITEMLAYOUT = 168;

  private static final int LAYOUT_SWIPEINBOXLISTITEMLAYOUT = 169;

  private static final int LAYOUT_USERPREFADAPTERLAYOUT = 170;

  private static final int LAYOUT_USERSETTINGSFRAGMENT = 171;

  private static final int LAYOUT_VFOURHOMESTORECARDLAYOUT = 172;

  private static final int LAYOUT_VFOURMAINTOOLBARLAYOUT = 173;

  private static final int LAYOUT_VFOURSHOPPINGLISTFOOTER = 174;

  private static final int LAYOUT_WEBVIEWACTIVITYLAYOUT = 175;

  private static final int LAYOUT_WEBVIEWCARDLAYOUT = 176;

  private static final int LAYOUT_WEBVIEWLAYOUT = 177;

  private static final int LAYOUT_WEBVIEWLAYOUTADFLYERS = 178;

  /**
   * 179 is the highest number and matches the capacity given to the lookup tables. Numbers up to
   * 200 would still map to index 3, but 201 would give index 4, which has no case in
   * getDataBinder's switch and would end in null.
   */
  private static final int LAYOUT_WEEKLYADFLYERCARDITEMLAYOUT = 179;

  /**
   * Keys are R.layout resource ids and values the local numbers 1..179, with room for the 179
   * entries put below. A key that is missing reads back as 0 through get, which is how
   * getDataBinder turns away unknown layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(179);

  static {
    // Filled during class initialization, before any method of this class can run, so lookups
    // never see a half-built table. Each resource id is put once; a repeated key would overwrite
    // the earlier number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.about_layout, LAYOUT_ABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.activity_favorite_recipe, LAYOUT_ACTIVITYFAVORITERECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.activity_flyer_page_layout, LAYOUT_ACTIVITYFLYERPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.activity_fuel_products, LAYOUT_ACTIVITYFUELPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Example entry: activity_main maps to 6, then getDataBinder computes (6-1)/50 = 0 and calls
    // internalGetViewDataBinding0, where case 6 accepts only the tag layout/activity_main_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.activity_on_boarding_user_pref, LAYOUT_ACTIVITYONBOARDINGUSERPREF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.activity_receipt_detail, LAYOUT_ACTIVITYRECEIPTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.activity_recipe_detail, LAYOUT_ACTIVITYRECIPEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.activity_tab_based_product_cards, LAYOUT_ACTIVITYTABBASEDPRODUCTCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.autocomplete_view_header_layout, LAYOUT_AUTOCOMPLETEVIEWHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.barchart_view_layout, LAYOUT_BARCHARTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.bottom_sheet_shopping_list_item_layout, LAYOUT_BOTTOMSHEETSHOPPINGLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.bottom_sheet_shopping_list_layout, LAYOUT_BOTTOMSHEETSHOPPINGLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.bottom_sheet_shopping_save_list, LAYOUT_BOTTOMSHEETSHOPPINGSAVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.chart_view_card_layout, LAYOUT_CHARTVIEWCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.continuous_barcode_scan_layout, LAYOUT_CONTINUOUSBARCODESCANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.coupon_details_content_layout, LAYOUT_COUPONDETAILSCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.coupon_details_fragment_layout, LAYOUT_COUPONDETAILSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.coupon_details_pager_dialog_fragment_layout, LAYOUT_COUPONDETAILSPAGERDIALOGFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.coupon_list_wallet_dialog_layout, LAYOUT_COUPONLISTWALLETDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.custom_coupons_tab, LAYOUT_CUSTOMCOUPONSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dashboard_headsup_toast, LAYOUT_DASHBOARDHEADSUPTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dashboard_menu_grid_layout, LAYOUT_DASHBOARDMENUGRIDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dashboard_products_grid_layout, LAYOUT_DASHBOARDPRODUCTSGRIDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dashbord_empty_view, LAYOUT_DASHBORDEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dialog_coupon_list_layout, LAYOUT_DIALOGCOUPONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dialog_data_sync, LAYOUT_DIALOGDATASYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dialog_fragment_create_save_shopping_list, LAYOUT_DIALOGFRAGMENTCREATESAVESHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dialog_fragment_flyer_products, LAYOUT_DIALOGFRAGMENTFLYERPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dialog_fragment_force_update, LAYOUT_DIALOGFRAGMENTFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dialog_fragment_free_text, LAYOUT_DIALOGFRAGMENTFREETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dialog_fragment_header_layout, LAYOUT_DIALOGFRAGMENTHEADERLAYOUT);
    // Registered before the saved_list entry, so this layout gets 36 and the next one gets 37; the
    // constants above were numbered in this order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dialog_fragment_save_list, LAYOUT_DIALOGFRAGMENTSAVELIST);
    // Maps to 37. Both entries of this pair land in block 0, so the case order inside
    // internalGetViewDataBinding0 only has to contain both labels, not follow any particular
    // order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dialog_fragment_saved_list, LAYOUT_DIALOGFRAGMENTSAVEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dialog_live_well_county_info, LAYOUT_DIALOGLIVEWELLCOUNTYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dialog_loyalty_info, LAYOUT_DIALOGLOYALTYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dialog_mailing_address_update_info, LAYOUT_DIALOGMAILINGADDRESSUPDATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dialog_my_fav_fragment_layout, LAYOUT_DIALOGMYFAVFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dialog_rewards_layout, LAYOUT_DIALOGREWARDSLAYOUT);
    // The resource name has a double underscore, and the tag checked later carries it too. This
    // entry maps to 43, the lower of the pair.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dialog_shopping_list__layout, LAYOUT_DIALOGSHOPPINGLISTLAYOUT);
    // Maps to 44, one above the double-underscore layout registered just before it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dialog_shopping_list_info_layout, LAYOUT_DIALOGSHOPPINGLISTINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dialog_showcase_view_layout, LAYOUT_DIALOGSHOWCASEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.dialog_store_promotions_layout, LAYOUT_DIALOGSTOREPROMOTIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.directions_item_adapter_layout, LAYOUT_DIRECTIONSITEMADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.expandable_list_view_layout, LAYOUT_EXPANDABLELISTVIEWLAYOUT);
    // Number 49; the binding for this layout is built from an array of views in both getDataBinder
    // overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.favorite_error_layout, LAYOUT_FAVORITEERRORLAYOUT);
    // Last entry that maps into block 0, at 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.feedback_fragment_layout, LAYOUT_FEEDBACKFRAGMENTLAYOUT);
    // First entry of block 1, at 51; from here internalGetViewDataBinding1 takes over.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.filter_by_attribute_layout, LAYOUT_FILTERBYATTRIBUTELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.filter_list_dialog_layout, LAYOUT_FILTERLISTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.filter_list_item_layout, LAYOUT_FILTERLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.flyer_details_fragment_layout, LAYOUT_FLYERDETAILSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.flyer_page_bottom_sheet_layout, LAYOUT_FLYERPAGEBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.flyer_page_list_bottom_sheet_layout, LAYOUT_FLYERPAGELISTBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.footer_button_layout, LAYOUT_FOOTERBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_coupons_list_layout, LAYOUT_FRAGMENTCOUPONSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_create_profile, LAYOUT_FRAGMENTCREATEPROFILE);
    // fragment_dashboard maps to 60, giving index (60-1)/50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_extended_registration, LAYOUT_FRAGMENTEXTENDEDREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_find_it_map, LAYOUT_FRAGMENTFINDITMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_login_layout, LAYOUT_FRAGMENTLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_loyalty_registration_layout, LAYOUT_FRAGMENTLOYALTYREGISTRATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_my_receipt, LAYOUT_FRAGMENTMYRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_my_wallet, LAYOUT_FRAGMENTMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_on_board, LAYOUT_FRAGMENTONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_on_boarding_department, LAYOUT_FRAGMENTONBOARDINGDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_on_boarding_house_hold, LAYOUT_FRAGMENTONBOARDINGHOUSEHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_product_badges, LAYOUT_FRAGMENTPRODUCTBADGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_product_card_list, LAYOUT_FRAGMENTPRODUCTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_profile_preference, LAYOUT_FRAGMENTPROFILEPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_recipes, LAYOUT_FRAGMENTRECIPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_rewards_core_layout, LAYOUT_FRAGMENTREWARDSCORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_shopping_list, LAYOUT_FRAGMENTSHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_store_operation_layout, LAYOUT_FRAGMENTSTOREOPERATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_store_selector, LAYOUT_FRAGMENTSTORESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_tab_card_list, LAYOUT_FRAGMENTTABCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fragment_weekly_adflyer, LAYOUT_FRAGMENTWEEKLYADFLYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.free_text_related_item, LAYOUT_FREETEXTRELATEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fuel_rewards_details_layout, LAYOUT_FUELREWARDSDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.fuel_transaction_item, LAYOUT_FUELTRANSACTIONITEM);
    // Maps to 84. The layout on the next line has a longer name that starts with this one, but
    // each has its own resource id and its own number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.global_basic_error_layout, LAYOUT_GLOBALBASICERRORLAYOUT);
    // Maps to 85, a separate case from 84; the two tags are compared exactly, so neither layout's
    // tag can match the other's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.global_basic_error_layout_my_fav, LAYOUT_GLOBALBASICERRORLAYOUTMYFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.global_blur_background_layout, LAYOUT_GLOBALBLURBACKGROUNDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.global_progress_dialog, LAYOUT_GLOBALPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.global_tab_layout, LAYOUT_GLOBALTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.global_toolbar_layout, LAYOUT_GLOBALTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.help_fragment_layout, LAYOUT_HELPFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.home_store_card_layout, LAYOUT_HOMESTORECARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.home_store_details_layout, LAYOUT_HOMESTOREDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.house_hold_group_adapter_layout, LAYOUT_HOUSEHOLDGROUPADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.house_hold_member_count_adapter_layout, LAYOUT_HOUSEHOLDMEMBERCOUNTADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.inbox_core_layout, LAYOUT_INBOXCORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.inbox_details_dialog_fragment_layout, LAYOUT_INBOXDETAILSDIALOGFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.inbox_details_page_layout, LAYOUT_INBOXDETAILSPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.increment_decrement_buttons_layout, LAYOUT_INCREMENTDECREMENTBUTTONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.ingredients_item_adapter_layout, LAYOUT_INGREDIENTSITEMADAPTERLAYOUT);
    // Last entry of block 1, at 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.ingredients_tab_add_all_layout, LAYOUT_INGREDIENTSTABADDALLLAYOUT);
    // First entry of block 2, at 101; resource ids from here up to the rewards item layout are
    // served by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_dashboard_menu_item, LAYOUT_LAYOUTDASHBOARDMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_max_card_input_dialog, LAYOUT_LAYOUTMAXCARDINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_my_receipt_adapter_header, LAYOUT_LAYOUTMYRECEIPTADAPTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_my_receipt_adapter_row, LAYOUT_LAYOUTMYRECEIPTADAPTERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_navigation_footer, LAYOUT_LAYOUTNAVIGATIONFOOTER);
    // layout_navigation_header maps to 106. The similarly named new_layout_navigation_header
    // further down gets its own number, 132.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_navigation_header, LAYOUT_LAYOUTNAVIGATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_plus_ten_per_checkout, LAYOUT_LAYOUTPLUSTENPERCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_product_score_live_well, LAYOUT_LAYOUTPRODUCTSCORELIVEWELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_shopping_list_alert, LAYOUT_LAYOUTSHOPPINGLISTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_shopping_list_error, LAYOUT_LAYOUTSHOPPINGLISTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_shopping_list_filters, LAYOUT_LAYOUTSHOPPINGLISTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_shopping_list_footer, LAYOUT_LAYOUTSHOPPINGLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_side_menu_item, LAYOUT_LAYOUTSIDEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_user_pref_confirm_dialog, LAYOUT_LAYOUTUSERPREFCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_wallet_balance_header, LAYOUT_LAYOUTWALLETBALANCEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_wallet_balance_item_adapter, LAYOUT_LAYOUTWALLETBALANCEITEMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_wallet_balance_sub_header, LAYOUT_LAYOUTWALLETBALANCESUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_wallet_custom_keyboard_dialog, LAYOUT_LAYOUTWALLETCUSTOMKEYBOARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_wallet_expiry_dialog, LAYOUT_LAYOUTWALLETEXPIRYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_wallet_expiry_header_adapter, LAYOUT_LAYOUTWALLETEXPIRYHEADERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_wallet_expiry_item_adapter, LAYOUT_LAYOUTWALLETEXPIRYITEMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_wallet_redeem_barcode_view, LAYOUT_LAYOUTWALLETREDEEMBARCODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.layout_wallet_redeem_confirm_dialog, LAYOUT_LAYOUTWALLETREDEEMCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.list_view_layout, LAYOUT_LISTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.local_search_view, LAYOUT_LOCALSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.loyalty_barcode_data_layout, LAYOUT_LOYALTYBARCODEDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.loyalty_card_layout, LAYOUT_LOYALTYCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.loyalty_number_dialog_layout, LAYOUT_LOYALTYNUMBERDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.loyalty_program_dialog_fragment_layout, LAYOUT_LOYALTYPROGRAMDIALOGFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.main_toolbar_layout, LAYOUT_MAINTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.my_fav_fragment_layout, LAYOUT_MYFAVFRAGMENTLAYOUT);
    // Maps to 132, in the same block as 106 but a separate case with its own tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.new_layout_navigation_header, LAYOUT_NEWLAYOUTNAVIGATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.notify_base_view, LAYOUT_NOTIFYBASEVIEW);
    // Number 134, the second layout that the View[] overload also handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.notify_header_layout, LAYOUT_NOTIFYHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.notify_item_base, LAYOUT_NOTIFYITEMBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.offer_card_layout, LAYOUT_OFFERCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.piechart_view_layout, LAYOUT_PIECHARTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.product_badge, LAYOUT_PRODUCTBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.product_card_big_layout, LAYOUT_PRODUCTCARDBIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.product_change_heads_up_layout, LAYOUT_PRODUCTCHANGEHEADSUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.product_details_fragment_layout, LAYOUT_PRODUCTDETAILSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.products_fragment_layout, LAYOUT_PRODUCTSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.recipe_category_layout, LAYOUT_RECIPECATEGORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.recipe_category_tile, LAYOUT_RECIPECATEGORYTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.recipe_contents_layout, LAYOUT_RECIPECONTENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.recipe_filter_by_dialog, LAYOUT_RECIPEFILTERBYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.recipe_item_adapter, LAYOUT_RECIPEITEMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.recycle_view_horizontal_layout, LAYOUT_RECYCLEVIEWHORIZONTALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.recycle_view_vertical_layout, LAYOUT_RECYCLEVIEWVERTICALLAYOUT);
    // Last entry of block 2, at 150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.rewards_item_layout, LAYOUT_REWARDSITEMLAYOUT);
    // First entry of block 3, at 151.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.school_list_dialog_layout, LAYOUT_SCHOOLLISTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.search_result_expandable_layout, LAYOUT_SEARCHRESULTEXPANDABLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.search_result_list_item_header, LAYOUT_SEARCHRESULTLISTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.search_result_main_layout, LAYOUT_SEARCHRESULTMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.search_result_product_item_layout, LAYOUT_SEARCHRESULTPRODUCTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.setting_tab_fragment_layout, LAYOUT_SETTINGTABFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.shopping_list_error_layout, LAYOUT_SHOPPINGLISTERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.shopping_list_item_layout, LAYOUT_SHOPPINGLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.show_hide_completed_list_layout, LAYOUT_SHOWHIDECOMPLETEDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.similar_item_fragment, LAYOUT_SIMILARITEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.similar_product_card_layout, LAYOUT_SIMILARPRODUCTCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.simple_list_item_layout, LAYOUT_SIMPLELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.store_card_new_detail_layout, LAYOUT_STORECARDNEWDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.store_details_fragment_layout, LAYOUT_STOREDETAILSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.store_list_item_layout, LAYOUT_STORELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.store_map_view, LAYOUT_STOREMAPVIEW);
    // Maps to 167. The next entry differs only by an added s and _layout, and gets 168; the two
    // are never confused, because the lookup is keyed by resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.suggestion_list_item, LAYOUT_SUGGESTIONLISTITEM);
    // Maps to 168, in block 3 since (168-1)/50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.suggestions_list_item_layout, LAYOUT_SUGGESTIONSLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.swipe_inbox_list_item_layout, LAYOUT_SWIPEINBOXLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.user_pref_adapter_layout, LAYOUT_USERPREFADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.user_settings_fragment, LAYOUT_USERSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.v_four_home_store_card_layout, LAYOUT_VFOURHOMESTORECARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.v_four_main_toolbar_layout, LAYOUT_VFOURMAINTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.v_four_shopping_list_footer, LAYOUT_VFOURSHOPPINGLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.web_view_activity_layout, LAYOUT_WEBVIEWACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.web_view_card_layout, LAYOUT_WEBVIEWCARDLAYOUT);
    // Maps to 177, while the adflyers variant on the next line gets 178; each has a distinct tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.web_view_layout, LAYOUT_WEBVIEWLAYOUT);
    // Maps to 178.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.web_view_layout_adflyers, LAYOUT_WEBVIEWLAYOUTADFLYERS);
    // Final entry at 179, which is also the count of entries and the capacity given to the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldevik.R.layout.weekly_adflyer_card_item_layout, LAYOUT_WEEKLYADFLYERCARDITEMLAYOUT);
  }

  /**
   * Resolves one inflated root view to its binding. It translates layoutId through
   * INTERNAL_LAYOUT_ID_LOOKUP, returns null for unknown ids, requires a tag on the view and then
   * passes the local number to the block method at index (n-1)/50. Example: n = 134 gives index 2,
   * and internalGetViewDataBinding2 builds the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for any resource id that was not put in the static block, so a layout this
    // table does not hold never throws here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers denote layouts of this table. For 0, the method skips the tag checks
    // and returns null, which tells the caller that this mapper does not handle the layout.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id check, so a view with an unknown layout id and no tag
      // returns null instead of throwing.
      final Object tag = view.getTag();
      // A null tag cannot equal any accepted string, so it is rejected here with a plain
      // RuntimeException before any per-layout IllegalArgumentException message can be built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50, one lookup method per block
      int index = (localizedLayoutId - 1) / 50;
      // Subtracting 1 before dividing keeps 50 in block 0 and 51 in block 1: (50-1)/50 = 0 and
      // (51-1)/50 = 1. With numbers from 1 to 179, the index is always 0, 1, 2 or 3, and each
      // index has a case below.
      switch(index) {
        // Numbers 1 to 50; for example, 36 gives (36-1)/50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100; for example, 60 gives (60-1)/50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 150; for example, 134 gives (134-1)/50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Numbers 151 to 179; for example, 179 gives (179-1)/50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids that the lookup does not know. Any number the lookup can return has an index
    // handled above, so known layouts either return from a block method or throw there.
    return null;
  }

  /**
   * Serves local numbers 1 to 50. Each case compares the tag with one fixed string and, on a
   * match, builds the binding from component and view; on a mismatch it throws
   * IllegalArgumentException naming the layout and the received tag. The caller has already made
   * sure the tag is not null.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the local number, not the R.layout id; a raw resource id passed here would
    // match no case label and fall through to null.
    switch(internalId) {
      // Number 1, the lowest; getDataBinder reaches it because (1-1)/50 = 0.
      case  LAYOUT_ABOUTLAYOUT: {
        // The literal is the receiver of equals, so a tag of any other type, such as an Integer,
        // gives false and ends in the exception below instead of a ClassCastException.
        if ("layout/about_layout_0".equals(tag)) {
          // Constructed fresh on each call; this method keeps no reference to the binding it
          // returns.
          return new AboutLayoutBindingImpl(component, view);
        }
        // Throws instead of returning null because the layout id is known but the view's tag names
        // something else. Returning null would let the lookup go on as if the layout were unknown.
        // The message appends the received tag to make the mismatch visible.
        throw new IllegalArgumentException("The tag for about_layout is invalid. Received: " + tag);
      }
      // Number 2. The tag test needs an exact, case-sensitive match, so a tag differing only in
      // letter case throws.
      case  LAYOUT_ACTIVITYFAVORITERECIPE: {
        if ("layout/activity_favorite_recipe_0".equals(tag)) {
          return new ActivityFavoriteRecipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favorite_recipe is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLYERPAGELAYOUT: {
        if ("layout/activity_flyer_page_layout_0".equals(tag)) {
          return new ActivityFlyerPageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flyer_page_layout is invalid. Received: " + tag);
      }
      // Number 4. As in every case here, component is handed through unchanged and may be whatever
      // the caller passed, including null; this method does not look at it.
      case  LAYOUT_ACTIVITYFUELPRODUCTS: {
        if ("layout/activity_fuel_products_0".equals(tag)) {
          return new ActivityFuelProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fuel_products is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Round trip: getLayoutId("layout/activity_main_0") returns R.layout.activity_main, the
      // lookup turns that into 6, (6-1)/50 = 0 leads here, and the same tag passes this check.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDINGUSERPREF: {
        if ("layout/activity_on_boarding_user_pref_0".equals(tag)) {
          return new ActivityOnBoardingUserPrefBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_boarding_user_pref is invalid. Received: " + tag);
      }
      // Number 8; only the string with the _0 suffix is accepted, so a tag with any other suffix
      // ends in the exception.
      case  LAYOUT_ACTIVITYRECEIPTDETAIL: {
        if ("layout/activity_receipt_detail_0".equals(tag)) {
          return new ActivityReceiptDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receipt_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECIPEDETAIL: {
        if ("layout/activity_recipe_detail_0".equals(tag)) {
          return new ActivityRecipeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recipe_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // Number 11, still in the first block since (11-1)/50 = 1 only at 51 and above; here (10)/50
      // = 0.
      case  LAYOUT_ACTIVITYTABBASEDPRODUCTCARDS: {
        if ("layout/activity_tab_based_product_cards_0".equals(tag)) {
          return new ActivityTabBasedProductCardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab_based_product_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARMAIN: {
        if ("layout/app_bar_main_0".equals(tag)) {
          return new AppBarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTOCOMPLETEVIEWHEADERLAYOUT: {
        if ("layout/autocomplete_view_header_layout_0".equals(tag)) {
          return new AutocompleteViewHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for autocomplete_view_header_layout is invalid. Received: " + tag);
      }
      // Number 14; the binding type must match the layout, since getDataBinder returns it as a
      // plain ViewDataBinding and callers cast it to the concrete class.
      case  LAYOUT_BARCHARTVIEWLAYOUT: {
        if ("layout/barchart_view_layout_0".equals(tag)) {
          return new BarchartViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for barchart_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSHOPPINGLISTITEMLAYOUT: {
        if ("layout/bottom_sheet_shopping_list_item_layout_0".equals(tag)) {
          return new BottomSheetShoppingListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_shopping_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSHOPPINGLISTLAYOUT: {
        if ("layout/bottom_sheet_shopping_list_layout_0".equals(tag)) {
          return new BottomSheetShoppingListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_shopping_list_layout is invalid. Received: " + tag);
      }
      // Number 17. The tag string is also the key that InnerLayoutIdLookup maps to this layout's
      // resource id, so the strings in both places have to match exactly.
      case  LAYOUT_BOTTOMSHEETSHOPPINGSAVELIST: {
        if ("layout/bottom_sheet_shopping_save_list_0".equals(tag)) {
          return new BottomSheetShoppingSaveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_shopping_save_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CHARTVIEWCARDLAYOUT: {
        if ("layout/chart_view_card_layout_0".equals(tag)) {
          return new ChartViewCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chart_view_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTINUOUSBARCODESCANLAYOUT: {
        if ("layout/continuous_barcode_scan_layout_0".equals(tag)) {
          return new ContinuousBarcodeScanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for continuous_barcode_scan_layout is invalid. Received: " + tag);
      }
      // Numbers 20, 21 and 22 cover three layouts whose names share a prefix; each has a separate
      // tag, so a view from one of them passed with another's layout id throws.
      case  LAYOUT_COUPONDETAILSCONTENTLAYOUT: {
        if ("layout/coupon_details_content_layout_0".equals(tag)) {
          return new CouponDetailsContentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_details_content_layout is invalid. Received: " + tag);
      }
      // Number 21, the middle of the three layouts with a shared prefix.
      case  LAYOUT_COUPONDETAILSFRAGMENTLAYOUT: {
        if ("layout/coupon_details_fragment_layout_0".equals(tag)) {
          return new CouponDetailsFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_details_fragment_layout is invalid. Received: " + tag);
      }
      // Number 22; its tag is the longest in this group and must still match exactly.
      case  LAYOUT_COUPONDETAILSPAGERDIALOGFRAGMENTLAYOUT: {
        if ("layout/coupon_details_pager_dialog_fragment_layout_0".equals(tag)) {
          return new CouponDetailsPagerDialogFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_details_pager_dialog_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONLISTWALLETDIALOGLAYOUT: {
        if ("layout/coupon_list_wallet_dialog_layout_0".equals(tag)) {
          return new CouponListWalletDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_list_wallet_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMCOUPONSTAB: {
        if ("layout/custom_coupons_tab_0".equals(tag)) {
          return new CustomCouponsTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_coupons_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDHEADSUPTOAST: {
        if ("layout/dashboard_headsup_toast_0".equals(tag)) {
          return new DashboardHeadsupToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_headsup_toast is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDMENUGRIDLAYOUT: {
        if ("layout/dashboard_menu_grid_layout_0".equals(tag)) {
          return new DashboardMenuGridLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_menu_grid_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDPRODUCTSGRIDLAYOUT: {
        if ("layout/dashboard_products_grid_layout_0".equals(tag)) {
          return new DashboardProductsGridLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_products_grid_layout is invalid. Received: " + tag);
      }
      // Number 28. The tag is spelled exactly as the resource name, so it has to match the layout
      // file's name character for character.
      case  LAYOUT_DASHBORDEMPTYVIEW: {
        if ("layout/dashbord_empty_view_0".equals(tag)) {
          return new DashbordEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashbord_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOUPONLISTLAYOUT: {
        if ("layout/dialog_coupon_list_layout_0".equals(tag)) {
          return new DialogCouponListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coupon_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATASYNC: {
        if ("layout/dialog_data_sync_0".equals(tag)) {
          return new DialogDataSyncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_data_sync is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCREATESAVESHOPPINGLIST: {
        if ("layout/dialog_fragment_create_save_shopping_list_0".equals(tag)) {
          return new DialogFragmentCreateSaveShoppingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_create_save_shopping_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTFLYERPRODUCTS: {
        if ("layout/dialog_fragment_flyer_products_0".equals(tag)) {
          return new DialogFragmentFlyerProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_flyer_products is invalid. Received: " + tag);
      }
      // Number 33, checked like the others: a matching tag gives the binding, and any other string
      // throws with the received value in the message.
      case  LAYOUT_DIALOGFRAGMENTFORCEUPDATE: {
        if ("layout/dialog_fragment_force_update_0".equals(tag)) {
          return new DialogFragmentForceUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_force_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTFREETEXT: {
        if ("layout/dialog_fragment_free_text_0".equals(tag)) {
          return new DialogFragmentFreeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_free_text is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTHEADERLAYOUT: {
        if ("layout/dialog_fragment_header_layout_0".equals(tag)) {
          return new DialogFragmentHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_header_layout is invalid. Received: " + tag);
      }
      // Number 36. Case labels are constants, so a case can appear in any position; this one
      // handles 36 even though its constant was declared after the one for 37.
      case  LAYOUT_DIALOGFRAGMENTSAVELIST: {
        if ("layout/dialog_fragment_save_list_0".equals(tag)) {
          return new DialogFragmentSaveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_save_list is invalid. Received: " + tag);
      }
      // Number 37; its tag differs from the one above by the extra d, and since equals is exact,
      // each tag reaches only its own binding.
      case  LAYOUT_DIALOGFRAGMENTSAVEDLIST: {
        if ("layout/dialog_fragment_saved_list_0".equals(tag)) {
          return new DialogFragmentSavedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_saved_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEWELLCOUNTYINFO: {
        if ("layout/dialog_live_well_county_info_0".equals(tag)) {
          return new DialogLiveWellCountyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_well_county_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOYALTYINFO: {
        if ("layout/dialog_loyalty_info_0".equals(tag)) {
          return new DialogLoyaltyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loyalty_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMAILINGADDRESSUPDATEINFO: {
        if ("layout/dialog_mailing_address_update_info_0".equals(tag)) {
          return new DialogMailingAddressUpdateInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mailing_address_update_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMYFAVFRAGMENTLAYOUT: {
        if ("layout/dialog_my_fav_fragment_layout_0".equals(tag)) {
          return new DialogMyFavFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_fav_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDSLAYOUT: {
        if ("layout/dialog_rewards_layout_0".equals(tag)) {
          return new DialogRewardsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rewards_layout is invalid. Received: " + tag);
      }
      // Number 43. The double underscore belongs to the resource name and therefore to the
      // accepted tag; a tag with a single underscore throws here.
      case  LAYOUT_DIALOGSHOPPINGLISTLAYOUT: {
        if ("layout/dialog_shopping_list__layout_0".equals(tag)) {
          return new DialogShoppingListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shopping_list__layout is invalid. Received: " + tag);
      }
      // Number 44, the info layout whose constant was declared before the one for 43.
      case  LAYOUT_DIALOGSHOPPINGLISTINFOLAYOUT: {
        if ("layout/dialog_shopping_list_info_layout_0".equals(tag)) {
          return new DialogShoppingListInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shopping_list_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHOWCASEVIEWLAYOUT: {
        if ("layout/dialog_showcase_view_layout_0".equals(tag)) {
          return new DialogShowcaseViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_showcase_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTOREPROMOTIONSLAYOUT: {
        if ("layout/dialog_store_promotions_layout_0".equals(tag)) {
          return new DialogStorePromotionsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_store_promotions_layout is invalid. Received: " + tag);
      }
      // Number 47; the same check-then-construct step as every other case, with no state carried
      // from one call to the next.
      case  LAYOUT_DIRECTIONSITEMADAPTERLAYOUT: {
        if ("layout/directions_item_adapter_layout_0".equals(tag)) {
          return new DirectionsItemAdapterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for directions_item_adapter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPANDABLELISTVIEWLAYOUT: {
        if ("layout/expandable_list_view_layout_0".equals(tag)) {
          return new ExpandableListViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for expandable_list_view_layout is invalid. Received: " + tag);
      }
      // Number 49. Unlike the cases around it, this binding receives its root as a View array, so
      // the single view is wrapped in a one-element array.
      case  LAYOUT_FAVORITEERRORLAYOUT: {
        if ("layout/favorite_error_layout_0".equals(tag)) {
          // The same constructor is reached from the View[] overload with every root view the
          // caller passes; here it gets just the one view.
          return new FavoriteErrorLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for favorite_error_layout is invalid. Received: " + tag);
      }
      // Number 50, the last case of this block; the next number, 51, is in
      // internalGetViewDataBinding1.
      case  LAYOUT_FEEDBACKFRAGMENTLAYOUT: {
        if ("layout/feedback_fragment_layout_0".equals(tag)) {
          return new FeedbackFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_fragment_layout is invalid. Received: " + tag);
      }
    }
    // A number without a case in this block returns null, the same "not handled" result
    // getDataBinder gives for unknown ids.
    return null;
  }

  /**
   * Serves local numbers 51 to 100 with the same check-then-construct pattern; getDataBinder calls
   * it when (n-1)/50 = 1.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only numbers 51..100 have labels here; a number from another block passed to this method
    // would fall through to null.
    switch(internalId) {
      // Number 51, the first of this block: (51-1)/50 = 1.
      case  LAYOUT_FILTERBYATTRIBUTELAYOUT: {
        if ("layout/filter_by_attribute_layout_0".equals(tag)) {
          return new FilterByAttributeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_by_attribute_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERLISTDIALOGLAYOUT: {
        if ("layout/filter_list_dialog_layout_0".equals(tag)) {
          return new FilterListDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_list_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERLISTITEMLAYOUT: {
        if ("layout/filter_list_item_layout_0".equals(tag)) {
          return new FilterListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLYERDETAILSFRAGMENTLAYOUT: {
        if ("layout/flyer_details_fragment_layout_0".equals(tag)) {
          return new FlyerDetailsFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flyer_details_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLYERPAGEBOTTOMSHEETLAYOUT: {
        if ("layout/flyer_page_bottom_sheet_layout_0".equals(tag)) {
          return new FlyerPageBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flyer_page_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLYERPAGELISTBOTTOMSHEETLAYOUT: {
        if ("layout/flyer_page_list_bottom_sheet_layout_0".equals(tag)) {
          return new FlyerPageListBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flyer_page_list_bottom_sheet_layout is invalid. Received: " + tag);
      }
      // Number 57. The tag is compared before the binding is built, so a wrong tag never
      // constructs the binding.
      case  LAYOUT_FOOTERBUTTONLAYOUT: {
        if ("layout/footer_button_layout_0".equals(tag)) {
          return new FooterButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_button_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPONSLISTLAYOUT: {
        if ("layout/fragment_coupons_list_layout_0".equals(tag)) {
          return new FragmentCouponsListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupons_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEPROFILE: {
        if ("layout/fragment_create_profile_0".equals(tag)) {
          return new FragmentCreateProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_profile is invalid. Received: " + tag);
      }
      // Number 60; the fragment_dashboard resource id reaches this case through the lookup and
      // (60-1)/50 = 1.
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXTENDEDREGISTRATION: {
        if ("layout/fragment_extended_registration_0".equals(tag)) {
          return new FragmentExtendedRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_extended_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDITMAP: {
        if ("layout/fragment_find_it_map_0".equals(tag)) {
          return new FragmentFindItMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_it_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINLAYOUT: {
        if ("layout/fragment_login_layout_0".equals(tag)) {
          return new FragmentLoginLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOYALTYREGISTRATIONLAYOUT: {
        if ("layout/fragment_loyalty_registration_layout_0".equals(tag)) {
          return new FragmentLoyaltyRegistrationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_registration_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYRECEIPT: {
        if ("layout/fragment_my_receipt_0".equals(tag)) {
          return new FragmentMyReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYWALLET: {
        if ("layout/fragment_my_wallet_0".equals(tag)) {
          return new FragmentMyWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_wallet is invalid. Received: " + tag);
      }
      // Numbers 67, 68 and 69 are three layouts with a shared name prefix. Each accepts only its
      // own tag, so a view must be passed with the layout id it was inflated from.
      case  LAYOUT_FRAGMENTONBOARD: {
        if ("layout/fragment_on_board_0".equals(tag)) {
          return new FragmentOnBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_board is invalid. Received: " + tag);
      }
      // Number 68, the middle of the three layouts with a shared prefix.
      case  LAYOUT_FRAGMENTONBOARDINGDEPARTMENT: {
        if ("layout/fragment_on_boarding_department_0".equals(tag)) {
          return new FragmentOnBoardingDepartmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_department is invalid. Received: " + tag);
      }
      // Number 69; the accepted string is spelled exactly as the resource name, including the
      // split of house and hold.
      case  LAYOUT_FRAGMENTONBOARDINGHOUSEHOLD: {
        if ("layout/fragment_on_boarding_house_hold_0".equals(tag)) {
          return new FragmentOnBoardingHouseHoldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_house_hold is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTBADGES: {
        if ("layout/fragment_product_badges_0".equals(tag)) {
          return new FragmentProductBadgesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_badges is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTCARDLIST: {
        if ("layout/fragment_product_card_list_0".equals(tag)) {
          return new FragmentProductCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEPREFERENCE: {
        if ("layout/fragment_profile_preference_0".equals(tag)) {
          return new FragmentProfilePreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_preference is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECIPES: {
        if ("layout/fragment_recipes_0".equals(tag)) {
          return new FragmentRecipesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recipes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARDSCORELAYOUT: {
        if ("layout/fragment_rewards_core_layout_0".equals(tag)) {
          return new FragmentRewardsCoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards_core_layout is invalid. Received: " + tag);
      }
      // Number 76. A non-String tag object reaches the exception, because equals is called on the
      // literal.
      case  LAYOUT_FRAGMENTSHOPPINGLIST: {
        if ("layout/fragment_shopping_list_0".equals(tag)) {
          return new FragmentShoppingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREOPERATIONLAYOUT: {
        if ("layout/fragment_store_operation_layout_0".equals(tag)) {
          return new FragmentStoreOperationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_operation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORESELECTOR: {
        if ("layout/fragment_store_selector_0".equals(tag)) {
          return new FragmentStoreSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABCARDLIST: {
        if ("layout/fragment_tab_card_list_0".equals(tag)) {
          return new FragmentTabCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKLYADFLYER: {
        if ("layout/fragment_weekly_adflyer_0".equals(tag)) {
          return new FragmentWeeklyAdflyerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weekly_adflyer is invalid. Received: " + tag);
      }
      case  LAYOUT_FREETEXTRELATEDITEM: {
        if ("layout/free_text_related_item_0".equals(tag)) {
          return new FreeTextRelatedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for free_text_related_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FUELREWARDSDETAILSLAYOUT: {
        if ("layout/fuel_rewards_details_layout_0".equals(tag)) {
          return new FuelRewardsDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fuel_rewards_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FUELTRANSACTIONITEM: {
        if ("layout/fuel_transaction_item_0".equals(tag)) {
          return new FuelTransactionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fuel_transaction_item is invalid. Received: " + tag);
      }
      // Number 84. The my_fav layout's tag starts with this same text, but equals needs the whole
      // string to match, so each tag reaches only its own case.
      case  LAYOUT_GLOBALBASICERRORLAYOUT: {
        if ("layout/global_basic_error_layout_0".equals(tag)) {
          return new GlobalBasicErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_basic_error_layout is invalid. Received: " + tag);
      }
      // Number 85; its tag contains the tag of 84 plus _my_fav, and the exact comparison keeps the
      // two apart.
      case  LAYOUT_GLOBALBASICERRORLAYOUTMYFAV: {
        if ("layout/global_basic_error_layout_my_fav_0".equals(tag)) {
          return new GlobalBasicErrorLayoutMyFavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_basic_error_layout_my_fav is invalid. Received: " + tag);
      }
      case  LAYOUT_GLOBALBLURBACKGROUNDLAYOUT: {
        if ("layout/global_blur_background_layout_0".equals(tag)) {
          return new GlobalBlurBackgroundLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_blur_background_layout is invalid. Received: " + tag);
      }
      // Number 87. Like every case, it either returns a new binding or throws, and never returns
      // null.
      case  LAYOUT_GLOBALPROGRESSDIALOG: {
        if ("layout/global_progress_dialog_0".equals(tag)) {
          return new GlobalProgressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_progress_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_GLOBALTABLAYOUT: {
        if ("layout/global_tab_layout_0".equals(tag)) {
          return new GlobalTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GLOBALTOOLBARLAYOUT: {
        if ("layout/global_toolbar_layout_0".equals(tag)) {
          return new GlobalToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPFRAGMENTLAYOUT: {
        if ("layout/help_fragment_layout_0".equals(tag)) {
          return new HelpFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_fragment_layout is invalid. Received: " + tag);
      }
      // Numbers 91 and 92 are two layouts whose names differ only in their last word, each with
      // its own exact tag.
      case  LAYOUT_HOMESTORECARDLAYOUT: {
        if ("layout/home_store_card_layout_0".equals(tag)) {
          return new HomeStoreCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_store_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESTOREDETAILSLAYOUT: {
        if ("layout/home_store_details_layout_0".equals(tag)) {
          return new HomeStoreDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_store_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOUSEHOLDGROUPADAPTERLAYOUT: {
        if ("layout/house_hold_group_adapter_layout_0".equals(tag)) {
          return new HouseHoldGroupAdapterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for house_hold_group_adapter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOUSEHOLDMEMBERCOUNTADAPTERLAYOUT: {
        if ("layout/house_hold_member_count_adapter_layout_0".equals(tag)) {
          return new HouseHoldMemberCountAdapterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for house_hold_member_count_adapter_layout is invalid. Received: " + tag);
      }
      // Numbers 95, 96 and 97 share a prefix; each is a separate case with its own resource id,
      // its own tag and its own binding class.
      case  LAYOUT_INBOXCORELAYOUT: {
        if ("layout/inbox_core_layout_0".equals(tag)) {
          return new InboxCoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inbox_core_layout is invalid. Received: " + tag);
      }
      // Number 96; the tag must name this exact layout.
      case  LAYOUT_INBOXDETAILSDIALOGFRAGMENTLAYOUT: {
        if ("layout/inbox_details_dialog_fragment_layout_0".equals(tag)) {
          return new InboxDetailsDialogFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inbox_details_dialog_fragment_layout is invalid. Received: " + tag);
      }
      // Number 97, last of the three layouts with a shared prefix.
      case  LAYOUT_INBOXDETAILSPAGELAYOUT: {
        if ("layout/inbox_details_page_layout_0".equals(tag)) {
          return new InboxDetailsPageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inbox_details_page_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREMENTDECREMENTBUTTONSLAYOUT: {
        if ("layout/increment_decrement_buttons_layout_0".equals(tag)) {
          return new IncrementDecrementButtonsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increment_decrement_buttons_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INGREDIENTSITEMADAPTERLAYOUT: {
        if ("layout/ingredients_item_adapter_layout_0".equals(tag)) {
          return new IngredientsItemAdapterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ingredients_item_adapter_layout is invalid. Received: " + tag);
      }
      // Number 100, the last case of block 1: (100-1)/50 = 1.
      case  LAYOUT_INGREDIENTSTABADDALLLAYOUT: {
        if ("layout/ingredients_tab_add_all_layout_0".equals(tag)) {
          return new IngredientsTabAddAllLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ingredients_tab_add_all_layout is invalid. Received: " + tag);
      }
    }
    // A number without a case in this block returns null, just as in the other block methods.
    return null;
  }

  /**
   * Serves local numbers 101 to 150; getDataBinder calls it when (n-1)/50 = 2. This block holds
   * the second of the two layouts built from a View array.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Labels here run from 101 to 150 only.
    switch(internalId) {
      // Number 101, the first of this block: (101-1)/50 = 2.
      case  LAYOUT_LAYOUTDASHBOARDMENUITEM: {
        if ("layout/layout_dashboard_menu_item_0".equals(tag)) {
          return new LayoutDashboardMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAXCARDINPUTDIALOG: {
        if ("layout/layout_max_card_input_dialog_0".equals(tag)) {
          return new LayoutMaxCardInputDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_max_card_input_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYRECEIPTADAPTERHEADER: {
        if ("layout/layout_my_receipt_adapter_header_0".equals(tag)) {
          return new LayoutMyReceiptAdapterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_receipt_adapter_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYRECEIPTADAPTERROW: {
        if ("layout/layout_my_receipt_adapter_row_0".equals(tag)) {
          return new LayoutMyReceiptAdapterRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_receipt_adapter_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNAVIGATIONFOOTER: {
        if ("layout/layout_navigation_footer_0".equals(tag)) {
          return new LayoutNavigationFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_navigation_footer is invalid. Received: " + tag);
      }
      // Number 106. The new_layout_navigation_header case further down is a different layout with
      // a different tag and a different binding class.
      case  LAYOUT_LAYOUTNAVIGATIONHEADER: {
        if ("layout/layout_navigation_header_0".equals(tag)) {
          return new LayoutNavigationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_navigation_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLUSTENPERCHECKOUT: {
        if ("layout/layout_plus_ten_per_checkout_0".equals(tag)) {
          return new LayoutPlusTenPerCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_plus_ten_per_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRODUCTSCORELIVEWELL: {
        if ("layout/layout_product_score_live_well_0".equals(tag)) {
          return new LayoutProductScoreLiveWellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_score_live_well is invalid. Received: " + tag);
      }
      // Numbers 109 to 112 are four layouts with the same prefix; each tag carries its own last
      // word, so they are kept apart by the exact equals check.
      case  LAYOUT_LAYOUTSHOPPINGLISTALERT: {
        if ("layout/layout_shopping_list_alert_0".equals(tag)) {
          return new LayoutShoppingListAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_list_alert is invalid. Received: " + tag);
      }
      // Number 110, one of the four layouts with the same prefix.
      case  LAYOUT_LAYOUTSHOPPINGLISTERROR: {
        if ("layout/layout_shopping_list_error_0".equals(tag)) {
          return new LayoutShoppingListErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_list_error is invalid. Received: " + tag);
      }
      // Number 111.
      case  LAYOUT_LAYOUTSHOPPINGLISTFILTERS: {
        if ("layout/layout_shopping_list_filters_0".equals(tag)) {
          return new LayoutShoppingListFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_list_filters is invalid. Received: " + tag);
      }
      // Number 112, the last of the four.
      case  LAYOUT_LAYOUTSHOPPINGLISTFOOTER: {
        if ("layout/layout_shopping_list_footer_0".equals(tag)) {
          return new LayoutShoppingListFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_list_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIDEMENUITEM: {
        if ("layout/layout_side_menu_item_0".equals(tag)) {
          return new LayoutSideMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_side_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERPREFCONFIRMDIALOG: {
        if ("layout/layout_user_pref_confirm_dialog_0".equals(tag)) {
          return new LayoutUserPrefConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_pref_confirm_dialog is invalid. Received: " + tag);
      }
      // Numbers 115 to 123 are nine layouts that share a name prefix. They are told apart only by
      // the remaining words of each tag, so the tag strings have to stay in step with the resource
      // names.
      case  LAYOUT_LAYOUTWALLETBALANCEHEADER: {
        if ("layout/layout_wallet_balance_header_0".equals(tag)) {
          return new LayoutWalletBalanceHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_balance_header is invalid. Received: " + tag);
      }
      // Number 116; the tag contains item_adapter and would not match the header or sub header
      // cases nearby.
      case  LAYOUT_LAYOUTWALLETBALANCEITEMADAPTER: {
        if ("layout/layout_wallet_balance_item_adapter_0".equals(tag)) {
          return new LayoutWalletBalanceItemAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_balance_item_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETBALANCESUBHEADER: {
        if ("layout/layout_wallet_balance_sub_header_0".equals(tag)) {
          return new LayoutWalletBalanceSubHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_balance_sub_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETCUSTOMKEYBOARDDIALOG: {
        if ("layout/layout_wallet_custom_keyboard_dialog_0".equals(tag)) {
          return new LayoutWalletCustomKeyboardDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_custom_keyboard_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETEXPIRYDIALOG: {
        if ("layout/layout_wallet_expiry_dialog_0".equals(tag)) {
          return new LayoutWalletExpiryDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_expiry_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETEXPIRYHEADERADAPTER: {
        if ("layout/layout_wallet_expiry_header_adapter_0".equals(tag)) {
          return new LayoutWalletExpiryHeaderAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_expiry_header_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETEXPIRYITEMADAPTER: {
        if ("layout/layout_wallet_expiry_item_adapter_0".equals(tag)) {
          return new LayoutWalletExpiryItemAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_expiry_item_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETREDEEMBARCODEVIEW: {
        if ("layout/layout_wallet_redeem_barcode_view_0".equals(tag)) {
          return new LayoutWalletRedeemBarcodeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_redeem_barcode_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETREDEEMCONFIRMDIALOG: {
        if ("layout/layout_wallet_redeem_confirm_dialog_0".equals(tag)) {
          return new LayoutWalletRedeemConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_redeem_confirm_dialog is invalid. Received: " + tag);
      }
      // Number 124; a short tag, compared in full like every other.
      case  LAYOUT_LISTVIEWLAYOUT: {
        if ("layout/list_view_layout_0".equals(tag)) {
          return new ListViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCALSEARCHVIEW: {
        if ("layout/local_search_view_0".equals(tag)) {
          return new LocalSearchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for local_search_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOYALTYBARCODEDATALAYOUT: {
        if ("layout/loyalty_barcode_data_layout_0".equals(tag)) {
          return new LoyaltyBarcodeDataLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_barcode_data_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOYALTYCARDLAYOUT: {
        if ("layout/loyalty_card_layout_0".equals(tag)) {
          return new LoyaltyCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOYALTYNUMBERDIALOGLAYOUT: {
        if ("layout/loyalty_number_dialog_layout_0".equals(tag)) {
          return new LoyaltyNumberDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_number_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOYALTYPROGRAMDIALOGFRAGMENTLAYOUT: {
        if ("layout/loyalty_program_dialog_fragment_layout_0".equals(tag)) {
          return new LoyaltyProgramDialogFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_program_dialog_fragment_layout is invalid. Received: " + tag);
      }
      // Number 130. The v_four toolbar layout in block 3 has a longer name that ends the same way,
      // but it has its own number, 173, and its own tag.
      case  LAYOUT_MAINTOOLBARLAYOUT: {
        if ("layout/main_toolbar_layout_0".equals(tag)) {
          return new MainToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MYFAVFRAGMENTLAYOUT: {
        if ("layout/my_fav_fragment_layout_0".equals(tag)) {
          return new MyFavFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_fav_fragment_layout is invalid. Received: " + tag);
      }
      // Number 132, a separate layout from the one at 106, although the names overlap.
      case  LAYOUT_NEWLAYOUTNAVIGATIONHEADER: {
        if ("layout/new_layout_navigation_header_0".equals(tag)) {
          return new NewLayoutNavigationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_layout_navigation_header is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFYBASEVIEW: {
        if ("layout/notify_base_view_0".equals(tag)) {
          return new NotifyBaseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_base_view is invalid. Received: " + tag);
      }
      // Number 134. This case wraps the single view in an array, just as the case for 49 does in
      // block 0.
      case  LAYOUT_NOTIFYHEADERLAYOUT: {
        if ("layout/notify_header_layout_0".equals(tag)) {
          // The View[] overload passes its whole array to this same constructor; here the array
          // has exactly one element.
          return new NotifyHeaderLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for notify_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFYITEMBASE: {
        if ("layout/notify_item_base_0".equals(tag)) {
          return new NotifyItemBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_item_base is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERCARDLAYOUT: {
        if ("layout/offer_card_layout_0".equals(tag)) {
          return new OfferCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PIECHARTVIEWLAYOUT: {
        if ("layout/piechart_view_layout_0".equals(tag)) {
          return new PiechartViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for piechart_view_layout is invalid. Received: " + tag);
      }
      // Number 138. The binding class takes the layout's name, without any suffix.
      case  LAYOUT_PRODUCTBADGE: {
        if ("layout/product_badge_0".equals(tag)) {
          return new ProductBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_badge is invalid. Received: " + tag);
      }
      // Number 139; a mismatch throws with the received tag.
      case  LAYOUT_PRODUCTCARDBIGLAYOUT: {
        if ("layout/product_card_big_layout_0".equals(tag)) {
          return new ProductCardBigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_card_big_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCHANGEHEADSUPLAYOUT: {
        if ("layout/product_change_heads_up_layout_0".equals(tag)) {
          return new ProductChangeHeadsUpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_change_heads_up_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILSFRAGMENTLAYOUT: {
        if ("layout/product_details_fragment_layout_0".equals(tag)) {
          return new ProductDetailsFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_details_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTSFRAGMENTLAYOUT: {
        if ("layout/products_fragment_layout_0".equals(tag)) {
          return new ProductsFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPECATEGORYLAYOUT: {
        if ("layout/recipe_category_layout_0".equals(tag)) {
          return new RecipeCategoryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_category_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPECATEGORYTILE: {
        if ("layout/recipe_category_tile_0".equals(tag)) {
          return new RecipeCategoryTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_category_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPECONTENTSLAYOUT: {
        if ("layout/recipe_contents_layout_0".equals(tag)) {
          return new RecipeContentsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_contents_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPEFILTERBYDIALOG: {
        if ("layout/recipe_filter_by_dialog_0".equals(tag)) {
          return new RecipeFilterByDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_filter_by_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPEITEMADAPTER: {
        if ("layout/recipe_item_adapter_0".equals(tag)) {
          return new RecipeItemAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_item_adapter is invalid. Received: " + tag);
      }
      // Numbers 148 and 149 are two layouts whose names differ only in horizontal or vertical;
      // each tag accepts only its own layout.
      case  LAYOUT_RECYCLEVIEWHORIZONTALLAYOUT: {
        if ("layout/recycle_view_horizontal_layout_0".equals(tag)) {
          return new RecycleViewHorizontalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycle_view_horizontal_layout is invalid. Received: " + tag);
      }
      // Number 149.
      case  LAYOUT_RECYCLEVIEWVERTICALLAYOUT: {
        if ("layout/recycle_view_vertical_layout_0".equals(tag)) {
          return new RecycleViewVerticalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycle_view_vertical_layout is invalid. Received: " + tag);
      }
      // Number 150, the last case of block 2; 151 moves to internalGetViewDataBinding3.
      case  LAYOUT_REWARDSITEMLAYOUT: {
        if ("layout/rewards_item_layout_0".equals(tag)) {
          return new RewardsItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rewards_item_layout is invalid. Received: " + tag);
      }
    }
    // Same "not handled" null as the other block methods.
    return null;
  }

  /**
   * Serves local numbers 151 to 179, the last block, with 29 cases rather than 50; getDataBinder
   * calls it when (n-1)/50 = 3.
   */
  private  ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Labels run from 151 to 179; room is left in this block for numbers up to 200 before the
    // index would reach 4.
    switch(internalId) {
      // Number 151, the first of this block: (151-1)/50 = 3.
      case  LAYOUT_SCHOOLLISTDIALOGLAYOUT: {
        if ("layout/school_list_dialog_layout_0".equals(tag)) {
          return new SchoolListDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for school_list_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTEXPANDABLELAYOUT: {
        if ("layout/search_result_expandable_layout_0".equals(tag)) {
          return new SearchResultExpandableLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_expandable_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTLISTITEMHEADER: {
        if ("layout/search_result_list_item_header_0".equals(tag)) {
          return new SearchResultListItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_list_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTMAINLAYOUT: {
        if ("layout/search_result_main_layout_0".equals(tag)) {
          return new SearchResultMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTPRODUCTITEMLAYOUT: {
        if ("layout/search_result_product_item_layout_0".equals(tag)) {
          return new SearchResultProductItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_product_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGTABFRAGMENTLAYOUT: {
        if ("layout/setting_tab_fragment_layout_0".equals(tag)) {
          return new SettingTabFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_tab_fragment_layout is invalid. Received: " + tag);
      }
      // Number 157. A different layout, layout_shopping_list_error, has its own case at 110 in
      // block 2, and the two tags never match each other.
      case  LAYOUT_SHOPPINGLISTERRORLAYOUT: {
        if ("layout/shopping_list_error_layout_0".equals(tag)) {
          return new ShoppingListErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_error_layout is invalid. Received: " + tag);
      }
      // Number 158.
      case  LAYOUT_SHOPPINGLISTITEMLAYOUT: {
        if ("layout/shopping_list_item_layout_0".equals(tag)) {
          return new ShoppingListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWHIDECOMPLETEDLISTLAYOUT: {
        if ("layout/show_hide_completed_list_layout_0".equals(tag)) {
          return new ShowHideCompletedListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_hide_completed_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMILARITEMFRAGMENT: {
        if ("layout/similar_item_fragment_0".equals(tag)) {
          return new SimilarItemFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for similar_item_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMILARPRODUCTCARDLAYOUT: {
        if ("layout/similar_product_card_layout_0".equals(tag)) {
          return new SimilarProductCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for similar_product_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLELISTITEMLAYOUT: {
        if ("layout/simple_list_item_layout_0".equals(tag)) {
          return new SimpleListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STORECARDNEWDETAILLAYOUT: {
        if ("layout/store_card_new_detail_layout_0".equals(tag)) {
          return new StoreCardNewDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_card_new_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREDETAILSFRAGMENTLAYOUT: {
        if ("layout/store_details_fragment_layout_0".equals(tag)) {
          return new StoreDetailsFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_details_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STORELISTITEMLAYOUT: {
        if ("layout/store_list_item_layout_0".equals(tag)) {
          return new StoreListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREMAPVIEW: {
        if ("layout/store_map_view_0".equals(tag)) {
          return new StoreMapViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_map_view is invalid. Received: " + tag);
      }
      // Number 167. The case right after it is for a different layout with a longer name,
      // suggestions_list_item_layout.
      case  LAYOUT_SUGGESTIONLISTITEM: {
        if ("layout/suggestion_list_item_0".equals(tag)) {
          return new SuggestionListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for suggestion_list_item is invalid. Received: " + tag);
      }
      // Number 168; its tag adds an s and _layout, so the tag of 167 would throw here.
      case  LAYOUT_SUGGESTIONSLISTITEMLAYOUT: {
        if ("layout/suggestions_list_item_layout_0".equals(tag)) {
          return new SuggestionsListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for suggestions_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SWIPEINBOXLISTITEMLAYOUT: {
        if ("layout/swipe_inbox_list_item_layout_0".equals(tag)) {
          return new SwipeInboxListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swipe_inbox_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPREFADAPTERLAYOUT: {
        if ("layout/user_pref_adapter_layout_0".equals(tag)) {
          return new UserPrefAdapterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_pref_adapter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERSETTINGSFRAGMENT: {
        if ("layout/user_settings_fragment_0".equals(tag)) {
          return new UserSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_settings_fragment is invalid. Received: " + tag);
      }
      // Numbers 172 to 174 are three layouts whose names start with v_four. The prefix is just
      // part of each resource name and tag, and the strings are matched as they stand.
      case  LAYOUT_VFOURHOMESTORECARDLAYOUT: {
        if ("layout/v_four_home_store_card_layout_0".equals(tag)) {
          return new VFourHomeStoreCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_four_home_store_card_layout is invalid. Received: " + tag);
      }
      // Number 173.
      case  LAYOUT_VFOURMAINTOOLBARLAYOUT: {
        if ("layout/v_four_main_toolbar_layout_0".equals(tag)) {
          return new VFourMainToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_four_main_toolbar_layout is invalid. Received: " + tag);
      }
      // Number 174.
      case  LAYOUT_VFOURSHOPPINGLISTFOOTER: {
        if ("layout/v_four_shopping_list_footer_0".equals(tag)) {
          return new VFourShoppingListFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_four_shopping_list_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEWACTIVITYLAYOUT: {
        if ("layout/web_view_activity_layout_0".equals(tag)) {
          return new WebViewActivityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_activity_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEWCARDLAYOUT: {
        if ("layout/web_view_card_layout_0".equals(tag)) {
          return new WebViewCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_card_layout is invalid. Received: " + tag);
      }
      // Number 177. The adflyers layout's tag starts with this same text, but the full-string
      // comparison keeps them apart.
      case  LAYOUT_WEBVIEWLAYOUT: {
        if ("layout/web_view_layout_0".equals(tag)) {
          return new WebViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_layout is invalid. Received: " + tag);
      }
      // Number 178; a different binding class from the one at 177.
      case  LAYOUT_WEBVIEWLAYOUTADFLYERS: {
        if ("layout/web_view_layout_adflyers_0".equals(tag)) {
          return new WebViewLayoutAdflyersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_layout_adflyers is invalid. Received: " + tag);
      }
      // Number 179, the highest local number and the last case of the last block.
      case  LAYOUT_WEEKLYADFLYERCARDITEMLAYOUT: {
        if ("layout/weekly_adflyer_card_item_layout_0".equals(tag)) {
          return new WeeklyAdflyerCardItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weekly_adflyer_card_item_layout is invalid. Received: " + tag);
      }
    }
    // Returns null for any number without a case, as the other block methods do.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views that share one binding. Only the two
   * layouts whose bindings take a View array have cases; every other known layout, and any unknown
   * id, returns null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first because views[0] is read below: an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, so unknown ids give 0 and fall through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other views are passed to the binding without
      // any tag check here.
      final Object tag = views[0].getTag();
      // A missing tag on the first view is rejected the same way as in the single-view path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the local number directly, without the block split, because only two numbers,
      // 49 and 134, are handled in array form.
      switch(localizedLayoutId) {
        // Number 49; the tag test is the same as in internalGetViewDataBinding0.
        case  LAYOUT_FAVORITEERRORLAYOUT: {
          if ("layout/favorite_error_layout_0".equals(tag)) {
            // The caller's array is passed on as given, so the binding receives every root view,
            // not only the one whose tag was checked.
            return new FavoriteErrorLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for favorite_error_layout is invalid. Received: " + tag);
        }
        // Number 134, the second layout handled in array form.
        case  LAYOUT_NOTIFYHEADERLAYOUT: {
          if ("layout/notify_header_layout_0".equals(tag)) {
            // Gets the whole array, where the single-view path builds a one-element array.
            return new NotifyHeaderLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for notify_header_layout is invalid. Received: " + tag);
        }
      }
    }
    // Example: activity_main, number 6, passes the id and tag checks but has no case here, so the
    // array form returns null for it even when the tag is correct.
    return null;
  }

  /**
   * Reverse of the tag check: maps a tag string such as layout/activity_main_0 to the R.layout id
   * of its layout. Null and unknown tags both give 0, the same value INTERNAL_LAYOUT_ID_LOOKUP
   * uses for "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before the map is touched, so a null tag neither looks up anything nor triggers the
    // first initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class and runs its
    // static block of 179 puts once; later calls reuse the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so an unknown tag is turned into 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding property id to its name, for example 4 to message and 0 to _all.
   * SparseArray.get gives null for ids without an entry, such as 10 or any negative id, and that
   * null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of InnerBrLookup.sKeys initializes that nested class and its ten entries; the
    // outer class never touches it otherwise.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the two further mappers in a new list with new instances on each call; nothing is
   * cached, so repeated calls yield distinct objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper from the data binding library comes first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second entry is a mapper class of the same name from a sibling package, referenced by
    // its full name to avoid a clash with this class.
    result.add(new com.weldevik.connectbeacon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property names. Being a separate static nested class, its table is built when
   * convertBrIdToString first reads sKeys, not when the outer class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 10 matches the ten entries below; the ids run densely from 0 to 9.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is named _all, and the other nine names follow with ids 1 to 9 in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "completedCount");
      sKeys.put(2, "filterText");
      sKeys.put(3, "loaderOn");
      sKeys.put(4, "message");
      sKeys.put(5, "onClick");
      sKeys.put(6, "product");
      sKeys.put(7, "progressText");
      // The property named tag at id 8 is only a name in this table, separate from the View tag
      // strings checked by the getDataBinder methods.
      sKeys.put(8, "tag");
      sKeys.put(9, "title");
    }
  }

  /**
   * Holds the tag-to-resource-id pairs for getLayoutId, initialized on the first read of sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that the switch methods accept; values are the R.layout ids
     * that INTERNAL_LAYOUT_ID_LOOKUP maps to local numbers. Together the two tables lead from a
     * tag to its switch case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(179);

    static {
      // One entry per layout, in the same order as the outer static block. A layout listed there
      // but not here would still bind, but getLayoutId would return 0 for its tag.
      sKeys.put("layout/about_layout_0", com.weldevik.R.layout.about_layout);
      sKeys.put("layout/activity_favorite_recipe_0", com.weldevik.R.layout.activity_favorite_recipe);
      sKeys.put("layout/activity_flyer_page_layout_0", com.weldevik.R.layout.activity_flyer_page_layout);
      sKeys.put("layout/activity_fuel_products_0", com.weldevik.R.layout.activity_fuel_products);
      sKeys.put("layout/activity_login_0", com.weldevik.R.layout.activity_login);
      // Example: this key makes getLayoutId return R.layout.activity_main, which the outer table
      // turns into 6.
      sKeys.put("layout/activity_main_0", com.weldevik.R.layout.activity_main);
      sKeys.put("layout/activity_on_boarding_user_pref_0", com.weldevik.R.layout.activity_on_boarding_user_pref);
      sKeys.put("layout/activity_receipt_detail_0", com.weldevik.R.layout.activity_receipt_detail);
      sKeys.put("layout/activity_recipe_detail_0", com.weldevik.R.layout.activity_recipe_detail);
      sKeys.put("layout/activity_splash_0", com.weldevik.R.layout.activity_splash);
      sKeys.put("layout/activity_tab_based_product_cards_0", com.weldevik.R.layout.activity_tab_based_product_cards);
      sKeys.put("layout/app_bar_main_0", com.weldevik.R.layout.app_bar_main);
      sKeys.put("layout/autocomplete_view_header_layout_0", com.weldevik.R.layout.autocomplete_view_header_layout);
      sKeys.put("layout/barchart_view_layout_0", com.weldevik.R.layout.barchart_view_layout);
      sKeys.put("layout/bottom_sheet_shopping_list_item_layout_0", com.weldevik.R.layout.bottom_sheet_shopping_list_item_layout);
      sKeys.put("layout/bottom_sheet_shopping_list_layout_0", com.weldevik.R.layout.bottom_sheet_shopping_list_layout);
      sKeys.put("layout/bottom_sheet_shopping_save_list_0", com.weldevik.R.layout.bottom_sheet_shopping_save_list);
      sKeys.put("layout/chart_view_card_layout_0", com.weldevik.R.layout.chart_view_card_layout);
      sKeys.put("layout/continuous_barcode_scan_layout_0", com.weldevik.R.layout.continuous_barcode_scan_layout);
      sKeys.put("layout/coupon_details_content_layout_0", com.weldevik.R.layout.coupon_details_content_layout);
      sKeys.put("layout/coupon_details_fragment_layout_0", com.weldevik.R.layout.coupon_details_fragment_layout);
      sKeys.put("layout/coupon_details_pager_dialog_fragment_layout_0", com.weldevik.R.layout.coupon_details_pager_dialog_fragment_layout);
      sKeys.put("layout/coupon_list_wallet_dialog_layout_0", com.weldevik.R.layout.coupon_list_wallet_dialog_layout);
      sKeys.put("layout/custom_coupons_tab_0", com.weldevik.R.layout.custom_coupons_tab);
      sKeys.put("layout/dashboard_headsup_toast_0", com.weldevik.R.layout.dashboard_headsup_toast);
      sKeys.put("layout/dashboard_menu_grid_layout_0", com.weldevik.R.layout.dashboard_menu_grid_layout);
      sKeys.put("layout/dashboard_products_grid_layout_0", com.weldevik.R.layout.dashboard_products_grid_layout);
      sKeys.put("layout/dashbord_empty_view_0", com.weldevik.R.layout.dashbord_empty_view);
      sKeys.put("layout/dialog_coupon_list_layout_0", com.weldevik.R.layout.dialog_coupon_list_layout);
      sKeys.put("layout/dialog_data_sync_0", com.weldevik.R.layout.dialog_data_sync);
      sKeys.put("layout/dialog_fragment_create_save_shopping_list_0", com.weldevik.R.layout.dialog_fragment_create_save_shopping_list);
      sKeys.put("layout/dialog_fragment_flyer_products_0", com.weldevik.R.layout.dialog_fragment_flyer_products);
      sKeys.put("layout/dialog_fragment_force_update_0", com.weldevik.R.layout.dialog_fragment_force_update);
      sKeys.put("layout/dialog_fragment_free_text_0", com.weldevik.R.layout.dialog_fragment_free_text);
      sKeys.put("layout/dialog_fragment_header_layout_0", com.weldevik.R.layout.dialog_fragment_header_layout);
      // The save_list and saved_list tags are both keys; a HashMap compares whole strings, so the
      // two do not collide.
      sKeys.put("layout/dialog_fragment_save_list_0", com.weldevik.R.layout.dialog_fragment_save_list);
      // Key for the layout numbered 37.
      sKeys.put("layout/dialog_fragment_saved_list_0", com.weldevik.R.layout.dialog_fragment_saved_list);
      sKeys.put("layout/dialog_live_well_county_info_0", com.weldevik.R.layout.dialog_live_well_county_info);
      sKeys.put("layout/dialog_loyalty_info_0", com.weldevik.R.layout.dialog_loyalty_info);
      sKeys.put("layout/dialog_mailing_address_update_info_0", com.weldevik.R.layout.dialog_mailing_address_update_info);
      sKeys.put("layout/dialog_my_fav_fragment_layout_0", com.weldevik.R.layout.dialog_my_fav_fragment_layout);
      sKeys.put("layout/dialog_rewards_layout_0", com.weldevik.R.layout.dialog_rewards_layout);
      // The key keeps the double underscore of the resource name, so only that exact spelling maps
      // back to this resource id.
      sKeys.put("layout/dialog_shopping_list__layout_0", com.weldevik.R.layout.dialog_shopping_list__layout);
      sKeys.put("layout/dialog_shopping_list_info_layout_0", com.weldevik.R.layout.dialog_shopping_list_info_layout);
      sKeys.put("layout/dialog_showcase_view_layout_0", com.weldevik.R.layout.dialog_showcase_view_layout);
      sKeys.put("layout/dialog_store_promotions_layout_0", com.weldevik.R.layout.dialog_store_promotions_layout);
      sKeys.put("layout/directions_item_adapter_layout_0", com.weldevik.R.layout.directions_item_adapter_layout);
      sKeys.put("layout/expandable_list_view_layout_0", com.weldevik.R.layout.expandable_list_view_layout);
      // Tag of one of the two layouts also handled in array form; the map itself makes no such
      // difference.
      sKeys.put("layout/favorite_error_layout_0", com.weldevik.R.layout.favorite_error_layout);
      sKeys.put("layout/feedback_fragment_layout_0", com.weldevik.R.layout.feedback_fragment_layout);
      sKeys.put("layout/filter_by_attribute_layout_0", com.weldevik.R.layout.filter_by_attribute_layout);
      sKeys.put("layout/filter_list_dialog_layout_0", com.weldevik.R.layout.filter_list_dialog_layout);
      sKeys.put("layout/filter_list_item_layout_0", com.weldevik.R.layout.filter_list_item_layout);
      sKeys.put("layout/flyer_details_fragment_layout_0", com.weldevik.R.layout.flyer_details_fragment_layout);
      sKeys.put("layout/flyer_page_bottom_sheet_layout_0", com.weldevik.R.layout.flyer_page_bottom_sheet_layout);
      sKeys.put("layout/flyer_page_list_bottom_sheet_layout_0", com.weldevik.R.layout.flyer_page_list_bottom_sheet_layout);
      sKeys.put("layout/footer_button_layout_0", com.weldevik.R.layout.footer_button_layout);
      sKeys.put("layout/fragment_coupons_list_layout_0", com.weldevik.R.layout.fragment_coupons_list_layout);
      sKeys.put("layout/fragment_create_profile_0", com.weldevik.R.layout.fragment_create_profile);
      sKeys.put("layout/fragment_dashboard_0", com.weldevik.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_extended_registration_0", com.weldevik.R.layout.fragment_extended_registration);
      sKeys.put("layout/fragment_find_it_map_0", com.weldevik.R.layout.fragment_find_it_map);
      sKeys.put("layout/fragment_login_layout_0", com.weldevik.R.layout.fragment_login_layout);
      sKeys.put("layout/fragment_loyalty_registration_layout_0", com.weldevik.R.layout.fragment_loyalty_registration_layout);
      sKeys.put("layout/fragment_my_receipt_0", com.weldevik.R.layout.fragment_my_receipt);
      sKeys.put("layout/fragment_my_wallet_0", com.weldevik.R.layout.fragment_my_wallet);
      sKeys.put("layout/fragment_on_board_0", com.weldevik.R.layout.fragment_on_board);
      sKeys.put("layout/fragment_on_boarding_department_0", com.weldevik.R.layout.fragment_on_boarding_department);
      sKeys.put("layout/fragment_on_boarding_house_hold_0", com.weldevik.R.layout.fragment_on_boarding_house_hold);
      sKeys.put("layout/fragment_product_badges_0", com.weldevik.R.layout.fragment_product_badges);
      sKeys.put("layout/fragment_product_card_list_0", com.weldevik.R.layout.fragment_product_card_list);
      sKeys.put("layout/fragment_profile_0", com.weldevik.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_preference_0", com.weldevik.R.layout.fragment_profile_preference);
      sKeys.put("layout/fragment_recipes_0", com.weldevik.R.layout.fragment_recipes);
      sKeys.put("layout/fragment_rewards_core_layout_0", com.weldevik.R.layout.fragment_rewards_core_layout);
      sKeys.put("layout/fragment_shopping_list_0", com.weldevik.R.layout.fragment_shopping_list);
      sKeys.put("layout/fragment_store_operation_layout_0", com.weldevik.R.layout.fragment_store_operation_layout);
      sKeys.put("layout/fragment_store_selector_0", com.weldevik.R.layout.fragment_store_selector);
      sKeys.put("layout/fragment_tab_card_list_0", com.weldevik.R.layout.fragment_tab_card_list);
      sKeys.put("layout/fragment_weekly_adflyer_0", com.weldevik.R.layout.fragment_weekly_adflyer);
      sKeys.put("layout/free_text_related_item_0", com.weldevik.R.layout.free_text_related_item);
      sKeys.put("layout/fuel_rewards_details_layout_0", com.weldevik.R.layout.fuel_rewards_details_layout);
      sKeys.put("layout/fuel_transaction_item_0", com.weldevik.R.layout.fuel_transaction_item);
      sKeys.put("layout/global_basic_error_layout_0", com.weldevik.R.layout.global_basic_error_layout);
      sKeys.put("layout/global_basic_error_layout_my_fav_0", com.weldevik.R.layout.global_basic_error_layout_my_fav);
      sKeys.put("layout/global_blur_background_layout_0", com.weldevik.R.layout.global_blur_background_layout);
      sKeys.put("layout/global_progress_dialog_0", com.weldevik.R.layout.global_progress_dialog);
      sKeys.put("layout/global_tab_layout_0", com.weldevik.R.layout.global_tab_layout);
      sKeys.put("layout/global_toolbar_layout_0", com.weldevik.R.layout.global_toolbar_layout);
      sKeys.put("layout/help_fragment_layout_0", com.weldevik.R.layout.help_fragment_layout);
      sKeys.put("layout/home_store_card_layout_0", com.weldevik.R.layout.home_store_card_layout);
      sKeys.put("layout/home_store_details_layout_0", com.weldevik.R.layout.home_store_details_layout);
      sKeys.put("layout/house_hold_group_adapter_layout_0", com.weldevik.R.layout.house_hold_group_adapter_layout);
      sKeys.put("layout/house_hold_member_count_adapter_layout_0", com.weldevik.R.layout.house_hold_member_count_adapter_layout);
      sKeys.put("layout/inbox_core_layout_0", com.weldevik.R.layout.inbox_core_layout);
      sKeys.put("layout/inbox_details_dialog_fragment_layout_0", com.weldevik.R.layout.inbox_details_dialog_fragment_layout);
      sKeys.put("layout/inbox_details_page_layout_0", com.weldevik.R.layout.inbox_details_page_layout);
      sKeys.put("layout/increment_decrement_buttons_layout_0", com.weldevik.R.layout.increment_decrement_buttons_layout);
      sKeys.put("layout/ingredients_item_adapter_layout_0", com.weldevik.R.layout.ingredients_item_adapter_layout);
      sKeys.put("layout/ingredients_tab_add_all_layout_0", com.weldevik.R.layout.ingredients_tab_add_all_layout);
      sKeys.put("layout/layout_dashboard_menu_item_0", com.weldevik.R.layout.layout_dashboard_menu_item);
      sKeys.put("layout/layout_max_card_input_dialog_0", com.weldevik.R.layout.layout_max_card_input_dialog);
      sKeys.put("layout/layout_my_receipt_adapter_header_0", com.weldevik.R.layout.layout_my_receipt_adapter_header);
      sKeys.put("layout/layout_my_receipt_adapter_row_0", com.weldevik.R.layout.layout_my_receipt_adapter_row);
      sKeys.put("layout/layout_navigation_footer_0", com.weldevik.R.layout.layout_navigation_footer);
      sKeys.put("layout/layout_navigation_header_0", com.weldevik.R.layout.layout_navigation_header);
      sKeys.put("layout/layout_plus_ten_per_checkout_0", com.weldevik.R.layout.layout_plus_ten_per_checkout);
      sKeys.put("layout/layout_product_score_live_well_0", com.weldevik.R.layout.layout_product_score_live_well);
      sKeys.put("layout/layout_shopping_list_alert_0", com.weldevik.R.layout.layout_shopping_list_alert);
      sKeys.put("layout/layout_shopping_list_error_0", com.weldevik.R.layout.layout_shopping_list_error);
      sKeys.put("layout/layout_shopping_list_filters_0", com.weldevik.R.layout.layout_shopping_list_filters);
      sKeys.put("layout/layout_shopping_list_footer_0", com.weldevik.R.layout.layout_shopping_list_footer);
      sKeys.put("layout/layout_side_menu_item_0", com.weldevik.R.layout.layout_side_menu_item);
      sKeys.put("layout/layout_user_pref_confirm_dialog_0", com.weldevik.R.layout.layout_user_pref_confirm_dialog);
      sKeys.put("layout/layout_wallet_balance_header_0", com.weldevik.R.layout.layout_wallet_balance_header);
      sKeys.put("layout/layout_wallet_balance_item_adapter_0", com.weldevik.R.layout.layout_wallet_balance_item_adapter);
      sKeys.put("layout/layout_wallet_balance_sub_header_0", com.weldevik.R.layout.layout_wallet_balance_sub_header);
      sKeys.put("layout/layout_wallet_custom_keyboard_dialog_0", com.weldevik.R.layout.layout_wallet_custom_keyboard_dialog);
      sKeys.put("layout/layout_wallet_expiry_dialog_0", com.weldevik.R.layout.layout_wallet_expiry_dialog);
      sKeys.put("layout/layout_wallet_expiry_header_adapter_0", com.weldevik.R.layout.layout_wallet_expiry_header_adapter);
      sKeys.put("layout/layout_wallet_expiry_item_adapter_0", com.weldevik.R.layout.layout_wallet_expiry_item_adapter);
      sKeys.put("layout/layout_wallet_redeem_barcode_view_0", com.weldevik.R.layout.layout_wallet_redeem_barcode_view);
      sKeys.put("layout/layout_wallet_redeem_confirm_dialog_0", com.weldevik.R.layout.layout_wallet_redeem_confirm_dialog);
      sKeys.put("layout/list_view_layout_0", com.weldevik.R.layout.list_view_layout);
      sKeys.put("layout/local_search_view_0", com.weldevik.R.layout.local_search_view);
      sKeys.put("layout/loyalty_barcode_data_layout_0", com.weldevik.R.layout.loyalty_barcode_data_layout);
      sKeys.put("layout/loyalty_card_layout_0", com.weldevik.R.layout.loyalty_card_layout);
      sKeys.put("layout/loyalty_number_dialog_layout_0", com.weldevik.R.layout.loyalty_number_dialog_layout);
      sKeys.put("layout/loyalty_program_dialog_fragment_layout_0", com.weldevik.R.layout.loyalty_program_dialog_fragment_layout);
      sKeys.put("layout/main_toolbar_layout_0", com.weldevik.R.layout.main_toolbar_layout);
      sKeys.put("layout/my_fav_fragment_layout_0", com.weldevik.R.layout.my_fav_fragment_layout);
      sKeys.put("layout/new_layout_navigation_header_0", com.weldevik.R.layout.new_layout_navigation_header);
      sKeys.put("layout/notify_base_view_0", com.weldevik.R.layout.notify_base_view);
      // Tag of the second layout handled in array form, number 134 in the outer table.
      sKeys.put("layout/notify_header_layout_0", com.weldevik.R.layout.notify_header_layout);
      sKeys.put("layout/notify_item_base_0", com.weldevik.R.layout.notify_item_base);
      sKeys.put("layout/offer_card_layout_0", com.weldevik.R.layout.offer_card_layout);
      sKeys.put("layout/piechart_view_layout_0", com.weldevik.R.layout.piechart_view_layout);
      sKeys.put("layout/product_badge_0", com.weldevik.R.layout.product_badge);
      sKeys.put("layout/product_card_big_layout_0", com.weldevik.R.layout.product_card_big_layout);
      sKeys.put("layout/product_change_heads_up_layout_0", com.weldevik.R.layout.product_change_heads_up_layout);
      sKeys.put("layout/product_details_fragment_layout_0", com.weldevik.R.layout.product_details_fragment_layout);
      sKeys.put("layout/products_fragment_layout_0", com.weldevik.R.layout.products_fragment_layout);
      sKeys.put("layout/recipe_category_layout_0", com.weldevik.R.layout.recipe_category_layout);
      sKeys.put("layout/recipe_category_tile_0", com.weldevik.R.layout.recipe_category_tile);
      sKeys.put("layout/recipe_contents_layout_0", com.weldevik.R.layout.recipe_contents_layout);
      sKeys.put("layout/recipe_filter_by_dialog_0", com.weldevik.R.layout.recipe_filter_by_dialog);
      sKeys.put("layout/recipe_item_adapter_0", com.weldevik.R.layout.recipe_item_adapter);
      sKeys.put("layout/recycle_view_horizontal_layout_0", com.weldevik.R.layout.recycle_view_horizontal_layout);
      sKeys.put("layout/recycle_view_vertical_layout_0", com.weldevik.R.layout.recycle_view_vertical_layout);
      sKeys.put("layout/rewards_item_layout_0", com.weldevik.R.layout.rewards_item_layout);
      sKeys.put("layout/school_list_dialog_layout_0", com.weldevik.R.layout.school_list_dialog_layout);
      sKeys.put("layout/search_result_expandable_layout_0", com.weldevik.R.layout.search_result_expandable_layout);
      sKeys.put("layout/search_result_list_item_header_0", com.weldevik.R.layout.search_result_list_item_header);
      sKeys.put("layout/search_result_main_layout_0", com.weldevik.R.layout.search_result_main_layout);
      sKeys.put("layout/search_result_product_item_layout_0", com.weldevik.R.layout.search_result_product_item_layout);
      sKeys.put("layout/setting_tab_fragment_layout_0", com.weldevik.R.layout.setting_tab_fragment_layout);
      sKeys.put("layout/shopping_list_error_layout_0", com.weldevik.R.layout.shopping_list_error_layout);
      sKeys.put("layout/shopping_list_item_layout_0", com.weldevik.R.layout.shopping_list_item_layout);
      sKeys.put("layout/show_hide_completed_list_layout_0", com.weldevik.R.layout.show_hide_completed_list_layout);
      sKeys.put("layout/similar_item_fragment_0", com.weldevik.R.layout.similar_item_fragment);
      sKeys.put("layout/similar_product_card_layout_0", com.weldevik.R.layout.similar_product_card_layout);
      sKeys.put("layout/simple_list_item_layout_0", com.weldevik.R.layout.simple_list_item_layout);
      sKeys.put("layout/store_card_new_detail_layout_0", com.weldevik.R.layout.store_card_new_detail_layout);
      sKeys.put("layout/store_details_fragment_layout_0", com.weldevik.R.layout.store_details_fragment_layout);
      sKeys.put("layout/store_list_item_layout_0", com.weldevik.R.layout.store_list_item_layout);
      sKeys.put("layout/store_map_view_0", com.weldevik.R.layout.store_map_view);
      sKeys.put("layout/suggestion_list_item_0", com.weldevik.R.layout.suggestion_list_item);
      sKeys.put("layout/suggestions_list_item_layout_0", com.weldevik.R.layout.suggestions_list_item_layout);
      sKeys.put("layout/swipe_inbox_list_item_layout_0", com.weldevik.R.layout.swipe_inbox_list_item_layout);
      sKeys.put("layout/user_pref_adapter_layout_0", com.weldevik.R.layout.user_pref_adapter_layout);
      sKeys.put("layout/user_settings_fragment_0", com.weldevik.R.layout.user_settings_fragment);
      sKeys.put("layout/v_four_home_store_card_layout_0", com.weldevik.R.layout.v_four_home_store_card_layout);
      sKeys.put("layout/v_four_main_toolbar_layout_0", com.weldevik.R.layout.v_four_main_toolbar_layout);
      sKeys.put("layout/v_four_shopping_list_footer_0", com.weldevik.R.layout.v_four_shopping_list_footer);
      sKeys.put("layout/web_view_activity_layout_0", com.weldevik.R.layout.web_view_activity_layout);
      sKeys.put("layout/web_view_card_layout_0", com.weldevik.R.layout.web_view_card_layout);
      // Two similar keys follow; HashMap looks up the full string, so each tag maps to its own
      // resource id.
      sKeys.put("layout/web_view_layout_0", com.weldevik.R.layout.web_view_layout);
      sKeys.put("layout/web_view_layout_adflyers_0", com.weldevik.R.layout.web_view_layout_adflyers);
      // Last of the 179 keys, matching the last entry of the outer table.
      sKeys.put("layout/weekly_adflyer_card_item_layout_0", com.weldevik.R.layout.weekly_adflyer_card_item_layout);
    }
  }
}
