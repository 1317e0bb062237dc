/*
 * Propertyless class; APIValidationError.loc holds a list of these.
 */
package com.selnonia.EmberClient.models

class APIValidationErrorLocInner {

}
