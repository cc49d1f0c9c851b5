/*
 * Holds the user virtual id and device id under the userVid and deviceId JSON keys, skipping
 * undeclared keys, and renders both in toString.
 */
package api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceRegistrationDto2 {
    @JsonProperty("userVid")
    public String userVid;
    @JsonProperty("deviceId")
    public String deviceId;

    @Override
    public String toString() {
        return "DeviceRegistration{" +
                "userVid='" + userVid + '\'' +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }
}
