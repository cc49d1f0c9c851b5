/*
 * Represents one nominee record: a numeric id, creation time, mobile number, relation, name, ID
 * number and a status. It only stores values; it has no validation annotations. Unknown JSON keys
 * are ignored on input.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.NomineeStatus;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.NomineeRelation;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NomineeDto implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * A primitive int, so an id that was never set reads back as 0, not null.
     */
    private int id;
    private Date createdAt;
    private String mobile;
    /**
     * Relation comes from EnumConstant while status comes from BackendEnum, so the two use
     * different enum holders.
     */
    private EnumConstant.NomineeRelation relation;
    private String name;
    private String idNumber;
    private BackendEnum.NomineeStatus status;

    /**
     * Prints all seven fields, mobile and idNumber included.
     */
    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("id", id);
        helper.add("name", name);
        helper.add("relation", relation);
        helper.add("idNumber", idNumber);
        helper.add("status", status);
        helper.add("createdAt", createdAt);
        helper.add("mobile", mobile);
        return helper.toString();
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public EnumConstant.NomineeRelation getRelation() {
        return relation;
    }

    public BackendEnum.NomineeStatus getStatus() {
        return status;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelation(EnumConstant.NomineeRelation relation) {
        this.relation = relation;
    }

    public void setStatus(BackendEnum.NomineeStatus status) {
        this.status = status;
    }
}
