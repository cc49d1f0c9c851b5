/*
 * Callback contract with a single method that receives a string message.
 */
package com.talbetro.drarilio.listener;

public interface BaseQRListener {
    void onMessage(String message);
}
