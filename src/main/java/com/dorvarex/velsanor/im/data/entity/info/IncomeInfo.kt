/*
 * Holds a single award count, stored under the Room column name incomeAwardNum.
 */
package com.dorvarex.velsanor.im.data.entity.info

import androidx.room.ColumnInfo

data class IncomeInfo(
        @ColumnInfo(name = "incomeAwardNum")
        var awardNum: Int
) {

    override fun toString(): String { return "IncomeInfo(awardNum=$awardNum)" }
}
