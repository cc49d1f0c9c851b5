/*
 * Declares an empty interface with no constants or methods, so implementing it adds nothing.
 */
package com.talbetro.valvovo.util;

public interface CameraConstant {
}
