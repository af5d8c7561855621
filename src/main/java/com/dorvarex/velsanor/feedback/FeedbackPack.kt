/*
 * Holds one feedback record made of a business name, a numeric code and a description, plus a
 * fixed set of business-name strings in the companion. Equality and hashing use the business name
 * alone, so code and description never decide whether two records match.
 */
package com.dorvarex.velsanor.feedback

class FeedbackPack(val bizName:String, val code:Int, val description: String){
    override fun toString(): String {
        return "biz $bizName, code=$code, description='$description'"
    }

    /**
     * Each business name is a private constant that callers read through a getter property of the
     * same meaning.
     */
    companion object{
        private const val FACE_IDENTIFY: String = "FaceIdentify"
        val faceIdentify
            get()  = FACE_IDENTIFY
        private const val SEND_MSG: String = "SendMsg"
        val sendMsg
            get() = SEND_MSG

        private const val V1V1_START_LIVE: String = "1v1StartLive"
        val v1V1StartLive
            get()  = V1V1_START_LIVE

        private const val V1V1_ACCEPT_INVITE: String = "1v1AcceptInvite"
        val v1V1AcceptInvite
            get() = V1V1_ACCEPT_INVITE


        private const val V1V1_SEND_INVITE: String = "1v1SendInvite"
        val v1V1SendInvite
            get() = V1V1_SEND_INVITE

        private const val V1V1_JOIN_ROOM: String = "1v1JoinRoom"
        val v1V1JoinRoom
            get() = V1V1_JOIN_ROOM


        private const val LOGIN: String = "Login"
        val login
            get() = LOGIN


        private const val CHARGE: String = "Charge"
        val charge
            get() = CHARGE
    }

    /**
     * Only bizName is compared, so FeedbackPack("Login", 1, "a") equals FeedbackPack("Login", 2,
     * "b"), and a hash set keeps just the first of the two.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FeedbackPack

        return bizName == other.bizName
    }

    /**
     * Hashes bizName only, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return bizName.hashCode()
    }


}
