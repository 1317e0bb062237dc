/*
 * Represents a stay as a date range from check-in to check-out, with optional stay and cleaning
 * details, and derives a parcelable ID from those values. The secondary constructor copies the
 * fields of a Stay. The ID's writer and creator must handle the same fields in the same order.
 */
package com.calretix.ember.data.models.flex.week.night

import android.os.Parcel
import android.os.Parcelable
import com.calretix.ember.common.Identifiable
import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Stay
import java.time.LocalDate

data class StaySegment(
    val checkIn: LocalDate,
    val checkOut: LocalDate,
    val stayID: String? = null,
    val cleanOpt: CleaningOption.Type? = null,
    val petsIncluded: Boolean = false
): LocalDateSpan(checkIn..checkOut), Identifiable<StaySegment.ID> {
    /**
     * The ID leaves out petsIncluded, so two segments that differ only in that flag get equal IDs.
     */
    override val id: ID = ID(checkIn, checkOut, stayID, cleanOpt)
    constructor(stay: Stay) : this(stay.checkIn, stay.checkOut,stay.id,stay.cleaningOption.type,stay.petsIncluded)

    data class ID(val checkIn: LocalDate,
                  val checkOut: LocalDate,
                  val stayID: String?,
                  val cleanOpt: CleaningOption.Type?
    ): Parcelable {
        override fun describeContents(): Int { return 0 }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(checkIn)
            out.writeSerializable(checkOut)
            out.writeString(stayID)
            // Presence flag, followed by the option name only when set
            out.writeInt(if (cleanOpt != null) 1 else 0)
            cleanOpt?.name?.let { out.writeString(it) }
        }

        companion object CREATOR : Parcelable.Creator<ID> {
            override fun createFromParcel(parcel: Parcel): ID {
                // Reads the fields back in write order. A flag of 0 yields a null option;
                // otherwise the next string is turned back into the enum by name.
                return ID(
                    parcel.readSerializable() as LocalDate,
                    parcel.readSerializable() as LocalDate,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else CleaningOption.Type.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ID?> { return arrayOfNulls(size) }
        }
    }
}
