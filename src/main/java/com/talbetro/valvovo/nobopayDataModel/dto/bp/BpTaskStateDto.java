/*
 * Adds a set of BpTaskCheckListDto entries to the step fields inherited from BpTaskStateRequest.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.bp;

import java.util.Set;

public class BpTaskStateDto extends BpTaskStateRequest {
	/**
	 * The accessors are named getBpTaskCheckLists and setBpTaskCheckLists, so bean tools see this
	 * property as bpTaskCheckLists, not as the field name.
	 */
	private Set<BpTaskCheckListDto> bpTaskStateCheckLists;

	public Set<BpTaskCheckListDto> getBpTaskCheckLists() {
		return bpTaskStateCheckLists;
	}

	public void setBpTaskCheckLists(Set<BpTaskCheckListDto> bpTaskStateCheckLists) {
		this.bpTaskStateCheckLists = bpTaskStateCheckLists;
	}
}
