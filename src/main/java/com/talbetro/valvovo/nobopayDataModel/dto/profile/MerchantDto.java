/*
 * Merchant profile data: user id, display name, wallet number, contact details, images, a
 * business-user flag, business type, business name, logo and web URL. Unknown JSON properties are
 * ignored, and toString prints every field. OutletProfileDto embeds it as the merchant an outlet
 * belongs to. Nothing in this class derives one field from another: each value is exactly what a
 * setter or the deserializer last stored.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.profile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.BizType;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MerchantDto implements Serializable {

    /**
     * Logs all twelve fields, including contactNo and email, so log output holds the merchant's
     * contact details.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
            .add("userId", userId)
            .add("walletNo", walletNo)
            .add("contactNo", contactNo)
            .add("email", email)
            .add("userName", userName)
            .add("profileImage", profileImage)
            .add("isBizUser", isBizUser)
            .add("bizType", bizType)
            .add("shopImage", shopImage)
            .add("bizLogo", bizLogo)
            .add("bizName", bizName)
            .add("webUrl", webUrl)
            .toString();
    }

    private static final long serialVersionUID = 1L;
    // Core Profile data
    private int userId;
    private String userName;
    private String walletNo;
    private String profileImage;
    /**
     * A primitive boolean that defaults to false when absent. The isBizUser and setBizUser
     * accessors make Jackson's default naming expose it as bizUser.
     */
    private boolean isBizUser;
    /**
     * An enum reference that may be null. No code here ties it to isBizUser, so a merchant can
     * have a bizType while the flag is false, or the other way around.
     */
    private BackendEnum.BizType bizType;
    private String shopImage;
    private String bizLogo;
    private String bizName;
    /**
     * Stored as plain text. No URL format check happens here, and the same applies to the image
     * and logo fields.
     */
    private String webUrl;
    private String contactNo;
    private String email;

    public String getBizLogo() {
        return bizLogo;
    }

    public String getBizName() {
        return bizName;
    }

    /**
     * BizType is the nested BackendEnum.BizType imported directly, so this getter and the field
     * declared as BackendEnum.BizType use the same type.
     */
    public BizType getBizType() {
        return bizType;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getEmail() {
        return email;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getShopImage() {
        return shopImage;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getWalletNo() {
        return walletNo;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isBizUser() {
        return isBizUser;
    }

    public void setBizLogo(String bizLogo) {
        this.bizLogo = bizLogo;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    /**
     * Accepts null, which clears the business type. The method does not check it against
     * isBizUser.
     */
    public void setBizType(BizType bizType) {
        this.bizType = bizType;
    }

    public void setBizUser(boolean isBizUser) {
        this.isBizUser = isBizUser;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWalletNo(String walletNo) {
        this.walletNo = walletNo;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

}
