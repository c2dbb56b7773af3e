/*
 * Stores weekly ad flyer records in the flyer table and reads them back. Each public operation
 * wraps its SQL work in a Callable and hands it to CoroutinesRoom.execute, which resumes the given
 * continuation with the result so callers use these as suspend functions. Writes use a reusable
 * insertion adapter and a shared delete statement, both built once in the constructor around one
 * database handle. The flyer's pageList field goes through JsonArrayConverter in both directions:
 * to a string when bound, and back from the column text when read.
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

import com.weldevik.models.WeeklyAdFlyerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FlyerDAO_Impl implements FlyerDAO {
  // Database handle shared by every operation; transactions are begun and ended on it.
  private final RoomDatabase __db;

  // Built once and reused for every batch insert, so the INSERT text is prepared once per adapter
  // rather than per call.
  private final EntityInsertionAdapter<WeeklyAdFlyerModel> __insertionAdapterOfWeeklyAdFlyerModel;

  // Shared DELETE statement that must be acquired before use and released afterwards so later
  // calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearFlyers;

  // Used by the bind code and the row mapper alike, so values written by insertFlyers and read by
  // getFlyers share one string form.
  private final JsonArrayConverter __jsonArrayConverter = new JsonArrayConverter();

  public FlyerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeeklyAdFlyerModel = new EntityInsertionAdapter<WeeklyAdFlyerModel>(__db) {
      @Override
      public String createQuery() {
        // A new row whose primary or unique key matches an existing row replaces that row rather
        // than failing. The sixteen placeholders follow this column order, which the bind indices
        // below must match.
        return "INSERT OR REPLACE INTO `flyer` (`storePromotionGroupId`,`hasStorePromotions`,`description`,`rules`,`startDate`,`endDate`,`pageList`,`adFlyerPageNumber`,`adFlyerPosition`,`adFlyerTypeName`,`adFlyerTypeId`,`weeklyAdFlyerId`,`weeklyAdFlyerCode`,`name`,`mediaPath`,`adFlyerShareableLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeeklyAdFlyerModel value) {
        // Index n binds the n-th column listed in createQuery; adding, removing or reordering a
        // column means shifting every later index.
        stmt.bindLong(1, value.getStorePromotionGroupId());
        final int _tmp;
        // The boolean is stored as 1 or 0; getFlyers turns any nonzero value back into true.
        _tmp = value.getHasStorePromotions() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Nullable strings are bound as SQL NULL rather than passed to bindString.
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getRules() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRules());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDate());
        }
        final String _tmp_1;
        // The converter's string result may be null, in which case the column gets NULL.
        _tmp_1 = __jsonArrayConverter.toString(value.getPageList());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // Numeric fields are bound straight as longs with no null check, since their getters
        // return primitive values.
        stmt.bindLong(8, value.getAdFlyerPageNumber());
        stmt.bindLong(9, value.getAdFlyerPosition());
        if (value.getAdFlyerTypeName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdFlyerTypeName());
        }
        stmt.bindLong(11, value.getAdFlyerTypeId());
        stmt.bindLong(12, value.getWeeklyAdFlyerId());
        if (value.getWeeklyAdFlyerCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWeeklyAdFlyerCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getName());
        }
        if (value.getMediaPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMediaPath());
        }
        if (value.getAdFlyerShareableLink() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAdFlyerShareableLink());
        }
      }
    };
    // Deletes every row in the table; it has no WHERE clause and no bind arguments.
    this.__preparedStmtOfClearFlyers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM flyer";
        return _query;
      }
    };
  }

  // Inserts or replaces the whole list as a single unit of work.
  @Override
  public Object insertFlyers(final ArrayList<WeeklyAdFlyerModel> flyers,
      final Continuation<? super Unit> continuation) {
    // The true flag marks this work as a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the batch all-or-nothing: with three flyers where the
        // second fails to bind, the exception skips setTransactionSuccessful and endTransaction
        // rolls back, so none of the three is stored.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWeeklyAdFlyerModel.insert(flyers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure alike, committing only if setTransactionSuccessful was
          // reached.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the flyer table, suspending until the delete finishes.
  @Override
  public Object clearFlyers(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released only in the finally
        // block, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFlyers.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction so the statement stays held until the transaction
          // has fully closed.
          __preparedStmtOfClearFlyers.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads at most twenty flyers; with 35 stored rows, only the 20 with the lowest weeklyAdFlyerId
  // come back, in ascending order.
  @Override
  public Object getFlyers(final Continuation<? super List<WeeklyAdFlyerModel>> continuation) {
    final String _sql = "SELECT * FROM flyer ORDER BY weeklyAdFlyerId ASC LIMIT 20 ";
    // Zero bind arguments; the pooled query object is returned to the pool in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal goes to CoroutinesRoom.execute along with the callable, tying the read to the
    // caller's coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WeeklyAdFlyerModel>>() {
      @Override
      public List<WeeklyAdFlyerModel> call() throws Exception {
        // The callable runs this query only when execute invokes it, not when getFlyers is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once before the loop; if the cursor lacks a named
          // column, this throws before any row is mapped.
          final int _cursorIndexOfStorePromotionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storePromotionGroupId");
          final int _cursorIndexOfHasStorePromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "hasStorePromotions");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "rules");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "pageList");
          final int _cursorIndexOfAdFlyerPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "adFlyerPageNumber");
          final int _cursorIndexOfAdFlyerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "adFlyerPosition");
          final int _cursorIndexOfAdFlyerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "adFlyerTypeName");
          final int _cursorIndexOfAdFlyerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "adFlyerTypeId");
          final int _cursorIndexOfWeeklyAdFlyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyAdFlyerId");
          final int _cursorIndexOfWeeklyAdFlyerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyAdFlyerCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
          final int _cursorIndexOfAdFlyerShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "adFlyerShareableLink");
          // Sized from the cursor's row count, which the LIMIT caps at twenty.
          final List<WeeklyAdFlyerModel> _result = new ArrayList<WeeklyAdFlyerModel>(_cursor.getCount());
          // An empty table skips the loop and returns an empty list, not null.
          while(_cursor.moveToNext()) {
            final WeeklyAdFlyerModel _item;
            _item = new WeeklyAdFlyerModel();
            final long _tmpStorePromotionGroupId;
            _tmpStorePromotionGroupId = _cursor.getLong(_cursorIndexOfStorePromotionGroupId);
            _item.setStorePromotionGroupId(_tmpStorePromotionGroupId);
            final boolean _tmpHasStorePromotions;
            final int _tmp;
            // Any nonzero stored value reads back as true, matching the 1/0 written by the insert
            // adapter.
            _tmp = _cursor.getInt(_cursorIndexOfHasStorePromotions);
            _tmpHasStorePromotions = _tmp != 0;
            _item.setHasStorePromotions(_tmpHasStorePromotions);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpRules;
            if (_cursor.isNull(_cursorIndexOfRules)) {
              _tmpRules = null;
            } else {
              _tmpRules = _cursor.getString(_cursorIndexOfRules);
            }
            _item.setRules(_tmpRules);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            _item.setStartDate(_tmpStartDate);
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            _item.setEndDate(_tmpEndDate);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPageList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPageList);
            }
            // The raw column text, or null when the column is NULL, goes to the converter; what
            // the converter returns for null is up to the converter.
            _item.setPageList(__jsonArrayConverter.toJsonArray(_tmp_1));
            final int _tmpAdFlyerPageNumber;
            _tmpAdFlyerPageNumber = _cursor.getInt(_cursorIndexOfAdFlyerPageNumber);
            _item.setAdFlyerPageNumber(_tmpAdFlyerPageNumber);
            final int _tmpAdFlyerPosition;
            _tmpAdFlyerPosition = _cursor.getInt(_cursorIndexOfAdFlyerPosition);
            _item.setAdFlyerPosition(_tmpAdFlyerPosition);
            final String _tmpAdFlyerTypeName;
            if (_cursor.isNull(_cursorIndexOfAdFlyerTypeName)) {
              _tmpAdFlyerTypeName = null;
            } else {
              _tmpAdFlyerTypeName = _cursor.getString(_cursorIndexOfAdFlyerTypeName);
            }
            _item.setAdFlyerTypeName(_tmpAdFlyerTypeName);
            final int _tmpAdFlyerTypeId;
            _tmpAdFlyerTypeId = _cursor.getInt(_cursorIndexOfAdFlyerTypeId);
            _item.setAdFlyerTypeId(_tmpAdFlyerTypeId);
            final long _tmpWeeklyAdFlyerId;
            _tmpWeeklyAdFlyerId = _cursor.getLong(_cursorIndexOfWeeklyAdFlyerId);
            _item.setWeeklyAdFlyerId(_tmpWeeklyAdFlyerId);
            final String _tmpWeeklyAdFlyerCode;
            if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerCode)) {
              _tmpWeeklyAdFlyerCode = null;
            } else {
              _tmpWeeklyAdFlyerCode = _cursor.getString(_cursorIndexOfWeeklyAdFlyerCode);
            }
            _item.setWeeklyAdFlyerCode(_tmpWeeklyAdFlyerCode);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpMediaPath;
            if (_cursor.isNull(_cursorIndexOfMediaPath)) {
              _tmpMediaPath = null;
            } else {
              _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
            }
            _item.setMediaPath(_tmpMediaPath);
            final String _tmpAdFlyerShareableLink;
            if (_cursor.isNull(_cursorIndexOfAdFlyerShareableLink)) {
              _tmpAdFlyerShareableLink = null;
            } else {
              _tmpAdFlyerShareableLink = _cursor.getString(_cursorIndexOfAdFlyerShareableLink);
            }
            _item.setAdFlyerShareableLink(_tmpAdFlyerShareableLink);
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

  // Returns the row count through the continuation as a nullable Integer.
  @Override
  public Object getFlyerCount(final Continuation<? super Integer> continuation) {
    // Zero bind arguments; the pooled query is released in the finally block.
    final String _sql = "SELECT count(*) FROM flyer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The query returns one row and reads the count from its first column, index 0; the null
          // branches give null only if there is no row or the value is NULL.
          if(_cursor.moveToFirst()) {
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
    }, continuation);
  }

  // No converters have to be supplied from outside, since the JSON converter is created as a field
  // here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
