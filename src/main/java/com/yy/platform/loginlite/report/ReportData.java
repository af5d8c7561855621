/*
 * Immutable record of one counter event, holding count name, interface name, description and code,
 * which CountReporter builds and hands to HiidoReport.
 */
package com.yy.platform.loginlite.report;

public class ReportData {

    private String countName;
    private String interName;
    private String desc;
    private int code;


    /**
     * The retCode argument is stored as code, which getCode and toString expose.
     */
    public ReportData(String countName, String interName, String desc, int retCode) {
        this.countName = countName;
        this.interName = interName;
        this.desc = desc;
        this.code = retCode;
    }

    @Override
    public String toString() {
        return "ReportData{" +
                "countName='" + countName + '\'' +
                ", interName='" + interName + '\'' +
                ", desc='" + desc + '\'' +
                ", code=" + code +
                '}';
    }

    public String getCountName() {
        return countName;
    }


    public int getCode() {
        return code;
    }

    public String getInterName() {
        return interName;
    }
}
