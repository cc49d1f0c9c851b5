package com.talbetro.valvovo.nobopayDataModel.dto.bp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.i_2;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

/**
 * Each entry records one logged activity on a task; extra JSON fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BpActivityLogDto implements Serializable {
	private static final long serialVersionUID = 1L;
	@Min
	@NotNull
	private Long bpTaskId;
	private Date creationTime;
	/**
	 * NotBlank rejects null, empty and whitespace-only descriptions.
	 */
	@NotBlank
	private String description;
	/**
	 * Primitive long, so an absent id reads as 0 rather than null.
	 */
	private long id;
	/**
	 * Coordinates are BigDecimal to keep exact decimal digits, and both may be null.
	 */
	private BigDecimal latitude;
	private BigDecimal longitude;
	/**
	 * Required, unlike the coordinates and creation time.
	 */
	@NotNull
	private Long stateCheckListId;

	@Override
	public String toString() {
		i_2.b_2 helper = i_2.b(this);
		helper.c("id", id);
		helper.e("description", description);
		helper.e("latitude", latitude);
		helper.e("longitude", longitude);
		helper.e("bpTaskId", bpTaskId);
		helper.e("creationTime", creationTime);
		helper.e("stateCheckListId", stateCheckListId);
		return helper.toString();
	}

	public Long getBpTaskId() {
		return bpTaskId;
	}

	public Date getCreationTime() {
		return creationTime;
	}

	public String getDescription() {
		return description;
	}

	public long getId() {
		return id;
	}

	public BigDecimal getLatitude() {
		return latitude;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}

	public Long getStateCheckListId() {
		return stateCheckListId;
	}

	public void setBpTaskId(Long bpTaskId) {
		this.bpTaskId = bpTaskId;
	}

	public void setCreationTime(Date creationTime) {
		this.creationTime = creationTime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}

	public void setStateCheckListId(Long stateCheckListId) {
		this.stateCheckListId = stateCheckListId;
	}
}
