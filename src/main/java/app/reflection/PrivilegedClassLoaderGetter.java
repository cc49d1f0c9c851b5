package app.reflection;

import java.security.PrivilegedAction;

/**
 * Action that returns the class loader of the given class, or the context class loader if no class is given.
 */
public final class PrivilegedClassLoaderGetter implements PrivilegedAction {

    public final Class<?> clazz;


    public PrivilegedClassLoaderGetter(Class<?> clazz) {
        this.clazz = clazz;
    }

    /**
     * A null clazz selects the current thread's context class loader. Either result may be null,
     * e.g. getClassLoader returns null for String.
     */
    @Override
    public Object run() {
        if ( clazz != null ) {
            return clazz.getClassLoader();
        }
        else {
            return ( Thread.currentThread().getContextClassLoader() );
        }
    }
}
