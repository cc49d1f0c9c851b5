/*
 * Serializable, bean-validated entry for one logged activity: a description, an optional latitude
 * and longitude, a creation time, and links to a task and a checklist state. The field annotations
 * are enforced only when a Bean Validation validator runs over the object; the setters accept any
 * value.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.bp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BpActivityLogDto implements Serializable {
	private static final long serialVersionUID = 1L;
	@Min(1)
	@NotNull
	private Long bpTaskId;
	private Date creationTime;
	@NotBlank
	private String description;
	/**
	 * Primitive long, so an id absent from the input reads as 0 rather than null, and it has no
	 * validation.
	 */
	private long id;
	private BigDecimal latitude;
	private BigDecimal longitude;
	/**
	 * Required, but unlike bpTaskId it has no lower bound, so 0 or negative values pass.
	 */
	@NotNull
	private Long stateCheckListId;

	@Override
	public String toString() {
		MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
		helper.add("id", id);
		helper.add("description", description);
		helper.add("latitude", latitude);
		helper.add("longitude", longitude);
		helper.add("bpTaskId", bpTaskId);
		helper.add("creationTime", creationTime);
		helper.add("stateCheckListId", stateCheckListId);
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
