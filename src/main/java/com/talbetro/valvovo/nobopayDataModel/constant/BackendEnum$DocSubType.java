package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * One side or page of an identity document; single-sided documents have one constant.
 */
public enum BackendEnum$DocSubType {
    NID_FRONT,
    NID_BACK,
    PASSPORT,
    DRIVING_FRONT,
    DRIVING_BACK,
    TIN,
    TRADE_LICENSE_VALIDITY,
    TRADE_LICENSE_PROFILE;

    /**
     * Maps a side to its document type; every constant is covered, so null is returned only if a
     * constant is added without a case here.
     */
    public BackendEnum$DocumentType getBaseType() {
        switch (this) {
            case NID_BACK:
            case NID_FRONT:
                return BackendEnum$DocumentType.NID;

            case DRIVING_FRONT:
            case DRIVING_BACK:
                return BackendEnum$DocumentType.DRIVING_LICENSE;

            case PASSPORT:
                return BackendEnum$DocumentType.PASSPORT;

            case TIN:
                return BackendEnum$DocumentType.TIN;



            case TRADE_LICENSE_PROFILE:
            case TRADE_LICENSE_VALIDITY:
                return BackendEnum$DocumentType.TRADE_LICENSE;

            default:
                return null;
        }
    }

    /**
     * Any constant not listed in isFront counts as a back, including new ones.
     */
    public boolean isBack() {
        return !isFront();
    }

    /**
     * Single-sided documents (PASSPORT, TIN) count as fronts, so isBack is false for them.
     */
    public boolean isFront() {
        switch (this) {
            case NID_FRONT:
            case DRIVING_FRONT:
            case PASSPORT:
            case TIN:
            case TRADE_LICENSE_PROFILE:
                return true;
            default:
                return false;
        }
    }
}
