/*
 * Carries the result of generating one QR code: its numeric id, its UUID, the encoded text and a
 * base64 image. Fields left unset are dropped from the JSON output rather than written as null or
 * blank, except id, which as an int is always written.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.qr;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.UUID;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QrGenerateResponseDto implements Serializable {

    private static final long serialVersionUID = 1L;
    private int id;
    /**
     * NON_NULL omits qrGuid only when it is null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private UUID qrGuid;

    /**
     * NON_EMPTY omits the string when it is null or "", so a response carrying only the image has
     * no qrText key.
     */
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private String qrText;

    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private String imageBase64;

    @Override
    public String toString() {
        // imageBase64 is printed in full, so this text grows with the size of the encoded image.
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("id", id);
        helper.add("qrGuid", qrGuid);
        helper.add("qrText", qrText);
        helper.add("imageBase64", imageBase64);
        return helper.toString();
    }

    public int getId() {
        return id;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public UUID getQrGuid() {
        return qrGuid;
    }

    public String getQrText() {
        return qrText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setQrGuid(UUID qrGuid) {
        this.qrGuid = qrGuid;
    }

    public void setQrText(String qrText) {
        this.qrText = qrText;
    }

}
