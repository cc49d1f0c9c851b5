/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.talbetro.drarilio.core;

public interface ParserSelector {
}
