/*
 * Holds one saved clipboard entry, which is both a Room table row and a Parcelable. writeToParcel
 * writes title, text, timestamp and then an id presence flag. The Creator reads those fields back
 * in the same order, so the two must change together.
 */
package com.brirarel.clipboardmanager.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Clipboard(
    var title: String? = null,
    var text: String,
    var timestamp: Long,
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Clipboard> = Creator()
    }

    class Creator : Parcelable.Creator<Clipboard> {
        override fun createFromParcel(parcel: Parcel): Clipboard {
            // Text is read with a non-null assertion, so a parcel whose text slot holds null
            // throws here.
            return Clipboard(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<Clipboard?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(text)
        out.writeLong(timestamp)
        // A presence flag precedes the id only when it is set
        if (id == null) {
            // For example, an unsaved entry with id null writes only 0, and reading it back gives
            // id null again.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
    }
}
