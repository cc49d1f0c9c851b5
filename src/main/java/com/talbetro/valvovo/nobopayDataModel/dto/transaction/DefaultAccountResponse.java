package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.i_2;

import java.io.Serializable;

/**
 * Response carrying an account number and alias together with a code and message. Without
 * JsonProperty, the JSON keys must match the field names exactly.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DefaultAccountResponse implements Serializable {
  private String accountNo;
  private String alias;
  private String code;
  private String message;

  public DefaultAccountResponse() {
  }

  public String getAccountNo() {
    return accountNo;
  }

  public String getAlias() {
    return alias;
  }

  public String getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public void setAccountNo(String accountNo) {
    this.accountNo = accountNo;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  /**
   * All four fields are passed to the helper, in the order account, code, message, alias.
   */
  @Override
  public String toString() {
    i_2.b_2 helper = i_2.b(this);
    helper.e("accountNo", accountNo);
    helper.e("code", code);
    helper.e("message", message);
    helper.e("alias", alias);
    return helper.toString();
  }
}
