package com.calretix.ember.presentation.screens.rental.year_details

/** Default content type for list items: none. */
internal object NullItemKey : (@kotlin.ParameterName("index") Any?) -> Nothing? {
    /**
     * Returning null puts every item under one shared content type.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
