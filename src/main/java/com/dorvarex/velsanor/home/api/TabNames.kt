/*
 * Keeps five tab name strings in a companion object; the private setters mean outside code can
 * only read them.
 */
package com.dorvarex.velsanor.home.api

class TabNames {
    companion object {
        var homeTab = "home"
            private set
        var roomTab = "room"
            private set
        var dynamicTab = "dynamic"
            private set
        var imTab = "im"
            private set
        var meTab = "me"
            private set
    }
}
