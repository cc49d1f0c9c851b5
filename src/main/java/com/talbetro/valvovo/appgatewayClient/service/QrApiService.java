/*
 * Creates a merchant QR code from a MerchantQrRequestDto and looks up an existing QR code by its
 * GUID.
 */
package com.talbetro.valvovo.appgatewayClient.service;

import com.talbetro.valvovo.nobopayDataModel.dto.qr.QrCodeDto;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface QrApiService {

    @POST("qr-code/merchantQr")
    public Call<MerchantQrResponseDto> createMerchantQr(@Body MerchantQrRequestDto requestDto);

    /**
     * The UUID is written into the path through its string form, which is the standard hyphenated
     * text.
     */
    @GET("qr-code/guid/{qrGuid}")
    public Call<QrCodeDto> getQrCodeByGuid(@Path("qrGuid") final UUID qrGuid);

}
