/*
 * Gives an entity a typed id that lookups such as find match on.
 */
package com.calretix.ember.common

interface Identifiable<ID> {
    val id: ID
}
