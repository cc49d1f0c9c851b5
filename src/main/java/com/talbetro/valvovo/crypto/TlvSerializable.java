/*
 * Empty interface that types can implement to carry its type.
 */
package com.talbetro.valvovo.crypto;

public interface TlvSerializable {
}
