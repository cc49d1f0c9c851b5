/*
 * Pairs a vid with a list of integer change types for JSON exchange, ignoring undeclared keys on
 * reading.
 */
package api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DefaultAccountDto {
    @JsonProperty("vid")
    public String vid;
    /**
     * Jackson leaves this null when the key is absent, and toString then prints null for it.
     */
    @JsonProperty("changeTypes")
    public ArrayList<Integer> changeTypes;

    @Override
    public String toString() {
        return "ModelDefaultAccount{" +
                "vid='" + vid + '\'' +
                ", changeTypes=" + changeTypes +
                '}';
    }
}
