/*
 * Holds one permission row. Equality and hashing cover all four fields, including the private
 * permissionName, which the adapter never displays.
 */
package com.dorvarex.velsanor.personal.bean

class PermissionBean(private val permissionName: String, val permissionTitle: String, val describe: String, val resource: Int) {

    /**
     * Two beans are equal only when all four fields match. For example, the same title and icon
     * with a different permissionName are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PermissionBean) {
            return false
        } else if (permissionName != other.permissionName || permissionTitle != other.permissionTitle || describe != other.describe || resource != other.resource) {
            return false
        }
        return true
    }

    /**
     * Uses the usual 31-multiplier hash over the same four fields that equals compares, so equal
     * beans hash alike.
     */
    override fun hashCode(): Int {
        var result = permissionName.hashCode()
        result = 31 * result + permissionTitle.hashCode()
        result = 31 * result + describe.hashCode()
        result = 31 * result + resource.hashCode()
        return result
    }

    override fun toString(): String {
        return "PermissionBean(permissionName=$permissionName, permissionTitle=$permissionTitle, describe=$describe, resource=$resource)"
    }


}
