/*
 * Declares AuthHelper, an empty class with no members or behavior.
 */
package tv.athena.auth.impl

class AuthHelper
