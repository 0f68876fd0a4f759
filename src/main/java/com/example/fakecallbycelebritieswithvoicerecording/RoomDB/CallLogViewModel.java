/*
 * Exposes the whole call log, newest first, as LiveData for the UI.
 */
package com.example.fakecallbycelebritieswithvoicerecording.RoomDB;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import com.example.fakecallbycelebritieswithvoicerecording.App;

public class CallLogViewModel extends ViewModel {
    private final LiveData<List<CallDetails>> callLogs;
    public CallLogViewModel() {
        // The LiveData is created once per ViewModel, so observers that return after a
        // configuration change get the same stream.
        CallLogRepository callLogRepository = new CallLogRepository(App.getContext());
        callLogs = callLogRepository.getAllCallDetails();
    }

    public LiveData<List<CallDetails>> getCallLogs() {
        return callLogs;
    }
}
