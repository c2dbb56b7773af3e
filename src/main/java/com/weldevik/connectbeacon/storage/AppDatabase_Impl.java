/*
 * Room database implementation for AppDatabase that holds three beacon tables: beacon_data,
 * beacon_welcome_log_data and beacon_media_data. createOpenHelper wires a RoomOpenHelper delegate
 * that creates the tables at schema version 3, drops them for a destructive migration, checks on
 * open that each table's columns match what its model expects, and forwards lifecycle events to
 * registered callbacks. The invalidation tracker watches the same three tables, clearAllTables
 * empties them in one transaction, and beaconDAO lazily builds one shared BeaconDAO_Impl.
 */
package com.weldevik.connectbeacon.storage;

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
  // Set once by beaconDAO; volatile so a thread reading it outside the lock sees a fully built
  // BeaconDAO_Impl.
  private volatile BeaconDAO _beaconDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 3 given to the delegate is the schema version; RoomOpenHelper compares it with the
    // stored version to choose between creating the tables and migrating them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column names differ from the model properties: browseStoreId is stored as
        // store_master_id, bleMinor as blemniro and beaconData as beacondata. AUTOINCREMENT makes
        // SQLite assign a fresh id whenever a row is inserted with a null id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `beacon_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceid` TEXT, `blemajor` INTEGER, `blemniro` INTEGER, `store_master_id` INTEGER, `beacondata` TEXT, `timestamp` INTEGER)");
        // The welcome log keeps one major per row and has no minor column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `beacon_welcome_log_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceid` TEXT, `blemajor` INTEGER, `store_master_id` INTEGER, `welcome_last_hit_timestamp` TEXT, `response` TEXT)");
        // impression_delay and impression_duration are NOT NULL, matching the non-null Int
        // properties of BeaconMediaLog, and the DAO always binds a number there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `beacon_media_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceid` TEXT, `blemajor` INTEGER, `blemniro` INTEGER, `store_master_id` INTEGER, `response` TEXT, `media_last_hit_timestamp` TEXT, `impression_delay` INTEGER NOT NULL, `impression_duration` INTEGER NOT NULL)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // The master table records the schema identity hash; on later opens RoomOpenHelper
        // compares the stored hash with the one passed to its constructor and refuses a database
        // whose hash differs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6da62ee452cadb71b76ceb7936d4609')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the three data tables are dropped; room_master_table stays, and registered
        // callbacks then hear onDestructiveMigration before Room creates the tables again.
        db.execSQL("DROP TABLE IF EXISTS `beacon_data`");
        db.execSQL("DROP TABLE IF EXISTS `beacon_welcome_log_data`");
        db.execSQL("DROP TABLE IF EXISTS `beacon_media_data`");
        // Read once into a local so the null check and the loop see the same list; with no
        // callbacks registered nothing is notified.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Reached only when the database file was just created, after createAllTables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialised and before callbacks run, so both
        // already see the open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Full-text-search sync triggers are removed before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected shape of beacon_data: TableInfo.Column takes name, SQL type, not-null flag and
        // primary-key position, so id alone is the primary key at position 1 and every column here
        // may hold NULL.
        final HashMap<String, TableInfo.Column> _columnsBeaconData = new HashMap<String, TableInfo.Column>(7);
        _columnsBeaconData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconData.put("deviceid", new TableInfo.Column("deviceid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconData.put("blemajor", new TableInfo.Column("blemajor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconData.put("blemniro", new TableInfo.Column("blemniro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconData.put("store_master_id", new TableInfo.Column("store_master_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconData.put("beacondata", new TableInfo.Column("beacondata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeaconData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeaconData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeaconData = new TableInfo("beacon_data", _columnsBeaconData, _foreignKeysBeaconData, _indicesBeaconData);
        // TableInfo.read loads the live table's columns, foreign keys and indices; equals compares
        // them with the expectation, so a missing, extra or retyped column fails validation.
        final TableInfo _existingBeaconData = TableInfo.read(db, "beacon_data");
        if (!_infoBeaconData.equals(_existingBeaconData)) {
          // An invalid result makes Room stop opening the database, reporting this Expected and
          // Found text.
          return new RoomOpenHelper.ValidationResult(false, "beacon_data(com.weldevik.connectbeacon.model.BeaconModel).\n"
                  + " Expected:\n" + _infoBeaconData + "\n"
                  + " Found:\n" + _existingBeaconData);
        }
        // Six columns for the welcome log, again all nullable with id as primary key.
        final HashMap<String, TableInfo.Column> _columnsBeaconWelcomeLogData = new HashMap<String, TableInfo.Column>(6);
        _columnsBeaconWelcomeLogData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconWelcomeLogData.put("deviceid", new TableInfo.Column("deviceid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconWelcomeLogData.put("blemajor", new TableInfo.Column("blemajor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconWelcomeLogData.put("store_master_id", new TableInfo.Column("store_master_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconWelcomeLogData.put("welcome_last_hit_timestamp", new TableInfo.Column("welcome_last_hit_timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconWelcomeLogData.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeaconWelcomeLogData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeaconWelcomeLogData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeaconWelcomeLogData = new TableInfo("beacon_welcome_log_data", _columnsBeaconWelcomeLogData, _foreignKeysBeaconWelcomeLogData, _indicesBeaconWelcomeLogData);
        final TableInfo _existingBeaconWelcomeLogData = TableInfo.read(db, "beacon_welcome_log_data");
        if (!_infoBeaconWelcomeLogData.equals(_existingBeaconWelcomeLogData)) {
          return new RoomOpenHelper.ValidationResult(false, "beacon_welcome_log_data(com.weldevik.connectbeacon.model.BeaconWelcomeLogModel).\n"
                  + " Expected:\n" + _infoBeaconWelcomeLogData + "\n"
                  + " Found:\n" + _existingBeaconWelcomeLogData);
        }
        final HashMap<String, TableInfo.Column> _columnsBeaconMediaData = new HashMap<String, TableInfo.Column>(9);
        _columnsBeaconMediaData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconMediaData.put("deviceid", new TableInfo.Column("deviceid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconMediaData.put("blemajor", new TableInfo.Column("blemajor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconMediaData.put("blemniro", new TableInfo.Column("blemniro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconMediaData.put("store_master_id", new TableInfo.Column("store_master_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconMediaData.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconMediaData.put("media_last_hit_timestamp", new TableInfo.Column("media_last_hit_timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two impression columns are the only not-null ones in any table; a file where they
        // allow NULL fails validation.
        _columnsBeaconMediaData.put("impression_delay", new TableInfo.Column("impression_delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconMediaData.put("impression_duration", new TableInfo.Column("impression_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeaconMediaData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeaconMediaData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeaconMediaData = new TableInfo("beacon_media_data", _columnsBeaconMediaData, _foreignKeysBeaconMediaData, _indicesBeaconMediaData);
        final TableInfo _existingBeaconMediaData = TableInfo.read(db, "beacon_media_data");
        if (!_infoBeaconMediaData.equals(_existingBeaconMediaData)) {
          return new RoomOpenHelper.ValidationResult(false, "beacon_media_data(com.weldevik.connectbeacon.model.BeaconMediaLog).\n"
                  + " Expected:\n" + _infoBeaconMediaData + "\n"
                  + " Found:\n" + _existingBeaconMediaData);
        }
        // All three tables matched, so the database may be used.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b6da62ee452cadb71b76ceb7936d4609", "e9f5c3970319320449c9ae3b71b4ded5");
    // The helper opens the configured file through the configured factory, with RoomOpenHelper as
    // callback, so create, upgrade and open all pass through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables and no views, so the tracker watches only the three named tables
    // and tells observers when writes change them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "beacon_data","beacon_welcome_log_data","beacon_media_data");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes and VACUUM below block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes succeed or fail together in one transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `beacon_data`");
      _db.execSQL("DELETE FROM `beacon_welcome_log_data`");
      _db.execSQL("DELETE FROM `beacon_media_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the changes into the main file;
      // VACUUM then compacts it, but VACUUM cannot run inside a transaction, so it is skipped
      // while a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // BeaconDAO_Impl reports an empty converter list, so no type converter has to be supplied for
    // it.
    _typeConvertersMap.put(BeaconDAO.class, BeaconDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // This database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared either.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BeaconDAO beaconDAO() {
    // Double-checked locking: the unlocked read skips the lock once the DAO exists, and the second
    // check inside synchronized keeps two threads from each building one.
    if (_beaconDAO != null) {
      return _beaconDAO;
    } else {
      synchronized(this) {
        if(_beaconDAO == null) {
          _beaconDAO = new BeaconDAO_Impl(this);
        }
        return _beaconDAO;
      }
    }
  }
}
