/*
 * Empty class whose type is the constructor parameter of the numbered map classes.
 */
package com.talbetro.valvovo.helper;

public class BankMockData {
}
