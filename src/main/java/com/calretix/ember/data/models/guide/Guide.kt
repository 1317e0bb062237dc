/*
 * Models a typed, named guide made of categories, keyed by string id.
 */
package com.calretix.ember.data.models.guide

import com.calretix.ember.common.Identifiable

data class Guide(
    override val id: String,
    val type: GuideType,
    val name: String,
    val categories: List<Category>
) : Identifiable<String>
