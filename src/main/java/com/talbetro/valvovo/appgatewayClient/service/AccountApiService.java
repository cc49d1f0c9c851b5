/*
 * Retrofit endpoints for the user's accounts and banks, with paths resolved against the Retrofit
 * base URL. Each method returns an unexecuted Call, which the caller must execute or enqueue. Bank
 * lookup narrows step by step: getBanks lists the banks, getBankDistricts takes a bank id, and
 * getBankBranches takes both a bank id and a district id, each substituted into the path. Linked,
 * MFS and bank accounts are read or attached through the same "account" path family.
 */
package com.talbetro.valvovo.appgatewayClient.service;

import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.AttachAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.AttachBankDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.BankBranchDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.BankDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ListAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ReferenceDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ValidateBankAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.common.DistrictDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface AccountApiService {
    @GET("account")
    public Call<ListAccountDto> getAccounts();

    @GET("account/bank")
    public Call<List<BankDto>> getBanks();

    /**
     * The Void type means a success carries no body to parse; only the HTTP status tells the
     * outcome.
     */
    @PUT("account/bank/verify")
    public Call<Void> verifyBankAccount(@Body ValidateBankAccountDto requestDto);

    @GET("account/bank/{bankId}")
    public Call<List<DistrictDto>> getBankDistricts(@Path("bankId") int bankId);

    @GET("account/bank/{bankId}/district/{districtId}")
    public Call<List<BankBranchDto>> getBankBranches(@Path("bankId") int bankId, @Path("districtId") int districtId);

    /**
     * Uses the same path as getAccounts, but POST creates an account instead of listing them; the
     * result is the generic ApiResponseDto.
     */
    @POST("account")
    public Call<ApiResponseDto> attachAccount(@Body AttachAccountDto attachAccountDto);

    @POST("account/bank")
    public Call<ApiResponseDto> attachBank(@Body AttachBankDto attachBankDto);

    @GET("account/mfs")
    public Call<ListAccountDto> getMfsAccounts();

    /**
     * Like verifyBankAccount, this returns Call<Void>, so the caller sees only success or failure.
     */
    @POST("account/save/reference")
    public Call<Void> saveReference(@Body ReferenceDto dto);
}
