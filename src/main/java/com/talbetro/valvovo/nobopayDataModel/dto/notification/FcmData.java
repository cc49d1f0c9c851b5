/*
 * Base payload for a push message, carrying a notification type and text. Jackson picks the
 * concrete class from a "type" property, where the name transactionData selects
 * FcmTransactionData. Subclasses reuse toStringHelper, so their output starts with these two
 * fields.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes(@JsonSubTypes.Type(value = FcmTransactionData.class, name = "transactionData"))
public class FcmData implements Serializable
{
    private static final long serialVersionUID = 1L;
    private NotificationType notificationType;
    private String message;

    /**
     * Takes the object whose class name should head the output, so a subclass can pass itself, add
     * its own fields to the returned helper and then call toString on it.
     */
    public MoreObjects.ToStringHelper toStringHelper(Object o)
    {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(o);

        helper.add("notificationType", notificationType);
        helper.add("message", message);
        return helper;
    }

    public String getMessage()
    {
        return message;
    }

    public NotificationType getNotificationType()
    {
        return notificationType;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setNotificationType(NotificationType notificationType)
    {
        this.notificationType = notificationType;
    }

    @Override
    public String toString()
    {
        return toStringHelper(this).toString();
    }

}
