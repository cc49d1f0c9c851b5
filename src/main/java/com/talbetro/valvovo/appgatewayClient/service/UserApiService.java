/*
 * Declares the gateway's user, wallet, registration-document and statement endpoints as a Retrofit
 * interface; Retrofit builds the implementation, and each method returns a Call that does nothing
 * until the caller runs it with execute or enqueue. Paths have no leading slash, so Retrofit
 * resolves them against the base URL, including its path. Each @Body argument is turned into the
 * request body by the configured converter, and each response body is turned into the declared DTO
 * type. Several paths appear under more than one HTTP verb, so the verb alone picks the server
 * action.
 */
package com.talbetro.valvovo.appgatewayClient.service;

import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.TransactionType;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.LinkMobileBankingAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ProfileConvertDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.ChangePinDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.CreateWalletDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.GetNewTokenRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.GetNewTokenResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.LoginDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.LoginResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.OtpVerificationDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.RegistrationAttemptDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.ResetPinDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.SetPinDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.ConfirmNidRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidBackRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidConfirmResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidFrontRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidFrontResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NomineeInfoRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NomineeInfoResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.ProfilePictureRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.AddressDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.BalanceDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.BasicInfoDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.NomineeDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.UserAddressDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.UserInfoDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.UserProfileDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserApiService {
  /**
   * The path "user" is used by both this GET and the PUT in updateUser; only the verb tells them
   * apart.
   */
  @GET("user") Call<UserProfileDto> getUser();

  @GET("user/info") Call<UserInfoDto> getUserInfo();

  @PUT("user") Call<ApiResponseDto> updateUser(@Body BasicInfoDto basicInfoDto);

  @PUT("user/pin/reset") Call<ApiResponseDto> resetPin(@Body ResetPinDto resetPinDto);

  @PUT("user/pin/set") Call<ApiResponseDto> setPin(@Body SetPinDto setPinDto);

  /**
   * Takes the same RegistrationAttemptDto as attemptSignup but expects a LoginResponseDto back
   * instead of an ApiResponseDto.
   */
  @POST("user/wallet/lookup") Call<LoginResponseDto> lookupWallet(@Body RegistrationAttemptDto registrationAttemptDto);

  /**
   * The whole list goes out as one request body, and the converter decides how it is written.
   */
  @PUT("user/address") Call<ApiResponseDto> updateAddress(@Body List<AddressDto> addressDtoList);

  @GET("user/address") Call<List<UserAddressDto>> getAddresses();

  /**
   * Shares the path "user/nominee" with the GET in getNominee.
   */
  @POST("user/nominee") Call<NomineeInfoResponseDto> addNominee(@Body NomineeInfoRequestDto nomineeInfoRequestDto);

  @GET("user/nominee") Call<NomineeDto> getNominee();

  /**
   * verifyOtp and verifyMfsOtp send the same DTO type and differ only in path.
   */
  @POST("user/otp/verify") Call<ApiResponseDto> verifyOtp(@Body OtpVerificationDto otpVerificationDto);

  @POST("user/mfs/otp/verify") Call<ApiResponseDto> verifyMfsOtp(@Body OtpVerificationDto otpVerificationDto);

  @GET("wallet/balance") Call<BalanceDto> getBalance();

  @POST("user/signup/attempt") Call<ApiResponseDto> attemptSignup(@Body RegistrationAttemptDto registrationAttemptDto);

  @POST("user/signup/wallet") Call<LoginResponseDto> createWallet(@Body CreateWalletDto createWallet);

  @POST("user/login") Call<LoginResponseDto> login(@Body LoginDto loginDto);

  @POST("user/logout") Call<ApiResponseDto> logout();

  @POST("user/doc/nid-front") Call<NidFrontResponseDto> uploadNidFront(@Body NidFrontRequestDto nidFrontRequestDto);

  @POST("user/doc/nid-back") Call<ApiResponseDto> uploadNidBack(@Body NidBackRequestDto nidBackRequestDto);

  @POST("user/doc/confirm-nid-info") Call<NidConfirmResponseDto> confirmNidInfo(@Body ConfirmNidRequestDto confirmNidRequestDto);

  @POST("user/doc/face-image") Call<ApiResponseDto> uploadFaceImage(@Body ProfilePictureRequestDto profilePictureRequestDto);

  /**
   * "user/pin" is a separate path from "user/pin/reset" and "user/pin/set", though all three use
   * PUT.
   */
  @PUT("user/pin") Call<ApiResponseDto> changePin(@Body ChangePinDto changePinDto);

  @POST("user/get/access/token") Call<GetNewTokenResponseDto> getAccessToken(@Body GetNewTokenRequestDto getNewTokenRequestDto);

  @POST("account") Call<ApiResponseDto> linkAccount(@Body LinkMobileBankingAccountDto linkMobileBankingAccountDto);

  /**
   * Retrofit leaves out any query parameter whose argument is null, so callers can pass null to
   * skip paging or filters. The txnTypes list becomes one "txnTypes" parameter per element; for
   * example, two types give txnTypes=A&txnTypes=B.
   */
  @GET("wallet/statement") Call<List<TransactionDto>> getStatement(@Query("page") Integer pageNo,
                                                                   @Query("size") Integer pageSize,
                                                                   @Query("txnTypes") List<EnumConstant.TransactionType> txnTypes,
                                                                   @Query("outletId") Integer outletId,
                                                                   @Query("counterId") Integer counterId);

  @PUT("user/setBizUser") Call<ApiResponseDto> setBizUser(@Body ProfileConvertDto profileConvertDto);


}
