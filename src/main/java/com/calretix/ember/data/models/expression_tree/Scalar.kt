/*
 * Wraps one normalized value as a leaf expression that evaluates to itself, so the expression tree
 * can compare, add, index and convert values without caring where they came from. Each operator
 * chooses its behaviour from the runtime type of raw, and the normalization in the constructor
 * keeps that set of types small. Strict accessors such as asNumber throw ValueAssertionError on a
 * type mismatch; equals and contains catch that error and return false, while compareTo and plus
 * let it propagate. The get overloads route a lookup by the type of the key, and list, map and
 * Data lookups turn a missing value into Null.
 */
package com.calretix.ember.data.models.expression_tree

import com.calretix.ember.extensions.string.toDateTimeOrNull
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField
import java.time.temporal.TemporalAccessor
import java.time.temporal.TemporalAmount
import java.time.temporal.TemporalField

open class Scalar(raw: Any) : Comparable<Scalar>, Expression {
    // Normalizes the value: dates become UTC zoned date-times, whole numbers become Int,
    // days of week become zero-based indices and collection elements become scalars.
    // Whole numbers outside the Int range become Long.
    val raw: Any = when (raw) {
        is Scalar -> raw.raw
        is DayOfWeek -> raw.value - 1
        is String -> raw.toDateTimeOrNull()?.atZone(ZoneOffset.UTC) ?: raw
        is Number -> raw.toDouble().let { d ->
            if (d.rem(1) == 0.0) {
                // The whole-number test goes through Double: 5.0 becomes Int 5, 3e10 becomes Long
                // and 2.5 becomes Float 2.5.
                if (d >= Int.MIN_VALUE && d <= Int.MAX_VALUE) raw.toInt() else raw.toLong()
            } else raw.toFloat()
        }
        is LocalDate -> raw.atStartOfDay().atZone(ZoneOffset.UTC)
        is LocalDateTime -> raw.atZone(ZoneOffset.UTC)
        is Map<*, *> -> raw.mapValues { (_, v) -> v?.let { Scalar(it) } ?: Null }.mapKeys { (k, _) -> k.toString() }
        is List<*> -> raw.map { v -> v?.let { Scalar(it) } ?: Null }
        else -> raw
    }

    override fun toString(): String {
        return when (raw) {
            is String -> "String($raw)"
            is ZonedDateTime -> "Date(${DateTimeFormatter.ISO_DATE_TIME.format(raw as TemporalAccessor)})"
            is Boolean -> "Boolean($raw)"
            is Number -> "Number($raw)"
            is TemporalAmount -> "TemporalAmount($raw)"
            is Map<*, *> -> "Map($raw)"
            is List<*> -> "List($raw)"
            else -> "Unknown($raw)"
        }
    }

    /**
     * Requires a date value; any field other than DAY_OF_WEEK is read first and then rejected,
     * e.g. a Monday yields ISO 1 and returns 0.
     */
    fun get(temporalField: TemporalField): Scalar {
        if (raw !is ZonedDateTime) throw ValueUnsupportedOperationError("get(temporalField)", raw, temporalField)
        val int = raw.get(temporalField)
        return when (temporalField) {
            // Day of week is exposed zero-based, matching the DayOfWeek normalization
            ChronoField.DAY_OF_WEEK -> Scalar(int - 1)
            else -> throw (ValueUnsupportedOperationError("get(temporalField) field", raw, temporalField))
        }
    }

    /**
     * List elements are already Scalars or Null after normalization, so wrapping them again only
     * unwraps; an index outside the list makes List.get throw, and a map is looked up under the
     * decimal string, e.g. 2 becomes "2", matching its stringified keys.
     */
    operator fun get(index: Int): Scalar {
        return when (raw) {
            is List<*> -> raw[index]?.let { Scalar(it) } ?: Null
            is Map<*, *> -> this[index.toString()]
            else -> throw (ValueUnsupportedOperationError("get(index)", raw, index))
        }
    }

    /**
     * On a list the key must parse as an integer or toInt throws NumberFormatException; a missing
     * map or Data entry yields Null rather than an error.
     */
    operator fun get(key: String): Scalar {
        return when (raw) {
            is Map<*, *> -> raw[key]?.let { Scalar(it) } ?: Null
            is List<*> -> this[key.toInt()]
            is Data -> raw.getScalar(key)?.let { Scalar(it) } ?: Null
            else -> throw (ValueUnsupportedOperationError("get(key)", raw, key))
        }
    }

    /**
     * Dispatches on the key's own type, so a Long or Float key is rejected even when it holds a
     * whole number.
     */
    operator fun get(other: Scalar): Scalar {
        return when (other.raw) {
            is TemporalField -> this.get(other.raw)
            is Int -> this.get(other.raw)
            is String -> this.get(other.raw)
            else -> throw (ValueUnsupportedOperationError("get(any)", raw, other))
        }
    }

