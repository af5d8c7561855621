/*
 * Declares an empty singleton with no members or state.
 */
package com.taltaro.meta.privacy

object PrivacyStub
