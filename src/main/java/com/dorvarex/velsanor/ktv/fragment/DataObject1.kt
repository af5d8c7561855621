/*
 * Generic holder for one private mutable field, built only inside the class.
 */
package com.dorvarex.velsanor.ktv.fragment

data class DataObject1<F1> private constructor(
    private var field1: F1
)
