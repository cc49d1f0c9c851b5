/*
 * Declares five fixed constants, one of them None, as named values.
 */
package com.talbetro.valvovo.helper;

public enum SwipeDetector$Action {
    LR,
    RL,
    TB,
    BT,
    None;
}
