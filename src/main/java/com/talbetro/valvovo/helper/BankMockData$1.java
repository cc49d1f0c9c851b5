/*
 * Map preloaded with three bank names under keys 1 to 3; the constructor fills it on creation.
 */
package com.talbetro.valvovo.helper;

import java.util.HashMap;

class BankMockData$1 extends HashMap<Integer, String> {
    public BankMockData this$0;

    public BankMockData$1(BankMockData bankMockData) {
        put(1, "Rupali Bank Ltd.");
        put(2, "AB Bank Ltd.");
        put(3, "Agrani Bank Ltd.");
    }
}
