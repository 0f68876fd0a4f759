/*
 * Runnable that finishes the given DialCallActivity; endCall posts it one second after the call
 * ends.
 */
package com.example.fakecallbycelebritieswithvoicerecording.Activities;

class FinishActivityTask implements Runnable {
    final DialCallActivity activity;

    FinishActivityTask(DialCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
