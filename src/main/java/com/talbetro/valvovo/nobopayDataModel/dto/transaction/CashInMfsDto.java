/*
 * Cash-in request from a mobile financial service wallet: the wallet number, service type and PIN
 * are added to the shared amount, location and request id, with snake_case JSON keys.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.MfsType;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CashInMfsDto extends CashInDto {
  private static final long serialVersionUID = 1L;

  /**
   * Bound to the mfs_type key; Jackson maps the JSON string to an MfsType enum constant by name.
   */
  @JsonProperty("mfs_type")
  private EnumConstant.MfsType mfsType;

  private String pin;

  @JsonProperty("wallet_no")
  private String walletNo;

  public CashInMfsDto() {
    super();
  }

  public EnumConstant.MfsType getMfsType() {
    return mfsType;
  }

  public String getPin() {
    return pin;
  }

  public String getWalletNo() {
    return walletNo;
  }

  public void setMfsType(EnumConstant.MfsType mfsType) {
    this.mfsType = mfsType;
  }

  public void setPin(String pin) {
    this.pin = pin;
  }

  public void setWalletNo(String walletNo) {
    this.walletNo = walletNo;
  }

  @Override
  public String toString() {
    // The PIN is left out of the text; only walletNo and mfsType follow the parent's amount and
    // requestId.
    MoreObjects.ToStringHelper helper = super.toStringHelper(this);
    helper.add("walletNo", walletNo);
    helper.add("mfsType", mfsType);
    return helper.toString();
  }
}
