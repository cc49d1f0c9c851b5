package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Document kinds; the flag says whether the type is active, and only NID and TRADE_LICENSE are.
 */
public enum BackendEnum$DocumentType {
    NID(true),
    DRIVING_LICENSE(false),
    PASSPORT(false),
    TRADE_LICENSE(true),
    TIN(false);

    /**
     * Takes the active flag for each constant, fixed when the enum loads.
     */
    BackendEnum$DocumentType(boolean e) {
        active = e;
    }

    // Whether this document type is active.
    private boolean active;

    /**
     * For PASSPORT and TIN this returns the same constant as getFront, so the back equals the
     * front.
     */
    public BackendEnum$DocSubType getBack() {
        switch (this) {
            case NID:
                return BackendEnum$DocSubType.NID_BACK;
            case DRIVING_LICENSE:
                return BackendEnum$DocSubType.DRIVING_BACK;
            case PASSPORT:
                return BackendEnum$DocSubType.PASSPORT;
            case TRADE_LICENSE:
                return BackendEnum$DocSubType.TRADE_LICENSE_VALIDITY;
            case TIN:
                return BackendEnum$DocSubType.TIN;
            default:
                return null;
        }
    }

    /**
     * Inverse of DocSubType.getBaseType for front sides; each result's getBaseType returns this
     * type.
     */
    public BackendEnum$DocSubType getFront() {
        switch (this) {
            case NID:
                return BackendEnum$DocSubType.NID_FRONT;
            case DRIVING_LICENSE:
                return BackendEnum$DocSubType.DRIVING_FRONT;
            case PASSPORT:
                return BackendEnum$DocSubType.PASSPORT; // Passport has no backside.
            case TRADE_LICENSE:
                return BackendEnum$DocSubType.TRADE_LICENSE_PROFILE;
            case TIN:
                return BackendEnum$DocSubType.TIN; // TIN has no backside.
            default:
                return null;
        }
    }

    /**
     * Only NID and TRADE_LICENSE return true.
     */
    public boolean isActive() {
        return active;
    }
}
