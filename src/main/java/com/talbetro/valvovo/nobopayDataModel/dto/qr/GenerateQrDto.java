/*
 * Carries a request to produce a batch of QR codes: a creator id and a count. Both are bound from
 * JSON with unknown keys ignored, and each is checked to be at least 1 when bean validation runs.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.qr;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

import javax.validation.constraints.DecimalMin;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GenerateQrDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A key left out of the JSON leaves the int at 0, which fails this minimum; e.g. a body
     * holding only numberOfQr 5 is rejected on createdBy.
     */
    @DecimalMin("1")
    private int createdBy;

    @DecimalMin("1")
    private int numberOfQr;


    public int getCreatedBy() {
        return createdBy;
    }

    public int getNumberOfQr() {
        return numberOfQr;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setNumberOfQr(int numberOfQr) {
        this.numberOfQr = numberOfQr;
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("numberOfQr", this.numberOfQr);
        helper.add("createdBy", this.createdBy);
        return helper.toString();
    }
}
