/*
 * Holds one user's profile as immutable values, such as names, contact details, school, class and
 * sharing flags, with no behaviour of its own.
 */
package club.miviria.app.net.entity

/**
 * As a data class, its equality, hashCode, copy and toString use every constructor property. Only
 * familyName, givenName, serialNo, userClass, school, grade and referenceBookCount accept null.
 */
data class UserInfoEntity(
    val displayName: String,
    val email: String,
    val familyName: String?,
    val givenName: String?,
    val id: Int,
    val isEnabled: Boolean,
    val isReferral: Boolean,
    val locale: String,
    val phone: String,
    val prefixNo: String,
    val profileImage: String,
    val schoolLogo: String,
    val schoolName: NameEntity,
    val serialNo: String?,
    val type: String,
    val userClass: UserClass?,
    val userId: String,
    val playerId: String,
    val isSharingTime: Boolean,
    val school: School?,
    val grade: String?,
    val referenceBookCount: Int?
)
