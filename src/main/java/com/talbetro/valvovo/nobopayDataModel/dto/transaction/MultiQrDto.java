/*
 * Merchant payment that also carries a merchant name and a list of QR quantity entries, which
 * Jackson binds straight to the private fields under their own names because they have no
 * accessors.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.talbetro.valvovo.nobopayDataModel.dto.qr.QrQuantityDto;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MultiQrDto extends MerchantPaymentDto {

  @JsonProperty
  private String merchantName;
  @JsonProperty
  private List<QrQuantityDto> qrList;
  private static final long serialVersionUID = 1L;

}
