/*
 * Declares an empty singleton object with no members.
 */
package tv.athena.util.permissions.request

object PermissionRequests {

}
