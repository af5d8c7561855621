/*
 * Names a broadcast group by a type and an id, with value equality so that equal pairs match in
 * sets and as map keys.
 */
package tv.athena.service.api

class GroupType(
    /**
     * 广播类型
     */
    val groupType: Long,

    /**
     * 分组id
     */
    val groupId: Long
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GroupType

        if (groupType != other.groupType) return false
        if (groupId != other.groupId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groupType.hashCode()
        // Uses the usual multiply-by-31 mix of both fields, which keeps the hash consistent with
        // equals.
        result = 31 * result + groupId.hashCode()
        return result
    }
}
