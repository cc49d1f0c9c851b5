/*
 * Groups the enums shared by the app's DTOs and screens as nested types. Most are bare name lists.
 * Several also carry a label, set once in the constructor and read through a getter. MobileBanking
 * and MobileOperator also turn a label back into a constant with a linear scan over values() that
 * returns null when nothing matches. QrType carries an int code instead, and TransactionType
 * carries both an English and a Bangla label.
 */
package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * App-side enums shared by the DTOs and screens.
 */
public class EnumConstant {

    public enum AccountType { BANK, MFS, SURECASH }

    public enum AppType { CUSTOMER, TALLYKHATA }

    public enum BalanceChangeType { CREDIT, DEBIT }

    public enum ChangeCredentialsStatus { SUCCESS, FAILED }

    public enum ChargeFlag { SENDER, RECEIVER }

    public enum DeviceType { ANDROID, IOS, WEB }

    public enum EventMessageStatus { READ, UNREAD }

    public enum EventSubType { BANK, IDENTITY, REFERRAL }

    public enum EventType { TRANSACTION, NON_TRANSACTION }

    public enum MfsType { BKASH, ROCKET, UPAY, NAGAD, SURECASH }

    public enum MobileType { PREPAID, POSTPAID }

    public enum OtpType { REGISTRATION, MFS_ADD, RESET_PIN }

    public enum PictureType { PROFILE_PIC }

    public enum ProfileCompleteRequirement { BASIC_INFO, ADDRESS, DOCUMENT, NOMINEE, PROFILE_PIC }

    public enum QuestionType { DEFAULT, CUSTOM }

    public enum RefundRequestStatus { PENDING, APPROVED, REJECTED }

    public enum TxnAccountType { CUSTOMER, MERCHANT, SYSTEM }

    public enum TxnStatus { IN_PROGRESS, COMPLETE, FAILED, REVERSED }

    public enum IDTPStatus {
        /**
         * The string form of each status is its constant name, so renaming a constant changes the
         * value getIdtpStatus hands out.
         */
        NOT_FOUND, NOT_ATTACHED, VERIFIED;

        public String getIdtpStatus() {
            // Returns name(), so VERIFIED yields "VERIFIED"; no separate label is stored.
            return name();
        }
    }

    public enum MobileBanking {
        /**
         * Labels need not match constant names: BANKING shows as "OK Banking" and ISLAMICWALLET as
         * "Islamic Wallet".
         */
        BKASH("bKash"), ROCKET("Rocket"), UPAY("Upay"), NAGAD("Nagad"), TELECASH("TeleCash"),
        BANKING("OK Banking"), MCASH("mCash"), MYCASH("MyCash"), ISLAMICWALLET("Islamic Wallet"),
        SPOTCASH("SpotCash"), SURECASH("SureCash"), TAP("Tap");

        private final String mfsType;

        MobileBanking(String mfsType) {
            this.mfsType = mfsType;
        }

        public String getMfsType() {
            return mfsType;
        }

        /** The wallet whose name equals the given one, ignoring case, or null. */
        public static MobileBanking getMfsType(String name) {
            // Accepts either the label or the constant name, ignoring case. For example, "bkash",
            // "BKASH" and "bKash" all return BKASH, and "ok banking" or "banking" return BANKING.
            // A null name never matches, because equalsIgnoreCase(null) is false, so the loop ends
            // and null is returned.
            for (MobileBanking m : values()) {
                if (m.mfsType.equalsIgnoreCase(name) || m.name().equalsIgnoreCase(name)) {
                    return m;
                }
            }
            return null;
        }

        /** The wallet whose display type equals the given one, or null. */
        public static MobileBanking matchMfsType(String type) {
            for (MobileBanking m : values()) {
                // Unlike getMfsType(String), this compares only the label and is case-sensitive.
                // "bKash" returns BKASH, but "bkash" or "BKASH" returns null. A null type also
                // returns null.
                if (m.mfsType.equals(type)) {
                    return m;
                }
            }
            return null;
        }
    }

    public enum MobileOperator {
        GP("Grameenphone"), AIRTEL("Airtel"), BL("Banglalink"), ROBI("Robi"), TT("TeleTalk");

