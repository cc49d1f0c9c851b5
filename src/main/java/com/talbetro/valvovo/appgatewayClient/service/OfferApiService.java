/*
 * Single endpoint that returns the active promotions as a list of OfferDto.
 */
package com.talbetro.valvovo.appgatewayClient.service;

import com.talbetro.valvovo.nobopayDataModel.dto.offer.OfferDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface OfferApiService {
    @GET("promotions/active")
    public Call<List<OfferDto>> getActiveOffers();
}
