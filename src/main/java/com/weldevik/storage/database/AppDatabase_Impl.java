/*
 * Creates, checks and opens the app's local SQLite database for Room and hands out its DAOs.
 * createOpenHelper gives RoomOpenHelper a delegate whose createAllTables, dropAllTables and
 * onValidateSchema cover the same ten tables that createInvalidationTracker and clearAllTables
 * name, so a table change has to reach every one of these lists. A new file gets its tables and a
 * room_master_table stamp. Every open stores the connection in mDatabase and starts invalidation
 * tracking before user callbacks run, and after a migration each table on disk is compared with
 * the expected columns and keys. Each DAO getter builds its implementation once, lazily, under the
 * database's lock.
 */
package com.weldevik.storage.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // All ten DAO fields start null and are filled by their getters on first use. They are volatile,
  // so a reference written inside a getter's synchronized block is seen fully constructed by
  // another thread that reads the field on the lock-free path. There is one field per DAO getter
  // below and one per DAO class in getRequiredTypeConverters, so adding a DAO touches all three
  // places.
  private volatile CouponDAO _couponDAO;

  private volatile GenericProductsDAO _genericProductDAO;

  private volatile FuelProductsDAO _fuelProductDAO;

  private volatile FlyerProductsDAO _flyerProductsDAO;

  private volatile FlyerDAO _flyerDAO;

  private volatile CategoryDAO _categoryDAO;

  private volatile AisleDAO _aisleDAO;

  private volatile FavouriteDAO _favouriteDAO;

  private volatile ShoppingDAO _shoppingDAO;

  private volatile StorePromotionDAO _storePromotionDAO;

  // Room calls this while the database object is being set up and keeps the helper it returns. The
  // file is not touched until the helper is first asked for a readable or writable database. At
  // that point RoomOpenHelper reads the stored version and room_master_table, and chooses between
  // the delegate's createAllTables, its migration hooks or a plain open.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built for schema version 16. When an existing file's SQLite user version
    // differs, RoomOpenHelper runs onPreMigrate, the migrations it was configured with,
    // onValidateSchema and onPostMigrate, in that order. When no migration path exists, it may
    // instead call dropAllTables and then createAllTables, depending on how the builder was set
    // up. The two strings passed after the delegate are compared with the stored identity_hash on
    // open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      // Called for a brand-new file. Every statement uses CREATE TABLE IF NOT EXISTS, so a table
      // that is already there keeps its own columns instead of being rebuilt, and only
      // onValidateSchema would notice the difference. No foreign keys or indices are created, so
      // the ten tables can be created, dropped and cleared in any order.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // coupon_list has 29 columns and is keyed by couponId alone, so storing a coupon whose id
        // is already present conflicts with the existing row. isRedeemed, validLoyalty,
        // merchandiseCategoryId, campaignImpressionId and isClipCoupon are NOT NULL and need a
        // value on every insert. isActivated, text2ClipCode, rank, hasProductCodes and
        // couponClippable accept NULL. The same 29 names come back with a shoppingCoupon_ prefix
        // in shopping_list.
        db.execSQL("CREATE TABLE IF NOT EXISTS `coupon_list` (`couponId` INTEGER NOT NULL, `title` TEXT, `expirationTimestamp` TEXT, `expirationStoreTimestamp` TEXT, `isRedeemed` INTEGER NOT NULL, `isActivated` INTEGER, `categorySortKey` TEXT, `text2ClipCode` INTEGER, `arrayOfProductCodes` TEXT, `rank` INTEGER, `validLoyalty` INTEGER NOT NULL, `mediaPath` TEXT, `merchandiseCategoryCode` TEXT, `merchandiseCategoryId` INTEGER NOT NULL, `detailMediaPath` TEXT, `name` TEXT, `merchandiseCategoryName` TEXT, `description` TEXT, `rules` TEXT, `activatedTimestamp` TEXT, `redemptionStoreTimestamp` TEXT, `hasProductCodes` INTEGER, `couponClippable` INTEGER, `campaignImpressionId` INTEGER NOT NULL, `tags` TEXT, `timestamp` TEXT, `isClipCoupon` INTEGER NOT NULL, `apptitle1` TEXT, `apptitle2` TEXT, PRIMARY KEY(`couponId`))");
        // fuel_product has 63 columns: 47 product columns followed by 16 shoppingFlyer_ columns.
        // Its primary key is the pair (productCode, name), so rows may share a productCode as long
        // as their names differ. For example ("A1", "Regular") and ("A1", "Premium") are two rows,
        // while a second ("A1", "Regular") conflicts with the first. price, minQuantityPrice and
        // quantityPrice are TEXT; the only REAL columns are minQuantitySavings, quantitySavings
        // and score.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fuel_product` (`couponCount` INTEGER NOT NULL, `price` TEXT, `detailsImagePath` TEXT, `detailsTextPath` TEXT, `priceId` INTEGER NOT NULL, `storeProductId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productCode` TEXT, `merchandisesubcategorycode` TEXT, `name` TEXT, `aisle` TEXT, `aisleId` INTEGER NOT NULL, `title` TEXT, `name2Label` TEXT, `priceLabel` TEXT, `minQuantity` INTEGER NOT NULL, `minQuantityPrice` TEXT, `quantity` INTEGER NOT NULL, `priceInfoQuantity` INTEGER NOT NULL, `quantityPrice` TEXT, `defaultQuantity` INTEGER NOT NULL, `measureUnit` TEXT, `categorySortKey` TEXT, `aisleSortKey` TEXT, `mediaPath` TEXT, `detailMediaPath` TEXT, `detailTextMediaPath` TEXT, `merchandiseCategoryCode` TEXT, `merchandiseCategoryId` INTEGER NOT NULL, `merchandiseCategoryName` TEXT, `oldPriceLabel` TEXT, `watchListItemId` INTEGER NOT NULL, `expirationTimestamp` TEXT, `expirationStoreTimestamp` TEXT, `shoppingListItemId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `checkedByCustomerId` INTEGER, `mapPath` TEXT, `minQuantitySavings` REAL NOT NULL, `quantitySavings` REAL NOT NULL, `loyaltyReward` TEXT, `storePromotionId` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `productDetailShareableLink` TEXT, `score` REAL NOT NULL, `tags` TEXT, `targetShoppingListItemId` INTEGER NOT NULL, `shoppingFlyer_storePromotionGroupId` INTEGER, `shoppingFlyer_hasStorePromotions` INTEGER, `shoppingFlyer_description` TEXT, `shoppingFlyer_rules` TEXT, `shoppingFlyer_startDate` TEXT, `shoppingFlyer_endDate` TEXT, `shoppingFlyer_pageList` TEXT, `shoppingFlyer_adFlyerPageNumber` INTEGER, `shoppingFlyer_adFlyerPosition` INTEGER, `shoppingFlyer_adFlyerTypeName` TEXT, `shoppingFlyer_adFlyerTypeId` INTEGER, `shoppingFlyer_weeklyAdFlyerId` INTEGER, `shoppingFlyer_weeklyAdFlyerCode` TEXT, `shoppingFlyer_name` TEXT, `shoppingFlyer_mediaPath` TEXT, `shoppingFlyer_adFlyerShareableLink` TEXT, PRIMARY KEY(`productCode`, `name`))");
        // store_promotion is declared with exactly the same 63 columns and (productCode, name) key
        // as fuel_product; only the table name differs. Each table is still created, checked and
        // cleared on its own, so the two stay separate stores with the same shape.
        db.execSQL("CREATE TABLE IF NOT EXISTS `store_promotion` (`couponCount` INTEGER NOT NULL, `price` TEXT, `detailsImagePath` TEXT, `detailsTextPath` TEXT, `priceId` INTEGER NOT NULL, `storeProductId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productCode` TEXT, `merchandisesubcategorycode` TEXT, `name` TEXT, `aisle` TEXT, `aisleId` INTEGER NOT NULL, `title` TEXT, `name2Label` TEXT, `priceLabel` TEXT, `minQuantity` INTEGER NOT NULL, `minQuantityPrice` TEXT, `quantity` INTEGER NOT NULL, `priceInfoQuantity` INTEGER NOT NULL, `quantityPrice` TEXT, `defaultQuantity` INTEGER NOT NULL, `measureUnit` TEXT, `categorySortKey` TEXT, `aisleSortKey` TEXT, `mediaPath` TEXT, `detailMediaPath` TEXT, `detailTextMediaPath` TEXT, `merchandiseCategoryCode` TEXT, `merchandiseCategoryId` INTEGER NOT NULL, `merchandiseCategoryName` TEXT, `oldPriceLabel` TEXT, `watchListItemId` INTEGER NOT NULL, `expirationTimestamp` TEXT, `expirationStoreTimestamp` TEXT, `shoppingListItemId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `checkedByCustomerId` INTEGER, `mapPath` TEXT, `minQuantitySavings` REAL NOT NULL, `quantitySavings` REAL NOT NULL, `loyaltyReward` TEXT, `storePromotionId` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `productDetailShareableLink` TEXT, `score` REAL NOT NULL, `tags` TEXT, `targetShoppingListItemId` INTEGER NOT NULL, `shoppingFlyer_storePromotionGroupId` INTEGER, `shoppingFlyer_hasStorePromotions` INTEGER, `shoppingFlyer_description` TEXT, `shoppingFlyer_rules` TEXT, `shoppingFlyer_startDate` TEXT, `shoppingFlyer_endDate` TEXT, `shoppingFlyer_pageList` TEXT, `shoppingFlyer_adFlyerPageNumber` INTEGER, `shoppingFlyer_adFlyerPosition` INTEGER, `shoppingFlyer_adFlyerTypeName` TEXT, `shoppingFlyer_adFlyerTypeId` INTEGER, `shoppingFlyer_weeklyAdFlyerId` INTEGER, `shoppingFlyer_weeklyAdFlyerCode` TEXT, `shoppingFlyer_name` TEXT, `shoppingFlyer_mediaPath` TEXT, `shoppingFlyer_adFlyerShareableLink` TEXT, PRIMARY KEY(`productCode`, `name`))");
        // flyer_products has 70 columns: the same 47 product columns, seven flyer fields
        // (storePromotionGroupId, weeklyAdFlyerId, hasStorePromotions, description, rules,
        // adFlyerPageNumber, adFlyerPosition) and the 16 shoppingFlyer_ columns. It is keyed by
        // (storePromotionGroupId, weeklyAdFlyerId), not by product, so two products in group 5 of
        // flyer 9 share one key and cannot both be stored. productCode and name are plain columns
        // here. The flyer fields' integers are NOT NULL, while their shoppingFlyer_ twins accept
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `flyer_products` (`couponCount` INTEGER NOT NULL, `price` TEXT, `detailsImagePath` TEXT, `detailsTextPath` TEXT, `priceId` INTEGER NOT NULL, `storeProductId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productCode` TEXT, `merchandisesubcategorycode` TEXT, `name` TEXT, `aisle` TEXT, `aisleId` INTEGER NOT NULL, `title` TEXT, `name2Label` TEXT, `priceLabel` TEXT, `minQuantity` INTEGER NOT NULL, `minQuantityPrice` TEXT, `quantity` INTEGER NOT NULL, `priceInfoQuantity` INTEGER NOT NULL, `quantityPrice` TEXT, `defaultQuantity` INTEGER NOT NULL, `measureUnit` TEXT, `categorySortKey` TEXT, `aisleSortKey` TEXT, `mediaPath` TEXT, `detailMediaPath` TEXT, `detailTextMediaPath` TEXT, `merchandiseCategoryCode` TEXT, `merchandiseCategoryId` INTEGER NOT NULL, `merchandiseCategoryName` TEXT, `oldPriceLabel` TEXT, `watchListItemId` INTEGER NOT NULL, `expirationTimestamp` TEXT, `expirationStoreTimestamp` TEXT, `shoppingListItemId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `checkedByCustomerId` INTEGER, `mapPath` TEXT, `minQuantitySavings` REAL NOT NULL, `quantitySavings` REAL NOT NULL, `loyaltyReward` TEXT, `storePromotionId` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `productDetailShareableLink` TEXT, `score` REAL NOT NULL, `tags` TEXT, `targetShoppingListItemId` INTEGER NOT NULL, `storePromotionGroupId` INTEGER NOT NULL, `weeklyAdFlyerId` INTEGER NOT NULL, `hasStorePromotions` INTEGER NOT NULL, `description` TEXT, `rules` TEXT, `adFlyerPageNumber` INTEGER NOT NULL, `adFlyerPosition` INTEGER NOT NULL, `shoppingFlyer_storePromotionGroupId` INTEGER, `shoppingFlyer_hasStorePromotions` INTEGER, `shoppingFlyer_description` TEXT, `shoppingFlyer_rules` TEXT, `shoppingFlyer_startDate` TEXT, `shoppingFlyer_endDate` TEXT, `shoppingFlyer_pageList` TEXT, `shoppingFlyer_adFlyerPageNumber` INTEGER, `shoppingFlyer_adFlyerPosition` INTEGER, `shoppingFlyer_adFlyerTypeName` TEXT, `shoppingFlyer_adFlyerTypeId` INTEGER, `shoppingFlyer_weeklyAdFlyerId` INTEGER, `shoppingFlyer_weeklyAdFlyerCode` TEXT, `shoppingFlyer_name` TEXT, `shoppingFlyer_mediaPath` TEXT, `shoppingFlyer_adFlyerShareableLink` TEXT, PRIMARY KEY(`storePromotionGroupId`, `weeklyAdFlyerId`))");
        // flyer has 16 columns keyed by weeklyAdFlyerId alone. The same 16 names are what the
        // shoppingFlyer_ prefix repeats in six other tables. Here storePromotionGroupId,
        // hasStorePromotions, adFlyerPageNumber, adFlyerPosition, adFlyerTypeId and
        // weeklyAdFlyerId are NOT NULL, whereas every prefixed copy accepts NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `flyer` (`storePromotionGroupId` INTEGER NOT NULL, `hasStorePromotions` INTEGER NOT NULL, `description` TEXT, `rules` TEXT, `startDate` TEXT, `endDate` TEXT, `pageList` TEXT, `adFlyerPageNumber` INTEGER NOT NULL, `adFlyerPosition` INTEGER NOT NULL, `adFlyerTypeName` TEXT, `adFlyerTypeId` INTEGER NOT NULL, `weeklyAdFlyerId` INTEGER NOT NULL, `weeklyAdFlyerCode` TEXT, `name` TEXT, `mediaPath` TEXT, `adFlyerShareableLink` TEXT, PRIMARY KEY(`weeklyAdFlyerId`))");
        // favorite_list has 58 columns: the product columns without name2Label, measureUnit, rank,
        // productDetailShareableLink and tags, plus the 16 shoppingFlyer_ columns. It is keyed by
        // productCode alone, so there is at most one row per product code whatever its name, and a
        // second row with the same code conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_list` (`couponCount` INTEGER NOT NULL, `price` TEXT, `detailsImagePath` TEXT, `detailsTextPath` TEXT, `priceId` INTEGER NOT NULL, `storeProductId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productCode` TEXT, `merchandisesubcategorycode` TEXT, `name` TEXT, `aisle` TEXT, `aisleId` INTEGER NOT NULL, `title` TEXT, `priceLabel` TEXT, `minQuantity` INTEGER NOT NULL, `minQuantityPrice` TEXT, `quantity` INTEGER NOT NULL, `priceInfoQuantity` INTEGER NOT NULL, `quantityPrice` TEXT, `defaultQuantity` INTEGER NOT NULL, `categorySortKey` TEXT, `aisleSortKey` TEXT, `mediaPath` TEXT, `detailMediaPath` TEXT, `detailTextMediaPath` TEXT, `merchandiseCategoryCode` TEXT, `merchandiseCategoryId` INTEGER NOT NULL, `merchandiseCategoryName` TEXT, `oldPriceLabel` TEXT, `watchListItemId` INTEGER NOT NULL, `expirationTimestamp` TEXT, `expirationStoreTimestamp` TEXT, `shoppingListItemId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `checkedByCustomerId` INTEGER, `mapPath` TEXT, `minQuantitySavings` REAL NOT NULL, `quantitySavings` REAL NOT NULL, `loyaltyReward` TEXT, `storePromotionId` INTEGER NOT NULL, `score` REAL NOT NULL, `targetShoppingListItemId` INTEGER NOT NULL, `shoppingFlyer_storePromotionGroupId` INTEGER, `shoppingFlyer_hasStorePromotions` INTEGER, `shoppingFlyer_description` TEXT, `shoppingFlyer_rules` TEXT, `shoppingFlyer_startDate` TEXT, `shoppingFlyer_endDate` TEXT, `shoppingFlyer_pageList` TEXT, `shoppingFlyer_adFlyerPageNumber` INTEGER, `shoppingFlyer_adFlyerPosition` INTEGER, `shoppingFlyer_adFlyerTypeName` TEXT, `shoppingFlyer_adFlyerTypeId` INTEGER, `shoppingFlyer_weeklyAdFlyerId` INTEGER, `shoppingFlyer_weeklyAdFlyerCode` TEXT, `shoppingFlyer_name` TEXT, `shoppingFlyer_mediaPath` TEXT, `shoppingFlyer_adFlyerShareableLink` TEXT, PRIMARY KEY(`productCode`))");
        // category_list has seven columns keyed by merchandiseCategoryId; besides the key,
        // validUserPreference is the only NOT NULL column, and the two icon URL columns are
        // nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_list` (`merchandiseCategoryId` INTEGER NOT NULL, `merchandiseCategoryCode` TEXT, `merchandiseCategoryName` TEXT, `categorySortKey` TEXT, `validUserPreference` INTEGER NOT NULL, `iconSelectedURL` TEXT, `iconUnSelectedURL` TEXT, PRIMARY KEY(`merchandiseCategoryId`))");
        // aisle_list has four columns keyed by aisleId; aisleCode, aisle and aisleSortKey are
        // nullable TEXT, so an aisle row needs nothing but its id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `aisle_list` (`aisleId` INTEGER NOT NULL, `aisleCode` TEXT, `aisle` TEXT, `aisleSortKey` TEXT, PRIMARY KEY(`aisleId`))");
        // shopping_list is the widest table, with 105 columns keyed by shoppingListItemId alone.
        // After the 47 product columns come seven list fields: listId, sourceId,
        // modifiedTimestamp, is_delete, isOfflineShoppingListItem, isComplete and
        // shoppingPromotionCouponId, all NOT NULL integers except modifiedTimestamp, which is
        // TEXT. Three prefixed groups follow: 16 shoppingFlyer_, 29 shoppingCoupon_ copying
        // coupon_list, and 6 shoppingFreeText_. Every prefixed column accepts NULL, so a row can
        // leave any of the three groups empty.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list` (`couponCount` INTEGER NOT NULL, `price` TEXT, `detailsImagePath` TEXT, `detailsTextPath` TEXT, `priceId` INTEGER NOT NULL, `storeProductId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productCode` TEXT, `merchandisesubcategorycode` TEXT, `name` TEXT, `aisle` TEXT, `aisleId` INTEGER NOT NULL, `title` TEXT, `name2Label` TEXT, `priceLabel` TEXT, `minQuantity` INTEGER NOT NULL, `minQuantityPrice` TEXT, `quantity` INTEGER NOT NULL, `priceInfoQuantity` INTEGER NOT NULL, `quantityPrice` TEXT, `defaultQuantity` INTEGER NOT NULL, `measureUnit` TEXT, `categorySortKey` TEXT, `aisleSortKey` TEXT, `mediaPath` TEXT, `detailMediaPath` TEXT, `detailTextMediaPath` TEXT, `merchandiseCategoryCode` TEXT, `merchandiseCategoryId` INTEGER NOT NULL, `merchandiseCategoryName` TEXT, `oldPriceLabel` TEXT, `watchListItemId` INTEGER NOT NULL, `expirationTimestamp` TEXT, `expirationStoreTimestamp` TEXT, `shoppingListItemId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `checkedByCustomerId` INTEGER, `mapPath` TEXT, `minQuantitySavings` REAL NOT NULL, `quantitySavings` REAL NOT NULL, `loyaltyReward` TEXT, `storePromotionId` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `productDetailShareableLink` TEXT, `score` REAL NOT NULL, `tags` TEXT, `targetShoppingListItemId` INTEGER NOT NULL, `listId` INTEGER NOT NULL, `sourceId` INTEGER NOT NULL, `modifiedTimestamp` TEXT, `is_delete` INTEGER NOT NULL, `isOfflineShoppingListItem` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `shoppingPromotionCouponId` INTEGER NOT NULL, `shoppingFlyer_storePromotionGroupId` INTEGER, `shoppingFlyer_hasStorePromotions` INTEGER, `shoppingFlyer_description` TEXT, `shoppingFlyer_rules` TEXT, `shoppingFlyer_startDate` TEXT, `shoppingFlyer_endDate` TEXT, `shoppingFlyer_pageList` TEXT, `shoppingFlyer_adFlyerPageNumber` INTEGER, `shoppingFlyer_adFlyerPosition` INTEGER, `shoppingFlyer_adFlyerTypeName` TEXT, `shoppingFlyer_adFlyerTypeId` INTEGER, `shoppingFlyer_weeklyAdFlyerId` INTEGER, `shoppingFlyer_weeklyAdFlyerCode` TEXT, `shoppingFlyer_name` TEXT, `shoppingFlyer_mediaPath` TEXT, `shoppingFlyer_adFlyerShareableLink` TEXT, `shoppingCoupon_couponId` INTEGER, `shoppingCoupon_title` TEXT, `shoppingCoupon_expirationTimestamp` TEXT, `shoppingCoupon_expirationStoreTimestamp` TEXT, `shoppingCoupon_isRedeemed` INTEGER, `shoppingCoupon_isActivated` INTEGER, `shoppingCoupon_categorySortKey` TEXT, `shoppingCoupon_text2ClipCode` INTEGER, `shoppingCoupon_arrayOfProductCodes` TEXT, `shoppingCoupon_rank` INTEGER, `shoppingCoupon_validLoyalty` INTEGER, `shoppingCoupon_mediaPath` TEXT, `shoppingCoupon_merchandiseCategoryCode` TEXT, `shoppingCoupon_merchandiseCategoryId` INTEGER, `shoppingCoupon_detailMediaPath` TEXT, `shoppingCoupon_name` TEXT, `shoppingCoupon_merchandiseCategoryName` TEXT, `shoppingCoupon_description` TEXT, `shoppingCoupon_rules` TEXT, `shoppingCoupon_activatedTimestamp` TEXT, `shoppingCoupon_redemptionStoreTimestamp` TEXT, `shoppingCoupon_hasProductCodes` INTEGER, `shoppingCoupon_couponClippable` INTEGER, `shoppingCoupon_campaignImpressionId` INTEGER, `shoppingCoupon_tags` TEXT, `shoppingCoupon_timestamp` TEXT, `shoppingCoupon_isClipCoupon` INTEGER, `shoppingCoupon_apptitle1` TEXT, `shoppingCoupon_apptitle2` TEXT, `shoppingFreeText_freeText` TEXT, `shoppingFreeText_freeTextMerchandiseCategoryId` INTEGER, `shoppingFreeText_freeTextAisleId` INTEGER, `shoppingFreeText_freeTextPrice` REAL, `shoppingFreeText_freeTextAisle` TEXT, `shoppingFreeText_freeTextMerchandiseCategoryName` TEXT, PRIMARY KEY(`shoppingListItemId`))");
        // generic_product has 33 columns keyed by (productId, name). Where the other product
        // tables have merchandiseCategory columns it has categoryId, categoryCode and
        // categoryName. It adds an INTEGER recentTransactionScore beside the REAL score and has no
        // price or quantity columns. Its last 16 columns are the shoppingFlyer_ group.
        db.execSQL("CREATE TABLE IF NOT EXISTS `generic_product` (`categoryId` INTEGER NOT NULL, `categoryCode` TEXT, `categoryName` TEXT, `recentTransactionScore` INTEGER NOT NULL, `detailsImagePath` TEXT, `detailsTextPath` TEXT, `productId` INTEGER NOT NULL, `productCode` TEXT, `name` TEXT, `measureUnit` TEXT, `categorySortKey` TEXT, `aisleSortKey` TEXT, `mediaPath` TEXT, `detailMediaPath` TEXT, `detailTextMediaPath` TEXT, `score` REAL NOT NULL, `targetShoppingListItemId` INTEGER NOT NULL, `shoppingFlyer_storePromotionGroupId` INTEGER, `shoppingFlyer_hasStorePromotions` INTEGER, `shoppingFlyer_description` TEXT, `shoppingFlyer_rules` TEXT, `shoppingFlyer_startDate` TEXT, `shoppingFlyer_endDate` TEXT, `shoppingFlyer_pageList` TEXT, `shoppingFlyer_adFlyerPageNumber` INTEGER, `shoppingFlyer_adFlyerPosition` INTEGER, `shoppingFlyer_adFlyerTypeName` TEXT, `shoppingFlyer_adFlyerTypeId` INTEGER, `shoppingFlyer_weeklyAdFlyerId` INTEGER, `shoppingFlyer_weeklyAdFlyerCode` TEXT, `shoppingFlyer_name` TEXT, `shoppingFlyer_mediaPath` TEXT, `shoppingFlyer_adFlyerShareableLink` TEXT, PRIMARY KEY(`productId`, `name`))");
        // Creates room_master_table if it is missing; it holds the row RoomOpenHelper reads on
        // open to check the identity hash.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // INSERT OR REPLACE with a fixed id keeps a single row under that id, so running this
        // again after dropAllTables overwrites the stamp instead of adding a second one. The text
        // stored in identity_hash must stay identical to the first string given to the
        // RoomOpenHelper constructor. On open, RoomOpenHelper compares the stored text with that
        // string and with the second one, and refuses to open the file when neither matches.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '869cf10ea5e96a9bb34183cba31923f1')");
      }

      // RoomOpenHelper calls this when a destructive migration is allowed and no migration path
      // fits, and follows it with createAllTables. The same ten tables are dropped.
      // room_master_table is left alone, and createAllTables rewrites its stamp. With no foreign
      // keys between the tables, the drop order carries no dependency, and IF EXISTS keeps a
      // partly created file from failing here.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `coupon_list`");
        db.execSQL("DROP TABLE IF EXISTS `fuel_product`");
        db.execSQL("DROP TABLE IF EXISTS `store_promotion`");
        db.execSQL("DROP TABLE IF EXISTS `flyer_products`");
        db.execSQL("DROP TABLE IF EXISTS `flyer`");
        db.execSQL("DROP TABLE IF EXISTS `favorite_list`");
        db.execSQL("DROP TABLE IF EXISTS `category_list`");
        db.execSQL("DROP TABLE IF EXISTS `aisle_list`");
        db.execSQL("DROP TABLE IF EXISTS `shopping_list`");
        db.execSQL("DROP TABLE IF EXISTS `generic_product`");
        // mCallbacks is read once into a local so the loop works on one list; it is null when the
        // builder was given no callbacks, and then none are notified.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks hear about the data loss here, before createAllTables rebuilds empty
            // tables.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once for a new file, after createAllTables, so a callback's onCreate sees every table
      // and can seed rows into them.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned first, so RoomDatabase methods called during tracker setup or from
        // user callbacks already work against this open connection.
        mDatabase = db;
        // Sets up the invalidation tracker on this connection, including Room's temporary
        // modification-log table, which observed queries on the ten tracked tables rely on.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // User onOpen callbacks come last, once the tracker is ready.
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before any migration runs; none of the ten
        // tables created here is declared as a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work follows migrations here; the schema check in onValidateSchema has already passed
      // by the time this runs.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the ten tables in creation order and returns at the first mismatch, so one failing
      // table hides the state of every table after it. RoomOpenHelper runs this after migrations,
      // and for a pre-packaged file that already has tables. It fails the open with the returned
      // message when the result is invalid. Only the table structure that TableInfo.read reports
      // is compared; row contents are never looked at.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The map holds one entry per column; its capacity of 29 matches the 29 put calls below
        // and the 29 columns in the CREATE statement. Entries are looked up by column name, so the
        // order of the put calls does not matter, only each column's name, type, null rule and key
        // role.
        final HashMap<String, TableInfo.Column> _columnsCouponList = new HashMap<String, TableInfo.Column>(29);
        // The arguments are column name, declared type, NOT NULL flag, position in the primary key
        // (0 for none, 1 upward for key columns), default value and where the description came
        // from. couponId is the only key column of coupon_list, hence position 1, and a null
        // default means no DEFAULT value is declared for it.
        _columnsCouponList.put("couponId", new TableInfo.Column("couponId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // title and most other TEXT columns are nullable with key position 0. The false flag means
        // the on-disk column must not carry NOT NULL, so tightening a column on disk fails
        // validation just as loosening one does.
        _columnsCouponList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("expirationTimestamp", new TableInfo.Column("expirationTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("expirationStoreTimestamp", new TableInfo.Column("expirationStoreTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isRedeemed is expected NOT NULL, while isActivated on the next line is not. An on-disk
        // isActivated declared NOT NULL would read back with the flag true and fail the
        // coupon_list check.
        _columnsCouponList.put("isRedeemed", new TableInfo.Column("isRedeemed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("isActivated", new TableInfo.Column("isActivated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("categorySortKey", new TableInfo.Column("categorySortKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("text2ClipCode", new TableInfo.Column("text2ClipCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("arrayOfProductCodes", new TableInfo.Column("arrayOfProductCodes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // rank accepts NULL in coupon_list, but the product tables declare their own rank column
        // NOT NULL; the two only share a name.
        _columnsCouponList.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("validLoyalty", new TableInfo.Column("validLoyalty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("mediaPath", new TableInfo.Column("mediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("merchandiseCategoryCode", new TableInfo.Column("merchandiseCategoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("merchandiseCategoryId", new TableInfo.Column("merchandiseCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("detailMediaPath", new TableInfo.Column("detailMediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("merchandiseCategoryName", new TableInfo.Column("merchandiseCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("rules", new TableInfo.Column("rules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("activatedTimestamp", new TableInfo.Column("activatedTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("redemptionStoreTimestamp", new TableInfo.Column("redemptionStoreTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("hasProductCodes", new TableInfo.Column("hasProductCodes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("couponClippable", new TableInfo.Column("couponClippable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // campaignImpressionId is NOT NULL here, but its shoppingCoupon_ copy in shopping_list
        // accepts NULL, so the same coupon value follows a looser rule inside a shopping row than
        // in its own table.
        _columnsCouponList.put("campaignImpressionId", new TableInfo.Column("campaignImpressionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("isClipCoupon", new TableInfo.Column("isClipCoupon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("apptitle1", new TableInfo.Column("apptitle1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponList.put("apptitle2", new TableInfo.Column("apptitle2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, so an on-disk coupon_list that declares one would differ
        // from this empty set and fail the check; the same holds for every table below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCouponList = new HashSet<TableInfo.ForeignKey>(0);
        // No indices are expected either, and none of the ten CREATE statements declares one, so
        // lookups by any column outside the primary key scan the whole table.
        final HashSet<TableInfo.Index> _indicesCouponList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCouponList = new TableInfo("coupon_list", _columnsCouponList, _foreignKeysCouponList, _indicesCouponList);
        // TableInfo.read asks SQLite for the table's current columns, keys, foreign keys and
        // indices. A missing table reads back with no columns, so it never equals the expected
        // description and validation fails here rather than at the first query.
        final TableInfo _existingCouponList = TableInfo.read(db, "coupon_list");
        // Equality covers the table name, every column (name, type affinity, NOT NULL flag and
        // primary key role) and the foreign keys. An extra column on disk is enough to fail,
        // because the two column maps then differ in size.
        if (!_infoCouponList.equals(_existingCouponList)) {
          // The message names the table and its entity class, then prints both descriptions. For
          // example, a coupon_list that lacks apptitle2 produces
          // "coupon_list(com.weldevik.models.CouponModel)." followed by an Expected block with 29
          // columns and a Found block with 28.
          return new RoomOpenHelper.ValidationResult(false, "coupon_list(com.weldevik.models.CouponModel).\n"
                  + " Expected:\n" + _infoCouponList + "\n"
                  + " Found:\n" + _existingCouponList);
        }
        // fuel_product expects 63 entries, the 47 product columns plus 16 shoppingFlyer_ columns,
        // matching both this capacity and its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFuelProduct = new HashMap<String, TableInfo.Column>(63);
        _columnsFuelProduct.put("couponCount", new TableInfo.Column("couponCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("detailsImagePath", new TableInfo.Column("detailsImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("detailsTextPath", new TableInfo.Column("detailsTextPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // priceId, storeProductId and productId are NOT NULL INTEGERs with key position 0: they
        // need values but do not identify the row, which productCode and name identify instead.
        _columnsFuelProduct.put("priceId", new TableInfo.Column("priceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("storeProductId", new TableInfo.Column("storeProductId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // productCode is nullable TEXT yet is the first key column (position 1), and name at
        // position 2 is the second, matching PRIMARY KEY(`productCode`, `name`). Because key roles
        // are compared, an on-disk table keyed by productCode alone would read name with position
        // 0 and fail.
        _columnsFuelProduct.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // merchandisesubcategorycode is all lower case, unlike its neighbours; names are matched
        // exactly, so the on-disk column must use the same spelling and case.
        _columnsFuelProduct.put("merchandisesubcategorycode", new TableInfo.Column("merchandisesubcategorycode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("name", new TableInfo.Column("name", "TEXT", false, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("aisle", new TableInfo.Column("aisle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("aisleId", new TableInfo.Column("aisleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("name2Label", new TableInfo.Column("name2Label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("priceLabel", new TableInfo.Column("priceLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // minQuantity, quantity, priceInfoQuantity and defaultQuantity are NOT NULL INTEGERs,
        // while the price texts minQuantityPrice and quantityPrice accept NULL, so a row can hold
        // a quantity of 0 with no price text.
        _columnsFuelProduct.put("minQuantity", new TableInfo.Column("minQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("minQuantityPrice", new TableInfo.Column("minQuantityPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("priceInfoQuantity", new TableInfo.Column("priceInfoQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("quantityPrice", new TableInfo.Column("quantityPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("defaultQuantity", new TableInfo.Column("defaultQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("measureUnit", new TableInfo.Column("measureUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("categorySortKey", new TableInfo.Column("categorySortKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("aisleSortKey", new TableInfo.Column("aisleSortKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("mediaPath", new TableInfo.Column("mediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("detailMediaPath", new TableInfo.Column("detailMediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("detailTextMediaPath", new TableInfo.Column("detailTextMediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("merchandiseCategoryCode", new TableInfo.Column("merchandiseCategoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("merchandiseCategoryId", new TableInfo.Column("merchandiseCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("merchandiseCategoryName", new TableInfo.Column("merchandiseCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("oldPriceLabel", new TableInfo.Column("oldPriceLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("watchListItemId", new TableInfo.Column("watchListItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("expirationTimestamp", new TableInfo.Column("expirationTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("expirationStoreTimestamp", new TableInfo.Column("expirationStoreTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("shoppingListItemId", new TableInfo.Column("shoppingListItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("customerId", new TableInfo.Column("customerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // checkedByCustomerId is the only *Id column among the 47 product columns that accepts
        // NULL; customerId, shoppingListItemId, watchListItemId, storePromotionId and the rest are
        // NOT NULL and need a value, even if only 0.
        _columnsFuelProduct.put("checkedByCustomerId", new TableInfo.Column("checkedByCustomerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("mapPath", new TableInfo.Column("mapPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL columns are compared by SQLite type affinity, so a table declaring
        // minQuantitySavings as DOUBLE or FLOAT would still pass, while one declaring it INTEGER
        // would not.
        _columnsFuelProduct.put("minQuantitySavings", new TableInfo.Column("minQuantitySavings", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("quantitySavings", new TableInfo.Column("quantitySavings", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("loyaltyReward", new TableInfo.Column("loyaltyReward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("storePromotionId", new TableInfo.Column("storePromotionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("productDetailShareableLink", new TableInfo.Column("productDetailShareableLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // targetShoppingListItemId is NOT NULL in every one of the six tables that has it,
        // generic_product included, so each insert has to give it a value.
        _columnsFuelProduct.put("targetShoppingListItemId", new TableInfo.Column("targetShoppingListItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here on, all 16 shoppingFlyer_ columns have the NOT NULL flag false, the integer
        // ones included, so a row can hold NULL in the whole group; the unprefixed copies in flyer
        // are NOT NULL.
        _columnsFuelProduct.put("shoppingFlyer_storePromotionGroupId", new TableInfo.Column("shoppingFlyer_storePromotionGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("shoppingFlyer_hasStorePromotions", new TableInfo.Column("shoppingFlyer_hasStorePromotions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("shoppingFlyer_description", new TableInfo.Column("shoppingFlyer_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("shoppingFlyer_rules", new TableInfo.Column("shoppingFlyer_rules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("shoppingFlyer_startDate", new TableInfo.Column("shoppingFlyer_startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("shoppingFlyer_endDate", new TableInfo.Column("shoppingFlyer_endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("shoppingFlyer_pageList", new TableInfo.Column("shoppingFlyer_pageList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("shoppingFlyer_adFlyerPageNumber", new TableInfo.Column("shoppingFlyer_adFlyerPageNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("shoppingFlyer_adFlyerPosition", new TableInfo.Column("shoppingFlyer_adFlyerPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("shoppingFlyer_adFlyerTypeName", new TableInfo.Column("shoppingFlyer_adFlyerTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("shoppingFlyer_adFlyerTypeId", new TableInfo.Column("shoppingFlyer_adFlyerTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("shoppingFlyer_weeklyAdFlyerId", new TableInfo.Column("shoppingFlyer_weeklyAdFlyerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("shoppingFlyer_weeklyAdFlyerCode", new TableInfo.Column("shoppingFlyer_weeklyAdFlyerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("shoppingFlyer_name", new TableInfo.Column("shoppingFlyer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("shoppingFlyer_mediaPath", new TableInfo.Column("shoppingFlyer_mediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelProduct.put("shoppingFlyer_adFlyerShareableLink", new TableInfo.Column("shoppingFlyer_adFlyerShareableLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFuelProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFuelProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFuelProduct = new TableInfo("fuel_product", _columnsFuelProduct, _foreignKeysFuelProduct, _indicesFuelProduct);
        final TableInfo _existingFuelProduct = TableInfo.read(db, "fuel_product");
        if (!_infoFuelProduct.equals(_existingFuelProduct)) {
          // A mismatch here returns before store_promotion, flyer_products and the rest are read,
          // so once fuel_product matches, a later table may still report its own mismatch on the
          // next open.
          return new RoomOpenHelper.ValidationResult(false, "fuel_product(com.weldevik.models.FuelProductModel).\n"
                  + " Expected:\n" + _infoFuelProduct + "\n"
                  + " Found:\n" + _existingFuelProduct);
        }
        // store_promotion expects the same 63 entries as the fuel_product block, key positions
        // included. The blocks are separate, so each table has to match its own list even though
        // the two lists are identical.
        final HashMap<String, TableInfo.Column> _columnsStorePromotion = new HashMap<String, TableInfo.Column>(63);
        _columnsStorePromotion.put("couponCount", new TableInfo.Column("couponCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("detailsImagePath", new TableInfo.Column("detailsImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("detailsTextPath", new TableInfo.Column("detailsTextPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("priceId", new TableInfo.Column("priceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("storeProductId", new TableInfo.Column("storeProductId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("merchandisesubcategorycode", new TableInfo.Column("merchandisesubcategorycode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("name", new TableInfo.Column("name", "TEXT", false, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("aisle", new TableInfo.Column("aisle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("aisleId", new TableInfo.Column("aisleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("name2Label", new TableInfo.Column("name2Label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("priceLabel", new TableInfo.Column("priceLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("minQuantity", new TableInfo.Column("minQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("minQuantityPrice", new TableInfo.Column("minQuantityPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("priceInfoQuantity", new TableInfo.Column("priceInfoQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("quantityPrice", new TableInfo.Column("quantityPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("defaultQuantity", new TableInfo.Column("defaultQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("measureUnit", new TableInfo.Column("measureUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("categorySortKey", new TableInfo.Column("categorySortKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("aisleSortKey", new TableInfo.Column("aisleSortKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("mediaPath", new TableInfo.Column("mediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("detailMediaPath", new TableInfo.Column("detailMediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("detailTextMediaPath", new TableInfo.Column("detailTextMediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("merchandiseCategoryCode", new TableInfo.Column("merchandiseCategoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("merchandiseCategoryId", new TableInfo.Column("merchandiseCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("merchandiseCategoryName", new TableInfo.Column("merchandiseCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("oldPriceLabel", new TableInfo.Column("oldPriceLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("watchListItemId", new TableInfo.Column("watchListItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("expirationTimestamp", new TableInfo.Column("expirationTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("expirationStoreTimestamp", new TableInfo.Column("expirationStoreTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("shoppingListItemId", new TableInfo.Column("shoppingListItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("customerId", new TableInfo.Column("customerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("checkedByCustomerId", new TableInfo.Column("checkedByCustomerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("mapPath", new TableInfo.Column("mapPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("minQuantitySavings", new TableInfo.Column("minQuantitySavings", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("quantitySavings", new TableInfo.Column("quantitySavings", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("loyaltyReward", new TableInfo.Column("loyaltyReward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("storePromotionId", new TableInfo.Column("storePromotionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("productDetailShareableLink", new TableInfo.Column("productDetailShareableLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("targetShoppingListItemId", new TableInfo.Column("targetShoppingListItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("shoppingFlyer_storePromotionGroupId", new TableInfo.Column("shoppingFlyer_storePromotionGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("shoppingFlyer_hasStorePromotions", new TableInfo.Column("shoppingFlyer_hasStorePromotions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("shoppingFlyer_description", new TableInfo.Column("shoppingFlyer_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("shoppingFlyer_rules", new TableInfo.Column("shoppingFlyer_rules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("shoppingFlyer_startDate", new TableInfo.Column("shoppingFlyer_startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("shoppingFlyer_endDate", new TableInfo.Column("shoppingFlyer_endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("shoppingFlyer_pageList", new TableInfo.Column("shoppingFlyer_pageList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("shoppingFlyer_adFlyerPageNumber", new TableInfo.Column("shoppingFlyer_adFlyerPageNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("shoppingFlyer_adFlyerPosition", new TableInfo.Column("shoppingFlyer_adFlyerPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("shoppingFlyer_adFlyerTypeName", new TableInfo.Column("shoppingFlyer_adFlyerTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("shoppingFlyer_adFlyerTypeId", new TableInfo.Column("shoppingFlyer_adFlyerTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("shoppingFlyer_weeklyAdFlyerId", new TableInfo.Column("shoppingFlyer_weeklyAdFlyerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("shoppingFlyer_weeklyAdFlyerCode", new TableInfo.Column("shoppingFlyer_weeklyAdFlyerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("shoppingFlyer_name", new TableInfo.Column("shoppingFlyer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("shoppingFlyer_mediaPath", new TableInfo.Column("shoppingFlyer_mediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorePromotion.put("shoppingFlyer_adFlyerShareableLink", new TableInfo.Column("shoppingFlyer_adFlyerShareableLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorePromotion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStorePromotion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStorePromotion = new TableInfo("store_promotion", _columnsStorePromotion, _foreignKeysStorePromotion, _indicesStorePromotion);
        final TableInfo _existingStorePromotion = TableInfo.read(db, "store_promotion");
        if (!_infoStorePromotion.equals(_existingStorePromotion)) {
          // The message names StorePromotionModel, which tells a store_promotion mismatch apart
          // from the identical-looking fuel_product one.
          return new RoomOpenHelper.ValidationResult(false, "store_promotion(com.weldevik.models.StorePromotionModel).\n"
                  + " Expected:\n" + _infoStorePromotion + "\n"
                  + " Found:\n" + _existingStorePromotion);
        }
        // flyer_products expects 70 entries: the 47 product columns, seven flyer fields and the 16
        // shoppingFlyer_ columns.
        final HashMap<String, TableInfo.Column> _columnsFlyerProducts = new HashMap<String, TableInfo.Column>(70);
        _columnsFlyerProducts.put("couponCount", new TableInfo.Column("couponCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("detailsImagePath", new TableInfo.Column("detailsImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("detailsTextPath", new TableInfo.Column("detailsTextPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("priceId", new TableInfo.Column("priceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("storeProductId", new TableInfo.Column("storeProductId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // productCode has key position 0 here, unlike in fuel_product, store_promotion and
        // favorite_list, because this table is keyed by flyer ids; an on-disk flyer_products with
        // productCode in its key would fail.
        _columnsFlyerProducts.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("merchandisesubcategorycode", new TableInfo.Column("merchandisesubcategorycode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("aisle", new TableInfo.Column("aisle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("aisleId", new TableInfo.Column("aisleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("name2Label", new TableInfo.Column("name2Label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("priceLabel", new TableInfo.Column("priceLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("minQuantity", new TableInfo.Column("minQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("minQuantityPrice", new TableInfo.Column("minQuantityPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("priceInfoQuantity", new TableInfo.Column("priceInfoQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("quantityPrice", new TableInfo.Column("quantityPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("defaultQuantity", new TableInfo.Column("defaultQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("measureUnit", new TableInfo.Column("measureUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("categorySortKey", new TableInfo.Column("categorySortKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("aisleSortKey", new TableInfo.Column("aisleSortKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("mediaPath", new TableInfo.Column("mediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("detailMediaPath", new TableInfo.Column("detailMediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("detailTextMediaPath", new TableInfo.Column("detailTextMediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("merchandiseCategoryCode", new TableInfo.Column("merchandiseCategoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("merchandiseCategoryId", new TableInfo.Column("merchandiseCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("merchandiseCategoryName", new TableInfo.Column("merchandiseCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("oldPriceLabel", new TableInfo.Column("oldPriceLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("watchListItemId", new TableInfo.Column("watchListItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("expirationTimestamp", new TableInfo.Column("expirationTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("expirationStoreTimestamp", new TableInfo.Column("expirationStoreTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("shoppingListItemId", new TableInfo.Column("shoppingListItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("customerId", new TableInfo.Column("customerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("checkedByCustomerId", new TableInfo.Column("checkedByCustomerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("mapPath", new TableInfo.Column("mapPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("minQuantitySavings", new TableInfo.Column("minQuantitySavings", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("quantitySavings", new TableInfo.Column("quantitySavings", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("loyaltyReward", new TableInfo.Column("loyaltyReward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("storePromotionId", new TableInfo.Column("storePromotionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("productDetailShareableLink", new TableInfo.Column("productDetailShareableLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("targetShoppingListItemId", new TableInfo.Column("targetShoppingListItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // storePromotionGroupId and weeklyAdFlyerId, at positions 1 and 2, form the key in that
        // order, matching PRIMARY KEY(`storePromotionGroupId`, `weeklyAdFlyerId`). Both are NOT
        // NULL INTEGERs, so every flyer product row needs both ids, for example group 5 of flyer
        // 9.
        _columnsFlyerProducts.put("storePromotionGroupId", new TableInfo.Column("storePromotionGroupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("weeklyAdFlyerId", new TableInfo.Column("weeklyAdFlyerId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // hasStorePromotions, adFlyerPageNumber and adFlyerPosition are NOT NULL here, while
        // description and rules on the next lines accept NULL.
        _columnsFlyerProducts.put("hasStorePromotions", new TableInfo.Column("hasStorePromotions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("rules", new TableInfo.Column("rules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("adFlyerPageNumber", new TableInfo.Column("adFlyerPageNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("adFlyerPosition", new TableInfo.Column("adFlyerPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The shoppingFlyer_ group repeats the flyer fields as nullable columns, so this table
        // carries storePromotionGroupId twice: once in the key and once with the prefix.
        _columnsFlyerProducts.put("shoppingFlyer_storePromotionGroupId", new TableInfo.Column("shoppingFlyer_storePromotionGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("shoppingFlyer_hasStorePromotions", new TableInfo.Column("shoppingFlyer_hasStorePromotions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("shoppingFlyer_description", new TableInfo.Column("shoppingFlyer_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("shoppingFlyer_rules", new TableInfo.Column("shoppingFlyer_rules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("shoppingFlyer_startDate", new TableInfo.Column("shoppingFlyer_startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("shoppingFlyer_endDate", new TableInfo.Column("shoppingFlyer_endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("shoppingFlyer_pageList", new TableInfo.Column("shoppingFlyer_pageList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("shoppingFlyer_adFlyerPageNumber", new TableInfo.Column("shoppingFlyer_adFlyerPageNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("shoppingFlyer_adFlyerPosition", new TableInfo.Column("shoppingFlyer_adFlyerPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("shoppingFlyer_adFlyerTypeName", new TableInfo.Column("shoppingFlyer_adFlyerTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("shoppingFlyer_adFlyerTypeId", new TableInfo.Column("shoppingFlyer_adFlyerTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("shoppingFlyer_weeklyAdFlyerId", new TableInfo.Column("shoppingFlyer_weeklyAdFlyerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("shoppingFlyer_weeklyAdFlyerCode", new TableInfo.Column("shoppingFlyer_weeklyAdFlyerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("shoppingFlyer_name", new TableInfo.Column("shoppingFlyer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("shoppingFlyer_mediaPath", new TableInfo.Column("shoppingFlyer_mediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerProducts.put("shoppingFlyer_adFlyerShareableLink", new TableInfo.Column("shoppingFlyer_adFlyerShareableLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlyerProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlyerProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlyerProducts = new TableInfo("flyer_products", _columnsFlyerProducts, _foreignKeysFlyerProducts, _indicesFlyerProducts);
        final TableInfo _existingFlyerProducts = TableInfo.read(db, "flyer_products");
        if (!_infoFlyerProducts.equals(_existingFlyerProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "flyer_products(com.weldevik.models.FlyerProductModel).\n"
                  + " Expected:\n" + _infoFlyerProducts + "\n"
                  + " Found:\n" + _existingFlyerProducts);
        }
        // flyer expects 16 entries; it is the one table whose column names match the
        // shoppingFlyer_ group without the prefix.
        final HashMap<String, TableInfo.Column> _columnsFlyer = new HashMap<String, TableInfo.Column>(16);
        // storePromotionGroupId is NOT NULL but not part of the key, so several flyers may share a
        // group id.
        _columnsFlyer.put("storePromotionGroupId", new TableInfo.Column("storePromotionGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyer.put("hasStorePromotions", new TableInfo.Column("hasStorePromotions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyer.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyer.put("rules", new TableInfo.Column("rules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyer.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyer.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyer.put("pageList", new TableInfo.Column("pageList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyer.put("adFlyerPageNumber", new TableInfo.Column("adFlyerPageNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyer.put("adFlyerPosition", new TableInfo.Column("adFlyerPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyer.put("adFlyerTypeName", new TableInfo.Column("adFlyerTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyer.put("adFlyerTypeId", new TableInfo.Column("adFlyerTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // weeklyAdFlyerId is the sole key column, so there is one row per flyer id.
        _columnsFlyer.put("weeklyAdFlyerId", new TableInfo.Column("weeklyAdFlyerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyer.put("weeklyAdFlyerCode", new TableInfo.Column("weeklyAdFlyerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyer.put("mediaPath", new TableInfo.Column("mediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyer.put("adFlyerShareableLink", new TableInfo.Column("adFlyerShareableLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlyer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlyer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlyer = new TableInfo("flyer", _columnsFlyer, _foreignKeysFlyer, _indicesFlyer);
        final TableInfo _existingFlyer = TableInfo.read(db, "flyer");
        if (!_infoFlyer.equals(_existingFlyer)) {
          return new RoomOpenHelper.ValidationResult(false, "flyer(com.weldevik.models.WeeklyAdFlyerModel).\n"
                  + " Expected:\n" + _infoFlyer + "\n"
                  + " Found:\n" + _existingFlyer);
        }
        // favorite_list expects 58 entries. name2Label, measureUnit, rank,
        // productDetailShareableLink and tags are absent, and any of them present on disk would
        // make the column maps differ.
        final HashMap<String, TableInfo.Column> _columnsFavoriteList = new HashMap<String, TableInfo.Column>(58);
        _columnsFavoriteList.put("couponCount", new TableInfo.Column("couponCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("detailsImagePath", new TableInfo.Column("detailsImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("detailsTextPath", new TableInfo.Column("detailsTextPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("priceId", new TableInfo.Column("priceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("storeProductId", new TableInfo.Column("storeProductId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // productCode alone is the key, at position 1, while name at position 0 is a plain column.
        // A favourite is identified by its code, unlike in fuel_product, where the name is part of
        // the key.
        _columnsFavoriteList.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("merchandisesubcategorycode", new TableInfo.Column("merchandisesubcategorycode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("aisle", new TableInfo.Column("aisle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("aisleId", new TableInfo.Column("aisleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("priceLabel", new TableInfo.Column("priceLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("minQuantity", new TableInfo.Column("minQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("minQuantityPrice", new TableInfo.Column("minQuantityPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("priceInfoQuantity", new TableInfo.Column("priceInfoQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("quantityPrice", new TableInfo.Column("quantityPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("defaultQuantity", new TableInfo.Column("defaultQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("categorySortKey", new TableInfo.Column("categorySortKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("aisleSortKey", new TableInfo.Column("aisleSortKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("mediaPath", new TableInfo.Column("mediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("detailMediaPath", new TableInfo.Column("detailMediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("detailTextMediaPath", new TableInfo.Column("detailTextMediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("merchandiseCategoryCode", new TableInfo.Column("merchandiseCategoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("merchandiseCategoryId", new TableInfo.Column("merchandiseCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("merchandiseCategoryName", new TableInfo.Column("merchandiseCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("oldPriceLabel", new TableInfo.Column("oldPriceLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("watchListItemId", new TableInfo.Column("watchListItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("expirationTimestamp", new TableInfo.Column("expirationTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("expirationStoreTimestamp", new TableInfo.Column("expirationStoreTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("shoppingListItemId", new TableInfo.Column("shoppingListItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("customerId", new TableInfo.Column("customerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("checkedByCustomerId", new TableInfo.Column("checkedByCustomerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("mapPath", new TableInfo.Column("mapPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("minQuantitySavings", new TableInfo.Column("minQuantitySavings", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("quantitySavings", new TableInfo.Column("quantitySavings", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("loyaltyReward", new TableInfo.Column("loyaltyReward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("storePromotionId", new TableInfo.Column("storePromotionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("targetShoppingListItemId", new TableInfo.Column("targetShoppingListItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("shoppingFlyer_storePromotionGroupId", new TableInfo.Column("shoppingFlyer_storePromotionGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("shoppingFlyer_hasStorePromotions", new TableInfo.Column("shoppingFlyer_hasStorePromotions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("shoppingFlyer_description", new TableInfo.Column("shoppingFlyer_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("shoppingFlyer_rules", new TableInfo.Column("shoppingFlyer_rules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("shoppingFlyer_startDate", new TableInfo.Column("shoppingFlyer_startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("shoppingFlyer_endDate", new TableInfo.Column("shoppingFlyer_endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("shoppingFlyer_pageList", new TableInfo.Column("shoppingFlyer_pageList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("shoppingFlyer_adFlyerPageNumber", new TableInfo.Column("shoppingFlyer_adFlyerPageNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("shoppingFlyer_adFlyerPosition", new TableInfo.Column("shoppingFlyer_adFlyerPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("shoppingFlyer_adFlyerTypeName", new TableInfo.Column("shoppingFlyer_adFlyerTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("shoppingFlyer_adFlyerTypeId", new TableInfo.Column("shoppingFlyer_adFlyerTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("shoppingFlyer_weeklyAdFlyerId", new TableInfo.Column("shoppingFlyer_weeklyAdFlyerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("shoppingFlyer_weeklyAdFlyerCode", new TableInfo.Column("shoppingFlyer_weeklyAdFlyerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("shoppingFlyer_name", new TableInfo.Column("shoppingFlyer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("shoppingFlyer_mediaPath", new TableInfo.Column("shoppingFlyer_mediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteList.put("shoppingFlyer_adFlyerShareableLink", new TableInfo.Column("shoppingFlyer_adFlyerShareableLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteList = new TableInfo("favorite_list", _columnsFavoriteList, _foreignKeysFavoriteList, _indicesFavoriteList);
        final TableInfo _existingFavoriteList = TableInfo.read(db, "favorite_list");
        if (!_infoFavoriteList.equals(_existingFavoriteList)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_list(com.weldevik.models.FavouritesModel).\n"
                  + " Expected:\n" + _infoFavoriteList + "\n"
                  + " Found:\n" + _existingFavoriteList);
        }
        // category_list expects seven entries, with the key on merchandiseCategoryId.
        final HashMap<String, TableInfo.Column> _columnsCategoryList = new HashMap<String, TableInfo.Column>(7);
        _columnsCategoryList.put("merchandiseCategoryId", new TableInfo.Column("merchandiseCategoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryList.put("merchandiseCategoryCode", new TableInfo.Column("merchandiseCategoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryList.put("merchandiseCategoryName", new TableInfo.Column("merchandiseCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryList.put("categorySortKey", new TableInfo.Column("categorySortKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // validUserPreference must be NOT NULL on disk, and the icon URL columns after it must not
        // be.
        _columnsCategoryList.put("validUserPreference", new TableInfo.Column("validUserPreference", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryList.put("iconSelectedURL", new TableInfo.Column("iconSelectedURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryList.put("iconUnSelectedURL", new TableInfo.Column("iconUnSelectedURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryList = new TableInfo("category_list", _columnsCategoryList, _foreignKeysCategoryList, _indicesCategoryList);
        final TableInfo _existingCategoryList = TableInfo.read(db, "category_list");
        if (!_infoCategoryList.equals(_existingCategoryList)) {
          return new RoomOpenHelper.ValidationResult(false, "category_list(com.weldevik.models.CategoryModel).\n"
                  + " Expected:\n" + _infoCategoryList + "\n"
                  + " Found:\n" + _existingCategoryList);
        }
        // aisle_list expects four entries with aisleId as the sole key at position 1, the same
        // one-column pattern as category_list and flyer.
        final HashMap<String, TableInfo.Column> _columnsAisleList = new HashMap<String, TableInfo.Column>(4);
        _columnsAisleList.put("aisleId", new TableInfo.Column("aisleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleList.put("aisleCode", new TableInfo.Column("aisleCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleList.put("aisle", new TableInfo.Column("aisle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAisleList.put("aisleSortKey", new TableInfo.Column("aisleSortKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAisleList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAisleList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAisleList = new TableInfo("aisle_list", _columnsAisleList, _foreignKeysAisleList, _indicesAisleList);
        final TableInfo _existingAisleList = TableInfo.read(db, "aisle_list");
        if (!_infoAisleList.equals(_existingAisleList)) {
          return new RoomOpenHelper.ValidationResult(false, "aisle_list(com.weldevik.models.AisleModel).\n"
                  + " Expected:\n" + _infoAisleList + "\n"
                  + " Found:\n" + _existingAisleList);
        }
        // shopping_list expects 105 entries, the count of its CREATE statement: 47 product
        // columns, seven list fields, 16 shoppingFlyer_, 29 shoppingCoupon_ and 6
        // shoppingFreeText_.
        final HashMap<String, TableInfo.Column> _columnsShoppingList = new HashMap<String, TableInfo.Column>(105);
        _columnsShoppingList.put("couponCount", new TableInfo.Column("couponCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("detailsImagePath", new TableInfo.Column("detailsImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("detailsTextPath", new TableInfo.Column("detailsTextPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("priceId", new TableInfo.Column("priceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("storeProductId", new TableInfo.Column("storeProductId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("merchandisesubcategorycode", new TableInfo.Column("merchandisesubcategorycode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("aisle", new TableInfo.Column("aisle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("aisleId", new TableInfo.Column("aisleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("name2Label", new TableInfo.Column("name2Label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("priceLabel", new TableInfo.Column("priceLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("minQuantity", new TableInfo.Column("minQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("minQuantityPrice", new TableInfo.Column("minQuantityPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("priceInfoQuantity", new TableInfo.Column("priceInfoQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("quantityPrice", new TableInfo.Column("quantityPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("defaultQuantity", new TableInfo.Column("defaultQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("measureUnit", new TableInfo.Column("measureUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("categorySortKey", new TableInfo.Column("categorySortKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("aisleSortKey", new TableInfo.Column("aisleSortKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("mediaPath", new TableInfo.Column("mediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("detailMediaPath", new TableInfo.Column("detailMediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("detailTextMediaPath", new TableInfo.Column("detailTextMediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("merchandiseCategoryCode", new TableInfo.Column("merchandiseCategoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("merchandiseCategoryId", new TableInfo.Column("merchandiseCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("merchandiseCategoryName", new TableInfo.Column("merchandiseCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("oldPriceLabel", new TableInfo.Column("oldPriceLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("watchListItemId", new TableInfo.Column("watchListItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("expirationTimestamp", new TableInfo.Column("expirationTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("expirationStoreTimestamp", new TableInfo.Column("expirationStoreTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // shoppingListItemId is the sole key here; in the other product tables the same column is
        // a NOT NULL column with position 0.
        _columnsShoppingList.put("shoppingListItemId", new TableInfo.Column("shoppingListItemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("customerId", new TableInfo.Column("customerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("checkedByCustomerId", new TableInfo.Column("checkedByCustomerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("mapPath", new TableInfo.Column("mapPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("minQuantitySavings", new TableInfo.Column("minQuantitySavings", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("quantitySavings", new TableInfo.Column("quantitySavings", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("loyaltyReward", new TableInfo.Column("loyaltyReward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("storePromotionId", new TableInfo.Column("storePromotionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("productDetailShareableLink", new TableInfo.Column("productDetailShareableLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("targetShoppingListItemId", new TableInfo.Column("targetShoppingListItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // listId and sourceId are NOT NULL, so each shopping row needs both values on insert.
        _columnsShoppingList.put("listId", new TableInfo.Column("listId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("sourceId", new TableInfo.Column("sourceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // modifiedTimestamp is the only one of the seven list fields that is TEXT and accepts
        // NULL.
        _columnsShoppingList.put("modifiedTimestamp", new TableInfo.Column("modifiedTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_delete, isOfflineShoppingListItem and isComplete are NOT NULL INTEGERs, so each
        // shopping row stores an explicit value, 0 or another, for all three flags.
        _columnsShoppingList.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("isOfflineShoppingListItem", new TableInfo.Column("isOfflineShoppingListItem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // shoppingPromotionCouponId is a NOT NULL INTEGER of its own, separate from the nullable
        // shoppingCoupon_couponId further down; the two columns are checked independently.
        _columnsShoppingList.put("shoppingPromotionCouponId", new TableInfo.Column("shoppingPromotionCouponId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFlyer_storePromotionGroupId", new TableInfo.Column("shoppingFlyer_storePromotionGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFlyer_hasStorePromotions", new TableInfo.Column("shoppingFlyer_hasStorePromotions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFlyer_description", new TableInfo.Column("shoppingFlyer_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFlyer_rules", new TableInfo.Column("shoppingFlyer_rules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFlyer_startDate", new TableInfo.Column("shoppingFlyer_startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFlyer_endDate", new TableInfo.Column("shoppingFlyer_endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFlyer_pageList", new TableInfo.Column("shoppingFlyer_pageList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFlyer_adFlyerPageNumber", new TableInfo.Column("shoppingFlyer_adFlyerPageNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFlyer_adFlyerPosition", new TableInfo.Column("shoppingFlyer_adFlyerPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFlyer_adFlyerTypeName", new TableInfo.Column("shoppingFlyer_adFlyerTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFlyer_adFlyerTypeId", new TableInfo.Column("shoppingFlyer_adFlyerTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFlyer_weeklyAdFlyerId", new TableInfo.Column("shoppingFlyer_weeklyAdFlyerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFlyer_weeklyAdFlyerCode", new TableInfo.Column("shoppingFlyer_weeklyAdFlyerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFlyer_name", new TableInfo.Column("shoppingFlyer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFlyer_mediaPath", new TableInfo.Column("shoppingFlyer_mediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFlyer_adFlyerShareableLink", new TableInfo.Column("shoppingFlyer_adFlyerShareableLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The 29 shoppingCoupon_ columns mirror coupon_list, but all of them accept NULL here,
        // including shoppingCoupon_couponId, which is the NOT NULL key of coupon_list, so a
        // shopping row can store NULL across the whole group.
        _columnsShoppingList.put("shoppingCoupon_couponId", new TableInfo.Column("shoppingCoupon_couponId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_title", new TableInfo.Column("shoppingCoupon_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_expirationTimestamp", new TableInfo.Column("shoppingCoupon_expirationTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_expirationStoreTimestamp", new TableInfo.Column("shoppingCoupon_expirationStoreTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_isRedeemed", new TableInfo.Column("shoppingCoupon_isRedeemed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_isActivated", new TableInfo.Column("shoppingCoupon_isActivated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_categorySortKey", new TableInfo.Column("shoppingCoupon_categorySortKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_text2ClipCode", new TableInfo.Column("shoppingCoupon_text2ClipCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_arrayOfProductCodes", new TableInfo.Column("shoppingCoupon_arrayOfProductCodes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_rank", new TableInfo.Column("shoppingCoupon_rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_validLoyalty", new TableInfo.Column("shoppingCoupon_validLoyalty", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_mediaPath", new TableInfo.Column("shoppingCoupon_mediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_merchandiseCategoryCode", new TableInfo.Column("shoppingCoupon_merchandiseCategoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_merchandiseCategoryId", new TableInfo.Column("shoppingCoupon_merchandiseCategoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_detailMediaPath", new TableInfo.Column("shoppingCoupon_detailMediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_name", new TableInfo.Column("shoppingCoupon_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_merchandiseCategoryName", new TableInfo.Column("shoppingCoupon_merchandiseCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_description", new TableInfo.Column("shoppingCoupon_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_rules", new TableInfo.Column("shoppingCoupon_rules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_activatedTimestamp", new TableInfo.Column("shoppingCoupon_activatedTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_redemptionStoreTimestamp", new TableInfo.Column("shoppingCoupon_redemptionStoreTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_hasProductCodes", new TableInfo.Column("shoppingCoupon_hasProductCodes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_couponClippable", new TableInfo.Column("shoppingCoupon_couponClippable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_campaignImpressionId", new TableInfo.Column("shoppingCoupon_campaignImpressionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_tags", new TableInfo.Column("shoppingCoupon_tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_timestamp", new TableInfo.Column("shoppingCoupon_timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_isClipCoupon", new TableInfo.Column("shoppingCoupon_isClipCoupon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_apptitle1", new TableInfo.Column("shoppingCoupon_apptitle1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingCoupon_apptitle2", new TableInfo.Column("shoppingCoupon_apptitle2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Six shoppingFreeText_ columns, all nullable; shoppingFreeText_freeTextPrice is the
        // group's only REAL column.
        _columnsShoppingList.put("shoppingFreeText_freeText", new TableInfo.Column("shoppingFreeText_freeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFreeText_freeTextMerchandiseCategoryId", new TableInfo.Column("shoppingFreeText_freeTextMerchandiseCategoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFreeText_freeTextAisleId", new TableInfo.Column("shoppingFreeText_freeTextAisleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFreeText_freeTextPrice", new TableInfo.Column("shoppingFreeText_freeTextPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFreeText_freeTextAisle", new TableInfo.Column("shoppingFreeText_freeTextAisle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingList.put("shoppingFreeText_freeTextMerchandiseCategoryName", new TableInfo.Column("shoppingFreeText_freeTextMerchandiseCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingList = new TableInfo("shopping_list", _columnsShoppingList, _foreignKeysShoppingList, _indicesShoppingList);
        // A shopping_list on disk reads back with 105 columns only when every one exists; with one
        // shoppingCoupon_ column missing it reads 104 and the check fails.
        final TableInfo _existingShoppingList = TableInfo.read(db, "shopping_list");
        if (!_infoShoppingList.equals(_existingShoppingList)) {
          return new RoomOpenHelper.ValidationResult(false, "shopping_list(com.weldevik.models.ShoppingItem).\n"
                  + " Expected:\n" + _infoShoppingList + "\n"
                  + " Found:\n" + _existingShoppingList);
        }
        // generic_product expects 33 entries: 17 columns of its own plus the 16 shoppingFlyer_
        // columns.
        final HashMap<String, TableInfo.Column> _columnsGenericProduct = new HashMap<String, TableInfo.Column>(33);
        _columnsGenericProduct.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // recentTransactionScore is a NOT NULL INTEGER and score is a NOT NULL REAL, so both need
        // values on every insert.
        _columnsGenericProduct.put("recentTransactionScore", new TableInfo.Column("recentTransactionScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("detailsImagePath", new TableInfo.Column("detailsImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("detailsTextPath", new TableInfo.Column("detailsTextPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // productId at position 1 and name at position 2 form the key; productCode, the key column
        // in fuel_product and favorite_list, is a plain nullable column here.
        _columnsGenericProduct.put("productId", new TableInfo.Column("productId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("name", new TableInfo.Column("name", "TEXT", false, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("measureUnit", new TableInfo.Column("measureUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("categorySortKey", new TableInfo.Column("categorySortKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("aisleSortKey", new TableInfo.Column("aisleSortKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("mediaPath", new TableInfo.Column("mediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("detailMediaPath", new TableInfo.Column("detailMediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("detailTextMediaPath", new TableInfo.Column("detailTextMediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("targetShoppingListItemId", new TableInfo.Column("targetShoppingListItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("shoppingFlyer_storePromotionGroupId", new TableInfo.Column("shoppingFlyer_storePromotionGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("shoppingFlyer_hasStorePromotions", new TableInfo.Column("shoppingFlyer_hasStorePromotions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("shoppingFlyer_description", new TableInfo.Column("shoppingFlyer_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("shoppingFlyer_rules", new TableInfo.Column("shoppingFlyer_rules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("shoppingFlyer_startDate", new TableInfo.Column("shoppingFlyer_startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("shoppingFlyer_endDate", new TableInfo.Column("shoppingFlyer_endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("shoppingFlyer_pageList", new TableInfo.Column("shoppingFlyer_pageList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("shoppingFlyer_adFlyerPageNumber", new TableInfo.Column("shoppingFlyer_adFlyerPageNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("shoppingFlyer_adFlyerPosition", new TableInfo.Column("shoppingFlyer_adFlyerPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("shoppingFlyer_adFlyerTypeName", new TableInfo.Column("shoppingFlyer_adFlyerTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("shoppingFlyer_adFlyerTypeId", new TableInfo.Column("shoppingFlyer_adFlyerTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("shoppingFlyer_weeklyAdFlyerId", new TableInfo.Column("shoppingFlyer_weeklyAdFlyerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("shoppingFlyer_weeklyAdFlyerCode", new TableInfo.Column("shoppingFlyer_weeklyAdFlyerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("shoppingFlyer_name", new TableInfo.Column("shoppingFlyer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("shoppingFlyer_mediaPath", new TableInfo.Column("shoppingFlyer_mediaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProduct.put("shoppingFlyer_adFlyerShareableLink", new TableInfo.Column("shoppingFlyer_adFlyerShareableLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenericProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGenericProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenericProduct = new TableInfo("generic_product", _columnsGenericProduct, _foreignKeysGenericProduct, _indicesGenericProduct);
        final TableInfo _existingGenericProduct = TableInfo.read(db, "generic_product");
        if (!_infoGenericProduct.equals(_existingGenericProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "generic_product(com.weldevik.models.GenericProductsModel).\n"
                  + " Expected:\n" + _infoGenericProduct + "\n"
                  + " Found:\n" + _existingGenericProduct);
        }
        // Reached only when all ten tables match; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "869cf10ea5e96a9bb34183cba31923f1", "ce793edc49351167bd79e4964fcb8955");
    // config.name is the database file name from the builder, and a null name gives an in-memory
    // database in SupportSQLiteOpenHelper. The RoomOpenHelper built above becomes the callback
    // that receives the create, upgrade and open events for that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder's configuration, so the SQLite implementation behind the
    // helper is chosen there, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables, since none of the ten tables is a full-text table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view maps onto underlying tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these ten names are watched: a write to any of them invalidates observed queries that
    // read it, and a table missing from this list would never notify observers. The order matches
    // createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "coupon_list","fuel_product","store_promotion","flyer_products","flyer","favorite_list","category_list","aisle_list","shopping_list","generic_product");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries; the deletes and
    // the VACUUM below block the caller until they finish.
    super.assertNotMainThread();
    // On first access this opens the file, running any pending create or migration through the
    // delegate above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // beginTransaction goes through RoomDatabase, which first brings the invalidation tracker's
      // triggers up to date, so the deletions below are recorded for observers.
      super.beginTransaction();
      // DELETE without WHERE empties each table but keeps its structure; no foreign keys link the
      // tables, so the order of the ten deletes does not matter.
      _db.execSQL("DELETE FROM `coupon_list`");
      _db.execSQL("DELETE FROM `fuel_product`");
      _db.execSQL("DELETE FROM `store_promotion`");
      _db.execSQL("DELETE FROM `flyer_products`");
      _db.execSQL("DELETE FROM `flyer`");
      _db.execSQL("DELETE FROM `favorite_list`");
      _db.execSQL("DELETE FROM `category_list`");
      _db.execSQL("DELETE FROM `aisle_list`");
      _db.execSQL("DELETE FROM `shopping_list`");
      _db.execSQL("DELETE FROM `generic_product`");
      // Success is marked only after all ten deletes; if any of them throws, endTransaction rolls
      // every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back; once the outermost transaction ends, RoomDatabase has the tracker
      // notify observers of the emptied tables.
      super.endTransaction();
      // In write-ahead-log mode a FULL checkpoint copies the log back into the main file; the
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped when the caller was
      // already in one. The deletes then joined the outer transaction, and the file is not
      // compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports it needs. Room
    // uses this to check that converters marked as provided were actually given to the builder, so
    // there is one entry per DAO getter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CouponDAO.class, CouponDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(GenericProductsDAO.class, GenericProductsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FuelProductsDAO.class, FuelProductsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlyerProductsDAO.class, FlyerProductsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlyerDAO.class, FlyerDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDAO.class, CategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AisleDAO.class, AisleDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouriteDAO.class, FavouriteDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppingDAO.class, ShoppingDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorePromotionDAO.class, StorePromotionDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no AutoMigrationSpec classes are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are supplied from here, so each upgrade of an existing file relies
    // on migrations given to the builder or on the destructive path through dropAllTables.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // couponDAO and the nine getters after it share one pattern: a lock-free read of the volatile
  // field, then a second check inside synchronized(this). Every caller gets the same DAO instance
  // for the life of this database object.
  @Override
  public CouponDAO couponDAO() {
    // Once the DAO exists, this path takes no lock at all.
    if (_couponDAO != null) {
      return _couponDAO;
    } else {
      // All ten getters lock the same database object, so two threads building different DAOs at
      // the same moment take turns.
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO between the
        // first check and entry to the block; without this check two instances could be created.
        if(_couponDAO == null) {
          // The implementation is constructed with this database object.
          _couponDAO = new CouponDAO_Impl(this);
        }
        return _couponDAO;
      }
    }
  }

  @Override
  public GenericProductsDAO genericProductDAO() {
    if (_genericProductDAO != null) {
      return _genericProductDAO;
    } else {
      synchronized(this) {
        if(_genericProductDAO == null) {
          _genericProductDAO = new GenericProductsDAO_Impl(this);
        }
        return _genericProductDAO;
      }
    }
  }

  // The DAO fields belong to this instance, so a second AppDatabase_Impl object would build its
  // own set of DAOs.
  @Override
  public FuelProductsDAO fuelProductDAO() {
    if (_fuelProductDAO != null) {
      return _fuelProductDAO;
    } else {
      synchronized(this) {
        if(_fuelProductDAO == null) {
          _fuelProductDAO = new FuelProductsDAO_Impl(this);
        }
        return _fuelProductDAO;
      }
    }
  }

  @Override
  public FlyerProductsDAO flyerProductsDAO() {
    if (_flyerProductsDAO != null) {
      return _flyerProductsDAO;
    } else {
      synchronized(this) {
        if(_flyerProductsDAO == null) {
          _flyerProductsDAO = new FlyerProductsDAO_Impl(this);
        }
        return _flyerProductsDAO;
      }
    }
  }

  @Override
  public FlyerDAO flyerDAO() {
    if (_flyerDAO != null) {
      return _flyerDAO;
    } else {
      synchronized(this) {
        if(_flyerDAO == null) {
          _flyerDAO = new FlyerDAO_Impl(this);
        }
        return _flyerDAO;
      }
    }
  }

  @Override
  public CategoryDAO categoryDAO() {
    if (_categoryDAO != null) {
      return _categoryDAO;
    } else {
      synchronized(this) {
        if(_categoryDAO == null) {
          _categoryDAO = new CategoryDAO_Impl(this);
        }
        return _categoryDAO;
      }
    }
  }

  @Override
  public AisleDAO aisleDAO() {
    if (_aisleDAO != null) {
      return _aisleDAO;
    } else {
      synchronized(this) {
        if(_aisleDAO == null) {
          _aisleDAO = new AisleDAO_Impl(this);
        }
        return _aisleDAO;
      }
    }
  }

  @Override
  public FavouriteDAO favouriteDAO() {
    if (_favouriteDAO != null) {
      return _favouriteDAO;
    } else {
      synchronized(this) {
        if(_favouriteDAO == null) {
          _favouriteDAO = new FavouriteDAO_Impl(this);
        }
        return _favouriteDAO;
      }
    }
  }

  @Override
  public ShoppingDAO shoppingDAO() {
    if (_shoppingDAO != null) {
      return _shoppingDAO;
    } else {
      synchronized(this) {
        if(_shoppingDAO == null) {
          _shoppingDAO = new ShoppingDAO_Impl(this);
        }
        return _shoppingDAO;
      }
    }
  }

  @Override
  public StorePromotionDAO storePromotionDAO() {
    if (_storePromotionDAO != null) {
      return _storePromotionDAO;
    } else {
      synchronized(this) {
        if(_storePromotionDAO == null) {
          _storePromotionDAO = new StorePromotionDAO_Impl(this);
        }
        return _storePromotionDAO;
      }
    }
  }
}
