/*
 * Request body for moving money in from a bank account: it adds the account, routing number,
 * credential and fingerprint flag to the amount, location and request id inherited from CashInDto,
 * and skips unknown JSON fields when read.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CashInBankDto extends CashInDto {
  private static final long serialVersionUID = 1L;

  @JsonProperty("account_no")
  private String accountNo;

  private String credential;

  /**
   * Read and written as is_fp_auth in JSON; a missing key leaves it false.
   */
  @JsonProperty("is_fp_auth")
  private boolean isFpAuth;

  @JsonProperty("routing_no")
  private String routingNo;

  public CashInBankDto() {
    super();
  }

  public String getAccountNo() {
    return this.accountNo;
  }

  public String getCredential() {
    return credential;
  }

  public String getRoutingNo() {
    return this.routingNo;
  }

  public boolean isFpAuth() {
    return isFpAuth;
  }

  public void setAccountNo(String accountNo) {
    this.accountNo = accountNo;
  }

  public void setCredential(String credential) {
    this.credential = credential;
  }

  public void setFpAuth(boolean isFpAuth) {
    this.isFpAuth = isFpAuth;
  }

  public void setRoutingNo(String routingNo) {
    this.routingNo = routingNo;
  }

  @Override
  public String toString() {
    // Starts from the parent's helper so the text opens with this class's simple name, amount and
    // requestId, then the bank fields; credential and location are not added.
    MoreObjects.ToStringHelper helper = super.toStringHelper(this);
    helper.add("routingNo", routingNo);
    helper.add("accountNo", accountNo);
    helper.add("isFpAuth", isFpAuth);
    return helper.toString();
  }

}
