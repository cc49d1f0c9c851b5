/*
 * Groups the status, type and role enums as nested types. Most are plain constant lists, but
 * DocSubType and DocumentType map to each other. A DocumentType gives its front and back subtypes,
 * and each DocSubType gives its base type and whether it is a front. One-sided documents use the
 * same subtype for both sides.
 */
package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Enums shared with the backend.
 */
public class BackendEnum {

    /**
     * The trailing commas here and in some later enums are allowed by Java and add no constant.
     */
    public enum ACCOUNT_TYPE {
        BANK,
        CARD,
        MFS,
    }

    public enum AccountStatus {
        PENDING,
        BANK_VERIFIED,
        ID_VERIFIED,
        ACTIVE,
        SUSPENDED,
        DEBIT_BLOCK,
        CLOSED
    }

    public enum AddressType {
        PRESENT,
        PERMANENT,
        BUSINESS
    }

    public enum BILLER_STEP {
        PAYMENT,
        ENQUIRY,
        GENERAL
    }

    public enum BPServiceStatus {
        CREATED,
        IN_PROGRESS,
        COMPLETED
    }

    public enum BPTaskStatus {
        CREATED,
        READ,
        TODO,
        ASSIGNED,
        IN_PROGRESS,
        DONE,
        CANCELED,
        VERIFIED,
        VERIFICATION_FAILED
    }

    public enum BPTouchGroup {
        TASK,
        SERVICE_REQUEST
    }

    /**
     * Has the same five constants as IdentityStatus, but they are separate types and cannot be
     * compared or assigned to each other.
     */
    public enum BankAccountStatus {
        NOT_SET,        // Account not set
        PENDING,        // Pending verification
        VERIFYING,      // Verifying
        VERIFIED,       // Verified
        FAILED          // Failed
    }

    /**
     * Same six constants as the start of IdtpTxnStatus; IdtpTxnStatus adds REJECTED.
     */
    public enum BankTxnStatus {
        PENDING,
        REQUESTED,
        SUCCESS,
        FAILED,
        TIMEOUT,
        CALL_FAILED,
    }

    public enum BankTxnType {
        CASH_IN,
        CASH_OUT,
        MICRO_TXN,
        CARD_TXN
    }

    public enum BizType {
        SHOP,
        ONLINE_SHOP,
        UTILITY_MERCHANT,
        TK_MERCHANT
    }

    public enum DocStatus {
        PENDING,
        REJECTED,
        VERIFIED,
        IMAGE_VERIFICATION_PENDING,
    }

    /**
     * ImageCaptureActivity uses name() of these constants as capture file names, so renaming one
     * changes those names.
     */
    public enum DocSubType {
        NID_FRONT,
        NID_BACK,
        PASSPORT,
        DRIVING_FRONT,
        DRIVING_BACK,
        TIN,
        TRADE_LICENSE_VALIDITY,
        TRADE_LICENSE_PROFILE;

        /**
         * Each constant is matched by a case, so the default null is not reached by any current
         * constant; a new constant added without a case would get null.
         */
        public DocumentType getBaseType() {
            switch (this) {
                case NID_BACK:
                case NID_FRONT:
                    return DocumentType.NID;

                case DRIVING_FRONT:
                case DRIVING_BACK:
                    return DocumentType.DRIVING_LICENSE;

                case PASSPORT:
                    return DocumentType.PASSPORT;

                case TIN:
                    return DocumentType.TIN;



                case TRADE_LICENSE_PROFILE:
                case TRADE_LICENSE_VALIDITY:
                    return DocumentType.TRADE_LICENSE;

                default:
                    return null;
            }
        }

        /**
         * Defined as the negation of isFront, so one-sided subtypes count as front: for example,
         * PASSPORT and TIN give isBack() false, while NID_BACK, DRIVING_BACK and
         * TRADE_LICENSE_VALIDITY give true.
         */
        public boolean isBack() {
            return !isFront();
        }

