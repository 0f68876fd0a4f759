/*
 * A k_2 subclass whose b() override opens the call schedule screen through the MainActivity it was
 * built with.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import x3.k_2;

class CallScheduleCallback extends k_2 {

    final MainActivity mainActivity;

    CallScheduleCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void b() {
        mainActivity.openCallSchedule();
    }

}
