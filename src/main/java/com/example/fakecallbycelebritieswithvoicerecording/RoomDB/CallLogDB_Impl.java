/*
 * Implements the call log database: it builds the SQLite open helper, whose delegate creates,
 * drops, opens and validates the single CallDetails table at schema version 1. createOpenHelper
 * and createInvalidationTracker are called by Room while the database is being built. The tracker
 * watches CallDetails so that the DAO's LiveData query reruns after writes. callLogDao hands out
 * one lazily made DAO per database object, and clearAllTables empties the table without going
 * through the DAO.
 */
package com.example.fakecallbycelebritieswithvoicerecording.RoomDB;

import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CallLogDB_Impl extends CallLogDB {
  private volatile CallLogDao callLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    final RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // time is the primary key, so there is one row per start millisecond.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CallDetails` (`time` INTEGER NOT NULL, `callerName` TEXT, `received` INTEGER NOT NULL, `callTimer` TEXT, `imageAddress` TEXT, `phoneNo` TEXT, PRIMARY KEY(`time`))");
        // room_master_table records the schema identity hash. Room compares it on open with the
        // hash passed to RoomOpenHelper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c21aa2fe3d593089dbc670d917ca12be')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Drops the only table, then runs each callback in mCallbacks.
        db.execSQL("DROP TABLE IF EXISTS `CallDetails`");
        if (CallLogDB_Impl.this.mCallbacks != null) {
          for (int i = 0, size = CallLogDB_Impl.this.mCallbacks.size(); i < size; i++) {
            CallLogDB_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // These callbacks run only when the database file is first created.
        if (CallLogDB_Impl.this.mCallbacks != null) {
          for (int i = 0, size = CallLogDB_Impl.this.mCallbacks.size(); i < size; i++) {
            CallLogDB_Impl.this.mCallbacks.get(i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The opened handle is stored before the callbacks in mCallbacks run.
        CallLogDB_Impl.this.mDatabase = db;
        // The invalidation tracker is set up on this handle so LiveData observers see later
        // writes.
        CallLogDB_Impl.this.internalInitInvalidationTracker(db);
        if (CallLogDB_Impl.this.mCallbacks != null) {
          for (int i = 0, size = CallLogDB_Impl.this.mCallbacks.size(); i < size; i++) {
            CallLogDB_Impl.this.mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // FTS sync triggers are dropped before a migration. This schema declares no FTS table.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Expected columns: time and received are NOT NULL INTEGER columns, with time at primary
        // key position 1; the four TEXT columns allow NULL.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCallDetails = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsCallDetails.put("time", new androidx.room.util.TableInfo.Column("time", "INTEGER", true, 1, null, 1));
        _columnsCallDetails.put("callerName", new androidx.room.util.TableInfo.Column("callerName", "TEXT", false, 0, null, 1));
        _columnsCallDetails.put("received", new androidx.room.util.TableInfo.Column("received", "INTEGER", true, 0, null, 1));
        _columnsCallDetails.put("callTimer", new androidx.room.util.TableInfo.Column("callTimer", "TEXT", false, 0, null, 1));
        _columnsCallDetails.put("imageAddress", new androidx.room.util.TableInfo.Column("imageAddress", "TEXT", false, 0, null, 1));
        _columnsCallDetails.put("phoneNo", new androidx.room.util.TableInfo.Column("phoneNo", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysCallDetails = new HashSet<>(0);
        final HashSet _indicesCallDetails = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoCallDetails = new androidx.room.util.TableInfo("CallDetails", _columnsCallDetails, _foreignKeysCallDetails, _indicesCallDetails);
        final androidx.room.util.TableInfo _existingCallDetails = androidx.room.util.TableInfo.read(db, "CallDetails");
        // Any difference, such as a missing or retyped column, fails validation, and both the
        // expected and the found schema go into the message.
        if (!_infoCallDetails.equals(_existingCallDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "CallDetails(com.example.fakecallbycelebritieswithvoicerecording.RoomDB.CallDetails).\n"
                  + " Expected:\n" + _infoCallDetails + "\n"
                  + " Found:\n" + _existingCallDetails);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c21aa2fe3d593089dbc670d917ca12be", "c0c47377c6e2d9bab4f134028c0f4085");
    // The SQLite file name is taken from the builder configuration, which is CallLog here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so CallDetails is the only tracked table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "CallDetails");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(CallLogDao.class, CallLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CallDetails`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete, a full WAL checkpoint runs, and VACUUM then shrinks the file only
      // outside a transaction, because SQLite cannot VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CallLogDao callLogDao() {
    // The volatile field lets later calls skip the lock, and the second check inside the lock
    // stops two threads from creating two DAOs.
    if (callLogDao != null) {
      return callLogDao;
    } else {
      synchronized(this) {
        if(callLogDao == null) {
          callLogDao = new CallLogDao_Impl(this);
        }
        return callLogDao;
      }
    }
  }
}
