/*
 * Gathers the credentials, device data and account flags sent to link an account. Every field is
 * bound to a snake_case JSON key except dateOfIncorporation, which keeps its camelCase name. The
 * three boolean flags stay false when their key is absent. toString masks the password and the
 * PIN-keyed field and prints most of the rest as is.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.idtp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IDTPAccountRequestDto implements Serializable {

    @JsonProperty("password")
    public String password;

    @JsonProperty("idtp_user_id")
    public String idtpUserId;

    /**
     * No getter exists for this field, so outside code reads it through the public field itself.
     */
    @JsonProperty("idtp_device_id")
    public String deviceID;
    
    /**
     * The Java name idtpIdentifier is bound to the idtp_pin key, and toString shows it only as
     * three asterisks.
     */
    @JsonProperty("idtp_pin")
    public String idtpIdentifier;

    @JsonProperty("alias")
    public String alias;

    /**
     * Stays false unless the JSON sets it or its setter is called, and the same holds for the two
     * flags below.
     */
    @JsonProperty("is_fi_default_debit_account")
    public boolean isFIDefaultDebitAccount;

    @JsonProperty("is_global_default_rtp_account")
    public boolean isGlobalDefaultRTPAccount;

    @JsonProperty("is_global_default_credit_account")
    public boolean isGlobalDefaultCreditAccount;

    /**
     * Neither bin nor dateOfIncorporation is part of toString, so neither appears in text built
     * from it.
     */
    @JsonProperty("bin")
    public String bin;

    @JsonProperty("dateOfIncorporation")
    public String dateOfIncorporation;

    public String getAlias() {
        return alias;
    }

    public String getBin() {
        return bin;
    }

    public String getDateOfIncorporation() {
        return dateOfIncorporation;
    }

    public String getIdtpIdentifier() {
        return idtpIdentifier;
    }

    public String getIdtpUserId() {
        return idtpUserId;
    }

    public String getPassword() {
        return password;
    }

    public boolean isFIDefaultDebitAccount() {
        return isFIDefaultDebitAccount;
    }

    public boolean isGlobalDefaultCreditAccount() {
        return isGlobalDefaultCreditAccount;
    }

    public boolean isGlobalDefaultRTPAccount() {
        return isGlobalDefaultRTPAccount;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setDateOfIncorporation(String dateOfIncorporation) {
        this.dateOfIncorporation = dateOfIncorporation;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setFIDefaultDebitAccount(boolean FIDefaultDebitAccount) {
        isFIDefaultDebitAccount = FIDefaultDebitAccount;
    }

    public void setGlobalDefaultCreditAccount(boolean globalDefaultCreditAccount) {
        isGlobalDefaultCreditAccount = globalDefaultCreditAccount;
    }

    public void setGlobalDefaultRTPAccount(boolean globalDefaultRTPAccount) {
        isGlobalDefaultRTPAccount = globalDefaultRTPAccount;
    }

    public void setIdtpIdentifier(String idtpIdentifier) {
        this.idtpIdentifier = idtpIdentifier;
    }

    public void setIdtpUserId(String idtpUserId) {
        this.idtpUserId = idtpUserId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        // The password and idtpIdentifier are always replaced by '***', even when null, so the
        // output never shows whether they were set.
        return "IDTPAccountRequestDto{" +
                "password='***'" +
                ", idtpUserId='" + idtpUserId + '\'' +
                ", deviceID='" + deviceID + '\'' +
                ", idtpIdentifier='***'" +
                ", alias='" + alias + '\'' +
                ", isFIDefaultDebitAccount=" + isFIDefaultDebitAccount +
                ", isGlobalDefaultRTPAccount=" + isGlobalDefaultRTPAccount +
                ", isGlobalDefaultCreditAccount=" + isGlobalDefaultCreditAccount +
                '}';
    }
}
