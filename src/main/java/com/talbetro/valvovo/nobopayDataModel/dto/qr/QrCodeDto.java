/*
 * Holds one QR code record together with its user's id, wallet number and name, and an outlet and
 * counter by id and name. Jackson fills it through the setters and drops unknown JSON keys, and
 * toString prints every field for logging.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.qr;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.UUID;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QrCodeDto implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * qrId and userId are primitives, so a missing value reads as 0. outletId and counterId are
     * Integer, so they stay null when absent and must be null-checked before unboxing.
     */
    private int qrId;
    /**
     * Jackson reads and writes a UUID as its standard hyphenated text, and a malformed string
     * fails deserialization.
     */
    private UUID qrGuid;
    private int userId;
    private String walletNo;
    private String userName;
    private Integer outletId;
    private String outletName;
    private Integer counterId;
    private String counterName;

    /**
     * Guava's ToStringHelper prints null fields as name=null, giving output shaped like
     * QrCodeDto{qrId=3, qrGuid=..., counterId=null}.
     */
    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("qrId", qrId);
        helper.add("qrGuid", qrGuid);
        helper.add("userId", userId);
        helper.add("walletNo", walletNo);
        helper.add("userName", userName);
        helper.add("outletId", outletId);
        helper.add("outletName", outletName);
        helper.add("counterId", counterId);
        helper.add("counterName", counterName);
        return helper.toString();
    }

    public Integer getCounterId() {
        return counterId;
    }

    public String getCounterName() {
        return counterName;
    }

    public Integer getOutletId() {
        return outletId;
    }

    public String getOutletName() {
        return outletName;
    }

    public UUID getQrGuid() {
        return qrGuid;
    }

    public int getQrId() {
        return qrId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getWalletNo() {
        return walletNo;
    }

    public void setCounterId(Integer counterId) {
        this.counterId = counterId;
    }

    public void setCounterName(String counterName) {
        this.counterName = counterName;
    }

    public void setOutletId(Integer outletId) {
        this.outletId = outletId;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public void setQrGuid(UUID qrGuid) {
        this.qrGuid = qrGuid;
    }

    public void setQrId(int qrId) {
        this.qrId = qrId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWalletNo(String walletNo) {
        this.walletNo = walletNo;
    }


}
