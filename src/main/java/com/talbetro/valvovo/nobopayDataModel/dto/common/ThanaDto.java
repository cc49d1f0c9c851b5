/*
 * A thana within a DistrictDto list: a nullable Integer id and a name. Jackson ignores any other
 * JSON fields.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ThanaDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
