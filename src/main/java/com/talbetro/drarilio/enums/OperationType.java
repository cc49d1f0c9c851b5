/*
 * Names the two operations, ENCODE and DECODE, as constants with no data.
 */
package com.talbetro.drarilio.enums;

public enum OperationType {
  ENCODE,
  DECODE
}
