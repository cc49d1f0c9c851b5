/*
 * Response naming a default account with its alias plus a code and message; since no key is
 * renamed, the JSON keys match the property names, and unknown keys are ignored.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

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

  @Override
  public String toString() {
    // Lists accountNo, code, message and alias in that order, under this class's simple name; any
    // unset field prints as null.
    MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
    helper.add("accountNo", accountNo);
    helper.add("code", code);
    helper.add("message", message);
    helper.add("alias", alias);
    return helper.toString();
  }
}
