/*
 * Holds one page of a wallet statement: paging counters, the total count, the TransactionDto rows
 * for the page and a list of transaction types. Unknown JSON keys are ignored. It only stores and
 * exposes values. Nothing here checks that the list size matches pageSize or that currentPage is
 * in range.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.TransactionType;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StatementResponseDto implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Boxed Integer and Long let absent values stay null instead of defaulting to zero.
     */
    private Integer currentPage;
    private Integer pageSize;
    private Long totalCount;
    /**
     * Each element is one statement row as described by TransactionDto.
     */
    private List<TransactionDto> walletStatementDetailList;

    private List<EnumConstant.TransactionType> txnTypes;

    /**
     * Prints only the three paging counters; the row list and the type list are left out.
     */
    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("currentPage", currentPage);
        helper.add("pageSize", pageSize);
        helper.add("totalCount", totalCount);
        return helper.toString();
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public List<EnumConstant.TransactionType> getTxnTypes() {
        return txnTypes;
    }

    public List<TransactionDto> getWalletStatementDetailList() {
        return walletStatementDetailList;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public void setTxnTypes(List<EnumConstant.TransactionType> txnTypes) {
        this.txnTypes = txnTypes;
    }

    public void setWalletStatementDetailList(List<TransactionDto> walletStatementDetailList) {
        this.walletStatementDetailList = walletStatementDetailList;
    }
}
