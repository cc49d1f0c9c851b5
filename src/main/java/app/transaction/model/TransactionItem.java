/*
 * Mutable holder for one transaction. Every field is public and set directly with no validation,
 * and toString renders them as one line of text.
 */
package app.transaction.model;

import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

import java.math.BigDecimal;
import java.util.Date;

public class TransactionItem {

    public String sourceName;
    public String title;
    public String subtitle;
    /**
     * BigDecimal keeps exact decimal digits, but equals also compares scale: 1.0 and 1.00 are
     * unequal, so use compareTo to compare amounts.
     */
    public BigDecimal amount;
    public String accountNumber;
    public String logoUri;
    public Date txnDate;
    public String txnId;
    public String externalIdentifier;
    public EnumConstant.BalanceChangeType balanceChangeType;
    public EnumConstant.TxnStatus txnStatus;
    public EnumConstant.TransactionType txnType;
    public Integer logoResource;

    public String externalData;

    /**
     * Defaults to TRUE, while reversed stays null until set. Unboxing a null Boolean into a
     * boolean throws NullPointerException.
     */
    public Boolean canReverse = Boolean.TRUE;
    public Boolean reversed;
    public String fromWallet;

    public String toWallet;
    public String fromName;
    public String toName;
    public String invoiceNo;
    public String note;


    @Override
    public String toString() {
        // String concatenation prints unset fields as null. title and subtitle never appear. The
        // keys type, postSourceIdentifier, parentxnId, typeName, counter and outlet always print
        // null because no field feeds them. txnId is printed under the key txnID.
        return "TransactionItem{" +
                "sourceName='" + sourceName + '\'' +
                ", amount=" + amount +
                ", accountNumber='" + accountNumber + '\'' +
                ", logoUri='" + logoUri + '\'' +
                ", txnDate=" + txnDate +
                ", txnID='" + txnId + '\'' +
                ", balanceChangeType=" + balanceChangeType +
                ", txnStatus=" + txnStatus +
                ", txnType=" + txnType +
                ", logoResource=" + logoResource +
                ", externalData='" + externalData + '\'' +
                ", externalIdentifier='" + externalIdentifier + '\'' +
                ", canReverse=" + canReverse +
                ", reversed=" + reversed +
                ", type='" + null + '\'' +
                ", postSourceIdentifier='" + null + '\'' +
                ", parentxnId='" + null + '\'' +
                ", typeName='" + null + '\'' +
                ", fromWallet='" + fromWallet + '\'' +
                ", toWallet='" + toWallet + '\'' +
                ", fromName='" + fromName + '\'' +
                ", toName='" + toName + '\'' +
                ", counter='" + null + '\'' +
                ", invoiceNo='" + invoiceNo + '\'' +
                ", note='" + note + '\'' +
                ", outlet='" + null + '\'' +
                '}';
    }
}
