/*
 * Carries one referral notification together with fixed event metadata: an id, an event type, a
 * publisher and a creation timestamp. Both constructors fill that metadata the same way. The
 * second constructor also attaches the wrapped ReferralNotificationDto. Only rootEvent has a
 * setter, so the other four fields keep their constructor values for the object's whole life.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.notification;

import com.talbetro.valvovo.nobopayDataModel.dto.account.ReferralNotificationDto;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.time.FastDateFormat;
import org.apache.commons.lang3.time.DateFormatUtils;

public class ReferralEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String eventType;
    private String eventTime;
    private String publisher;

    public ReferralNotificationDto getRootEvent() {
        return rootEvent;
    }

    public void setRootEvent(ReferralNotificationDto rootEvent) {
        this.rootEvent = rootEvent;
    }

    /**
     * The wrapped referral payload. It stays null when the no-argument constructor is used, until
     * setRootEvent is called.
     */
    private ReferralNotificationDto rootEvent;

    /**
     * Sets id 12345, type REGISTRATION and publisher API. It formats the current instant with the
     * ISO 8601 extended date-time pattern. Passing null time zone and locale makes FastDateFormat
     * use the JVM defaults, so eventTime depends on the server's zone.
     */
    public ReferralEvent() {
        this.id = 12345;
        this.eventType = "REGISTRATION";
        Date date = new Date();
        eventTime = FastDateFormat.getInstance(DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern(), (TimeZone) null, (Locale) null).format(date);
        this.publisher = "API";
    }

    /**
     * Builds the same metadata as the no-argument constructor, including a timestamp taken at
     * construction, then stores the given payload as-is, even when it is null.
     */
    public ReferralEvent(ReferralNotificationDto rootEvent) {
        this.id = 12345;
        this.eventType = "REGISTRATION";
        Date date = new Date();
        eventTime = FastDateFormat.getInstance(DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern(), (TimeZone) null, (Locale) null).format(date);
        this.publisher = "API";
        this.rootEvent = rootEvent;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getEventType() {
        return eventType;
    }

    public int getId() {
        return id;
    }

    public String getPublisher() {
        return publisher;
    }


}
