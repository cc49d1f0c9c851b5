/*
 * Extends the base reply with an issue time and an RTP reference number for a list entry. The
 * setter rewrites the issue time into a short local form when it is set.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.idtp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RtpListResponseDto extends BaseRtpResponseDto {

    @JsonProperty("issueTime")
    public String issueTime;

    /**
     * Private, unlike the other fields, so JSON reaches it through the field annotation and its
     * accessors.
     */
    @JsonProperty("rtpReferenceNo")
    private String rtpReferenceNo;

    public String getIssueTime() {
        return issueTime;
    }

    public String getRtpReferenceNo() {
        return rtpReferenceNo;
    }

    // Converts the UTC timestamp to local "dd-MM hh:mm a"; keeps the raw value if parsing fails.
    public void setIssueTime(String issueTime) {
        try {
            // The pattern expects millisecond digits and a numeric zone offset after the seconds.
            SimpleDateFormat inSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            inSdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            // The output drops the year and the seconds and uses a 12-hour clock with an AM/PM
            // marker, in the JVM's default zone.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM hh:mm a");
            sdf.setTimeZone(TimeZone.getDefault());
            Date date = inSdf.parse(issueTime);
            this.issueTime = sdf.format(date).toString();
        }catch (Exception e){
            System.out.println(e.getMessage());
            this.issueTime = issueTime;
        }

    }

    public void setRtpReferenceNo(String rtpReferenceNo) {
        this.rtpReferenceNo = rtpReferenceNo;
    }
}
