/*
 * Retrofit endpoints for money movement. There are seven POST operations: load money from a bank
 * or MFS, cash out to MFS or a bank, send money, pay a merchant, and recharge a mobile. Each takes
 * its own request DTO and returns the resulting TransactionDto. Two GET calls then read a
 * transaction's details or its charges, using an identifier placed in the path.
 */
package com.talbetro.valvovo.appgatewayClient.service;

import com.talbetro.valvovo.nobopayDataModel.dto.transaction.CashInBankDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.CashInMfsDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.CashOutBankDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.CashOutMfsDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.MerchantPaymentDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.MobileRechargeDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.SendMoneyDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TxnChargeDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TransactionApiService {

    @POST("transaction/load-money/bank")
    public Call<TransactionDto> loadMoneyFromBank(@Body CashInBankDto requestDto);

    @POST("transaction/load-money/mfs")
    public Call<TransactionDto> loadMoneyFromMfs(@Body CashInMfsDto requestDto);

    @POST("transaction/cash-out/mfs")
    public Call<TransactionDto> cashOutToMfs(@Body CashOutMfsDto requestDto);

    @POST("transaction/cash-out/bank")
    public Call<TransactionDto> cashOutToBank(@Body CashOutBankDto requestDto);

    @POST("transaction/send-money")
    public Call<TransactionDto> sendMoney(@Body SendMoneyDto requestDto);

    @POST("transaction/merchant-payment")
    public Call<TransactionDto> makeMerchantPayment(@Body MerchantPaymentDto requestDto);

    @POST("transaction/recharge-mobile")
    public Call<TransactionDto> rechargeMobile(@Body MobileRechargeDto requestDto);

    /**
     * Details are keyed by transaction number and charges by txnId. Both are passed as strings and
     * URL-encoded into the path, so the caller must supply the identifier that matches each
     * endpoint.
     */
    @GET("transaction/{txn_number}/details")
    public Call<TransactionDto> getTxnDetails(@Path("txn_number") String txn_number);

    @GET("transaction/{txnId}/charges")
    public Call<List<TxnChargeDetails>> getTxnCharges(@Path("txnId") String txnId);
}
