/*
 * Overall profile-completion status: a complete flag plus one ProfileCompleteRequirementDto per
 * requirement. Unknown JSON properties are ignored.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.profile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileCompletenessDto implements Serializable {

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
            .add("complete", complete)
            .add("requirements", requirements)
            .toString();
    }

    private static final long serialVersionUID = 1L;
    
    /**
     * Stored on its own. Nothing here computes it from the uploaded flags, so it can disagree with
     * the list.
     */
    private boolean complete;
    /**
     * May be null or empty. The getter returns the same list that was given to setRequirements.
     */
    private List<ProfileCompleteRequirementDto> requirements;
    public List<ProfileCompleteRequirementDto> getRequirements() {
        return requirements;
    }
    public boolean isComplete() {
        return complete;
    }
    public void setComplete(boolean complete) {
        this.complete = complete;
    }
    public void setRequirements(List<ProfileCompleteRequirementDto> requirements) {
        this.requirements = requirements;
    }
    
    
}
