/*
 * Payment to a merchant, identified by wallet number and optionally by an outlet and counter,
 * built on PaymentDto's amount, credential, fingerprint flag, location and request id.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MerchantPaymentDto extends PaymentDto {
  private static final long serialVersionUID = 1L;

  /**
   * Integer rather than int, so a request without counter_id leaves it null; outletId behaves the
   * same way.
   */
  @JsonProperty("counter_id")
  private Integer counterId;

  /**
   * The JSON key is merchant_wallet_no even though the field is named merchantMobile; this same
   * value is what getReceiver returns.
   */
  @JsonProperty("merchant_wallet_no")
  private String merchantMobile;

  @JsonProperty("outlet_id")
  private Integer outletId;

  public MerchantPaymentDto() {
  }

  public Integer getCounterId() {
    return counterId;
  }

  public String getMerchantMobile() {
    return merchantMobile;
  }

  public Integer getOutletId() {
    return outletId;
  }

  /**
   * Fulfils PaymentDto's receiver contract: for {"merchant_wallet_no":"W1"} this returns W1.
   */
  @Override
  public String getReceiver() {
    return this.merchantMobile;
  }

  public void setCounterId(Integer counterId) {
    this.counterId = counterId;
  }

  public void setMerchantMobile(String merchantMobile) {
    this.merchantMobile = merchantMobile;
  }

  public void setOutletId(Integer outletId) {
    this.outletId = outletId;
  }

  @Override
  public String toString() {
    MoreObjects.ToStringHelper helper = super.toStringHelper(this);

    helper.add("merchantMobile", merchantMobile);
    helper.add("outletId", outletId);
    helper.add("counterId", counterId);
    return helper.toString();
  }
}
