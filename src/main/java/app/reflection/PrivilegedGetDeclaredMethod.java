package app.reflection;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

/**
 * Action that looks up a declared method, returning null if there is none.
 */
public final class PrivilegedGetDeclaredMethod implements PrivilegedAction {

    public final Class<?> clazz;
    public final String methodName;
    public final Class<?>[] parameterTypes;

    public PrivilegedGetDeclaredMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        this.clazz = clazz;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
    }

    /**
     * Searches clazz itself at any access level, but not superclasses or interfaces. A missing
     * method yields null, so callers must check before invoking.
     */
    @Override
    public Object run() {
        Method m = null;
        try {
            m = clazz.getDeclaredMethod( methodName, parameterTypes );
        }
        catch ( NoSuchMethodException e ) {
            // no such method, null is returned
        }
        return m;
    }
}
