/*
 * Maps keys 1 to 3 to nine-digit strings, stored as text so their leading zeros are kept.
 */
package com.talbetro.valvovo.helper;

import java.util.HashMap;

class BankMockData$4 extends HashMap<Integer, String> {
    public BankMockData this$0;

    public BankMockData$4(BankMockData bankMockData) {
        put(1, "185010078");
        put(2, "020060288");
        put(3, "010010077");
    }
}
