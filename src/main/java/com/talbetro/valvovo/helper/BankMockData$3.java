/*
 * Map of nine branch names in three blocks, with keys 1-3, 101-103 and 201-203; the same name can
 * appear under more than one key.
 */
package com.talbetro.valvovo.helper;

import java.util.HashMap;

class BankMockData$3 extends HashMap<Integer, String> {
    public BankMockData this$0;

    public BankMockData$3(BankMockData bankMockData) {
        put(1, "Bogra");
        put(2, "Banani");
        put(3, "Sathmatha");
        put(101, "Loha gara");
        put(102, "Pahartali");
        put(103, "Sathmatha");
        put(201, "Uttara");
        put(202, "Banani");
        put(203, "Gulshan");
    }
}
