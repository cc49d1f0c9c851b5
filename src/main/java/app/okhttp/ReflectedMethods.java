/*
 * Holds three Method handles for getting, setting and reading the selected protocol. Each may be
 * null, as the constructor's annotations allow, so callers must check a handle before invoking it.
 */
package app.okhttp;

import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

public final class ReflectedMethods {
  public final Method getProtocolMethod;
  public final Method setProtocolMethod;
  public final Method selectedProtocolMethod;

  public ReflectedMethods(@Nullable Method getProtocolMethod,
                          @Nullable Method setProtocolMethod,
                          @Nullable Method selectedProtocolMethod) {
    this.getProtocolMethod = getProtocolMethod;
    this.setProtocolMethod = setProtocolMethod;
    this.selectedProtocolMethod = selectedProtocolMethod;
  }
}
