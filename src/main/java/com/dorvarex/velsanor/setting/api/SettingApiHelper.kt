/*
 * Holds an empty helper class with no members or behaviour.
 */
package com.dorvarex.velsanor.setting.api

class SettingApiHelper {
}
