/*
 * Holds a licence URL and key; equality, hashing and text form use both fields.
 */
package com.duowan.voice.videochat.data

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
class KtvTxMediaLicense {

  /**
   * Must be assigned before equals, hashCode or toString runs, since reading an unset lateinit
   * property throws.
   */
  private lateinit var licenceUrl: String
  private lateinit var key: String
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other is KtvTxMediaLicense -> licenceUrl == other.licenceUrl && key == other.key
    else -> false
  }

  override fun hashCode(): Int = 31 * licenceUrl.hashCode() + key.hashCode()

  override fun toString(): String {
    return "KtvTxMediaLicense(licenceUrl=$licenceUrl, key=$key)"
  }
}
