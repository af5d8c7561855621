/*
 * Generic holder for five private mutable fields; equality uses all five.
 */
package com.dorvarex.velsanor.ktv.fragment

data class DataObject5<F1, F2, F3, F4, F5> private constructor(
    private var field1: F1,
    private var field2: F2,
    private var field3: F3,
    private var field4: F4,
    private var field5: F5
)
