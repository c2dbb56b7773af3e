/*
 * Implements the aisle DAO on Room: it writes AisleModel rows into aisle_list, deletes all of
 * them, and reads them back sorted. Each method wraps its work in a Callable and hands it to
 * CoroutinesRoom.execute, which runs it off the caller and resumes the given Continuation with the
 * result. The two writes run inside a transaction that commits only once setTransactionSuccessful
 * is reached. The insert adapter and the delete statement are built once in the constructor and
 * reused by every call.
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

import com.weldevik.models.AisleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AisleDAO_Impl implements AisleDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AisleModel> __insertionAdapterOfAisleModel;

  private final SharedSQLiteStatement __preparedStmtOfClearAisles;

  public AisleDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its statement from createQuery and reuses it for each row it inserts.
    this.__insertionAdapterOfAisleModel = new EntityInsertionAdapter<AisleModel>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts with an existing one on a unique key
        // replaces it instead of failing.
        return "INSERT OR REPLACE INTO `aisle_list` (`aisleId`,`aisleCode`,`aisle`,`aisleSortKey`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AisleModel value) {
        stmt.bindLong(1, value.getAisleId());
        if (value.getAisleCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAisleCode());
        }
        if (value.getAisle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAisle());
        }
        if (value.getAisleSortKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAisleSortKey());
        }
      }
    };
    this.__preparedStmtOfClearAisles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM aisle_list";
        return _query;
      }
    };
  }

  @Override
  public Object insertAisles(final ArrayList<AisleModel> aisles,
      Continuation<? super Unit> continuation) {
    // true marks the call as transactional, so Room runs it on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes into one transaction, so if any row throws, nothing is committed. An
        // empty list commits with no rows written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAisleModel.insert(aisles);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction ends on every path, and without the success mark it rolls back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearAisles(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally, so the next
        // call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAisles.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAisles.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAisle(Continuation<? super List<AisleModel>> continuation) {
    // Rows come back in ascending sort-key order, and SQLite places NULL keys first.
    final String _sql = "SELECT * FROM aisle_list ORDER BY aisleSortKey";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AisleModel>>() {
      @Override
      public List<AisleModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up by name and throws if the column is absent, so a schema
          // mismatch shows up here instead of a wrong column being read.
          final int _cursorIndexOfAisleId = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleId");
          final int _cursorIndexOfAisleCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleCode");
          final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
          final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleSortKey");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<AisleModel> _result = new ArrayList<AisleModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AisleModel _item;
            _item = new AisleModel();
            final int _tmpAisleId;
            _tmpAisleId = _cursor.getInt(_cursorIndexOfAisleId);
            _item.setAisleId(_tmpAisleId);
            final String _tmpAisleCode;
            // The NULL check comes first so that a NULL column reaches the model as null.
            if (_cursor.isNull(_cursorIndexOfAisleCode)) {
              _tmpAisleCode = null;
            } else {
              _tmpAisleCode = _cursor.getString(_cursorIndexOfAisleCode);
            }
            _item.setAisleCode(_tmpAisleCode);
            final String _tmpAisle;
            if (_cursor.isNull(_cursorIndexOfAisle)) {
              _tmpAisle = null;
            } else {
              _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
            }
            _item.setAisle(_tmpAisle);
            final String _tmpAisleSortKey;
            if (_cursor.isNull(_cursorIndexOfAisleSortKey)) {
              _tmpAisleSortKey = null;
            } else {
              _tmpAisleSortKey = _cursor.getString(_cursorIndexOfAisleSortKey);
            }
            _item.setAisleSortKey(_tmpAisleSortKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both are freed in finally, so the cursor and the pooled query are released even when
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because no type converters are needed for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
