/*
 * Collects Android runtime permission names as string constants and, in the nested
 * PermissionGroups object, bundles them into arrays that follow the platform's dangerous
 * permission groups. Each constant holds the exact manifest permission string, so it can be passed
 * straight to permission checks and requests. The group arrays reference the constants instead of
 * repeating the literals, so a change to a constant carries into its group.
 */
package tv.athena.util.permissions

/**
 * These are plain val, not const val, so they are not compile-time constants. Java code reads them
 * through getters on the INSTANCE singleton rather than as static fields.
 */
object PermissionConstants {
    val readCalendar = "android.permission.READ_CALENDAR"
    val writeCalendar = "android.permission.WRITE_CALENDAR"

    val camera = "android.permission.CAMERA"

    val readContacts = "android.permission.READ_CONTACTS"
    val writeContacts = "android.permission.WRITE_CONTACTS"
    val getAccounts = "android.permission.GET_ACCOUNTS"

    val accessFineLocation = "android.permission.ACCESS_FINE_LOCATION"
    val accessCoarseLocation = "android.permission.ACCESS_COARSE_LOCATION"

    val recordAudio = "android.permission.RECORD_AUDIO"

    val readPhoneState = "android.permission.READ_PHONE_STATE"
    val callPhone = "android.permission.CALL_PHONE"
    val readCallLog = "android.permission.READ_CALL_LOG"
    val writeCallLog = "android.permission.WRITE_CALL_LOG"
    /**
     * Unlike the other constants, this name lives under com.android.voicemail, the namespace the
     * platform defines for it.
     */
    val addVoicemail = "com.android.voicemail.permission.ADD_VOICEMAIL"
    val useSip = "android.permission.USE_SIP"
    val processOutgoingCalls = "android.permission.PROCESS_OUTGOING_CALLS"

    val bodySensors = "android.permission.BODY_SENSORS"

    val sendSms = "android.permission.SEND_SMS"
    val receiveSms = "android.permission.RECEIVE_SMS"
    val readSms = "android.permission.READ_SMS"
    val receiveWapPush = "android.permission.RECEIVE_WAP_PUSH"
    val receiveMms = "android.permission.RECEIVE_MMS"

    val readExternalStorage = "android.permission.READ_EXTERNAL_STORAGE"
    val writeExternalStorage = "android.permission.WRITE_EXTERNAL_STORAGE"
    /**
     * Going by the elements, coarseLocationPermissions holds RECORD_AUDIO,
     * phoneAndAudioPermissions holds the PHONE group, and outgoingCallPermissions holds
     * BODY_SENSORS. sensorsSmsPermissions holds the SMS group and mmsStoragePermissions holds the
     * STORAGE group. Every array is private and is built when the object is first accessed.
     */
    object PermissionGroups {
        /**
         * CALENDAR permission group
         */
        private val calendarPermissions = arrayOf(PermissionConstants.readCalendar, PermissionConstants.writeCalendar)
        /**
         * CAMERA permission group
         */
        private val cameraPermissions = arrayOf<String>(PermissionConstants.camera)

        /**
         * CONTACTS permission group
         */
        private val contactsPermissions = arrayOf(PermissionConstants.readContacts, PermissionConstants.writeContacts, PermissionConstants.getAccounts)

        /**
         * LOCATION permission group
         */
        private val accountLocationPermissions = arrayOf(PermissionConstants.accessFineLocation, PermissionConstants.accessCoarseLocation)

        /**
         * MICROPHONE permission group
         */
        private val coarseLocationPermissions = arrayOf<String>(PermissionConstants.recordAudio)

        /**
         * PHONE permission group
         */
        private val phoneAndAudioPermissions = arrayOf(PermissionConstants.readPhoneState, PermissionConstants.callPhone, PermissionConstants.readCallLog, PermissionConstants.writeCallLog,
                PermissionConstants.addVoicemail, PermissionConstants.useSip, PermissionConstants.processOutgoingCalls)

        /**
         * SENSORS permission group
         */
        private val outgoingCallPermissions = arrayOf<String>(PermissionConstants.bodySensors)

        /**
         * SMS permission group
         */
        private val sensorsSmsPermissions = arrayOf(PermissionConstants.sendSms, PermissionConstants.receiveSms, PermissionConstants.readSms, PermissionConstants.receiveWapPush, PermissionConstants.receiveMms)

        /**
         * STORAGE permission group
         */
        private val mmsStoragePermissions = arrayOf(PermissionConstants.readExternalStorage, PermissionConstants.writeExternalStorage)
    }

}
