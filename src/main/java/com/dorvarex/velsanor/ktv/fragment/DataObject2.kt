/*
 * A mutable generic pair whose data-class equality and copy cover both fields.
 */
package com.dorvarex.velsanor.ktv.fragment

data class DataObject2<F1, F2>(
    var field1: F1,
    var field2: F2
)
