/*
 * Describes a stored nominee: its id, relation, name, mobile, ID number, image URL, status and
 * creation time. Unlike the request, it holds an image URL instead of an image string and adds a
 * status from BackendEnum. It has no Jackson annotations, so its JSON keys follow the getter
 * names.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.registration_model;

import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.NomineeStatus;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.NomineeRelation;

import java.io.Serializable;
import java.util.Date;

public class NomineeInfoResponseDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * id is a primitive, so an object whose id was never set reports 0.
     */
    private int id;
    private EnumConstant.NomineeRelation relation;
    private String name;
    private String mobile;
    private String idNumber;
    private String imageUrl;
    private BackendEnum.NomineeStatus status;
    /**
     * The getter and setter hand over the same mutable Date instance, so changing the returned
     * Date changes this object. Jackson by default writes a Date as epoch milliseconds.
     */
    private Date createdAt;

    /**
     * Prints seven of the eight fields; imageUrl is not printed.
     */
    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("id", this.id);
        helper.add("name", this.name);
        helper.add("relation", this.relation);
        helper.add("idNumber", this.idNumber);
        helper.add("status", this.status);
        helper.add("createdAt", this.createdAt);
        helper.add("mobile", this.mobile);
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

    public String getImageUrl() {
        return imageUrl;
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

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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
