/*
 * A district as Jackson reads it, with its ThanaDto list nested inside, so one reply can carry a
 * district and its thanas together.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DistrictDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    /**
     * Stays null, not empty, when the JSON has no thana list.
     */
    private List<ThanaDto> thanaList;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<ThanaDto> getThanaList() { return thanaList; }
    public void setThanaList(List<ThanaDto> thanaList) { this.thanaList = thanaList; }
}
