/*
 * Declares two named constants, NULL and UNSUPPORTED, for this package.
 */
package com.calretix.ember.data.models.expression_tree

enum class ConstantValues {
    NULL,
    UNSUPPORTED;
}
