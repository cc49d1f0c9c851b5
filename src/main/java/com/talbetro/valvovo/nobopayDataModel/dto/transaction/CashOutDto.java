/*
 * Base for cash-out requests: holds the amount, credential, fingerprint flag, location and request
 * id, and exposes toStringHelper so the bank and wallet subclasses can print these shared fields
 * first and then append their own.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.dto.logging.LocationDto;

import java.io.Serializable;
import java.math.BigDecimal;

public class CashOutDto implements Serializable {
  private static final long serialVersionUID = 1L;
  private BigDecimal amount;
  private String credential;

  /**
   * JSON key is_fp_auth; left false when the key is absent.
   */
  @JsonProperty("is_fp_auth")
  private boolean isFpAuth;
  private LocationDto location;

  @JsonProperty("request_id")
  private String requestId;

  public CashOutDto() {
  }

  /**
   * Names the helper after thiz so subclasses get their own class name; it logs amount, the
   * request id under the key request_id, and isFpAuth, while credential and location stay out of
   * the output.
   */
  public MoreObjects.ToStringHelper toStringHelper(Object thiz) {
    MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(thiz);
    helper.add("amount", amount);
    helper.add("request_id", requestId);
    helper.add("isFpAuth", isFpAuth);

    return helper;
  }

  public BigDecimal getAmount() {
    return amount;
  }

  public String getCredential() {
    return credential;
  }

  public LocationDto getLocation() {
    return this.location;
  }

  public String getRequestId() {
    return requestId;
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

  public void setLocation(LocationDto location) {
    this.location = location;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  @Override
  public String toString() {
    return toStringHelper(this).toString();
  }
}
