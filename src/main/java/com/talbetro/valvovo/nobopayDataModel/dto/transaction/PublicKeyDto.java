/*
 * Carries a public key and its key name for a wallet together with the wallet PIN, with Bean
 * Validation rules that take effect whenever a validator is run on the object.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

import javax.validation.constraints.Digits;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PublicKeyDto implements Serializable {

  private static final long serialVersionUID = 1L;

  @Digits(integer = Integer.MAX_VALUE, fraction = 0)
  @Length
  @NotBlank
  private String pin;

  @Length
  @NotBlank
  private String publicKey;

  @Length
  @NotBlank
  private String walletNo;

  @Length
  @NotBlank
  private String keyName;

  public String getKeyName() {
    return keyName;
  }

  public String getPin() {
    return pin;
  }

  public String getPublicKey() {
    return publicKey;
  }

  public String getWalletNo() {
    return walletNo;
  }

  public void setKeyName(String keyName) {
    this.keyName = keyName;
  }

  public void setPin(String pin) {
    this.pin = pin;
  }

  public void setPublicKey(String publicKey) {
    this.publicKey = publicKey;
  }

  public void setWalletNo(String walletNo) {
    this.walletNo = walletNo;
  }

  @Override
  public String toString() {
    // Only the wallet number and key name are printed; pin and publicKey are left out.
    MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
    helper.add("deviceId", walletNo);
    helper.add("keyName", keyName);
    return helper.toString();
  }

}
