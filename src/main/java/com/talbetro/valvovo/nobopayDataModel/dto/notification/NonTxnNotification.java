/*
 * Wraps a NonTxnEventOrigin as a notification whose publisher and event type are fixed at
 * construction and whose timestamp is the moment of construction. Only the subtype can be changed
 * afterwards.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.notification;

import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.EventSubType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.EventType;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class NonTxnNotification implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String eventPublisher;
    private EventSubType eventSubType;
    private EventType eventType;
    private String eventTime;

    private NonTxnEventOrigin eventOrigin;

    public NonTxnNotification(NonTxnEventOrigin eventOrigin)
    {
        eventPublisher = "BACKEND";
        this.eventType = EventType.NON_TRANSACTION;
        this.eventOrigin = eventOrigin;

        // Called last so the stamp records when the object was built; nothing refreshes it later.
        setTime();
    }

    private void setTime()
    {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        // TimeZone.getTimeZone resolves the short ID BST and falls back to GMT if the ID is not
        // recognised. XXX writes that zone's offset after the milliseconds.
        df.setTimeZone(TimeZone.getTimeZone("BST"));
        this.eventTime = df.format(new Date());
    }

    public NonTxnEventOrigin getEventOrigin()
    {
        return eventOrigin;
    }

    public String getEventPublisher()
    {
        return eventPublisher;
    }

    public EventSubType getEventSubType()
    {
        return eventSubType;
    }

    public String getEventTime()
    {
        return eventTime;
    }

    public EventType getEventType()
    {
        return eventType;
    }

    public void setEventSubType(EventSubType eventSubType)
    {
        this.eventSubType = eventSubType;
    }

}
