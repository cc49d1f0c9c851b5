/*
 * Holds registration state in a Serializable object that is passed between screens as an intent
 * extra under KEY_REGISTRATION_DATA. The constructor fixes the mobile number, a random UUID, the
 * device Android ID from AppInfo and a request ID. It also starts a nested OTPData with zeroed
 * counters. Later screens fill in NID information, server ids, token, PIN and wallet data through
 * the setters. The OTP helpers change the nested otpData in place.
 */
package com.talbetro.valvovo.activities.registration;

import android.content.Context;

import app.prefs.AppInfo;

import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.otp.OTPData;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidFrontResponseDto;

import java.io.Serializable;
import java.util.Calendar;
import java.util.UUID;

public class RegistrationData implements Serializable {

	/**
	 * With an explicit version, serialized copies in intents are matched against this value rather
	 * than a computed one.
	 */
	private static final long serialVersionUID = 1L;
	public final String mobileNumber;
	public final String uuid;
	public final String requestID;
	public final String androidID;
	/**
	 * The extra key used by every activity that passes this object.
	 */
	public static final String KEY_REGISTRATION_DATA = "registration_data";

	public String pinNumber;
	public String walletNumber;

	public OTPData otpData;

	public String fpKeyName;
	public String token;
	
	public NidFrontResponseDto nidInformation;
	public EnumConstant.UserType userType;

	public String attemptMessage;
	/**
	 * Filled from the NID confirm response together with userID.
	 */
	public int Id;
	public int userID;
	public boolean isNidBackUploaded = false;

	public RegistrationData(final Context context, final String mobileNumber) {
		this.mobileNumber = mobileNumber;

		uuid = UUID.randomUUID().toString();
		androidID = AppInfo.getInstance(context).androidId;
		// For example, mobile number "123" at 1700000000000 ms gives "123_1700000000000".
		requestID = String.format("%s_%s", mobileNumber, Calendar.getInstance().getTimeInMillis());

		// All three counters and the verified flag are set explicitly right after construction.
		otpData = new OTPData(mobileNumber, 6);
		otpData.setOtpLockCount(0);
		otpData.setOtpTryCount(0);
		otpData.setOtpRequestCount(0);
		otpData.setVerified(false);
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public boolean isNidBackUploaded() {
		return isNidBackUploaded;
	}

	public void setNidBackUploaded(boolean nidBackUploaded) {
		isNidBackUploaded = nidBackUploaded;
	}

	public String getWalletNumber() {
		return walletNumber;
	}

	public void setWalletNumber(String walletNumber) {
		this.walletNumber = walletNumber;
	}

	public String getAndroidID() {
		return androidID;
	}

	public String getFpKeyName() {
		return fpKeyName;
	}

	public void setFpKeyName(String fpKeyName) {
		this.fpKeyName = fpKeyName;
	}

	/**
	 * Returns the text stored by onRegistrationAttempted, or null before any attempt.
	 */
	public String getMessage() {
		return attemptMessage;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public NidFrontResponseDto getNidInformation() {
		return nidInformation;
	}

	public void setNidInformation(NidFrontResponseDto nidInformation) {
		this.nidInformation = nidInformation;
	}

	public EnumConstant.UserType getUserType() {
		return userType;
	}

	public void setUserType(EnumConstant.UserType userType) {
		this.userType = userType;
	}

	/**
	 * Returns null instead of failing when no NID information has been set yet.
	 */
	public String getNidNumber() {
		if (nidInformation == null)
			return null;
		else
			return nidInformation.getNidNo();
	}

	public String getPinNumber() {
		return pinNumber;
	}

	public String getRequestID() {
		return requestID;
	}

	public String getUuid() {
		return uuid;
	}

	public int getOTPTryCount() {
		return otpData.getOtpTryCount();
	}

	/**
	 * Takes no argument and adds one to the try count on each call, so 2 becomes 3.
	 */
	public void setOTPTryCount() {
		otpData.setOtpTryCount(otpData.getOtpTryCount() + 1);
	}

	public void onRegistrationAttempted(String message) {
		this.attemptMessage = message;
	}

	/**
	 * Marks the OTP as verified and resets the lock, try and request counts to zero.
	 */
	public void onOTPData() {
		this.otpData.setVerified(true);
		otpData.setOtpLockCount(0);
		otpData.setOtpTryCount(0);
		otpData.setOtpRequestCount(0);
	}
}
