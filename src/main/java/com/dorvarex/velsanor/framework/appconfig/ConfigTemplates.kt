/*
 * Supplies built-in configuration text (JSON documents, a URL format and flags) whose content
 * depends on the flavor passed to setFlavor, which AppConfigV2.init calls. Every flavor-dependent
 * getter evaluates isHoneylove on each call, so results follow the latest setFlavor. Before any
 * call the flavor is empty, and the non-honeylove branch is returned. The face-detect and camera
 * JSON are the same for every flavor.
 */
package com.dorvarex.velsanor.framework.appconfig

object ConfigTemplates {
    /**
     * Not volatile; written by setFlavor and read by every flavor-dependent getter.
     */
    private var flavor = ""
    fun setFlavor(flavor: String) {
        this.flavor = flavor
    }

    /**
     * Exact, case-sensitive match, so "Honeylove" or "" both count as the other flavor.
     */
    private val isHoneylove: Boolean
        get() = flavor == "honeylove"

    /**
     * The two branches share no keys, so a parser expecting one shape finds every field of the
     * other missing.
     */
    fun getLanguageConfigJson(): String {
        return if (isHoneylove) {
            """{
  "multilaunage": {
    "CN": "快来这寻找你的灵魂伴侣吧～"
  },
  "sharelinkurl": "https://m.flavor-a.example/v1/share",
  "defaultcountry": "CN"
}"""
        } else {
            """{
  "guideFocusInterval": 10,
  "guideOnMicInterval": 30,
  "chatRoomTopMsgStaySecond": 120,
  "chatRoomTopMsgDesc": "20钻石一条，置顶120秒",
  "chatRoomShowPhotoFunction": true,
"chatRoomUsersMaxSize": 1000
}"""
        }
    }

    /**
     * Both branches have the same six items, each with a jumpUrl. An empty jumpUrl appears for
     * guildItem in both branches and for familyItem in the isHoneylove branch.
     */
    fun getMallConfigJson(): String {
        return if (isHoneylove) {
            """{
  "mallItem": {
    "jumpUrl": "https://m.flavor-a.example/v2/mall"
  },
  "dashboardItem": {
    "jumpUrl": "https://m.flavor-a.example/v1/management"
  },
  "prop": {
    "jumpUrl": "https://m.flavor-a.example/v2/props"
  },
  "taskCenterItem": {
    "jumpUrl": "https://m.flavor-a.example/v2/peipeiTask"
  },
  "guildItem": {
    "jumpUrl": ""
  },
  "familyItem": {
    "jumpUrl": ""
  }
}"""
        } else {
            """{
  "mallItem": {
    "jumpUrl": "https://emp.main-app.example/v2/mall"
  },
  "dashboardItem": {
    "jumpUrl": "https://m.main-app.example/v1/management"
  },
  "prop": {
    "jumpUrl": "https://emp.main-app.example/v2/props"
  },
  "taskCenterItem": {
    "jumpUrl": "https://emp.main-app.example/v2/peipeiTask"
  },
  "guildItem": {
    "jumpUrl": ""
  },
  "familyItem": {
    "jumpUrl": "https://guild-management-mobile.main-app.example/family/home"
  }
}"""
        }
    }

    /**
     * The result is a format string with one %d in the isHoneylove branch and two otherwise.
     * String.format(url, uid, type) fills both in the second case and ignores type in the first.
     * String.format(url, uid) on the second throws MissingFormatArgumentException.
     */
    fun getCustomerServiceUrl(): String {
        return if (isHoneylove) {
            "https://kf.flavor-a.example/a/page/im.html?ft=app&appid=YOUR_APP_ID&client=android&uid=%d"
        } else {
            "https://kf.main-app.example/app/im.html?ft=app&appid=YOUR_APP_ID&client=android&uid=%d" +
                    "&kfType=%d"
        }
    }

