/*
 * Serializable response of createMerchantQr: the QR text, the QR image as a base64 string, and an
 * id. Unknown JSON properties are ignored, and fields not present in the response stay null.
 */
package com.talbetro.valvovo.appgatewayClient.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MerchantQrResponseDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String qrText;
    private String imageBase64;
    private String id;

    public String getId() {
        return id;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public String getQrText() {
        return qrText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setQrText(String qrText) {
        this.qrText = qrText;
    }

    /**
     * The output contains the whole imageBase64 value, which can be a long string.
     */
    @Override
    public String toString() {
        return "MerchantQrResponseDto{" +
                "id='" + id + '\'' +
                ", qrText='" + qrText + '\'' +
                ", imageBase64='" + imageBase64 + '\'' +
                '}';
    }
}
