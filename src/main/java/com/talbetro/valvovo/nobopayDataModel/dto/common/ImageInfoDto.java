/*
 * Carries an image path and a name together with a shop name, a shop logo and a business-user flag
 * as one serializable record. Jackson fills it through the no-argument constructor and the
 * setters, or code builds it in one call with the five-argument constructor; no method checks or
 * changes the values.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * JSON keys that match no property are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageInfoDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String imagePath;

    private String name;

    private String shopName;

    private String shopLogo;

    /**
     * Defaults to false when not supplied, because a primitive boolean cannot be null.
     */
    private boolean bizUser;

    /**
     * Lets Jackson and other bean tools create an empty instance before calling the setters.
     */
    public ImageInfoDto() {

    }

    public ImageInfoDto(String imagePath, String name, String shopName, String shopLogo, boolean bizUser) {
        this.imagePath = imagePath;
        this.name = name;
        this.shopName = shopName;
        this.shopLogo = shopLogo;
        this.bizUser = bizUser;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public boolean isBizUser() {
        return bizUser;
    }

    public void setBizUser(boolean bizUser) {
        this.bizUser = bizUser;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public String toString() {
        // Prints every field; a null string field appears as 'null' inside the quotes.
        return "ImageInfoDto{" +
                "imagePath='" + imagePath + '\'' +
                ", name='" + name + '\'' +
                ", shopName='" + shopName + '\'' +
                ", shopLogo='" + shopLogo + '\'' +
                ", bizUser=" + bizUser +
                '}';
    }
}
