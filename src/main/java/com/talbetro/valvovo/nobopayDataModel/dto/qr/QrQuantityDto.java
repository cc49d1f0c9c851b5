package com.talbetro.valvovo.nobopayDataModel.dto.qr;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One QR of a multi-QR payment and how many times it is paid.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QrQuantityDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both are primitives, so a missing id or quantity reads as 0.
     */
    private long qrId;
    private int quantity;

    public long getQrId() {
        return qrId;
    }

    public void setQrId(long qrId) {
        this.qrId = qrId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
