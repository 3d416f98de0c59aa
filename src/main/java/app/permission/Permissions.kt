/*
 * Gathers Android permission names as string constants and bundles related ones into arrays to be
 * asked for in one request. The nested PermissionGroups object builds its arrays once, on first
 * access. All of them are fixed except the storage group, which picks its members from the SDK
 * level that isAndroid11OrLater reports at that moment.
 */
package app.permission

import android.os.Build

object Permissions {
    /**
     * Each constant must equal the platform permission string exactly, since requests and checks
     * match on the text. ACCESS_MEDIA_LOCATION and POST_NOTIFICATIONS are defined here but placed
     * in no group below, so callers have to name them directly.
     */
    const val MANAGE_EXTERNAL_STORAGE: String = "android.permission.MANAGE_EXTERNAL_STORAGE"
    const val ACCESS_MEDIA_LOCATION: String = "android.permission.ACCESS_MEDIA_LOCATION"
    const val POST_NOTIFICATIONS: String = "android.permission.POST_NOTIFICATIONS"
    const val READ_CALENDAR: String = "android.permission.READ_CALENDAR"
    const val WRITE_CALENDAR: String = "android.permission.WRITE_CALENDAR"
    const val CAMERA: String = "android.permission.CAMERA"
    const val READ_CONTACTS: String = "android.permission.READ_CONTACTS"
    const val WRITE_CONTACTS: String = "android.permission.WRITE_CONTACTS"
    const val GET_ACCOUNTS: String = "android.permission.GET_ACCOUNTS"
    const val ACCESS_FINE_LOCATION: String = "android.permission.ACCESS_FINE_LOCATION"
    const val ACCESS_COARSE_LOCATION: String = "android.permission.ACCESS_COARSE_LOCATION"
    const val RECORD_AUDIO: String = "android.permission.RECORD_AUDIO"
    const val READ_PHONE_STATE: String = "android.permission.READ_PHONE_STATE"
    const val CALL_PHONE: String = "android.permission.CALL_PHONE"
    const val READ_CALL_LOG: String = "android.permission.READ_CALL_LOG"
    const val WRITE_CALL_LOG: String = "android.permission.WRITE_CALL_LOG"
    /**
     * Unlike the others, this name starts with com.android.voicemail.permission, and the phone
     * group below includes it as is.
     */
    const val ADD_VOICEMAIL: String = "com.android.voicemail.permission.ADD_VOICEMAIL"
    const val USE_SIP: String = "android.permission.USE_SIP"
    const val PROCESS_OUTGOING_CALLS: String = "android.permission.PROCESS_OUTGOING_CALLS"

    const val BODY_SENSORS: String = "android.permission.BODY_SENSORS"
    const val SEND_SMS: String = "android.permission.SEND_SMS"
    const val RECEIVE_SMS: String = "android.permission.RECEIVE_SMS"
    const val READ_SMS: String = "android.permission.READ_SMS"
    const val RECEIVE_WAP_PUSH: String = "android.permission.RECEIVE_WAP_PUSH"
    const val RECEIVE_MMS: String = "android.permission.RECEIVE_MMS"
    const val READ_EXTERNAL_STORAGE: String = "android.permission.READ_EXTERNAL_STORAGE"
    const val WRITE_EXTERNAL_STORAGE: String = "android.permission.WRITE_EXTERNAL_STORAGE"


    /**
     * This is a getter with no backing field, so SDK_INT is compared with R (API 30) on every
     * read. storagePermissions reads it only once, while PermissionGroups is initialized.
     */
    private val isAndroid11OrLater: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    object PermissionGroups {
        /**
         * Array of permissions for storage.
         *
         * For API level 30 (Android 11) and above, it holds [MANAGE_EXTERNAL_STORAGE].
         * For lower API levels, it holds `[READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE]`.
         *
         * This handles the change in storage permissions on Android 11.
         */
        val storagePermissions: Array<String> =
            if (isAndroid11OrLater) {
                arrayOf(MANAGE_EXTERNAL_STORAGE)
            } else {
                arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
            }


        /**
         * Each group is one shared array instance, so an element written into it by any caller is
         * seen by every later caller.
         */
        val cameraPermissions: Array<String> = arrayOf(CAMERA)
        val calendarPermissions: Array<String> = arrayOf(READ_CALENDAR, WRITE_CALENDAR)
        val contactsPermissions: Array<String> =
            arrayOf(READ_CONTACTS, WRITE_CONTACTS, GET_ACCOUNTS)
        val locationPermissions: Array<String> =
            arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val microphonePermissions: Array<String> = arrayOf(RECORD_AUDIO)
        /**
         * Holds seven entries, ADD_VOICEMAIL among them with its different prefix.
         */
        val phonePermissions: Array<String> = arrayOf(
            READ_PHONE_STATE, CALL_PHONE, READ_CALL_LOG, WRITE_CALL_LOG,
            ADD_VOICEMAIL, USE_SIP, PROCESS_OUTGOING_CALLS
        )
        val sensorsPermissions: Array<String> = arrayOf(BODY_SENSORS)
        val smsPermissions: Array<String> =
            arrayOf(SEND_SMS, RECEIVE_SMS, READ_SMS, RECEIVE_WAP_PUSH, RECEIVE_MMS)
    }
}
