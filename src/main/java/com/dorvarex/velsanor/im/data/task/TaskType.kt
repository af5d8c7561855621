/*
 * Operation kinds for tasks; the value of DELETEALL is spelled DELETE_ALL.
 */
package com.dorvarex.velsanor.im.data.task

public enum class TaskType(val value: String) {
    INSERT("INSERT"),
    DELETE("DELETE"),
    DELETEALL("DELETE_ALL"),
    UPDATE("UPDATE"),
    UPDATECOLUMN("UPDATECOLUMN")
}
