/*
 * Pairs a field name with a map of properties keyed by class, and compares two descriptors by
 * value. Descriptors made with of() carry an empty map, so two of them with the same name are
 * equal and hash alike.
 */
package com.google.firebase.encoders;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

/** Describes a field by its name and a map of properties keyed by class. */
public final class FieldDescriptor {
  public final String name;
  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  @NonNull
  public static FieldDescriptor of(@NonNull String name) {
    // The shared empty map means a descriptor from of() has no properties, so its equality rests
    // on the name alone.
    return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FieldDescriptor)) return false;

    FieldDescriptor that = (FieldDescriptor) o;

    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    int result = name.hashCode();
    // The standard 31-multiplier mix of the name's hash and the map's hash covers the same two
    // fields that equals compares.
    result = 31 * result + properties.hashCode();
    return result;
  }

  @Override
  @NonNull
  public String toString() {
    // Only the map's values are printed; the class keys are left out.
    return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
  }
}
