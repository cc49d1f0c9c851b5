/*
 * Describes one stored identity document: its type and sub-type, a URL, an expiry date, an ID
 * number and a status. It can be built empty and filled through setters, or built in one call from
 * five of its six fields. Unknown JSON keys are ignored on input.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.DocStatus;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.DocSubType;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.DocumentType;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private BackendEnum.DocumentType docType;
    private BackendEnum.DocSubType docSubType;
    private String docUrl;
    private Date expiryDate;
    private String idNo;

    private BackendEnum.DocStatus status;

    /**
     * Needed because declaring the five-argument constructor removes the implicit default
     * constructor, which Jackson uses when deserializing.
     */
    public DocumentDto() {

    }

    /**
     * Sets every field except expiryDate, which stays null until setExpiryDate is called. In the
     * argument order, status comes before idNo.
     */
    public DocumentDto(BackendEnum.DocumentType docType,
                       BackendEnum.DocSubType docSubType,
                       String docUrl, BackendEnum.DocStatus status,
                       String idNo) {
        this.docType = docType;
        this.docSubType = docSubType;
        this.docUrl = docUrl;
        this.status = status;
        this.idNo = idNo;
    }

    /**
     * Prints docUrl and status but leaves out idNo.
     */
    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("docType", docType);
        helper.add("docSubType", docSubType);
        helper.add("docUrl", docUrl);
        helper.add("status", status);
        helper.add("expiryDate", expiryDate);
        return helper.toString();
    }

    public BackendEnum.DocSubType getDocSubType() {
        return docSubType;
    }

    public BackendEnum.DocumentType getDocType() {
        return docType;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public String getIdNo() {
        return idNo;
    }

    public BackendEnum.DocStatus getStatus() {
        return status;
    }

    public void setDocSubType(BackendEnum.DocSubType docSubType) {
        this.docSubType = docSubType;
    }

    public void setDocType(BackendEnum.DocumentType docType) {
        this.docType = docType;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setStatus(BackendEnum.DocStatus status) {
        this.status = status;
    }
}
