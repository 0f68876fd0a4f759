/*
 * Single entry to the call log: writes go through the database's one-thread executor, and reads
 * come back as LiveData.
 */
package com.example.fakecallbycelebritieswithvoicerecording.RoomDB;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

public class CallLogRepository {
    private final CallLogDao dao;

    public CallLogRepository(Context context) {
        // Every repository shares the one database instance, so creating a repository per use
        // still opens one database.
        CallLogDB db = CallLogDB.getInstance(context);
        dao = db.callLogDao();
    }

    private void insertSync(CallDetails callDetails) {
        dao.insert(callDetails);
    }

    public void insert(CallDetails callDetails) {
        // Returns before the row is written; no result or error reaches the caller.
        CallLogDB.executor.execute(() -> insertSync(callDetails));
    }

    public void clearAll() {
        CallLogDB.executor.execute(dao::clearAll);
    }

    public LiveData<List<CallDetails>> getAllCallDetails() {
        return dao.getAllCallDetails();
    }
}
