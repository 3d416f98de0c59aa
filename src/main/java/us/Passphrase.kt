/*
 * Defines the Room entity for the passphrases table: a stored passphrase with optional license,
 * provider and user identifiers.
 */
package us

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id stays null until Room inserts the row and assigns the generated key.
 */
@Entity(tableName = Passphrase.TABLE_NAME)
data class Passphrase(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    var id: Long? = null,

    @ColumnInfo(name = COLUMN_LICENSE_ID)
    var licenseId: String?,

    @ColumnInfo(name = COLUMN_PROVIDER)
    val provider: String?,

    @ColumnInfo(name = COLUMN_USER_ID)
    val userId: String?,

    @ColumnInfo(name = COLUMN_PASSPHRASE)
    val passphrase: String
) {
    /**
     * Like the data class's own toString, but with the passphrase masked.
     */
    override fun toString(): String {
        return "Passphrase(id=" + id + ", licenseId=" + licenseId + ", provider=" + provider +
            ", userId=" + userId + ", passphrase=***)"
    }

    /**
     * These are compile-time constants, which lets the annotations above use them as arguments.
     */
    companion object {
        const val TABLE_NAME = "passphrases"
        const val COLUMN_ID = "id"
        const val COLUMN_LICENSE_ID = "license_id"
        const val COLUMN_PROVIDER = "provider"
        const val COLUMN_USER_ID = "user_id"
        const val COLUMN_PASSPHRASE = "passphrase"
    }
}
