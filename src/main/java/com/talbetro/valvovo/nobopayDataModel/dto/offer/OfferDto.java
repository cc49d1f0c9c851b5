/*
 * Data holder for one offer: its title, description, validity dates, two image references, an
 * active flag and two link strings. Unknown JSON properties are ignored. toString prints every
 * field for logging. The class holds no logic that ties the dates to the active flag, so any such
 * check happens outside it.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.offer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OfferDto implements Serializable {

	/**
	 * Builds its output with Guava's toStringHelper. It lists all ten data fields, including both
	 * links and both images, so logged offers show their full content.
	 */
	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this)
			.add("id", id)
			.add("title", title)
			.add("description", description)
			.add("startDate", startDate)
			.add("endDate", endDate)
			.add("bannerImage", bannerImage)
			.add("largeImage", largeImage)
			.add("active", active)
            .add("dynamicLink", dynamicLink)
            .add("deepLink", deepLink)
			.toString();
	}

	private static final long serialVersionUID = 1L;
	/**
	 * A primitive int, so an offer built without setId reports id 0 rather than null.
	 */
	private int id;
	private String title;
    /**
     * Starts as empty text rather than null. getDescription and toString therefore show an empty
     * value until setDescription runs. setDescription(null) still stores null.
     */
    private String description = "";
	/**
	 * startDate and endDate are independent. Nothing here checks that startDate comes before
	 * endDate, or that either one is set.
	 */
	private Date startDate;
	private Date endDate;
	private String bannerImage;
	private String largeImage;
	/**
	 * A primitive boolean, so it defaults to false. isActive gives the bean property name active.
	 */
	private boolean active;
    private String dynamicLink;
    private String deepLink;


	public String getBannerImage() {
		return bannerImage;
	}

    public String getDeepLink() {
        return deepLink;
    }

    public String getDescription() {
		return description;
	}

    public String getDynamicLink() {
        return dynamicLink;
    }

    public Date getEndDate() {
		return endDate;
	}

	public int getId() {
		return id;
	}

	public String getLargeImage() {
		return largeImage;
	}

	public Date getStartDate() {
		return startDate;
	}

	public String getTitle() {
		return title;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setBannerImage(String bannerImage) {
		this.bannerImage = bannerImage;
	}

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setDescription(String description) {
		this.description = description;
	}

    public void setDynamicLink(String dynamicLink) {
        this.dynamicLink = dynamicLink;
    }

    public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLargeImage(String largeImage) {
		this.largeImage = largeImage;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