        /**
         * Each constant left out of these cases (NID_BACK, DRIVING_BACK, TRADE_LICENSE_VALIDITY)
         * is a back side.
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

    /**
     * getFront and getBack undo DocSubType.getBaseType: for example, NID.getFront() is NID_FRONT,
     * whose getBaseType() is NID again.
     */
    public enum DocumentType {
        NID(true),
        DRIVING_LICENSE(false),
        PASSPORT(false),
        TRADE_LICENSE(true),
        TIN(false);

        /**
         * The flag is fixed per constant at class load: NID and TRADE_LICENSE are true, the other
         * three false.
         */
        DocumentType(boolean e) {
            active = e;
        }

        // Whether this document type is active.
        private boolean active;

        /**
         * PASSPORT and TIN return the same subtype as getFront, so asking for their back gives the
         * front page again, and isBack() on it is false.
         */
        public DocSubType getBack() {
            switch (this) {
                case NID:
                    return DocSubType.NID_BACK;
                case DRIVING_LICENSE:
                    return DocSubType.DRIVING_BACK;
                case PASSPORT:
                    return DocSubType.PASSPORT;
                case TRADE_LICENSE:
                    return DocSubType.TRADE_LICENSE_VALIDITY;
                case TIN:
                    return DocSubType.TIN;
                default:
                    return null;
            }
        }

        public DocSubType getFront() {
            switch (this) {
                case NID:
                    return DocSubType.NID_FRONT;
                case DRIVING_LICENSE:
                    return DocSubType.DRIVING_FRONT;
                case PASSPORT:
                    return DocSubType.PASSPORT; // Passport has no backside.
                case TRADE_LICENSE:
                    return DocSubType.TRADE_LICENSE_PROFILE;
                case TIN:
                    return DocSubType.TIN; // TIN has no backside.
                default:
                    return null;
            }
        }

        /**
         * Read-only, because the only assignment is in the constructor.
         */
        public boolean isActive() {
            return active;
        }
    }

    public enum EventOriginStatus {
        VERIFIED,               // Will denote ACCEPT/VERIFIED for both BankAccount and Document
        REJECTED;               // Will denote REJECTED for both BankAccount and Document
    }

    public enum EventOriginType {
        BANK_ACCOUNT,
        IDENTITY_DOCUMENT
    }

    public enum IdentityStatus {
        NOT_SET,        // Identity not set
        PENDING,        // Pending verification
        VERIFYING,      // Verifying
        VERIFIED,       // Verified
        FAILED          // Failed
    }

    public enum IdtpAccountStatus {
        PIN_NOT_SET,
        VERIFIED,
        NOT_FOUND,
        NOT_ATTACHED,
    }

    public enum IdtpTxnStatus {
        PENDING,
        REQUESTED,
        SUCCESS,
        FAILED,
        TIMEOUT,
        CALL_FAILED,
        REJECTED,
    }

    public enum IdtpTxnType {
        SEND_MONEY,
        PAYMENT,
        FUND_TRANSFER,
        REQUEST_RTP,
        PROCESS_RTP
    }

    public enum MOBILE_TOPUP_TYPE {
        PREPAID,
        POSTPAID
    }

    public enum MicroTxnStatus {
        PENDING,            // Pending status
        VERIFIED,           // Verified status
        FAILED              // Failed status
    }

    public enum NomineeStatus {
        PENDING,
        VERIFIED,
        INVALID
    }

    public enum Priority {
        LOW, MEDIUM, HIGH
    }

    public enum TELCO_OPERATOR {
        GP, BL, TT, ROBI, AIRTEL
    }

    public enum TOPUP_FAILURE_EVENT {
        CHANGE_VENDOR,  // Will cause vendor to change
        INC_COUNTER     // Will cause error counter to increment
    }

    public enum TOPUP_VENDOR_IDENTIFIER {
        SSD_TECH,
        PRAN_RFL,
        PORTONICS
    }

    public enum UserRole {
        ROLE_COUNTER_EXEC,
        ROLE_OUTLET_MANAGER
    }

    public enum UserType {
        CUSTOMER,
        SHOP,
        ONLINE_SHOP,
        UTILITY_MERCHANT
    }

    /**
     * Keeps EFT_PENDING separate from PENDING, so a check for PENDING alone does not match it.
     */
    public enum VerStatus {
        EFT_PENDING, PENDING, REJECTED, VERIFIED
    }
}
