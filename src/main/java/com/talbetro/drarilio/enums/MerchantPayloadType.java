/*
 * Defines a fixed table of merchant payload fields keyed by id, giving each a display name, a
 * fixed-length flag, a maximum length and a presence code. Top-level fields use two-digit ids from
 * "00" to "99", while fields nested inside a template use four characters: the template's id
 * followed by the sub-field's two digits, so "62" plus "01" gives "6201". A static map built at
 * class load indexes every constant by id, and lookupById is the way from an id string to its
 * entry and rules. Many constants share the same display name, so only the id identifies an entry.
 */
package com.talbetro.drarilio.enums;

import java.util.HashMap;

/**
 * Declaration order is not id order, because CRC is declared last; values() and ordinal() follow
 * declaration order, while lookupById depends only on the id.
 */
public enum MerchantPayloadType {
    // M=Mandatory O=Optional  C=Conditional
    PayloadFormatIndicator("00", "Payload Format Indicator", true, 2, "M"),
    /**
     * Fixed-length and optional, with a length of 2, the same shape as the mandatory
     * PayloadFormatIndicator above it.
     */
    PointOfInitiation("01", "Point of Initiation", true, 2, "O"),

    /**
     * Ids "02" through "25" are grouped by the scheme name in the constant name, but they all
     * carry the same rules: variable length up to 99 and optional.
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

    /**
     * Template 26 is optional as a whole, but the four sub-fields after it ("2600" to "2603") are
     * marked mandatory, which applies only when the template is present.
     */
    MerchantAccountInformation_Template_26("26", "Merchant Account Information", false, 99, "O"),
    /**
     * Variable length up to 32, unlike the two fixed-length sub-fields that follow it (2 and 4).
     */
    MerchantAccountInformation_Template_26_GloballyUniqueIdentifier("2600", "Globally Unique Identifier", false,32, "M"),
    MerchantAccountInformation_Template_26_AcquirerInstitutionType("2601", "Acquirer Institution Type", true, 2, "M"),
    MerchantAccountInformation_Template_26_AcquirerID("2602", "Acquirer ID", true, 4, "M"),
    MerchantAccountInformation_Template_26_MerchantID("2603", "Merchant ID", false, 16, "M"),

    /**
     * Ids "27" through "51" are plain template slots with no sub-field entries, so a lookup of any
     * four-character id starting with one of them returns null.
     */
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
     * From here up to PostalCode the ids are single fields rather than templates, each with its
     * own exact or maximum length, e.g. MerchantCategoryCode fixed at 4 and MerchantName up to 25.
     */
    MerchantCategoryCode("52", "Merchant Category Code", true, 4, "M"),
    TransactionCurrency("53", "Transaction Currency", true, 3, "M"),
    /**
     * Marked "C" (conditional), as are the two convenience-fee values below, and variable length
     * up to 13.
     */
    TransactionAmount("54", "TransactionAmount", false, 13, "C"),
    ConvenienceIndicator("55", "Tip or Convenience Indicator", true, 2, "O"),
    ConvenienceFeeFixed("56", "Value of Convenience Fee Fixed", false, 13, "C"),
    ConvenienceFeePercentage("57", "Value of Convenience Fee Percentage", false, 5, "C"),
    CountryCode("58", "Country Code", true, 2, "M"),
    MerchantName("59", "Merchant Name", false, 25, "M"),
    MerchantCity("60", "MerchantCity", false, 15, "M"),
    PostalCode("61", "PostalCode", false, 10, "O"),
    /**
     * The sub-fields of this template run from "6201" to "6209"; there is no "6200" entry, so
     * lookupById("6200") returns null.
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
    /**
     * Capped at 3, shorter than the 25 allowed for the other sub-fields of template 62.
     */
    AdditionalDataFieldTemplate_AdditionalDataRequest("6209", "Additional Consumer Data Request", false, 3, "O"),

    /**
     * The three sub-fields that follow ("6400" to "6402") hang under this template by the
     * id-prefix scheme.
     */
    MerchantInformationLanguageTemplate("64", "Merchant Information-Language Template", false, 99, "O"),

    MerchantInformationLanguageTemplate_LanguagePreference("6400", "Language Preference", true, 2, "M"),
    MerchantInformationLanguageTemplate_MerchantNameAlternateLanguage("6401", "Merchant Name-Alternate Language", false, 25, "M"),
    MerchantInformationLanguageTemplate_MerchantCityAlternateLanguage("6402", "Merchant City-Alternate Language", false, 15, "0"),

    /**
     * Ids "65" to "79" share the name "RFU for EMVCo" and are variable length up to 99 and
     * optional.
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

    /**
     * Ids "80" to "99" share the name "Unreserved Templates" and the same variable-length,
     * optional rules.
     */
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
     * Declared last although its id "63" sits between "62" and "64", so it is the final element of
     * values(); it is fixed-length with a length of 4 and mandatory.
     */
    CRC("63", "CRC", true, 4, "M");

    /**
     * Keys are the exact id strings, so "6201" matches but "62 01" or "621" do not.
     */
    private static final HashMap<String, MerchantPayloadType> payloadLookUpTable = new HashMap<>();

    static {
        // Filled here instead of in the constructor because enum constructors run before the
        // enum's static fields are initialised. Each id in this table is distinct, so no put
        // overwrites an earlier entry.
        for (MerchantPayloadType value : MerchantPayloadType.values()) {
            payloadLookUpTable.put(value.getId(), value);
        }
    }

    private final String id;
    private final String name;
    private final boolean isFixedLength;
    private int maxLength;
    private final String presence;

    MerchantPayloadType(String id, String name, boolean isFixedLength,
                        int maxLength, String presence) {

        this.id = id;
        this.name = name;
        this.isFixedLength = isFixedLength;
        this.maxLength = maxLength;
        this.presence = presence;
    }

    /**
     * Returns null for an id with no entry: lookupById("2602") gives the Template 26 AcquirerID
     * entry, while lookupById("2604") gives null.
     */
    public static MerchantPayloadType lookupById(String id){
        return payloadLookUpTable.get(id);
    }

    public String getId() {
        return id;
    }


    /**
     * Returns the fixed-length flag: true for CRC with a length of 4, false for MerchantName,
     * whose getMaxLength of 25 is only an upper bound.
     */
    public boolean getLengthIndicator() {
        return isFixedLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getName() {
        return name;
    }

    public String getPresence() {
        return presence;
    }
}
