/*
 * Gives ComponentContainer its default lookups: setOf reads the set from the set provider, and get
 * returns null when no provider exists.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

public abstract class a_2 implements ComponentContainer {

  @Override
  public <T> Set<T> setOf(Class<T> anInterface) {
    return setOfProvider(anInterface).get();
  }

  @Override
  public <T> T get(Class<T> anInterface) {
    Provider<T> provider = getProvider(anInterface);
    if (provider != null) {
      return provider.get();
    } else {
      return null;
    }
  }
}
