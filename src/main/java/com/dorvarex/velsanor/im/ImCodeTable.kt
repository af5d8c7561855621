/*
 * A singleton object holding numeric codes in the 10000, 20000 and 30000 ranges, where each field
 * starts at the number its name shows. The fields are public vars, so any caller can read or
 * overwrite them. The read-only getters below return whatever the matching field holds at the
 * moment they are read.
 */
package com.dorvarex.velsanor.im

/**
 * 码表
 */
object ImCodeTable {
    /**
     * Because these are vars on a singleton, one reassignment changes the value seen everywhere in
     * the process, including through the matching getter.
     */
    var CODE_10001 = 10001
    var CODE_10002 = 10002
    var CODE_10003 = 10003
    var CODE_20001 = 20001
    var CODE_20002 = 20002
    var CODE_20003 = 20003
    var CODE_20004 = 20004
    var CODE_20005 = 20005
    var CODE_20006 = 20006
    var CODE_20007 = 20007
    var CODE_20008 = 20008
    var CODE_20009 = 20009
    var CODE_20010 = 20010
    var CODE_20011 = 20011
    var CODE_20012 = 20012
    var CODE_20013 = 20013
    var CODE_20014 = 20014
    var CODE_30001 = 30001
    var CODE_30002 = 30002
    var CODE_30003 = 30003
    var CODE_30004 = 30004
    var CODE_30005 = 30005
    var CODE_30006 = 30006
    var CODE_30007 = 30007
    var CODE_30008 = 30008

    /**
     * Computed on each read, not copied at init: after CODE_10002 = 5, code10002 returns 5.
     */
    val code10002: Int
        get() = CODE_10002
    val code10003: Int
        get() = CODE_10003
    val code20003: Int
        get() = CODE_20003
    val code20004: Int
        get() = CODE_20004
    val code20005: Int
        get() = CODE_20005
    val code20007: Int
        get() = CODE_20007
    val code20008: Int
        get() = CODE_20008
    val code20009: Int
        get() = CODE_20009
    val code20010: Int
        get() = CODE_20010
    val code20011: Int
        get() = CODE_20011
    val code20012: Int
        get() = CODE_20012
    val code20013: Int
        get() = CODE_20013
    val code20014: Int
        get() = CODE_20014
    val code30001: Int
        get() = CODE_30001
    val code30002: Int
        get() = CODE_30002
    val code30003: Int
        get() = CODE_30003
    val code30004: Int
        get() = CODE_30004
    val code30005: Int
        get() = CODE_30005
    val code30006: Int
        get() = CODE_30006
    val code30007: Int
        get() = CODE_30007
    val code30008: Int
        get() = CODE_30008

}
