/*
 * Fetches event messages a page at a time and updates a single message through PUT on the same
 * path.
 */
package com.talbetro.valvovo.appgatewayClient.service;

import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.notification.MessageDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface EventMessageApiService {

    /**
     * Page and size are boxed Integers, and Retrofit leaves out a query parameter whose value is
     * null, so passing null lets the server apply its own paging.
     */
    @GET("event-message")
    public Call<List<MessageDto>> getEventMessages(@Query("page") Integer page, @Query("size") Integer pageSize);

    @PUT("event-message")
    public Call<ApiResponseDto> updateEventMessage(@Body MessageDto messageDto);
}