    /**
     * Read on each call, like the getters above, so it follows the latest setFlavor.
     */
    private fun chargeMessageJson() = if (isHoneylove) {
        "{\"text\":\"对方设置了消息收费3钻/条，喜欢ta的话，可以开通亲密聊畅聊2天哦~ 立即脱单>\",\"richText\":\"%3C%3Fxml+version%3D%221.0%22+encoding%3D%22UTF-8%22%3F%3E%3Crichtext%3E%3Ccontent%3E%3Ctext+size%3D%2214%22+color%3D%22%23666666%22%3E%E8%B7%9F%E5%A5%B9%E8%81%8A%E5%A4%A9%E9%9C%80%E8%A6%81%E4%BB%98%E8%B4%B93%E9%92%BB%2F%E6%9D%A1%EF%BC%8C%E5%85%8D%E8%B4%B9%E6%B6%88%E6%81%AF%E6%95%B0%E5%B7%B2%E7%94%A8%E5%AE%8C%0A%3C%2Ftext%3E%3Caction+url%3D%22girgir%3A%2F%2FshowChargeDialog%22%3E%3Cicon+url%3D%22http%3A%2F%2Fstatic.main-app.example%2Fcommon%2Fadmin%2Ffile%2F1639983346240recharge_a.png%22+align%3D%22center%22+paddingtop%3D%2210dp%22%2F%3E%3C%2Faction%3E%3C%2Fcontent%3E%3C%2Frichtext%3E\"}"
    } else {
        "{\"text\":\"对方设置了消息收费3钻/条，喜欢ta的话，可以开通亲密聊畅聊2天哦~ 立即脱单>\",\"richText\":\"%3C%3Fxml+version%3D%221.0%22+encoding%3D%22UTF-8%22%3F%3E%3Crichtext%3E%3Ccontent%3E%3Ctext+size%3D%2214%22+color%3D%22%23666666%22%3E%E8%B7%9F%E5%A5%B9%E8%81%8A%E5%A4%A9%E9%9C%80%E8%A6%81%E4%BB%98%E8%B4%B93%E9%92%BB%2F%E6%9D%A1%EF%BC%8C%E5%85%8D%E8%B4%B9%E6%B6%88%E6%81%AF%E6%95%B0%E5%B7%B2%E7%94%A8%E5%AE%8C%0A%3C%2Ftext%3E%3Caction+url%3D%22girgir%3A%2F%2FshowChargeDialog%22%3E%3Cicon+url%3D%22http%3A%2F%2Fstatic.main-app.example%2Fcommon%2Fadmin%2Ffile%2F1640601084054recharge_b.png%22+align%3D%22center%22+paddingtop%3D%225dp%22%2F%3E%3C%2Faction%3E%3C%2Fcontent%3E%3C%2Frichtext%3E\"}"
    }

    /**
     * Both branches hold the same text field and differ only inside the URL-encoded richText
     * value, which callers must decode before use.
     */
    fun getChargeMessageJson(): String {
        return chargeMessageJson()
    }

    /**
     * Both branches hold firstOpen and nofirstOpen with identical fields and amounts, differing
     * only in cid and the channel numbers. expand is a JSON string nested inside a string, so it
     * needs a second parse.
     */
    fun getProductPriceConfigJson(): String {
        return if (isHoneylove) {
            """{
  "firstOpen": {
    "productId": "",
    "srcAmount": 9.9,
    "srcCurrencySymbol": "¥",
    "cid": 4610015,
    "payChannel": 2009,
    "usedChannelType": 2009,
    "expand": "{\"isPayCharge\":true}"
  },
  "nofirstOpen": {
    "productId": "",
    "srcAmount": 19.9,
    "srcCurrencySymbol": "¥",
    "cid": 4610079,
    "payChannel": 2009,
    "usedChannelType": 2009,
    "expand": "{\"isPayCharge\":true}"
  }
}"""
        } else {
            """{
  "firstOpen": {
    "productId": "",
    "srcAmount": 9.9,
    "srcCurrencySymbol": "¥",
    "cid": 360022,
    "payChannel": 1953,
    "usedChannelType": 1953,
    "expand": "{\"isPayCharge\":true}"
  },
  "nofirstOpen": {
    "productId": "",
    "srcAmount": 19.9,
    "srcCurrencySymbol": "¥",
    "cid": 360050,
    "payChannel": 1953,
    "usedChannelType": 1953,
    "expand": "{\"isPayCharge\":true}"
  }
}"""
        }
    }

    /**
     * isNotHoneylove, getNonHoneyloveFlag and getNonHoneyloveAltFlag all return the same value,
     * and isHoneyloveEnv is their negation.
     */
    fun isNotHoneylove(): Boolean = !isHoneylove

    fun isHoneyloveEnv(): Boolean = isHoneylove

    /**
     * Like chargeMessageJson, this is read per call rather than fixed at object initialization.
     */
    private fun nonHoneyloveFlag() = !isHoneylove
    fun getNonHoneyloveFlag(): Boolean {
        return nonHoneyloveFlag()
    }
    private fun nonHoneyloveAltFlag() = !isHoneylove
    fun getNonHoneyloveAltFlag(): Boolean {
        return nonHoneyloveAltFlag()
    }

    /**
     * Same for every flavor. reportItems carry isSelected as the string "false" rather than a
     * boolean, so the model must accept strings there.
     */
    private val faceDetectConfigJson = """{"secondsAfterConnect": 10,"secondsContinuouslyNoFace": 10,"secondsContinuouslyNoFaceAfterCloseTips": 10,"showReportDuration": 30,"sendInterval": 1000,"detectFemaleFace": true,"showFaceTips": "系统没有检测到人像，请确认摄像头是否异常，如被举报视频黑屏或无人像漏出，将被扣除收益","reportTitle": "本次视频是否有以下问题","reportSuccessTips": "我们已收到，感谢你的反馈！","reportItems": [{"isSelected":"false","desc":"看不到真人"},{"isSelected":"false","desc":"声音听不清"},{"isSelected":"false","desc":"太卡了"},{"isSelected":"false","desc":"对方态度不好"}]}"""
    /**
     * Also flavor-independent; both thresholds are plain integers.
     */
    private val cameraConfigJson = """{"minIntimacyShowCloseCamera": 100, "minIntimacyShowSwitchCamera": 100}"""

    fun getFaceDetectConfigJson(): String {
        return faceDetectConfigJson
    }
    fun getCameraConfigJson(): String {
        return cameraConfigJson
    }
}
