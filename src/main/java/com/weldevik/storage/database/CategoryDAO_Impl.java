/*
 * Stores, clears and reads category rows in the category_list table through Room. On write each
 * CategoryModel becomes seven bound columns, and on read each row becomes a fresh CategoryModel.
 * Every method hands a Callable to CoroutinesRoom.execute, which runs it on a Room dispatcher and
 * resumes the given continuation with the result; the Object return value is how the suspend call
 * surfaces in Java. Writes go through one insertion adapter and one shared delete statement, both
 * built once in the constructor and tied to the same database that the reads query. Inserts
 * replace rows that clash on a key instead of failing, and clearing removes every row.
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

import com.weldevik.models.CategoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDAO_Impl implements CategoryDAO {
  // Database that every statement, transaction and query in this class runs against; the adapter
  // and the shared statement below are bound to it as well.
  private final RoomDatabase __db;

  // Compiled once and reused for each insert; its bind order must match the column list in
  // createQuery, or values land in the wrong columns.
  private final EntityInsertionAdapter<CategoryModel> __insertionAdapterOfCategoryModel;

  // Holds one reusable DELETE statement; each use must acquire it and later release it so that a
  // later call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfClearCategories;

  public CategoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryModel = new EntityInsertionAdapter<CategoryModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a primary or unique key is deleted and the new
        // values are inserted, so inserting the same categories again refreshes them instead of
        // raising a constraint error.
        return "INSERT OR REPLACE INTO `category_list` (`merchandiseCategoryId`,`merchandiseCategoryCode`,`merchandiseCategoryName`,`categorySortKey`,`validUserPreference`,`iconSelectedURL`,`iconUnSelectedURL`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryModel value) {
        // Positions are 1-based and follow the seven placeholders in order; each nullable string
        // goes through bindNull when absent, so a missing value is stored as SQL NULL.
        stmt.bindLong(1, value.getMerchandiseCategoryId());
        if (value.getMerchandiseCategoryCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMerchandiseCategoryCode());
        }
        if (value.getMerchandiseCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMerchandiseCategoryName());
        }
        if (value.getCategorySortKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategorySortKey());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0, which getCategories and
        // getCategoryById read back with a non-zero test.
        _tmp = value.getValidUserPreference() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getIconSelectedURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconSelectedURL());
        }
        if (value.getIconUnSelectedURL() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIconUnSelectedURL());
        }
      }
    };
    this.__preparedStmtOfClearCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category_list";
        return _query;
      }
    };
  }

  @Override
  public Object insertCategories(final ArrayList<CategoryModel> categories,
      final Continuation<? super Unit> continuation) {
    // Passing true runs the callable in Room's transaction context, and the explicit begin and end
    // below make the whole list one unit of work.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If any row fails, setTransactionSuccessful is skipped and endTransaction rolls back
          // every row this call already wrote; an empty list commits with no change.
          __insertionAdapterOfCategoryModel.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs even when the insert throws; without it the transaction would stay open on this
          // connection.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearCategories(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction begins and released in the finally after endTransaction,
        // so the shared statement is handed back on every path.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCategories.acquire();
        __db.beginTransaction();
        try {
          // There is no WHERE clause, so every category row is removed; the affected-row count is
          // discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearCategories.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getCategories(final Continuation<? super List<CategoryModel>> continuation) {
    // Ordered by categorySortKey ascending; in SQLite, rows whose key is NULL sort first.
    final String _sql = "SELECT * FROM category_list ORDER BY categorySortKey";
    // Taken from Room's query pool with no bind arguments; the finally below releases it after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false makes this a plain read on Room's query context, outside any transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CategoryModel>>() {
      @Override
      public List<CategoryModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name, before the row loop; a missing column
          // throws instead of reading the wrong one.
          final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
          final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
          final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
          final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
          final int _cursorIndexOfValidUserPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "validUserPreference");
          final int _cursorIndexOfIconSelectedURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconSelectedURL");
          final int _cursorIndexOfIconUnSelectedURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUnSelectedURL");
          // Pre-sized from the row count, so an empty table yields an empty list, never null.
          final List<CategoryModel> _result = new ArrayList<CategoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryModel _item;
            _item = new CategoryModel();
            final long _tmpMerchandiseCategoryId;
            _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
            _item.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
            final String _tmpMerchandiseCategoryCode;
            // Each text column is checked for NULL first, so a NULL cell becomes a null field on
            // the model.
            if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
              _tmpMerchandiseCategoryCode = null;
            } else {
              _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
            }
            _item.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
            final String _tmpMerchandiseCategoryName;
            if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
              _tmpMerchandiseCategoryName = null;
            } else {
              _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
            }
            _item.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
            final String _tmpCategorySortKey;
            if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
              _tmpCategorySortKey = null;
            } else {
              _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
            }
            _item.setCategorySortKey(_tmpCategorySortKey);
            final boolean _tmpValidUserPreference;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfValidUserPreference);
            // Any non-zero stored value reads as true: 1 or 2 both give true, and 0 gives false.
            _tmpValidUserPreference = _tmp != 0;
            _item.setValidUserPreference(_tmpValidUserPreference);
            final String _tmpIconSelectedURL;
            if (_cursor.isNull(_cursorIndexOfIconSelectedURL)) {
              _tmpIconSelectedURL = null;
            } else {
              _tmpIconSelectedURL = _cursor.getString(_cursorIndexOfIconSelectedURL);
            }
            _item.setIconSelectedURL(_tmpIconSelectedURL);
            final String _tmpIconUnSelectedURL;
            if (_cursor.isNull(_cursorIndexOfIconUnSelectedURL)) {
              _tmpIconUnSelectedURL = null;
            } else {
              _tmpIconUnSelectedURL = _cursor.getString(_cursorIndexOfIconUnSelectedURL);
            }
            _item.setIconUnSelectedURL(_tmpIconUnSelectedURL);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor before the query goes back to the pool, whether mapping finished or
          // threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCategoryById(final long merchandiseCategoryId,
      final Continuation<? super CategoryModel> continuation) {
    // LIMIT 1 caps the cursor at one row, so at most one CategoryModel comes back even if several
    // rows share the id.
    final String _sql = "SELECT * FROM category_list WHERE merchandiseCategoryId=?  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id to the only placeholder; argument indexes start at 1.
    _statement.bindLong(_argIndex, merchandiseCategoryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CategoryModel>() {
      @Override
      public CategoryModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
          final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
          final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
          final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
          final int _cursorIndexOfValidUserPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "validUserPreference");
          final int _cursorIndexOfIconSelectedURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconSelectedURL");
          final int _cursorIndexOfIconUnSelectedURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUnSelectedURL");
          final CategoryModel _result;
          // moveToFirst is false when no row has this id, and the method then resumes with null
          // instead of throwing.
          if(_cursor.moveToFirst()) {
            _result = new CategoryModel();
            final long _tmpMerchandiseCategoryId;
            _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
            _result.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
            final String _tmpMerchandiseCategoryCode;
            if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
              _tmpMerchandiseCategoryCode = null;
            } else {
              _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
            }
            _result.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
            final String _tmpMerchandiseCategoryName;
            if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
              _tmpMerchandiseCategoryName = null;
            } else {
              _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
            }
            _result.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
            final String _tmpCategorySortKey;
            if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
              _tmpCategorySortKey = null;
            } else {
              _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
            }
            _result.setCategorySortKey(_tmpCategorySortKey);
            final boolean _tmpValidUserPreference;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfValidUserPreference);
            _tmpValidUserPreference = _tmp != 0;
            _result.setValidUserPreference(_tmpValidUserPreference);
            final String _tmpIconSelectedURL;
            if (_cursor.isNull(_cursorIndexOfIconSelectedURL)) {
              _tmpIconSelectedURL = null;
            } else {
              _tmpIconSelectedURL = _cursor.getString(_cursorIndexOfIconSelectedURL);
            }
            _result.setIconSelectedURL(_tmpIconSelectedURL);
            final String _tmpIconUnSelectedURL;
            if (_cursor.isNull(_cursorIndexOfIconUnSelectedURL)) {
              _tmpIconUnSelectedURL = null;
            } else {
              _tmpIconUnSelectedURL = _cursor.getString(_cursorIndexOfIconUnSelectedURL);
            }
            _result.setIconUnSelectedURL(_tmpIconUnSelectedURL);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Same cleanup order as getCategories: the cursor closes first, then the pooled query is
          // released, on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports that this DAO needs no type converters from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
