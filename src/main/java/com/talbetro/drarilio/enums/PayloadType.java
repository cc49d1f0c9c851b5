/*
 * Defines a fixed catalogue of payload field types, each constant carrying a string tag id, a
 * display name, a fixed-length flag, a maximum length and a presence code. Ids are two characters
 * for top-level fields and four characters for the nested entries under 62 and 64, formed as the
 * parent id followed by a sub id. A static map built once at class load indexes every constant by
 * its id, so a caller can turn a tag read from input into its definition through lookupById and
 * then read its limits through the getters. No method here changes any field after construction.
 */
package com.talbetro.drarilio.enums;

import java.util.HashMap;

public enum PayloadType {

    /**
     * Each constant passes, in order, its id, display name, fixed-length flag, maximum length and
     * presence code to the constructor.
     */
    PayloadFormatIndicator("00", "DataObject Format Indicator", true, 2, "M"),

    PointOfInitiation("01", "Point of Initiation", true, 2, "O"),

    /**
     * Ids 02 through 51 form one block of variable-length entries capped at 99 with presence O;
     * they share one display name, so getName cannot tell them apart and only the id or constant
     * name can.
     */
    MerchantAccountInformation_VISA_02("02", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_VISA_03("03", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_MasterCard_04("04", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_MasterCard_05("05", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_EMVCo_06("06", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_EMVCo_07("07", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_EMVCo_08("08", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Discover_09("09", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Discover_10("10", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Amex_11("11", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Amex_12("12", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_JCB_13("13", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_JCB_14("14", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_UnionPay_15("15", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_UnionPay_16("16", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_EMVCo_17("17", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_EMVCo_18("18", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_EMVCo_19("19", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_EMVCo_20("20", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_EMVCo_21("21", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_EMVCo_22("22", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_EMVCo_23("23", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_EMVCo_24("24", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_EMVCo_25("25", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_26("26", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_27("27", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_28("28", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_29("29", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_30("30", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_31("31", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_32("32", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_33("33", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_34("34", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_35("35", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_36("36", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_37("37", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_38("38", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_39("39", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_40("40", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_41("41", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_42("42", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_43("43", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_44("44", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_45("45", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_46("46", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_47("47", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_48("48", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_49("49", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_50("50", "Merchant Account Information", false, 99, "O"),

    MerchantAccountInformation_Template_51("51", "Merchant Account Information", false, 99, "O"),

    /**
     * Ids 52, 53 and 58 are flagged fixed-length with maxima 4, 3 and 2, whereas 54, 56 and 57
     * that follow are variable-length with presence C.
     */
    MerchantCategoryCode("52", "Merchant Category Code", true, 4, "M"),

    TransactionCurrency("53", "Transaction Currency", true, 3, "M"),

    TransactionAmount("54", "TransactionAmount", false, 13, "C"),

    ConvenienceIndicator("55", "Tip or Convenience Indicator", true, 2, "O"),

    ConvenienceFeeFixed("56", "Value of Convenience Fee Fixed", false, 13, "C"),

    ConvenienceFeePercentage("57", "Value of Convenience Fee Percentage", false, 5, "C"),

    CountryCode("58", "Country Code", true, 2, "M"),

    MerchantName("59", "Merchant Name", false, 25, "M"),

    MerchantCity("60", "MerchantCity", false, 15, "M"),

    PostalCode("61", "PostalCode", false, 10, "O"),

    /**
     * Entry 62 is a container whose nested entries follow with four-character ids, so
     * lookupById("6201") returns AdditionalDataFieldTemplate_BillNumber while lookupById("01")
     * returns PointOfInitiation; a caller must prefix the parent id to look up a sub field.
     */
    AdditionalDataFieldTemplate("62", "Additional Data Field Template", false, 99, "O"),

    AdditionalDataFieldTemplate_BillNumber("6201", "Bill Number", false, 25, "O"),

    AdditionalDataFieldTemplate_MobileNumber("6202", "Mobile Number", false, 25, "O"),

    AdditionalDataFieldTemplate_StoreLabel("6203", "Store Label", false, 25, "O"),

    AdditionalDataFieldTemplate_LoyaltyNumber("6204", "Loyalty Number", false, 25, "O"),

    AdditionalDataFieldTemplate_ReferenceLabel("6205", "Reference Label", false, 25, "O"),

    AdditionalDataFieldTemplate_CustomerLabel("6206", "Customer Label", false, 25, "O"),

    AdditionalDataFieldTemplate_TerminalLabel("6207", "Terminal Label", false, 25, "O"),

    AdditionalDataFieldTemplate_Purpose("6208", "Purpose of Transaction", false, 25, "O"),

    AdditionalDataFieldTemplate_AdditionalDataRequest("6209", "Additional Consumer Data Request", false, 3, "O"),

    /**
     * Same layout as 62: container 64 is followed by sub entries 6400 to 6402, of which 6400 is
     * the only fixed-length one, at 2.
     */
    MerchantInformationLanguageTemplate("64", "Merchant Information-Language Template", false, 99, "O"),

    MerchantInformationLanguageTemplate_LanguagePreference("6400", "Language Preference", true, 2, "M"),

    MerchantInformationLanguageTemplate_MerchantNameAlternateLanguage("6401", "Merchant Name-Alternate Language", false, 25, "M"),

    MerchantInformationLanguageTemplate_MerchantCityAlternateLanguage("6402", "Merchant City-Alternate Language", false, 15, "0"),

    /**
     * Ids 65 to 79 and 80 to 99 are generic blocks that differ only by id, each variable-length up
     * to 99 with presence O.
     */
    RFUForEMVCo_65("65", "RFU for EMVCo", false, 99, "O"),

    RFUForEMVCo_66("66", "RFU for EMVCo", false, 99, "O"),

    RFUForEMVCo_67("67", "RFU for EMVCo", false, 99, "O"),

    RFUForEMVCo_68("68", "RFU for EMVCo", false, 99, "O"),

    RFUForEMVCo_69("69", "RFU for EMVCo", false, 99, "O"),

    RFUForEMVCo_70("70", "RFU for EMVCo", false, 99, "O"),

    RFUForEMVCo_71("71", "RFU for EMVCo", false, 99, "O"),

    RFUForEMVCo_72("72", "RFU for EMVCo", false, 99, "O"),

    RFUForEMVCo_73("73", "RFU for EMVCo", false, 99, "O"),

    RFUForEMVCo_74("74", "RFU for EMVCo", false, 99, "O"),

    RFUForEMVCo_75("75", "RFU for EMVCo", false, 99, "O"),

    RFUForEMVCo_76("76", "RFU for EMVCo", false, 99, "O"),

    RFUForEMVCo_77("77", "RFU for EMVCo", false, 99, "O"),

    RFUForEMVCo_78("78", "RFU for EMVCo", false, 99, "O"),

    RFUForEMVCo_79("79", "RFU for EMVCo", false, 99, "O"),

    UnreservedTemplates_80("80", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_81("81", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_82("82", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_83("83", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_84("84", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_85("85", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_86("86", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_87("87", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_88("88", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_89("89", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_90("90", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_91("91", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_92("92", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_93("93", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_94("94", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_95("95", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_96("96", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_97("97", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_98("98", "Unreserved Templates", false, 99, "O"),

    UnreservedTemplates_99("99", "Unreserved Templates", false, 99, "O"),

    /**
     * CRC, id 63, is declared last rather than between 62 and 64, so values() and any iteration
     * over it yield CRC after every other constant; moving this line changes that order.
     */
    CRC("63", "CRC", true, 4, "M");


    /**
     * Maps each id string to its constant; filled once in the static block and only read
     * afterwards, so ids must stay unique or a later constant would replace an earlier one under
     * the same key.
     */
    private static final HashMap<String, PayloadType> payloadLookUpTable = new HashMap<>();

    // Index every payload type by its tag id for lookupById
    static {
        // Enum constants are constructed before the rest of the static initialization runs, so
        // values() is complete here; the constructor could not fill this map itself because an
        // enum constructor may not refer to a non-constant static field.
        for (PayloadType S : PayloadType.values()) {
            payloadLookUpTable.put(S.getId(), S);
        }
    }

    private final String id;
    private final String name;
    private final boolean isFixedLength;
    /**
     * Maximum length given per constant, for example 99 for every template entry and 25 for entry
     * 59.
     */
    private int maxLength;

    private final String presence;


    /**
     * Stores the five arguments unchanged with no checks, so lengths and presence codes are
     * exactly as written in each constant.
     */
    PayloadType(String id, String name, boolean isFixedLength, int maxLength, String presence) {
        this.id = id;
        this.name = name;
        this.isFixedLength = isFixedLength;
        this.maxLength = maxLength;
        this.presence = presence;
    }


    /**
     * Exact, case-sensitive match on the whole id string; an id absent from the table, or a null
     * id, returns null rather than throwing, so callers must check the result.
     */
    public static PayloadType lookupById(String id) {
        return payloadLookUpTable.get(id);
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the fixed-length flag given at construction: true for entries such as 00, 52 and 63,
     * false for the template and free-text entries.
     */
    public boolean getLengthIndicator() {
        return this.isFixedLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the presence code as written in the constant, for example M for 00 and C for 54; it
     * is a plain string, so callers compare it with equals.
     */
    public String getPresence() {
        return presence;
    }

}
