package com.calretix.ember.presentation.screens.user_landing.home_tab

// Key selector that assigns no key to any item.
object NullItemKey : (Any?) -> Nothing? {
    /**
     * Accepts any item, null included, and always returns null.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }

}
