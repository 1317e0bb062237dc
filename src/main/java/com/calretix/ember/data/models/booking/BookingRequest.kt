/*
 * Holds the fields of a booking request and exposes them to expression-tree validation through the
 * Data interface. Validators read fields by string key through getScalar, and validate runs them
 * in sequence.
 */
package com.calretix.ember.data.models.booking

import com.calretix.ember.data.models.expression_tree.Data
import com.calretix.ember.data.models.expression_tree.Scalar
import com.calretix.ember.data.models.expression_tree.ValidationExpression
import com.calretix.ember.data.models.expression_tree.Null
import java.time.LocalDate
import kotlin.Result

data class BookingRequest(
    val createdBy: String,
    val groupID: String,
    val homeID: Int,
    val isHoliday: Boolean,
    val cleanOpt: Int,
    val checkIn: LocalDate,
    val checkOut: LocalDate,
    val petsIncluded: Boolean
) : Data {

    /**
     * Maps snake_case keys to fields. Any unrecognised key yields Scalar(Null) instead of
     * throwing.
     */
    override fun getScalar(key: String): Scalar {
        return when (key) {
            "is_holiday" -> Scalar(isHoliday)
            "pets_included" -> Scalar(petsIncluded)
            "clean_opt" -> Scalar(cleanOpt)
            "check_out" -> Scalar(checkOut)
            "group_id" -> Scalar(groupID)
            "home_id" -> Scalar(homeID)
            "created_by" -> Scalar(createdBy)
            "check_in" -> Scalar(checkIn)
            else -> Scalar(Null)
        }
    }

    /**
     * An empty validator list returns success(true). Only a failed Result stops the chain;
     * otherwise the result of the last validator run is returned.
     */
    fun validate(validators: List<ValidationExpression>, updatedFields: List<String> = listOf()): Result<Boolean> {
        var lastValidation = Result.success(true)
        validators.forEach { validator ->
            if (lastValidation.isFailure) return@forEach
            lastValidation = validator.validate(this, updatedFields)
        }
        return lastValidation
    }
}
