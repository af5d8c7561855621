package tv.athena.service.api

/**
 * The broadcast group that ServiceFacade subscribes: a groupType and a groupId.
 */
typealias BroadcastGroup = GroupType
