/*
 * Bean for one stored event message with an id, title, description, status, type and a timestamp
 * string. getTxnDateObject turns that string into a Date by trying several patterns. The time
 * accessors read and write the dateTime field.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.EventMessageStatus;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.EventType;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    private long messageId;
    private String messageTitle;
    private String messageDescription;
    private EventMessageStatus status;
    /**
     * Exposed through getTime and setTime rather than getDateTime, so bean-based mapping sees this
     * value as a property named time.
     */
    private String dateTime;
    private EventType type;

    @Override
    public String toString()
    {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);

        helper.add("messageId", messageId);
        helper.add("messageTitle", messageTitle);
        helper.add("messageDescription", messageDescription);
        helper.add("dateTime", dateTime);
        helper.add("status", status);
        helper.add("type", type);

        return helper.toString();
    }

    public String getMessageDescription()
    {
        return messageDescription;
    }

    public long getMessageId()
    {
        return messageId;
    }

    public String getMessageTitle()
    {
        return messageTitle;
    }

    public EventMessageStatus getStatus()
    {
        return status;
    }

    public String getTime()
    {
        return dateTime;
    }

    /**
     * Parses dateTime against each pattern in order and returns the first success. The text is not
     * trimmed first, and null or text that fits no pattern yields the current time.
     */
    public Date getTxnDateObject()
    {
        // A value that ends at minutes, as in ...T10:15, fails the three patterns with seconds and
        // is read by the last one. Having no offset, it is taken in the JVM default time zone.
        String[] parsePatterns = {
                "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                "yyyy-MM-dd'T'HH:mm"};

        for (String parsePattern : parsePatterns)
        {
            try
            {
                // Built fresh for each attempt because SimpleDateFormat is not thread-safe.
                DateFormat sdf = new SimpleDateFormat(parsePattern);
                return sdf.parse(dateTime);
            }
            catch (Exception ignored)
            {
            }
        }
        return new Date();
    }

    public EventType getType()
    {
        return type;
    }

    public void setMessageDescription(String messageDescription)
    {
        this.messageDescription = messageDescription;
    }

    public void setMessageId(long messageId)
    {
        this.messageId = messageId;
    }

    public void setMessageTitle(String messageTitle)
    {
        this.messageTitle = messageTitle;
    }

    public void setStatus(EventMessageStatus status)
    {
        this.status = status;
    }

    public void setTime(String time)
    {
        this.dateTime = time;
    }

    public void setType(EventType type)
    {
        this.type = type;
    }

}
