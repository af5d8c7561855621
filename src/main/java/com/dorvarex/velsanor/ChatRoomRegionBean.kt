package com.dorvarex.velsanor

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * The chat_room_region config: the chat room region of each country code, and the country whose
 * region every other country takes.
 */
@DontProguardClass
class ChatRoomRegionBean {
    var countrymap: HashMap<String, String> = HashMap()

    var defaultcountry: String? = null
}
