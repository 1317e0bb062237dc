/*
 * Describes an ownership keyed by a String id with a list of integer shares; door code, lockers,
 * self-clean flag and name default to null, empty or false, so callers may omit them.
 */
package com.calretix.ember.data.models.home

import com.calretix.ember.common.Identifiable

data class Ownership(
    override val id: String,
    val shares: List<Int>,
    val doorCode: String? = null,
    val lockers: List<Locker> = emptyList(),
    val selfCleanEnabled: Boolean = false,
    val name: String? = null
) : Identifiable<String>
