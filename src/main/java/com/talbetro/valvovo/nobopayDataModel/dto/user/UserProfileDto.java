/*
 * Groups a user's id with their basic details, optional business details and a list of documents.
 * Jackson fills it and ignores unknown keys. Its property names follow the getters, so the JSON
 * keys are "basicInfoDto" and "bizInfoDto", not shorter forms.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.dto.merchant.BizInfoDto;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserProfileDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private BasicInfoDto basicInfoDto;
    /**
     * The business details use a type from the merchant package. They stay null unless set.
     */
    private BizInfoDto bizInfoDto;
    /**
     * The setter keeps the caller's list reference and the getter returns that same reference.
     * Changes made through either are shared with whoever else holds the list.
     */
    private List<DocumentDto> documents;
    private int userId;

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("userId", userId)
                .add("basicInfoDto", basicInfoDto)
                .add("documents", documents)
                .add("bizInfoDto", bizInfoDto)
                .toString();
    }

    public BasicInfoDto getBasicInfoDto() {
        return basicInfoDto;
    }

    public BizInfoDto getBizInfoDto() {
        return bizInfoDto;
    }

    public List<DocumentDto> getDocuments() {
        return documents;
    }

    public int getUserId() {
        return userId;
    }

    public void setBasicInfoDto(BasicInfoDto basicInfoDto) {
        this.basicInfoDto = basicInfoDto;
    }

    public void setBizInfoDto(BizInfoDto bizInfoDto) {
        this.bizInfoDto = bizInfoDto;
    }

    public void setDocuments(List<DocumentDto> documents) {
        this.documents = documents;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
