/*
 * Declares AppConfigHelper, an empty class with no members or behavior.
 */
package com.dorvarex.velsanor.framework.appconfig

class AppConfigHelper
