/*
 * Describes a refund request between two wallets: the amount, the sender and receiver wallets with
 * their names and images, an optional note, outlet and counter, the transaction and request ids,
 * the request time and a RefundRequestStatus. It is a plain Jackson bean whose snake_case keys are
 * set on the fields, and unknown keys are skipped on read. No value is checked here, so callers
 * own any rule on them.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.RefundRequestStatus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RefundRequestDto implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * BigDecimal keeps the amount exact, so 10.10 stays 10.10 instead of becoming a binary
   * approximation.
   */
  private BigDecimal amount;
  /**
   * A primitive int, so a body without id yields 0, while counterId and outletId are Integer and
   * stay null when absent.
   */
  private int id;

  /**
   * Each from_/to_ pair splits the sender's and the receiver's wallet, name and image into
   * separate JSON keys.
   */
  @JsonProperty("from_wallet")
  private String fromWallet;

  @JsonProperty("from_name")
  private String fromName;

  @JsonProperty("to_wallet")
  private String toWallet;

  @JsonProperty("to_name")
  private String toName;

  private String note;

  @JsonProperty("counter_id")
  private Integer counterId;

  @JsonProperty("outlet_id")
  private Integer outletId;

  @JsonProperty("from_image")
  private String fromImage;

  @JsonProperty("to_image")
  private String toImage;

  @JsonProperty("txn_id")
  private String txnId;

  @JsonProperty("request_id")
  private String requestId;

  /**
   * Read from request_time into a java.util.Date; how the JSON value is parsed depends on the
   * mapper's date settings.
   */
  @JsonProperty("request_time")
  private Date requestTime;

  /**
   * Has no JSON rename, so the key is status, which Jackson matches to a RefundRequestStatus
   * constant by name.
   */
  private EnumConstant.RefundRequestStatus status;

  public RefundRequestDto() {
  }

  public BigDecimal getAmount() {
    return amount;
  }

  public Integer getCounterId() {
    return counterId;
  }

  public String getFromImage() {
    return fromImage;
  }

  public String getFromName() {
    return fromName;
  }

  public String getFromWallet() {
    return fromWallet;
  }

  public int getId() {
    return id;
  }

  public String getNote() {
    return note;
  }

  public Integer getOutletId() {
    return outletId;
  }

  public String getRequestId() {
    return requestId;
  }

  public Date getRequestTime() {
    return requestTime;
  }

  public EnumConstant.RefundRequestStatus getStatus() {
    return this.status;
  }

  public String getToImage() {
    return toImage;
  }

  public String getToName() {
    return toName;
  }

  public String getToWallet() {
    return toWallet;
  }

  public String getTxnId() {
    return txnId;
  }

  public void setAmount(BigDecimal amount) {
    this.amount = amount;
  }

  public void setCounterId(Integer counterId) {
    this.counterId = counterId;
  }

  public void setFromImage(String fromImage) {
    this.fromImage = fromImage;
  }

  public void setFromName(String fromName) {
    this.fromName = fromName;
  }

  public void setFromWallet(String fromWallet) {
    this.fromWallet = fromWallet;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public void setOutletId(Integer outletId) {
    this.outletId = outletId;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public void setRequestTime(Date requestTime) {
    this.requestTime = requestTime;
  }

  public void setStatus(EnumConstant.RefundRequestStatus status) {
    this.status = status;
  }

  public void setToImage(String toImage) {
    this.toImage = toImage;
  }

  public void setToName(String toName) {
    this.toName = toName;
  }

  public void setToWallet(String toWallet) {
    this.toWallet = toWallet;
  }

  public void setTxnId(String txnId) {
    this.txnId = txnId;
  }

  @Override
  public String toString() {
    // Prints id, txnId, both wallets and names, amount, fromImage, note, outletId, counterId,
    // requestId and requestTime in that order; toImage and status are not included.
    MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
    helper.add("id", id);
    helper.add("txnId", txnId);
    helper.add("fromWallet", fromWallet);
    helper.add("fromName", fromName);
    helper.add("toWallet", toWallet);
    helper.add("toName", toName);
    helper.add("amount", amount);
    helper.add("fromImage", fromImage);
    helper.add("note", note);
    helper.add("outletId", outletId);
    helper.add("counterId", counterId);
    helper.add("requestId", requestId);
    helper.add("requestTime", requestTime);

    return helper.toString();
  }
}
