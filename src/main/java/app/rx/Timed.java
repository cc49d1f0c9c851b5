/*
 * Pairs a value with a time and its TimeUnit as an immutable triple. equals compares all three
 * fields and hashCode mixes the same three, so equal instances always hash alike.
 */
package app.rx;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class Timed<T> {
    public final long time;
    public final TimeUnit unit;
    public final T value;

    /**
     * Only the unit is checked: a null unit throws NullPointerException with "unit is null", while
     * a null value is stored as given.
     */
    public Timed(@NonNull T value, long time, @NonNull TimeUnit timeUnit) {
        this.value = value;
        this.time = time;
        Objects.requireNonNull(timeUnit, "unit is null");
        this.unit = timeUnit;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Timed)) {
            return false;
        }
        Timed other = (Timed) obj;
        if (!ObjectHelper.equals(this.value, other.value) || this.time != other.time || !ObjectHelper.equals(this.unit, other.unit)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        T value = this.value;
        // A null value contributes 0 here instead of throwing.
        int hashCode = (value != null ? value.hashCode() : 0) * 31;
        long time = this.time;
        // Worked example: null value, time 5 gives (0 + (5 ^ 0)) * 31 = 155, then the unit's hash
        // is added.
        int combined = (hashCode + ((int) (time ^ (time >>> 31)))) * 31;
        return combined + this.unit.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Timed[time=");
        builder.append(this.time);
        builder.append(", unit=");
        builder.append(this.unit);
        builder.append(", value=");
        builder.append(this.value);
        builder.append("]");
        return builder.toString();
    }
}
