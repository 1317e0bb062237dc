/*
 * Runs an expression against data as a validation rule: success(true) when it evaluates to true,
 * otherwise a failure carrying a ValidationFailure with the message.
 */
package com.calretix.ember.data.models.expression_tree

data class ValidationExpression(
    val expression: Expression,
    val message: ValidationMessage,
    val onlyIfUpdatedFields: List<String>?
) {

    fun validate(
        data: Data?,
        updatedFields: List<String>? = null
    ): Result<Boolean> {
        
        // When onlyIfUpdatedFields is set, only validated when one of them is among the updated fields
        val shouldIgnore = onlyIfUpdatedFields != null && onlyIfUpdatedFields
            .find { updatedFields?.contains(it) == true } == null
        
        // An empty onlyIfUpdatedFields, or a null updatedFields while it is set, skips the rule as
        // success.
        if(shouldIgnore) {
            return Result.success(true)
        }
        
        val result = expression
            .eval(data)
            .asBooleanOrNull()
        
        // Null from asBooleanOrNull fails just like false.
        return if(result == true) Result.success(true)
            else Result.failure(ValidationFailure(message))
    }

}
