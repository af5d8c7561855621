package com.dorvarex.velsanor.personal.bean

import com.velsanor.proto.nano.VelsanorUser

/*
    关系类型
    1 关注
    2 黑名单

    关注子类型
    1，我关注的人
    2.关注我的人
    3.我们互相关注
 */
class RelationShipBean(val user: VelsanorUser.UserInfo, var followRelationshipStatus: Int)
