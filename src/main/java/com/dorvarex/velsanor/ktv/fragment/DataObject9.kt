/*
 * Generic holder for nine private mutable fields, built only inside the class; equals, hashCode
 * and toString come from all nine.
 */
package com.dorvarex.velsanor.ktv.fragment

data class DataObject9<F1, F2, F3, F4, F5, F6, F7, F8, F9> private constructor(
    private var field1: F1,
    private var field2: F2,
    private var field3: F3,
    private var field4: F4,
    private var field5: F5,
    private var field6: F6,
    private var field7: F7,
    private var field8: F8,
    private var field9: F9
)
