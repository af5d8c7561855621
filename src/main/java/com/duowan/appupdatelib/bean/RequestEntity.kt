/*
 * Holds the parameters of an update request as mutable properties that default to empty strings,
 * except manual at 0 and upgradeType at 1, so a new request declares diff support unless changed.
 */
package com.duowan.appupdatelib.bean

class RequestEntity {
    var manual: Int = 0
    var appid: String = ""
    var sourceVersion: String = "" //客户端版本
    var hdid: String = ""
    var yyno: String = ""
    var channel: String = "" //推广id
    var ispType: String = ""    //运营商类型
    var netType //网络类型
            : String = ""
    var osVersion: String = ""
    var appKey: String = ""
    var uid: String = ""
    var country: String = ""
    //该属性是为了校验客户端升级是增量还是全量
    // 1代表支持差分 0代表不支持差分
    var upgradeType = 1
    var flavor: String = ""
}
