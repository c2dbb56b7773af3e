/*
 * Stores and reads generic product rows in the generic_product SQLite table through Room. It
 * offers four suspend-style operations, and each hands a Callable to CoroutinesRoom.execute
 * together with the caller's Continuation. Writes flatten a GenericProductsModel and its optional
 * WeeklyAdFlyerModel into one 33-column row, and a JsonArrayConverter turns the flyer's page list
 * into text. Reads rebuild both objects from the same columns and convert the page list back. Both
 * write paths run inside explicit transactions, while the three reads acquire pooled query objects
 * up front and release them with the cursor once mapping ends. The constructor builds the insert
 * adapter and the shared delete statement that later calls reuse.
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

import com.weldevik.models.GenericProductsModel;
import com.weldevik.models.WeeklyAdFlyerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements GenericProductsDAO over a single RoomDatabase. Apart from the statement holders built
 * in the constructor it keeps no per-call state, so the same instance can serve repeated calls.
 */
public final class GenericProductsDAO_Impl implements GenericProductsDAO {
  /**
   * Database that every operation runs against; insert and clear also drive its transaction calls
   * directly.
   */
  private final RoomDatabase __db;

  /**
   * Built once around the INSERT OR REPLACE text below and reused for each batch insert; its bind
   * method fixes which model field lands in which of the 33 placeholders.
   */
  private final EntityInsertionAdapter<GenericProductsModel> __insertionAdapterOfGenericProductsModel;

  /**
   * Shared DELETE statement; each acquire must be paired with a release so the compiled statement
   * can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearGenericProducts;

  /**
   * A single converter instance is used in both directions for the flyer page list: toString when
   * binding column 24, and toJsonArray when reading shoppingFlyer_pageList back.
   */
  private final JsonArrayConverter __jsonArrayConverter = new JsonArrayConverter();

