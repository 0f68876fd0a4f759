/*
 * Implements the call log DAO with SQL over the CallDetails table of the database it is given.
 * insert binds a CallDetails record into a prepared INSERT OR IGNORE statement inside a
 * transaction, and clearAll runs a shared DELETE statement inside a transaction in the same way.
 * getAllCallDetails returns LiveData whose query the database's invalidation tracker reruns after
 * each change to CallDetails. Room refuses transactions on the main thread, which is why the
 * repository sends insert and clearAll to its executor.
 */
package com.example.fakecallbycelebritieswithvoicerecording.RoomDB;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CallLogDao_Impl implements CallLogDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<CallDetails> insertionAdapter;

  private final SharedSQLiteStatement deleteAdapter;

  public CallLogDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CallDetails>(__db) {
      @Override
      protected String createQuery() {
        // Because of OR IGNORE, a record whose time already exists is skipped without error, and
        // the old row is left unchanged.
        return "INSERT OR IGNORE INTO `CallDetails` (`time`,`callerName`,`received`,`callTimer`,`imageAddress`,`phoneNo`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CallDetails entity) {
        // Indexes follow the column list above: 1 time, 2 callerName, 3 received, 4 callTimer, 5
        // imageAddress, 6 phoneNo. A null string is bound as SQL NULL.
        statement.bindLong(1, entity.getTime());
        if (entity.getCallerName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCallerName());
        }
        // received is stored as 1 for true and 0 for false; for example, an answered call writes
        // 1.
        final int _tmp = entity.isReceived() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getCallTimer() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCallTimer());
        }
        if (entity.getImageAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageAddress());
        }
        if (entity.getPhoneNo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhoneNo());
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM CallDetails";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CallDetails callDetails) {
    // db.endTransaction() in finally runs even when the insert throws.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(callDetails);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls, and the outer finally hands it back even if the
    // delete throws.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      deleteAdapter.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CallDetails>> getAllCallDetails() {
    // Rows come newest first by start time; for example, a call at 2000 ms is listed before one at
    // 1000 ms.
    final String _sql = "SELECT * FROM CallDetails ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction. The tracker calls call() again whenever
    // CallDetails is written.
    return db.getInvalidationTracker().createLiveData(new String[]{"CallDetails"}, false, new Callable<List<CallDetails>>() {
      @Override
      public List<CallDetails> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfCallerName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "callerName");
          final int _cursorIndexOfReceived = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "received");
          final int _cursorIndexOfCallTimer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "callTimer");
          final int _cursorIndexOfImageAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageAddress");
          final int _cursorIndexOfPhoneNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNo");
          // The list is sized to the row count. An empty table gives an empty list, never null.
          final List<CallDetails> _result = new ArrayList<CallDetails>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CallDetails _item;
            _item = new CallDetails();
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpCallerName;
            // Null text columns stay null in the record rather than becoming empty strings.
            if (_cursor.isNull(_cursorIndexOfCallerName)) {
              _tmpCallerName = null;
            } else {
              _tmpCallerName = _cursor.getString(_cursorIndexOfCallerName);
            }
            _item.setCallerName(_tmpCallerName);
            final boolean _tmpReceived;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReceived);
            // Any non-zero stored value reads back as true.
            _tmpReceived = _tmp != 0;
            _item.setReceived(_tmpReceived);
            final String _tmpCallTimer;
            if (_cursor.isNull(_cursorIndexOfCallTimer)) {
              _tmpCallTimer = null;
            } else {
              _tmpCallTimer = _cursor.getString(_cursorIndexOfCallTimer);
            }
            _item.setCallTimer(_tmpCallTimer);
            final String _tmpImageAddress;
            if (_cursor.isNull(_cursorIndexOfImageAddress)) {
              _tmpImageAddress = null;
            } else {
              _tmpImageAddress = _cursor.getString(_cursorIndexOfImageAddress);
            }
            _item.setImageAddress(_tmpImageAddress);
            final String _tmpPhoneNo;
            if (_cursor.isNull(_cursorIndexOfPhoneNo)) {
              _tmpPhoneNo = null;
            } else {
              _tmpPhoneNo = _cursor.getString(_cursorIndexOfPhoneNo);
            }
            _item.setPhoneNo(_tmpPhoneNo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
