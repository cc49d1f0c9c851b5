/*
 * Describes a bank: a numeric id, bank code, SWIFT code, logo, name and an active flag, each
 * mapped to JSON under its own field name. Instances come from the no-argument constructor, which
 * Jackson uses when reading JSON, or from the id-only constructor.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BankDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String bankCode;
    private String swiftCode;
    private String bankLogo;
    private String bankName;
    /**
     * Jackson reads and writes this through isActive under the key active. A payload without that
     * key leaves it false.
     */
    private boolean active;

    @Override
    public String toString() {
        // bankCode is not part of the printed output.
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("swiftCode", swiftCode)
                .add("bankLogo", bankLogo)
                .add("bankName", bankName)
                .add("active", active)
                .toString();
    }

    public BankDto() {
    }

    /**
     * Sets only the id. The String fields stay null and active stays false.
     */
    public BankDto(int id) {
        this.id = id;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public String getBankLogo() {
        return this.bankLogo;
    }

    public String getBankName() {
        return this.bankName;
    }

    public int getId() {
        return this.id;
    }

    public String getSwiftCode() {
        return this.swiftCode;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }
}
