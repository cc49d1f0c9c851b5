/*
 * Checklist entry carrying everything from BpTaskCheckListRequest plus a done flag that starts as
 * false.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.bp;

public class BpTaskCheckListDto extends BpTaskCheckListRequest {
	private static final long serialVersionUID = 1L;
	private boolean hasDone = false;

	public boolean isHasDone() {
		return hasDone;
	}

	public void setHasDone(boolean hasDone) {
		this.hasDone = hasDone;
	}
}
