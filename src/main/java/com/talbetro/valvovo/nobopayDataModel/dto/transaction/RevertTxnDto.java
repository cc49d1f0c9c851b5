/*
 * Request to revert a transaction, naming the transaction id, the two wallets, the amount and a
 * note, and carrying the PIN, credential, fingerprint flag, location and request id, plus a status
 * drawn from RefundRequestStatus. Jackson sets fields from snake_case keys where they are renamed
 * and from plain names otherwise, and unknown keys are ignored.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.RefundRequestStatus;
import com.talbetro.valvovo.nobopayDataModel.dto.logging.LocationDto;

import java.io.Serializable;
import java.math.BigDecimal;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RevertTxnDto implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Held as BigDecimal, so values like 0.10 keep their exact decimal digits.
   */
  private BigDecimal amount;
  private String credential;

  @JsonProperty("from_wallet")
  private String fromWallet;

  /**
   * Key is_fp_auth; stays false unless the body sends true.
   */
  @JsonProperty("is_fp_auth")
  private boolean isFpAuth;

  private LocationDto location;

  private String note;

  /**
   * pin and credential are separate fields with no JSON rename, read from the keys pin and
   * credential.
   */
  private String pin;

  @JsonProperty("request_id")
  private String requestId;

  /**
   * Uses RefundRequestStatus, like RefundRequestDto, so the same constants describe both; the JSON
   * key is status.
   */
  private EnumConstant.RefundRequestStatus status;

  @JsonProperty("to_wallet")
  private String toWallet;

  @JsonProperty("txn_id")
  private String txnId;

  public RevertTxnDto() {
  }

  public BigDecimal getAmount() {
    return amount;
  }

  public String getCredential() {
    return credential;
  }

  public String getFromWallet() {
    return fromWallet;
  }

  public LocationDto getLocation() {
    return this.location;
  }

  public String getNote() {
    return note;
  }

  public String getPin() {
    return pin;
  }

  public String getRequestId() {
    return requestId;
  }

  public EnumConstant.RefundRequestStatus getStatus() {
    return this.status;
  }

  public String getToWallet() {
    return toWallet;
  }

  public String getTxnId() {
    return txnId;
  }

  public boolean isFpAuth() {
    return isFpAuth;
  }

  public void setAmount(BigDecimal amount) {
    this.amount = amount;
  }

  public void setCredential(String credential) {
    this.credential = credential;
  }

  public void setFpAuth(boolean isFpAuth) {
    this.isFpAuth = isFpAuth;
  }

  public void setFromWallet(String fromWallet) {
    this.fromWallet = fromWallet;
  }

  public void setLocation(LocationDto location) {
    this.location = location;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public void setPin(String pin) {
    this.pin = pin;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public void setStatus(EnumConstant.RefundRequestStatus status) {
    this.status = status;
  }

  public void setToWallet(String toWallet) {
    this.toWallet = toWallet;
  }

  public void setTxnId(String txnId) {
    this.txnId = txnId;
  }

  @Override
  public String toString() {
    // Prints txnId, both wallets, amount, requestId and status under the class name; pin,
    // credential, note, location and isFpAuth are not included.
    MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
    helper.add("txnId", txnId);
    helper.add("fromWallet", fromWallet);
    helper.add("toWallet", toWallet);
    helper.add("amount", amount);
    helper.add("requestId", requestId);
    helper.add("status", status);
    return helper.toString();
  }
}
