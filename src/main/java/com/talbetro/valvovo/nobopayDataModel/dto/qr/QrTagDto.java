/*
 * Holds the identifiers that link a QR code, given by id and UUID, to a user, a wallet number, an
 * outlet and a counter, plus the id in taggedBy. It is read from JSON with unknown keys ignored,
 * and toString prints all seven fields.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.qr;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.UUID;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QrTagDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Every field is a wrapper or reference type, so any key left out of the JSON stays null
     * rather than defaulting to 0. Callers must null-check before unboxing; e.g. assigning a null
     * getQrId() to an int throws NullPointerException.
     */
    private Integer qrId;
    private UUID qrGuid;
    private Integer userId;
    private String walletNo;
    private Integer outletId;
    private Integer counterId;
    private Integer taggedBy;

    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("qrId", qrId);
        helper.add("qrGuid", qrGuid);
        helper.add("userId", userId);
        helper.add("walletNo", walletNo);
        helper.add("outletId", outletId);
        helper.add("counterId", counterId);
        helper.add("taggedBy", taggedBy);
        return helper.toString();
    }

    public Integer getCounterId() {
        return counterId;
    }

    public Integer getOutletId() {
        return outletId;
    }

    public UUID getQrGuid() {
        return qrGuid;
    }

    public Integer getQrId() {
        return qrId;
    }

    public Integer getTaggedBy() {
        return taggedBy;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getWalletNo() {
        return walletNo;
    }

    public void setCounterId(Integer counterId) {
        this.counterId = counterId;
    }

    public void setOutletId(Integer outletId) {
        this.outletId = outletId;
    }

    public void setQrGuid(UUID qrGuid) {
        this.qrGuid = qrGuid;
    }

    public void setQrId(Integer qrId) {
        this.qrId = qrId;
    }

    public void setTaggedBy(Integer taggedBy) {
        this.taggedBy = taggedBy;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setWalletNo(String walletNo) {
        this.walletNo = walletNo;
    }


}
