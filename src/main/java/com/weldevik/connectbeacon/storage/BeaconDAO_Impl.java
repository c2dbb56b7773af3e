/*
 * Implements BeaconDAO with SQLite statements over the three beacon tables. Each table gets an
 * INSERT OR IGNORE adapter used by a suspending insert, blocking lookups that map the first
 * matching row into a model or return null, blocking updates, and a suspending delete of every
 * row. Write statements are set up in the constructor and borrowed through acquire and release
 * around each call, and every write runs in its own transaction. Blocking methods assert they are
 * not inside a suspending transaction.
 */
package com.weldevik.connectbeacon.storage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevik.connectbeacon.model.BeaconMediaLog;
import com.weldevik.connectbeacon.model.BeaconModel;
import com.weldevik.connectbeacon.model.BeaconWelcomeLogModel;

import java.lang.Class;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BeaconDAO_Impl implements BeaconDAO {
  // The database all statements and queries here run against, and through which each transaction
  // begins and ends.
  private final RoomDatabase __db;

  // One insertion adapter per table, each holding an INSERT statement and a bind step that copies
  // one model's fields into it.
  private final EntityInsertionAdapter<BeaconModel> __insertionAdapterOfBeaconModel;

  private final EntityInsertionAdapter<BeaconWelcomeLogModel> __insertionAdapterOfBeaconWelcomeLogModel;

  private final EntityInsertionAdapter<BeaconMediaLog> __insertionAdapterOfBeaconMediaLog;

  // Shared statements for the fixed UPDATE and DELETE queries; acquire hands out the cached
  // statement when it is free and release returns it, so each method releases what it acquired
  // even when the query throws.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBeaconData;

  private final SharedSQLiteStatement __preparedStmtOfClearBeacon;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTimeStampOnWelcomeBeacon;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWelcomeBeacon;

  private final SharedSQLiteStatement __preparedStmtOfClearWelcomeLog;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMediaBeacon;

  private final SharedSQLiteStatement __preparedStmtOfClearMediaLog;

  public BeaconDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeaconModel = new EntityInsertionAdapter<BeaconModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR IGNORE: a row whose id already exists is skipped rather than replaced, and
        // insertAndReturnId then gives -1 instead of a row id. Placeholders 1 to 7 follow the
        // column list, and bind fills them in that order.
        return "INSERT OR IGNORE INTO `beacon_data` (`id`,`deviceid`,`blemajor`,`blemniro`,`store_master_id`,`beacondata`,`timestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final BeaconModel value) {
        // A null id binds NULL, so AUTOINCREMENT assigns the next id; a set id is used as given,
        // or the whole insert is ignored when that id is taken.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Each nullable property is written as SQL NULL when unset, never as 0 or an empty string.
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getBleMajor() == null) {
          stmt.bindNull(3);
        } else {
          // Integer properties are widened to long, the integer type the statement binds.
          stmt.bindLong(3, value.getBleMajor());
        }
        if (value.getBleMinor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getBleMinor());
        }
        if (value.getBrowseStoreId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getBrowseStoreId());
        }
        if (value.getBeaconData() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBeaconData());
        }
        // The timestamp is stored as an INTEGER column and read back as long.
        if (value.getTimeStamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTimeStamp());
        }
      }
    };
    // Welcome log inserts bind six columns and no minor, in the same order as the column list.
    this.__insertionAdapterOfBeaconWelcomeLogModel = new EntityInsertionAdapter<BeaconWelcomeLogModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same ignore rule as beacon_data: a repeated id leaves the stored row unchanged and the
        // insert reports -1.
        return "INSERT OR IGNORE INTO `beacon_welcome_log_data` (`id`,`deviceid`,`blemajor`,`store_master_id`,`welcome_last_hit_timestamp`,`response`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final BeaconWelcomeLogModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getBleMajor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBleMajor());
        }
        if (value.getBrowseStoreId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getBrowseStoreId());
        }
        if (value.getWelcomeLastHitTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWelcomeLastHitTimestamp());
        }
        if (value.getResponse() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResponse());
        }
      }
    };
    // Media log inserts bind nine columns, the last two being the not-null impression values.
    this.__insertionAdapterOfBeaconMediaLog = new EntityInsertionAdapter<BeaconMediaLog>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `beacon_media_data` (`id`,`deviceid`,`blemajor`,`blemniro`,`store_master_id`,`response`,`media_last_hit_timestamp`,`impression_delay`,`impression_duration`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final BeaconMediaLog value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getBleMajor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBleMajor());
        }
        if (value.getBleMinor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getBleMinor());
        }
        if (value.getBrowseStoreId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getBrowseStoreId());
        }
        if (value.getResponse() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResponse());
        }
        if (value.getMediaLastHitTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMediaLastHitTimestamp());
        }
        // impressionDelay and impressionDuration are non-null Ints, so they are bound directly
        // with no null branch, meeting the NOT NULL columns.
        stmt.bindLong(8, value.getImpressionDelay());
        stmt.bindLong(9, value.getImpressionDuration());
      }
    };
    this.__preparedStmtOfUpdateBeaconData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rewrites every column of one beacon_data row; the id in the WHERE clause is placeholder
        // 7, after the six SET values.
        final String _query = "UPDATE beacon_data SET deviceid = ?, blemajor = ?, blemniro = ?, store_master_id = ?, beacondata = ?, timestamp = ? WHERE id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearBeacon = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes all rows; AUTOINCREMENT still never reuses an id, since SQLite keeps the highest
        // one given in sqlite_sequence.
        final String _query = "DELETE FROM beacon_data";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTimeStampOnWelcomeBeacon = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matched by blemajor, not id, so every welcome row for that major gets the new timestamp.
        final String _query = "UPDATE beacon_welcome_log_data SET welcome_last_hit_timestamp= ? WHERE blemajor= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWelcomeBeacon = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders: 1 timestamp, 2 response, 3 store id, 4 row id.
        final String _query = "UPDATE beacon_welcome_log_data SET welcome_last_hit_timestamp= ?, response = ?, store_master_id = ?  WHERE id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearWelcomeLog = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM beacon_welcome_log_data";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMediaBeacon = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SET order is store id, response, timestamp, delay, duration, with the row id as
        // placeholder 6, the same order as updateMediaBeacon's parameters.
        final String _query = "UPDATE beacon_media_data SET store_master_id= ?, response= ?, media_last_hit_timestamp= ?, impression_delay= ?, impression_duration= ? WHERE id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearMediaLog = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM beacon_media_data";
        return _query;
      }
    };
  }

  // Suspending insert: yields the new row id, or -1 when a row with the same id already existed.
  @Override
  public Object insertBeacon(final BeaconModel beaconData, final Continuation<? super Long> continuation) {
    // true makes CoroutinesRoom run the callable as a transaction on Room's transaction
    // dispatcher, off the caller's thread; its return value resumes the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the insert back.
        __db.beginTransaction();
        try {
          // With a null id this is the rowid SQLite assigned; with a given id it is that id.
          final Long _result = __insertionAdapterOfBeaconModel.insertAndReturnId(beaconData);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking update of one beacon_data row by id; if no row has that id nothing changes and no
  // error is raised.
  @Override
  public void updateBeaconData(final String deviceId, final int major, final int minor, final int browseStoreId, final String beaconData, final long timeStamp, final long id) {
    // Throws when the caller is inside a suspending Room transaction, since this blocking call
    // would not run on that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // Borrowed here and returned in the outer finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBeaconData.acquire();
    int _argIndex = 1;
    // deviceId is the parameter with a null branch; the int and long parameters cannot be null.
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, major);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, minor);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, browseStoreId);
    _argIndex = 5;
    _stmt.bindString(_argIndex, beaconData);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, timeStamp);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, id);
    // Two try blocks: the inner one ends the transaction, committing only if executeUpdateDelete
    // returned, and the outer one always returns the statement.
    try {
      __db.beginTransaction();
      try {
        // The count of changed rows is not passed back to the caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateBeaconData.release(_stmt);
    }
  }

  // Looks up a stored beacon by major and minor; returns null when no row matches.
  @Override
  public BeaconModel searchBeacon(final int bleMajor, final int bleMinor) {
    // LIMIT 1 without ORDER BY: if several rows share major and minor, SQLite returns whichever it
    // reaches first.
    final String _sql = "SELECT * FROM beacon_data WHERE blemajor = ? AND blemniro = ? LIMIT 1";
    // Takes a pooled query object sized for two arguments; it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bleMajor);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bleMinor);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceid");
      final int _cursorIndexOfBleMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "blemajor");
      final int _cursorIndexOfBleMinor = CursorUtil.getColumnIndexOrThrow(_cursor, "blemniro");
      final int _cursorIndexOfBrowseStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_master_id");
      final int _cursorIndexOfBeaconData = CursorUtil.getColumnIndexOrThrow(_cursor, "beacondata");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final BeaconModel _result;
      // Only the first row is read; an empty cursor gives null.
      if (_cursor.moveToFirst()) {
        _result = new BeaconModel();
        final Long _tmpId;
        // A SQL NULL becomes a null property rather than 0, keeping unset and zero apart.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final Integer _tmpBleMajor;
        if (_cursor.isNull(_cursorIndexOfBleMajor)) {
          _tmpBleMajor = null;
        } else {
          // INTEGER columns are read as int into the nullable Integer properties.
          _tmpBleMajor = _cursor.getInt(_cursorIndexOfBleMajor);
        }
        _result.setBleMajor(_tmpBleMajor);
        final Integer _tmpBleMinor;
        if (_cursor.isNull(_cursorIndexOfBleMinor)) {
          _tmpBleMinor = null;
        } else {
          _tmpBleMinor = _cursor.getInt(_cursorIndexOfBleMinor);
        }
        _result.setBleMinor(_tmpBleMinor);
        final Integer _tmpBrowseStoreId;
        if (_cursor.isNull(_cursorIndexOfBrowseStoreId)) {
          _tmpBrowseStoreId = null;
        } else {
          _tmpBrowseStoreId = _cursor.getInt(_cursorIndexOfBrowseStoreId);
        }
        _result.setBrowseStoreId(_tmpBrowseStoreId);
        final String _tmpBeaconData;
        if (_cursor.isNull(_cursorIndexOfBeaconData)) {
          _tmpBeaconData = null;
        } else {
          _tmpBeaconData = _cursor.getString(_cursorIndexOfBeaconData);
        }
        _result.setBeaconData(_tmpBeaconData);
        final Long _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        _result.setTimeStamp(_tmpTimeStamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on success and on failure: the cursor is closed and the query object goes back to its
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches one beacon_data row by primary key, or null when the id is absent.
  @Override
  public BeaconModel getBeaconById(final long id) {
    // id is the primary key, so at most one row can match.
    final String _sql = "SELECT * FROM beacon_data WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceid");
      final int _cursorIndexOfBleMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "blemajor");
      final int _cursorIndexOfBleMinor = CursorUtil.getColumnIndexOrThrow(_cursor, "blemniro");
      final int _cursorIndexOfBrowseStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_master_id");
      final int _cursorIndexOfBeaconData = CursorUtil.getColumnIndexOrThrow(_cursor, "beacondata");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final BeaconModel _result;
      // Same row mapping as searchBeacon: each nullable column becomes a nullable property.
      if (_cursor.moveToFirst()) {
        _result = new BeaconModel();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final Integer _tmpBleMajor;
        if (_cursor.isNull(_cursorIndexOfBleMajor)) {
          _tmpBleMajor = null;
        } else {
          _tmpBleMajor = _cursor.getInt(_cursorIndexOfBleMajor);
        }
        _result.setBleMajor(_tmpBleMajor);
        final Integer _tmpBleMinor;
        if (_cursor.isNull(_cursorIndexOfBleMinor)) {
          _tmpBleMinor = null;
        } else {
          _tmpBleMinor = _cursor.getInt(_cursorIndexOfBleMinor);
        }
        _result.setBleMinor(_tmpBleMinor);
        final Integer _tmpBrowseStoreId;
        if (_cursor.isNull(_cursorIndexOfBrowseStoreId)) {
          _tmpBrowseStoreId = null;
        } else {
          _tmpBrowseStoreId = _cursor.getInt(_cursorIndexOfBrowseStoreId);
        }
        _result.setBrowseStoreId(_tmpBrowseStoreId);
        final String _tmpBeaconData;
        if (_cursor.isNull(_cursorIndexOfBeaconData)) {
          _tmpBeaconData = null;
        } else {
          _tmpBeaconData = _cursor.getString(_cursorIndexOfBeaconData);
        }
        _result.setBeaconData(_tmpBeaconData);
        final Long _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        _result.setTimeStamp(_tmpTimeStamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending delete of every beacon_data row, run as its own transaction.
  @Override
  public Object clearBeacon(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction starts and released after it ends, both inside the
        // callable.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearBeacon.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release follows endTransaction, so the statement is not returned while the transaction
          // may still use it.
          __preparedStmtOfClearBeacon.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspending insert into the welcome log; yields the row id, or -1 when the id already existed.
  @Override
  public Object insertWelcomeBeacon(final BeaconWelcomeLogModel beaconWelcomeData, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfBeaconWelcomeLogModel.insertAndReturnId(beaconWelcomeData);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Finds a welcome log row for a major, or null when there is none.
  @Override
  public BeaconWelcomeLogModel searchWelcomeBeacon(final int bleMajor) {
    // Only blemajor is matched; with several rows for the major, the query does not decide which
    // one comes back.
    final String _sql = "SELECT * FROM beacon_welcome_log_data WHERE blemajor = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bleMajor);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceid");
      final int _cursorIndexOfBleMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "blemajor");
      final int _cursorIndexOfBrowseStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_master_id");
      final int _cursorIndexOfWelcomeLastHitTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_last_hit_timestamp");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final BeaconWelcomeLogModel _result;
      if (_cursor.moveToFirst()) {
        _result = new BeaconWelcomeLogModel();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final Integer _tmpBleMajor;
        if (_cursor.isNull(_cursorIndexOfBleMajor)) {
          _tmpBleMajor = null;
        } else {
          _tmpBleMajor = _cursor.getInt(_cursorIndexOfBleMajor);
        }
        _result.setBleMajor(_tmpBleMajor);
        final Integer _tmpBrowseStoreId;
        if (_cursor.isNull(_cursorIndexOfBrowseStoreId)) {
          _tmpBrowseStoreId = null;
        } else {
          _tmpBrowseStoreId = _cursor.getInt(_cursorIndexOfBrowseStoreId);
        }
        _result.setBrowseStoreId(_tmpBrowseStoreId);
        final String _tmpWelcomeLastHitTimestamp;
        if (_cursor.isNull(_cursorIndexOfWelcomeLastHitTimestamp)) {
          _tmpWelcomeLastHitTimestamp = null;
        } else {
          _tmpWelcomeLastHitTimestamp = _cursor.getString(_cursorIndexOfWelcomeLastHitTimestamp);
        }
        _result.setWelcomeLastHitTimestamp(_tmpWelcomeLastHitTimestamp);
        final String _tmpResponse;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmpResponse = null;
        } else {
          _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
        }
        _result.setResponse(_tmpResponse);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Welcome log row by primary key, or null.
  @Override
  public BeaconWelcomeLogModel searchWelcomeById(final long id) {
    // Primary-key lookup, so at most one row matches.
    final String _sql = "SELECT * FROM beacon_welcome_log_data WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceid");
      final int _cursorIndexOfBleMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "blemajor");
      final int _cursorIndexOfBrowseStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_master_id");
      final int _cursorIndexOfWelcomeLastHitTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_last_hit_timestamp");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final BeaconWelcomeLogModel _result;
      if (_cursor.moveToFirst()) {
        _result = new BeaconWelcomeLogModel();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final Integer _tmpBleMajor;
        if (_cursor.isNull(_cursorIndexOfBleMajor)) {
          _tmpBleMajor = null;
        } else {
          _tmpBleMajor = _cursor.getInt(_cursorIndexOfBleMajor);
        }
        _result.setBleMajor(_tmpBleMajor);
        final Integer _tmpBrowseStoreId;
        if (_cursor.isNull(_cursorIndexOfBrowseStoreId)) {
          _tmpBrowseStoreId = null;
        } else {
          _tmpBrowseStoreId = _cursor.getInt(_cursorIndexOfBrowseStoreId);
        }
        _result.setBrowseStoreId(_tmpBrowseStoreId);
        final String _tmpWelcomeLastHitTimestamp;
        if (_cursor.isNull(_cursorIndexOfWelcomeLastHitTimestamp)) {
          _tmpWelcomeLastHitTimestamp = null;
        } else {
          _tmpWelcomeLastHitTimestamp = _cursor.getString(_cursorIndexOfWelcomeLastHitTimestamp);
        }
        _result.setWelcomeLastHitTimestamp(_tmpWelcomeLastHitTimestamp);
        final String _tmpResponse;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmpResponse = null;
        } else {
          _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
        }
        _result.setResponse(_tmpResponse);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking: writes the timestamp to every welcome row of this major; a major with no rows
  // changes nothing.
  @Override
  public void updateTimeStampOnWelcomeBeacon(final String welcomeLastHitTimeStamp, final int bleMajor) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimeStampOnWelcomeBeacon.acquire();
    int _argIndex = 1;
    // The timestamp is bound as text, matching the TEXT column and the String property.
    _stmt.bindString(_argIndex, welcomeLastHitTimeStamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, bleMajor);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTimeStampOnWelcomeBeacon.release(_stmt);
    }
  }

  // Latest welcome row for a major, chosen by its stored timestamp; null when the major has no
  // row.
  @Override
  public BeaconWelcomeLogModel getLastWelcomeHit(final int bleMajor) {
    // welcome_last_hit_timestamp is TEXT, so DESC compares strings character by character: "900"
    // sorts above "1000". Rows come newest first only when all timestamps share one width, and
    // NULL timestamps sort last.
    final String _sql = "SELECT * FROM beacon_welcome_log_data WHERE blemajor = ? ORDER BY welcome_last_hit_timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bleMajor);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceid");
      final int _cursorIndexOfBleMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "blemajor");
      final int _cursorIndexOfBrowseStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_master_id");
      final int _cursorIndexOfWelcomeLastHitTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_last_hit_timestamp");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final BeaconWelcomeLogModel _result;
      if (_cursor.moveToFirst()) {
        _result = new BeaconWelcomeLogModel();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final Integer _tmpBleMajor;
        if (_cursor.isNull(_cursorIndexOfBleMajor)) {
          _tmpBleMajor = null;
        } else {
          _tmpBleMajor = _cursor.getInt(_cursorIndexOfBleMajor);
        }
        _result.setBleMajor(_tmpBleMajor);
        final Integer _tmpBrowseStoreId;
        if (_cursor.isNull(_cursorIndexOfBrowseStoreId)) {
          _tmpBrowseStoreId = null;
        } else {
          _tmpBrowseStoreId = _cursor.getInt(_cursorIndexOfBrowseStoreId);
        }
        _result.setBrowseStoreId(_tmpBrowseStoreId);
        final String _tmpWelcomeLastHitTimestamp;
        if (_cursor.isNull(_cursorIndexOfWelcomeLastHitTimestamp)) {
          _tmpWelcomeLastHitTimestamp = null;
        } else {
          _tmpWelcomeLastHitTimestamp = _cursor.getString(_cursorIndexOfWelcomeLastHitTimestamp);
        }
        _result.setWelcomeLastHitTimestamp(_tmpWelcomeLastHitTimestamp);
        final String _tmpResponse;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmpResponse = null;
        } else {
          _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
        }
        _result.setResponse(_tmpResponse);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking update of one welcome row by id: timestamp, response and store id.
  @Override
  public void updateWelcomeBeacon(final String welcomeLastHitTimeStamp, final String response, final int browseStoreId, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWelcomeBeacon.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, welcomeLastHitTimeStamp);
    _argIndex = 2;
    // response may be null and is then stored as SQL NULL.
    if (response == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, response);
    }
    _argIndex = 3;
    // The store id takes placeholder 3 and the row id placeholder 4, matching the SET and WHERE
    // order.
    _stmt.bindLong(_argIndex, browseStoreId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateWelcomeBeacon.release(_stmt);
    }
  }

  // Suspending delete of the whole welcome log, as one transaction.
  @Override
  public Object clearWelcomeLog(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearWelcomeLog.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearWelcomeLog.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspending insert into beacon_media_data; yields the row id, or -1 when an existing id made
  // the insert be ignored.
  @Override
  public Object insertMediaBeacon(final BeaconMediaLog beaconMediaData, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfBeaconMediaLog.insertAndReturnId(beaconMediaData);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Media log row for one major and minor, or null when none matches.
  @Override
  public BeaconMediaLog searchMediaBeacon(final int bleMajor, final int bleMinor) {
    final String _sql = "SELECT * FROM beacon_media_data WHERE blemajor = ? AND blemniro = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bleMajor);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bleMinor);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceid");
      final int _cursorIndexOfBleMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "blemajor");
      final int _cursorIndexOfBleMinor = CursorUtil.getColumnIndexOrThrow(_cursor, "blemniro");
      final int _cursorIndexOfBrowseStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_master_id");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final int _cursorIndexOfMediaLastHitTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "media_last_hit_timestamp");
      final int _cursorIndexOfImpressionDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "impression_delay");
      final int _cursorIndexOfImpressionDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "impression_duration");
      final BeaconMediaLog _result;
      if (_cursor.moveToFirst()) {
        _result = new BeaconMediaLog();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final Integer _tmpBleMajor;
        if (_cursor.isNull(_cursorIndexOfBleMajor)) {
          _tmpBleMajor = null;
        } else {
          _tmpBleMajor = _cursor.getInt(_cursorIndexOfBleMajor);
        }
        _result.setBleMajor(_tmpBleMajor);
        final Integer _tmpBleMinor;
        if (_cursor.isNull(_cursorIndexOfBleMinor)) {
          _tmpBleMinor = null;
        } else {
          _tmpBleMinor = _cursor.getInt(_cursorIndexOfBleMinor);
        }
        _result.setBleMinor(_tmpBleMinor);
        final Integer _tmpBrowseStoreId;
        if (_cursor.isNull(_cursorIndexOfBrowseStoreId)) {
          _tmpBrowseStoreId = null;
        } else {
          _tmpBrowseStoreId = _cursor.getInt(_cursorIndexOfBrowseStoreId);
        }
        _result.setBrowseStoreId(_tmpBrowseStoreId);
        final String _tmpResponse;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmpResponse = null;
        } else {
          _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
        }
        _result.setResponse(_tmpResponse);
        final String _tmpMediaLastHitTimestamp;
        if (_cursor.isNull(_cursorIndexOfMediaLastHitTimestamp)) {
          _tmpMediaLastHitTimestamp = null;
        } else {
          _tmpMediaLastHitTimestamp = _cursor.getString(_cursorIndexOfMediaLastHitTimestamp);
        }
        _result.setMediaLastHitTimestamp(_tmpMediaLastHitTimestamp);
        // The impression columns are NOT NULL, so they are read with getInt and no null check.
        final int _tmpImpressionDelay;
        _tmpImpressionDelay = _cursor.getInt(_cursorIndexOfImpressionDelay);
        _result.setImpressionDelay(_tmpImpressionDelay);
        final int _tmpImpressionDuration;
        _tmpImpressionDuration = _cursor.getInt(_cursorIndexOfImpressionDuration);
        _result.setImpressionDuration(_tmpImpressionDuration);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Newest media log row for a major and minor, ordered by its text timestamp with the same string
  // comparison as getLastWelcomeHit.
  @Override
  public BeaconMediaLog getLastMediaHit(final int bleMajor, final int bleMinor) {
    final String _sql = "SELECT * FROM beacon_media_data WHERE blemajor = ? AND blemniro = ? ORDER BY media_last_hit_timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bleMajor);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bleMinor);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceid");
      final int _cursorIndexOfBleMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "blemajor");
      final int _cursorIndexOfBleMinor = CursorUtil.getColumnIndexOrThrow(_cursor, "blemniro");
      final int _cursorIndexOfBrowseStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_master_id");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final int _cursorIndexOfMediaLastHitTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "media_last_hit_timestamp");
      final int _cursorIndexOfImpressionDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "impression_delay");
      final int _cursorIndexOfImpressionDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "impression_duration");
      final BeaconMediaLog _result;
      // With no row for the pair, moveToFirst fails and the result stays null.
      if (_cursor.moveToFirst()) {
        _result = new BeaconMediaLog();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final Integer _tmpBleMajor;
        if (_cursor.isNull(_cursorIndexOfBleMajor)) {
          _tmpBleMajor = null;
        } else {
          _tmpBleMajor = _cursor.getInt(_cursorIndexOfBleMajor);
        }
        _result.setBleMajor(_tmpBleMajor);
        final Integer _tmpBleMinor;
        if (_cursor.isNull(_cursorIndexOfBleMinor)) {
          _tmpBleMinor = null;
        } else {
          _tmpBleMinor = _cursor.getInt(_cursorIndexOfBleMinor);
        }
        _result.setBleMinor(_tmpBleMinor);
        final Integer _tmpBrowseStoreId;
        if (_cursor.isNull(_cursorIndexOfBrowseStoreId)) {
          _tmpBrowseStoreId = null;
        } else {
          _tmpBrowseStoreId = _cursor.getInt(_cursorIndexOfBrowseStoreId);
        }
        _result.setBrowseStoreId(_tmpBrowseStoreId);
        final String _tmpResponse;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmpResponse = null;
        } else {
          _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
        }
        _result.setResponse(_tmpResponse);
        final String _tmpMediaLastHitTimestamp;
        if (_cursor.isNull(_cursorIndexOfMediaLastHitTimestamp)) {
          _tmpMediaLastHitTimestamp = null;
        } else {
          _tmpMediaLastHitTimestamp = _cursor.getString(_cursorIndexOfMediaLastHitTimestamp);
        }
        _result.setMediaLastHitTimestamp(_tmpMediaLastHitTimestamp);
        final int _tmpImpressionDelay;
        _tmpImpressionDelay = _cursor.getInt(_cursorIndexOfImpressionDelay);
        _result.setImpressionDelay(_tmpImpressionDelay);
        final int _tmpImpressionDuration;
        _tmpImpressionDuration = _cursor.getInt(_cursorIndexOfImpressionDuration);
        _result.setImpressionDuration(_tmpImpressionDuration);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking update of one media log row by id; parameters bind to placeholders 1 to 6 in their
  // declared order.
  @Override
  public void updateMediaBeacon(final int browseStoreId, final String response, final String mediaLastHitTimeStamp, final int impDelay, final int impDuration, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMediaBeacon.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, browseStoreId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, response);
    _argIndex = 3;
    _stmt.bindString(_argIndex, mediaLastHitTimeStamp);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, impDelay);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, impDuration);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Runs in its own transaction; an id with no row changes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMediaBeacon.release(_stmt);
    }
  }

  // Suspending delete of every media log row.
  @Override
  public Object clearMediaLog(final Continuation<? super Unit> continuation) {
    // true makes CoroutinesRoom run this delete as a transaction off the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearMediaLog.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearMediaLog.release(_stmt);
        }
      }
    }, continuation);
  }

  // This DAO needs no type converters; AppDatabase_Impl puts this empty list in its
  // required-converters map.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
