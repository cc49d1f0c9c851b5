/*
 * Bundles what a user's summary view needs: wallet balance, nested basic details, an unread-style
 * message count, and two permission flags. Jackson fills it through setters and skips unknown
 * keys. The nested BasicInfoDto is printed inside this object's toString through its own toString.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.math.BigDecimal;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfoDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private BigDecimal balance;
    private BasicInfoDto basicInfo;
    /**
     * Both flags default to false when absent from the input. Because the getters use the "is"
     * prefix, the bean properties are named cashInEnabled and cashOutEnabled.
     */
    private boolean cashInEnabled;
    private boolean cashOutEnabled;
    /**
     * messageCount is a primitive int, so it reads 0 when missing, not null.
     */
    private int messageCount;


    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("balance", balance)
                .add("basicInfo", basicInfo)
                .add("messageCount", messageCount)
                .add("cashInEnabled", cashInEnabled)
                .add("cashOutEnabled", cashOutEnabled)
                .toString();
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public BasicInfoDto getBasicInfo() {
        return basicInfo;
    }

    public int getMessageCount() {
        return messageCount;
    }


    public boolean isCashInEnabled() {
        return cashInEnabled;
    }

    public boolean isCashOutEnabled() {
        return cashOutEnabled;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setBasicInfo(BasicInfoDto basicInfo) {
        this.basicInfo = basicInfo;
    }

    public void setCashInEnabled(boolean cashInEnabled) {
        this.cashInEnabled = cashInEnabled;
    }

    public void setCashOutEnabled(boolean cashOutEnabled) {
        this.cashOutEnabled = cashOutEnabled;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}
