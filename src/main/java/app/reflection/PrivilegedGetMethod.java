package app.reflection;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

/**
 * Action that looks up a public method without parameters, returning null if there is none.
 */
public final class PrivilegedGetMethod implements PrivilegedAction {

    public final Class<?> clazz;
    public final String methodName;

    public PrivilegedGetMethod(Class<?> clazz, String methodName) {
        this.clazz = clazz;
        this.methodName = methodName;
    }

    /**
     * Matches only a public method with no parameters, inherited ones included. Overloads taking
     * parameters are ignored, and absence yields null.
     */
    @Override
    public Object run() {
        Method m = null;
        try {
            m = clazz.getMethod( methodName );
        }
        catch ( NoSuchMethodException e ) {
            // no such method, null is returned
        }
        return m;
    }
}
