/*
 * Carries one event's transaction and account details as a plain bean that Jackson reads from JSON
 * and Guava's MoreObjects renders as text. Apart from getters and setters, its only logic is
 * getTxnDateObject. That method turns the txnTime text into a Date by trimming extra
 * fractional-second digits and trying a fixed list of patterns in turn. If none of them parses, it
 * falls back to the current time.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.TransactionType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * With ignoreUnknown set, JSON keys that match no property are dropped instead of failing the
 * whole read, so the payload may carry more fields than this class declares.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventDataDto implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String type;
    private String id;
    private String status;
    private String txnId;
    /**
     * fee, commission and the two balances are primitive doubles, so an absent JSON key leaves
     * them at 0.0 rather than null; amount alone is a BigDecimal and stays null when missing.
     */
    private double fee;
    private double commission;
    private double balanceFrom;
    private double balanceTo;
    private String ticket;
    private String traceNo;
    private String fromAccount;
    private String toAccount;
    private String fromAccountName;
    private String toAccountName;
    /**
     * txnType holds the enum value and txnTypeName a separate string; nothing in this class keeps
     * the two in step.
     */
    private TransactionType txnType;
    private String txnTypeName;
    private BigDecimal amount;
    private String message;
    private String invoiceNo;
    private String note;
    private String accountNumber;
    private String npUserVid;
    private String idtpRefNo;
    private String remoteIdtpVid;
    private String rtpReferenceNo;
    private String operator;
    private String completeTxnNo;
    /**
     * Raw timestamp text that getTxnDateObject parses again on every call; no parsed Date is
     * cached.
     */
    private String txnTime;
    private String mobileNo;

    public String getAccountNumber()
    {
        return accountNumber;
    }

    public BigDecimal getAmount()
    {
        return amount;
    }

    public double getBalanceFrom()
    {
        return balanceFrom;
    }

    public double getBalanceTo()
    {
        return balanceTo;
    }

    public double getCommission()
    {
        return commission;
    }

    public String getCompleteTxnNo()
    {
        return completeTxnNo;
    }

    public double getFee()
    {
        return fee;
    }

    public String getFromAccount()
    {
        return fromAccount;
    }

    public String getFromAccountName()
    {
        return fromAccountName;
    }

    public String getId()
    {
        return id;
    }

    public String getIdtpRefNo()
    {
        return idtpRefNo;
    }

    public String getInvoiceNo()
    {
        return invoiceNo;
    }

    public String getMessage()
    {
        return message;
    }

    public String getMobileNo()
    {
        return mobileNo;
    }

    public String getNote()
    {
        return note;
    }

    public String getNpUserVid()
    {
        return npUserVid;
    }

    public String getOperator()
    {
        return operator;
    }

    public String getRemoteIdtpVid()
    {
        return remoteIdtpVid;
    }

    public String getRtpReferenceNo()
    {
        return rtpReferenceNo;
    }

    public String getStatus()
    {
        return status;
    }

    public String getTicket()
    {
        return ticket;
    }

    public String getToAccount()
    {
        return toAccount;
    }

    public String getToAccountName()
    {
        return toAccountName;
    }

    public String getTraceNo()
    {
        return traceNo;
    }

    /**
     * Builds a new Date from txnTime on each call. Null or empty text makes every parse attempt
     * throw, and the catch swallows that, so null, empty and unrecognised text all yield the
     * current time instead of an exception.
     */
    public Date getTxnDateObject()
    {
        // Longer patterns come first; SimpleDateFormat parses leniently and can accept a prefix,
        // so the shortest pattern placed earlier could match and drop the seconds and offset. S
        // reads every digit as milliseconds, so fractional digits past the third are dropped first.
        String fractionTrimmed = txnTime == null ? null : txnTime.replaceFirst("(\\.\\d{3})\\d+", "$1");
        // Worked case: a tail of ...:30.123456+06:00 is trimmed to ...:30.123+06:00 before
        // parsing, so the Date carries 123 milliseconds rather than 123456. Input with three or
        // fewer fraction digits passes unchanged, since the regex needs at least one digit after
        // the first three. XXX accepts an ISO offset such as +06:00 or Z, while Z accepts the
        // +0600 form, so both the .SSSXXX and .SSSZ variants are listed.
        String[] parsePatterns = {
                "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                "yyyy-MM-dd'T'HH:mm"};

        // Patterns are tried in the listed order and the first that parses wins; the final HH:mm
        // pattern has no offset, so text it reads is taken in the JVM default time zone.
        for (String parsePattern : parsePatterns)
        {
            try
            {
                // A new SimpleDateFormat is built per attempt because the class keeps mutable
                // parse state and is not thread-safe, so one shared instance could corrupt
                // concurrent parses.
                DateFormat sdf = new SimpleDateFormat(parsePattern);
                return sdf.parse(fractionTrimmed);
            }
            catch (Exception ignored)
            {

            }
        }
        // Reached only when every pattern failed; the result is the moment of this call.
        return new Date();
    }

    public String getTxnId()
    {
        return txnId;
    }

    public String getTxnTime()
    {
        return txnTime;
    }

    public TransactionType getTxnType()
    {
        return txnType;
    }


    public String getTxnTypeName()
    {
        return txnTypeName;
    }

    public String getType()
    {
        return type;
    }

    public void setAccountNumber(String accountNumber)
    {
        this.accountNumber = accountNumber;
    }

    public void setAmount(BigDecimal amount)
    {
        this.amount = amount;
    }

    public void setBalanceFrom(double balanceFrom)
    {
        this.balanceFrom = balanceFrom;
    }

    public void setBalanceTo(double balanceTo)
    {
        this.balanceTo = balanceTo;
    }

    public void setCommission(double commission)
    {
        this.commission = commission;
    }

    public void setCompleteTxnNo(String completeTxnNo)
    {
        this.completeTxnNo = completeTxnNo;
    }

    public void setFee(double fee)
    {
        this.fee = fee;
    }

    public void setFromAccount(String fromAccount)
    {
        this.fromAccount = fromAccount;
    }

    public void setFromAccountName(String fromAccountName)
    {
        this.fromAccountName = fromAccountName;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setIdtpRefNo(String idtpRefNo)
    {
        this.idtpRefNo = idtpRefNo;
    }

    public void setInvoiceNo(String invoiceNo)
    {
        this.invoiceNo = invoiceNo;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setMobileNo(String mobileNo)
    {
        this.mobileNo = mobileNo;
    }

    public void setNote(String note)
    {
        this.note = note;
    }

    public void setNpUserVid(String npUserVid)
    {
        this.npUserVid = npUserVid;
    }

    public void setOperator(String operator)
    {
        this.operator = operator;
    }

    public void setRemoteIdtpVid(String remoteIdtpVid)
    {
        this.remoteIdtpVid = remoteIdtpVid;
    }

    public void setRtpReferenceNo(String rtpReferenceNo)
    {
        this.rtpReferenceNo = rtpReferenceNo;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setTicket(String ticket)
    {
        this.ticket = ticket;
    }

    public void setToAccount(String toAccount)
    {
        this.toAccount = toAccount;
    }

    public void setToAccountName(String toAccountName)
    {
        this.toAccountName = toAccountName;
    }

    public void setTraceNo(String traceNo)
    {
        this.traceNo = traceNo;
    }

    public void setTxnId(String txnId)
    {
        this.txnId = txnId;
    }

    public void setTxnTime(String txnTime)
    {
        this.txnTime = txnTime;
    }

    public void setTxnType(TransactionType txnType)
    {
        this.txnType = txnType;
    }

    public void setTxnTypeName(String txnTypeName)
    {
        this.txnTypeName = txnTypeName;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * Prints only the fields added below. accountNumber, npUserVid, idtpRefNo, remoteIdtpVid,
     * rtpReferenceNo, operator, completeTxnNo and mobileNo do not appear, so a new field needs its
     * own add call to show up.
     */
    @Override
    public String toString()
    {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);

        helper.add("type", type);
        helper.add("id", id);
        helper.add("status", status);
        helper.add("txnId", txnId);
        helper.add("fee", fee);
        helper.add("commission", commission);
        helper.add("balanceFrom", balanceFrom);
        helper.add("balanceTo", balanceTo);
        helper.add("ticket", ticket);
        helper.add("traceNo", traceNo);

        helper.add("fromAccount", fromAccount);
        helper.add("toAccount", toAccount);
        helper.add("fromAccountName", fromAccountName);
        helper.add("toAccountName", toAccountName);
        helper.add("txnType", txnType);
        helper.add("txnTypeName", txnTypeName);
        helper.add("amount", amount);

        helper.add("message", message);
        helper.add("invoiceNo", invoiceNo);
        helper.add("note", note);
        helper.add("txnTime", txnTime);

        return helper.toString();
    }

}
