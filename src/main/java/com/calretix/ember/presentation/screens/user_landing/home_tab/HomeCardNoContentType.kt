package com.calretix.ember.presentation.screens.user_landing.home_tab

// NO CONTENT TYPE FOR LAZY ITEMS
private object HomeCardNoContentType : (Any?) -> Nothing? {

    /**
     * Ignores its argument and always returns null, so every home card item gets a null content
     * type.
     */
    override fun invoke(unused: Any?): Nothing? {
        return null
    }
}
