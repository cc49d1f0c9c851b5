/*
 * Map preloaded with three place names under keys 1, 101 and 201, spaced a hundred apart.
 */
package com.talbetro.valvovo.helper;

import java.util.HashMap;

class BankMockData$2 extends HashMap<Integer, String> {
    public BankMockData this$0;

    public BankMockData$2(BankMockData bankMockData) {
        put(1, "Bogra");
        put(101, "Chittagong");
        put(201, "Dhaka");
    }
}
