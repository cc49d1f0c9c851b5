/*
 * Push payload subtype that adds a TransactionDto to the base notification type and message.
 * Jackson builds this class when the type property reads transactionData.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FcmTransactionData extends FcmData
{
    private static final long serialVersionUID = 1L;
    private TransactionDto transactionDto;

    @Override
    public String toString()
    {
        // Reuses the parent helper with this as subject, so the output is headed
        // FcmTransactionData and lists the base fields before transactionDto.
        MoreObjects.ToStringHelper helper = super.toStringHelper(this);

        helper.add("transactionDto", transactionDto);

        return helper.toString();
    }

    public TransactionDto getTransactionDto()
    {
        return transactionDto;
    }

    public void setTransactionDto(TransactionDto transactionDto)
    {
        this.transactionDto = transactionDto;
    }

}
