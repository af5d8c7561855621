/*
 * Describes one beauty material by id, name, a private type code and file path. Instances compare
 * by value over all four fields.
 */
package com.dorvarex.velsanor.videobeauty.common

class BeautyFile(
    // 素材ID
    val id: Int,
    // 素材名
    val name: String?,
    private val type: Int,
    // 素材文件的保存位置
    val filePath: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeautyFile) return false

        // Both instances must match on every field, and a null name or path matches only another
        // null.
        return id == other.id &&
                name == other.name &&
                type == other.type &&
                filePath == other.filePath
    }

    /**
     * Uses the same four fields as equals with the 31 multiplier, and null fields count as 0, so
     * equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + type
        result = 31 * result + (filePath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BeautyFile(id=$id, name=$name, type=$type, filePath=$filePath)"
    }


}
