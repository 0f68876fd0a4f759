/*
 * Call log operations: add one call, delete all calls, and observe every call.
 */
package com.example.fakecallbycelebritieswithvoicerecording.RoomDB;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface CallLogDao {
    public void insert(CallDetails callDetails);

    public void clearAll();

    public LiveData<List<CallDetails>> getAllCallDetails();
}
