/*
 * Holds two mutable recharge amounts, both defaulting to 15, and prints them both in its toString.
 */
package com.dorvarex.velsanor.revenue.api.pay

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
class RechargeConfig {
    var defaultChargeAmount1 = 15
    var defaultChargeAmount2 = 15
    
    override fun toString(): String {
        return "RechargeConfig(defaultChargeAmount1=$defaultChargeAmount1, defaultChargeAmount2=$defaultChargeAmount2)"
    }
}
