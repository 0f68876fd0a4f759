package com.example.fakecallbycelebritieswithvoicerecording.RoomDB;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.App;

/**
 * The LiveData is fetched once at construction, so every observer of this model shares one query.
 */
public class CallLogViewModel extends ViewModel {
    private final LiveData callLogs;
    public CallLogViewModel() {
        CallLogRepository callLogRepository = new CallLogRepository(App.getAppContext());
        callLogs = callLogRepository.getAllCallDetails();
    }

    public LiveData getCallLogs() {
        return callLogs;
    }
}
