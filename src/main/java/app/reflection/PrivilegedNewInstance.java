/*
 * Creates an object by calling a given constructor with given arguments, as the body of a
 * PrivilegedAction. Every exception that newInstance raises, checked or runtime, is rethrown as
 * the Log's unable-to-instantiate exception with the constructor's name and the cause.
 */
package app.reflection;

import org.hibernate.validator.internal.util.logging.LoggerFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.PrivilegedAction;

import org.hibernate.validator.internal.util.logging.Log;

/**
 * Action that creates a new instance through the given constructor.
 */
public final class PrivilegedNewInstance<T> implements PrivilegedAction<T> {

    public static final Log LOG = LoggerFactory.make();

    public final Constructor<T> constructor;

    public final Object[] arguments;

    public PrivilegedNewInstance(Constructor<T> constructor, Object... arguments) {
        this.constructor = constructor;
        this.arguments = arguments;
    }

    @Override
    public T run() {
        try {
            // The varargs array is passed straight through, so a no-argument constructor gets an
            // empty array.
            return constructor.newInstance( arguments );
        }
        catch ( InstantiationException e ) {
            throw LOG.getUnableToInstantiateException( constructor.getName(), e );
        }
        catch ( IllegalAccessException e ) {
            throw LOG.getUnableToInstantiateException( constructor.getName(), e );
        }
        catch ( InvocationTargetException e ) {
            throw LOG.getUnableToInstantiateException( constructor.getName(), e );
        }
        catch ( RuntimeException e ) {
            throw LOG.getUnableToInstantiateException( constructor.getName(), e );
        }
    }
}
