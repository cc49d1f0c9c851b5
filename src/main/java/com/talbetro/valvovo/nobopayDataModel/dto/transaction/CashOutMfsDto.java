/*
 * Cash-out request to a mobile financial service wallet, adding only the target wallet number,
 * read from mfs_wallet_no, to the shared cash-out fields.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CashOutMfsDto extends CashOutDto {
  private static final long serialVersionUID = 1L;

  @JsonProperty("mfs_wallet_no")
  private String mfsWalletNo;

  public CashOutMfsDto() {
  }

  public String getMfsWalletNo() {
    return mfsWalletNo;
  }

  public void setMfsWalletNo(String mfsWalletNo) {
    this.mfsWalletNo = mfsWalletNo;
  }

  @Override
  public String toString() {
    // Appends mfsWalletNo after the amount, request_id and isFpAuth that the parent helper already
    // holds.
    MoreObjects.ToStringHelper helper = super.toStringHelper(this);
    helper.add("mfsWalletNo", mfsWalletNo);
    return helper.toString();
  }
}
