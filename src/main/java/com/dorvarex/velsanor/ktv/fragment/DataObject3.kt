/*
 * A mutable generic triple whose equals, hashCode and copy use all three fields.
 */
package com.dorvarex.velsanor.ktv.fragment

data class DataObject3<F1, F2, F3>(
    var field1: F1,
    var field2: F2,
    var field3: F3
)
