/*
 * Declares the gateway's device endpoints as a Retrofit interface: device registration, public-key
 * and push-token updates, and MFS account checks. Each method returns an unexecuted Call that the
 * caller must run.
 */
package com.talbetro.valvovo.appgatewayClient.service;

import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.MfsVerifyRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.ChangeCredResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegisterResponse;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegistrationDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.LoginResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.notification.FcmTokenDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.PublicKeyDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UserDeviceApiService {

  @PUT("user/pubkey") Call<ChangeCredResponseDto> updatePublicKey(@Body PublicKeyDto publicKeyDto);

  /**
   * registerDevice and attemptDeviceRegister send the same DeviceRegistrationDto but expect
   * different response types.
   */
  @POST("device/register") Call<LoginResponseDto> registerDevice(@Body DeviceRegistrationDto publicKeyDto);

  @POST("device/register/attempt") Call<DeviceRegisterResponse> attemptDeviceRegister(@Body DeviceRegistrationDto publicKeyDto);

  /**
   * Unlike the other methods, this one declares a typed ApiResponseDto, so the converter reads its
   * payload as a Boolean.
   */
  @PUT("device/fcm-token") Call<ApiResponseDto<Boolean>> updateFcmToken(@Body FcmTokenDto fcmTokenDto);

  @POST("account/mfs/verify") Call<DeviceRegisterResponse> verifyMfsAccount(@Body MfsVerifyRequestDto CheckAccountRegisteredRequestDto);
}
