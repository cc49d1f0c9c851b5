/*
 * Non-transaction event origin for an identity document, adding an id number and document type to
 * the common fields held by NonTxnEventOrigin.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.notification;

import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.DocumentType;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.EventOriginStatus;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.EventOriginType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.UserType;

public class IdentityEvent extends NonTxnEventOrigin
{
    private String idNo;
    private DocumentType idType;

    /**
     * Passes all arguments to the parent; idNo and idType stay null until the chained setters run,
     * each of which returns this.
     */
    public IdentityEvent(EventOriginType type, String fromAccount, UserType userType,
                         EventOriginStatus status, String message)
    {
        super(type, fromAccount, userType, status, message);
    }

    public String getIdNo()
    {
        return idNo;
    }

    public DocumentType getIdType()
    {
        return idType;
    }

    public IdentityEvent setIdNo(String idNo)
    {
        this.idNo = idNo;
        return this;
    }

    public IdentityEvent setIdType(DocumentType idType)
    {
        this.idType = idType;
        return this;
    }

}
