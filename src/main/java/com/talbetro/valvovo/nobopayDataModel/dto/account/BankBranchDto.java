/*
 * Pairs a branch name with its routing number, mapped to JSON under the camelCase keys
 * routingNumber and branchName, with unknown keys ignored.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BankBranchDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private String routingNumber;
    private String branchName;

    /**
     * Prints the branch name before the routing number, which is the reverse of the field order.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("branchName", branchName)
                .add("routingNumber", routingNumber)
                .toString();
    }

    public String getBranchName() {
        return this.branchName;
    }

    public String getRoutingNumber() {
        return this.routingNumber;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

}
