/*
 * Retrofit endpoints for billers: listing the active billers, reading one biller's configuration
 * by code, enquiring, and paying. A payment returns a TransactionDto, like the other
 * money-movement endpoints.
 */
package com.talbetro.valvovo.appgatewayClient.service;

import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerDetailsDto;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerEnquireDto;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerPaymentDto;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BillerApiService {
    /**
     * The body comes back as a raw String rather than a DTO, so any parsing of the enquiry result
     * is left to the caller.
     */
    @POST("biller/enquiry")
    public Call<String> enquireBiller(@Body BillerEnquireDto enquireDto);

    @POST("biller/payment")
    public Call<TransactionDto> makeBillerPayment(@Body BillerPaymentDto paymentDto);

    @GET("biller/active")
    public Call<List<BillerDetailsDto>> getActiveBillers();

    /**
     * The biller code is inserted into the path, and Retrofit URL-encodes path values by default.
     */
    @GET("biller/config/{billerCode}")
    public Call<BillerResponseDto> getBillerConfig(@Path("billerCode") final String billerCode);
}
