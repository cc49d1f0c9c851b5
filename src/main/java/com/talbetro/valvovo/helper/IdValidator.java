/*
 * Checks identity document numbers and phone numbers against fixed length rules and regular
 * expressions.
 */
package com.talbetro.valvovo.helper;

import com.google.common.base.Strings;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.DocumentType;

import java.util.regex.Pattern;

public final class IdValidator {

    /**
     * Eleven digits: 01, then a digit from 3 to 9, then eight more; 01700000000 matches,
     * 01200000000 does not.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile("^01[3-9]\\d{8}$");
    public static final Pattern PASSPORT_PATTERN = Pattern.compile("^[A-Z,a-z]{2}[0-9]{7}$");

    /**
     * Null or empty is always invalid. NID accepts lengths 10, 13 or 17, driving licences exactly
     * 15, and passports must match the pattern. Any other type passes with up to 30 characters.
     */
    public static boolean isValidDocument(BackendEnum.DocumentType type, String idNumber) {
        if (Strings.isNullOrEmpty(idNumber)) return false;

        if (type.equals(BackendEnum.DocumentType.NID))
            return idNumber.length() == 10 || idNumber.length() == 13 || idNumber.length() == 17;

        else if (type.equals(BackendEnum.DocumentType.DRIVING_LICENSE))
            return idNumber.length() == 15;

        else if (type.equals(BackendEnum.DocumentType.PASSPORT))
            return PASSPORT_PATTERN.matcher(idNumber).matches();

        return idNumber.length() < 31;
    }

    public static boolean isValidPhoneNumber(String phone) {
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }
}
