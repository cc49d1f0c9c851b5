package app.reflection;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

/**
 * Action that returns the declared methods of the given class.
 */
public final class PrivilegedGetDeclaredMethods implements PrivilegedAction<Method[]> {

    public final Class<?> clazz;

    public PrivilegedGetDeclaredMethods(Class<?> clazz) {
        this.clazz = clazz;
    }

    /**
     * Includes non-public methods but not inherited ones. The array has no guaranteed order.
     */
    @Override
    public Method[] run() {
        return clazz.getDeclaredMethods();
    }
}
