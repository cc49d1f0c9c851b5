/*
 * Retrofit endpoints for IDTP features. These cover registering an account and reading its status,
 * sending money and paying, listing and answering RTP requests, setting the default account,
 * changing the PIN, registering the device, and updating the alias. Money-moving calls return a
 * TransactionDto, while the setup calls return their own response DTOs. Several methods share one
 * path and differ only in HTTP method or response type.
 */
package com.talbetro.valvovo.appgatewayClient.service;

import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPAccountRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPRtpRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPRtpResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPStatusResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPTransactionRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RTPProcessRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RtpListResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.ChangePinResponse;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.DefaultAccountResponse;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.DeviceRegistrationResponse;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import api.models.AliasUpdateDto;
import api.models.ChangePinRequest;
import api.models.DefaultAccountDto;
import api.models.DeviceRegistrationDto2;

public interface IDTPService {

    @POST("account/idtp")
    public Call<IDTPStatusResponseDto> registerIdtpAccount(@Body IDTPAccountRequestDto requestDto);


    @POST("transaction/idtp/send-money")
    public Call<TransactionDto> sendMoneyIdtp(@Body IDTPTransactionRequestDto requestDto);

    @POST("transaction/idtp/payment")
    public Call<TransactionDto> payIdtp(@Body IDTPTransactionRequestDto requestDto);

    /**
     * Retrofit expands each list element into its own repeated query parameter, converted by the
     * registered string converter (by default toString). For example, two transaction types
     * produce txnTypes twice in the URL, and an empty list adds nothing.
     */
    @GET("transaction/idtp")
    public Call<List<RtpListResponseDto>> getIdtpTransactions(@Query("txnTypes") List<EnumConstant.TransactionType> txnTypes, @Query("txnStatuses") List<EnumConstant.TxnStatus> txnStatuses);


    @POST("idtp/set/default/account")
    public Call<DefaultAccountResponse>  setDefaultIdtpAccount(@Body DefaultAccountDto requestDto);

    @POST("idtp/change/pin")
    public Call<ChangePinResponse>  changeIdtpPin(@Body ChangePinRequest requestDto);

    /**
     * Shares its path with respondToRtpForResult; this variant parses the response body as a
     * TransactionDto.
     */
    @POST("transaction/idtp/response-to-rtp")
    public Call<TransactionDto> respondToRtp(@Body RTPProcessRequestDto requestDto);

    /**
     * Posts the same request as respondToRtp, but receives the body as a raw String, so callers
     * choose a method by how they want the reply handled.
     */
    @POST("transaction/idtp/response-to-rtp")
    public Call<String> respondToRtpForResult(@Body RTPProcessRequestDto requestDto);

    @POST("transaction/idtp/request-rtp")
    public Call<IDTPRtpResponseDto> requestRtp(@Body IDTPRtpRequestDto requestDto);

    @POST("idtp/device/register")
    public Call<DeviceRegistrationResponse> registerIdtpDevice(@Body DeviceRegistrationDto2 requestDto);

    /**
     * PUT rather than POST, unlike the other IDTP setup calls in this interface.
     */
    @PUT("account/idtp/alias/update")
    public Call<DefaultAccountResponse> updateIdtpAlias(@Body AliasUpdateDto requestDto);


    /**
     * Same path as registerIdtpAccount, but a GET with no body, returning the current IDTP status.
     */
    @GET("account/idtp")
    public Call<IDTPStatusResponseDto> getStatus();

}