        private final String name;

        MobileOperator(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /** The operator with the given display name, or null. */
        public static MobileOperator getOperator(String name) {
            for (MobileOperator o : values()) {
                // This is an exact, case-sensitive match on the display name, not on the constant
                // name. "Grameenphone" returns GP, while "GP" or "grameenphone" returns null.
                if (o.name.equals(name)) {
                    return o;
                }
            }
            return null;
        }
    }

    public enum NomineeRelation {
        FATHER("Father"), MOTHER("Mother"), SPOUSE("Spouse"), SISTER("Sister"), BROTHER("Brother"),
        SON("Son"), DAUGHTER("Daughter"), FRIEND("Friend"), OTHERS("Others");

        private final String relationName;

        NomineeRelation(String relationName) {
            this.relationName = relationName;
        }

        public String getRelationName() {
            return relationName;
        }
    }

    public enum QrType {
        /**
         * getType returns the explicit codes 1 and 2. These differ from the ordinals 0 and 1, so
         * use getType rather than ordinal() for the code.
         */
        QR_INVOICE(1), QR_MERCHANT(2);

        private final int type;

        QrType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum UserGender {
        MALE("Male"), FEMALE("Female"), OTHER("Other");

        private final String gender;

        UserGender(String gender) {
            this.gender = gender;
        }

        public String getGender() {
            return gender;
        }
    }

    public enum UserType {
        /**
         * The stored strings are lower case, e.g. MERCHANT gives "merchant". A case-sensitive
         * comparison against "Merchant" will not match.
         */
        CUSTOMER("customer"), MERCHANT("merchant");

        private final String userType;

        UserType(String userType) {
            this.userType = userType;
        }

        public String getUserType() {
            return userType;
        }
    }

    public enum TransactionType {
        // TransactionDetailsMapper switches on these ordinals: keep each type at its place.
        SEND_MONEY("Send Money", "সেন্ড মানি"),
        CASHBACK("Cashback", "ক্যাশব্যাক"),
        PAYMENT_EXTERNAL("Payment", "পেমেন্ট"),
        BILL_PAYMENT("Bill Payment", "বিল পেমেন্ট"),
        MOBILE_RECHARGE("Mobile Recharge", "মোবাইল রিচার্জ"),
        CASH_OUT_TO_BANK("Transfer to Bank", "ব্যাংকে ট্রান্সফার"),
        CASH_IN_FROM_BANK("Add Money from Bank", "ব্যাংক থেকে অ্যাড মানি"),
        CASH_IN_FROM_CARD("Add Money from Card", "কার্ড থেকে অ্যাড মানি"),
        CASH_OUT_TO_MFS_WALLET("Transfer to Wallet", "ওয়ালেটে ট্রান্সফার"),
        PAYMENT("Payment", "পেমেন্ট"),
        CASH_IN_FROM_MFS_WALLET("Add Money from Wallet", "ওয়ালেট থেকে অ্যাড মানি"),
        SYSTEM_TO_WALLET("Received", "প্রাপ্ত"),
        WALLET_TO_SYSTEM("Deducted", "কর্তিত"),
        REVERSE_TRANSACTION("Reversed Transaction", "রিভার্স লেনদেন"),
        IDTP_PAYMENT("IDTP Payment", "আইডিটিপি পেমেন্ট"),
        IDTP_SEND_MONEY("IDTP Send Money", "আইডিটিপি সেন্ড মানি"),
        IDTP_RTP_PAYMENT("IDTP Request Payment", "আইডিটিপি রিকোয়েস্ট পেমেন্ট"),
        IDTP_RTP_SEND_MONEY("IDTP Request Money", "আইডিটিপি রিকোয়েস্ট মানি"),
        PROCESS_RTP("Request to Pay", "রিকোয়েস্ট টু পে");

        /**
         * English labels are not unique: PAYMENT_EXTERNAL and PAYMENT both read "Payment". The
         * label therefore cannot be used to find the type.
         */
        private final String typeName;
        private final String banglaName;

        TransactionType(String typeName, String banglaName) {
            this.typeName = typeName;
            this.banglaName = banglaName;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getBanglaName() {
            return banglaName;
        }
    }
}
