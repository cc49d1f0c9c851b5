/*
 * Holds groups of three reflective Method handles: EMPTY is a shared group whose handles are all
 * null, and cache is a static slot that stays null until something assigns it.
 */
package app.reflect;

import java.lang.reflect.Method;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MethodCache {
    @NotNull
    public static final MethodSet EMPTY = new MethodSet(null, null, null);
    @Nullable
    public static MethodSet cache;

    public static final class MethodSet {
        @JvmField
        @Nullable
        public final Method getter;
        @JvmField
        @Nullable
        public final Method method;
        @JvmField
        @Nullable
        public final Method setter;

        /**
         * Arguments map in order to getter, setter and method, so the second argument becomes
         * setter and the third becomes method.
         */
        public MethodSet(@Nullable Method methodA, @Nullable Method methodB, @Nullable Method methodC) {
            this.getter = methodA;
            this.setter = methodB;
            this.method = methodC;
        }
    }
}
