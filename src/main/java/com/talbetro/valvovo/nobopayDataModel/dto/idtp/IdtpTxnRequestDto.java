/*
 * Records one transaction as the backend holds it: a numeric id, a BigDecimal amount, a type and a
 * status from BackendEnum, the remote virtual id, three reference numbers, a core transaction id
 * and an issue time. Fields are private and carry no JsonProperty, so JSON binds them through the
 * getters and setters by their Java names, and unknown keys are skipped. toString lists all ten
 * fields through Guava's helper.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.idtp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IdtpTxnRequestDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	/**
	 * BigDecimal keeps the exact decimal amount, so 0.1 stays 0.1, whereas the other DTOs here
	 * hold amount as a double.
	 */
	private BigDecimal amount;
	/**
	 * Both enum fields stay null until set.
	 */
	private BackendEnum.IdtpTxnType txnRequestType;
	private BackendEnum.IdtpTxnStatus status;

	private String remoteIdtpVid;
	private String idtpReferenceNo;
	private String rtpReferenceNo;
	private String remoteReferenceNo;
	private String coreTxnId;
	/**
	 * A java.util.Date, unlike RtpListResponseDto, which keeps issueTime as a formatted String.
	 */
	private Date issueTime;

	@Override
	public String toString() {
		// Output follows declaration order, so a fresh object prints as IdtpTxnRequestDto{id=0,
		// amount=null, ...}, since id defaults to 0 and the rest to null.
		MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
		helper.add("id", id);
		helper.add("amount", amount);
		helper.add("txnRequestType", txnRequestType);
		helper.add("status", status);
		helper.add("remoteIdtpVid", remoteIdtpVid);
		helper.add("idtpReferenceNo", idtpReferenceNo);
		helper.add("rtpReferenceNo", rtpReferenceNo);
		helper.add("remoteReferenceNo", remoteReferenceNo);
		helper.add("coreTxnId", coreTxnId);
		helper.add("issueTime", issueTime);
		return helper.toString();
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public String getCoreTxnId() {
		return coreTxnId;
	}

	public int getId() {
		return id;
	}

	public String getIdtpReferenceNo() {
		return idtpReferenceNo;
	}

	public Date getIssueTime() {
		return issueTime;
	}

	public String getRemoteIdtpVid() {
		return remoteIdtpVid;
	}

	public String getRemoteReferenceNo() {
		return remoteReferenceNo;
	}

	public String getRtpReferenceNo() {
		return rtpReferenceNo;
	}

	public BackendEnum.IdtpTxnStatus getStatus() {
		return status;
	}

	public BackendEnum.IdtpTxnType getTxnRequestType() {
		return txnRequestType;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public void setCoreTxnId(String coreTxnId) {
		this.coreTxnId = coreTxnId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIdtpReferenceNo(String idtpReferenceNo) {
		this.idtpReferenceNo = idtpReferenceNo;
	}

	public void setIssueTime(Date issueTime) {
		this.issueTime = issueTime;
	}

	public void setRemoteIdtpVid(String remoteIdtpVid) {
		this.remoteIdtpVid = remoteIdtpVid;
	}

	public void setRemoteReferenceNo(String remoteReferenceNo) {
		this.remoteReferenceNo = remoteReferenceNo;
	}

	public void setRtpReferenceNo(String rtpReferenceNo) {
		this.rtpReferenceNo = rtpReferenceNo;
	}

	public void setStatus(BackendEnum.IdtpTxnStatus status) {
		this.status = status;
	}

	public void setTxnRequestType(BackendEnum.IdtpTxnType txnRequestType) {
		this.txnRequestType = txnRequestType;
	}
}
