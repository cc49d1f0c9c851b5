/*
 * Reads one named attribute from an annotation object by reflection, as the body of a
 * PrivilegedAction. run() finds a public no-argument method with the attribute's name on the
 * annotation's runtime class and invokes it. It then checks that the value's runtime class fits
 * the requested type before returning it cast. A lookup failure, access failure, invocation
 * failure or type mismatch is thrown as an exception built by the shared Log.
 */
package app.reflection;

import org.hibernate.validator.internal.util.logging.LoggerFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PrivilegedAction;

import org.hibernate.validator.internal.util.logging.Log;

/**
 * Action that reads the value of an annotation attribute and checks its type.
 */
public final class PrivilegedAnnotationAttributeReader<T> implements PrivilegedAction<T> {

    public static final Log LOG = LoggerFactory.make();

    public final Annotation annotation;
    public final String attributeName;
    public final Class<T> attributeType;

    public PrivilegedAnnotationAttributeReader(Annotation annotation, String attributeName, Class<T> attributeType) {
        this.annotation = annotation;
        this.attributeName = attributeName;
        this.attributeType = attributeType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T run() {
        T returnValue;
        try {
            // getMethod takes no parameter types here, so attributeName must match an attribute's
            // name exactly; any other name ends in NoSuchMethodException.
            Method method = annotation.getClass().getMethod( attributeName );
            method.setAccessible( true );
            Object annotationValue = method.invoke( annotation );
            // A primitive attribute comes back boxed: an int value 5 arrives as Integer, so
            // Integer.class passes this check while int.class fails it.
            if ( !attributeType.isAssignableFrom( annotationValue.getClass() ) ) {
                throw LOG.getWrongParameterTypeException( attributeType.getName(), annotationValue.getClass().getName() );
            }
            returnValue = (T) annotationValue;
        }
        catch ( NoSuchMethodException e ) {
            throw LOG.getUnableToFindAnnotationParameterException( attributeName, e );
        }
        catch ( IllegalAccessException e ) {
            throw LOG.getUnableToGetAnnotationParameterException( attributeName, annotation.getClass().getName(), e );
        }
        catch ( InvocationTargetException e ) {
            throw LOG.getUnableToGetAnnotationParameterException( attributeName, annotation.getClass().getName(), e );
        }
        return returnValue;
    }
}
