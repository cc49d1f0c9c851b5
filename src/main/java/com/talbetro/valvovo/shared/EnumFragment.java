/*
 * Lists four fixed constants, whose declaration order sets each constant's ordinal.
 */
package com.talbetro.valvovo.shared;

public enum EnumFragment {

    PERSONAL_INFO,
    PHOTO_NID,
    PREVIEW,
    PASSWORD_VERIFICATION
}
