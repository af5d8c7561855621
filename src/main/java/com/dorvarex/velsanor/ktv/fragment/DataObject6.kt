/*
 * Generic holder for six private mutable fields, built only inside the class; equality uses all
 * six.
 */
package com.dorvarex.velsanor.ktv.fragment

data class DataObject6<F1, F2, F3, F4, F5, F6> private constructor(
    private var field1: F1,
    private var field2: F2,
    private var field3: F3,
    private var field4: F4,
    private var field5: F5,
    private var field6: F6
)
