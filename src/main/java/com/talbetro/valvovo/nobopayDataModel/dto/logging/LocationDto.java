/*
 * Carries a device's reported position together with the event it relates to, as a serializable
 * bean that Jackson fills through its setters and reads through its getters. Unknown JSON
 * properties are skipped instead of failing the read. The bean-validation annotations take effect
 * only when a caller validates an instance.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.logging;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.EventType;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationDto implements Serializable {

	/**
	 * Prints every field in the order added below, with null values shown as the word null, for
	 * example LocationDto{deviceId=null, uuid=..., latitude=0.0, ...}.
	 */
	@Override
	public String toString() {
		MoreObjects.ToStringHelper helper = com.google.common.base.MoreObjects.toStringHelper(this);

		helper.add("deviceId", this.deviceId);
		helper.add("uuid", this.uuid);
		helper.add("latitude", this.latitude);
		helper.add("longitude", this.longitude);
		helper.add("accuracy", this.accuracy);
		helper.add("eventType", this.eventType);
		helper.add("eventReference", this.eventReference);

		return helper.toString();
	}

	private static final long serialVersionUID = 1L;

	@Size
	private String deviceId;

	@Size
	private String uuid;
	/**
	 * latitude and longitude are primitives, so a JSON body that omits them leaves both at 0.0
	 * rather than null.
	 */
	@NotNull
	private double latitude;
	@NotNull
	private double longitude;

	@NotNull
	private EnumConstant.EventType eventType;
	@Size
	private String eventReference;

	/**
	 * Boxed, unlike the coordinates, so an absent accuracy stays null and can be told apart from a
	 * reported 0.0.
	 */
	private Double accuracy;

	public Double getAccuracy() {
		return this.accuracy;
	}

	public String getDeviceId() {
		return this.deviceId;
	}

	public String getEventReference() {
		return this.eventReference;
	}

	public EnumConstant.EventType getEventType() {
		return this.eventType;
	}

	public double getLatitude() {
		return this.latitude;
	}

	public double getLongitude() {
		return this.longitude;
	}

	public String getUuid() {
		return this.uuid;
	}

	public void setAccuracy(final java.lang.Double accuracy) {
		this.accuracy = accuracy;
	}

	public void setDeviceId(final java.lang.String deviceId) {
		this.deviceId = deviceId;
	}

	public void setEventReference(final java.lang.String eventReference) {
		this.eventReference = eventReference;
	}

	public void setEventType(final EnumConstant.EventType eventType) {
		this.eventType = eventType;
	}

	public void setLatitude(final double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(final double longitude) {
		this.longitude = longitude;
	}

	public void setUuid(final java.lang.String uuid) {
		this.uuid = uuid;
	}

}
