/*
 * Adds the photo of the card's back side, as a string, to the request fields inherited from
 * NidRequestDto.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.registration_model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NidBackRequestDto extends NidRequestDto {
    @JsonProperty("photoBackSide")
    private String photoBackSide;

    public void setPhotoBackSide(String photoBackSide) {
        this.photoBackSide = photoBackSide;
    }
}
