/*
 * Stores and queries shopping-list rows for the ShoppingDAO interface on top of a Room database,
 * flattening each ShoppingItem and its optional flyer, coupon and free-text parts into 105 columns
 * of the shopping_list table. Writes go through insert, update and delete adapters and thirteen
 * shared statements. The constructor builds all of them once, and each write runs inside its own
 * transaction through CoroutinesRoom.execute. Reads bind arguments into a pooled RoomSQLiteQuery,
 * walk the cursor and hand every row to one converter that rebuilds the item and its parts. Soft
 * deletes only set is_delete to 1, and every query here skips such rows.
 */
package com.weldevik.storage.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevik.models.CouponModel;
import com.weldevik.models.ShoppingItem;
import com.weldevik.models.WeeklyAdFlyerModel;
import com.weldevik.modules.shopping.FreeTextItem;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds one RoomDatabase plus every adapter and shared statement the methods below reuse, all
 * built from that database in the constructor. The three converter instances are shared by the
 * insert binder, the update binder and the row converter. A column written through one converter
 * is therefore read back through the matching method of the same class. Nothing else is kept
 * between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingDAO_Impl implements ShoppingDAO {
  // Database every method runs against. Write methods begin and end their transaction on it
  // directly, and reads pass it to DBUtil.query together with the pooled statement.
  private final RoomDatabase __db;

  // Writes whole ShoppingItem rows with INSERT OR REPLACE. Both insertShoppingList and
  // insertShoppingItem use it, so single and batch inserts bind every column in exactly the same
  // way.
  private final EntityInsertionAdapter<ShoppingItem> __insertionAdapterOfShoppingItem;

  // Turns the two BigDecimal price fields into text for columns 17 and 20 with toStringValue. The
  // row converter turns them back with toBigDecimalValue, so both prices are kept as text in the
  // table rather than as numbers.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // Turns tag lists into one string with toJson, both for the item's own tags in column 46 and for
  // the coupon's tags in column 95. The row converter parses both columns back with toArrayList.
  private final TagArrayConverter __tagArrayConverter = new TagArrayConverter();

  // Converts the flyer's page list to a string for column 61 and back with toJsonArray when a row
  // is read.
  private final JsonArrayConverter __jsonArrayConverter = new JsonArrayConverter();

  // Rewrites every column of an existing row found by shoppingListItemId. Only updateShoppingItem
  // uses it.
  private final EntityDeletionOrUpdateAdapter<ShoppingItem> __updateAdapterOfShoppingItem;

  // Deletes by shoppingListItemId alone, so only that field of the passed item matters. Only
  // deleteShoppingItem uses it.
  private final EntityDeletionOrUpdateAdapter<ShoppingItem> __deletionAdapterOfShoppingItem;

  // Marks every row of one list as deleted, whatever its offline flag. Used by
  // clearShoppingListOffline.
  private final SharedSQLiteStatement __preparedStmtOfClearShoppingListOffline;

  // Sets isComplete on one customer's rows in one list, leaving rows whose offline flag is -1 as
  // they are.
  private final SharedSQLiteStatement __preparedStmtOfCompleteAllShoppingListOffline;

  // Hard delete by name with no list filter, so it removes matching rows in every list.
  private final SharedSQLiteStatement __preparedStmtOfDeleteShoppingByName;

  // Soft counterpart of the name delete, also working across all lists.
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteShoppingByName;

  // Hard delete by productCode across all lists.
  private final SharedSQLiteStatement __preparedStmtOfDeleteShoppingProduct;

  // Soft delete by productCode across all lists.
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteShoppingProduct;

  // Hard delete keyed on the shoppingPromotionCouponId column, across all lists.
  private final SharedSQLiteStatement __preparedStmtOfDeleteShoppingPromotion;

  // Soft delete keyed on shoppingPromotionCouponId, across all lists.
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteShoppingPromotion;

  // Hard delete of rows whose embedded coupon id matches, across all lists.
  private final SharedSQLiteStatement __preparedStmtOfDeleteShoppingCoupon;

  // Soft delete of rows whose embedded coupon id matches, across all lists.
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteShoppingCoupon;

  // Soft delete of the one row with the given shoppingListItemId.
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteShoppingItem;

  // Hard delete of completed rows in one list, including rows that are already soft-deleted.
  private final SharedSQLiteStatement __preparedStmtOfClearCompletedList;

  // Hard delete of every row whose offline flag is not -1, in every list at once.
  private final SharedSQLiteStatement __preparedStmtOfClearShoppingList;

  // Only wires objects to the database; no SQL runs here. Each anonymous statement supplies its
  // SQL through createQuery, and the methods below bind the shared statements again on every use.
  // Adding a column therefore means changing the SQL text and every bind position after it, in
  // both the insert and the update binder, together.
  public ShoppingDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds all 105 columns of an item by position. The same binder serves the single and the list
    // insert, so a ShoppingItem must map to exactly the column order given in createQuery.
    this.__insertionAdapterOfShoppingItem = new EntityInsertionAdapter<ShoppingItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE means a new row that clashes with a stored row on a unique or primary
        // key replaces that row instead of failing. Inserting an item that is already stored
        // overwrites it completely, including its is_delete and isComplete flags. The 105
        // placeholders line up one to one with the column list: positions 1 to 54 hold the item's
        // own fields, 55 to 70 the flyer, 71 to 99 the coupon and 100 to 105 the free-text part.
        return "INSERT OR REPLACE INTO `shopping_list` (`couponCount`,`price`,`detailsImagePath`,`detailsTextPath`,`priceId`,`storeProductId`,`productId`,`productCode`,`merchandisesubcategorycode`,`name`,`aisle`,`aisleId`,`title`,`name2Label`,`priceLabel`,`minQuantity`,`minQuantityPrice`,`quantity`,`priceInfoQuantity`,`quantityPrice`,`defaultQuantity`,`measureUnit`,`categorySortKey`,`aisleSortKey`,`mediaPath`,`detailMediaPath`,`detailTextMediaPath`,`merchandiseCategoryCode`,`merchandiseCategoryId`,`merchandiseCategoryName`,`oldPriceLabel`,`watchListItemId`,`expirationTimestamp`,`expirationStoreTimestamp`,`shoppingListItemId`,`customerId`,`checkedByCustomerId`,`mapPath`,`minQuantitySavings`,`quantitySavings`,`loyaltyReward`,`storePromotionId`,`rank`,`productDetailShareableLink`,`score`,`tags`,`targetShoppingListItemId`,`listId`,`sourceId`,`modifiedTimestamp`,`is_delete`,`isOfflineShoppingListItem`,`isComplete`,`shoppingPromotionCouponId`,`shoppingFlyer_storePromotionGroupId`,`shoppingFlyer_hasStorePromotions`,`shoppingFlyer_description`,`shoppingFlyer_rules`,`shoppingFlyer_startDate`,`shoppingFlyer_endDate`,`shoppingFlyer_pageList`,`shoppingFlyer_adFlyerPageNumber`,`shoppingFlyer_adFlyerPosition`,`shoppingFlyer_adFlyerTypeName`,`shoppingFlyer_adFlyerTypeId`,`shoppingFlyer_weeklyAdFlyerId`,`shoppingFlyer_weeklyAdFlyerCode`,`shoppingFlyer_name`,`shoppingFlyer_mediaPath`,`shoppingFlyer_adFlyerShareableLink`,`shoppingCoupon_couponId`,`shoppingCoupon_title`,`shoppingCoupon_expirationTimestamp`,`shoppingCoupon_expirationStoreTimestamp`,`shoppingCoupon_isRedeemed`,`shoppingCoupon_isActivated`,`shoppingCoupon_categorySortKey`,`shoppingCoupon_text2ClipCode`,`shoppingCoupon_arrayOfProductCodes`,`shoppingCoupon_rank`,`shoppingCoupon_validLoyalty`,`shoppingCoupon_mediaPath`,`shoppingCoupon_merchandiseCategoryCode`,`shoppingCoupon_merchandiseCategoryId`,`shoppingCoupon_detailMediaPath`,`shoppingCoupon_name`,`shoppingCoupon_merchandiseCategoryName`,`shoppingCoupon_description`,`shoppingCoupon_rules`,`shoppingCoupon_activatedTimestamp`,`shoppingCoupon_redemptionStoreTimestamp`,`shoppingCoupon_hasProductCodes`,`shoppingCoupon_couponClippable`,`shoppingCoupon_campaignImpressionId`,`shoppingCoupon_tags`,`shoppingCoupon_timestamp`,`shoppingCoupon_isClipCoupon`,`shoppingCoupon_apptitle1`,`shoppingCoupon_apptitle2`,`shoppingFreeText_freeText`,`shoppingFreeText_freeTextMerchandiseCategoryId`,`shoppingFreeText_freeTextAisleId`,`shoppingFreeText_freeTextPrice`,`shoppingFreeText_freeTextAisle`,`shoppingFreeText_freeTextMerchandiseCategoryName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final ShoppingItem value) {
        // couponCount is stored from the object. The reads that add a computed couponCount column
        // also count matching coupons at query time from coupon_list.
        stmt.bindLong(1, value.getCouponCount());
        // Each nullable string follows the same pattern: NULL when the value is absent, the text
        // otherwise. The row converter checks isNull before getString, so an absent value makes
        // the round trip as null.
        if (value.getPrice() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrice());
        }
        if (value.getDetailsImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDetailsImagePath());
        }
        if (value.getDetailsTextPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDetailsTextPath());
        }
        // Primitive ids are bound without a null check. An unset id is stored as whatever value
        // the object holds, never as NULL.
        stmt.bindLong(5, value.getPriceId());
        stmt.bindLong(6, value.getStoreProductId());
        stmt.bindLong(7, value.getProductId());
        if (value.getProductCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductCode());
        }
        if (value.getMerchandiseSubCategoryCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMerchandiseSubCategoryCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getAisle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAisle());
        }
        stmt.bindLong(12, value.getAisleId());
        if (value.getTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTitle());
        }
        if (value.getName2Label() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getName2Label());
        }
        if (value.getPriceLabel() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPriceLabel());
        }
        stmt.bindLong(16, value.getMinQuantity());
        // BigDecimal fields go through the converter first. If it returns null, column 17 is left
        // NULL instead of holding text.
        final String _tmp = __bigDecimalConverter.toStringValue(value.getMinQuantityPrice());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        stmt.bindLong(18, value.getQuantity());
        stmt.bindLong(19, value.getPriceInfoQuantity());
        final String _tmp_1 = __bigDecimalConverter.toStringValue(value.getQuantityPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_1);
        }
        stmt.bindLong(21, value.getDefaultQuantity());
        if (value.getMeasureUnit() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMeasureUnit());
        }
        if (value.getCategorySortKey() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCategorySortKey());
        }
        if (value.getAisleSortKey() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAisleSortKey());
        }
        if (value.getMediaPath() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMediaPath());
        }
        if (value.getDetailMediaPath() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDetailMediaPath());
        }
        if (value.getDetailTextMediaPath() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDetailTextMediaPath());
        }
        if (value.getMerchandiseCategoryCode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMerchandiseCategoryCode());
        }
        stmt.bindLong(29, value.getMerchandiseCategoryId());
        if (value.getMerchandiseCategoryName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMerchandiseCategoryName());
        }
        if (value.getOldPriceLabel() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOldPriceLabel());
        }
        stmt.bindLong(32, value.getWatchListItemId());
        if (value.getExpirationTimestamp() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getExpirationTimestamp());
        }
        if (value.getExpirationStoreTimestamp() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getExpirationStoreTimestamp());
        }
        stmt.bindLong(35, value.getShoppingListItemId());
        stmt.bindLong(36, value.getCustomerId());
        // checkedByCustomerId is a nullable Long. A missing checker is kept as NULL and not mixed
        // up with a customer id of 0, and the row converter reads it back with the same NULL
        // check.
        if (value.getCheckedByCustomerId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getCheckedByCustomerId());
        }
        if (value.getMapPath() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMapPath());
        }
        // Both savings values are bound as doubles with no null check, so their getters hand back
        // primitive values.
        stmt.bindDouble(39, value.getMinQuantitySavings());
        stmt.bindDouble(40, value.getQuantitySavings());
        if (value.getLoyaltyReward() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getLoyaltyReward());
        }
        stmt.bindLong(42, value.getStorePromotionId());
        stmt.bindLong(43, value.getRank());
        if (value.getProductDetailShareableLink() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getProductDetailShareableLink());
        }
        stmt.bindDouble(45, value.getScore());
        // Item tags become one string through the tag converter. A null result leaves column 46
        // NULL.
        final String _tmp_2 = __tagArrayConverter.toJson(value.getTags());
        if (_tmp_2 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, _tmp_2);
        }
        stmt.bindLong(47, value.getTargetShoppingListItemId());
        stmt.bindLong(48, value.getListId());
        stmt.bindLong(49, value.getSourceId());
        if (value.getModifiedTimestamp() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getModifiedTimestamp());
        }
        // Booleans are stored as 1 or 0. The is_delete column is fed from getItemDeleted, the same
        // flag the soft-delete statements set to 1.
        final int _tmp_3 = value.getItemDeleted() ? 1 : 0;
        stmt.bindLong(51, _tmp_3);
        // This binder writes only 0 or 1 to isOfflineShoppingListItem, while several queries below
        // also select or exclude rows where the column holds -1.
        final int _tmp_4 = value.isOfflineShoppingListItem() ? 1 : 0;
        stmt.bindLong(52, _tmp_4);
        final int _tmp_5 = value.isComplete() ? 1 : 0;
        stmt.bindLong(53, _tmp_5);
        // shoppingPromotionCouponId is a plain column of the item and is bound unconditionally.
        // The promotion delete statements and getShoppingItemByStorePromotionGroup match on it.
        stmt.bindLong(54, value.getShoppingPromotionCouponId());
        // The flyer is flattened into columns 55 to 70. Either all sixteen get values from the
        // flyer, or, when the item has none, all sixteen are NULL. The row converter relies on
        // that all-NULL state to return a null flyer.
        final WeeklyAdFlyerModel _tmpShoppingFlyer = value.getWeeklyAdFlyer();
        if (_tmpShoppingFlyer != null) {
          stmt.bindLong(55, _tmpShoppingFlyer.getStorePromotionGroupId());
          // A present flyer always writes non-NULL values to primitive columns such as the group
          // id and this flag. A row stored with a flyer therefore never reads back with a null
          // flyer.
          final int _tmp_6 = _tmpShoppingFlyer.getHasStorePromotions() ? 1 : 0;
          stmt.bindLong(56, _tmp_6);
          if (_tmpShoppingFlyer.getDescription() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindString(57, _tmpShoppingFlyer.getDescription());
          }
          if (_tmpShoppingFlyer.getRules() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindString(58, _tmpShoppingFlyer.getRules());
          }
          if (_tmpShoppingFlyer.getStartDate() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindString(59, _tmpShoppingFlyer.getStartDate());
          }
          if (_tmpShoppingFlyer.getEndDate() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindString(60, _tmpShoppingFlyer.getEndDate());
          }
          // The page list is converted to one string. If the converter returns null, only this
          // column stays NULL and the rest of the flyer is still written.
          final String _tmp_7 = __jsonArrayConverter.toString(_tmpShoppingFlyer.getPageList());
          if (_tmp_7 == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindString(61, _tmp_7);
          }
          // Page number and position are primitive ints, so a present flyer always stores numbers
          // here even when they were never set.
          stmt.bindLong(62, _tmpShoppingFlyer.getAdFlyerPageNumber());
          stmt.bindLong(63, _tmpShoppingFlyer.getAdFlyerPosition());
          if (_tmpShoppingFlyer.getAdFlyerTypeName() == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindString(64, _tmpShoppingFlyer.getAdFlyerTypeName());
          }
          stmt.bindLong(65, _tmpShoppingFlyer.getAdFlyerTypeId());
          stmt.bindLong(66, _tmpShoppingFlyer.getWeeklyAdFlyerId());
          if (_tmpShoppingFlyer.getWeeklyAdFlyerCode() == null) {
            stmt.bindNull(67);
          } else {
            stmt.bindString(67, _tmpShoppingFlyer.getWeeklyAdFlyerCode());
          }
          if (_tmpShoppingFlyer.getName() == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindString(68, _tmpShoppingFlyer.getName());
          }
          if (_tmpShoppingFlyer.getMediaPath() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindString(69, _tmpShoppingFlyer.getMediaPath());
          }
          if (_tmpShoppingFlyer.getAdFlyerShareableLink() == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindString(70, _tmpShoppingFlyer.getAdFlyerShareableLink());
          }
        } else {
          // No flyer: every flyer column is bound to NULL, which on an insert means the row
          // carries no flyer data at all.
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
        }
        // The coupon fills columns 71 to 99 on the same all-or-nothing rule as the flyer. Its id
        // is always bound when a coupon exists, so a stored coupon always reads back as an object.
        final CouponModel _tmpShoppingCoupon = value.getCoupon();
        if (_tmpShoppingCoupon != null) {
          stmt.bindLong(71, _tmpShoppingCoupon.getCouponId());
          if (_tmpShoppingCoupon.getTitle() == null) {
            stmt.bindNull(72);
          } else {
            stmt.bindString(72, _tmpShoppingCoupon.getTitle());
          }
          if (_tmpShoppingCoupon.getExpirationTimestamp() == null) {
            stmt.bindNull(73);
          } else {
            stmt.bindString(73, _tmpShoppingCoupon.getExpirationTimestamp());
          }
          if (_tmpShoppingCoupon.getExpirationStoreTimestamp() == null) {
            stmt.bindNull(74);
          } else {
            stmt.bindString(74, _tmpShoppingCoupon.getExpirationStoreTimestamp());
          }
          final int _tmp_8 = _tmpShoppingCoupon.isRedeemed() ? 1 : 0;
          stmt.bindLong(75, _tmp_8);
          // isActivated is a nullable Boolean kept in three states: null becomes NULL, true
          // becomes 1 and false becomes 0. For example, an unknown activation state stays NULL and
          // reads back as null, not as false.
          final Integer _tmp_9 = _tmpShoppingCoupon.isActivated() == null ? null : (_tmpShoppingCoupon.isActivated() ? 1 : 0);
          if (_tmp_9 == null) {
            stmt.bindNull(76);
          } else {
            stmt.bindLong(76, _tmp_9);
          }
          if (_tmpShoppingCoupon.getCategorySortKey() == null) {
            stmt.bindNull(77);
          } else {
            stmt.bindString(77, _tmpShoppingCoupon.getCategorySortKey());
          }
          if (_tmpShoppingCoupon.getText2ClipCode() == null) {
            stmt.bindNull(78);
          } else {
            stmt.bindLong(78, _tmpShoppingCoupon.getText2ClipCode());
          }
          // The coupon's product codes are joined into one string by the static Converters helper
          // and read back with Converters.fromString. The reads' couponCount subquery searches
          // arrayOfProductCodes in the coupon_list table, not this column.
          final String _tmp_10 = Converters.fromArrayList(_tmpShoppingCoupon.getArrayOfProductCodes());
          if (_tmp_10 == null) {
            stmt.bindNull(79);
          } else {
            stmt.bindString(79, _tmp_10);
          }
          if (_tmpShoppingCoupon.getRank() == null) {
            stmt.bindNull(80);
          } else {
            stmt.bindLong(80, _tmpShoppingCoupon.getRank());
          }
          // validLoyalty is a plain boolean, always written as 0 or 1, unlike the three nullable
          // coupon flags that can be NULL.
          final int _tmp_11 = _tmpShoppingCoupon.getValidLoyalty() ? 1 : 0;
          stmt.bindLong(81, _tmp_11);
          if (_tmpShoppingCoupon.getMediaPath() == null) {
            stmt.bindNull(82);
          } else {
            stmt.bindString(82, _tmpShoppingCoupon.getMediaPath());
          }
          if (_tmpShoppingCoupon.getMerchandiseCategoryCode() == null) {
            stmt.bindNull(83);
          } else {
            stmt.bindString(83, _tmpShoppingCoupon.getMerchandiseCategoryCode());
          }
          // The coupon's category id is primitive, so a present coupon always writes a number
          // here.
          stmt.bindLong(84, _tmpShoppingCoupon.getMerchandiseCategoryId());
          if (_tmpShoppingCoupon.getDetailMediaPath() == null) {
            stmt.bindNull(85);
          } else {
            stmt.bindString(85, _tmpShoppingCoupon.getDetailMediaPath());
          }
          if (_tmpShoppingCoupon.getName() == null) {
            stmt.bindNull(86);
          } else {
            stmt.bindString(86, _tmpShoppingCoupon.getName());
          }
          if (_tmpShoppingCoupon.getMerchandiseCategoryName() == null) {
            stmt.bindNull(87);
          } else {
            stmt.bindString(87, _tmpShoppingCoupon.getMerchandiseCategoryName());
          }
          if (_tmpShoppingCoupon.getDescription() == null) {
            stmt.bindNull(88);
          } else {
            stmt.bindString(88, _tmpShoppingCoupon.getDescription());
          }
          if (_tmpShoppingCoupon.getRules() == null) {
            stmt.bindNull(89);
          } else {
            stmt.bindString(89, _tmpShoppingCoupon.getRules());
          }
          if (_tmpShoppingCoupon.getActivatedTimestamp() == null) {
            stmt.bindNull(90);
          } else {
            stmt.bindString(90, _tmpShoppingCoupon.getActivatedTimestamp());
          }
          if (_tmpShoppingCoupon.getRedemptionStoreTimestamp() == null) {
            stmt.bindNull(91);
          } else {
            stmt.bindString(91, _tmpShoppingCoupon.getRedemptionStoreTimestamp());
          }
          final Integer _tmp_12 = _tmpShoppingCoupon.getHasProductCodes() == null ? null : (_tmpShoppingCoupon.getHasProductCodes() ? 1 : 0);
          if (_tmp_12 == null) {
            stmt.bindNull(92);
          } else {
            stmt.bindLong(92, _tmp_12);
          }
          final Integer _tmp_13 = _tmpShoppingCoupon.getCouponClippable() == null ? null : (_tmpShoppingCoupon.getCouponClippable() ? 1 : 0);
          if (_tmp_13 == null) {
            stmt.bindNull(93);
          } else {
            stmt.bindLong(93, _tmp_13);
          }
          stmt.bindLong(94, _tmpShoppingCoupon.getCampaignImpressionId());
          // Coupon tags go through the same converter instance as the item tags, so both tag
          // columns share one string format.
          final String _tmp_14 = __tagArrayConverter.toJson(_tmpShoppingCoupon.getTags());
          if (_tmp_14 == null) {
            stmt.bindNull(95);
          } else {
            stmt.bindString(95, _tmp_14);
          }
          if (_tmpShoppingCoupon.getTimestamp() == null) {
            stmt.bindNull(96);
          } else {
            stmt.bindString(96, _tmpShoppingCoupon.getTimestamp());
          }
          final int _tmp_15 = _tmpShoppingCoupon.isClipCoupon() ? 1 : 0;
          stmt.bindLong(97, _tmp_15);
          if (_tmpShoppingCoupon.getApptitle1() == null) {
            stmt.bindNull(98);
          } else {
            stmt.bindString(98, _tmpShoppingCoupon.getApptitle1());
          }
          if (_tmpShoppingCoupon.getApptitle2() == null) {
            stmt.bindNull(99);
          } else {
            stmt.bindString(99, _tmpShoppingCoupon.getApptitle2());
          }
        } else {
          // No coupon: all 29 coupon columns are NULL. This includes the coupon id that the coupon
          // queries test with IS NOT NULL or compare against a given id.
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
          stmt.bindNull(78);
          stmt.bindNull(79);
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
          stmt.bindNull(83);
          stmt.bindNull(84);
          stmt.bindNull(85);
          stmt.bindNull(86);
          stmt.bindNull(87);
          stmt.bindNull(88);
          stmt.bindNull(89);
          stmt.bindNull(90);
          stmt.bindNull(91);
          stmt.bindNull(92);
          stmt.bindNull(93);
          stmt.bindNull(94);
          stmt.bindNull(95);
          stmt.bindNull(96);
          stmt.bindNull(97);
          stmt.bindNull(98);
          stmt.bindNull(99);
        }
        // Free-text fields go to columns 100 to 105, and all six are nullable. A FreeTextItem
        // whose fields are all null is therefore written as six NULLs and comes back from the row
        // converter as no free-text item at all.
        final FreeTextItem _tmpShoppingFreeText = value.getFreeTextItem();
        if (_tmpShoppingFreeText != null) {
          if (_tmpShoppingFreeText.getFreeText() == null) {
            stmt.bindNull(100);
          } else {
            stmt.bindString(100, _tmpShoppingFreeText.getFreeText());
          }
          if (_tmpShoppingFreeText.getFreeTextMerchandiseCategoryId() == null) {
            stmt.bindNull(101);
          } else {
            stmt.bindLong(101, _tmpShoppingFreeText.getFreeTextMerchandiseCategoryId());
          }
          if (_tmpShoppingFreeText.getFreeTextAisleId() == null) {
            stmt.bindNull(102);
          } else {
            stmt.bindLong(102, _tmpShoppingFreeText.getFreeTextAisleId());
          }
          // The free-text price is a nullable Double. It is unboxed for bindDouble only after the
          // null check.
          if (_tmpShoppingFreeText.getFreeTextPrice() == null) {
            stmt.bindNull(103);
          } else {
            stmt.bindDouble(103, _tmpShoppingFreeText.getFreeTextPrice());
          }
          if (_tmpShoppingFreeText.getFreeTextAisle() == null) {
            stmt.bindNull(104);
          } else {
            stmt.bindString(104, _tmpShoppingFreeText.getFreeTextAisle());
          }
          if (_tmpShoppingFreeText.getFreeTextMerchandiseCategoryName() == null) {
            stmt.bindNull(105);
          } else {
            stmt.bindString(105, _tmpShoppingFreeText.getFreeTextMerchandiseCategoryName());
          }
        } else {
          // No free-text part: its six columns are NULL.
          stmt.bindNull(100);
          stmt.bindNull(101);
          stmt.bindNull(102);
          stmt.bindNull(103);
          stmt.bindNull(104);
          stmt.bindNull(105);
        }
      }
    };
    // Same 105 bindings as the insert, plus the row key at position 106 for the WHERE clause.
    this.__updateAdapterOfShoppingItem = new EntityDeletionOrUpdateAdapter<ShoppingItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR IGNORE finds the row by shoppingListItemId. When no row has that id, nothing
        // changes and no error is raised. A row whose new values would break a constraint is
        // skipped without aborting. Every column is rewritten, so fields left unset on the passed
        // item overwrite stored values.
        return "UPDATE OR IGNORE `shopping_list` SET `couponCount` = ?,`price` = ?,`detailsImagePath` = ?,`detailsTextPath` = ?,`priceId` = ?,`storeProductId` = ?,`productId` = ?,`productCode` = ?,`merchandisesubcategorycode` = ?,`name` = ?,`aisle` = ?,`aisleId` = ?,`title` = ?,`name2Label` = ?,`priceLabel` = ?,`minQuantity` = ?,`minQuantityPrice` = ?,`quantity` = ?,`priceInfoQuantity` = ?,`quantityPrice` = ?,`defaultQuantity` = ?,`measureUnit` = ?,`categorySortKey` = ?,`aisleSortKey` = ?,`mediaPath` = ?,`detailMediaPath` = ?,`detailTextMediaPath` = ?,`merchandiseCategoryCode` = ?,`merchandiseCategoryId` = ?,`merchandiseCategoryName` = ?,`oldPriceLabel` = ?,`watchListItemId` = ?,`expirationTimestamp` = ?,`expirationStoreTimestamp` = ?,`shoppingListItemId` = ?,`customerId` = ?,`checkedByCustomerId` = ?,`mapPath` = ?,`minQuantitySavings` = ?,`quantitySavings` = ?,`loyaltyReward` = ?,`storePromotionId` = ?,`rank` = ?,`productDetailShareableLink` = ?,`score` = ?,`tags` = ?,`targetShoppingListItemId` = ?,`listId` = ?,`sourceId` = ?,`modifiedTimestamp` = ?,`is_delete` = ?,`isOfflineShoppingListItem` = ?,`isComplete` = ?,`shoppingPromotionCouponId` = ?,`shoppingFlyer_storePromotionGroupId` = ?,`shoppingFlyer_hasStorePromotions` = ?,`shoppingFlyer_description` = ?,`shoppingFlyer_rules` = ?,`shoppingFlyer_startDate` = ?,`shoppingFlyer_endDate` = ?,`shoppingFlyer_pageList` = ?,`shoppingFlyer_adFlyerPageNumber` = ?,`shoppingFlyer_adFlyerPosition` = ?,`shoppingFlyer_adFlyerTypeName` = ?,`shoppingFlyer_adFlyerTypeId` = ?,`shoppingFlyer_weeklyAdFlyerId` = ?,`shoppingFlyer_weeklyAdFlyerCode` = ?,`shoppingFlyer_name` = ?,`shoppingFlyer_mediaPath` = ?,`shoppingFlyer_adFlyerShareableLink` = ?,`shoppingCoupon_couponId` = ?,`shoppingCoupon_title` = ?,`shoppingCoupon_expirationTimestamp` = ?,`shoppingCoupon_expirationStoreTimestamp` = ?,`shoppingCoupon_isRedeemed` = ?,`shoppingCoupon_isActivated` = ?,`shoppingCoupon_categorySortKey` = ?,`shoppingCoupon_text2ClipCode` = ?,`shoppingCoupon_arrayOfProductCodes` = ?,`shoppingCoupon_rank` = ?,`shoppingCoupon_validLoyalty` = ?,`shoppingCoupon_mediaPath` = ?,`shoppingCoupon_merchandiseCategoryCode` = ?,`shoppingCoupon_merchandiseCategoryId` = ?,`shoppingCoupon_detailMediaPath` = ?,`shoppingCoupon_name` = ?,`shoppingCoupon_merchandiseCategoryName` = ?,`shoppingCoupon_description` = ?,`shoppingCoupon_rules` = ?,`shoppingCoupon_activatedTimestamp` = ?,`shoppingCoupon_redemptionStoreTimestamp` = ?,`shoppingCoupon_hasProductCodes` = ?,`shoppingCoupon_couponClippable` = ?,`shoppingCoupon_campaignImpressionId` = ?,`shoppingCoupon_tags` = ?,`shoppingCoupon_timestamp` = ?,`shoppingCoupon_isClipCoupon` = ?,`shoppingCoupon_apptitle1` = ?,`shoppingCoupon_apptitle2` = ?,`shoppingFreeText_freeText` = ?,`shoppingFreeText_freeTextMerchandiseCategoryId` = ?,`shoppingFreeText_freeTextAisleId` = ?,`shoppingFreeText_freeTextPrice` = ?,`shoppingFreeText_freeTextAisle` = ?,`shoppingFreeText_freeTextMerchandiseCategoryName` = ? WHERE `shoppingListItemId` = ?";
      }

      // Positions 1 to 105 stay identical to the insert binder. A column added to the table must
      // be added to both binders at the same position.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final ShoppingItem value) {
        stmt.bindLong(1, value.getCouponCount());
        if (value.getPrice() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrice());
        }
        if (value.getDetailsImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDetailsImagePath());
        }
        if (value.getDetailsTextPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDetailsTextPath());
        }
        stmt.bindLong(5, value.getPriceId());
        stmt.bindLong(6, value.getStoreProductId());
        stmt.bindLong(7, value.getProductId());
        if (value.getProductCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductCode());
        }
        if (value.getMerchandiseSubCategoryCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMerchandiseSubCategoryCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getAisle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAisle());
        }
        stmt.bindLong(12, value.getAisleId());
        if (value.getTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTitle());
        }
        if (value.getName2Label() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getName2Label());
        }
        if (value.getPriceLabel() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPriceLabel());
        }
        stmt.bindLong(16, value.getMinQuantity());
        final String _tmp = __bigDecimalConverter.toStringValue(value.getMinQuantityPrice());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        stmt.bindLong(18, value.getQuantity());
        stmt.bindLong(19, value.getPriceInfoQuantity());
        final String _tmp_1 = __bigDecimalConverter.toStringValue(value.getQuantityPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_1);
        }
        stmt.bindLong(21, value.getDefaultQuantity());
        if (value.getMeasureUnit() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMeasureUnit());
        }
        if (value.getCategorySortKey() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCategorySortKey());
        }
        if (value.getAisleSortKey() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAisleSortKey());
        }
        if (value.getMediaPath() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMediaPath());
        }
        if (value.getDetailMediaPath() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDetailMediaPath());
        }
        if (value.getDetailTextMediaPath() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDetailTextMediaPath());
        }
        if (value.getMerchandiseCategoryCode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMerchandiseCategoryCode());
        }
        stmt.bindLong(29, value.getMerchandiseCategoryId());
        if (value.getMerchandiseCategoryName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMerchandiseCategoryName());
        }
        if (value.getOldPriceLabel() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOldPriceLabel());
        }
        stmt.bindLong(32, value.getWatchListItemId());
        if (value.getExpirationTimestamp() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getExpirationTimestamp());
        }
        if (value.getExpirationStoreTimestamp() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getExpirationStoreTimestamp());
        }
        // shoppingListItemId is also in the SET list, so it is set to the same value that position
        // 106 uses to find the row.
        stmt.bindLong(35, value.getShoppingListItemId());
        stmt.bindLong(36, value.getCustomerId());
        if (value.getCheckedByCustomerId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getCheckedByCustomerId());
        }
        if (value.getMapPath() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMapPath());
        }
        stmt.bindDouble(39, value.getMinQuantitySavings());
        stmt.bindDouble(40, value.getQuantitySavings());
        if (value.getLoyaltyReward() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getLoyaltyReward());
        }
        stmt.bindLong(42, value.getStorePromotionId());
        stmt.bindLong(43, value.getRank());
        if (value.getProductDetailShareableLink() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getProductDetailShareableLink());
        }
        stmt.bindDouble(45, value.getScore());
        final String _tmp_2 = __tagArrayConverter.toJson(value.getTags());
        if (_tmp_2 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, _tmp_2);
        }
        stmt.bindLong(47, value.getTargetShoppingListItemId());
        stmt.bindLong(48, value.getListId());
        stmt.bindLong(49, value.getSourceId());
        if (value.getModifiedTimestamp() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getModifiedTimestamp());
        }
        final int _tmp_3 = value.getItemDeleted() ? 1 : 0;
        stmt.bindLong(51, _tmp_3);
        final int _tmp_4 = value.isOfflineShoppingListItem() ? 1 : 0;
        stmt.bindLong(52, _tmp_4);
        final int _tmp_5 = value.isComplete() ? 1 : 0;
        stmt.bindLong(53, _tmp_5);
        stmt.bindLong(54, value.getShoppingPromotionCouponId());
        final WeeklyAdFlyerModel _tmpShoppingFlyer = value.getWeeklyAdFlyer();
        if (_tmpShoppingFlyer != null) {
          stmt.bindLong(55, _tmpShoppingFlyer.getStorePromotionGroupId());
          final int _tmp_6 = _tmpShoppingFlyer.getHasStorePromotions() ? 1 : 0;
          stmt.bindLong(56, _tmp_6);
          if (_tmpShoppingFlyer.getDescription() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindString(57, _tmpShoppingFlyer.getDescription());
          }
          if (_tmpShoppingFlyer.getRules() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindString(58, _tmpShoppingFlyer.getRules());
          }
          if (_tmpShoppingFlyer.getStartDate() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindString(59, _tmpShoppingFlyer.getStartDate());
          }
          if (_tmpShoppingFlyer.getEndDate() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindString(60, _tmpShoppingFlyer.getEndDate());
          }
          final String _tmp_7 = __jsonArrayConverter.toString(_tmpShoppingFlyer.getPageList());
          if (_tmp_7 == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindString(61, _tmp_7);
          }
          stmt.bindLong(62, _tmpShoppingFlyer.getAdFlyerPageNumber());
          stmt.bindLong(63, _tmpShoppingFlyer.getAdFlyerPosition());
          if (_tmpShoppingFlyer.getAdFlyerTypeName() == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindString(64, _tmpShoppingFlyer.getAdFlyerTypeName());
          }
          stmt.bindLong(65, _tmpShoppingFlyer.getAdFlyerTypeId());
          stmt.bindLong(66, _tmpShoppingFlyer.getWeeklyAdFlyerId());
          if (_tmpShoppingFlyer.getWeeklyAdFlyerCode() == null) {
            stmt.bindNull(67);
          } else {
            stmt.bindString(67, _tmpShoppingFlyer.getWeeklyAdFlyerCode());
          }
          if (_tmpShoppingFlyer.getName() == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindString(68, _tmpShoppingFlyer.getName());
          }
          if (_tmpShoppingFlyer.getMediaPath() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindString(69, _tmpShoppingFlyer.getMediaPath());
          }
          if (_tmpShoppingFlyer.getAdFlyerShareableLink() == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindString(70, _tmpShoppingFlyer.getAdFlyerShareableLink());
          }
        } else {
          // On update, a null flyer sets all sixteen flyer columns to NULL, erasing any flyer that
          // was stored on the row.
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
        }
        final CouponModel _tmpShoppingCoupon = value.getCoupon();
        if (_tmpShoppingCoupon != null) {
          stmt.bindLong(71, _tmpShoppingCoupon.getCouponId());
          if (_tmpShoppingCoupon.getTitle() == null) {
            stmt.bindNull(72);
          } else {
            stmt.bindString(72, _tmpShoppingCoupon.getTitle());
          }
          if (_tmpShoppingCoupon.getExpirationTimestamp() == null) {
            stmt.bindNull(73);
          } else {
            stmt.bindString(73, _tmpShoppingCoupon.getExpirationTimestamp());
          }
          if (_tmpShoppingCoupon.getExpirationStoreTimestamp() == null) {
            stmt.bindNull(74);
          } else {
            stmt.bindString(74, _tmpShoppingCoupon.getExpirationStoreTimestamp());
          }
          final int _tmp_8 = _tmpShoppingCoupon.isRedeemed() ? 1 : 0;
          stmt.bindLong(75, _tmp_8);
          final Integer _tmp_9 = _tmpShoppingCoupon.isActivated() == null ? null : (_tmpShoppingCoupon.isActivated() ? 1 : 0);
          if (_tmp_9 == null) {
            stmt.bindNull(76);
          } else {
            stmt.bindLong(76, _tmp_9);
          }
          if (_tmpShoppingCoupon.getCategorySortKey() == null) {
            stmt.bindNull(77);
          } else {
            stmt.bindString(77, _tmpShoppingCoupon.getCategorySortKey());
          }
          if (_tmpShoppingCoupon.getText2ClipCode() == null) {
            stmt.bindNull(78);
          } else {
            stmt.bindLong(78, _tmpShoppingCoupon.getText2ClipCode());
          }
          final String _tmp_10 = Converters.fromArrayList(_tmpShoppingCoupon.getArrayOfProductCodes());
          if (_tmp_10 == null) {
            stmt.bindNull(79);
          } else {
            stmt.bindString(79, _tmp_10);
          }
          if (_tmpShoppingCoupon.getRank() == null) {
            stmt.bindNull(80);
          } else {
            stmt.bindLong(80, _tmpShoppingCoupon.getRank());
          }
          final int _tmp_11 = _tmpShoppingCoupon.getValidLoyalty() ? 1 : 0;
          stmt.bindLong(81, _tmp_11);
          if (_tmpShoppingCoupon.getMediaPath() == null) {
            stmt.bindNull(82);
          } else {
            stmt.bindString(82, _tmpShoppingCoupon.getMediaPath());
          }
          if (_tmpShoppingCoupon.getMerchandiseCategoryCode() == null) {
            stmt.bindNull(83);
          } else {
            stmt.bindString(83, _tmpShoppingCoupon.getMerchandiseCategoryCode());
          }
          stmt.bindLong(84, _tmpShoppingCoupon.getMerchandiseCategoryId());
          if (_tmpShoppingCoupon.getDetailMediaPath() == null) {
            stmt.bindNull(85);
          } else {
            stmt.bindString(85, _tmpShoppingCoupon.getDetailMediaPath());
          }
          if (_tmpShoppingCoupon.getName() == null) {
            stmt.bindNull(86);
          } else {
            stmt.bindString(86, _tmpShoppingCoupon.getName());
          }
          if (_tmpShoppingCoupon.getMerchandiseCategoryName() == null) {
            stmt.bindNull(87);
          } else {
            stmt.bindString(87, _tmpShoppingCoupon.getMerchandiseCategoryName());
          }
          if (_tmpShoppingCoupon.getDescription() == null) {
            stmt.bindNull(88);
          } else {
            stmt.bindString(88, _tmpShoppingCoupon.getDescription());
          }
          if (_tmpShoppingCoupon.getRules() == null) {
            stmt.bindNull(89);
          } else {
            stmt.bindString(89, _tmpShoppingCoupon.getRules());
          }
          if (_tmpShoppingCoupon.getActivatedTimestamp() == null) {
            stmt.bindNull(90);
          } else {
            stmt.bindString(90, _tmpShoppingCoupon.getActivatedTimestamp());
          }
          if (_tmpShoppingCoupon.getRedemptionStoreTimestamp() == null) {
            stmt.bindNull(91);
          } else {
            stmt.bindString(91, _tmpShoppingCoupon.getRedemptionStoreTimestamp());
          }
          final Integer _tmp_12 = _tmpShoppingCoupon.getHasProductCodes() == null ? null : (_tmpShoppingCoupon.getHasProductCodes() ? 1 : 0);
          if (_tmp_12 == null) {
            stmt.bindNull(92);
          } else {
            stmt.bindLong(92, _tmp_12);
          }
          final Integer _tmp_13 = _tmpShoppingCoupon.getCouponClippable() == null ? null : (_tmpShoppingCoupon.getCouponClippable() ? 1 : 0);
          if (_tmp_13 == null) {
            stmt.bindNull(93);
          } else {
            stmt.bindLong(93, _tmp_13);
          }
          stmt.bindLong(94, _tmpShoppingCoupon.getCampaignImpressionId());
          final String _tmp_14 = __tagArrayConverter.toJson(_tmpShoppingCoupon.getTags());
          if (_tmp_14 == null) {
            stmt.bindNull(95);
          } else {
            stmt.bindString(95, _tmp_14);
          }
          if (_tmpShoppingCoupon.getTimestamp() == null) {
            stmt.bindNull(96);
          } else {
            stmt.bindString(96, _tmpShoppingCoupon.getTimestamp());
          }
          final int _tmp_15 = _tmpShoppingCoupon.isClipCoupon() ? 1 : 0;
          stmt.bindLong(97, _tmp_15);
          if (_tmpShoppingCoupon.getApptitle1() == null) {
            stmt.bindNull(98);
          } else {
            stmt.bindString(98, _tmpShoppingCoupon.getApptitle1());
          }
          if (_tmpShoppingCoupon.getApptitle2() == null) {
            stmt.bindNull(99);
          } else {
            stmt.bindString(99, _tmpShoppingCoupon.getApptitle2());
          }
        } else {
          // A null coupon likewise wipes all coupon columns of the row. After that, the coupon-id
          // queries no longer find the row.
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
          stmt.bindNull(78);
          stmt.bindNull(79);
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
          stmt.bindNull(83);
          stmt.bindNull(84);
          stmt.bindNull(85);
          stmt.bindNull(86);
          stmt.bindNull(87);
          stmt.bindNull(88);
          stmt.bindNull(89);
          stmt.bindNull(90);
          stmt.bindNull(91);
          stmt.bindNull(92);
          stmt.bindNull(93);
          stmt.bindNull(94);
          stmt.bindNull(95);
          stmt.bindNull(96);
          stmt.bindNull(97);
          stmt.bindNull(98);
          stmt.bindNull(99);
        }
        final FreeTextItem _tmpShoppingFreeText = value.getFreeTextItem();
        if (_tmpShoppingFreeText != null) {
          if (_tmpShoppingFreeText.getFreeText() == null) {
            stmt.bindNull(100);
          } else {
            stmt.bindString(100, _tmpShoppingFreeText.getFreeText());
          }
          if (_tmpShoppingFreeText.getFreeTextMerchandiseCategoryId() == null) {
            stmt.bindNull(101);
          } else {
            stmt.bindLong(101, _tmpShoppingFreeText.getFreeTextMerchandiseCategoryId());
          }
          if (_tmpShoppingFreeText.getFreeTextAisleId() == null) {
            stmt.bindNull(102);
          } else {
            stmt.bindLong(102, _tmpShoppingFreeText.getFreeTextAisleId());
          }
          if (_tmpShoppingFreeText.getFreeTextPrice() == null) {
            stmt.bindNull(103);
          } else {
            stmt.bindDouble(103, _tmpShoppingFreeText.getFreeTextPrice());
          }
          if (_tmpShoppingFreeText.getFreeTextAisle() == null) {
            stmt.bindNull(104);
          } else {
            stmt.bindString(104, _tmpShoppingFreeText.getFreeTextAisle());
          }
          if (_tmpShoppingFreeText.getFreeTextMerchandiseCategoryName() == null) {
            stmt.bindNull(105);
          } else {
            stmt.bindString(105, _tmpShoppingFreeText.getFreeTextMerchandiseCategoryName());
          }
        } else {
          // A null free-text part clears its six columns on update.
          stmt.bindNull(100);
          stmt.bindNull(101);
          stmt.bindNull(102);
          stmt.bindNull(103);
          stmt.bindNull(104);
          stmt.bindNull(105);
        }
        // Position 106 is the WHERE key, the only binding that the insert does not have.
        stmt.bindLong(106, value.getShoppingListItemId());
      }
    };
    // Delete adapter that binds nothing but the key.
    this.__deletionAdapterOfShoppingItem = new EntityDeletionOrUpdateAdapter<ShoppingItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `shopping_list` WHERE `shoppingListItemId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final ShoppingItem value) {
        // Only the id is read from the item; its other fields have no effect on which row goes.
        stmt.bindLong(1, value.getShoppingListItemId());
      }
    };
    this.__preparedStmtOfClearShoppingListOffline = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Soft-deletes a whole list. Every row with that listId gets is_delete=1, whether its
        // offline flag is 0, 1 or -1, so all queries here stop returning those rows while they
        // stay in the table.
        final String _query = "UPDATE shopping_list SET is_delete=1 WHERE listId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfCompleteAllShoppingListOffline = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Marks rows done for one list and one customer, but rows with offline flag -1 keep their
        // isComplete value. Rows of other customers in the same list are untouched.
        final String _query = "UPDATE shopping_list SET isComplete=1 WHERE isOfflineShoppingListItem != -1 AND listId = ? AND customerId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteShoppingByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by exact name in all lists. A NULL name matches nothing, since name = NULL is
        // never true in SQL.
        final String _query = "DELETE FROM shopping_list WHERE name=?";
        return _query;
      }
    };
    this.__preparedStmtOfSoftDeleteShoppingByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same match as the hard delete by name, but the rows stay and are only flagged.
        final String _query = "UPDATE shopping_list SET is_delete=1 WHERE name=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteShoppingProduct = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Product-code delete over the whole table. A NULL code matches no row.
        final String _query = "DELETE FROM shopping_list WHERE productCode=?";
        return _query;
      }
    };
    this.__preparedStmtOfSoftDeleteShoppingProduct = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Flags, instead of deleting, the rows with that product code in every list.
        final String _query = "UPDATE shopping_list SET is_delete=1 WHERE productCode=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteShoppingPromotion = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes rows whose shoppingPromotionCouponId equals the bound value, in every list.
        final String _query = "DELETE FROM shopping_list WHERE shoppingPromotionCouponId=?";
        return _query;
      }
    };
    this.__preparedStmtOfSoftDeleteShoppingPromotion = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Flags rows whose shoppingPromotionCouponId equals the bound value, in every list.
        final String _query = "UPDATE shopping_list SET is_delete=1 WHERE shoppingPromotionCouponId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteShoppingCoupon = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes rows carrying a coupon with that id in their embedded coupon columns. Rows
        // without a coupon hold NULL there and never match.
        final String _query = "DELETE FROM shopping_list WHERE shoppingCoupon_couponId=?";
        return _query;
      }
    };
    this.__preparedStmtOfSoftDeleteShoppingCoupon = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Flags, rather than deletes, the rows holding that coupon id.
        final String _query = "UPDATE shopping_list SET is_delete=1 WHERE shoppingCoupon_couponId=?";
        return _query;
      }
    };
    this.__preparedStmtOfSoftDeleteShoppingItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Flags a single row by its id. There is no listId check, since the id alone picks the
        // row.
        final String _query = "UPDATE shopping_list SET is_delete=1 WHERE shoppingListItemId=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearCompletedList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes completed rows of one list for good, soft-deleted ones included, although the
        // reads already ignore those.
        final String _query = "DELETE FROM shopping_list WHERE isComplete=1 AND listId=? ";
        return _query;
      }
    };
    this.__preparedStmtOfClearShoppingList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes, across every list, each row whose offline flag is not -1. For example, with
        // rows flagged 0, 1 and -1 in lists 5 and 6, only the two rows flagged -1 remain.
        final String _query = "DELETE FROM shopping_list WHERE isOfflineShoppingListItem!=-1 ";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If any row fails, the exception skips
  // setTransactionSuccessful and endTransaction rolls back the rows already written, so either all
  // items are stored or none.
  @Override
  public Object insertShoppingList(final ArrayList<ShoppingItem> shoppingList,
      final Continuation<? super Unit> $completion) {
    // Passing true makes CoroutinesRoom run the callable on the database's transaction executor,
    // suspending the caller until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction groups the per-item inserts into one commit.
        __db.beginTransaction();
        try {
          __insertionAdapterOfShoppingItem.insert(shoppingList);
          // Must come after the insert and before the return; without it, endTransaction rolls
          // everything back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Sits in finally so the transaction is closed on success and on exception alike;
          // leaving it open would block later writers.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-item insert with the same replace-on-conflict behaviour and the same transaction
  // pattern as the list insert.
  @Override
  public Object insertShoppingItem(final ShoppingItem shoppingList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShoppingItem.insert(shoppingList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates the one row found by shoppingListItemId. An item whose id is not stored changes
  // nothing and reports no error.
  @Override
  public Object updateShoppingItem(final ShoppingItem shoppingItem,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of changed rows, which is dropped here, so callers cannot
          // tell whether a row was found.
          __updateAdapterOfShoppingItem.handle(shoppingItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row with the item's shoppingListItemId. A missing id changes nothing and raises no
  // error.
  @Override
  public Object deleteShoppingItem(final ShoppingItem shoppingItem,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfShoppingItem.handle(shoppingItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns rows of one list that are not soft-deleted, not completed and not offline (flag
  // exactly 0). Each row also carries three columns computed from other tables. An empty list
  // comes back when nothing matches.
  @Override
  public Object getShoppingList(final long listId,
      final Continuation<? super List<ShoppingItem>> $completion) {
    // Three correlated subqueries add columns named like stored ones. merchandiseCategoryCode
    // comes from category_list by category id, watchListItemId from favorite_list by product code,
    // and couponCount counts coupon_list rows whose arrayOfProductCodes text contains the product
    // code. LIKE is a substring match here, so code 45 also counts a coupon listing 1456, and a
    // NULL product code gives a count of 0.
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) AND isOfflineShoppingListItem=0 AND isComplete = 0";
    // The 1 sizes the pooled statement's argument arrays, so it must equal the number of ?
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    // The signal is handed to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction, so the read runs on the query executor rather than the
    // transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingItem>>() {
      @Override
      @NonNull
      public List<ShoppingItem> call() throws Exception {
        // false for maybeCopy asks DBUtil to return the cursor as it comes, without copying it
        // first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count up front, so the list does not have to grow while it fills.
          final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingItem _item;
            // Every row, whatever the query, goes through the single converter, which copes with
            // columns a query did not select.
            _item = __entityCursorConverter_comWeldevikModelsShoppingItem(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement back to RoomSQLiteQuery's pool happen
          // in finally, so an exception in the converter leaks neither. The statement must not be
          // used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same computed columns as getShoppingList, but it keeps completed rows and accepts offline flag
  // 0 or 1.
  @Override
  public Object getAllShoppingItems(final long listId,
      final Continuation<? super List<ShoppingItem>> $completion) {
    // The OR on the flag keeps online and offline rows and drops rows flagged -1. isComplete is
    // not filtered at all.
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) AND (isOfflineShoppingListItem=0 OR isOfflineShoppingListItem=1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingItem>>() {
      @Override
      @NonNull
      public List<ShoppingItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingItem _item;
            _item = __entityCursorConverter_comWeldevikModelsShoppingItem(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Rows of one list whose offline flag is 1 or -1, completed or not, with the same computed
  // columns.
  @Override
  public Object getOfflineShoppingItems(final long listId,
      final Continuation<? super List<ShoppingItem>> $completion) {
    // Rows flagged 0 are excluded. is_delete still applies, so soft-deleted offline rows stay
    // hidden too.
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) AND (isOfflineShoppingListItem=1 OR isOfflineShoppingListItem=-1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingItem>>() {
      @Override
      @NonNull
      public List<ShoppingItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingItem _item;
            _item = __entityCursorConverter_comWeldevikModelsShoppingItem(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Soft-deletes all rows of a list in one transaction.
  @Override
  public Object clearShoppingListOffline(final long listId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the cached statement when it is free, and release puts it back for the
        // next call. The argument is bound before the transaction begins.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearShoppingListOffline.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, listId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the statement returns to the cache even when the
          // update throws.
          __preparedStmtOfClearShoppingListOffline.release(_stmt);
        }
      }
    }, $completion);
  }

  // Completes all rows of a list for one customer, except those flagged -1.
  @Override
  public Object completeAllShoppingListOffline(final long listId, final long customerId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfCompleteAllShoppingListOffline.acquire();
        int _argIndex = 1;
        // listId fills the first placeholder and customerId the second, matching their order in
        // the SQL.
        _stmt.bindLong(_argIndex, listId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, customerId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfCompleteAllShoppingListOffline.release(_stmt);
        }
      }
    }, $completion);
  }

  // Active online items of a list: not deleted, not completed, offline flag 0. They carry the
  // computed columns and are optionally ordered by sortKey.
  @Override
  public Object getActiveShoppingList(final long listId, final String sortKey,
      final Continuation<? super List<ShoppingItem>> $completion) {
    // The ORDER BY text is appended after the placeholder, so the argument count stays 1. A null
    // sortKey adds nothing, and row order is then left to SQLite.
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) AND  isComplete = 0 AND isOfflineShoppingListItem=0" + __orderByClause(sortKey);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingItem>>() {
      @Override
      @NonNull
      public List<ShoppingItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingItem _item;
            _item = __entityCursorConverter_comWeldevikModelsShoppingItem(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Every not-deleted, not-completed row of a list, whatever its offline flag, without the
  // computed columns.
  @Override
  public Object getAllShoppingProductsOnly(final long listId,
      final Continuation<? super List<ShoppingItem>> $completion) {
    // A plain select: couponCount, watchListItemId and merchandiseCategoryCode come only from the
    // values stored in the row.
    final String _sql = "SELECT s.* FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) AND  isComplete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingItem>>() {
      @Override
      @NonNull
      public List<ShoppingItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingItem _item;
            _item = __entityCursorConverter_comWeldevikModelsShoppingItem(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Not-deleted, not-completed rows of a list that carry a coupon id, optionally ordered by
  // sortKey.
  @Override
  public Object getActiveShoppingProducts(final long listId, final String sortKey,
      final Continuation<? super List<ShoppingItem>> $completion) {
    // IS NOT NULL on shoppingCoupon_couponId is what picks rows with a coupon, since a row saved
    // without a coupon has NULL there.
    final String _sql = "SELECT s.* FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) AND shoppingCoupon_couponId IS NOT NULL AND isComplete = 0" + __orderByClause(sortKey);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingItem>>() {
      @Override
      @NonNull
      public List<ShoppingItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingItem _item;
            _item = __entityCursorConverter_comWeldevikModelsShoppingItem(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // All not-deleted rows of a list that carry a coupon, completed or not, optionally ordered.
  @Override
  public Object getClipCoupons(final long listId, final String sortKey,
      final Continuation<? super List<ShoppingItem>> $completion) {
    // There is no isComplete filter, so both finished and pending coupon rows appear.
    final String _sql = "SELECT s.* FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) AND shoppingCoupon_couponId IS NOT NULL" + __orderByClause(sortKey);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingItem>>() {
      @Override
      @NonNull
      public List<ShoppingItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingItem _item;
            _item = __entityCursorConverter_comWeldevikModelsShoppingItem(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Hard-deletes rows with that exact name in every list.
  @Override
  public Object deleteShoppingByName(final String name,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShoppingByName.acquire();
        int _argIndex = 1;
        // A null name is bound as NULL, and name=NULL matches nothing, so a null argument deletes
        // no rows.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteShoppingByName.release(_stmt);
        }
      }
    }, $completion);
  }

  // Soft-deletes by name in every list. A null name affects no rows, as in the hard delete.
  @Override
  public Object softDeleteShoppingByName(final String name,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteShoppingByName.acquire();
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSoftDeleteShoppingByName.release(_stmt);
        }
      }
    }, $completion);
  }

  // Hard-deletes rows with that product code in every list. A null code deletes nothing.
  @Override
  public Object deleteShoppingProduct(final String productCode,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShoppingProduct.acquire();
        int _argIndex = 1;
        if (productCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productCode);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteShoppingProduct.release(_stmt);
        }
      }
    }, $completion);
  }

  // Soft-deletes rows with that product code, whatever list they belong to. A null code flags
  // nothing.
  @Override
  public Object softDeleteShoppingProduct(final String productCode,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteShoppingProduct.acquire();
        int _argIndex = 1;
        if (productCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productCode);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSoftDeleteShoppingProduct.release(_stmt);
        }
      }
    }, $completion);
  }

  // Hard-deletes rows whose shoppingPromotionCouponId equals the given value, in every list.
  @Override
  public Object deleteShoppingPromotion(final long storePromotionGroupId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShoppingPromotion.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, storePromotionGroupId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteShoppingPromotion.release(_stmt);
        }
      }
    }, $completion);
  }

  // Soft-deletes rows whose shoppingPromotionCouponId equals the given value, in every list.
  @Override
  public Object softDeleteShoppingPromotion(final long storePromotionGroupId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteShoppingPromotion.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, storePromotionGroupId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSoftDeleteShoppingPromotion.release(_stmt);
        }
      }
    }, $completion);
  }

  // Hard-deletes rows whose embedded coupon id equals couponId, in every list.
  @Override
  public Object deleteShoppingCoupon(final long couponId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShoppingCoupon.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, couponId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteShoppingCoupon.release(_stmt);
        }
      }
    }, $completion);
  }

  // Soft-deletes rows whose embedded coupon id equals couponId, in every list.
  @Override
  public Object softDeleteShoppingCoupon(final long couponId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteShoppingCoupon.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, couponId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSoftDeleteShoppingCoupon.release(_stmt);
        }
      }
    }, $completion);
  }

  // Soft-deletes the one row with this id. The row stays in the table, and every query here skips
  // it from then on.
  @Override
  public Object softDeleteShoppingItem(final long shoppingListItemId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteShoppingItem.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, shoppingListItemId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSoftDeleteShoppingItem.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks up a row of one list by exact name, with the computed columns. Returns null when nothing
  // matches.
  @Override
  public Object getShoppingItemByName(final long listId, final String searchText,
      final Continuation<? super ShoppingItem> $completion) {
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) AND name=?";
    // Two placeholders: listId first, then the name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShoppingItem>() {
      @Override
      @Nullable
      public ShoppingItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ShoppingItem _result;
          // Only the first row is used. When several rows share the name, which one comes first is
          // not fixed, because the query has no ORDER BY.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comWeldevikModelsShoppingItem(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Sums quantity over active rows of a list: not deleted, not completed. The sortKey argument is
  // compared with productCode, not used for ordering. A null value sums every such row; a given
  // value sums only rows with that exact product code. For example, quantities 2 with code A and 3
  // with code B give 5 for null and 2 for A.
  @Override
  public Object getActiveShoppingCount(final long listId, final String sortKey,
      final Continuation<? super Integer> $completion) {
    // IFNULL turns the NULL that SUM returns over zero rows into 0. is_delete=0 picks the same
    // rows as the lists' is_delete != 1 as long as only 0 and 1 are stored, which is all the
    // writers here produce.
    final String _sql = "SELECT IFNULL((SELECT SUM(quantity) FROM shopping_list WHERE (listId=? AND is_delete=0 AND isComplete = 0) AND (? IS NULL OR ? = productCode) ), 0) AS sumValue";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    // The same value goes to the second and the third placeholder, once for the IS NULL test and
    // once for the comparison.
    if (sortKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortKey);
    }
    _argIndex = 3;
    if (sortKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The outer SELECT has no FROM, so it always yields exactly one row, and IFNULL keeps
            // that value non-null. With this SQL the null branches are never taken.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Sums quantity of completed, not-deleted rows of a list, giving 0 when there are none.
  @Override
  public Object getCompletedListCount(final long listId,
      final Continuation<? super Integer> $completion) {
    // Unlike the active count, there is no product filter here.
    final String _sql = "SELECT IFNULL((SELECT SUM(quantity) FROM shopping_list WHERE (listId=? AND is_delete=0 AND isComplete = 1) ), 0) AS sumValue";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Like the completed count, but only for rows whose offline flag is 0.
  @Override
  public Object getCompletedCouponsCount(final long listId,
      final Continuation<? super Integer> $completion) {
    // isOfflineShoppingListItem=0 drops both offline rows and rows flagged -1 from the sum.
    final String _sql = "SELECT IFNULL((SELECT SUM(quantity) FROM shopping_list WHERE (listId=? AND is_delete=0 AND isComplete = 1 AND isOfflineShoppingListItem=0 ) ), 0) AS sumValue";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Completed, not-deleted rows of a list with any offline flag, carrying the computed columns and
  // optionally ordered.
  @Override
  public Object getCompletedList(final long listId, final String sortKey,
      final Continuation<? super List<ShoppingItem>> $completion) {
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) AND isComplete=1" + __orderByClause(sortKey);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingItem>>() {
      @Override
      @NonNull
      public List<ShoppingItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingItem _item;
            _item = __entityCursorConverter_comWeldevikModelsShoppingItem(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Completed, not-deleted rows of a list with offline flag 0, carrying the computed columns and
  // optionally ordered.
  @Override
  public Object getCompletedCouponsList(final long listId, final String sortKey,
      final Continuation<? super List<ShoppingItem>> $completion) {
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) AND isComplete=1  AND isOfflineShoppingListItem=0" + __orderByClause(sortKey);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingItem>>() {
      @Override
      @NonNull
      public List<ShoppingItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingItem _item;
            _item = __entityCursorConverter_comWeldevikModelsShoppingItem(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Permanently removes the completed rows of a list in one transaction.
  @Override
  public Object clearCompletedList(final long listId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCompletedList.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, listId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearCompletedList.release(_stmt);
        }
      }
    }, $completion);
  }

  // Takes no list id: deletes every row not flagged -1 across the whole table.
  @Override
  public Object clearShoppingList(
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // There are no arguments to bind, so the acquired statement runs as it is.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearShoppingList.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearShoppingList.release(_stmt);
        }
      }
    }, $completion);
  }

  // Finds a row of a list by product code, with the computed columns. Returns null when nothing
  // matches.
  @Override
  public Object getShoppingItemByProduct(final long listId, final String productCode,
      final Continuation<? super ShoppingItem> $completion) {
    // A NULL productCode argument makes productCode=? false for every row, so the method then
    // returns null.
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) AND productCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShoppingItem>() {
      @Override
      @Nullable
      public ShoppingItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ShoppingItem _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comWeldevikModelsShoppingItem(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds a row of a list by its embedded coupon id. Rows without a coupon never match, since
  // their id column is NULL.
  @Override
  public Object getShoppingItemByCoupon(final long listId, final long couponId,
      final Continuation<? super ShoppingItem> $completion) {
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) AND shoppingCoupon_couponId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, couponId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShoppingItem>() {
      @Override
      @Nullable
      public ShoppingItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ShoppingItem _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comWeldevikModelsShoppingItem(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds a row of a list that matches both name and shoppingPromotionCouponId, the latter
  // compared with the storePromotionGroupId argument. A mismatch on either, or a null name, yields
  // null.
  @Override
  public Object getShoppingItemByStorePromotionGroup(final long listId, final String name, final long storePromotionGroupId,
      final Continuation<? super ShoppingItem> $completion) {
    final String _sql = "SELECT s.* , ( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode,  ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId, ( SELECT count(*) FROM coupon_list c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount FROM shopping_list s WHERE (listId=? AND is_delete != 1 ) AND name=? AND shoppingPromotionCouponId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    // The third placeholder gets the group id, which is compared with shoppingPromotionCouponId.
    _statement.bindLong(_argIndex, storePromotionGroupId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShoppingItem>() {
      @Override
      @Nullable
      public ShoppingItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ShoppingItem _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comWeldevikModelsShoppingItem(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Rebuilds one ShoppingItem from the cursor's current row. Each column is looked up by name, and
  // -1 means the query did not select it. The matching setter is then skipped and the field keeps
  // the value the new object started with. That lets one mapper serve both the plain s.* queries
  // and those with extra computed columns.
  @NonNull
  private ShoppingItem __entityCursorConverter_comWeldevikModelsShoppingItem(@NonNull final Cursor cursor) {
    final ShoppingItem _entity;
    // Indices are looked up again on every row, since the method receives only the cursor and
    // keeps no cache.
    final int _cursorIndexOfCouponCount = CursorUtil.getColumnIndex(cursor, "couponCount");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
    final int _cursorIndexOfDetailsImagePath = CursorUtil.getColumnIndex(cursor, "detailsImagePath");
    final int _cursorIndexOfDetailsTextPath = CursorUtil.getColumnIndex(cursor, "detailsTextPath");
    final int _cursorIndexOfPriceId = CursorUtil.getColumnIndex(cursor, "priceId");
    final int _cursorIndexOfStoreProductId = CursorUtil.getColumnIndex(cursor, "storeProductId");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(cursor, "productId");
    final int _cursorIndexOfProductCode = CursorUtil.getColumnIndex(cursor, "productCode");
    final int _cursorIndexOfMerchandiseSubCategoryCode = CursorUtil.getColumnIndex(cursor, "merchandisesubcategorycode");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfAisle = CursorUtil.getColumnIndex(cursor, "aisle");
    final int _cursorIndexOfAisleId = CursorUtil.getColumnIndex(cursor, "aisleId");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfName2Label = CursorUtil.getColumnIndex(cursor, "name2Label");
    final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndex(cursor, "priceLabel");
    final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndex(cursor, "minQuantity");
    final int _cursorIndexOfMinQuantityPrice = CursorUtil.getColumnIndex(cursor, "minQuantityPrice");
    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(cursor, "quantity");
    final int _cursorIndexOfPriceInfoQuantity = CursorUtil.getColumnIndex(cursor, "priceInfoQuantity");
    final int _cursorIndexOfQuantityPrice = CursorUtil.getColumnIndex(cursor, "quantityPrice");
    final int _cursorIndexOfDefaultQuantity = CursorUtil.getColumnIndex(cursor, "defaultQuantity");
    final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndex(cursor, "measureUnit");
    final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndex(cursor, "categorySortKey");
    final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndex(cursor, "aisleSortKey");
    final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndex(cursor, "mediaPath");
    final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndex(cursor, "detailMediaPath");
    final int _cursorIndexOfDetailTextMediaPath = CursorUtil.getColumnIndex(cursor, "detailTextMediaPath");
    final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndex(cursor, "merchandiseCategoryCode");
    final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndex(cursor, "merchandiseCategoryId");
    final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndex(cursor, "merchandiseCategoryName");
    final int _cursorIndexOfOldPriceLabel = CursorUtil.getColumnIndex(cursor, "oldPriceLabel");
    final int _cursorIndexOfWatchListItemId = CursorUtil.getColumnIndex(cursor, "watchListItemId");
    final int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndex(cursor, "expirationTimestamp");
    final int _cursorIndexOfExpirationStoreTimestamp = CursorUtil.getColumnIndex(cursor, "expirationStoreTimestamp");
    final int _cursorIndexOfShoppingListItemId = CursorUtil.getColumnIndex(cursor, "shoppingListItemId");
    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndex(cursor, "customerId");
    final int _cursorIndexOfCheckedByCustomerId = CursorUtil.getColumnIndex(cursor, "checkedByCustomerId");
    final int _cursorIndexOfMapPath = CursorUtil.getColumnIndex(cursor, "mapPath");
    final int _cursorIndexOfMinQuantitySavings = CursorUtil.getColumnIndex(cursor, "minQuantitySavings");
    final int _cursorIndexOfQuantitySavings = CursorUtil.getColumnIndex(cursor, "quantitySavings");
    final int _cursorIndexOfLoyaltyReward = CursorUtil.getColumnIndex(cursor, "loyaltyReward");
    final int _cursorIndexOfStorePromotionId = CursorUtil.getColumnIndex(cursor, "storePromotionId");
    final int _cursorIndexOfRank = CursorUtil.getColumnIndex(cursor, "rank");
    final int _cursorIndexOfProductDetailShareableLink = CursorUtil.getColumnIndex(cursor, "productDetailShareableLink");
    final int _cursorIndexOfScore = CursorUtil.getColumnIndex(cursor, "score");
    final int _cursorIndexOfTags = CursorUtil.getColumnIndex(cursor, "tags");
    final int _cursorIndexOfTargetShoppingListItemId = CursorUtil.getColumnIndex(cursor, "targetShoppingListItemId");
    final int _cursorIndexOfListId = CursorUtil.getColumnIndex(cursor, "listId");
    final int _cursorIndexOfSourceId = CursorUtil.getColumnIndex(cursor, "sourceId");
    final int _cursorIndexOfModifiedTimestamp = CursorUtil.getColumnIndex(cursor, "modifiedTimestamp");
    // is_delete is the column behind the itemDeleted field.
    final int _cursorIndexOfItemDeleted = CursorUtil.getColumnIndex(cursor, "is_delete");
    final int _cursorIndexOfOfflineShoppingListItem = CursorUtil.getColumnIndex(cursor, "isOfflineShoppingListItem");
    final int _cursorIndexOfComplete = CursorUtil.getColumnIndex(cursor, "isComplete");
    final int _cursorIndexOfStorePromotionGroupId = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_storePromotionGroupId");
    final int _cursorIndexOfHasStorePromotions = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_hasStorePromotions");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_description");
    final int _cursorIndexOfRules = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_rules");
    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_startDate");
    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_endDate");
    final int _cursorIndexOfPageList = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_pageList");
    final int _cursorIndexOfAdFlyerPageNumber = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_adFlyerPageNumber");
    final int _cursorIndexOfAdFlyerPosition = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_adFlyerPosition");
    final int _cursorIndexOfAdFlyerTypeName = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_adFlyerTypeName");
    final int _cursorIndexOfAdFlyerTypeId = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_adFlyerTypeId");
    final int _cursorIndexOfWeeklyAdFlyerId = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_weeklyAdFlyerId");
    final int _cursorIndexOfWeeklyAdFlyerCode = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_weeklyAdFlyerCode");
    final int _cursorIndexOfName_1 = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_name");
    final int _cursorIndexOfMediaPath_1 = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_mediaPath");
    final int _cursorIndexOfAdFlyerShareableLink = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_adFlyerShareableLink");
    final int _cursorIndexOfCouponId = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_couponId");
    final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_title");
    final int _cursorIndexOfExpirationTimestamp_1 = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_expirationTimestamp");
    final int _cursorIndexOfExpirationStoreTimestamp_1 = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_expirationStoreTimestamp");
    final int _cursorIndexOfRedeemed = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_isRedeemed");
    final int _cursorIndexOfActivated = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_isActivated");
    final int _cursorIndexOfCategorySortKey_1 = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_categorySortKey");
    final int _cursorIndexOfText2ClipCode = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_text2ClipCode");
    final int _cursorIndexOfArrayOfProductCodes = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_arrayOfProductCodes");
    final int _cursorIndexOfRank_1 = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_rank");
    final int _cursorIndexOfValidLoyalty = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_validLoyalty");
    final int _cursorIndexOfMediaPath_2 = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_mediaPath");
    final int _cursorIndexOfMerchandiseCategoryCode_1 = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_merchandiseCategoryCode");
    final int _cursorIndexOfMerchandiseCategoryId_1 = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_merchandiseCategoryId");
    final int _cursorIndexOfDetailMediaPath_1 = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_detailMediaPath");
    final int _cursorIndexOfName_2 = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_name");
    final int _cursorIndexOfMerchandiseCategoryName_1 = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_merchandiseCategoryName");
    final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_description");
    final int _cursorIndexOfRules_1 = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_rules");
    final int _cursorIndexOfActivatedTimestamp = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_activatedTimestamp");
    final int _cursorIndexOfRedemptionStoreTimestamp = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_redemptionStoreTimestamp");
    final int _cursorIndexOfHasProductCodes = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_hasProductCodes");
    final int _cursorIndexOfCouponClippable = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_couponClippable");
    final int _cursorIndexOfCampaignImpressionId = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_campaignImpressionId");
    final int _cursorIndexOfTags_1 = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_tags");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_timestamp");
    final int _cursorIndexOfClipCoupon = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_isClipCoupon");
    final int _cursorIndexOfApptitle1 = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_apptitle1");
    final int _cursorIndexOfApptitle2 = CursorUtil.getColumnIndex(cursor, "shoppingCoupon_apptitle2");
    final int _cursorIndexOfFreeText = CursorUtil.getColumnIndex(cursor, "shoppingFreeText_freeText");
    final int _cursorIndexOfFreeTextMerchandiseCategoryId = CursorUtil.getColumnIndex(cursor, "shoppingFreeText_freeTextMerchandiseCategoryId");
    final int _cursorIndexOfFreeTextAisleId = CursorUtil.getColumnIndex(cursor, "shoppingFreeText_freeTextAisleId");
    final int _cursorIndexOfFreeTextPrice = CursorUtil.getColumnIndex(cursor, "shoppingFreeText_freeTextPrice");
    final int _cursorIndexOfFreeTextAisle = CursorUtil.getColumnIndex(cursor, "shoppingFreeText_freeTextAisle");
    final int _cursorIndexOfFreeTextMerchandiseCategoryName = CursorUtil.getColumnIndex(cursor, "shoppingFreeText_freeTextMerchandiseCategoryName");
    final WeeklyAdFlyerModel _tmpShoppingFlyer;
    // A flyer object is built unless every one of its sixteen columns is missing or NULL. The
    // binders write either all NULLs or real values to columns such as the group id. A row saved
    // without a flyer therefore reads back with a null flyer, and one saved with a flyer always
    // gets an object.
    if (!((_cursorIndexOfStorePromotionGroupId == -1 || cursor.isNull(_cursorIndexOfStorePromotionGroupId))
        && (_cursorIndexOfHasStorePromotions == -1 || cursor.isNull(_cursorIndexOfHasStorePromotions))
        && (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription))
        && (_cursorIndexOfRules == -1 || cursor.isNull(_cursorIndexOfRules))
        && (_cursorIndexOfStartDate == -1 || cursor.isNull(_cursorIndexOfStartDate))
        && (_cursorIndexOfEndDate == -1 || cursor.isNull(_cursorIndexOfEndDate))
        && (_cursorIndexOfPageList == -1 || cursor.isNull(_cursorIndexOfPageList))
        && (_cursorIndexOfAdFlyerPageNumber == -1 || cursor.isNull(_cursorIndexOfAdFlyerPageNumber))
        && (_cursorIndexOfAdFlyerPosition == -1 || cursor.isNull(_cursorIndexOfAdFlyerPosition))
        && (_cursorIndexOfAdFlyerTypeName == -1 || cursor.isNull(_cursorIndexOfAdFlyerTypeName))
        && (_cursorIndexOfAdFlyerTypeId == -1 || cursor.isNull(_cursorIndexOfAdFlyerTypeId))
        && (_cursorIndexOfWeeklyAdFlyerId == -1 || cursor.isNull(_cursorIndexOfWeeklyAdFlyerId))
        && (_cursorIndexOfWeeklyAdFlyerCode == -1 || cursor.isNull(_cursorIndexOfWeeklyAdFlyerCode))
        && (_cursorIndexOfName_1 == -1 || cursor.isNull(_cursorIndexOfName_1))
        && (_cursorIndexOfMediaPath_1 == -1 || cursor.isNull(_cursorIndexOfMediaPath_1))
        && (_cursorIndexOfAdFlyerShareableLink == -1 || cursor.isNull(_cursorIndexOfAdFlyerShareableLink)))) {
      _tmpShoppingFlyer = new WeeklyAdFlyerModel();
      if (_cursorIndexOfStorePromotionGroupId != -1) {
        final long _tmpShoppingFlyerStorePromotionGroupId;
        // Primitive flyer columns are read without a NULL check; this code runs only once the
        // flyer is known to be present.
        _tmpShoppingFlyerStorePromotionGroupId = cursor.getLong(_cursorIndexOfStorePromotionGroupId);
        _tmpShoppingFlyer.setStorePromotionGroupId(_tmpShoppingFlyerStorePromotionGroupId);
      }
      if (_cursorIndexOfHasStorePromotions != -1) {
        final boolean _tmpShoppingFlyerHasStorePromotions;
        final int _tmp;
        _tmp = cursor.getInt(_cursorIndexOfHasStorePromotions);
        // Any non-zero stored value reads as true, not only 1.
        _tmpShoppingFlyerHasStorePromotions = _tmp != 0;
        _tmpShoppingFlyer.setHasStorePromotions(_tmpShoppingFlyerHasStorePromotions);
      }
      if (_cursorIndexOfDescription != -1) {
        final String _tmpShoppingFlyerDescription;
        if (cursor.isNull(_cursorIndexOfDescription)) {
          _tmpShoppingFlyerDescription = null;
        } else {
          _tmpShoppingFlyerDescription = cursor.getString(_cursorIndexOfDescription);
        }
        _tmpShoppingFlyer.setDescription(_tmpShoppingFlyerDescription);
      }
      if (_cursorIndexOfRules != -1) {
        final String _tmpShoppingFlyerRules;
        if (cursor.isNull(_cursorIndexOfRules)) {
          _tmpShoppingFlyerRules = null;
        } else {
          _tmpShoppingFlyerRules = cursor.getString(_cursorIndexOfRules);
        }
        _tmpShoppingFlyer.setRules(_tmpShoppingFlyerRules);
      }
      if (_cursorIndexOfStartDate != -1) {
        final String _tmpShoppingFlyerStartDate;
        if (cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpShoppingFlyerStartDate = null;
        } else {
          _tmpShoppingFlyerStartDate = cursor.getString(_cursorIndexOfStartDate);
        }
        _tmpShoppingFlyer.setStartDate(_tmpShoppingFlyerStartDate);
      }
      if (_cursorIndexOfEndDate != -1) {
        final String _tmpShoppingFlyerEndDate;
        if (cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpShoppingFlyerEndDate = null;
        } else {
          _tmpShoppingFlyerEndDate = cursor.getString(_cursorIndexOfEndDate);
        }
        _tmpShoppingFlyer.setEndDate(_tmpShoppingFlyerEndDate);
      }
      if (_cursorIndexOfPageList != -1) {
        final String _tmp_1;
        if (cursor.isNull(_cursorIndexOfPageList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = cursor.getString(_cursorIndexOfPageList);
        }
        // The raw string, possibly null, goes straight to the converter to rebuild the page list.
        _tmpShoppingFlyer.setPageList(__jsonArrayConverter.toJsonArray(_tmp_1));
      }
      if (_cursorIndexOfAdFlyerPageNumber != -1) {
        final int _tmpShoppingFlyerAdFlyerPageNumber;
        _tmpShoppingFlyerAdFlyerPageNumber = cursor.getInt(_cursorIndexOfAdFlyerPageNumber);
        _tmpShoppingFlyer.setAdFlyerPageNumber(_tmpShoppingFlyerAdFlyerPageNumber);
      }
      if (_cursorIndexOfAdFlyerPosition != -1) {
        final int _tmpShoppingFlyerAdFlyerPosition;
        _tmpShoppingFlyerAdFlyerPosition = cursor.getInt(_cursorIndexOfAdFlyerPosition);
        _tmpShoppingFlyer.setAdFlyerPosition(_tmpShoppingFlyerAdFlyerPosition);
      }
      if (_cursorIndexOfAdFlyerTypeName != -1) {
        final String _tmpShoppingFlyerAdFlyerTypeName;
        if (cursor.isNull(_cursorIndexOfAdFlyerTypeName)) {
          _tmpShoppingFlyerAdFlyerTypeName = null;
        } else {
          _tmpShoppingFlyerAdFlyerTypeName = cursor.getString(_cursorIndexOfAdFlyerTypeName);
        }
        _tmpShoppingFlyer.setAdFlyerTypeName(_tmpShoppingFlyerAdFlyerTypeName);
      }
      if (_cursorIndexOfAdFlyerTypeId != -1) {
        final int _tmpShoppingFlyerAdFlyerTypeId;
        _tmpShoppingFlyerAdFlyerTypeId = cursor.getInt(_cursorIndexOfAdFlyerTypeId);
        _tmpShoppingFlyer.setAdFlyerTypeId(_tmpShoppingFlyerAdFlyerTypeId);
      }
      if (_cursorIndexOfWeeklyAdFlyerId != -1) {
        final long _tmpShoppingFlyerWeeklyAdFlyerId;
        _tmpShoppingFlyerWeeklyAdFlyerId = cursor.getLong(_cursorIndexOfWeeklyAdFlyerId);
        _tmpShoppingFlyer.setWeeklyAdFlyerId(_tmpShoppingFlyerWeeklyAdFlyerId);
      }
      if (_cursorIndexOfWeeklyAdFlyerCode != -1) {
        final String _tmpShoppingFlyerWeeklyAdFlyerCode;
        if (cursor.isNull(_cursorIndexOfWeeklyAdFlyerCode)) {
          _tmpShoppingFlyerWeeklyAdFlyerCode = null;
        } else {
          _tmpShoppingFlyerWeeklyAdFlyerCode = cursor.getString(_cursorIndexOfWeeklyAdFlyerCode);
        }
        _tmpShoppingFlyer.setWeeklyAdFlyerCode(_tmpShoppingFlyerWeeklyAdFlyerCode);
      }
      if (_cursorIndexOfName_1 != -1) {
        final String _tmpShoppingFlyerName;
        if (cursor.isNull(_cursorIndexOfName_1)) {
          _tmpShoppingFlyerName = null;
        } else {
          _tmpShoppingFlyerName = cursor.getString(_cursorIndexOfName_1);
        }
        _tmpShoppingFlyer.setName(_tmpShoppingFlyerName);
      }
      if (_cursorIndexOfMediaPath_1 != -1) {
        final String _tmpShoppingFlyerMediaPath;
        if (cursor.isNull(_cursorIndexOfMediaPath_1)) {
          _tmpShoppingFlyerMediaPath = null;
        } else {
          _tmpShoppingFlyerMediaPath = cursor.getString(_cursorIndexOfMediaPath_1);
        }
        _tmpShoppingFlyer.setMediaPath(_tmpShoppingFlyerMediaPath);
      }
      if (_cursorIndexOfAdFlyerShareableLink != -1) {
        final String _tmpShoppingFlyerAdFlyerShareableLink;
        if (cursor.isNull(_cursorIndexOfAdFlyerShareableLink)) {
          _tmpShoppingFlyerAdFlyerShareableLink = null;
        } else {
          _tmpShoppingFlyerAdFlyerShareableLink = cursor.getString(_cursorIndexOfAdFlyerShareableLink);
        }
        _tmpShoppingFlyer.setAdFlyerShareableLink(_tmpShoppingFlyerAdFlyerShareableLink);
      }
    } else {
      _tmpShoppingFlyer = null;
    }
    final CouponModel _tmpShoppingCoupon;
    // The same presence rule applies to the coupon over its 29 columns. A non-NULL coupon id alone
    // is enough to create a coupon object.
    if (!((_cursorIndexOfCouponId == -1 || cursor.isNull(_cursorIndexOfCouponId))
        && (_cursorIndexOfTitle_1 == -1 || cursor.isNull(_cursorIndexOfTitle_1))
        && (_cursorIndexOfExpirationTimestamp_1 == -1 || cursor.isNull(_cursorIndexOfExpirationTimestamp_1))
        && (_cursorIndexOfExpirationStoreTimestamp_1 == -1 || cursor.isNull(_cursorIndexOfExpirationStoreTimestamp_1))
        && (_cursorIndexOfRedeemed == -1 || cursor.isNull(_cursorIndexOfRedeemed))
        && (_cursorIndexOfActivated == -1 || cursor.isNull(_cursorIndexOfActivated))
        && (_cursorIndexOfCategorySortKey_1 == -1 || cursor.isNull(_cursorIndexOfCategorySortKey_1))
        && (_cursorIndexOfText2ClipCode == -1 || cursor.isNull(_cursorIndexOfText2ClipCode))
        && (_cursorIndexOfArrayOfProductCodes == -1 || cursor.isNull(_cursorIndexOfArrayOfProductCodes))
        && (_cursorIndexOfRank_1 == -1 || cursor.isNull(_cursorIndexOfRank_1))
        && (_cursorIndexOfValidLoyalty == -1 || cursor.isNull(_cursorIndexOfValidLoyalty))
        && (_cursorIndexOfMediaPath_2 == -1 || cursor.isNull(_cursorIndexOfMediaPath_2))
        && (_cursorIndexOfMerchandiseCategoryCode_1 == -1 || cursor.isNull(_cursorIndexOfMerchandiseCategoryCode_1))
        && (_cursorIndexOfMerchandiseCategoryId_1 == -1 || cursor.isNull(_cursorIndexOfMerchandiseCategoryId_1))
        && (_cursorIndexOfDetailMediaPath_1 == -1 || cursor.isNull(_cursorIndexOfDetailMediaPath_1))
        && (_cursorIndexOfName_2 == -1 || cursor.isNull(_cursorIndexOfName_2))
        && (_cursorIndexOfMerchandiseCategoryName_1 == -1 || cursor.isNull(_cursorIndexOfMerchandiseCategoryName_1))
        && (_cursorIndexOfDescription_1 == -1 || cursor.isNull(_cursorIndexOfDescription_1))
        && (_cursorIndexOfRules_1 == -1 || cursor.isNull(_cursorIndexOfRules_1))
        && (_cursorIndexOfActivatedTimestamp == -1 || cursor.isNull(_cursorIndexOfActivatedTimestamp))
        && (_cursorIndexOfRedemptionStoreTimestamp == -1 || cursor.isNull(_cursorIndexOfRedemptionStoreTimestamp))
        && (_cursorIndexOfHasProductCodes == -1 || cursor.isNull(_cursorIndexOfHasProductCodes))
        && (_cursorIndexOfCouponClippable == -1 || cursor.isNull(_cursorIndexOfCouponClippable))
        && (_cursorIndexOfCampaignImpressionId == -1 || cursor.isNull(_cursorIndexOfCampaignImpressionId))
        && (_cursorIndexOfTags_1 == -1 || cursor.isNull(_cursorIndexOfTags_1))
        && (_cursorIndexOfTimestamp == -1 || cursor.isNull(_cursorIndexOfTimestamp))
        && (_cursorIndexOfClipCoupon == -1 || cursor.isNull(_cursorIndexOfClipCoupon))
        && (_cursorIndexOfApptitle1 == -1 || cursor.isNull(_cursorIndexOfApptitle1))
        && (_cursorIndexOfApptitle2 == -1 || cursor.isNull(_cursorIndexOfApptitle2)))) {
      _tmpShoppingCoupon = new CouponModel();
      if (_cursorIndexOfCouponId != -1) {
        final long _tmpShoppingCouponCouponId;
        _tmpShoppingCouponCouponId = cursor.getLong(_cursorIndexOfCouponId);
        _tmpShoppingCoupon.setCouponId(_tmpShoppingCouponCouponId);
      }
      if (_cursorIndexOfTitle_1 != -1) {
        final String _tmpShoppingCouponTitle;
        if (cursor.isNull(_cursorIndexOfTitle_1)) {
          _tmpShoppingCouponTitle = null;
        } else {
          _tmpShoppingCouponTitle = cursor.getString(_cursorIndexOfTitle_1);
        }
        _tmpShoppingCoupon.setTitle(_tmpShoppingCouponTitle);
      }
      if (_cursorIndexOfExpirationTimestamp_1 != -1) {
        final String _tmpShoppingCouponExpirationTimestamp;
        if (cursor.isNull(_cursorIndexOfExpirationTimestamp_1)) {
          _tmpShoppingCouponExpirationTimestamp = null;
        } else {
          _tmpShoppingCouponExpirationTimestamp = cursor.getString(_cursorIndexOfExpirationTimestamp_1);
        }
        _tmpShoppingCoupon.setExpirationTimestamp(_tmpShoppingCouponExpirationTimestamp);
      }
      if (_cursorIndexOfExpirationStoreTimestamp_1 != -1) {
        final String _tmpShoppingCouponExpirationStoreTimestamp;
        if (cursor.isNull(_cursorIndexOfExpirationStoreTimestamp_1)) {
          _tmpShoppingCouponExpirationStoreTimestamp = null;
        } else {
          _tmpShoppingCouponExpirationStoreTimestamp = cursor.getString(_cursorIndexOfExpirationStoreTimestamp_1);
        }
        _tmpShoppingCoupon.setExpirationStoreTimestamp(_tmpShoppingCouponExpirationStoreTimestamp);
      }
      if (_cursorIndexOfRedeemed != -1) {
        final boolean _tmpShoppingCouponIsRedeemed;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(_cursorIndexOfRedeemed);
        _tmpShoppingCouponIsRedeemed = _tmp_2 != 0;
        _tmpShoppingCoupon.setRedeemed(_tmpShoppingCouponIsRedeemed);
      }
      if (_cursorIndexOfActivated != -1) {
        final Boolean _tmpShoppingCouponIsActivated;
        final Integer _tmp_3;
        if (cursor.isNull(_cursorIndexOfActivated)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = cursor.getInt(_cursorIndexOfActivated);
        }
        // Null stays null, and otherwise non-zero means true. This mirrors the three-state way
        // isActivated is written.
        _tmpShoppingCouponIsActivated = _tmp_3 == null ? null : _tmp_3 != 0;
        _tmpShoppingCoupon.setActivated(_tmpShoppingCouponIsActivated);
      }
      if (_cursorIndexOfCategorySortKey_1 != -1) {
        final String _tmpShoppingCouponCategorySortKey;
        if (cursor.isNull(_cursorIndexOfCategorySortKey_1)) {
          _tmpShoppingCouponCategorySortKey = null;
        } else {
          _tmpShoppingCouponCategorySortKey = cursor.getString(_cursorIndexOfCategorySortKey_1);
        }
        _tmpShoppingCoupon.setCategorySortKey(_tmpShoppingCouponCategorySortKey);
      }
      // text2ClipCode is a nullable Long, checked for NULL so an absent code stays null.
      if (_cursorIndexOfText2ClipCode != -1) {
        final Long _tmpShoppingCouponText2ClipCode;
        if (cursor.isNull(_cursorIndexOfText2ClipCode)) {
          _tmpShoppingCouponText2ClipCode = null;
        } else {
          _tmpShoppingCouponText2ClipCode = cursor.getLong(_cursorIndexOfText2ClipCode);
        }
        _tmpShoppingCoupon.setText2ClipCode(_tmpShoppingCouponText2ClipCode);
      }
      if (_cursorIndexOfArrayOfProductCodes != -1) {
        final String _tmp_4;
        if (cursor.isNull(_cursorIndexOfArrayOfProductCodes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = cursor.getString(_cursorIndexOfArrayOfProductCodes);
        }
        // The product code list is rebuilt by the static Converters helper, the reverse of the
        // fromArrayList call used on write.
        _tmpShoppingCoupon.setArrayOfProductCodes(Converters.fromString(_tmp_4));
      }
      // Coupon rank is nullable and checked for NULL, unlike the item's own rank, which is read
      // further down as a primitive.
      if (_cursorIndexOfRank_1 != -1) {
        final Integer _tmpShoppingCouponRank;
        if (cursor.isNull(_cursorIndexOfRank_1)) {
          _tmpShoppingCouponRank = null;
        } else {
          _tmpShoppingCouponRank = cursor.getInt(_cursorIndexOfRank_1);
        }
        _tmpShoppingCoupon.setRank(_tmpShoppingCouponRank);
      }
      if (_cursorIndexOfValidLoyalty != -1) {
        final boolean _tmpShoppingCouponValidLoyalty;
        final int _tmp_5;
        _tmp_5 = cursor.getInt(_cursorIndexOfValidLoyalty);
        _tmpShoppingCouponValidLoyalty = _tmp_5 != 0;
        _tmpShoppingCoupon.setValidLoyalty(_tmpShoppingCouponValidLoyalty);
      }
      if (_cursorIndexOfMediaPath_2 != -1) {
        final String _tmpShoppingCouponMediaPath;
        if (cursor.isNull(_cursorIndexOfMediaPath_2)) {
          _tmpShoppingCouponMediaPath = null;
        } else {
          _tmpShoppingCouponMediaPath = cursor.getString(_cursorIndexOfMediaPath_2);
        }
        _tmpShoppingCoupon.setMediaPath(_tmpShoppingCouponMediaPath);
      }
      if (_cursorIndexOfMerchandiseCategoryCode_1 != -1) {
        final String _tmpShoppingCouponMerchandiseCategoryCode;
        if (cursor.isNull(_cursorIndexOfMerchandiseCategoryCode_1)) {
          _tmpShoppingCouponMerchandiseCategoryCode = null;
        } else {
          _tmpShoppingCouponMerchandiseCategoryCode = cursor.getString(_cursorIndexOfMerchandiseCategoryCode_1);
        }
        _tmpShoppingCoupon.setMerchandiseCategoryCode(_tmpShoppingCouponMerchandiseCategoryCode);
      }
      if (_cursorIndexOfMerchandiseCategoryId_1 != -1) {
        final long _tmpShoppingCouponMerchandiseCategoryId;
        _tmpShoppingCouponMerchandiseCategoryId = cursor.getLong(_cursorIndexOfMerchandiseCategoryId_1);
        _tmpShoppingCoupon.setMerchandiseCategoryId(_tmpShoppingCouponMerchandiseCategoryId);
      }
      if (_cursorIndexOfDetailMediaPath_1 != -1) {
        final String _tmpShoppingCouponDetailMediaPath;
        if (cursor.isNull(_cursorIndexOfDetailMediaPath_1)) {
          _tmpShoppingCouponDetailMediaPath = null;
        } else {
          _tmpShoppingCouponDetailMediaPath = cursor.getString(_cursorIndexOfDetailMediaPath_1);
        }
        _tmpShoppingCoupon.setDetailMediaPath(_tmpShoppingCouponDetailMediaPath);
      }
      if (_cursorIndexOfName_2 != -1) {
        final String _tmpShoppingCouponName;
        if (cursor.isNull(_cursorIndexOfName_2)) {
          _tmpShoppingCouponName = null;
        } else {
          _tmpShoppingCouponName = cursor.getString(_cursorIndexOfName_2);
        }
        _tmpShoppingCoupon.setName(_tmpShoppingCouponName);
      }
      if (_cursorIndexOfMerchandiseCategoryName_1 != -1) {
        final String _tmpShoppingCouponMerchandiseCategoryName;
        if (cursor.isNull(_cursorIndexOfMerchandiseCategoryName_1)) {
          _tmpShoppingCouponMerchandiseCategoryName = null;
        } else {
          _tmpShoppingCouponMerchandiseCategoryName = cursor.getString(_cursorIndexOfMerchandiseCategoryName_1);
        }
        _tmpShoppingCoupon.setMerchandiseCategoryName(_tmpShoppingCouponMerchandiseCategoryName);
      }
      if (_cursorIndexOfDescription_1 != -1) {
        final String _tmpShoppingCouponDescription;
        if (cursor.isNull(_cursorIndexOfDescription_1)) {
          _tmpShoppingCouponDescription = null;
        } else {
          _tmpShoppingCouponDescription = cursor.getString(_cursorIndexOfDescription_1);
        }
        _tmpShoppingCoupon.setDescription(_tmpShoppingCouponDescription);
      }
      if (_cursorIndexOfRules_1 != -1) {
        final String _tmpShoppingCouponRules;
        if (cursor.isNull(_cursorIndexOfRules_1)) {
          _tmpShoppingCouponRules = null;
        } else {
          _tmpShoppingCouponRules = cursor.getString(_cursorIndexOfRules_1);
        }
        _tmpShoppingCoupon.setRules(_tmpShoppingCouponRules);
      }
      if (_cursorIndexOfActivatedTimestamp != -1) {
        final String _tmpShoppingCouponActivatedTimestamp;
        if (cursor.isNull(_cursorIndexOfActivatedTimestamp)) {
          _tmpShoppingCouponActivatedTimestamp = null;
        } else {
          _tmpShoppingCouponActivatedTimestamp = cursor.getString(_cursorIndexOfActivatedTimestamp);
        }
        _tmpShoppingCoupon.setActivatedTimestamp(_tmpShoppingCouponActivatedTimestamp);
      }
      if (_cursorIndexOfRedemptionStoreTimestamp != -1) {
        final String _tmpShoppingCouponRedemptionStoreTimestamp;
        if (cursor.isNull(_cursorIndexOfRedemptionStoreTimestamp)) {
          _tmpShoppingCouponRedemptionStoreTimestamp = null;
        } else {
          _tmpShoppingCouponRedemptionStoreTimestamp = cursor.getString(_cursorIndexOfRedemptionStoreTimestamp);
        }
        _tmpShoppingCoupon.setRedemptionStoreTimestamp(_tmpShoppingCouponRedemptionStoreTimestamp);
      }
      if (_cursorIndexOfHasProductCodes != -1) {
        final Boolean _tmpShoppingCouponHasProductCodes;
        final Integer _tmp_6;
        if (cursor.isNull(_cursorIndexOfHasProductCodes)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = cursor.getInt(_cursorIndexOfHasProductCodes);
        }
        _tmpShoppingCouponHasProductCodes = _tmp_6 == null ? null : _tmp_6 != 0;
        _tmpShoppingCoupon.setHasProductCodes(_tmpShoppingCouponHasProductCodes);
      }
      if (_cursorIndexOfCouponClippable != -1) {
        final Boolean _tmpShoppingCouponCouponClippable;
        final Integer _tmp_7;
        if (cursor.isNull(_cursorIndexOfCouponClippable)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = cursor.getInt(_cursorIndexOfCouponClippable);
        }
        _tmpShoppingCouponCouponClippable = _tmp_7 == null ? null : _tmp_7 != 0;
        _tmpShoppingCoupon.setCouponClippable(_tmpShoppingCouponCouponClippable);
      }
      if (_cursorIndexOfCampaignImpressionId != -1) {
        final long _tmpShoppingCouponCampaignImpressionId;
        _tmpShoppingCouponCampaignImpressionId = cursor.getLong(_cursorIndexOfCampaignImpressionId);
        _tmpShoppingCoupon.setCampaignImpressionId(_tmpShoppingCouponCampaignImpressionId);
      }
      if (_cursorIndexOfTags_1 != -1) {
        final String _tmp_8;
        if (cursor.isNull(_cursorIndexOfTags_1)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = cursor.getString(_cursorIndexOfTags_1);
        }
        // Coupon tags are read back through the same converter instance as the item tags.
        _tmpShoppingCoupon.setTags(__tagArrayConverter.toArrayList(_tmp_8));
      }
      if (_cursorIndexOfTimestamp != -1) {
        final String _tmpShoppingCouponTimestamp;
        if (cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpShoppingCouponTimestamp = null;
        } else {
          _tmpShoppingCouponTimestamp = cursor.getString(_cursorIndexOfTimestamp);
        }
        _tmpShoppingCoupon.setTimestamp(_tmpShoppingCouponTimestamp);
      }
      if (_cursorIndexOfClipCoupon != -1) {
        final boolean _tmpShoppingCouponIsClipCoupon;
        final int _tmp_9;
        _tmp_9 = cursor.getInt(_cursorIndexOfClipCoupon);
        _tmpShoppingCouponIsClipCoupon = _tmp_9 != 0;
        _tmpShoppingCoupon.setClipCoupon(_tmpShoppingCouponIsClipCoupon);
      }
      if (_cursorIndexOfApptitle1 != -1) {
        final String _tmpShoppingCouponApptitle1;
        if (cursor.isNull(_cursorIndexOfApptitle1)) {
          _tmpShoppingCouponApptitle1 = null;
        } else {
          _tmpShoppingCouponApptitle1 = cursor.getString(_cursorIndexOfApptitle1);
        }
        _tmpShoppingCoupon.setApptitle1(_tmpShoppingCouponApptitle1);
      }
      if (_cursorIndexOfApptitle2 != -1) {
        final String _tmpShoppingCouponApptitle2;
        if (cursor.isNull(_cursorIndexOfApptitle2)) {
          _tmpShoppingCouponApptitle2 = null;
        } else {
          _tmpShoppingCouponApptitle2 = cursor.getString(_cursorIndexOfApptitle2);
        }
        _tmpShoppingCoupon.setApptitle2(_tmpShoppingCouponApptitle2);
      }
    } else {
      _tmpShoppingCoupon = null;
    }
    final FreeTextItem _tmpShoppingFreeText;
    // Free text is built only if at least one of its six columns is non-NULL, so an all-null
    // FreeTextItem saved earlier comes back as null.
    if (!((_cursorIndexOfFreeText == -1 || cursor.isNull(_cursorIndexOfFreeText))
        && (_cursorIndexOfFreeTextMerchandiseCategoryId == -1 || cursor.isNull(_cursorIndexOfFreeTextMerchandiseCategoryId))
        && (_cursorIndexOfFreeTextAisleId == -1 || cursor.isNull(_cursorIndexOfFreeTextAisleId))
        && (_cursorIndexOfFreeTextPrice == -1 || cursor.isNull(_cursorIndexOfFreeTextPrice))
        && (_cursorIndexOfFreeTextAisle == -1 || cursor.isNull(_cursorIndexOfFreeTextAisle))
        && (_cursorIndexOfFreeTextMerchandiseCategoryName == -1 || cursor.isNull(_cursorIndexOfFreeTextMerchandiseCategoryName)))) {
      _tmpShoppingFreeText = new FreeTextItem();
      if (_cursorIndexOfFreeText != -1) {
        final String _tmpShoppingFreeTextFreeText;
        if (cursor.isNull(_cursorIndexOfFreeText)) {
          _tmpShoppingFreeTextFreeText = null;
        } else {
          _tmpShoppingFreeTextFreeText = cursor.getString(_cursorIndexOfFreeText);
        }
        _tmpShoppingFreeText.setFreeText(_tmpShoppingFreeTextFreeText);
      }
      if (_cursorIndexOfFreeTextMerchandiseCategoryId != -1) {
        final Long _tmpShoppingFreeTextFreeTextMerchandiseCategoryId;
        if (cursor.isNull(_cursorIndexOfFreeTextMerchandiseCategoryId)) {
          _tmpShoppingFreeTextFreeTextMerchandiseCategoryId = null;
        } else {
          _tmpShoppingFreeTextFreeTextMerchandiseCategoryId = cursor.getLong(_cursorIndexOfFreeTextMerchandiseCategoryId);
        }
        _tmpShoppingFreeText.setFreeTextMerchandiseCategoryId(_tmpShoppingFreeTextFreeTextMerchandiseCategoryId);
      }
      if (_cursorIndexOfFreeTextAisleId != -1) {
        final Integer _tmpShoppingFreeTextFreeTextAisleId;
        if (cursor.isNull(_cursorIndexOfFreeTextAisleId)) {
          _tmpShoppingFreeTextFreeTextAisleId = null;
        } else {
          _tmpShoppingFreeTextFreeTextAisleId = cursor.getInt(_cursorIndexOfFreeTextAisleId);
        }
        _tmpShoppingFreeText.setFreeTextAisleId(_tmpShoppingFreeTextFreeTextAisleId);
      }
      if (_cursorIndexOfFreeTextPrice != -1) {
        final Double _tmpShoppingFreeTextFreeTextPrice;
        if (cursor.isNull(_cursorIndexOfFreeTextPrice)) {
          _tmpShoppingFreeTextFreeTextPrice = null;
        } else {
          // Read into a boxed Double, so a NULL price stays null rather than becoming 0.
          _tmpShoppingFreeTextFreeTextPrice = cursor.getDouble(_cursorIndexOfFreeTextPrice);
        }
        _tmpShoppingFreeText.setFreeTextPrice(_tmpShoppingFreeTextFreeTextPrice);
      }
      if (_cursorIndexOfFreeTextAisle != -1) {
        final String _tmpShoppingFreeTextFreeTextAisle;
        if (cursor.isNull(_cursorIndexOfFreeTextAisle)) {
          _tmpShoppingFreeTextFreeTextAisle = null;
        } else {
          _tmpShoppingFreeTextFreeTextAisle = cursor.getString(_cursorIndexOfFreeTextAisle);
        }
        _tmpShoppingFreeText.setFreeTextAisle(_tmpShoppingFreeTextFreeTextAisle);
      }
      if (_cursorIndexOfFreeTextMerchandiseCategoryName != -1) {
        final String _tmpShoppingFreeTextFreeTextMerchandiseCategoryName;
        if (cursor.isNull(_cursorIndexOfFreeTextMerchandiseCategoryName)) {
          _tmpShoppingFreeTextFreeTextMerchandiseCategoryName = null;
        } else {
          _tmpShoppingFreeTextFreeTextMerchandiseCategoryName = cursor.getString(_cursorIndexOfFreeTextMerchandiseCategoryName);
        }
        _tmpShoppingFreeText.setFreeTextMerchandiseCategoryName(_tmpShoppingFreeTextFreeTextMerchandiseCategoryName);
      }
    } else {
      _tmpShoppingFreeText = null;
    }
    // The item is created only after its three parts, which are attached at the end.
    _entity = new ShoppingItem();
    // couponCount has no NULL check and is read with getInt directly.
    if (_cursorIndexOfCouponCount != -1) {
      final int _tmpCouponCount;
      _tmpCouponCount = cursor.getInt(_cursorIndexOfCouponCount);
      _entity.setCouponCount(_tmpCouponCount);
    }
    if (_cursorIndexOfPrice != -1) {
      final String _tmpPrice;
      if (cursor.isNull(_cursorIndexOfPrice)) {
        _tmpPrice = null;
      } else {
        _tmpPrice = cursor.getString(_cursorIndexOfPrice);
      }
      _entity.setPrice(_tmpPrice);
    }
    if (_cursorIndexOfDetailsImagePath != -1) {
      final String _tmpDetailsImagePath;
      if (cursor.isNull(_cursorIndexOfDetailsImagePath)) {
        _tmpDetailsImagePath = null;
      } else {
        _tmpDetailsImagePath = cursor.getString(_cursorIndexOfDetailsImagePath);
      }
      _entity.setDetailsImagePath(_tmpDetailsImagePath);
    }
    if (_cursorIndexOfDetailsTextPath != -1) {
      final String _tmpDetailsTextPath;
      if (cursor.isNull(_cursorIndexOfDetailsTextPath)) {
        _tmpDetailsTextPath = null;
      } else {
        _tmpDetailsTextPath = cursor.getString(_cursorIndexOfDetailsTextPath);
      }
      _entity.setDetailsTextPath(_tmpDetailsTextPath);
    }
    if (_cursorIndexOfPriceId != -1) {
      final long _tmpPriceId;
      _tmpPriceId = cursor.getLong(_cursorIndexOfPriceId);
      _entity.setPriceId(_tmpPriceId);
    }
    if (_cursorIndexOfStoreProductId != -1) {
      final long _tmpStoreProductId;
      _tmpStoreProductId = cursor.getLong(_cursorIndexOfStoreProductId);
      _entity.setStoreProductId(_tmpStoreProductId);
    }
    if (_cursorIndexOfProductId != -1) {
      final long _tmpProductId;
      _tmpProductId = cursor.getLong(_cursorIndexOfProductId);
      _entity.setProductId(_tmpProductId);
    }
    if (_cursorIndexOfProductCode != -1) {
      final String _tmpProductCode;
      if (cursor.isNull(_cursorIndexOfProductCode)) {
        _tmpProductCode = null;
      } else {
        _tmpProductCode = cursor.getString(_cursorIndexOfProductCode);
      }
      _entity.setProductCode(_tmpProductCode);
    }
    if (_cursorIndexOfMerchandiseSubCategoryCode != -1) {
      final String _tmpMerchandiseSubCategoryCode;
      if (cursor.isNull(_cursorIndexOfMerchandiseSubCategoryCode)) {
        _tmpMerchandiseSubCategoryCode = null;
      } else {
        _tmpMerchandiseSubCategoryCode = cursor.getString(_cursorIndexOfMerchandiseSubCategoryCode);
      }
      _entity.setMerchandiseSubCategoryCode(_tmpMerchandiseSubCategoryCode);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmpName);
    }
    if (_cursorIndexOfAisle != -1) {
      final String _tmpAisle;
      if (cursor.isNull(_cursorIndexOfAisle)) {
        _tmpAisle = null;
      } else {
        _tmpAisle = cursor.getString(_cursorIndexOfAisle);
      }
      _entity.setAisle(_tmpAisle);
    }
    if (_cursorIndexOfAisleId != -1) {
      final int _tmpAisleId;
      _tmpAisleId = cursor.getInt(_cursorIndexOfAisleId);
      _entity.setAisleId(_tmpAisleId);
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmpTitle;
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
      _entity.setTitle(_tmpTitle);
    }
    if (_cursorIndexOfName2Label != -1) {
      final String _tmpName2Label;
      if (cursor.isNull(_cursorIndexOfName2Label)) {
        _tmpName2Label = null;
      } else {
        _tmpName2Label = cursor.getString(_cursorIndexOfName2Label);
      }
      _entity.setName2Label(_tmpName2Label);
    }
    if (_cursorIndexOfPriceLabel != -1) {
      final String _tmpPriceLabel;
      if (cursor.isNull(_cursorIndexOfPriceLabel)) {
        _tmpPriceLabel = null;
      } else {
        _tmpPriceLabel = cursor.getString(_cursorIndexOfPriceLabel);
      }
      _entity.setPriceLabel(_tmpPriceLabel);
    }
    if (_cursorIndexOfMinQuantity != -1) {
      final int _tmpMinQuantity;
      _tmpMinQuantity = cursor.getInt(_cursorIndexOfMinQuantity);
      _entity.setMinQuantity(_tmpMinQuantity);
    }
    if (_cursorIndexOfMinQuantityPrice != -1) {
      final String _tmp_10;
      if (cursor.isNull(_cursorIndexOfMinQuantityPrice)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = cursor.getString(_cursorIndexOfMinQuantityPrice);
      }
      // Price text goes back through the converter. A NULL column passes null to
      // toBigDecimalValue.
      _entity.setMinQuantityPrice(__bigDecimalConverter.toBigDecimalValue(_tmp_10));
    }
    if (_cursorIndexOfQuantity != -1) {
      final int _tmpQuantity;
      _tmpQuantity = cursor.getInt(_cursorIndexOfQuantity);
      _entity.setQuantity(_tmpQuantity);
    }
    if (_cursorIndexOfPriceInfoQuantity != -1) {
      final int _tmpPriceInfoQuantity;
      _tmpPriceInfoQuantity = cursor.getInt(_cursorIndexOfPriceInfoQuantity);
      _entity.setPriceInfoQuantity(_tmpPriceInfoQuantity);
    }
    if (_cursorIndexOfQuantityPrice != -1) {
      final String _tmp_11;
      if (cursor.isNull(_cursorIndexOfQuantityPrice)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = cursor.getString(_cursorIndexOfQuantityPrice);
      }
      _entity.setQuantityPrice(__bigDecimalConverter.toBigDecimalValue(_tmp_11));
    }
    if (_cursorIndexOfDefaultQuantity != -1) {
      final int _tmpDefaultQuantity;
      _tmpDefaultQuantity = cursor.getInt(_cursorIndexOfDefaultQuantity);
      _entity.setDefaultQuantity(_tmpDefaultQuantity);
    }
    if (_cursorIndexOfMeasureUnit != -1) {
      final String _tmpMeasureUnit;
      if (cursor.isNull(_cursorIndexOfMeasureUnit)) {
        _tmpMeasureUnit = null;
      } else {
        _tmpMeasureUnit = cursor.getString(_cursorIndexOfMeasureUnit);
      }
      _entity.setMeasureUnit(_tmpMeasureUnit);
    }
    if (_cursorIndexOfCategorySortKey != -1) {
      final String _tmpCategorySortKey;
      if (cursor.isNull(_cursorIndexOfCategorySortKey)) {
        _tmpCategorySortKey = null;
      } else {
        _tmpCategorySortKey = cursor.getString(_cursorIndexOfCategorySortKey);
      }
      _entity.setCategorySortKey(_tmpCategorySortKey);
    }
    if (_cursorIndexOfAisleSortKey != -1) {
      final String _tmpAisleSortKey;
      if (cursor.isNull(_cursorIndexOfAisleSortKey)) {
        _tmpAisleSortKey = null;
      } else {
        _tmpAisleSortKey = cursor.getString(_cursorIndexOfAisleSortKey);
      }
      _entity.setAisleSortKey(_tmpAisleSortKey);
    }
    if (_cursorIndexOfMediaPath != -1) {
      final String _tmpMediaPath;
      if (cursor.isNull(_cursorIndexOfMediaPath)) {
        _tmpMediaPath = null;
      } else {
        _tmpMediaPath = cursor.getString(_cursorIndexOfMediaPath);
      }
      _entity.setMediaPath(_tmpMediaPath);
    }
    if (_cursorIndexOfDetailMediaPath != -1) {
      final String _tmpDetailMediaPath;
      if (cursor.isNull(_cursorIndexOfDetailMediaPath)) {
        _tmpDetailMediaPath = null;
      } else {
        _tmpDetailMediaPath = cursor.getString(_cursorIndexOfDetailMediaPath);
      }
      _entity.setDetailMediaPath(_tmpDetailMediaPath);
    }
    if (_cursorIndexOfDetailTextMediaPath != -1) {
      final String _tmpDetailTextMediaPath;
      if (cursor.isNull(_cursorIndexOfDetailTextMediaPath)) {
        _tmpDetailTextMediaPath = null;
      } else {
        _tmpDetailTextMediaPath = cursor.getString(_cursorIndexOfDetailTextMediaPath);
      }
      _entity.setDetailTextMediaPath(_tmpDetailTextMediaPath);
    }
    if (_cursorIndexOfMerchandiseCategoryCode != -1) {
      final String _tmpMerchandiseCategoryCode;
      if (cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
        _tmpMerchandiseCategoryCode = null;
      } else {
        _tmpMerchandiseCategoryCode = cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
      }
      _entity.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
    }
    if (_cursorIndexOfMerchandiseCategoryId != -1) {
      final long _tmpMerchandiseCategoryId;
      _tmpMerchandiseCategoryId = cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
      _entity.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
    }
    if (_cursorIndexOfMerchandiseCategoryName != -1) {
      final String _tmpMerchandiseCategoryName;
      if (cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
        _tmpMerchandiseCategoryName = null;
      } else {
        _tmpMerchandiseCategoryName = cursor.getString(_cursorIndexOfMerchandiseCategoryName);
      }
      _entity.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
    }
    if (_cursorIndexOfOldPriceLabel != -1) {
      final String _tmpOldPriceLabel;
      if (cursor.isNull(_cursorIndexOfOldPriceLabel)) {
        _tmpOldPriceLabel = null;
      } else {
        _tmpOldPriceLabel = cursor.getString(_cursorIndexOfOldPriceLabel);
      }
      _entity.setOldPriceLabel(_tmpOldPriceLabel);
    }
    // watchListItemId is read with getLong and no NULL check, also in queries where the value
    // comes from the favorite_list subquery.
    if (_cursorIndexOfWatchListItemId != -1) {
      final long _tmpWatchListItemId;
      _tmpWatchListItemId = cursor.getLong(_cursorIndexOfWatchListItemId);
      _entity.setWatchListItemId(_tmpWatchListItemId);
    }
    if (_cursorIndexOfExpirationTimestamp != -1) {
      final String _tmpExpirationTimestamp;
      if (cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
        _tmpExpirationTimestamp = null;
      } else {
        _tmpExpirationTimestamp = cursor.getString(_cursorIndexOfExpirationTimestamp);
      }
      _entity.setExpirationTimestamp(_tmpExpirationTimestamp);
    }
    if (_cursorIndexOfExpirationStoreTimestamp != -1) {
      final String _tmpExpirationStoreTimestamp;
      if (cursor.isNull(_cursorIndexOfExpirationStoreTimestamp)) {
        _tmpExpirationStoreTimestamp = null;
      } else {
        _tmpExpirationStoreTimestamp = cursor.getString(_cursorIndexOfExpirationStoreTimestamp);
      }
      _entity.setExpirationStoreTimestamp(_tmpExpirationStoreTimestamp);
    }
    if (_cursorIndexOfShoppingListItemId != -1) {
      final long _tmpShoppingListItemId;
      _tmpShoppingListItemId = cursor.getLong(_cursorIndexOfShoppingListItemId);
      _entity.setShoppingListItemId(_tmpShoppingListItemId);
    }
    if (_cursorIndexOfCustomerId != -1) {
      final long _tmpCustomerId;
      _tmpCustomerId = cursor.getLong(_cursorIndexOfCustomerId);
      _entity.setCustomerId(_tmpCustomerId);
    }
    // Nullable Long read with an explicit NULL check, so a missing checker stays null rather than
    // becoming 0.
    if (_cursorIndexOfCheckedByCustomerId != -1) {
      final Long _tmpCheckedByCustomerId;
      if (cursor.isNull(_cursorIndexOfCheckedByCustomerId)) {
        _tmpCheckedByCustomerId = null;
      } else {
        _tmpCheckedByCustomerId = cursor.getLong(_cursorIndexOfCheckedByCustomerId);
      }
      _entity.setCheckedByCustomerId(_tmpCheckedByCustomerId);
    }
    if (_cursorIndexOfMapPath != -1) {
      final String _tmpMapPath;
      if (cursor.isNull(_cursorIndexOfMapPath)) {
        _tmpMapPath = null;
      } else {
        _tmpMapPath = cursor.getString(_cursorIndexOfMapPath);
      }
      _entity.setMapPath(_tmpMapPath);
    }
    if (_cursorIndexOfMinQuantitySavings != -1) {
      final double _tmpMinQuantitySavings;
      _tmpMinQuantitySavings = cursor.getDouble(_cursorIndexOfMinQuantitySavings);
      _entity.setMinQuantitySavings(_tmpMinQuantitySavings);
    }
    if (_cursorIndexOfQuantitySavings != -1) {
      final double _tmpQuantitySavings;
      _tmpQuantitySavings = cursor.getDouble(_cursorIndexOfQuantitySavings);
      _entity.setQuantitySavings(_tmpQuantitySavings);
    }
    if (_cursorIndexOfLoyaltyReward != -1) {
      final String _tmpLoyaltyReward;
      if (cursor.isNull(_cursorIndexOfLoyaltyReward)) {
        _tmpLoyaltyReward = null;
      } else {
        _tmpLoyaltyReward = cursor.getString(_cursorIndexOfLoyaltyReward);
      }
      _entity.setLoyaltyReward(_tmpLoyaltyReward);
    }
    if (_cursorIndexOfStorePromotionId != -1) {
      final long _tmpStorePromotionId;
      _tmpStorePromotionId = cursor.getLong(_cursorIndexOfStorePromotionId);
      _entity.setStorePromotionId(_tmpStorePromotionId);
    }
    // The item's rank is a primitive int, read without a NULL check.
    if (_cursorIndexOfRank != -1) {
      final int _tmpRank;
      _tmpRank = cursor.getInt(_cursorIndexOfRank);
      _entity.setRank(_tmpRank);
    }
    if (_cursorIndexOfProductDetailShareableLink != -1) {
      final String _tmpProductDetailShareableLink;
      if (cursor.isNull(_cursorIndexOfProductDetailShareableLink)) {
        _tmpProductDetailShareableLink = null;
      } else {
        _tmpProductDetailShareableLink = cursor.getString(_cursorIndexOfProductDetailShareableLink);
      }
      _entity.setProductDetailShareableLink(_tmpProductDetailShareableLink);
    }
    if (_cursorIndexOfScore != -1) {
      final double _tmpScore;
      _tmpScore = cursor.getDouble(_cursorIndexOfScore);
      _entity.setScore(_tmpScore);
    }
    if (_cursorIndexOfTags != -1) {
      final String _tmp_12;
      if (cursor.isNull(_cursorIndexOfTags)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = cursor.getString(_cursorIndexOfTags);
      }
      // Item tags are parsed by the same converter that wrote them; the raw string may be null.
      _entity.setTags(__tagArrayConverter.toArrayList(_tmp_12));
    }
    if (_cursorIndexOfTargetShoppingListItemId != -1) {
      final long _tmpTargetShoppingListItemId;
      _tmpTargetShoppingListItemId = cursor.getLong(_cursorIndexOfTargetShoppingListItemId);
      _entity.setTargetShoppingListItemId(_tmpTargetShoppingListItemId);
    }
    if (_cursorIndexOfListId != -1) {
      final long _tmpListId;
      _tmpListId = cursor.getLong(_cursorIndexOfListId);
      _entity.setListId(_tmpListId);
    }
    if (_cursorIndexOfSourceId != -1) {
      final int _tmpSourceId;
      _tmpSourceId = cursor.getInt(_cursorIndexOfSourceId);
      _entity.setSourceId(_tmpSourceId);
    }
    if (_cursorIndexOfModifiedTimestamp != -1) {
      final String _tmpModifiedTimestamp;
      if (cursor.isNull(_cursorIndexOfModifiedTimestamp)) {
        _tmpModifiedTimestamp = null;
      } else {
        _tmpModifiedTimestamp = cursor.getString(_cursorIndexOfModifiedTimestamp);
      }
      _entity.setModifiedTimestamp(_tmpModifiedTimestamp);
    }
    // Every query here filters out rows with is_delete 1. With only 0 and 1 stored, this field
    // reads back false for every returned row.
    if (_cursorIndexOfItemDeleted != -1) {
      final boolean _tmpItemDeleted;
      final int _tmp_13;
      _tmp_13 = cursor.getInt(_cursorIndexOfItemDeleted);
      _tmpItemDeleted = _tmp_13 != 0;
      _entity.setItemDeleted(_tmpItemDeleted);
    }
    if (_cursorIndexOfOfflineShoppingListItem != -1) {
      final boolean _tmpIsOfflineShoppingListItem;
      final int _tmp_14;
      _tmp_14 = cursor.getInt(_cursorIndexOfOfflineShoppingListItem);
      // Non-zero means true, so rows stored with -1 read back as true, just like rows with 1. The
      // -1 distinction exists only in the SQL filters.
      _tmpIsOfflineShoppingListItem = _tmp_14 != 0;
      _entity.setOfflineShoppingListItem(_tmpIsOfflineShoppingListItem);
    }
    if (_cursorIndexOfComplete != -1) {
      final boolean _tmpIsComplete;
      final int _tmp_15;
      _tmp_15 = cursor.getInt(_cursorIndexOfComplete);
      _tmpIsComplete = _tmp_15 != 0;
      _entity.setComplete(_tmpIsComplete);
    }
    // Null parts stay null on the item, and the binders write them back as all-NULL column groups.
    _entity.setWeeklyAdFlyer(_tmpShoppingFlyer);
    _entity.setCoupon(_tmpShoppingCoupon);
    _entity.setFreeTextItem(_tmpShoppingFreeText);
    return _entity;
  }

  // Builds the ORDER BY suffix from a column name. A null name gives an empty string, so no
  // ordering is added. Otherwise the name is wrapped in double quotes as an SQL identifier, with
  // any embedded quote doubled, and sorting is always descending. For example, aisleSortKey gives
  // ORDER BY "aisleSortKey" DESC, and a"b becomes "a""b".
  @NonNull
  private static String __orderByClause(@Nullable final String sortKey) {
    if (sortKey == null) {
      return "";
    }
    return " ORDER BY \"" + sortKey.replace("\"", "\"\"") + "\" DESC";
  }

  // Returns an empty list, so no converter has to be supplied from outside. The three converters
  // are created as fields here, and Converters is called statically.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
