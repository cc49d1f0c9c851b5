package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Constants shared by the DTO validation annotations.
 */
public class CommonConstant {

    /**
     * MOBILE_NUMBER needs exactly 11 digits, so a number written with +880 or 880 in front does
     * not match. In PIN, \d matches only ASCII 0-9. NAME also allows apostrophes and never matches
     * an empty string.
     */
    public static class ValidationRegex {
        /** A Bangladeshi mobile number: 01, an operator digit 3-9, then eight digits. */
        public static final String MOBILE_NUMBER = "^01[3-9]\\d{8}$";
        /** A four-digit PIN. */
        public static final String PIN = "^\\d{4}$";
        /** A person or account name: letters, spaces, dots and hyphens. */
        public static final String NAME = "^[\\p{L} .'-]+$";
    }
}
