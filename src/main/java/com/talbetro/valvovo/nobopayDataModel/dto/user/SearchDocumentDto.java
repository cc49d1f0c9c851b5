/*
 * Holds the filters for a paged document search: status, document type, user id and wallet number,
 * plus offset and pageSize. Every filter is optional under the shown constraints, since @Min and
 * @Pattern both treat null as valid. Unknown JSON keys are ignored.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.user;

import com.talbetro.valvovo.nobopayDataModel.constant.CommonConstant;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.DocStatus;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.DocumentType;

import java.io.Serializable;

import javax.validation.constraints.Min;
import javax.validation.constraints.Pattern;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchDocumentDto implements Serializable {


    private static final long serialVersionUID = 1L;

    /**
     * When a request omits these keys, the defaults ask for results starting at offset 0 with a
     * page size of 20. A JSON null overrides them with null, and no bounds are enforced on either
     * field.
     */
    private Integer offset=0,pageSize=20;

    private BackendEnum.DocStatus status;

    private BackendEnum.DocumentType documentType;
    /**
     * Checked only when present; 0 or a negative id fails validation.
     */
    @Min(1)
    private Integer userId;
    /**
     * When supplied, it must match the shared mobile-number regex in full.
     */
    @Pattern(regexp = CommonConstant.ValidationRegex.MOBILE_NUMBER)
    private String walletNo;

    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("offset", offset);
        helper.add("pageSize", pageSize);
        helper.add("status", status);
        helper.add("documentType", documentType);
        helper.add("userId", userId);
        helper.add("walletNo", walletNo);
        return helper.toString();
    }

    public BackendEnum.DocumentType getDocumentType() {
        return documentType;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public BackendEnum.DocStatus getStatus() {
        return status;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getWalletNo() {
        return walletNo;
    }

    public void setDocumentType(BackendEnum.DocumentType documentType) {
        this.documentType = documentType;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(BackendEnum.DocStatus status) {
        this.status = status;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setWalletNo(String walletNo) {
        this.walletNo = walletNo;
    }
}
