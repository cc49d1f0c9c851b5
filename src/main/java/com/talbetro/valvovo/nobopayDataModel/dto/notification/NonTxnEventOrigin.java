/*
 * Abstract base for the origin of a non-transaction event, holding its type, source account, user
 * type, status and message. The constructor sets these values once and only getters expose them.
 * Subclasses add extra detail through their own fields.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.notification;

import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.EventOriginStatus;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.EventOriginType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.UserType;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

public abstract class NonTxnEventOrigin implements Serializable
{
    private EventOriginType type;
    private String fromAccount;
    private UserType userType;
    private EventOriginStatus status;
    private String message;

    /**
     * The NotNull and NotBlank marks on the parameters do nothing unless method validation
     * intercepts the call, and the body stores nulls as given. message has no mark and may be
     * null.
     */
    public NonTxnEventOrigin(@NotNull EventOriginType type, @NotBlank String fromAccount, @NotNull UserType userType,
                             @NotNull EventOriginStatus status, String message)
    {

        this.type = type;
        this.fromAccount = fromAccount;
        this.userType = userType;
        this.status = status;
        this.message = message;
    }

    public String getFromAccount()
    {
        return fromAccount;
    }

    public String getMessage()
    {
        return message;
    }


    public EventOriginStatus getStatus()
    {
        return status;
    }

    public EventOriginType getType()
    {
        return type;
    }

    public UserType getUserType()
    {
        return userType;
    }

}
