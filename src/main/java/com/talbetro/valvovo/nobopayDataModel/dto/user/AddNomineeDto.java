/*
 * Takes all its fields from NomineeInfoRequestDto and declares none of its own; unknown JSON keys
 * are ignored when deserializing.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NomineeInfoRequestDto;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddNomineeDto extends NomineeInfoRequestDto {
	private static final long serialVersionUID = 1L;

}
