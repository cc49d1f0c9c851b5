/*
 * Cash-out request to a bank account, adding the account and routing numbers to the amount,
 * credential, fingerprint flag, location and request id held by CashOutDto.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CashOutBankDto extends CashOutDto {
  private static final long serialVersionUID = 1L;

  @JsonProperty("account_no")
  private String accountNo;

  @JsonProperty("routing_no")
  private String routingNo;

  public CashOutBankDto() {
  }

  public String getAccountNo() {
    return accountNo;
  }

  public String getRoutingNo() {
    return routingNo;
  }

  public void setAccountNo(String accountNo) {
    this.accountNo = accountNo;
  }

  public void setRoutingNo(String routingNo) {
    this.routingNo = routingNo;
  }

  @Override
  public String toString() {
    // Prints the parent's amount, request_id and isFpAuth under this class's name, then routingNo
    // and accountNo.
    MoreObjects.ToStringHelper helper = super.toStringHelper(this);
    helper.add("routingNo", routingNo);
    helper.add("accountNo", accountNo);
    return helper.toString();
  }
}
