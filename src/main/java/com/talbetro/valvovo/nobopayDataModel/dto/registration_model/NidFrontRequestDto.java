/*
 * Adds the photo of the card's front side, as a string under the JSON key photoFrontSide, to the
 * fields inherited from NidRequestDto.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.registration_model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NidFrontRequestDto extends NidRequestDto {
    @JsonProperty("photoFrontSide")
    private String photoFrontSide;

    public String getPhotoFrontSide() {
        return photoFrontSide;
    }

    public void setPhotoFrontSide(String photoFrontSide) {
        this.photoFrontSide = photoFrontSide;
    }
}
