/*
 * Declares a reporting contract in which the outcome of a flow named by ReportCodeURI is sent as a
 * string code, with a separate method for count metrics. The alias methods all forward to
 * reportReturnCode, so every flow report ends in one implementation.
 */
package com.dorvarex.velsanor.hiido.api

interface IReportCode {

    companion object {
        /**
         * SUCCESS is "1000", and the other codes run from "1001" to "1012". They are strings
         * because reportReturnCode takes the code as a String.
         */
        const val SUCCESS = "1000"
        const val CODE_1001 = "1001"
        const val CODE_1002 = "1002"
        const val CODE_1003 = "1003"
        const val CODE_1004 = "1004"
        const val CODE_1005 = "1005"
        const val CODE_1006 = "1006"
        const val CODE_1007 = "1007"
        const val CODE_1008 = "1008"
        const val CODE_1009 = "1009"
        const val CODE_1010 = "1010"
        const val CODE_1011 = "1011"
        const val CODE_1012 = "1012"
    }

    /**
     * 上报HIIDO流程返回统计
     * @param reportCodeURI 流程URI
     * @param reportCode 上报数值
     * @param timeConsumption 消耗时间
     */
    fun reportReturnCode(reportCodeURI: ReportCodeURI, reportCode: String, timeConsumption: Long = 0)

    /**
     * 上报HIIDO数量统计
     * <p>数量RUI</P
     * <p>根据需求进行上报</P
     */
    fun reportMatrixCount(uri: String, countName: String, count: Long)

    /** Other names callers use for [reportReturnCode]. */
    fun reportCode(reportCodeURI: ReportCodeURI, reportCode: String) = reportReturnCode(reportCodeURI, reportCode)

    /**
     * This alias and the ones below pass no timeConsumption, so the default of 0 is always
     * reported. A caller that needs a duration must call reportReturnCode directly.
     */
    fun report(reportCodeURI: ReportCodeURI, reportCode: String) = reportReturnCode(reportCodeURI, reportCode)

    fun putValue(reportCodeURI: ReportCodeURI, reportCode: String) = reportReturnCode(reportCodeURI, reportCode)

    fun reportCount(reportCodeURI: ReportCodeURI, reportCode: String) = reportReturnCode(reportCodeURI, reportCode)

    fun sendHttpLog(reportCodeURI: ReportCodeURI, reportCode: String) = reportReturnCode(reportCodeURI, reportCode)

    fun reportMatrixReturnCode(reportCodeURI: ReportCodeURI, reportCode: String) = reportReturnCode(reportCodeURI, reportCode)
}
