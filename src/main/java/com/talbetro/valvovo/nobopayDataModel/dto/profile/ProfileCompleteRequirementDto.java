/*
 * Reports one profile-completion requirement and whether it has been uploaded.
 * ProfileCompletenessDto lists these entries.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.profile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileCompleteRequirementDto implements Serializable {

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
            .add("requirement", requirement)
            .add("uploaded", uploaded)
            .toString();
    }

    private static final long serialVersionUID = 1L;
    /**
     * An enum value that may be null if the property is absent from the input.
     */
    private EnumConstant.ProfileCompleteRequirement requirement;
    /**
     * A primitive that defaults to false, so a requirement reads as not uploaded until it is set.
     */
    private boolean uploaded;
    
    public EnumConstant.ProfileCompleteRequirement getRequirement() {
        return requirement;
    }
    public boolean isUploaded() {
        return uploaded;
    }
    public void setRequirement(EnumConstant.ProfileCompleteRequirement requirement) {
        this.requirement = requirement;
    }
    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

}
