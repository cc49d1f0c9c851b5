/*
 * Defines a fixed table of consumer payload data objects, each carrying an id string, a display
 * name, a fixed-length flag, a maximum length, a presence code and a format code. A static map
 * built once at class load indexes every constant by its id, so callers go from an id read off the
 * wire to its entry through lookupById and then read the rules through the getters. The map is
 * separate from the merchant table, so an id such as "85" here does not clash with the same id
 * there.
 */
package com.talbetro.drarilio.enums;

import java.util.HashMap;

public enum ConsumerPayloadType {
    // M=Mandatory O=Optional  C=Conditional
    // n=Numeric an=Alphanumeric, ans=Alphanumeric special b=Binary
    PayloadFormatIndicator("85", "Payload Format Indicator", true, 5, "M", "an"),
    /**
     * This entry and CommonDataTemplate are the only two flagged false (variable length); every
     * other entry in this table is flagged fixed.
     */
    ApplicationTemplate("61", "Application Template", false, 99, "M", "b"),
    ApplicationSpecificTransparentTemplate("63", "Application Specific Transparent Template", true, 99, "O", "b"),
    CommonDataTemplate("62", "Common Data Template", false, 99, "M", "b"),
    CommonDataTransparentTemplate("64", "Common Data Transparent Template", true, 99, "O", "b"),
    ApplicationDefinitionFileName("4F", "Application Definition File (ADF) Name", true, 99, "O", "b"),
    ApplicationLabel("50", "Application Label", true, 99, "O", "ans"),
    Track2EquivalentData("57", "Track 2 Equivalent Data", true, 99, "O", "b"),
    ApplicationPAN("5A", "Application PAN", true, 99, "O", "cn"),
    CardholderName("5F20", "Cardholder Name", true, 99, "O", "ans"),
    LanguagePreference("5F2D", "Language Preference", true, 99, "O", "an"),
    IssuerURL("5F50", "Issuer URL", true, 99, "O", "ans"),
    ApplicationVersionNumber("9F08", "Application Version Number", true, 99, "O", "b"),
    IssuerApplicationData("9F10", "Issuer Application Data", true, 99, "O", "b"),
    TokenRequestorID("9F19", "Token Requestor ID", true, 99, "O", "n"),
    PaymentAccountReference("9F24", "Payment Account Reference", true, 99, "O", "an"),
    Last4DigitsOfPAN("9F25", "Last 4 Digits of PAN", true, 99, "O", "n"),
    ApplicationCryptogram("9F26", "Application Cryptogram", true, 99, "O", "b"),
    ApplicationTransactionCounter("9F36", "Application Transaction Counter (ATC)", true, 99, "O", "b"),
    UnpredictableNumber("9F37", "Unpredictable Number", true, 99, "O", "b");

    /**
     * Keys are the exact id strings as written in the constants, so matching is case-sensitive:
     * "5F20" is found but "5f20" is not.
     */
    private static final HashMap<String, ConsumerPayloadType> payloadLookUpTable = new HashMap<>();

    static {
        // Filled here rather than in the constructor because Java runs enum constructors before
        // the enum's static fields are initialised, so the map would still be null there; by this
        // point values() holds all constants in declaration order.
        for (ConsumerPayloadType value : ConsumerPayloadType.values()) {
            payloadLookUpTable.put(value.getId(), value);
        }
    }

    private final String id;
    private final String name;
    private final boolean isFixedLength;
    private int maxLength;
    private final String presence;
    private final String format;

    ConsumerPayloadType(String id, String name, boolean isFixedLength,
                        int maxLength, String presence, String format) {

        this.id = id;
        this.name = name;
        this.isFixedLength = isFixedLength;
        this.maxLength = maxLength;
        this.presence = presence;
        this.format = format;
    }

    /**
     * Returns null for any id with no entry, including a lower-case spelling, so callers must
     * check the result: lookupById("9F26") gives ApplicationCryptogram, lookupById("9f26") gives
     * null.
     */
    public static ConsumerPayloadType lookupById(String id){
        return payloadLookUpTable.get(id);
    }

    public String getFormat() {
        return format;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the fixed-length flag, not a length; pair it with getMaxLength for the bound, e.g.
     * true and 5 for PayloadFormatIndicator.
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
