/*
 * Security-question endpoints. getSecurityQuestions lists the questions, and the user's answers
 * all live on the "security-question/answer" path. GET reads the stored answers, POST submits a
 * list of answers, and PUT updates a single answer.
 */
package com.talbetro.valvovo.appgatewayClient.service;

import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.AnswerDto;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.PostAnswerDto;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.SecurityQuestionDto;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.UpdateAnswerDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface CredentialApiService {

    @GET("security-question")
    public Call<List<SecurityQuestionDto>> getSecurityQuestions();

    @PUT("security-question/answer")
    public Call<ApiResponseDto> updateSecurityAnswer(@Body UpdateAnswerDto updateAnswerDto);

    /**
     * Sends every answer in a single request body, as a list.
     */
    @POST("security-question/answer")
    public Call<ApiResponseDto> postSecurityAnswers(@Body List<PostAnswerDto> requestDtos);

    @GET("security-question/answer")
    public Call<List<AnswerDto>> getSecurityAnswers();
}