    override fun hashCode() = raw.hashCode()

    override fun equals(other: Any?): Boolean {
        return try {
            // Wrapping the other value runs it through the same normalization, so a LocalDate or a
            // plain Double compares in normalized form, and a null becomes Null.
            val otherScalar = other?.let { Scalar(other) } ?: Null
            when (raw) {
                // An unsupported value is unequal to everything, including another unsupported
                // value.
                ConstantValues.UNSUPPORTED -> false
                is Number -> (raw.toFloat()).equals(otherScalar.asNumber().toFloat())
                is Map<*, *> -> otherScalar.asMap() == raw
                is List<*> -> otherScalar.asList() == raw
                is ZonedDateTime -> otherScalar.asDate().isEqual(raw)
                else -> raw == otherScalar.raw
            }
        } catch (e: ValueAssertionError) {
            // A type mismatch such as a number compared with a string counts as unequal instead of
            // failing.
            false
        }
    }

    /**
     * Map values and list elements are Scalars, so matching uses Scalar.equals; on a string this
     * is a substring test that requires other to be a string.
     */
    operator fun contains(other: Scalar): Boolean {
        return try {
            when (raw) {
                is Map<*, *> -> raw.values.contains(other)
                is List<*> -> raw.contains(other)
                is String -> raw.contains(other.asString())
                else -> other == raw
            }
        } catch (e: ValueAssertionError) {
            false
        }
    }

    /**
     * The left operand's type decides the comparison, and a mismatched right operand throws
     * ValueAssertionError, which is not caught here.
     */
    override fun compareTo(other: Scalar): Int {
        return when (raw) {
            is Boolean -> raw.compareTo(other.asBoolean())
            is String -> raw.compareTo(other.asString())
            is Number -> raw.toFloat().compareTo(other.asNumber().toFloat())
            is ZonedDateTime -> raw.compareTo(other.asDate())
            else -> throw ValueUnsupportedOperationError("compareTo", raw, other.raw)
        }
    }

    /**
     * A string concatenates the other raw value of any type, e.g. "a" plus 3 gives "a3"; numbers
     * add as Float and whole sums return to Int, e.g. 1.5 plus 2.5 gives 4.
     */
    operator fun plus(other: Scalar): Scalar {
        val result = when (raw) {
            is String -> "$raw${other.raw}"
            is Number -> raw.toFloat().plus(other.asNumber().toFloat())
                .let { if (it.rem(1) == 0f) it.toInt() else it }
            is ZonedDateTime -> raw.plus(other.asTemporalAmount())
            is TemporalAmount -> other.asDate().plus(raw)
            else -> throw (ValueUnsupportedOperationError("plus", raw, other.raw))
        }
        // Re-wrapping normalizes the result, so date arithmetic stays in UTC zoned form.
        return Scalar(result)
    }

    fun asBooleanOrNull(): Boolean? = raw as? Boolean
    fun asBoolean(): Boolean = asBooleanOrNull() ?: throw (ValueAssertionError(raw, Boolean::class.simpleName))

    fun asNumberOrNull(): Number? = raw as? Number
    fun asNumber(): Number = asNumberOrNull() ?: throw (ValueAssertionError(raw, Number::class.simpleName))

    fun asStringOrNull(): String? = raw as? String
    fun asString(): String = asStringOrNull() ?: throw (ValueAssertionError(raw, String::class.simpleName))

    fun asDateOrNull(): ZonedDateTime? = raw as? ZonedDateTime
    fun asDate(): ZonedDateTime = asDateOrNull() ?: throw (ValueAssertionError(raw, ZonedDateTime::class.simpleName))

    /**
     * A number is read as seconds with the fraction truncated by toLong, e.g. 90.7 becomes 90
     * seconds, so a date plus 60 is one minute later.
     */
    fun asTemporalAmountOrNull(): TemporalAmount? =
        (raw as? TemporalAmount ?: asNumberOrNull()?.let { Duration.ofSeconds(it.toLong()) })

    fun asTemporalAmount(): TemporalAmount =
        asTemporalAmountOrNull() ?: throw (ValueAssertionError(raw, TemporalAmount::class.simpleName))

    fun asMapOrNull(): Map<*, *>? = raw as? Map<*, *>

    /**
     * After normalization any map held here has String keys.
     */
    fun asMap(): Map<*, *> = asMapOrNull() ?: throw (ValueAssertionError(raw, "Map"))

    fun asListOrNull(): List<*>? = raw as? List<*>
    fun asList(): List<*> = asListOrNull() ?: throw (ValueAssertionError(raw, "List"))

    /**
     * A constant leaf ignores the data it is given.
     */
    override fun eval(data: Data?): Scalar = this
}
