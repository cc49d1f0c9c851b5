/*
 * Adds a receiver name and a QR id to the merchant payment fields.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

public class SingleQrDto extends MerchantPaymentDto{

	private static final long serialVersionUID = 1L;
	private String receiverName;
	private long qrId;

}
