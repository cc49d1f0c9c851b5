/*
 * Base for cash-in requests, holding the amount, location and request id shared by the bank and
 * mobile-wallet variants, plus a string helper that subclasses extend with their own fields.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.dto.logging.LocationDto;

import java.io.Serializable;
import java.math.BigDecimal;

public class CashInDto implements Serializable {
  private static final long serialVersionUID = 1L;
  private BigDecimal amount;
  private LocationDto location;

  @JsonProperty("request_id")
  private String requestId;

  public CashInDto() {
    super();
  }

  /**
   * Builds a Guava helper named after thiz rather than after CashInDto, so a subclass passing
   * itself gets its own class name; it adds only amount and requestId and returns the helper
   * unfinished so callers can append more.
   */
  public MoreObjects.ToStringHelper toStringHelper(Object thiz) {
    MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(thiz);
    helper.add("amount", amount);
    helper.add("requestId", requestId);
    return helper;
  }

  public BigDecimal getAmount() {
    return amount;
  }

  public LocationDto getLocation() {
    return this.location;
  }

  public String getRequestId() {
    return requestId;
  }

  public void setAmount(BigDecimal amount) {
    this.amount = amount;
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
