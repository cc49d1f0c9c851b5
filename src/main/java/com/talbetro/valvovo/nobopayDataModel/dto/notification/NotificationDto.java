/*
 * User-facing notification record holding a title, body, mobile number, event type and subtype as
 * strings, a read flag, and the EventDataDto it came from. It only stores these values, and
 * toString nests the root event's own output.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

/**
 * ignoreUnknown makes Jackson drop JSON keys that have no matching property, so extra fields in a
 * stored notification do not break reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSubTypes(value = {@JsonSubTypes.Type(value = EventDataDto.class, name = "rootEvent")})
public class NotificationDto implements Serializable
{
    private EventDataDto rootEvent;
    private String mobileNo;
    private String title;
    private String body;
    private String eventType;
    private String eventSubType;
    // A primitive boolean, so it reads false when the JSON gives no value. The accessor is isRead,
    // which gives a bean property named read, while toString labels it isRead.
    private boolean read;

    // eventSubType is not printed, and the nested rootEvent prints through EventDataDto.toString.
    @Override
    public String toString()
    {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);

        helper.add("mobileNo", mobileNo);
        helper.add("title", title);
        helper.add("body", body);
        helper.add("eventType", eventType);
        helper.add("isRead", read);
        helper.add("rootEvent", rootEvent);

        return helper.toString();
    }

    public String getBody()
    {
        return body;
    }

    public String getEventSubType()
    {
        return eventSubType;
    }

    public String getEventType()
    {
        return eventType;
    }

    public String getMobileNo()
    {
        return mobileNo;
    }

    public EventDataDto getRootEvent()
    {
        return rootEvent;
    }

    public String getTitle()
    {
        return title;
    }

    public boolean isRead()
    {
        return read;
    }

    public void setBody(String body)
    {
        this.body = body;
    }

    public void setEventSubType(String eventSubType)
    {
        this.eventSubType = eventSubType;
    }

    public void setEventType(String eventType)
    {
        this.eventType = eventType;
    }

    public void setMobileNo(String mobileNo)
    {
        this.mobileNo = mobileNo;
    }

    public void setRead(boolean read)
    {
        this.read = read;
    }

    public void setRootEvent(EventDataDto rootEvent)
    {
        this.rootEvent = rootEvent;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

}
