package com.dorvarex.velsanor.hiido.api

/**
 * Count names of the matrix reports (IReportCode.reportMatrixCount).
 */
enum class ReportCountName(val countName: String) {
    PACKAGE_GIFT("package_gift")
}
