package com.example.fakecallbycelebritieswithvoicerecording.RoomDB;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import f1.i_2;
import f1.q_2;
import f1.t_2;
import f1.y_2;

import j1.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CallLogDao_Impl implements CallLogDao {
  private final q_2 db;

  private final i_2<CallDetails> insertionAdapter;

  private final y_2 deleteAdapter;

  public CallLogDao_Impl(final q_2 __db) {
    this.db = __db;
    this.insertionAdapter = new i_2<CallDetails>(__db) {
      @Override
      protected String e() {
        // OR IGNORE: a row whose time already exists is skipped without error, and the first
        // call's data stays.
        return "INSERT OR IGNORE INTO `CallDetails` (`time`,`callerName`,`received`,`callTimer`,`imageAddress`,`phoneNo`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void i(final k_2 statement, final CallDetails entity) {
        // Bind positions are 1-based and follow the column order in the insert text.
        statement.R(1, entity.getTime());
        // Null strings are bound as SQL NULL; the TEXT columns allow it.
        if (entity.getCallerName() == null) {
          statement.B(2);
        } else {
          statement.v(2, entity.getCallerName());
        }
        // true is stored as 1 and false as 0; any nonzero value reads back as true.
        final int _tmp = entity.isReceived() ? 1 : 0;
        statement.R(3, _tmp);
        if (entity.getCallTimer() == null) {
          statement.B(4);
        } else {
          statement.v(4, entity.getCallTimer());
        }
        if (entity.getImageAddress() == null) {
          statement.B(5);
        } else {
          statement.v(5, entity.getImageAddress());
        }
        if (entity.getPhoneNo() == null) {
          statement.B(6);
        } else {
          statement.v(6, entity.getPhoneNo());
        }
      }
    };
    this.deleteAdapter = new y_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM CallDetails";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CallDetails callDetails) {
    // db.i() in finally runs even when the insert throws.
    db.d();
    db.e();
    try {
      insertionAdapter.j(callDetails);
      db.B();
    } finally {
      db.i();
    }
  }

  @Override
  public void clearAll() {
    db.d();
    // The statement is taken before the try and handed back in the outer finally, even if the
    // delete throws.
    final k_2 _stmt = deleteAdapter.b();
    try {
      db.e();
      try {
        _stmt.x();
        db.B();
      } finally {
        db.i();
      }
    } finally {
      deleteAdapter.h(_stmt);
    }
  }

  @Override
  public LiveData getAllCallDetails() {
    // Newest calls first; the query has no arguments.
    final String _sql = "SELECT * FROM CallDetails ORDER BY time DESC";
    final t_2 _statement = t_2.g(_sql, 0);
    return db.l().e(new String[]{"CallDetails"}, false, new Callable<List<CallDetails>>() {
      @Override
      public List<CallDetails> call() {
        final Cursor _cursor = h1.b_2.b(db, _statement, false, null);
        try {
          // Indexes are resolved from column names, so the column order of SELECT * does not
          // matter.
          final int _cursorIndexOfTime = h1.a_2.e(_cursor, "time");
          final int _cursorIndexOfCallerName = h1.a_2.e(_cursor, "callerName");
          final int _cursorIndexOfReceived = h1.a_2.e(_cursor, "received");
          final int _cursorIndexOfCallTimer = h1.a_2.e(_cursor, "callTimer");
          final int _cursorIndexOfImageAddress = h1.a_2.e(_cursor, "imageAddress");
          final int _cursorIndexOfPhoneNo = h1.a_2.e(_cursor, "phoneNo");
          // Sized to the row count. An empty table gives an empty list, not null.
          final List<CallDetails> _result = new ArrayList<CallDetails>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CallDetails _item;
            _item = new CallDetails();
            final long _tmpTime;
            // time and received are NOT NULL, so they are read without a null check.
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpCallerName;
            if (_cursor.isNull(_cursorIndexOfCallerName)) {
              _tmpCallerName = null;
            } else {
              _tmpCallerName = _cursor.getString(_cursorIndexOfCallerName);
            }
            _item.setCallerName(_tmpCallerName);
            final boolean _tmpReceived;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReceived);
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
          // The cursor is closed even if a read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.l();
      }
    });
  }

  // Empty: no field needs a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
