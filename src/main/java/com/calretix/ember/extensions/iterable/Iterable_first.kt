/*
 * Finds the first element whose given property equals a value; first throws when nothing matches,
 * and firstOrNull turns that exception into null.
 */
package com.calretix.ember.extensions.iterable

import java.util.NoSuchElementException
import kotlin.reflect.KProperty1

fun<E, V, K : KProperty1<E, V>> Iterable<E>.first(property: K, value: V): E {
  // Compares with ==, so a null value matches elements whose property is null.
  for(element in this) if(property.get(element) == value) return element
  throw NoSuchElementException("Collection contains no element matching the predicate.")
}

inline fun<E, V, K : KProperty1<E, V>> Iterable<E>.firstOrNull(property: K, value: V): E?
  = try { first(property, value) } catch (e: NoSuchElementException) { null }
