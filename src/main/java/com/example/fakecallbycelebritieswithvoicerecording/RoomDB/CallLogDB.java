/*
 * Holds the single Room database for the call log, plus the one-thread executor that runs its
 * writes.
 */
package com.example.fakecallbycelebritieswithvoicerecording.RoomDB;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

abstract class CallLogDB extends RoomDatabase {
    public abstract CallLogDao callLogDao();

    public static volatile CallLogDB instance;

    /**
     * With one thread, writes run one at a time in the order they were submitted.
     */
    static final ExecutorService executor = Executors.newFixedThreadPool(1);

    /**
     * Synchronized, so concurrent first calls still build one instance. A schema version change
     * without a migration drops and rebuilds the table, which erases the log.
     */
    public static synchronized CallLogDB getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), CallLogDB.class, "CallLog")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
