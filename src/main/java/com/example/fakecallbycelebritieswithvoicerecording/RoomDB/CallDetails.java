/*
 * Plain data record for one logged call, copied field by field to and from the CallDetails table
 * by the call log DAO.
 */
package com.example.fakecallbycelebritieswithvoicerecording.RoomDB;

public class CallDetails {
    /**
     * Start time in epoch milliseconds; it is the table's primary key.
     */
    private long time;

    private String callerName;
    /**
     * False unless the call was answered; stored as 1 or 0.
     */
    private boolean received;

    /**
     * Chronometer text as shown at hang-up, not a count of seconds.
     */
    private String callTimer;

    /**
     * Either an image path or a resource id written as a decimal string.
     */
    private String imageAddress;

    private String phoneNo;

    public String getCallTimer() {
        return callTimer;
    }

    public String getCallerName() {
        return callerName;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public long getTime() {
        return time;
    }

    public boolean isReceived() {
        return received;
    }

    public void setCallTimer(String callTimer) {
        this.callTimer = callTimer;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
