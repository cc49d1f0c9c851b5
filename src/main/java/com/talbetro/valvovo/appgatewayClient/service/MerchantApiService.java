/*
 * Retrofit service interface with no endpoints declared.
 */
package com.talbetro.valvovo.appgatewayClient.service;

public interface MerchantApiService {
}
