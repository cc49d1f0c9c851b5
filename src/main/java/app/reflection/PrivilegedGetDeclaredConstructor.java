package app.reflection;

import java.lang.reflect.Constructor;
import java.security.PrivilegedAction;

/**
 * Action that looks up a declared constructor, returning null if there is none.
 */
public final class PrivilegedGetDeclaredConstructor<T> implements PrivilegedAction {

    public final Class<T> clazz;
    public final Class<?>[] parameterTypes;

    public PrivilegedGetDeclaredConstructor(Class<T> clazz, Class<?>... parameterTypes) {
        this.clazz = clazz;
        this.parameterTypes = parameterTypes;
    }

    /**
     * Finds only constructors declared on clazz itself, at any access level, whose parameter types
     * match exactly. No match yields null instead of an exception.
     */
    @Override
    public Object run() {
        Constructor<T> constructor = null;
        try {
            constructor = clazz.getDeclaredConstructor( parameterTypes );
        }
        catch ( NoSuchMethodException e ) {
            // no such constructor, null is returned
        }
        return constructor;
    }
}
