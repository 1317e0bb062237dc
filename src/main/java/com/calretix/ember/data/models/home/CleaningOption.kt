/*
 * Models a priced cleaning choice that can be passed between Android components as a Parcelable.
 * Each option carries a concrete Type and a baseType, and the convenience constructor derives
 * baseType from the Type, so SELF_CLEAN_PLUS gets SELF_CLEAN. Display text comes from name(),
 * which falls back to the type's default label, and title appends the fee formatted by
 * formatCurrency. writeToParcel and the Parcel constructor must write and read the fields in the
 * same order.
 */
package com.calretix.ember.data.models.home

import android.os.Parcel
import android.os.Parcelable
import com.calretix.ember.extensions.formatCurrency

data class CleaningOption(
    val fee: Float,
    val type: Type,
    val baseType: Type,
    val name: String? = null,
    val description: String? = null,
    val minBeds: Int? = null,
    val maxBeds: Int? = null
) : Parcelable {

    // convenience
    constructor(fee: Float, type: Type, name: String? = null, description: String? = null, minBeds: Int? = null, maxBeds: Int? = null)
            : this(fee, type, type.baseType, name, description, minBeds, maxBeds)

    /**
     * writeToParcel stores rawValue rather than the ordinal, and fromInt matches on it, so each
     * rawValue must be unique.
     */
    enum class Type(val rawValue: Int) {
        SELF_CLEAN(1),
        PRO_CLEAN(2),

        // Variants of the base types
        SELF_CLEAN_PLUS(3),
        PRO_CLEAN_LITE(4);

        val defaultName: String
            get() {
                return when(this) {
                    SELF_CLEAN -> "Self Clean"
                    SELF_CLEAN_PLUS -> "Self Clean Plus"
                    PRO_CLEAN -> "Pro Clean"
                    PRO_CLEAN_LITE -> "Pro Clean Lite"
                }
            }

        // Variants map back to their base types
        val baseType: Type
            get() {
                return when (this) {
                    SELF_CLEAN -> SELF_CLEAN
                    SELF_CLEAN_PLUS -> SELF_CLEAN
                    PRO_CLEAN -> PRO_CLEAN
                    PRO_CLEAN_LITE -> PRO_CLEAN
                }
            }

        /**
         * Sort priority of the type
         */
        val sortPriority: Int
            get() {
                // Ranks the pro variants 0 and 1 and the self-clean variants 2 and 3.
                return when(this) {
                    PRO_CLEAN -> 0
                    PRO_CLEAN_LITE -> 1
                    SELF_CLEAN -> 2
                    SELF_CLEAN_PLUS -> 3
                }
            }

        companion object {
            /**
             * Returns null for a null input or for a number no constant carries, such as 0 or 5.
             */
            fun fromInt(value: Int?): CleaningOption.Type? {
                CleaningOption.Type.values().forEach {
                    if (value != null && it.rawValue == value) {
                        return it
                    }
                }

                return null
            }
        }
    }

    fun name(): String {
        return name ?: type.defaultName
    }

    /**
     * With no custom name and the PRO_CLEAN type, this gives Pro Clean followed by the formatted
     * fee in parentheses.
     */
    val title: String
        get() = "${name()} (${fee.formatCurrency()})"

    // Parcelable is implemented manually
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(fee)
        parcel.writeInt(type.rawValue)
        parcel.writeInt(baseType.rawValue)
        parcel.writeString(name)
        parcel.writeString(description)
        // writeValue keeps a null bed limit distinct from a number, which writeInt could not do.
        parcel.writeValue(minBeds)
        parcel.writeValue(maxBeds)
    }

    /**
     * If fromInt cannot match a stored number, the option falls back to PRO_CLEAN for both type
     * and baseType. Bed limits written as null are read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        Type.fromInt(parcel.readInt()) ?: Type.PRO_CLEAN,
        Type.fromInt(parcel.readInt()) ?: Type.PRO_CLEAN,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
    )

    companion object CREATOR : Parcelable.Creator<CleaningOption> {
        override fun createFromParcel(parcel: Parcel): CleaningOption {
            return CleaningOption(parcel)
        }

        override fun newArray(size: Int): Array<CleaningOption?> {
            return arrayOfNulls(size)
        }
    }
}
