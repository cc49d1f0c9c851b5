/*
 * Holds one merchant's identity, account number, logo link and optional outlet and counter data as
 * a plain bean. It is Serializable so MerchantPaymentActivity can pass it as the "data" intent
 * extra. The verification screen then reads the outlet and counter codes to build a display suffix
 * and sends the outlet and counter ids in the payment request.
 */
package com.talbetro.valvovo.activities.payment;

import java.io.Serializable;

public class MerchantInfoModel implements Serializable {

  /**
   * Primitive, so it is 0 when never set.
   */
  private long id;
  private String name;
  private String accountNumber;
  /**
   * If this is null or empty, or the shop name is, the verification screen asks its presenter for
   * merchant info.
   */
  private String logoUri;
  private String outletCode;
  private String counterCode;
  /**
   * Boxed, so null when unset; buildPaymentDto forwards both ids only when the outlet code is
   * non-empty.
   */
  private Integer outletId;
  private Integer counterId;
  /**
   * Preferred over name wherever the verification screen picks a display name.
   */
  private String shopName;

  public String getAccountNumber() {
    return accountNumber;
  }

  public String getCounterCode() {
    return counterCode;
  }

  public Integer getCounterId() {
    return counterId;
  }

  public long getId() {
    return id;
  }

  public String getLogoUri() {
    return logoUri;
  }

  public String getName() {
    return name;
  }

  public String getOutletCode() {
    return outletCode;
  }

  public Integer getOutletId() {
    return outletId;
  }

  public String getShopName() {
    return shopName;
  }

  public void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }

  public void setCounterCode(String counterCode) {
    this.counterCode = counterCode;
  }

  public void setCounterId(Integer counterId) {
    this.counterId = counterId;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setLogoUri(String logoUri) {
    this.logoUri = logoUri;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOutletCode(String outletCode) {
    this.outletCode = outletCode;
  }

  public void setOutletId(Integer outletId) {
    this.outletId = outletId;
  }

  public void setShopName(String shopName) {
    this.shopName = shopName;
  }

  @Override
  public String toString() {
    return "MerchantInfoModel{" +
            "id=" + id +
            ", name='" + name + '\'' +
            ", accountNumber='" + accountNumber + '\'' +
            ", logoUri='" + logoUri + '\'' +
            ", outletCode='" + outletCode + '\'' +
            ", counterCode='" + counterCode + '\'' +
            ", outletId=" + outletId +
            ", counterId=" + counterId +
            ", shopName='" + shopName + '\'' +
            '}';
  }
}
