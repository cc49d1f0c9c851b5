/*
 * Lookup endpoints shared across features: the district list, image info for a wallet number, and
 * transaction limits.
 */
package com.talbetro.valvovo.appgatewayClient.service;

import com.talbetro.valvovo.nobopayDataModel.dto.common.DistrictDto;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;
import com.talbetro.valvovo.nobopayDataModel.dto.common.TxnConfigDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CommonApiService {
    @GET("district/thana")
    public Call<List<DistrictDto>> getDistricts();

    @GET("user/wallet-info/{walletNo}")
    public Call<ImageInfoDto> getWalletImageInfo(@Path("walletNo") final String walletNo);

    /**
     * The accountType query is fixed in the annotation, so this method always requests the
     * CUSTOMER limits and takes no parameters.
     */
    @GET("transaction/limits?accountType=CUSTOMER")
    public Call<List<TxnConfigDto>> getTxnLimits();
}
