/*
 * Represents a contact as a name plus a list of phone numbers, with the list under the JSON key
 * phone_number. The no-argument and name-only constructors start with an empty mutable list so
 * addPhoneNumber can append at once. The two-argument constructor and setPhoneNumbers keep the
 * caller's list itself.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.contact;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContactDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Contact name
     */
    private String name;

    /**
     * All phone numbers of the contact
     */
    @JsonProperty("phone_number")
    private List<String> phoneNumbers;

    public ContactDto() {
        phoneNumbers = new ArrayList<>();
    }

    public ContactDto(String name) {
        this.name = name;
        this.phoneNumbers = new ArrayList<>();
    }

    public ContactDto(String name, List<String> phoneNumbers) {
        this.name = name;
        this.phoneNumbers = phoneNumbers;
    }

    /**
     * Appends to the current list; throws NullPointerException if the list was set to null, and
     * fails on a list that does not support add.
     */
    public void addPhoneNumber(String phoneNumber) {
        phoneNumbers.add(phoneNumber);
    }

    public String getName() {
        return name;
    }

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumbers(List<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public String toString() {
        // Uses phone_number as the label, matching the JSON key.
        MoreObjects.ToStringHelper stringHelper = MoreObjects.toStringHelper(this);
        stringHelper.add("name", name);
        stringHelper.add("phone_number", phoneNumbers);
        return stringHelper.toString();
    }

}
