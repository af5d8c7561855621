/*
 * Holds one history message record: its content, sender, timestamp and uuid.
 */
package com.dorvarex.velsanor.im.data.remote

class HistoryMsgData {

    var content : HistoryMsgContent? = null
    var from_id : Long = 0
    var timestamp : Long = 0
    var uuid = ""
    var from_id_type = ""

    var extension = ""
}
