/*
 * Carries one top-up vendor's reported balance and status as a Jackson-mapped bean; unknown JSON
 * fields are skipped instead of failing the read.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.topup;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Object holder for the balance reported by a top-up vendor
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TopupBalance implements Serializable {

  private double balance;
  private int status;
  private String vendor;

  public TopupBalance() {
  }

  /**
   * Presets only the vendor; balance and status keep their defaults of 0.0 and 0 until their
   * setters run.
   */
  public TopupBalance(String vendor) {
    this.vendor = vendor;
  }

  public double getBalance() {
    return balance;
  }

  public int getStatus() {
    return status;
  }

  public String getVendor() {
    return vendor;
  }

  public void setBalance(double balance) {
    this.balance = balance;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setVendor(String vendor) {
    this.vendor = vendor;
  }

}
