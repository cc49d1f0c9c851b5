/*
 * Tracks one OTP session for a mobile number, made of a fixed number and code length plus mutable
 * counters for requests, lock-outs and tries, and a verified flag. Counters start at 0 and the
 * flag at false.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.otp;

import java.io.Serializable;

public class OTPData implements Serializable {

    /**
     * Final and set only in the constructor, so the number and the code length cannot change for a
     * session.
     */
    public final String otpMobileNumber;
    public final int otpLength;
    /**
     * The three counters are public and also have setters. Direct field writes and setter calls
     * change the same state, and no bounds or overflow checks apply.
     */
    public int otpRequestCount;
    public int otpLockCount;
    public int otpTryCount;
    /**
     * Stays false until setVerified(true) or a direct field write changes it.
     */
    public boolean isVerified;
    
    public OTPData(String otpMobileNumber, int otpLength) {
        super();
        this.otpMobileNumber = otpMobileNumber;
        this.otpLength = otpLength;
    }
    
    public int getOtpLength() {
        return otpLength;
    }
    public int getOtpLockCount() {
        return otpLockCount;
    }
    public String getOtpMobileNumber() {
        return otpMobileNumber;
    }
    public int getOtpRequestCount() {
        return otpRequestCount;
    }
    public int getOtpTryCount() {
        return otpTryCount;
    }
    public boolean isVerified() {
        return isVerified;
    }
    public void setOtpLockCount(int otpLockCount) {
        this.otpLockCount = otpLockCount;
    }
    public void setOtpRequestCount(int otpRequestCount) {
        this.otpRequestCount = otpRequestCount;
    }
    public void setOtpTryCount(int otpTryCount) {
        this.otpTryCount = otpTryCount;
    }
    public void setVerified(boolean isVerified) {
        this.isVerified = isVerified;
    }
    
}
