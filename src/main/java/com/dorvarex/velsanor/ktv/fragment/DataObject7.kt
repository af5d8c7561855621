/*
 * Seven mutable, independently typed values compared field by field as a data class.
 */
package com.dorvarex.velsanor.ktv.fragment

data class DataObject7<F1, F2, F3, F4, F5, F6, F7>(
    var field1: F1,
    var field2: F2,
    var field3: F3,
    var field4: F4,
    var field5: F5,
    var field6: F6,
    var field7: F7
)
