/*
 * Describes a referral event as strings: the referrer wallet, the referee wallet and the referral
 * time. Every instance carries the type value referral.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import java.io.Serializable;

public class ReferralNotificationDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * This field is final and initialized here, so every instance reports referral through
     * getType, and it has no setter.
     */
    private final String type = "referral";
    private String referrerWallet;
    private String refereeWallet;
    private String referralTime;

    public ReferralNotificationDto() {
    }

    /**
     * Sets only the referrer wallet and the time, so the referee wallet stays null until
     * setRefereeWallet is called.
     */
    public ReferralNotificationDto(String referrerWallet, String referralTime) {
        this.referrerWallet = referrerWallet;
        this.referralTime = referralTime;
    }

    public String getRefereeWallet() {
        return refereeWallet;
    }

    public String getReferralTime() {
        return referralTime;
    }

    public String getReferrerWallet() {
        return referrerWallet;
    }

    public String getType() {
        return type;
    }

    public void setRefereeWallet(String refereeWallet) {
        this.refereeWallet = refereeWallet;
    }

    @Override
    public String toString() {
        return "ReferralNotificationDto{" +
                ", type='" + type + '\'' +
                ", referrerWallet='" + referrerWallet + '\'' +
                ", refereeWallet='" + refereeWallet + '\'' +
                ", referralTime='" + referralTime + '\'' +
                '}';
    }
}
