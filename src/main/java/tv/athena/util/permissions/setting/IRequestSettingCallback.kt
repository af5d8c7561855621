package tv.athena.util.permissions.setting

/** Called when the user comes back from the app's settings page. */
interface IRequestSettingCallback {
    fun onFromSettingReturn()
}
