/*
 * Maps FlyerProductModel objects, each with an optional embedded WeeklyAdFlyerModel, to and from
 * rows of the flyer_products SQLite table through Room, and provides the insert, count, lookup,
 * search and clear operations of FlyerProductsDAO as coroutine-style calls. Writes go through a
 * reusable insertion adapter that binds 70 positional parameters; the last 16 hold the embedded
 * flyer in columns prefixed shoppingFlyer_. Each read takes a pooled query, binds its arguments
 * and runs on the database's executor with a cancellation signal. It then turns the cursor into
 * results, and rows that become products pass through one private converter that finds columns by
 * name. Every method takes a Continuation and resumes the caller's coroutine with its result.
 */
package com.weldevik.storage.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevik.models.FlyerProductModel;
import com.weldevik.models.WeeklyAdFlyerModel;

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
 * Implements FlyerProductsDAO over one RoomDatabase. Every method shares the database handle, the
 * insertion adapter, the clear statement and the three converter instances held in the fields
 * below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FlyerProductsDAO_Impl implements FlyerProductsDAO {
  // Database that every query, transaction and prepared statement of this class runs against; the
  // constructor sets it once.
  private final RoomDatabase __db;

  // Built once in the constructor; turns each FlyerProductModel into one execution of INSERT OR
  // REPLACE with all 70 columns bound.
  private final EntityInsertionAdapter<FlyerProductModel> __insertionAdapterOfFlyerProductModel;

  // Converts the BigDecimal price fields to text on write and back on read; a null result from it
  // is stored as SQL NULL.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // Turns the tags list into a single text column on write and parses it back on read, so the tags
  // LIKE search in getFlyerTagListByWeeklyId matches against that stored text rather than against
  // separate tags.
  private final TagArrayConverter __tagArrayConverter = new TagArrayConverter();

  // Converts the embedded flyer's page list to and from text for the shoppingFlyer_pageList
  // column.
  private final JsonArrayConverter __jsonArrayConverter = new JsonArrayConverter();

  // Reusable compiled DELETE that empties the whole table; clearFlyerProducts acquires it before
  // each use and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfClearFlyerProducts;

  // Both statement holders are created here and each supplies its SQL through createQuery; no DAO
  // work reaches the database until one of the methods below runs.
  public FlyerProductsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter keeps one compiled statement; inserting a list acquires it, calls bind and
    // executes once per element, then releases it.
    this.__insertionAdapterOfFlyerProductModel = new EntityInsertionAdapter<FlyerProductModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Column order here fixes parameter positions: couponCount is ?1 and
        // shoppingFlyer_adFlyerShareableLink is ?70. bind below must use the same numbering, so
        // adding or moving a column means renumbering every later bind call. OR REPLACE makes a
        // row that conflicts with an existing one on a uniqueness constraint replace it instead of
        // failing the batch.
        return "INSERT OR REPLACE INTO `flyer_products` (`couponCount`,`price`,`detailsImagePath`,`detailsTextPath`,`priceId`,`storeProductId`,`productId`,`productCode`,`merchandisesubcategorycode`,`name`,`aisle`,`aisleId`,`title`,`name2Label`,`priceLabel`,`minQuantity`,`minQuantityPrice`,`quantity`,`priceInfoQuantity`,`quantityPrice`,`defaultQuantity`,`measureUnit`,`categorySortKey`,`aisleSortKey`,`mediaPath`,`detailMediaPath`,`detailTextMediaPath`,`merchandiseCategoryCode`,`merchandiseCategoryId`,`merchandiseCategoryName`,`oldPriceLabel`,`watchListItemId`,`expirationTimestamp`,`expirationStoreTimestamp`,`shoppingListItemId`,`customerId`,`checkedByCustomerId`,`mapPath`,`minQuantitySavings`,`quantitySavings`,`loyaltyReward`,`storePromotionId`,`rank`,`productDetailShareableLink`,`score`,`tags`,`targetShoppingListItemId`,`storePromotionGroupId`,`weeklyAdFlyerId`,`hasStorePromotions`,`description`,`rules`,`adFlyerPageNumber`,`adFlyerPosition`,`shoppingFlyer_storePromotionGroupId`,`shoppingFlyer_hasStorePromotions`,`shoppingFlyer_description`,`shoppingFlyer_rules`,`shoppingFlyer_startDate`,`shoppingFlyer_endDate`,`shoppingFlyer_pageList`,`shoppingFlyer_adFlyerPageNumber`,`shoppingFlyer_adFlyerPosition`,`shoppingFlyer_adFlyerTypeName`,`shoppingFlyer_adFlyerTypeId`,`shoppingFlyer_weeklyAdFlyerId`,`shoppingFlyer_weeklyAdFlyerCode`,`shoppingFlyer_name`,`shoppingFlyer_mediaPath`,`shoppingFlyer_adFlyerShareableLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per model during insert and sets every one of the 70 parameters in both the
      // flyer and no-flyer branches, so a value bound for the previous model is never left in
      // place. Nullable object fields go through a null check and bindNull; primitive fields are
      // bound directly.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final FlyerProductModel value) {
        // Primitive int, so it is bound as an integer without a null check; the same holds for
        // every bindLong and bindDouble on a getter that has no null branch.
        stmt.bindLong(1, value.getCouponCount());
        // Strings are bound as text when present and as SQL NULL otherwise; the row converter maps
        // NULL back to null, so a null field round-trips unchanged.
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
        // The BigDecimal goes through the converter first and whatever text it returns is stored;
        // a null result becomes SQL NULL, so the column can be empty even though the converter is
        // always called.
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
        // Nullable Long: a missing id is stored as NULL rather than 0, and the reader turns NULL
        // back into null, keeping absent and zero apart.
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
        // Savings and score are stored as floating-point values through bindDouble.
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
        // The tag list is serialized by the converter into one text value; a null result is stored
        // as NULL.
        final String _tmp_2 = __tagArrayConverter.toJson(value.getTags());
        if (_tmp_2 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, _tmp_2);
        }
        stmt.bindLong(47, value.getTargetShoppingListItemId());
        stmt.bindLong(48, value.getStorePromotionGroupId());
        stmt.bindLong(49, value.getWeeklyAdFlyerId());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // reader treats any non-zero integer as true.
        final int _tmp_3 = value.getHasStorePromotions() ? 1 : 0;
        stmt.bindLong(50, _tmp_3);
        if (value.getDescription() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getDescription());
        }
        if (value.getRules() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getRules());
        }
        stmt.bindLong(53, value.getAdFlyerPageNumber());
        stmt.bindLong(54, value.getAdFlyerPosition());
        // The embedded flyer occupies positions 55 to 70; its fields are flattened into this same
        // row rather than kept in a separate table.
        final WeeklyAdFlyerModel _tmpShoppingFlyer = value.getWeeklyAdFlyer();
        // A present flyer always writes numbers into positions 55 and 56, so its row never has all
        // 16 flyer columns NULL and it reads back as a non-null object.
        if (_tmpShoppingFlyer != null) {
          stmt.bindLong(55, _tmpShoppingFlyer.getStorePromotionGroupId());
          final int _tmp_4 = _tmpShoppingFlyer.getHasStorePromotions() ? 1 : 0;
          stmt.bindLong(56, _tmp_4);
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
          // The page list is turned into text by the JSON-array converter; a null result becomes
          // NULL.
          final String _tmp_5 = __jsonArrayConverter.toString(_tmpShoppingFlyer.getPageList());
          if (_tmp_5 == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindString(61, _tmp_5);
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
          // With no flyer, every one of its 16 columns is set to NULL; the row converter treats a
          // row whose flyer columns are all NULL as having no flyer, so a null flyer round-trips
          // as null.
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
      }
    };
    // Holder for the table-wide DELETE; it hands out one compiled statement and takes it back
    // after each use.
    this.__preparedStmtOfClearFlyerProducts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every stored product of every weekly flyer is removed.
        final String _query = "DELETE FROM flyer_products";
        return _query;
      }
    };
  }

  // Inserts or replaces the whole list in one transaction, so either every model is written or, if
  // any insert throws, none are. The true flag has Room run the work as a transaction. An empty
  // list commits an empty transaction and changes nothing.
  @Override
  public Object insertFlyerProducts(final ArrayList<FlyerProductModel> flyerProducts,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction is opened before the adapter runs so that all per-row executions belong
        // to it.
        __db.beginTransaction();
        try {
          // Executes the prepared INSERT OR REPLACE once per element in iteration order; a later
          // element that conflicts with an earlier one in the same list replaces it.
          __insertionAdapterOfFlyerProductModel.insert(flyerProducts);
          // Marks the work for commit; if the adapter throws first this line is skipped and
          // endTransaction rolls everything back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and failure alike so the transaction is always closed; it commits only
          // if setTransactionSuccessful was reached.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts the rows stored for one weekly flyer id; for example 12 saved products with
  // weeklyAdFlyerId 7 yield 12, and an id with no rows yields 0. The false flag runs it outside a
  // transaction, and the signal lets it be cancelled.
  @Override
  public Object checkProductsByWeeklyId(final long weeklyAdFlyerId,
      final Continuation<? super Integer> $completion) {
    // count(*) without GROUP BY always produces exactly one row, even when nothing matches.
    final String _sql = "SELECT count(*) FROM flyer_products fp WHERE (weeklyAdFlyerId = ?)";
    // Takes a query object from a shared pool sized for one argument; it must be released after
    // use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, weeklyAdFlyerId);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Because count(*) always returns a row, this branch is the one taken in practice; the
          // null results come only from a cursor with no row or a NULL value.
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
          // The cursor is closed before the query object goes back to the pool, on success and on
          // exceptions alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns up to five products of one weekly flyer on one flyer page; the position argument is
  // matched against adFlyerPageNumber. Rows are ordered by priceInfoQuantity numerically, then by
  // measureUnit, so for a page with eight products the five with the smallest priceInfoQuantity
  // come back.
  @Override
  public Object getFlyerProducts(final long weeklyAdFlyerId, final int position,
      final Continuation<? super List<FlyerProductModel>> $completion) {
    // The correlated subquery looks up a shopping_list row whose
    // shoppingFlyer_storePromotionGroupId equals this product's and returns its shoppingListItemId
    // as an extra leading column, NULL when none matches. The result also holds
    // fp.shoppingListItemId under the same name. CAST AS NUMERIC compares values as numbers even
    // if stored as text, so 10 sorts after 9.
    final String _sql = "Select ( SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingFlyer_storePromotionGroupId= fp.shoppingFlyer_storePromotionGroupId ) as shoppingListItemId,fp.* from flyer_products fp where (weeklyAdFlyerId = ?) AND adFlyerPageNumber = ? ORDER BY CAST(priceInfoQuantity AS NUMERIC) ASC, measureUnit ASC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, weeklyAdFlyerId);
    _argIndex = 2;
    // The int position widens to long and fills the adFlyerPageNumber placeholder.
    _statement.bindLong(_argIndex, position);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FlyerProductModel>>() {
      @Override
      @NonNull
      public List<FlyerProductModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count; a page with no products gives an empty list, never null.
          final List<FlyerProductModel> _result = new ArrayList<FlyerProductModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlyerProductModel _item;
            // Each row becomes a fresh FlyerProductModel, including its embedded flyer when any
            // flyer column carries data.
            _item = __entityCursorConverter_comWeldevikModelsFlyerProductModel(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Same cleanup order as the count query: cursor first, then the pooled statement.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists the distinct category names of one weekly flyer that contain searchQuery, sorted
  // ascending. SQLite's LIKE ignores ASCII case by default, so "dair" matches both "Dairy" and
  // "DAIRY". A category shared by many products appears once.
  @Override
  public Object getFlyerCategoryByWeeklyId(final long weeklyAdFlyerId, final String searchQuery,
      final Continuation<? super List<String>> $completion) {
    // The search text is wrapped as '%' || ? || '%' inside the SQL, so it matches anywhere within
    // the category name.
    final String _sql = "Select distinct merchandiseCategoryName From flyer_products fp WHERE (weeklyAdFlyerId= ?) AND merchandiseCategoryName like '%' || ? || '%' ORDER BY merchandiseCategoryName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, weeklyAdFlyerId);
    _argIndex = 2;
    // A null query binds NULL; concatenating NULL yields NULL, LIKE against NULL is never true,
    // and the call returns an empty list.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized from the cursor count; no matching category gives an empty list.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A NULL name would come through as a null element, but the LIKE filter already
            // excludes rows whose category name is NULL.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  // Returns the distinct stored tags values of one weekly flyer whose text contains searchQuery.
  // Each element is the whole serialized tag list of some product as the tag converter wrote it,
  // not a single tag, and products with identical lists contribute one element.
  @Override
  public Object getFlyerTagListByWeeklyId(final long weeklyAdFlyerId, final String searchQuery,
      final Continuation<? super List<String>> $completion) {
    // LIKE is applied to the serialized text of the whole list, so a match inside any one tag
    // selects the row.
    final String _sql = "Select distinct tags from flyer_products fp where (weeklyAdFlyerId = ?) AND tags like '%' || ? || '%' ORDER BY merchandiseCategoryName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, weeklyAdFlyerId);
    _argIndex = 2;
    // Same null handling as the category search: a null query matches no row.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  // Finds at most one product in the given weekly flyer whose category equals categoryName, whose
  // name contains searchQuery and whose measureUnit is the literal 'EA'. The list holds zero or
  // one element.
  @Override
  public Object getFlyerProductsByWeeklyId(final String categoryName, final long weeklyAdFlyerId, final String searchQuery,
      final Continuation<? super List<FlyerProductModel>> $completion) {
    // All matches share one category, so GROUP BY collapses them into a single group and LIMIT 1
    // keeps one row. SQLite takes the bare fp.* columns of such a group from one of its rows with
    // no fixed rule for which one.
    final String _sql = "Select fp.* from flyer_products  fp WHERE merchandiseCategoryName=? AND (weeklyAdFlyerId = ?) AND (name like '%' || ? || '%') AND measureUnit = 'EA' GROUP by merchandiseCategoryName LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null category binds NULL, and = NULL is never true, so the call returns an empty list.
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, weeklyAdFlyerId);
    _argIndex = 3;
    // A null searchQuery likewise makes the name filter fail for every row.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FlyerProductModel>>() {
      @Override
      @NonNull
      public List<FlyerProductModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FlyerProductModel> _result = new ArrayList<FlyerProductModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlyerProductModel _item;
            // Rows of this query carry only the table's own columns, so the converter sees no
            // extra column.
            _item = __entityCursorConverter_comWeldevikModelsFlyerProductModel(_cursor);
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

  // Deletes every row of flyer_products in one transaction, leaving the table empty; no other
  // table is touched here.
  @Override
  public Object clearFlyerProducts(
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Borrows the shared compiled DELETE; acquire comes before the transaction so the release
        // in finally always has a statement to hand back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFlyerProducts.acquire();
        __db.beginTransaction();
        try {
          // Returns the number of deleted rows, which is discarded here.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release follows endTransaction so the statement is handed back only after the
          // transaction has closed.
          __preparedStmtOfClearFlyerProducts.release(_stmt);
        }
      }
    }, $completion);
  }

  // Builds one FlyerProductModel from the cursor's current row. Columns are found by name, and a
  // column the query did not return is skipped, leaving that field at whatever FlyerProductModel's
  // no-argument constructor set. Indices are looked up again on every call, which happens once per
  // row.
  @NonNull
  private FlyerProductModel __entityCursorConverter_comWeldevikModelsFlyerProductModel(@NonNull final Cursor cursor) {
    final FlyerProductModel _entity;
    // CursorUtil.getColumnIndex returns -1 for a name the cursor lacks, which every check below
    // relies on.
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
    // For rows from getFlyerProducts the cursor holds two columns with this name, the subquery
    // value and fp's own; the lookup by name resolves to a single index.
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
    final int _cursorIndexOfStorePromotionGroupId = CursorUtil.getColumnIndex(cursor, "storePromotionGroupId");
    final int _cursorIndexOfWeeklyAdFlyerId = CursorUtil.getColumnIndex(cursor, "weeklyAdFlyerId");
    final int _cursorIndexOfHasStorePromotions = CursorUtil.getColumnIndex(cursor, "hasStorePromotions");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final int _cursorIndexOfRules = CursorUtil.getColumnIndex(cursor, "rules");
    final int _cursorIndexOfAdFlyerPageNumber = CursorUtil.getColumnIndex(cursor, "adFlyerPageNumber");
    final int _cursorIndexOfAdFlyerPosition = CursorUtil.getColumnIndex(cursor, "adFlyerPosition");
    // The 16 shoppingFlyer_ indices belong to the embedded flyer; the _1 suffix keeps them apart
    // from the product's own columns with the same base name, such as storePromotionGroupId.
    final int _cursorIndexOfStorePromotionGroupId_1 = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_storePromotionGroupId");
    final int _cursorIndexOfHasStorePromotions_1 = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_hasStorePromotions");
    final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_description");
    final int _cursorIndexOfRules_1 = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_rules");
    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_startDate");
    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_endDate");
    final int _cursorIndexOfPageList = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_pageList");
    final int _cursorIndexOfAdFlyerPageNumber_1 = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_adFlyerPageNumber");
    final int _cursorIndexOfAdFlyerPosition_1 = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_adFlyerPosition");
    final int _cursorIndexOfAdFlyerTypeName = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_adFlyerTypeName");
    final int _cursorIndexOfAdFlyerTypeId = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_adFlyerTypeId");
    final int _cursorIndexOfWeeklyAdFlyerId_1 = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_weeklyAdFlyerId");
    final int _cursorIndexOfWeeklyAdFlyerCode = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_weeklyAdFlyerCode");
    final int _cursorIndexOfName_1 = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_name");
    final int _cursorIndexOfMediaPath_1 = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_mediaPath");
    final int _cursorIndexOfAdFlyerShareableLink = CursorUtil.getColumnIndex(cursor, "shoppingFlyer_adFlyerShareableLink");
    final WeeklyAdFlyerModel _tmpShoppingFlyer;
    // The flyer is built only when at least one of its 16 columns exists and is non-NULL; when all
    // are absent or NULL the product gets a null flyer. A row written with a flyer stores numbers
    // in its first two columns, so it passes this test.
    if (!((_cursorIndexOfStorePromotionGroupId_1 == -1 || cursor.isNull(_cursorIndexOfStorePromotionGroupId_1))
        && (_cursorIndexOfHasStorePromotions_1 == -1 || cursor.isNull(_cursorIndexOfHasStorePromotions_1))
        && (_cursorIndexOfDescription_1 == -1 || cursor.isNull(_cursorIndexOfDescription_1))
        && (_cursorIndexOfRules_1 == -1 || cursor.isNull(_cursorIndexOfRules_1))
        && (_cursorIndexOfStartDate == -1 || cursor.isNull(_cursorIndexOfStartDate))
        && (_cursorIndexOfEndDate == -1 || cursor.isNull(_cursorIndexOfEndDate))
        && (_cursorIndexOfPageList == -1 || cursor.isNull(_cursorIndexOfPageList))
        && (_cursorIndexOfAdFlyerPageNumber_1 == -1 || cursor.isNull(_cursorIndexOfAdFlyerPageNumber_1))
        && (_cursorIndexOfAdFlyerPosition_1 == -1 || cursor.isNull(_cursorIndexOfAdFlyerPosition_1))
        && (_cursorIndexOfAdFlyerTypeName == -1 || cursor.isNull(_cursorIndexOfAdFlyerTypeName))
        && (_cursorIndexOfAdFlyerTypeId == -1 || cursor.isNull(_cursorIndexOfAdFlyerTypeId))
        && (_cursorIndexOfWeeklyAdFlyerId_1 == -1 || cursor.isNull(_cursorIndexOfWeeklyAdFlyerId_1))
        && (_cursorIndexOfWeeklyAdFlyerCode == -1 || cursor.isNull(_cursorIndexOfWeeklyAdFlyerCode))
        && (_cursorIndexOfName_1 == -1 || cursor.isNull(_cursorIndexOfName_1))
        && (_cursorIndexOfMediaPath_1 == -1 || cursor.isNull(_cursorIndexOfMediaPath_1))
        && (_cursorIndexOfAdFlyerShareableLink == -1 || cursor.isNull(_cursorIndexOfAdFlyerShareableLink)))) {
      // Once the object exists, each present column is copied individually; string columns map
      // NULL to null.
      _tmpShoppingFlyer = new WeeklyAdFlyerModel();
      if (_cursorIndexOfStorePromotionGroupId_1 != -1) {
        final long _tmpShoppingFlyerStorePromotionGroupId;
        _tmpShoppingFlyerStorePromotionGroupId = cursor.getLong(_cursorIndexOfStorePromotionGroupId_1);
        _tmpShoppingFlyer.setStorePromotionGroupId(_tmpShoppingFlyerStorePromotionGroupId);
      }
      if (_cursorIndexOfHasStorePromotions_1 != -1) {
        final boolean _tmpShoppingFlyerHasStorePromotions;
        final int _tmp;
        // Stored as 1 or 0 on write; any non-zero integer reads as true.
        _tmp = cursor.getInt(_cursorIndexOfHasStorePromotions_1);
        _tmpShoppingFlyerHasStorePromotions = _tmp != 0;
        _tmpShoppingFlyer.setHasStorePromotions(_tmpShoppingFlyerHasStorePromotions);
      }
      if (_cursorIndexOfDescription_1 != -1) {
        final String _tmpShoppingFlyerDescription;
        if (cursor.isNull(_cursorIndexOfDescription_1)) {
          _tmpShoppingFlyerDescription = null;
        } else {
          _tmpShoppingFlyerDescription = cursor.getString(_cursorIndexOfDescription_1);
        }
        _tmpShoppingFlyer.setDescription(_tmpShoppingFlyerDescription);
      }
      if (_cursorIndexOfRules_1 != -1) {
        final String _tmpShoppingFlyerRules;
        if (cursor.isNull(_cursorIndexOfRules_1)) {
          _tmpShoppingFlyerRules = null;
        } else {
          _tmpShoppingFlyerRules = cursor.getString(_cursorIndexOfRules_1);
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
        // The stored text, or null, is handed to the JSON-array converter, whose result becomes
        // the flyer's page list.
        _tmpShoppingFlyer.setPageList(__jsonArrayConverter.toJsonArray(_tmp_1));
      }
      if (_cursorIndexOfAdFlyerPageNumber_1 != -1) {
        final int _tmpShoppingFlyerAdFlyerPageNumber;
        _tmpShoppingFlyerAdFlyerPageNumber = cursor.getInt(_cursorIndexOfAdFlyerPageNumber_1);
        _tmpShoppingFlyer.setAdFlyerPageNumber(_tmpShoppingFlyerAdFlyerPageNumber);
      }
      if (_cursorIndexOfAdFlyerPosition_1 != -1) {
        final int _tmpShoppingFlyerAdFlyerPosition;
        _tmpShoppingFlyerAdFlyerPosition = cursor.getInt(_cursorIndexOfAdFlyerPosition_1);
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
      if (_cursorIndexOfWeeklyAdFlyerId_1 != -1) {
        final long _tmpShoppingFlyerWeeklyAdFlyerId;
        _tmpShoppingFlyerWeeklyAdFlyerId = cursor.getLong(_cursorIndexOfWeeklyAdFlyerId_1);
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
      // No flyer column carried data, so the product gets no flyer, matching a model written with
      // a null flyer.
      _tmpShoppingFlyer = null;
    }
    // Product fields are filled after the flyer has been decided; the flyer is attached last.
    _entity = new FlyerProductModel();
    // Every product column below follows one pattern: skip it if missing, map NULL to null for
    // object types, read primitives directly.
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
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfMinQuantityPrice)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfMinQuantityPrice);
      }
      // Text from the column goes back through the BigDecimal converter; a NULL column passes null
      // to it.
      _entity.setMinQuantityPrice(__bigDecimalConverter.toBigDecimalValue(_tmp_2));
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
      final String _tmp_3;
      if (cursor.isNull(_cursorIndexOfQuantityPrice)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getString(_cursorIndexOfQuantityPrice);
      }
      _entity.setQuantityPrice(__bigDecimalConverter.toBigDecimalValue(_tmp_3));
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
    if (_cursorIndexOfCheckedByCustomerId != -1) {
      // The boxed Long keeps NULL distinct from 0, matching how bind writes a null id.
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
      final String _tmp_4;
      if (cursor.isNull(_cursorIndexOfTags)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getString(_cursorIndexOfTags);
      }
      // Reverses the tag serialization done in bind; a NULL column passes null to the converter.
      _entity.setTags(__tagArrayConverter.toArrayList(_tmp_4));
    }
    if (_cursorIndexOfTargetShoppingListItemId != -1) {
      final long _tmpTargetShoppingListItemId;
      _tmpTargetShoppingListItemId = cursor.getLong(_cursorIndexOfTargetShoppingListItemId);
      _entity.setTargetShoppingListItemId(_tmpTargetShoppingListItemId);
    }
    if (_cursorIndexOfStorePromotionGroupId != -1) {
      final long _tmpStorePromotionGroupId;
      _tmpStorePromotionGroupId = cursor.getLong(_cursorIndexOfStorePromotionGroupId);
      _entity.setStorePromotionGroupId(_tmpStorePromotionGroupId);
    }
    if (_cursorIndexOfWeeklyAdFlyerId != -1) {
      final long _tmpWeeklyAdFlyerId;
      _tmpWeeklyAdFlyerId = cursor.getLong(_cursorIndexOfWeeklyAdFlyerId);
      _entity.setWeeklyAdFlyerId(_tmpWeeklyAdFlyerId);
    }
    if (_cursorIndexOfHasStorePromotions != -1) {
      final boolean _tmpHasStorePromotions;
      final int _tmp_5;
      // Same 1/0 encoding as the flyer flag: any non-zero value means true.
      _tmp_5 = cursor.getInt(_cursorIndexOfHasStorePromotions);
      _tmpHasStorePromotions = _tmp_5 != 0;
      _entity.setHasStorePromotions(_tmpHasStorePromotions);
    }
    if (_cursorIndexOfDescription != -1) {
      final String _tmpDescription;
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
      _entity.setDescription(_tmpDescription);
    }
    if (_cursorIndexOfRules != -1) {
      final String _tmpRules;
      if (cursor.isNull(_cursorIndexOfRules)) {
        _tmpRules = null;
      } else {
        _tmpRules = cursor.getString(_cursorIndexOfRules);
      }
      _entity.setRules(_tmpRules);
    }
    if (_cursorIndexOfAdFlyerPageNumber != -1) {
      final int _tmpAdFlyerPageNumber;
      _tmpAdFlyerPageNumber = cursor.getInt(_cursorIndexOfAdFlyerPageNumber);
      _entity.setAdFlyerPageNumber(_tmpAdFlyerPageNumber);
    }
    if (_cursorIndexOfAdFlyerPosition != -1) {
      final int _tmpAdFlyerPosition;
      _tmpAdFlyerPosition = cursor.getInt(_cursorIndexOfAdFlyerPosition);
      _entity.setAdFlyerPosition(_tmpAdFlyerPosition);
    }
    // Always set, so a product read back never keeps a flyer from its constructor; null here means
    // no flyer column had data.
    _entity.setWeeklyAdFlyer(_tmpShoppingFlyer);
    return _entity;
  }

  // Reports no converter classes that must be supplied from outside; the three converters used
  // here are created as fields of this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
