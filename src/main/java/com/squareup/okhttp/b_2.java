/*
 * Holds one public, mutable InternalCache reference and has no logic of its own.
 */
package com.squareup.okhttp;

import com.squareup.okhttp.internal.InternalCache;

public final class b_2 {
  public InternalCache a;
}
