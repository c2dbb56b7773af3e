/*
 * Keeps store promotions in the store_promotion table of a Room database and exposes each
 * operation as a suspending call that returns through a Kotlin Continuation. Writes use an insert
 * adapter, built once, that flattens a StorePromotionModel and its optional embedded
 * WeeklyAdFlyerModel into 63 bound columns, plus a shared DELETE statement; both run inside a
 * transaction. Reads bind their arguments into pooled RoomSQLiteQuery objects and run through
 * CoroutinesRoom with a cancellation signal. Each cursor row is mapped back into models, with
 * values joined in from shopping_list and favorite_list by matching productCode and name. Every
 * operation shares the one database handle and the three converter fields.
 */
package com.weldevik.storage.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevik.models.StorePromotionModel;
import com.weldevik.models.TagsModel;
import com.weldevik.models.WeeklyAdFlyerModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements StorePromotionDAO against one RoomDatabase. Every field is final and set once, either
 * inline or in the constructor, so a single instance can serve all calls; the per-call state lives
 * in the statements and cursors each method acquires and releases itself.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StorePromotionDAO_Impl implements StorePromotionDAO {
  // Database that every operation runs against. The insert adapter and the DELETE statement are
  // bound to this same instance in the constructor, and each method passes it to
  // CoroutinesRoom.execute and DBUtil.query, so writes and reads here always go to the same
  // database.
  private final RoomDatabase __db;

  // Reusable INSERT OR REPLACE used only by insertPromotions. Because of OR REPLACE, a row that
  // collides with an existing row on a key or unique constraint replaces that row instead of
  // failing, so inserting the same promotion twice leaves one up-to-date row rather than raising a
  // constraint error.
  private final EntityInsertionAdapter<StorePromotionModel> __insertionAdapterOfStorePromotionModel;

  // Reusable DELETE used only by clearPromotions. A SharedSQLiteStatement hands out its compiled
  // statement through acquire, and each acquire has to be paired with a release, which
  // clearPromotions does in its finally block even when the delete throws.
  private final SharedSQLiteStatement __preparedStmtOfClearPromotions;

  // Converts minQuantityPrice and quantityPrice. On write the BigDecimal is turned into a string
  // and bound with bindString; on read the column is fetched with getString and turned back with
  // toBigDecimalValue, so both directions pass the value as text rather than as a double.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // Converts the tags list. On write toJson turns it into one string for bind index 46; on read
  // the column string, or null when the column is NULL, is handed to toArrayList, so what a model
  // receives for a NULL column is whatever that converter returns for null.
  private final TagArrayConverter __tagArrayConverter = new TagArrayConverter();

  // Converts the embedded flyer's pageList. toString produces the string bound at index 54, and
  // toJsonArray rebuilds the value from the column text on read; a NULL column is passed to
  // toJsonArray as null.
  private final JsonArrayConverter __jsonArrayConverter = new JsonArrayConverter();

  // Defines the insert adapter and the DELETE statement against the given database. Nothing runs
  // against the database here; the SQL is only supplied through createQuery, and the statements
  // are acquired later by insertPromotions and clearPromotions.
  public StorePromotionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs one SQL string with a bind routine; for each model passed to insert it
    // binds that model's 63 values and executes the statement.
    this.__insertionAdapterOfStorePromotionModel = new EntityInsertionAdapter<StorePromotionModel>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 63 placeholders must stay in step with the bind calls below: the
        // value bound at index n lands in the n-th column named here. The last sixteen columns
        // carry the shoppingFlyer_ prefix and hold the embedded WeeklyAdFlyerModel, so adding a
        // field means adding a column name, a placeholder and a bind call with the next free
        // index, or every later value shifts into the wrong column.
        return "INSERT OR REPLACE INTO `store_promotion` (`couponCount`,`price`,`detailsImagePath`,`detailsTextPath`,`priceId`,`storeProductId`,`productId`,`productCode`,`merchandisesubcategorycode`,`name`,`aisle`,`aisleId`,`title`,`name2Label`,`priceLabel`,`minQuantity`,`minQuantityPrice`,`quantity`,`priceInfoQuantity`,`quantityPrice`,`defaultQuantity`,`measureUnit`,`categorySortKey`,`aisleSortKey`,`mediaPath`,`detailMediaPath`,`detailTextMediaPath`,`merchandiseCategoryCode`,`merchandiseCategoryId`,`merchandiseCategoryName`,`oldPriceLabel`,`watchListItemId`,`expirationTimestamp`,`expirationStoreTimestamp`,`shoppingListItemId`,`customerId`,`checkedByCustomerId`,`mapPath`,`minQuantitySavings`,`quantitySavings`,`loyaltyReward`,`storePromotionId`,`rank`,`productDetailShareableLink`,`score`,`tags`,`targetShoppingListItemId`,`shoppingFlyer_storePromotionGroupId`,`shoppingFlyer_hasStorePromotions`,`shoppingFlyer_description`,`shoppingFlyer_rules`,`shoppingFlyer_startDate`,`shoppingFlyer_endDate`,`shoppingFlyer_pageList`,`shoppingFlyer_adFlyerPageNumber`,`shoppingFlyer_adFlyerPosition`,`shoppingFlyer_adFlyerTypeName`,`shoppingFlyer_adFlyerTypeId`,`shoppingFlyer_weeklyAdFlyerId`,`shoppingFlyer_weeklyAdFlyerCode`,`shoppingFlyer_name`,`shoppingFlyer_mediaPath`,`shoppingFlyer_adFlyerShareableLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes one model into the compiled statement. Reference-typed fields are tested for null
      // and go to bindNull or bindString; primitive fields are bound directly; BigDecimal, tags
      // and pageList pass through a converter first; the boolean is bound as 1 or 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, StorePromotionModel value) {
        // couponCount is a primitive, so it has no null branch and is always written as a number;
        // the same holds for every bindLong and bindDouble call that is not wrapped in a null
        // test.
        stmt.bindLong(1, value.getCouponCount());
        // A null String must go through bindNull because the statement is reused across models;
        // binding null explicitly also clears whatever the previous model left at this index.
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
        // priceId, storeProductId and productId are primitives and are always stored as numbers,
        // so on read they are fetched with getLong without an isNull check.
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
        // The converter runs first and the null test applies to its result, not to the BigDecimal
        // itself, so whenever toStringValue returns null, whatever the input, the column is
        // written as NULL.
        final String _tmp = __bigDecimalConverter.toStringValue(value.getMinQuantityPrice());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        stmt.bindLong(18, value.getQuantity());
        stmt.bindLong(19, value.getPriceInfoQuantity());
        // Same converter path as minQuantityPrice: index 20 gets the string form of quantityPrice,
        // or NULL when the converter returns null.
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
        // The two expiration values are kept as plain strings; no date parsing happens here, so
        // the column holds exactly the text the model carried.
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
        // checkedByCustomerId is the one boxed Long in the row: null is stored as SQL NULL and
        // read back as null, whereas the primitive ids around it, such as customerId, are always
        // stored as numbers.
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
        // minQuantitySavings, quantitySavings and score are doubles and are bound with bindDouble,
        // so on read they come back through getDouble as floating-point values, unlike the two
        // prices that travel as text.
        stmt.bindDouble(39, value.getMinQuantitySavings());
        stmt.bindDouble(40, value.getQuantitySavings());
        if (value.getLoyaltyReward() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getLoyaltyReward());
        }
        // storePromotionId and rank are stored as numbers; rank is the key the category and aisle
        // queries sort by in ascending order, so lower ranks come first in those lists.
        stmt.bindLong(42, value.getStorePromotionId());
        stmt.bindLong(43, value.getRank());
        if (value.getProductDetailShareableLink() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getProductDetailShareableLink());
        }
        stmt.bindDouble(45, value.getScore());
        // The tags list is serialized to one JSON string; a null result from the converter is
        // stored as NULL rather than as an empty string.
        final String _tmp_2 = __tagArrayConverter.toJson(value.getTags());
        if (_tmp_2 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, _tmp_2);
        }
        stmt.bindLong(47, value.getTargetShoppingListItemId());
        // The embedded flyer fills bind indexes 48 to 63 as one group: either all sixteen get
        // values from the flyer, or all sixteen are bound to NULL when the model has no flyer. The
        // read methods rely on that all-NULL pattern to tell a missing flyer from a present one.
        final WeeklyAdFlyerModel _tmpShoppingFlyer = value.getWeeklyAdFlyer();
        if (_tmpShoppingFlyer != null) {
          // storePromotionGroupId is a primitive long, so a present flyer always writes a number
          // at index 48; the read side's all-NULL test therefore never fires for a saved flyer,
          // and getChildProduct filters on this column.
          stmt.bindLong(48, _tmpShoppingFlyer.getStorePromotionGroupId());
          // SQLite has no boolean column type, so true is stored as 1 and false as 0; the readers
          // map back with getInt != 0, so any non-zero value would read as true.
          final int _tmp_3 = _tmpShoppingFlyer.getHasStorePromotions() ? 1 : 0;
          stmt.bindLong(49, _tmp_3);
          if (_tmpShoppingFlyer.getDescription() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpShoppingFlyer.getDescription());
          }
          if (_tmpShoppingFlyer.getRules() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpShoppingFlyer.getRules());
          }
          if (_tmpShoppingFlyer.getStartDate() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpShoppingFlyer.getStartDate());
          }
          if (_tmpShoppingFlyer.getEndDate() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpShoppingFlyer.getEndDate());
          }
          // pageList is stored as the converter's string form; when that is null the column is
          // NULL and the reader hands null back to toJsonArray.
          final String _tmp_4 = __jsonArrayConverter.toString(_tmpShoppingFlyer.getPageList());
          if (_tmp_4 == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmp_4);
          }
          // The page number, position, type id and flyer id are primitives and are written as
          // numbers whenever a flyer is present, even when they hold 0.
          stmt.bindLong(55, _tmpShoppingFlyer.getAdFlyerPageNumber());
          stmt.bindLong(56, _tmpShoppingFlyer.getAdFlyerPosition());
          if (_tmpShoppingFlyer.getAdFlyerTypeName() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindString(57, _tmpShoppingFlyer.getAdFlyerTypeName());
          }
          stmt.bindLong(58, _tmpShoppingFlyer.getAdFlyerTypeId());
          stmt.bindLong(59, _tmpShoppingFlyer.getWeeklyAdFlyerId());
          if (_tmpShoppingFlyer.getWeeklyAdFlyerCode() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindString(60, _tmpShoppingFlyer.getWeeklyAdFlyerCode());
          }
          if (_tmpShoppingFlyer.getName() == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindString(61, _tmpShoppingFlyer.getName());
          }
          if (_tmpShoppingFlyer.getMediaPath() == null) {
            stmt.bindNull(62);
          } else {
            stmt.bindString(62, _tmpShoppingFlyer.getMediaPath());
          }
          if (_tmpShoppingFlyer.getAdFlyerShareableLink() == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindString(63, _tmpShoppingFlyer.getAdFlyerShareableLink());
          }
        } else {
          // No flyer: all sixteen flyer columns become NULL. Traced through a read, each isNull
          // check in the flyer test is true, so the negated AND is false and setWeeklyAdFlyer
          // receives null, giving back exactly the null the model was saved with.
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
        }
      }
    };
    // The DELETE is kept as a shared statement so repeated clears reuse the compiled statement
    // between acquire and release instead of building a new one each time.
    this.__preparedStmtOfClearPromotions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of store_promotion is removed; shopping_list and
        // favorite_list, which the read queries consult, are left untouched.
        final String _query = "DELETE FROM store_promotion";
        return _query;
      }
    };
  }

  // Inserts the whole list atomically. Passing true to CoroutinesRoom.execute marks the work as a
  // write transaction, and the callable opens and closes the transaction explicitly around the
  // batch insert; an empty list opens and commits a transaction that changes nothing.
  @Override
  public Object insertPromotions(final ArrayList<StorePromotionModel> storePromotions,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction must come before the insert so that every row in the list shares one
        // transaction rather than committing one by one.
        __db.beginTransaction();
        try {
          // Each element is bound and executed in list order; with OR REPLACE, two elements that
          // collide on a key leave only the later one in the table.
          __insertionAdapterOfStorePromotionModel.insert(storePromotions);
          // Marking success only after the whole insert returns is what makes the batch
          // all-or-nothing: with three promotions where the second throws, this line is skipped
          // and the first row is rolled back by endTransaction.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction in finally either commits, when success was marked, or rolls back, so
          // no failure path can leave the transaction open on this database.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the promotion table inside a transaction and returns Unit once the delete has run.
  @Override
  public Object clearPromotions(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The compiled DELETE is acquired before the transaction starts and is released only in
        // the finally block, after endTransaction, so it is handed back on both the success and
        // the failure path.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPromotions.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, but the result is discarded;
          // callers only learn that the clear finished, so clearing an empty table also simply
          // returns Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearPromotions.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns how many promotions have a productCode. count(productCode) skips NULL values, so a
  // table of five rows where one row's productCode is NULL yields 4, not 5, and an empty table
  // yields 0.
  @Override
  public Object getStorePromotionsCount(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT count(productCode) FROM store_promotion";
    // Pooled query object with zero bind arguments; it must go back to the pool with release,
    // which the finally block below does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is given to CoroutinesRoom.execute so that a cancelled coroutine can
    // abandon the read instead of waiting for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction: this is a single read, and the callable runs off the caller's
    // coroutine with the result delivered through the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY always produces exactly one row and count never returns
          // NULL, so the value read here is a number; the null branches only apply to a cursor
          // with no row or a NULL first column.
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
          // Closing the cursor and then releasing the statement in finally returns both resources
          // even if reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Loads the promotions of one merchandise category whose name matches a LIKE pattern, sorted by
  // rank ascending, with shoppingListItemId and watchListItemId filled from the shopping_list and
  // favorite_list tables for rows sharing the same productCode and name.
  @Override
  public Object getStorePromotionsByCategoryName(final String merchandiseCategoryName,
      final String searchQuery, final Continuation<? super List<StorePromotionModel>> continuation) {
    // Each scalar subquery returns NULL when no shopping_list or favorite_list row matches on both
    // productCode and name, and SQLite uses only the first row when several match. searchQuery is
    // used as the LIKE pattern as given, so the caller supplies any wildcards: "%milk%" matches a
    // name "Whole Milk", since SQLite's LIKE ignores ASCII case by default, while "milk" matches
    // only a name equal to "milk" ignoring case.
    final String _sql = "SELECT sp.*, ( SELECT shoppingListItemId FROM shopping_list sl WHERE sl.productCode= sp.productCode and sl.name=sp.name ) as shoppingListItemId ,  ( SELECT watchListItemId from favorite_list fl WHERE sp.productCode= fl.productCode AND sp.name= fl.name ) as watchListItemId FROM store_promotion sp WHERE ( merchandiseCategoryName =? AND name LIKE ? ) ORDER BY rank ASC";
    // Two placeholders: index 1 is the category name compared with =, index 2 is the LIKE pattern
    // applied to name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // With a null category the condition becomes merchandiseCategoryName = NULL, which SQL never
    // evaluates to true, so the call returns an empty list rather than the rows whose category is
    // NULL.
    if (merchandiseCategoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, merchandiseCategoryName);
    }
    _argIndex = 2;
    // A null searchQuery makes name LIKE NULL evaluate to NULL for every row, so the WHERE clause
    // drops them all and the result is empty; the caller must pass "%" to match every name.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read-only execution with the cancellation signal; the callable opens the cursor, maps every
    // row and returns the finished list through the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StorePromotionModel>>() {
      @Override
      public List<StorePromotionModel> call() throws Exception {
        // The trailing null means no cancellation signal is passed to the query itself; the cursor
        // is closed in the finally block together with the statement release.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column position is resolved by name once, before the loop, so each row is read
          // by index alone. getColumnIndexOrThrow throws when a name is missing from the result,
          // so renaming a table column without updating these names makes the whole query fail
          // instead of silently returning wrong fields.
          final int _cursorIndexOfCouponCount = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCount");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDetailsImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsImagePath");
          final int _cursorIndexOfDetailsTextPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsTextPath");
          final int _cursorIndexOfPriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceId");
          final int _cursorIndexOfStoreProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeProductId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
          final int _cursorIndexOfMerchandiseSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandisesubcategorycode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
          final int _cursorIndexOfAisleId = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfName2Label = CursorUtil.getColumnIndexOrThrow(_cursor, "name2Label");
          final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
          final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantity");
          final int _cursorIndexOfMinQuantityPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantityPrice");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfPriceInfoQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInfoQuantity");
          final int _cursorIndexOfQuantityPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityPrice");
          final int _cursorIndexOfDefaultQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultQuantity");
          final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
          final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
          final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleSortKey");
          final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
          final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
          final int _cursorIndexOfDetailTextMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTextMediaPath");
          final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
          final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
          final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
          final int _cursorIndexOfOldPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPriceLabel");
          // watchListItemId appears twice in the result, once from sp.* and once as the subquery
          // alias; this lookup and the one stored in _cursorIndexOfWatchListItemId_1 use the same
          // name.
          final int _cursorIndexOfWatchListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "watchListItemId");
          final int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTimestamp");
          final int _cursorIndexOfExpirationStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationStoreTimestamp");
          // shoppingListItemId, like watchListItemId, is both a stored column and a subquery
          // alias, so this lookup and _cursorIndexOfShoppingListItemId_1 ask for the same name.
          final int _cursorIndexOfShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCheckedByCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedByCustomerId");
          final int _cursorIndexOfMapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mapPath");
          final int _cursorIndexOfMinQuantitySavings = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantitySavings");
          final int _cursorIndexOfQuantitySavings = CursorUtil.getColumnIndexOrThrow(_cursor, "quantitySavings");
          final int _cursorIndexOfLoyaltyReward = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyReward");
          final int _cursorIndexOfStorePromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "storePromotionId");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfProductDetailShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "productDetailShareableLink");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfTargetShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShoppingListItemId");
          final int _cursorIndexOfShoppingFlyerStorePromotionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_storePromotionGroupId");
          final int _cursorIndexOfShoppingFlyerHasStorePromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_hasStorePromotions");
          final int _cursorIndexOfShoppingFlyerDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_description");
          final int _cursorIndexOfShoppingFlyerRules = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_rules");
          final int _cursorIndexOfShoppingFlyerStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_startDate");
          final int _cursorIndexOfShoppingFlyerEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_endDate");
          final int _cursorIndexOfShoppingFlyerPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_pageList");
          final int _cursorIndexOfShoppingFlyerAdFlyerPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPageNumber");
          final int _cursorIndexOfShoppingFlyerAdFlyerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPosition");
          final int _cursorIndexOfShoppingFlyerAdFlyerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeName");
          final int _cursorIndexOfShoppingFlyerAdFlyerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeId");
          final int _cursorIndexOfShoppingFlyerWeeklyAdFlyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerId");
          final int _cursorIndexOfShoppingFlyerWeeklyAdFlyerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerCode");
          final int _cursorIndexOfShoppingFlyerName = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_name");
          final int _cursorIndexOfShoppingFlyerMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_mediaPath");
          final int _cursorIndexOfShoppingFlyerAdFlyerShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerShareableLink");
          // These two lookups repeat earlier names; they feed the setter calls at the end of the
          // loop, so whatever index the name resolves to supplies the value the model finally
          // keeps.
          final int _cursorIndexOfShoppingListItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
          final int _cursorIndexOfWatchListItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "watchListItemId");
          // The list is presized to the row count so that adding every mapped row does not grow
          // the backing array.
          final List<StorePromotionModel> _result = new ArrayList<StorePromotionModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances and reports
          // whether a row exists; an empty result skips the loop and returns the empty list.
          while(_cursor.moveToNext()) {
            final StorePromotionModel _item;
            final WeeklyAdFlyerModel _tmpShoppingFlyer;
            // The flyer is built only if at least one of its sixteen columns is non-NULL. Example:
            // a row saved with no flyer has all sixteen NULL, the AND chain is true, its negation
            // false, and the flyer stays null; a row whose only non-NULL flyer column is the group
            // id still gets a flyer object.
            if (! (_cursor.isNull(_cursorIndexOfShoppingFlyerStorePromotionGroupId) && _cursor.isNull(_cursorIndexOfShoppingFlyerHasStorePromotions) && _cursor.isNull(_cursorIndexOfShoppingFlyerDescription) && _cursor.isNull(_cursorIndexOfShoppingFlyerRules) && _cursor.isNull(_cursorIndexOfShoppingFlyerStartDate) && _cursor.isNull(_cursorIndexOfShoppingFlyerEndDate) && _cursor.isNull(_cursorIndexOfShoppingFlyerPageList) && _cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerPageNumber) && _cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerPosition) && _cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerTypeName) && _cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerTypeId) && _cursor.isNull(_cursorIndexOfShoppingFlyerWeeklyAdFlyerId) && _cursor.isNull(_cursorIndexOfShoppingFlyerWeeklyAdFlyerCode) && _cursor.isNull(_cursorIndexOfShoppingFlyerName) && _cursor.isNull(_cursorIndexOfShoppingFlyerMediaPath) && _cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerShareableLink))) {
              _tmpShoppingFlyer = new WeeklyAdFlyerModel();
              // The group id is read with getLong without an isNull check, so inside a built flyer
              // a NULL here goes straight to getLong, and the value returned for NULL is decided
              // by the cursor.
              _tmpShoppingFlyer.setStorePromotionGroupId(_cursor.getLong(_cursorIndexOfShoppingFlyerStorePromotionGroupId));
              final boolean _tmp;
              // Reverses the 1/0 encoding used on write: any non-zero integer is read as true.
              _tmp = _cursor.getInt(_cursorIndexOfShoppingFlyerHasStorePromotions) != 0;
              _tmpShoppingFlyer.setHasStorePromotions(_tmp);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfShoppingFlyerDescription);
              }
              _tmpShoppingFlyer.setDescription(_tmpDescription);
              final String _tmpRules;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerRules)) {
                _tmpRules = null;
              } else {
                _tmpRules = _cursor.getString(_cursorIndexOfShoppingFlyerRules);
              }
              _tmpShoppingFlyer.setRules(_tmpRules);
              final String _tmpStartDate;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerStartDate)) {
                _tmpStartDate = null;
              } else {
                _tmpStartDate = _cursor.getString(_cursorIndexOfShoppingFlyerStartDate);
              }
              _tmpShoppingFlyer.setStartDate(_tmpStartDate);
              final String _tmpEndDate;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerEndDate)) {
                _tmpEndDate = null;
              } else {
                _tmpEndDate = _cursor.getString(_cursorIndexOfShoppingFlyerEndDate);
              }
              _tmpShoppingFlyer.setEndDate(_tmpEndDate);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerPageList)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfShoppingFlyerPageList);
              }
              // The stored pageList string, or null for a NULL column, goes back through the JSON
              // array converter, the inverse of the toString call the insert adapter uses.
              _tmpShoppingFlyer.setPageList(__jsonArrayConverter.toJsonArray(_tmp_1));
              final int _tmpAdFlyerPageNumber;
              _tmpAdFlyerPageNumber = _cursor.getInt(_cursorIndexOfShoppingFlyerAdFlyerPageNumber);
              _tmpShoppingFlyer.setAdFlyerPageNumber(_tmpAdFlyerPageNumber);
              final int _tmpAdFlyerPosition;
              _tmpAdFlyerPosition = _cursor.getInt(_cursorIndexOfShoppingFlyerAdFlyerPosition);
              _tmpShoppingFlyer.setAdFlyerPosition(_tmpAdFlyerPosition);
              final String _tmpAdFlyerTypeName;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerTypeName)) {
                _tmpAdFlyerTypeName = null;
              } else {
                _tmpAdFlyerTypeName = _cursor.getString(_cursorIndexOfShoppingFlyerAdFlyerTypeName);
              }
              _tmpShoppingFlyer.setAdFlyerTypeName(_tmpAdFlyerTypeName);
              final int _tmpAdFlyerTypeId;
              _tmpAdFlyerTypeId = _cursor.getInt(_cursorIndexOfShoppingFlyerAdFlyerTypeId);
              _tmpShoppingFlyer.setAdFlyerTypeId(_tmpAdFlyerTypeId);
              final long _tmpWeeklyAdFlyerId;
              _tmpWeeklyAdFlyerId = _cursor.getLong(_cursorIndexOfShoppingFlyerWeeklyAdFlyerId);
              _tmpShoppingFlyer.setWeeklyAdFlyerId(_tmpWeeklyAdFlyerId);
              final String _tmpWeeklyAdFlyerCode;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerWeeklyAdFlyerCode)) {
                _tmpWeeklyAdFlyerCode = null;
              } else {
                _tmpWeeklyAdFlyerCode = _cursor.getString(_cursorIndexOfShoppingFlyerWeeklyAdFlyerCode);
              }
              _tmpShoppingFlyer.setWeeklyAdFlyerCode(_tmpWeeklyAdFlyerCode);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfShoppingFlyerName);
              }
              _tmpShoppingFlyer.setName(_tmpName);
              final String _tmpMediaPath;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerMediaPath)) {
                _tmpMediaPath = null;
              } else {
                _tmpMediaPath = _cursor.getString(_cursorIndexOfShoppingFlyerMediaPath);
              }
              _tmpShoppingFlyer.setMediaPath(_tmpMediaPath);
              final String _tmpAdFlyerShareableLink;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerShareableLink)) {
                _tmpAdFlyerShareableLink = null;
              } else {
                _tmpAdFlyerShareableLink = _cursor.getString(_cursorIndexOfShoppingFlyerAdFlyerShareableLink);
              }
              _tmpShoppingFlyer.setAdFlyerShareableLink(_tmpAdFlyerShareableLink);
            }  else  {
              _tmpShoppingFlyer = null;
            }
            // The promotion is filled only after the flyer has been decided, and the flyer is
            // attached last, so a null flyer leaves the model's weeklyAdFlyer set to null rather
            // than to an empty object.
            _item = new StorePromotionModel();
            final int _tmpCouponCount;
            _tmpCouponCount = _cursor.getInt(_cursorIndexOfCouponCount);
            _item.setCouponCount(_tmpCouponCount);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final String _tmpDetailsImagePath;
            if (_cursor.isNull(_cursorIndexOfDetailsImagePath)) {
              _tmpDetailsImagePath = null;
            } else {
              _tmpDetailsImagePath = _cursor.getString(_cursorIndexOfDetailsImagePath);
            }
            _item.setDetailsImagePath(_tmpDetailsImagePath);
            final String _tmpDetailsTextPath;
            if (_cursor.isNull(_cursorIndexOfDetailsTextPath)) {
              _tmpDetailsTextPath = null;
            } else {
              _tmpDetailsTextPath = _cursor.getString(_cursorIndexOfDetailsTextPath);
            }
            _item.setDetailsTextPath(_tmpDetailsTextPath);
            final long _tmpPriceId;
            _tmpPriceId = _cursor.getLong(_cursorIndexOfPriceId);
            _item.setPriceId(_tmpPriceId);
            final long _tmpStoreProductId;
            _tmpStoreProductId = _cursor.getLong(_cursorIndexOfStoreProductId);
            _item.setStoreProductId(_tmpStoreProductId);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            _item.setProductId(_tmpProductId);
            final String _tmpProductCode;
            if (_cursor.isNull(_cursorIndexOfProductCode)) {
              _tmpProductCode = null;
            } else {
              _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
            }
            _item.setProductCode(_tmpProductCode);
            final String _tmpMerchandiseSubCategoryCode;
            if (_cursor.isNull(_cursorIndexOfMerchandiseSubCategoryCode)) {
              _tmpMerchandiseSubCategoryCode = null;
            } else {
              _tmpMerchandiseSubCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseSubCategoryCode);
            }
            _item.setMerchandiseSubCategoryCode(_tmpMerchandiseSubCategoryCode);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName_1);
            final String _tmpAisle;
            if (_cursor.isNull(_cursorIndexOfAisle)) {
              _tmpAisle = null;
            } else {
              _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
            }
            _item.setAisle(_tmpAisle);
            final int _tmpAisleId;
            _tmpAisleId = _cursor.getInt(_cursorIndexOfAisleId);
            _item.setAisleId(_tmpAisleId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpName2Label;
            if (_cursor.isNull(_cursorIndexOfName2Label)) {
              _tmpName2Label = null;
            } else {
              _tmpName2Label = _cursor.getString(_cursorIndexOfName2Label);
            }
            _item.setName2Label(_tmpName2Label);
            final String _tmpPriceLabel;
            if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
              _tmpPriceLabel = null;
            } else {
              _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
            }
            _item.setPriceLabel(_tmpPriceLabel);
            final int _tmpMinQuantity;
            _tmpMinQuantity = _cursor.getInt(_cursorIndexOfMinQuantity);
            _item.setMinQuantity(_tmpMinQuantity);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMinQuantityPrice)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMinQuantityPrice);
            }
            final BigDecimal _tmpMinQuantityPrice;
            // The price text goes back through the BigDecimal converter, mirroring the
            // toStringValue call used on write; a NULL column reaches the converter as null.
            _tmpMinQuantityPrice = __bigDecimalConverter.toBigDecimalValue(_tmp_2);
            _item.setMinQuantityPrice(_tmpMinQuantityPrice);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final int _tmpPriceInfoQuantity;
            _tmpPriceInfoQuantity = _cursor.getInt(_cursorIndexOfPriceInfoQuantity);
            _item.setPriceInfoQuantity(_tmpPriceInfoQuantity);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfQuantityPrice)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfQuantityPrice);
            }
            final BigDecimal _tmpQuantityPrice;
            _tmpQuantityPrice = __bigDecimalConverter.toBigDecimalValue(_tmp_3);
            _item.setQuantityPrice(_tmpQuantityPrice);
            final int _tmpDefaultQuantity;
            _tmpDefaultQuantity = _cursor.getInt(_cursorIndexOfDefaultQuantity);
            _item.setDefaultQuantity(_tmpDefaultQuantity);
            final String _tmpMeasureUnit;
            if (_cursor.isNull(_cursorIndexOfMeasureUnit)) {
              _tmpMeasureUnit = null;
            } else {
              _tmpMeasureUnit = _cursor.getString(_cursorIndexOfMeasureUnit);
            }
            _item.setMeasureUnit(_tmpMeasureUnit);
            final String _tmpCategorySortKey;
            if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
              _tmpCategorySortKey = null;
            } else {
              _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
            }
            _item.setCategorySortKey(_tmpCategorySortKey);
            final String _tmpAisleSortKey;
            if (_cursor.isNull(_cursorIndexOfAisleSortKey)) {
              _tmpAisleSortKey = null;
            } else {
              _tmpAisleSortKey = _cursor.getString(_cursorIndexOfAisleSortKey);
            }
            _item.setAisleSortKey(_tmpAisleSortKey);
            final String _tmpMediaPath_1;
            if (_cursor.isNull(_cursorIndexOfMediaPath)) {
              _tmpMediaPath_1 = null;
            } else {
              _tmpMediaPath_1 = _cursor.getString(_cursorIndexOfMediaPath);
            }
            _item.setMediaPath(_tmpMediaPath_1);
            final String _tmpDetailMediaPath;
            if (_cursor.isNull(_cursorIndexOfDetailMediaPath)) {
              _tmpDetailMediaPath = null;
            } else {
              _tmpDetailMediaPath = _cursor.getString(_cursorIndexOfDetailMediaPath);
            }
            _item.setDetailMediaPath(_tmpDetailMediaPath);
            final String _tmpDetailTextMediaPath;
            if (_cursor.isNull(_cursorIndexOfDetailTextMediaPath)) {
              _tmpDetailTextMediaPath = null;
            } else {
              _tmpDetailTextMediaPath = _cursor.getString(_cursorIndexOfDetailTextMediaPath);
            }
            _item.setDetailTextMediaPath(_tmpDetailTextMediaPath);
            final String _tmpMerchandiseCategoryCode;
            if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
              _tmpMerchandiseCategoryCode = null;
            } else {
              _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
            }
            _item.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
            final long _tmpMerchandiseCategoryId;
            _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
            _item.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
            final String _tmpMerchandiseCategoryName;
            if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
              _tmpMerchandiseCategoryName = null;
            } else {
              _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
            }
            _item.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
            final String _tmpOldPriceLabel;
            if (_cursor.isNull(_cursorIndexOfOldPriceLabel)) {
              _tmpOldPriceLabel = null;
            } else {
              _tmpOldPriceLabel = _cursor.getString(_cursorIndexOfOldPriceLabel);
            }
            _item.setOldPriceLabel(_tmpOldPriceLabel);
            // This first watchListItemId read uses the earlier lookup; the value is set again from
            // the _1 lookup near the end of the row, and the later call is the one that stays on
            // the model.
            final long _tmpWatchListItemId;
            _tmpWatchListItemId = _cursor.getLong(_cursorIndexOfWatchListItemId);
            _item.setWatchListItemId(_tmpWatchListItemId);
            final String _tmpExpirationTimestamp;
            if (_cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
              _tmpExpirationTimestamp = null;
            } else {
              _tmpExpirationTimestamp = _cursor.getString(_cursorIndexOfExpirationTimestamp);
            }
            _item.setExpirationTimestamp(_tmpExpirationTimestamp);
            final String _tmpExpirationStoreTimestamp;
            if (_cursor.isNull(_cursorIndexOfExpirationStoreTimestamp)) {
              _tmpExpirationStoreTimestamp = null;
            } else {
              _tmpExpirationStoreTimestamp = _cursor.getString(_cursorIndexOfExpirationStoreTimestamp);
            }
            _item.setExpirationStoreTimestamp(_tmpExpirationStoreTimestamp);
            final long _tmpShoppingListItemId;
            _tmpShoppingListItemId = _cursor.getLong(_cursorIndexOfShoppingListItemId);
            _item.setShoppingListItemId(_tmpShoppingListItemId);
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            _item.setCustomerId(_tmpCustomerId);
            // Only this id is boxed, so a NULL column becomes a Java null instead of a number,
            // matching the null branch used on write.
            final Long _tmpCheckedByCustomerId;
            if (_cursor.isNull(_cursorIndexOfCheckedByCustomerId)) {
              _tmpCheckedByCustomerId = null;
            } else {
              _tmpCheckedByCustomerId = _cursor.getLong(_cursorIndexOfCheckedByCustomerId);
            }
            _item.setCheckedByCustomerId(_tmpCheckedByCustomerId);
            final String _tmpMapPath;
            if (_cursor.isNull(_cursorIndexOfMapPath)) {
              _tmpMapPath = null;
            } else {
              _tmpMapPath = _cursor.getString(_cursorIndexOfMapPath);
            }
            _item.setMapPath(_tmpMapPath);
            final double _tmpMinQuantitySavings;
            _tmpMinQuantitySavings = _cursor.getDouble(_cursorIndexOfMinQuantitySavings);
            _item.setMinQuantitySavings(_tmpMinQuantitySavings);
            final double _tmpQuantitySavings;
            _tmpQuantitySavings = _cursor.getDouble(_cursorIndexOfQuantitySavings);
            _item.setQuantitySavings(_tmpQuantitySavings);
            final String _tmpLoyaltyReward;
            if (_cursor.isNull(_cursorIndexOfLoyaltyReward)) {
              _tmpLoyaltyReward = null;
            } else {
              _tmpLoyaltyReward = _cursor.getString(_cursorIndexOfLoyaltyReward);
            }
            _item.setLoyaltyReward(_tmpLoyaltyReward);
            final long _tmpStorePromotionId;
            _tmpStorePromotionId = _cursor.getLong(_cursorIndexOfStorePromotionId);
            _item.setStorePromotionId(_tmpStorePromotionId);
            final int _tmpRank;
            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            _item.setRank(_tmpRank);
            final String _tmpProductDetailShareableLink;
            if (_cursor.isNull(_cursorIndexOfProductDetailShareableLink)) {
              _tmpProductDetailShareableLink = null;
            } else {
              _tmpProductDetailShareableLink = _cursor.getString(_cursorIndexOfProductDetailShareableLink);
            }
            _item.setProductDetailShareableLink(_tmpProductDetailShareableLink);
            final double _tmpScore;
            _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
            _item.setScore(_tmpScore);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            }
            final ArrayList<TagsModel> _tmpTags;
            // The tags column is parsed back into an ArrayList of TagsModel by the same converter
            // that serialized it on insert.
            _tmpTags = __tagArrayConverter.toArrayList(_tmp_4);
            _item.setTags(_tmpTags);
            final long _tmpTargetShoppingListItemId;
            _tmpTargetShoppingListItemId = _cursor.getLong(_cursorIndexOfTargetShoppingListItemId);
            _item.setTargetShoppingListItemId(_tmpTargetShoppingListItemId);
            final long _tmpShoppingListItemId_1;
            _tmpShoppingListItemId_1 = _cursor.getLong(_cursorIndexOfShoppingListItemId_1);
            // The value set here replaces the one from the first shoppingListItemId read, because
            // both reads come from lookups under the same name; if a maintainer renames the alias,
            // the earlier read and this one will no longer point at the same column.
            _item.setShoppingListItemId(_tmpShoppingListItemId_1);
            final long _tmpWatchListItemId_1;
            _tmpWatchListItemId_1 = _cursor.getLong(_cursorIndexOfWatchListItemId_1);
            _item.setWatchListItemId(_tmpWatchListItemId_1);
            // The flyer decided at the top of the loop, possibly null, is attached only now, after
            // every scalar field has been filled.
            _item.setWeeklyAdFlyer(_tmpShoppingFlyer);
            _result.add(_item);
          }
          // Rows keep the rank ascending order of the SQL; no sorting happens on the Java side.
          return _result;
        } finally {
          // Cursor close and statement release run in finally, so a thrown mapping error still
          // returns both resources.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same mapping as getStorePromotionsByCategoryName, but the rows are selected by exact aisle
  // instead of by category, again filtered by the LIKE pattern and sorted by rank ascending.
  @Override
  public Object getStorePromotionsByAisleName(final String aisle, final String searchQuery,
      final Continuation<? super List<StorePromotionModel>> continuation) {
    // aisle = ? compares the raw stored column. The label that getStorePromotionAisleList shows
    // for empty aisles is not stored in rows whose aisle is NULL or empty, so passing that label
    // here matches only rows whose aisle column actually holds that text.
    final String _sql = "SELECT sp.*, ( SELECT shoppingListItemId FROM shopping_list sl WHERE sl.productCode= sp.productCode and sl.name=sp.name ) as shoppingListItemId ,  ( SELECT watchListItemId from favorite_list fl WHERE sp.productCode= fl.productCode AND sp.name= fl.name ) as watchListItemId FROM store_promotion sp WHERE ( aisle =? AND name LIKE ? ) ORDER BY rank ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null aisle binds NULL, and aisle = NULL is never true, so this returns an empty list; rows
    // with a NULL aisle cannot be selected through this method.
    if (aisle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aisle);
    }
    _argIndex = 2;
    // As in the category query, a null pattern filters out every row; "%" is the pattern that
    // matches every name.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StorePromotionModel>>() {
      @Override
      public List<StorePromotionModel> call() throws Exception {
        // The query runs on the thread chosen by CoroutinesRoom, off the caller's coroutine, and
        // the callable's return value becomes the suspending call's result.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are again resolved once per query by name, and getColumnIndexOrThrow
          // throws if a name is missing, so this method and the category method break together
          // whenever the store_promotion columns change.
          final int _cursorIndexOfCouponCount = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCount");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDetailsImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsImagePath");
          final int _cursorIndexOfDetailsTextPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsTextPath");
          final int _cursorIndexOfPriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceId");
          final int _cursorIndexOfStoreProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeProductId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
          final int _cursorIndexOfMerchandiseSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandisesubcategorycode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
          final int _cursorIndexOfAisleId = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfName2Label = CursorUtil.getColumnIndexOrThrow(_cursor, "name2Label");
          final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
          final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantity");
          final int _cursorIndexOfMinQuantityPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantityPrice");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfPriceInfoQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInfoQuantity");
          final int _cursorIndexOfQuantityPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityPrice");
          final int _cursorIndexOfDefaultQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultQuantity");
          final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
          final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
          final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleSortKey");
          final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
          final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
          final int _cursorIndexOfDetailTextMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTextMediaPath");
          final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
          final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
          final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
          final int _cursorIndexOfOldPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPriceLabel");
          final int _cursorIndexOfWatchListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "watchListItemId");
          final int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTimestamp");
          final int _cursorIndexOfExpirationStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationStoreTimestamp");
          // As in the category method, shoppingListItemId exists both in sp.* and as the subquery
          // alias, and the setter driven by the _1 lookup later in the row decides the final
          // value.
          final int _cursorIndexOfShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCheckedByCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedByCustomerId");
          final int _cursorIndexOfMapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mapPath");
          final int _cursorIndexOfMinQuantitySavings = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantitySavings");
          final int _cursorIndexOfQuantitySavings = CursorUtil.getColumnIndexOrThrow(_cursor, "quantitySavings");
          final int _cursorIndexOfLoyaltyReward = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyReward");
          final int _cursorIndexOfStorePromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "storePromotionId");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfProductDetailShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "productDetailShareableLink");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfTargetShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShoppingListItemId");
          final int _cursorIndexOfShoppingFlyerStorePromotionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_storePromotionGroupId");
          final int _cursorIndexOfShoppingFlyerHasStorePromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_hasStorePromotions");
          final int _cursorIndexOfShoppingFlyerDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_description");
          final int _cursorIndexOfShoppingFlyerRules = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_rules");
          final int _cursorIndexOfShoppingFlyerStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_startDate");
          final int _cursorIndexOfShoppingFlyerEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_endDate");
          final int _cursorIndexOfShoppingFlyerPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_pageList");
          final int _cursorIndexOfShoppingFlyerAdFlyerPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPageNumber");
          final int _cursorIndexOfShoppingFlyerAdFlyerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPosition");
          final int _cursorIndexOfShoppingFlyerAdFlyerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeName");
          final int _cursorIndexOfShoppingFlyerAdFlyerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeId");
          final int _cursorIndexOfShoppingFlyerWeeklyAdFlyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerId");
          final int _cursorIndexOfShoppingFlyerWeeklyAdFlyerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerCode");
          final int _cursorIndexOfShoppingFlyerName = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_name");
          final int _cursorIndexOfShoppingFlyerMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_mediaPath");
          final int _cursorIndexOfShoppingFlyerAdFlyerShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerShareableLink");
          // These repeated-name lookups drive the final setShoppingListItemId and
          // setWatchListItemId calls for each row.
          final int _cursorIndexOfShoppingListItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
          final int _cursorIndexOfWatchListItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "watchListItemId");
          final List<StorePromotionModel> _result = new ArrayList<StorePromotionModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StorePromotionModel _item;
            final WeeklyAdFlyerModel _tmpShoppingFlyer;
            // Identical all-NULL test to the category method: only a row whose sixteen
            // shoppingFlyer_ columns are all NULL yields a null flyer.
            if (! (_cursor.isNull(_cursorIndexOfShoppingFlyerStorePromotionGroupId) && _cursor.isNull(_cursorIndexOfShoppingFlyerHasStorePromotions) && _cursor.isNull(_cursorIndexOfShoppingFlyerDescription) && _cursor.isNull(_cursorIndexOfShoppingFlyerRules) && _cursor.isNull(_cursorIndexOfShoppingFlyerStartDate) && _cursor.isNull(_cursorIndexOfShoppingFlyerEndDate) && _cursor.isNull(_cursorIndexOfShoppingFlyerPageList) && _cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerPageNumber) && _cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerPosition) && _cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerTypeName) && _cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerTypeId) && _cursor.isNull(_cursorIndexOfShoppingFlyerWeeklyAdFlyerId) && _cursor.isNull(_cursorIndexOfShoppingFlyerWeeklyAdFlyerCode) && _cursor.isNull(_cursorIndexOfShoppingFlyerName) && _cursor.isNull(_cursorIndexOfShoppingFlyerMediaPath) && _cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerShareableLink))) {
              _tmpShoppingFlyer = new WeeklyAdFlyerModel();
              _tmpShoppingFlyer.setStorePromotionGroupId(_cursor.getLong(_cursorIndexOfShoppingFlyerStorePromotionGroupId));
              final boolean _tmp;
              // 1 or any other non-zero value becomes true and 0 becomes false.
              _tmp = _cursor.getInt(_cursorIndexOfShoppingFlyerHasStorePromotions) != 0;
              _tmpShoppingFlyer.setHasStorePromotions(_tmp);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfShoppingFlyerDescription);
              }
              _tmpShoppingFlyer.setDescription(_tmpDescription);
              final String _tmpRules;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerRules)) {
                _tmpRules = null;
              } else {
                _tmpRules = _cursor.getString(_cursorIndexOfShoppingFlyerRules);
              }
              _tmpShoppingFlyer.setRules(_tmpRules);
              final String _tmpStartDate;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerStartDate)) {
                _tmpStartDate = null;
              } else {
                _tmpStartDate = _cursor.getString(_cursorIndexOfShoppingFlyerStartDate);
              }
              _tmpShoppingFlyer.setStartDate(_tmpStartDate);
              final String _tmpEndDate;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerEndDate)) {
                _tmpEndDate = null;
              } else {
                _tmpEndDate = _cursor.getString(_cursorIndexOfShoppingFlyerEndDate);
              }
              _tmpShoppingFlyer.setEndDate(_tmpEndDate);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerPageList)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfShoppingFlyerPageList);
              }
              // pageList text goes back through the JSON array converter; a NULL column is handed
              // over as null.
              _tmpShoppingFlyer.setPageList(__jsonArrayConverter.toJsonArray(_tmp_1));
              final int _tmpAdFlyerPageNumber;
              _tmpAdFlyerPageNumber = _cursor.getInt(_cursorIndexOfShoppingFlyerAdFlyerPageNumber);
              _tmpShoppingFlyer.setAdFlyerPageNumber(_tmpAdFlyerPageNumber);
              final int _tmpAdFlyerPosition;
              _tmpAdFlyerPosition = _cursor.getInt(_cursorIndexOfShoppingFlyerAdFlyerPosition);
              _tmpShoppingFlyer.setAdFlyerPosition(_tmpAdFlyerPosition);
              final String _tmpAdFlyerTypeName;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerTypeName)) {
                _tmpAdFlyerTypeName = null;
              } else {
                _tmpAdFlyerTypeName = _cursor.getString(_cursorIndexOfShoppingFlyerAdFlyerTypeName);
              }
              _tmpShoppingFlyer.setAdFlyerTypeName(_tmpAdFlyerTypeName);
              final int _tmpAdFlyerTypeId;
              _tmpAdFlyerTypeId = _cursor.getInt(_cursorIndexOfShoppingFlyerAdFlyerTypeId);
              _tmpShoppingFlyer.setAdFlyerTypeId(_tmpAdFlyerTypeId);
              final long _tmpWeeklyAdFlyerId;
              _tmpWeeklyAdFlyerId = _cursor.getLong(_cursorIndexOfShoppingFlyerWeeklyAdFlyerId);
              _tmpShoppingFlyer.setWeeklyAdFlyerId(_tmpWeeklyAdFlyerId);
              final String _tmpWeeklyAdFlyerCode;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerWeeklyAdFlyerCode)) {
                _tmpWeeklyAdFlyerCode = null;
              } else {
                _tmpWeeklyAdFlyerCode = _cursor.getString(_cursorIndexOfShoppingFlyerWeeklyAdFlyerCode);
              }
              _tmpShoppingFlyer.setWeeklyAdFlyerCode(_tmpWeeklyAdFlyerCode);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfShoppingFlyerName);
              }
              _tmpShoppingFlyer.setName(_tmpName);
              final String _tmpMediaPath;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerMediaPath)) {
                _tmpMediaPath = null;
              } else {
                _tmpMediaPath = _cursor.getString(_cursorIndexOfShoppingFlyerMediaPath);
              }
              _tmpShoppingFlyer.setMediaPath(_tmpMediaPath);
              final String _tmpAdFlyerShareableLink;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerShareableLink)) {
                _tmpAdFlyerShareableLink = null;
              } else {
                _tmpAdFlyerShareableLink = _cursor.getString(_cursorIndexOfShoppingFlyerAdFlyerShareableLink);
              }
              _tmpShoppingFlyer.setAdFlyerShareableLink(_tmpAdFlyerShareableLink);
            }  else  {
              _tmpShoppingFlyer = null;
            }
            // The model is created with its no-argument constructor and filled field by field
            // through setters, so a field with no matching column keeps whatever default the model
            // defines.
            _item = new StorePromotionModel();
            final int _tmpCouponCount;
            _tmpCouponCount = _cursor.getInt(_cursorIndexOfCouponCount);
            _item.setCouponCount(_tmpCouponCount);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final String _tmpDetailsImagePath;
            if (_cursor.isNull(_cursorIndexOfDetailsImagePath)) {
              _tmpDetailsImagePath = null;
            } else {
              _tmpDetailsImagePath = _cursor.getString(_cursorIndexOfDetailsImagePath);
            }
            _item.setDetailsImagePath(_tmpDetailsImagePath);
            final String _tmpDetailsTextPath;
            if (_cursor.isNull(_cursorIndexOfDetailsTextPath)) {
              _tmpDetailsTextPath = null;
            } else {
              _tmpDetailsTextPath = _cursor.getString(_cursorIndexOfDetailsTextPath);
            }
            _item.setDetailsTextPath(_tmpDetailsTextPath);
            final long _tmpPriceId;
            _tmpPriceId = _cursor.getLong(_cursorIndexOfPriceId);
            _item.setPriceId(_tmpPriceId);
            final long _tmpStoreProductId;
            _tmpStoreProductId = _cursor.getLong(_cursorIndexOfStoreProductId);
            _item.setStoreProductId(_tmpStoreProductId);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            _item.setProductId(_tmpProductId);
            final String _tmpProductCode;
            if (_cursor.isNull(_cursorIndexOfProductCode)) {
              _tmpProductCode = null;
            } else {
              _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
            }
            _item.setProductCode(_tmpProductCode);
            final String _tmpMerchandiseSubCategoryCode;
            if (_cursor.isNull(_cursorIndexOfMerchandiseSubCategoryCode)) {
              _tmpMerchandiseSubCategoryCode = null;
            } else {
              _tmpMerchandiseSubCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseSubCategoryCode);
            }
            _item.setMerchandiseSubCategoryCode(_tmpMerchandiseSubCategoryCode);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName_1);
            final String _tmpAisle;
            if (_cursor.isNull(_cursorIndexOfAisle)) {
              _tmpAisle = null;
            } else {
              _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
            }
            _item.setAisle(_tmpAisle);
            final int _tmpAisleId;
            _tmpAisleId = _cursor.getInt(_cursorIndexOfAisleId);
            _item.setAisleId(_tmpAisleId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpName2Label;
            if (_cursor.isNull(_cursorIndexOfName2Label)) {
              _tmpName2Label = null;
            } else {
              _tmpName2Label = _cursor.getString(_cursorIndexOfName2Label);
            }
            _item.setName2Label(_tmpName2Label);
            final String _tmpPriceLabel;
            if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
              _tmpPriceLabel = null;
            } else {
              _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
            }
            _item.setPriceLabel(_tmpPriceLabel);
            final int _tmpMinQuantity;
            _tmpMinQuantity = _cursor.getInt(_cursorIndexOfMinQuantity);
            _item.setMinQuantity(_tmpMinQuantity);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMinQuantityPrice)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMinQuantityPrice);
            }
            final BigDecimal _tmpMinQuantityPrice;
            // minQuantityPrice is rebuilt from text by the BigDecimal converter, exactly as in the
            // category method.
            _tmpMinQuantityPrice = __bigDecimalConverter.toBigDecimalValue(_tmp_2);
            _item.setMinQuantityPrice(_tmpMinQuantityPrice);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final int _tmpPriceInfoQuantity;
            _tmpPriceInfoQuantity = _cursor.getInt(_cursorIndexOfPriceInfoQuantity);
            _item.setPriceInfoQuantity(_tmpPriceInfoQuantity);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfQuantityPrice)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfQuantityPrice);
            }
            final BigDecimal _tmpQuantityPrice;
            _tmpQuantityPrice = __bigDecimalConverter.toBigDecimalValue(_tmp_3);
            _item.setQuantityPrice(_tmpQuantityPrice);
            final int _tmpDefaultQuantity;
            _tmpDefaultQuantity = _cursor.getInt(_cursorIndexOfDefaultQuantity);
            _item.setDefaultQuantity(_tmpDefaultQuantity);
            final String _tmpMeasureUnit;
            if (_cursor.isNull(_cursorIndexOfMeasureUnit)) {
              _tmpMeasureUnit = null;
            } else {
              _tmpMeasureUnit = _cursor.getString(_cursorIndexOfMeasureUnit);
            }
            _item.setMeasureUnit(_tmpMeasureUnit);
            final String _tmpCategorySortKey;
            if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
              _tmpCategorySortKey = null;
            } else {
              _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
            }
            _item.setCategorySortKey(_tmpCategorySortKey);
            final String _tmpAisleSortKey;
            if (_cursor.isNull(_cursorIndexOfAisleSortKey)) {
              _tmpAisleSortKey = null;
            } else {
              _tmpAisleSortKey = _cursor.getString(_cursorIndexOfAisleSortKey);
            }
            _item.setAisleSortKey(_tmpAisleSortKey);
            final String _tmpMediaPath_1;
            if (_cursor.isNull(_cursorIndexOfMediaPath)) {
              _tmpMediaPath_1 = null;
            } else {
              _tmpMediaPath_1 = _cursor.getString(_cursorIndexOfMediaPath);
            }
            _item.setMediaPath(_tmpMediaPath_1);
            final String _tmpDetailMediaPath;
            if (_cursor.isNull(_cursorIndexOfDetailMediaPath)) {
              _tmpDetailMediaPath = null;
            } else {
              _tmpDetailMediaPath = _cursor.getString(_cursorIndexOfDetailMediaPath);
            }
            _item.setDetailMediaPath(_tmpDetailMediaPath);
            final String _tmpDetailTextMediaPath;
            if (_cursor.isNull(_cursorIndexOfDetailTextMediaPath)) {
              _tmpDetailTextMediaPath = null;
            } else {
              _tmpDetailTextMediaPath = _cursor.getString(_cursorIndexOfDetailTextMediaPath);
            }
            _item.setDetailTextMediaPath(_tmpDetailTextMediaPath);
            final String _tmpMerchandiseCategoryCode;
            if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
              _tmpMerchandiseCategoryCode = null;
            } else {
              _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
            }
            _item.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
            final long _tmpMerchandiseCategoryId;
            _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
            _item.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
            final String _tmpMerchandiseCategoryName;
            if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
              _tmpMerchandiseCategoryName = null;
            } else {
              _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
            }
            _item.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
            final String _tmpOldPriceLabel;
            if (_cursor.isNull(_cursorIndexOfOldPriceLabel)) {
              _tmpOldPriceLabel = null;
            } else {
              _tmpOldPriceLabel = _cursor.getString(_cursorIndexOfOldPriceLabel);
            }
            _item.setOldPriceLabel(_tmpOldPriceLabel);
            final long _tmpWatchListItemId;
            _tmpWatchListItemId = _cursor.getLong(_cursorIndexOfWatchListItemId);
            _item.setWatchListItemId(_tmpWatchListItemId);
            final String _tmpExpirationTimestamp;
            if (_cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
              _tmpExpirationTimestamp = null;
            } else {
              _tmpExpirationTimestamp = _cursor.getString(_cursorIndexOfExpirationTimestamp);
            }
            _item.setExpirationTimestamp(_tmpExpirationTimestamp);
            final String _tmpExpirationStoreTimestamp;
            if (_cursor.isNull(_cursorIndexOfExpirationStoreTimestamp)) {
              _tmpExpirationStoreTimestamp = null;
            } else {
              _tmpExpirationStoreTimestamp = _cursor.getString(_cursorIndexOfExpirationStoreTimestamp);
            }
            _item.setExpirationStoreTimestamp(_tmpExpirationStoreTimestamp);
            final long _tmpShoppingListItemId;
            _tmpShoppingListItemId = _cursor.getLong(_cursorIndexOfShoppingListItemId);
            _item.setShoppingListItemId(_tmpShoppingListItemId);
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            _item.setCustomerId(_tmpCustomerId);
            // The boxed checkedByCustomerId keeps NULL as null; every other id in the row is a
            // primitive read without a null check.
            final Long _tmpCheckedByCustomerId;
            if (_cursor.isNull(_cursorIndexOfCheckedByCustomerId)) {
              _tmpCheckedByCustomerId = null;
            } else {
              _tmpCheckedByCustomerId = _cursor.getLong(_cursorIndexOfCheckedByCustomerId);
            }
            _item.setCheckedByCustomerId(_tmpCheckedByCustomerId);
            final String _tmpMapPath;
            if (_cursor.isNull(_cursorIndexOfMapPath)) {
              _tmpMapPath = null;
            } else {
              _tmpMapPath = _cursor.getString(_cursorIndexOfMapPath);
            }
            _item.setMapPath(_tmpMapPath);
            final double _tmpMinQuantitySavings;
            _tmpMinQuantitySavings = _cursor.getDouble(_cursorIndexOfMinQuantitySavings);
            _item.setMinQuantitySavings(_tmpMinQuantitySavings);
            final double _tmpQuantitySavings;
            _tmpQuantitySavings = _cursor.getDouble(_cursorIndexOfQuantitySavings);
            _item.setQuantitySavings(_tmpQuantitySavings);
            final String _tmpLoyaltyReward;
            if (_cursor.isNull(_cursorIndexOfLoyaltyReward)) {
              _tmpLoyaltyReward = null;
            } else {
              _tmpLoyaltyReward = _cursor.getString(_cursorIndexOfLoyaltyReward);
            }
            _item.setLoyaltyReward(_tmpLoyaltyReward);
            final long _tmpStorePromotionId;
            _tmpStorePromotionId = _cursor.getLong(_cursorIndexOfStorePromotionId);
            _item.setStorePromotionId(_tmpStorePromotionId);
            final int _tmpRank;
            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            _item.setRank(_tmpRank);
            final String _tmpProductDetailShareableLink;
            if (_cursor.isNull(_cursorIndexOfProductDetailShareableLink)) {
              _tmpProductDetailShareableLink = null;
            } else {
              _tmpProductDetailShareableLink = _cursor.getString(_cursorIndexOfProductDetailShareableLink);
            }
            _item.setProductDetailShareableLink(_tmpProductDetailShareableLink);
            final double _tmpScore;
            _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
            _item.setScore(_tmpScore);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            }
            final ArrayList<TagsModel> _tmpTags;
            // Tags are parsed from the stored JSON string by the tag converter.
            _tmpTags = __tagArrayConverter.toArrayList(_tmp_4);
            _item.setTags(_tmpTags);
            final long _tmpTargetShoppingListItemId;
            _tmpTargetShoppingListItemId = _cursor.getLong(_cursorIndexOfTargetShoppingListItemId);
            _item.setTargetShoppingListItemId(_tmpTargetShoppingListItemId);
            final long _tmpShoppingListItemId_1;
            _tmpShoppingListItemId_1 = _cursor.getLong(_cursorIndexOfShoppingListItemId_1);
            // Last write wins: this setShoppingListItemId call replaces the value set earlier in
            // the row from the same-named lookup.
            _item.setShoppingListItemId(_tmpShoppingListItemId_1);
            final long _tmpWatchListItemId_1;
            _tmpWatchListItemId_1 = _cursor.getLong(_cursorIndexOfWatchListItemId_1);
            _item.setWatchListItemId(_tmpWatchListItemId_1);
            // The flyer built or left null at the top of the loop is attached last.
            _item.setWeeklyAdFlyer(_tmpShoppingFlyer);
            _result.add(_item);
          }
          // The result keeps the rank ascending order the SQL produced.
          return _result;
        } finally {
          // Both resources are released in finally whether mapping succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Lists the distinct category names of promotions whose name matches the LIKE pattern, ordered
  // by categorySortKey, typically to build the category list that getStorePromotionsByCategoryName
  // is then called with.
  @Override
  public Object getStorePromotionCategoryList(final String searchQuery,
      final Continuation<? super List<String>> continuation) {
    // DISTINCT collapses repeated category names to one entry each; rows whose category is NULL
    // contribute a single null element to the list. As elsewhere, the pattern is bound as given,
    // so a null pattern yields an empty list and "%" yields every category.
    final String _sql = "SELECT DISTINCT merchandiseCategoryName FROM store_promotion WHERE (name LIKE ? ) ORDER BY categorySortKey ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the number of distinct names; each row has one column, read by index 0
          // rather than by name.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL category is kept as a null element rather than skipped, so callers iterating
            // the list must expect null entries.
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
    }, continuation);
  }

  // Lists the distinct aisles of promotions whose name matches the LIKE pattern, ordered by
  // aisleSortKey, with every missing aisle shown under one fixed label.
  @Override
  public Object getStorePromotionAisleList(final String searchQuery,
      final Continuation<? super List<String>> continuation) {
    // IFNULL turns a NULL aisle into '', and the CASE replaces '' with 'Location coming soon'.
    // Example: rows with aisles 'A1', NULL and '' give 'A1' and a single 'Location coming soon',
    // since DISTINCT merges the two empty cases. The label exists only in this result, not in the
    // table.
    final String _sql = "SELECT DISTINCT CASE IFNULL (aisle,'') when '' then 'Location coming soon' else aisle end as aisle FROM store_promotion WHERE ( name  LIKE ? ) ORDER BY aisleSortKey ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The single placeholder is the LIKE pattern on name; null again filters out every row.
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Because the CASE always produces either the stored aisle or the label, column 0 of
            // this query is never NULL.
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
    }, continuation);
  }

  // Loads every promotion that belongs to one flyer group, matched on the embedded flyer's
  // storePromotionGroupId, with shoppingListItemId and quantity taken from shopping_list for the
  // same productCode and name.
  @Override
  public Object getChildProduct(final long storePromotionGroupId,
      final Continuation<? super List<StorePromotionModel>> continuation) {
    // The query has no ORDER BY, so row order is whatever SQLite returns. Both subqueries return
    // NULL when no shopping_list row matches, and only the first row when several match.
    // watchListItemId is not joined here, so it keeps the value stored in the promotion row.
    final String _sql = "SELECT sp.*, ( SELECT shoppingListItemId FROM shopping_list sl WHERE sl.productCode= sp.productCode and sl.name=sp.name ) as shoppingListItemId, ( SELECT quantity FROM shopping_list sl WHERE sl.productCode= sp.productCode and sl.name=sp.name ) as quantity FROM store_promotion sp WHERE sp.shoppingFlyer_storePromotionGroupId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The group id is a primitive long, so there is no null branch; rows saved without a flyer
    // have a NULL group id and never match.
    _statement.bindLong(_argIndex, storePromotionGroupId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StorePromotionModel>>() {
      @Override
      public List<StorePromotionModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCouponCount = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCount");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDetailsImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsImagePath");
          final int _cursorIndexOfDetailsTextPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsTextPath");
          final int _cursorIndexOfPriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceId");
          final int _cursorIndexOfStoreProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeProductId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
          final int _cursorIndexOfMerchandiseSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandisesubcategorycode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
          final int _cursorIndexOfAisleId = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfName2Label = CursorUtil.getColumnIndexOrThrow(_cursor, "name2Label");
          final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
          final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantity");
          final int _cursorIndexOfMinQuantityPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantityPrice");
          // quantity is both a stored column in sp.* and the subquery alias, and
          // _cursorIndexOfQuantity_1 below asks for the same name; the later setQuantity call
          // decides the value the model keeps.
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfPriceInfoQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInfoQuantity");
          final int _cursorIndexOfQuantityPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityPrice");
          final int _cursorIndexOfDefaultQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultQuantity");
          final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
          final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
          final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleSortKey");
          final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
          final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
          final int _cursorIndexOfDetailTextMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTextMediaPath");
          final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
          final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
          final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
          final int _cursorIndexOfOldPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPriceLabel");
          final int _cursorIndexOfWatchListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "watchListItemId");
          final int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTimestamp");
          final int _cursorIndexOfExpirationStoreTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationStoreTimestamp");
          final int _cursorIndexOfShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCheckedByCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedByCustomerId");
          final int _cursorIndexOfMapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mapPath");
          final int _cursorIndexOfMinQuantitySavings = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantitySavings");
          final int _cursorIndexOfQuantitySavings = CursorUtil.getColumnIndexOrThrow(_cursor, "quantitySavings");
          final int _cursorIndexOfLoyaltyReward = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyReward");
          final int _cursorIndexOfStorePromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "storePromotionId");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfProductDetailShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "productDetailShareableLink");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfTargetShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShoppingListItemId");
          final int _cursorIndexOfShoppingFlyerStorePromotionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_storePromotionGroupId");
          final int _cursorIndexOfShoppingFlyerHasStorePromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_hasStorePromotions");
          final int _cursorIndexOfShoppingFlyerDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_description");
          final int _cursorIndexOfShoppingFlyerRules = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_rules");
          final int _cursorIndexOfShoppingFlyerStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_startDate");
          final int _cursorIndexOfShoppingFlyerEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_endDate");
          final int _cursorIndexOfShoppingFlyerPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_pageList");
          final int _cursorIndexOfShoppingFlyerAdFlyerPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPageNumber");
          final int _cursorIndexOfShoppingFlyerAdFlyerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPosition");
          final int _cursorIndexOfShoppingFlyerAdFlyerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeName");
          final int _cursorIndexOfShoppingFlyerAdFlyerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeId");
          final int _cursorIndexOfShoppingFlyerWeeklyAdFlyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerId");
          final int _cursorIndexOfShoppingFlyerWeeklyAdFlyerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerCode");
          final int _cursorIndexOfShoppingFlyerName = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_name");
          final int _cursorIndexOfShoppingFlyerMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_mediaPath");
          final int _cursorIndexOfShoppingFlyerAdFlyerShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerShareableLink");
          final int _cursorIndexOfShoppingListItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
          // Second lookup of quantity, used for the final setQuantity call in each row.
          final int _cursorIndexOfQuantity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          // Presized to the row count; a group with no promotions leaves the loop unentered and
          // returns an empty list.
          final List<StorePromotionModel> _result = new ArrayList<StorePromotionModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StorePromotionModel _item;
            final WeeklyAdFlyerModel _tmpShoppingFlyer;
            // The flyer object is rebuilt for each row, so promotions of the same group carry
            // separate WeeklyAdFlyerModel instances that happen to hold equal values.
            if (! (_cursor.isNull(_cursorIndexOfShoppingFlyerStorePromotionGroupId) && _cursor.isNull(_cursorIndexOfShoppingFlyerHasStorePromotions) && _cursor.isNull(_cursorIndexOfShoppingFlyerDescription) && _cursor.isNull(_cursorIndexOfShoppingFlyerRules) && _cursor.isNull(_cursorIndexOfShoppingFlyerStartDate) && _cursor.isNull(_cursorIndexOfShoppingFlyerEndDate) && _cursor.isNull(_cursorIndexOfShoppingFlyerPageList) && _cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerPageNumber) && _cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerPosition) && _cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerTypeName) && _cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerTypeId) && _cursor.isNull(_cursorIndexOfShoppingFlyerWeeklyAdFlyerId) && _cursor.isNull(_cursorIndexOfShoppingFlyerWeeklyAdFlyerCode) && _cursor.isNull(_cursorIndexOfShoppingFlyerName) && _cursor.isNull(_cursorIndexOfShoppingFlyerMediaPath) && _cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerShareableLink))) {
              _tmpShoppingFlyer = new WeeklyAdFlyerModel();
              _tmpShoppingFlyer.setStorePromotionGroupId(_cursor.getLong(_cursorIndexOfShoppingFlyerStorePromotionGroupId));
              final boolean _tmp;
              // Non-zero means true, reversing the 1/0 encoding used on write.
              _tmp = _cursor.getInt(_cursorIndexOfShoppingFlyerHasStorePromotions) != 0;
              _tmpShoppingFlyer.setHasStorePromotions(_tmp);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfShoppingFlyerDescription);
              }
              _tmpShoppingFlyer.setDescription(_tmpDescription);
              final String _tmpRules;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerRules)) {
                _tmpRules = null;
              } else {
                _tmpRules = _cursor.getString(_cursorIndexOfShoppingFlyerRules);
              }
              _tmpShoppingFlyer.setRules(_tmpRules);
              final String _tmpStartDate;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerStartDate)) {
                _tmpStartDate = null;
              } else {
                _tmpStartDate = _cursor.getString(_cursorIndexOfShoppingFlyerStartDate);
              }
              _tmpShoppingFlyer.setStartDate(_tmpStartDate);
              final String _tmpEndDate;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerEndDate)) {
                _tmpEndDate = null;
              } else {
                _tmpEndDate = _cursor.getString(_cursorIndexOfShoppingFlyerEndDate);
              }
              _tmpShoppingFlyer.setEndDate(_tmpEndDate);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerPageList)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfShoppingFlyerPageList);
              }
              _tmpShoppingFlyer.setPageList(__jsonArrayConverter.toJsonArray(_tmp_1));
              final int _tmpAdFlyerPageNumber;
              _tmpAdFlyerPageNumber = _cursor.getInt(_cursorIndexOfShoppingFlyerAdFlyerPageNumber);
              _tmpShoppingFlyer.setAdFlyerPageNumber(_tmpAdFlyerPageNumber);
              final int _tmpAdFlyerPosition;
              _tmpAdFlyerPosition = _cursor.getInt(_cursorIndexOfShoppingFlyerAdFlyerPosition);
              _tmpShoppingFlyer.setAdFlyerPosition(_tmpAdFlyerPosition);
              final String _tmpAdFlyerTypeName;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerTypeName)) {
                _tmpAdFlyerTypeName = null;
              } else {
                _tmpAdFlyerTypeName = _cursor.getString(_cursorIndexOfShoppingFlyerAdFlyerTypeName);
              }
              _tmpShoppingFlyer.setAdFlyerTypeName(_tmpAdFlyerTypeName);
              final int _tmpAdFlyerTypeId;
              _tmpAdFlyerTypeId = _cursor.getInt(_cursorIndexOfShoppingFlyerAdFlyerTypeId);
              _tmpShoppingFlyer.setAdFlyerTypeId(_tmpAdFlyerTypeId);
              final long _tmpWeeklyAdFlyerId;
              _tmpWeeklyAdFlyerId = _cursor.getLong(_cursorIndexOfShoppingFlyerWeeklyAdFlyerId);
              _tmpShoppingFlyer.setWeeklyAdFlyerId(_tmpWeeklyAdFlyerId);
              final String _tmpWeeklyAdFlyerCode;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerWeeklyAdFlyerCode)) {
                _tmpWeeklyAdFlyerCode = null;
              } else {
                _tmpWeeklyAdFlyerCode = _cursor.getString(_cursorIndexOfShoppingFlyerWeeklyAdFlyerCode);
              }
              _tmpShoppingFlyer.setWeeklyAdFlyerCode(_tmpWeeklyAdFlyerCode);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfShoppingFlyerName);
              }
              _tmpShoppingFlyer.setName(_tmpName);
              final String _tmpMediaPath;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerMediaPath)) {
                _tmpMediaPath = null;
              } else {
                _tmpMediaPath = _cursor.getString(_cursorIndexOfShoppingFlyerMediaPath);
              }
              _tmpShoppingFlyer.setMediaPath(_tmpMediaPath);
              final String _tmpAdFlyerShareableLink;
              if (_cursor.isNull(_cursorIndexOfShoppingFlyerAdFlyerShareableLink)) {
                _tmpAdFlyerShareableLink = null;
              } else {
                _tmpAdFlyerShareableLink = _cursor.getString(_cursorIndexOfShoppingFlyerAdFlyerShareableLink);
              }
              _tmpShoppingFlyer.setAdFlyerShareableLink(_tmpAdFlyerShareableLink);
            }  else  {
              _tmpShoppingFlyer = null;
            }
            _item = new StorePromotionModel();
            final int _tmpCouponCount;
            _tmpCouponCount = _cursor.getInt(_cursorIndexOfCouponCount);
            _item.setCouponCount(_tmpCouponCount);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final String _tmpDetailsImagePath;
            if (_cursor.isNull(_cursorIndexOfDetailsImagePath)) {
              _tmpDetailsImagePath = null;
            } else {
              _tmpDetailsImagePath = _cursor.getString(_cursorIndexOfDetailsImagePath);
            }
            _item.setDetailsImagePath(_tmpDetailsImagePath);
            final String _tmpDetailsTextPath;
            if (_cursor.isNull(_cursorIndexOfDetailsTextPath)) {
              _tmpDetailsTextPath = null;
            } else {
              _tmpDetailsTextPath = _cursor.getString(_cursorIndexOfDetailsTextPath);
            }
            _item.setDetailsTextPath(_tmpDetailsTextPath);
            final long _tmpPriceId;
            _tmpPriceId = _cursor.getLong(_cursorIndexOfPriceId);
            _item.setPriceId(_tmpPriceId);
            final long _tmpStoreProductId;
            _tmpStoreProductId = _cursor.getLong(_cursorIndexOfStoreProductId);
            _item.setStoreProductId(_tmpStoreProductId);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            _item.setProductId(_tmpProductId);
            final String _tmpProductCode;
            if (_cursor.isNull(_cursorIndexOfProductCode)) {
              _tmpProductCode = null;
            } else {
              _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
            }
            _item.setProductCode(_tmpProductCode);
            final String _tmpMerchandiseSubCategoryCode;
            if (_cursor.isNull(_cursorIndexOfMerchandiseSubCategoryCode)) {
              _tmpMerchandiseSubCategoryCode = null;
            } else {
              _tmpMerchandiseSubCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseSubCategoryCode);
            }
            _item.setMerchandiseSubCategoryCode(_tmpMerchandiseSubCategoryCode);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName_1);
            final String _tmpAisle;
            if (_cursor.isNull(_cursorIndexOfAisle)) {
              _tmpAisle = null;
            } else {
              _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
            }
            _item.setAisle(_tmpAisle);
            final int _tmpAisleId;
            _tmpAisleId = _cursor.getInt(_cursorIndexOfAisleId);
            _item.setAisleId(_tmpAisleId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpName2Label;
            if (_cursor.isNull(_cursorIndexOfName2Label)) {
              _tmpName2Label = null;
            } else {
              _tmpName2Label = _cursor.getString(_cursorIndexOfName2Label);
            }
            _item.setName2Label(_tmpName2Label);
            final String _tmpPriceLabel;
            if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
              _tmpPriceLabel = null;
            } else {
              _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
            }
            _item.setPriceLabel(_tmpPriceLabel);
            final int _tmpMinQuantity;
            _tmpMinQuantity = _cursor.getInt(_cursorIndexOfMinQuantity);
            _item.setMinQuantity(_tmpMinQuantity);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMinQuantityPrice)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMinQuantityPrice);
            }
            final BigDecimal _tmpMinQuantityPrice;
            _tmpMinQuantityPrice = __bigDecimalConverter.toBigDecimalValue(_tmp_2);
            _item.setMinQuantityPrice(_tmpMinQuantityPrice);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final int _tmpPriceInfoQuantity;
            _tmpPriceInfoQuantity = _cursor.getInt(_cursorIndexOfPriceInfoQuantity);
            _item.setPriceInfoQuantity(_tmpPriceInfoQuantity);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfQuantityPrice)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfQuantityPrice);
            }
            final BigDecimal _tmpQuantityPrice;
            _tmpQuantityPrice = __bigDecimalConverter.toBigDecimalValue(_tmp_3);
            _item.setQuantityPrice(_tmpQuantityPrice);
            final int _tmpDefaultQuantity;
            _tmpDefaultQuantity = _cursor.getInt(_cursorIndexOfDefaultQuantity);
            _item.setDefaultQuantity(_tmpDefaultQuantity);
            final String _tmpMeasureUnit;
            if (_cursor.isNull(_cursorIndexOfMeasureUnit)) {
              _tmpMeasureUnit = null;
            } else {
              _tmpMeasureUnit = _cursor.getString(_cursorIndexOfMeasureUnit);
            }
            _item.setMeasureUnit(_tmpMeasureUnit);
            final String _tmpCategorySortKey;
            if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
              _tmpCategorySortKey = null;
            } else {
              _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
            }
            _item.setCategorySortKey(_tmpCategorySortKey);
            final String _tmpAisleSortKey;
            if (_cursor.isNull(_cursorIndexOfAisleSortKey)) {
              _tmpAisleSortKey = null;
            } else {
              _tmpAisleSortKey = _cursor.getString(_cursorIndexOfAisleSortKey);
            }
            _item.setAisleSortKey(_tmpAisleSortKey);
            final String _tmpMediaPath_1;
            if (_cursor.isNull(_cursorIndexOfMediaPath)) {
              _tmpMediaPath_1 = null;
            } else {
              _tmpMediaPath_1 = _cursor.getString(_cursorIndexOfMediaPath);
            }
            _item.setMediaPath(_tmpMediaPath_1);
            final String _tmpDetailMediaPath;
            if (_cursor.isNull(_cursorIndexOfDetailMediaPath)) {
              _tmpDetailMediaPath = null;
            } else {
              _tmpDetailMediaPath = _cursor.getString(_cursorIndexOfDetailMediaPath);
            }
            _item.setDetailMediaPath(_tmpDetailMediaPath);
            final String _tmpDetailTextMediaPath;
            if (_cursor.isNull(_cursorIndexOfDetailTextMediaPath)) {
              _tmpDetailTextMediaPath = null;
            } else {
              _tmpDetailTextMediaPath = _cursor.getString(_cursorIndexOfDetailTextMediaPath);
            }
            _item.setDetailTextMediaPath(_tmpDetailTextMediaPath);
            final String _tmpMerchandiseCategoryCode;
            if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
              _tmpMerchandiseCategoryCode = null;
            } else {
              _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
            }
            _item.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
            final long _tmpMerchandiseCategoryId;
            _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
            _item.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
            final String _tmpMerchandiseCategoryName;
            if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
              _tmpMerchandiseCategoryName = null;
            } else {
              _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
            }
            _item.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
            final String _tmpOldPriceLabel;
            if (_cursor.isNull(_cursorIndexOfOldPriceLabel)) {
              _tmpOldPriceLabel = null;
            } else {
              _tmpOldPriceLabel = _cursor.getString(_cursorIndexOfOldPriceLabel);
            }
            _item.setOldPriceLabel(_tmpOldPriceLabel);
            final long _tmpWatchListItemId;
            // Unlike the category and aisle queries, this value is not replaced later, so the
            // model keeps the watchListItemId that was saved with the promotion.
            _tmpWatchListItemId = _cursor.getLong(_cursorIndexOfWatchListItemId);
            _item.setWatchListItemId(_tmpWatchListItemId);
            final String _tmpExpirationTimestamp;
            if (_cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
              _tmpExpirationTimestamp = null;
            } else {
              _tmpExpirationTimestamp = _cursor.getString(_cursorIndexOfExpirationTimestamp);
            }
            _item.setExpirationTimestamp(_tmpExpirationTimestamp);
            final String _tmpExpirationStoreTimestamp;
            if (_cursor.isNull(_cursorIndexOfExpirationStoreTimestamp)) {
              _tmpExpirationStoreTimestamp = null;
            } else {
              _tmpExpirationStoreTimestamp = _cursor.getString(_cursorIndexOfExpirationStoreTimestamp);
            }
            _item.setExpirationStoreTimestamp(_tmpExpirationStoreTimestamp);
            final long _tmpShoppingListItemId;
            _tmpShoppingListItemId = _cursor.getLong(_cursorIndexOfShoppingListItemId);
            _item.setShoppingListItemId(_tmpShoppingListItemId);
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            _item.setCustomerId(_tmpCustomerId);
            final Long _tmpCheckedByCustomerId;
            if (_cursor.isNull(_cursorIndexOfCheckedByCustomerId)) {
              _tmpCheckedByCustomerId = null;
            } else {
              _tmpCheckedByCustomerId = _cursor.getLong(_cursorIndexOfCheckedByCustomerId);
            }
            _item.setCheckedByCustomerId(_tmpCheckedByCustomerId);
            final String _tmpMapPath;
            if (_cursor.isNull(_cursorIndexOfMapPath)) {
              _tmpMapPath = null;
            } else {
              _tmpMapPath = _cursor.getString(_cursorIndexOfMapPath);
            }
            _item.setMapPath(_tmpMapPath);
            final double _tmpMinQuantitySavings;
            _tmpMinQuantitySavings = _cursor.getDouble(_cursorIndexOfMinQuantitySavings);
            _item.setMinQuantitySavings(_tmpMinQuantitySavings);
            final double _tmpQuantitySavings;
            _tmpQuantitySavings = _cursor.getDouble(_cursorIndexOfQuantitySavings);
            _item.setQuantitySavings(_tmpQuantitySavings);
            final String _tmpLoyaltyReward;
            if (_cursor.isNull(_cursorIndexOfLoyaltyReward)) {
              _tmpLoyaltyReward = null;
            } else {
              _tmpLoyaltyReward = _cursor.getString(_cursorIndexOfLoyaltyReward);
            }
            _item.setLoyaltyReward(_tmpLoyaltyReward);
            final long _tmpStorePromotionId;
            _tmpStorePromotionId = _cursor.getLong(_cursorIndexOfStorePromotionId);
            _item.setStorePromotionId(_tmpStorePromotionId);
            final int _tmpRank;
            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            _item.setRank(_tmpRank);
            final String _tmpProductDetailShareableLink;
            if (_cursor.isNull(_cursorIndexOfProductDetailShareableLink)) {
              _tmpProductDetailShareableLink = null;
            } else {
              _tmpProductDetailShareableLink = _cursor.getString(_cursorIndexOfProductDetailShareableLink);
            }
            _item.setProductDetailShareableLink(_tmpProductDetailShareableLink);
            final double _tmpScore;
            _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
            _item.setScore(_tmpScore);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            }
            final ArrayList<TagsModel> _tmpTags;
            _tmpTags = __tagArrayConverter.toArrayList(_tmp_4);
            _item.setTags(_tmpTags);
            final long _tmpTargetShoppingListItemId;
            _tmpTargetShoppingListItemId = _cursor.getLong(_cursorIndexOfTargetShoppingListItemId);
            _item.setTargetShoppingListItemId(_tmpTargetShoppingListItemId);
            final long _tmpShoppingListItemId_1;
            _tmpShoppingListItemId_1 = _cursor.getLong(_cursorIndexOfShoppingListItemId_1);
            // Replaces the earlier shoppingListItemId with the value read through the
            // repeated-name lookup.
            _item.setShoppingListItemId(_tmpShoppingListItemId_1);
            final int _tmpQuantity_1;
            _tmpQuantity_1 = _cursor.getInt(_cursorIndexOfQuantity_1);
            // quantity is set a second time from the repeated-name lookup, and this later value is
            // the one the model keeps.
            _item.setQuantity(_tmpQuantity_1);
            _item.setWeeklyAdFlyer(_tmpShoppingFlyer);
            _result.add(_item);
          }
          // Rows come back in the order SQLite produced them, since the SQL sets no order.
          return _result;
        } finally {
          // Cursor and pooled statement are released in finally on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports the type converters this class needs from outside; the list is empty because the three
  // converters it uses are created with new as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
