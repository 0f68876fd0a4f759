package com.example.fakecallbycelebritieswithvoicerecording.RoomDB;

import f1.s_2;

import j1.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database implementation with one table, CallDetails.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CallLogDB_Impl extends CallLogDB {
  private volatile CallLogDao callLogDao;

  @Override
  protected h_2 h(f1.f_2 config) {
    final s_2 openCallback = new s_2(config, new s_2.b_2(1) {
      @Override
      public void a(j1.g_2 db) {
        // time is the only key column, so two rows can never share a millisecond. received is
        // stored as INTEGER 0 or 1.
        db.u("CREATE TABLE IF NOT EXISTS `CallDetails` (`time` INTEGER NOT NULL, `callerName` TEXT, `received` INTEGER NOT NULL, `callTimer` TEXT, `imageAddress` TEXT, `phoneNo` TEXT, PRIMARY KEY(`time`))");
        db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed at the end of this callback; a schema change
        // has to update both.
        db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c21aa2fe3d593089dbc670d917ca12be')");
      }

      @Override
      public void b(j1.g_2 db) {
        // Drops the only table, then runs each callback in h.
        db.u("DROP TABLE IF EXISTS `CallDetails`");
        if (CallLogDB_Impl.this.h != null) {
          for (int i = 0, size = CallLogDB_Impl.this.h.size(); i < size; i++) {
            CallLogDB_Impl.this.h.get(i).b(db);
          }
        }
      }

      @Override
      public void c(j1.g_2 db) {
        if (CallLogDB_Impl.this.h != null) {
          for (int i = 0, size = CallLogDB_Impl.this.h.size(); i < size; i++) {
            CallLogDB_Impl.this.h.get(i).a(db);
          }
        }
      }

      @Override
      public void d(j1.g_2 db) {
        // The opened handle is stored before the callbacks in h run.
        CallLogDB_Impl.this.a = db;
        CallLogDB_Impl.this.v(db);
        if (CallLogDB_Impl.this.h != null) {
          for (int i = 0, size = CallLogDB_Impl.this.h.size(); i < size; i++) {
            CallLogDB_Impl.this.h.get(i).c(db);
          }
        }
      }

      @Override
      public void e(j1.g_2 db) {
      }

      @Override
      public void f(j1.g_2 db) {
        h1.b_2.a(db);
      }

      @Override
      public s_2.c_2 g(j1.g_2 db) {
        // Expected shape: six columns, only time is the key (position 1), time and received are
        // NOT NULL, with no foreign keys or indices. Any difference from the table on disk fails
        // the check, and the message shows both shapes.
        final HashMap<String, h1.d_2.a_2> _columnsCallDetails = new HashMap<String, h1.d_2.a_2>(6);
        _columnsCallDetails.put("time", new h1.d_2.a_2("time", "INTEGER", true, 1, null, 1));
        _columnsCallDetails.put("callerName", new h1.d_2.a_2("callerName", "TEXT", false, 0, null, 1));
        _columnsCallDetails.put("received", new h1.d_2.a_2("received", "INTEGER", true, 0, null, 1));
        _columnsCallDetails.put("callTimer", new h1.d_2.a_2("callTimer", "TEXT", false, 0, null, 1));
        _columnsCallDetails.put("imageAddress", new h1.d_2.a_2("imageAddress", "TEXT", false, 0, null, 1));
        _columnsCallDetails.put("phoneNo", new h1.d_2.a_2("phoneNo", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysCallDetails = new HashSet<>(0);
        final HashSet _indicesCallDetails = new HashSet<>(0);
        final h1.d_2 _infoCallDetails = new h1.d_2("CallDetails", _columnsCallDetails, _foreignKeysCallDetails, _indicesCallDetails);
        final h1.d_2 _existingCallDetails = h1.d_2.a(db, "CallDetails");
        if (!_infoCallDetails.equals(_existingCallDetails)) {
          return new s_2.c_2(false, "CallDetails(com.example.fakecallbycelebritieswithvoicerecording.RoomDB.CallDetails).\n"
                  + " Expected:\n" + _infoCallDetails + "\n"
                  + " Found:\n" + _existingCallDetails);
        }
        return new s_2.c_2(true, null);
      }
    }, "c21aa2fe3d593089dbc670d917ca12be", "c0c47377c6e2d9bab4f134028c0f4085");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a)
        .d(config.b)
        .c(openCallback)
        .b();
    return config.c.a(_sqliteConfig);
  }

  @Override
  protected androidx.room.InvalidationTracker g() {
    // Only CallDetails is tracked; there are no shadow or view tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "CallDetails");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    // The DAO needs no type converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CallLogDao.class, CallLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set o() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List j(Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public CallLogDao callLogDao() {
    // Lazy creation with a second check under the lock, so concurrent first calls still build one
    // DAO.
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