  /**
   * Only builds the two reusable statement holders; their SQL text is supplied through their
   * createQuery overrides.
   */
  public GenericProductsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter tied to this database; it compiles its statement from createQuery and calls bind for
    // each entity it inserts.
    this.__insertionAdapterOfGenericProductsModel = new EntityInsertionAdapter<GenericProductsModel>(__db) {
      @Override
      public String createQuery() {
        // Column order here is the contract for bind: placeholder n takes the n-th listed column,
        // so columns 1–17 hold product fields and 18–33 hold the shoppingFlyer_-prefixed flyer
        // fields. With INSERT OR REPLACE, a row that collides with an existing one on a uniqueness
        // constraint replaces that row instead of failing the batch.
        return "INSERT OR REPLACE INTO `generic_product` (`categoryId`,`categoryCode`,`categoryName`,`recentTransactionScore`,`detailsImagePath`,`detailsTextPath`,`productId`,`productCode`,`name`,`measureUnit`,`categorySortKey`,`aisleSortKey`,`mediaPath`,`detailMediaPath`,`detailTextMediaPath`,`score`,`targetShoppingListItemId`,`shoppingFlyer_storePromotionGroupId`,`shoppingFlyer_hasStorePromotions`,`shoppingFlyer_description`,`shoppingFlyer_rules`,`shoppingFlyer_startDate`,`shoppingFlyer_endDate`,`shoppingFlyer_pageList`,`shoppingFlyer_adFlyerPageNumber`,`shoppingFlyer_adFlyerPosition`,`shoppingFlyer_adFlyerTypeName`,`shoppingFlyer_adFlyerTypeId`,`shoppingFlyer_weeklyAdFlyerId`,`shoppingFlyer_weeklyAdFlyerCode`,`shoppingFlyer_name`,`shoppingFlyer_mediaPath`,`shoppingFlyer_adFlyerShareableLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per model during insert. Each nullable string binds SQL NULL when absent,
      // while primitive fields such as ids, scores and counts always bind a value.
      @Override
      public void bind(SupportSQLiteStatement stmt, GenericProductsModel value) {
        // Index 1 matches categoryId, the first column in the insert text; when adding fields,
        // keep the indexes and the column list in step.
        stmt.bindLong(1, value.getCategoryId());
        if (value.getCategoryCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryCode());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        stmt.bindLong(4, value.getRecentTransactionScore());
        if (value.getDetailsImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetailsImagePath());
        }
        if (value.getDetailsTextPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDetailsTextPath());
        }
        stmt.bindLong(7, value.getProductId());
        if (value.getProductCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getMeasureUnit() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMeasureUnit());
        }
        if (value.getCategorySortKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategorySortKey());
        }
        if (value.getAisleSortKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAisleSortKey());
        }
        if (value.getMediaPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMediaPath());
        }
        if (value.getDetailMediaPath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDetailMediaPath());
        }
        if (value.getDetailTextMediaPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDetailTextMediaPath());
        }
        // score binds as a REAL via bindDouble, and the reads use getDouble, so fractional scores
        // survive the round trip.
        stmt.bindDouble(16, value.getScore());
        stmt.bindLong(17, value.getTargetShoppingListItemId());
        // The flyer is optional: its sixteen columns are either all filled from it or all NULL.
        final WeeklyAdFlyerModel _tmpShoppingFlyer = value.getWeeklyAdFlyer();
        if (_tmpShoppingFlyer != null) {
          // This long and the boolean at 19 always bind non-null values. A row written with a
          // flyer therefore never has all sixteen flyer columns NULL, and reads rebuild a flyer
          // for it instead of returning null.
          stmt.bindLong(18, _tmpShoppingFlyer.getStorePromotionGroupId());
          // The boolean is stored as an integer: true binds 1 and false binds 0. Reads treat any
          // nonzero value as true, so true goes to 1 and comes back as true.
          final int _tmp = _tmpShoppingFlyer.getHasStorePromotions() ? 1 : 0;
          stmt.bindLong(19, _tmp);
          if (_tmpShoppingFlyer.getDescription() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpShoppingFlyer.getDescription());
          }
          if (_tmpShoppingFlyer.getRules() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpShoppingFlyer.getRules());
          }
          if (_tmpShoppingFlyer.getStartDate() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpShoppingFlyer.getStartDate());
          }
          if (_tmpShoppingFlyer.getEndDate() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpShoppingFlyer.getEndDate());
          }
          // The page list is stored as the converter's text form; if the converter yields null,
          // column 24 gets NULL.
          final String _tmp_1 = __jsonArrayConverter.toString(_tmpShoppingFlyer.getPageList());
          if (_tmp_1 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmp_1);
          }
          // Page number, position, type id and flyer id are primitives and bind directly, with no
          // null check.
          stmt.bindLong(25, _tmpShoppingFlyer.getAdFlyerPageNumber());
          stmt.bindLong(26, _tmpShoppingFlyer.getAdFlyerPosition());
          if (_tmpShoppingFlyer.getAdFlyerTypeName() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpShoppingFlyer.getAdFlyerTypeName());
          }
          stmt.bindLong(28, _tmpShoppingFlyer.getAdFlyerTypeId());
          stmt.bindLong(29, _tmpShoppingFlyer.getWeeklyAdFlyerId());
          if (_tmpShoppingFlyer.getWeeklyAdFlyerCode() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpShoppingFlyer.getWeeklyAdFlyerCode());
          }
          if (_tmpShoppingFlyer.getName() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpShoppingFlyer.getName());
          }
          if (_tmpShoppingFlyer.getMediaPath() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpShoppingFlyer.getMediaPath());
          }
          if (_tmpShoppingFlyer.getAdFlyerShareableLink() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpShoppingFlyer.getAdFlyerShareableLink());
          }
        } else {
          // With no flyer, every flyer column from 18 through 33 gets NULL. That is exactly the
          // all-NULL pattern the read paths test for when setting the flyer back to null.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
      }
    };
    // Reusable statement for clearGenericProducts; it has no parameters, so nothing is bound
    // between acquire and execute.
    this.__preparedStmtOfClearGenericProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in generic_product is removed.
        final String _query = "DELETE FROM generic_product";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list as one unit. An empty list opens and commits a transaction without
   * writing any rows.
   */
  @Override
  public Object insertGenericProducts(final ArrayList<GenericProductsModel> genericProducts,
      final Continuation<? super Unit> continuation) {
    // The true flag marks the block as transactional for CoroutinesRoom; the result, Unit, is
    // delivered through the continuation once the block finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the batch all-or-nothing. If binding or inserting any
        // element throws, setTransactionSuccessful is skipped and endTransaction rolls back every
        // row of this call.
        __db.beginTransaction();
        try {
          // Binds and executes the adapter's statement once per element, in list order. Because of
          // INSERT OR REPLACE, a later element that collides with an earlier one in the same list
          // replaces it.
          __insertionAdapterOfGenericProductsModel.insert(genericProducts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure, so the transaction is always closed; it commits only
          // if the success mark was set first.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes every generic product row. Running this and then insertGenericProducts makes two
   * separate transactions, so a reader between them can see an empty table.
   */
  @Override
  public Object clearGenericProducts(final Continuation<? super Unit> continuation) {
    // As with insert, the true flag marks the block as transactional; the block also opens its own
    // transaction explicitly.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction begins and released only after it ends, so the compiled
        // statement is held for the whole delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearGenericProducts.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded; the method yields Unit whether zero rows or
          // many were removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing in finally returns the statement even when the delete throws, so later calls
          // can reuse it.
          __preparedStmtOfClearGenericProducts.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns every row as a list. The query has no ORDER BY, so the order is whatever SQLite
   * produces; an empty table gives an empty list, not null.
   */
  @Override
  public Object fetchGenericProducts(
      final Continuation<? super List<GenericProductsModel>> continuation) {
    // SELECT * makes the cursor carry every table column; the name lookups below pick out the 33
    // that the models use.
    final String _sql = "SELECT * FROM generic_product";
    // Pooled query object with no bound arguments; it is released in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to CoroutinesRoom.execute together with the read block, which runs
    // outside a transaction (false).
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GenericProductsModel>>() {
      @Override
      public List<GenericProductsModel> call() throws Exception {
        // Runs the query on the prepared statement; the finally block closes the resulting cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop. A missing column makes
          // getColumnIndexOrThrow throw, so renaming a table column means changing these names
          // too.
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfRecentTransactionScore = CursorUtil.getColumnIndexOrThrow(_cursor, "recentTransactionScore");
          final int _cursorIndexOfDetailsImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsImagePath");
          final int _cursorIndexOfDetailsTextPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsTextPath");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
          final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
          final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleSortKey");
          final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
          final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
          final int _cursorIndexOfDetailTextMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTextMediaPath");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfTargetShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShoppingListItemId");
          // In the table, flyer columns carry the shoppingFlyer_ prefix to match the insert text,
          // while the model setters use the bare names.
          final int _cursorIndexOfStorePromotionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_storePromotionGroupId");
          final int _cursorIndexOfHasStorePromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_hasStorePromotions");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_description");
          final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_rules");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_endDate");
          final int _cursorIndexOfPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_pageList");
          final int _cursorIndexOfAdFlyerPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPageNumber");
          final int _cursorIndexOfAdFlyerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPosition");
          final int _cursorIndexOfAdFlyerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeName");
          final int _cursorIndexOfAdFlyerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeId");
          final int _cursorIndexOfWeeklyAdFlyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerId");
          final int _cursorIndexOfWeeklyAdFlyerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerCode");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_name");
          final int _cursorIndexOfMediaPath_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_mediaPath");
          final int _cursorIndexOfAdFlyerShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerShareableLink");
          // Presized to the row count so the list does not grow while rows are added.
          final List<GenericProductsModel> _result = new ArrayList<GenericProductsModel>(_cursor.getCount());
          // One pass over the rows; each iteration builds a fresh flyer and a fresh product, so no
          // object is shared between items.
          while (_cursor.moveToNext()) {
            final WeeklyAdFlyerModel _tmpShoppingFlyer;
            // A flyer is rebuilt only if at least one of its sixteen columns is non-null. For
            // example, a row inserted with weeklyAdFlyer null has NULL in columns 18–33, so this
            // test passes and the item gets a null flyer.
            if (_cursor.isNull(_cursorIndexOfStorePromotionGroupId) && _cursor.isNull(_cursorIndexOfHasStorePromotions) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfRules) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfPageList) && _cursor.isNull(_cursorIndexOfAdFlyerPageNumber) && _cursor.isNull(_cursorIndexOfAdFlyerPosition) && _cursor.isNull(_cursorIndexOfAdFlyerTypeName) && _cursor.isNull(_cursorIndexOfAdFlyerTypeId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerCode) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfMediaPath_1) && _cursor.isNull(_cursorIndexOfAdFlyerShareableLink)) {
              _tmpShoppingFlyer = null;
            } else {
              // Any non-null flyer column produces a full object. Nullable text columns are
              // checked one by one and may stay null, while numeric columns are read directly with
              // getLong or getInt.
              _tmpShoppingFlyer = new WeeklyAdFlyerModel();
              _tmpShoppingFlyer.setStorePromotionGroupId(_cursor.getLong(_cursorIndexOfStorePromotionGroupId));
              final int _tmp;
              // bind stored this as 0 or 1; any nonzero integer reads back as true.
              _tmp = _cursor.getInt(_cursorIndexOfHasStorePromotions);
              _tmpShoppingFlyer.setHasStorePromotions(_tmp != 0);
              _tmpShoppingFlyer.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
              _tmpShoppingFlyer.setRules(_cursor.isNull(_cursorIndexOfRules) ? null : _cursor.getString(_cursorIndexOfRules));
              _tmpShoppingFlyer.setStartDate(_cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getString(_cursorIndexOfStartDate));
              _tmpShoppingFlyer.setEndDate(_cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getString(_cursorIndexOfEndDate));
              final String _tmp_1;
              _tmp_1 = _cursor.isNull(_cursorIndexOfPageList) ? null : _cursor.getString(_cursorIndexOfPageList);
              // The page-list text, which may be null, goes to the converter, which turns it back
              // into the list form the model holds; the result for null input is up to the
              // converter.
              _tmpShoppingFlyer.setPageList(__jsonArrayConverter.toJsonArray(_tmp_1));
              // Read as ints to match the int-valued setters; unlike the text fields, these
              // numeric flyer fields have no isNull check.
              _tmpShoppingFlyer.setAdFlyerPageNumber(_cursor.getInt(_cursorIndexOfAdFlyerPageNumber));
              _tmpShoppingFlyer.setAdFlyerPosition(_cursor.getInt(_cursorIndexOfAdFlyerPosition));
              _tmpShoppingFlyer.setAdFlyerTypeName(_cursor.isNull(_cursorIndexOfAdFlyerTypeName) ? null : _cursor.getString(_cursorIndexOfAdFlyerTypeName));
              _tmpShoppingFlyer.setAdFlyerTypeId(_cursor.getInt(_cursorIndexOfAdFlyerTypeId));
              _tmpShoppingFlyer.setWeeklyAdFlyerId(_cursor.getLong(_cursorIndexOfWeeklyAdFlyerId));
              _tmpShoppingFlyer.setWeeklyAdFlyerCode(_cursor.isNull(_cursorIndexOfWeeklyAdFlyerCode) ? null : _cursor.getString(_cursorIndexOfWeeklyAdFlyerCode));
              _tmpShoppingFlyer.setName(_cursor.isNull(_cursorIndexOfName_1) ? null : _cursor.getString(_cursorIndexOfName_1));
              _tmpShoppingFlyer.setMediaPath(_cursor.isNull(_cursorIndexOfMediaPath_1) ? null : _cursor.getString(_cursorIndexOfMediaPath_1));
              _tmpShoppingFlyer.setAdFlyerShareableLink(_cursor.isNull(_cursorIndexOfAdFlyerShareableLink) ? null : _cursor.getString(_cursorIndexOfAdFlyerShareableLink));
            }
            // Product fields are set in column order. Each nullable string column is checked with
            // isNull first and set to null when the column is NULL.
            final GenericProductsModel _item;
            _item = new GenericProductsModel();
            _item.setCategoryId(_cursor.getLong(_cursorIndexOfCategoryId));
            _item.setCategoryCode(_cursor.isNull(_cursorIndexOfCategoryCode) ? null : _cursor.getString(_cursorIndexOfCategoryCode));
            _item.setCategoryName(_cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName));
            _item.setRecentTransactionScore(_cursor.getInt(_cursorIndexOfRecentTransactionScore));
            _item.setDetailsImagePath(_cursor.isNull(_cursorIndexOfDetailsImagePath) ? null : _cursor.getString(_cursorIndexOfDetailsImagePath));
            _item.setDetailsTextPath(_cursor.isNull(_cursorIndexOfDetailsTextPath) ? null : _cursor.getString(_cursorIndexOfDetailsTextPath));
            _item.setProductId(_cursor.getLong(_cursorIndexOfProductId));
            _item.setProductCode(_cursor.isNull(_cursorIndexOfProductCode) ? null : _cursor.getString(_cursorIndexOfProductCode));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setMeasureUnit(_cursor.isNull(_cursorIndexOfMeasureUnit) ? null : _cursor.getString(_cursorIndexOfMeasureUnit));
            _item.setCategorySortKey(_cursor.isNull(_cursorIndexOfCategorySortKey) ? null : _cursor.getString(_cursorIndexOfCategorySortKey));
            _item.setAisleSortKey(_cursor.isNull(_cursorIndexOfAisleSortKey) ? null : _cursor.getString(_cursorIndexOfAisleSortKey));
            _item.setMediaPath(_cursor.isNull(_cursorIndexOfMediaPath) ? null : _cursor.getString(_cursorIndexOfMediaPath));
            _item.setDetailMediaPath(_cursor.isNull(_cursorIndexOfDetailMediaPath) ? null : _cursor.getString(_cursorIndexOfDetailMediaPath));
            _item.setDetailTextMediaPath(_cursor.isNull(_cursorIndexOfDetailTextMediaPath) ? null : _cursor.getString(_cursorIndexOfDetailTextMediaPath));
            // Read as a double, matching bindDouble on insert.
            _item.setScore(_cursor.getDouble(_cursorIndexOfScore));
            _item.setTargetShoppingListItemId(_cursor.getLong(_cursorIndexOfTargetShoppingListItemId));
            // Attaches the flyer built above for this same row, which may be null, before the item
            // is added.
            _item.setWeeklyAdFlyer(_tmpShoppingFlyer);
            _result.add(_item);
          }
          // Rows were added in cursor order, so the list keeps the order SQLite returned.
          return _result;
        } finally {
          // The cursor is closed before the pooled statement is released. Both happen even if
          // mapping a row throws, and the exception still propagates.
          _cursor.close();
          // Returns the pooled query object so a later acquire can reuse it.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Finds products whose name matches a LIKE pattern and returns at most one row per distinct
   * name, highest recentTransactionScore first.
   */
  @Override
  public Object searchGenericProducts(final String searchQuery,
      final Continuation<? super List<GenericProductsModel>> continuation) {
    // The argument is used as the LIKE pattern exactly as given; the query adds no % or _
    // wildcards, so substring matching needs a pattern such as "%milk%". GROUP BY name collapses
    // rows that share a name into one group. For a group with several rows, SQLite takes the other
    // selected columns from one of them, and this query does not choose which. ORDER BY then sorts
    // the groups by that row's recentTransactionScore, descending.
    final String _sql = "SELECT * FROM generic_product WHERE name LIKE ? GROUP BY name ORDER BY recentTransactionScore DESC";
    // One argument slot for the single ? placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query binds SQL NULL; name LIKE NULL is never true, so the result is an empty list.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    // Passed to the coroutine executor together with the read block.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GenericProductsModel>>() {
      @Override
      public List<GenericProductsModel> call() throws Exception {
        // From here on the mapping is the same as in fetchGenericProducts; only the SQL and its
        // bound argument differ.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * with GROUP BY still exposes every table column, so every by-name lookup finds
          // its column.
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfRecentTransactionScore = CursorUtil.getColumnIndexOrThrow(_cursor, "recentTransactionScore");
          final int _cursorIndexOfDetailsImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsImagePath");
          final int _cursorIndexOfDetailsTextPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsTextPath");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
          final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
          final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleSortKey");
          final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
          final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
          final int _cursorIndexOfDetailTextMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTextMediaPath");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfTargetShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShoppingListItemId");
          final int _cursorIndexOfStorePromotionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_storePromotionGroupId");
          final int _cursorIndexOfHasStorePromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_hasStorePromotions");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_description");
          final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_rules");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_endDate");
          final int _cursorIndexOfPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_pageList");
          final int _cursorIndexOfAdFlyerPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPageNumber");
          final int _cursorIndexOfAdFlyerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPosition");
          final int _cursorIndexOfAdFlyerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeName");
          final int _cursorIndexOfAdFlyerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeId");
          final int _cursorIndexOfWeeklyAdFlyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerId");
          final int _cursorIndexOfWeeklyAdFlyerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerCode");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_name");
          final int _cursorIndexOfMediaPath_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_mediaPath");
          final int _cursorIndexOfAdFlyerShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerShareableLink");
          // Sized to the number of groups returned, not the number of matching table rows.
          final List<GenericProductsModel> _result = new ArrayList<GenericProductsModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WeeklyAdFlyerModel _tmpShoppingFlyer;
            // All sixteen flyer columns NULL means the row was saved without a flyer, so the item
            // gets a null flyer.
            if (_cursor.isNull(_cursorIndexOfStorePromotionGroupId) && _cursor.isNull(_cursorIndexOfHasStorePromotions) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfRules) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfPageList) && _cursor.isNull(_cursorIndexOfAdFlyerPageNumber) && _cursor.isNull(_cursorIndexOfAdFlyerPosition) && _cursor.isNull(_cursorIndexOfAdFlyerTypeName) && _cursor.isNull(_cursorIndexOfAdFlyerTypeId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerCode) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfMediaPath_1) && _cursor.isNull(_cursorIndexOfAdFlyerShareableLink)) {
              _tmpShoppingFlyer = null;
            } else {
              _tmpShoppingFlyer = new WeeklyAdFlyerModel();
              _tmpShoppingFlyer.setStorePromotionGroupId(_cursor.getLong(_cursorIndexOfStorePromotionGroupId));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfHasStorePromotions);
              // Written as 0 or 1; any nonzero value reads as true.
              _tmpShoppingFlyer.setHasStorePromotions(_tmp != 0);
              _tmpShoppingFlyer.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
              _tmpShoppingFlyer.setRules(_cursor.isNull(_cursorIndexOfRules) ? null : _cursor.getString(_cursorIndexOfRules));
              _tmpShoppingFlyer.setStartDate(_cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getString(_cursorIndexOfStartDate));
              _tmpShoppingFlyer.setEndDate(_cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getString(_cursorIndexOfEndDate));
              final String _tmp_1;
              _tmp_1 = _cursor.isNull(_cursorIndexOfPageList) ? null : _cursor.getString(_cursorIndexOfPageList);
              // Turns the stored page-list text back into a list through the shared converter.
              _tmpShoppingFlyer.setPageList(__jsonArrayConverter.toJsonArray(_tmp_1));
              _tmpShoppingFlyer.setAdFlyerPageNumber(_cursor.getInt(_cursorIndexOfAdFlyerPageNumber));
              _tmpShoppingFlyer.setAdFlyerPosition(_cursor.getInt(_cursorIndexOfAdFlyerPosition));
              _tmpShoppingFlyer.setAdFlyerTypeName(_cursor.isNull(_cursorIndexOfAdFlyerTypeName) ? null : _cursor.getString(_cursorIndexOfAdFlyerTypeName));
              _tmpShoppingFlyer.setAdFlyerTypeId(_cursor.getInt(_cursorIndexOfAdFlyerTypeId));
              _tmpShoppingFlyer.setWeeklyAdFlyerId(_cursor.getLong(_cursorIndexOfWeeklyAdFlyerId));
              _tmpShoppingFlyer.setWeeklyAdFlyerCode(_cursor.isNull(_cursorIndexOfWeeklyAdFlyerCode) ? null : _cursor.getString(_cursorIndexOfWeeklyAdFlyerCode));
              _tmpShoppingFlyer.setName(_cursor.isNull(_cursorIndexOfName_1) ? null : _cursor.getString(_cursorIndexOfName_1));
              _tmpShoppingFlyer.setMediaPath(_cursor.isNull(_cursorIndexOfMediaPath_1) ? null : _cursor.getString(_cursorIndexOfMediaPath_1));
              _tmpShoppingFlyer.setAdFlyerShareableLink(_cursor.isNull(_cursorIndexOfAdFlyerShareableLink) ? null : _cursor.getString(_cursorIndexOfAdFlyerShareableLink));
            }
            final GenericProductsModel _item;
            _item = new GenericProductsModel();
            _item.setCategoryId(_cursor.getLong(_cursorIndexOfCategoryId));
            _item.setCategoryCode(_cursor.isNull(_cursorIndexOfCategoryCode) ? null : _cursor.getString(_cursorIndexOfCategoryCode));
            _item.setCategoryName(_cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName));
            _item.setRecentTransactionScore(_cursor.getInt(_cursorIndexOfRecentTransactionScore));
            _item.setDetailsImagePath(_cursor.isNull(_cursorIndexOfDetailsImagePath) ? null : _cursor.getString(_cursorIndexOfDetailsImagePath));
            _item.setDetailsTextPath(_cursor.isNull(_cursorIndexOfDetailsTextPath) ? null : _cursor.getString(_cursorIndexOfDetailsTextPath));
            _item.setProductId(_cursor.getLong(_cursorIndexOfProductId));
            _item.setProductCode(_cursor.isNull(_cursorIndexOfProductCode) ? null : _cursor.getString(_cursorIndexOfProductCode));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setMeasureUnit(_cursor.isNull(_cursorIndexOfMeasureUnit) ? null : _cursor.getString(_cursorIndexOfMeasureUnit));
            _item.setCategorySortKey(_cursor.isNull(_cursorIndexOfCategorySortKey) ? null : _cursor.getString(_cursorIndexOfCategorySortKey));
            _item.setAisleSortKey(_cursor.isNull(_cursorIndexOfAisleSortKey) ? null : _cursor.getString(_cursorIndexOfAisleSortKey));
            _item.setMediaPath(_cursor.isNull(_cursorIndexOfMediaPath) ? null : _cursor.getString(_cursorIndexOfMediaPath));
            _item.setDetailMediaPath(_cursor.isNull(_cursorIndexOfDetailMediaPath) ? null : _cursor.getString(_cursorIndexOfDetailMediaPath));
            _item.setDetailTextMediaPath(_cursor.isNull(_cursorIndexOfDetailTextMediaPath) ? null : _cursor.getString(_cursorIndexOfDetailTextMediaPath));
            _item.setScore(_cursor.getDouble(_cursorIndexOfScore));
            _item.setTargetShoppingListItemId(_cursor.getLong(_cursorIndexOfTargetShoppingListItemId));
            // The flyer built for this row, or null.
            _item.setWeeklyAdFlyer(_tmpShoppingFlyer);
            _result.add(_item);
          }
          // May be empty when no name matches; never null.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the first product whose name matches the pattern, or null when none does.
   */
  @Override
  public Object searchGenericProduct(final String searchQuery,
      final Continuation<? super GenericProductsModel> continuation) {
    // LIMIT 1 comes with no ORDER BY, so when several rows match, the query does not fix which one
    // comes back. COLLATE NOCASE is applied to the match, and the pattern is used as given, with
    // any wildcards supplied by the caller.
    final String _sql = "SELECT * FROM generic_product WHERE name LIKE ? COLLATE NOCASE LIMIT 1";
    // Pooled query with one argument slot; it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Index 1 is the query's only placeholder.
    int _argIndex = 1;
    // A null pattern matches no row, so the result is null.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    // Passed to the executor together with the read block.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GenericProductsModel>() {
      @Override
      public GenericProductsModel call() throws Exception {
        // Returns at most one row because of LIMIT 1.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name before checking for a row. An empty SQLite result still
          // carries its column names, so these lookups succeed even when nothing matched.
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfRecentTransactionScore = CursorUtil.getColumnIndexOrThrow(_cursor, "recentTransactionScore");
          final int _cursorIndexOfDetailsImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsImagePath");
          final int _cursorIndexOfDetailsTextPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsTextPath");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMeasureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measureUnit");
          final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
          final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleSortKey");
          final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
          final int _cursorIndexOfDetailMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMediaPath");
          final int _cursorIndexOfDetailTextMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTextMediaPath");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfTargetShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShoppingListItemId");
          final int _cursorIndexOfStorePromotionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_storePromotionGroupId");
          final int _cursorIndexOfHasStorePromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_hasStorePromotions");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_description");
          final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_rules");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_endDate");
          final int _cursorIndexOfPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_pageList");
          final int _cursorIndexOfAdFlyerPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPageNumber");
          final int _cursorIndexOfAdFlyerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerPosition");
          final int _cursorIndexOfAdFlyerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeName");
          final int _cursorIndexOfAdFlyerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerTypeId");
          final int _cursorIndexOfWeeklyAdFlyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerId");
          final int _cursorIndexOfWeeklyAdFlyerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_weeklyAdFlyerCode");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_name");
          final int _cursorIndexOfMediaPath_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_mediaPath");
          final int _cursorIndexOfAdFlyerShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingFlyer_adFlyerShareableLink");
          // Assigned on both branches of the moveToFirst test: the found row, or null.
          final GenericProductsModel _result;
          // moveToFirst returns false on an empty result, which leads to the null branch below
          // instead of an exception.
          if(_cursor.moveToFirst()) {
            final WeeklyAdFlyerModel _tmpShoppingFlyer;
            // Same all-NULL test as the list queries: a row saved without a flyer yields a null
            // flyer.
            if (_cursor.isNull(_cursorIndexOfStorePromotionGroupId) && _cursor.isNull(_cursorIndexOfHasStorePromotions) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfRules) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfPageList) && _cursor.isNull(_cursorIndexOfAdFlyerPageNumber) && _cursor.isNull(_cursorIndexOfAdFlyerPosition) && _cursor.isNull(_cursorIndexOfAdFlyerTypeName) && _cursor.isNull(_cursorIndexOfAdFlyerTypeId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerId) && _cursor.isNull(_cursorIndexOfWeeklyAdFlyerCode) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfMediaPath_1) && _cursor.isNull(_cursorIndexOfAdFlyerShareableLink)) {
              _tmpShoppingFlyer = null;
            } else {
              _tmpShoppingFlyer = new WeeklyAdFlyerModel();
              _tmpShoppingFlyer.setStorePromotionGroupId(_cursor.getLong(_cursorIndexOfStorePromotionGroupId));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfHasStorePromotions);
              _tmpShoppingFlyer.setHasStorePromotions(_tmp != 0);
              _tmpShoppingFlyer.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
              _tmpShoppingFlyer.setRules(_cursor.isNull(_cursorIndexOfRules) ? null : _cursor.getString(_cursorIndexOfRules));
              _tmpShoppingFlyer.setStartDate(_cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getString(_cursorIndexOfStartDate));
              _tmpShoppingFlyer.setEndDate(_cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getString(_cursorIndexOfEndDate));
              final String _tmp_1;
              _tmp_1 = _cursor.isNull(_cursorIndexOfPageList) ? null : _cursor.getString(_cursorIndexOfPageList);
              _tmpShoppingFlyer.setPageList(__jsonArrayConverter.toJsonArray(_tmp_1));
              _tmpShoppingFlyer.setAdFlyerPageNumber(_cursor.getInt(_cursorIndexOfAdFlyerPageNumber));
              _tmpShoppingFlyer.setAdFlyerPosition(_cursor.getInt(_cursorIndexOfAdFlyerPosition));
              _tmpShoppingFlyer.setAdFlyerTypeName(_cursor.isNull(_cursorIndexOfAdFlyerTypeName) ? null : _cursor.getString(_cursorIndexOfAdFlyerTypeName));
              _tmpShoppingFlyer.setAdFlyerTypeId(_cursor.getInt(_cursorIndexOfAdFlyerTypeId));
              _tmpShoppingFlyer.setWeeklyAdFlyerId(_cursor.getLong(_cursorIndexOfWeeklyAdFlyerId));
              _tmpShoppingFlyer.setWeeklyAdFlyerCode(_cursor.isNull(_cursorIndexOfWeeklyAdFlyerCode) ? null : _cursor.getString(_cursorIndexOfWeeklyAdFlyerCode));
              _tmpShoppingFlyer.setName(_cursor.isNull(_cursorIndexOfName_1) ? null : _cursor.getString(_cursorIndexOfName_1));
              _tmpShoppingFlyer.setMediaPath(_cursor.isNull(_cursorIndexOfMediaPath_1) ? null : _cursor.getString(_cursorIndexOfMediaPath_1));
              _tmpShoppingFlyer.setAdFlyerShareableLink(_cursor.isNull(_cursorIndexOfAdFlyerShareableLink) ? null : _cursor.getString(_cursorIndexOfAdFlyerShareableLink));
            }
            // Filled field by field in the same way as the list queries, but into the single
            // result.
            _result = new GenericProductsModel();
            _result.setCategoryId(_cursor.getLong(_cursorIndexOfCategoryId));
            _result.setCategoryCode(_cursor.isNull(_cursorIndexOfCategoryCode) ? null : _cursor.getString(_cursorIndexOfCategoryCode));
            _result.setCategoryName(_cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName));
            _result.setRecentTransactionScore(_cursor.getInt(_cursorIndexOfRecentTransactionScore));
            _result.setDetailsImagePath(_cursor.isNull(_cursorIndexOfDetailsImagePath) ? null : _cursor.getString(_cursorIndexOfDetailsImagePath));
            _result.setDetailsTextPath(_cursor.isNull(_cursorIndexOfDetailsTextPath) ? null : _cursor.getString(_cursorIndexOfDetailsTextPath));
            _result.setProductId(_cursor.getLong(_cursorIndexOfProductId));
            _result.setProductCode(_cursor.isNull(_cursorIndexOfProductCode) ? null : _cursor.getString(_cursorIndexOfProductCode));
            _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _result.setMeasureUnit(_cursor.isNull(_cursorIndexOfMeasureUnit) ? null : _cursor.getString(_cursorIndexOfMeasureUnit));
            _result.setCategorySortKey(_cursor.isNull(_cursorIndexOfCategorySortKey) ? null : _cursor.getString(_cursorIndexOfCategorySortKey));
            _result.setAisleSortKey(_cursor.isNull(_cursorIndexOfAisleSortKey) ? null : _cursor.getString(_cursorIndexOfAisleSortKey));
            _result.setMediaPath(_cursor.isNull(_cursorIndexOfMediaPath) ? null : _cursor.getString(_cursorIndexOfMediaPath));
            _result.setDetailMediaPath(_cursor.isNull(_cursorIndexOfDetailMediaPath) ? null : _cursor.getString(_cursorIndexOfDetailMediaPath));
            _result.setDetailTextMediaPath(_cursor.isNull(_cursorIndexOfDetailTextMediaPath) ? null : _cursor.getString(_cursorIndexOfDetailTextMediaPath));
            _result.setScore(_cursor.getDouble(_cursorIndexOfScore));
            _result.setTargetShoppingListItemId(_cursor.getLong(_cursorIndexOfTargetShoppingListItemId));
            // Attaches the flyer for this row, which is null when all its columns were NULL.
            _result.setWeeklyAdFlyer(_tmpShoppingFlyer);
          } else {
            // No match: the call completes with null, so callers must handle a missing product.
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor, then returns the pooled statement, on both the found and the
          // not-found paths.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Reports no type converters that must be supplied from outside; the JsonArrayConverter in use
   * is created directly as a field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
