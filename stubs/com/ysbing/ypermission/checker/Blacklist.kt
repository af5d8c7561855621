// Stand-in for YPermission (com.ysbing.ypermission, not served): the manufacturer lists for which
// the permission checker tries the real operation instead of trusting the system's answer.
package com.ysbing.ypermission.checker

object Blacklist {
    @JvmField
    val mobiles: MutableList<Array<String>> = ArrayList()
}
