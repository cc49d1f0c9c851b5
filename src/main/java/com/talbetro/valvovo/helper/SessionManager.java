/*
 * Holds the current user's IDTP session data in memory, in one lazily created shared instance.
 */
package com.talbetro.valvovo.helper;

import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.IDTPStatus;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPStatusResponseDto;

public class SessionManager {
    public static SessionManager instance;
    public String idtpUserId;
    public IDTPStatusResponseDto status;
    public String password;     // the PIN entered at login, kept for the IDTP calls

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * True only when a status is loaded, it names an IDTP user, and its status string equals
     * NOT_ATTACHED's value, ignoring case.
     */
    public boolean isNotAttached() {
        return status != null && status.getIdtpUserID() != null &&
                status.getIDTPStatus().equalsIgnoreCase(EnumConstant.IDTPStatus.NOT_ATTACHED.getIdtpStatus());
    }
}
