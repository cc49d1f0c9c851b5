/*
 * Abstract base for outgoing payments: it holds the amount, credential, fingerprint flag, location
 * and request id, leaves getReceiver to each subclass to say who is paid, and offers
 * toStringHelper so subclass strings start with these shared fields.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.dto.logging.LocationDto;

import java.io.Serializable;
import java.math.BigDecimal;

public abstract class PaymentDto implements Serializable {
  private static final long serialVersionUID = 1L;

  private BigDecimal amount;
  private String credential;

  @JsonProperty("is_fp_auth")
  private boolean isFpAuth;

  private LocationDto location;

  @JsonProperty("request_id")
  private String requestId;

  public PaymentDto() {
  }

  /**
   * Takes the object to name instead of using this class's name, so a MobileRechargeDto passing
   * itself prints MobileRechargeDto{amount=…, requestId=…, isFpAuth=…} before its own fields.
   */
  public MoreObjects.ToStringHelper toStringHelper(Object thiz) {
    MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(thiz);
    helper.add("amount", amount);
    helper.add("requestId", requestId);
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

  /**
   * Each subclass maps this to one of its own fields, such as the merchant wallet number or the
   * receiver mobile number.
   */
  public abstract String getReceiver();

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
