/*
 * Captures a generic type at runtime, either from the type argument of an anonymous subclass or
 * from a Type passed in. The type is canonicalized through Gson's internal helpers, and its raw
 * class and hash code are worked out once at construction. Equality compares type structure, not
 * identity.
 */
package typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {

    public final Type type;
    public final Class<? super T> rawType;

    public final int cachedHashCode;

    @SuppressWarnings("unchecked")
    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // A subclass with no type argument has a plain Class as its generic superclass. For
        // example, new TypeToken<List<String>>(){} gives List<String> with raw type List.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        this.type = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        // The type is final, so its hash is computed once and served from here by hashCode.
        this.cachedHashCode = type.hashCode();
    }

    public TypeToken(Type type) {
        this.type = $Gson$Types.canonicalize(Objects.requireNonNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.cachedHashCode = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Two tokens built separately for the same type, such as List<String>, are equal because
        // the comparison walks the type structure.
        return o instanceof TypeToken
                && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return this.cachedHashCode;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
