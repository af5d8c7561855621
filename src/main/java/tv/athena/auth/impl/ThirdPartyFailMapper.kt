package tv.athena.auth.impl

import tv.athena.auth.api.AuthFailResult
import tv.athena.thirdparty.api.ThirdPartyFailResult

/**
 * The auth failure type of a third-party SDK failure.
 */
internal object ThirdPartyFailMapper {
    @JvmStatic
    fun toAuthFailType(type: ThirdPartyFailResult.FailType): AuthFailResult.FailType = when (type) {
        ThirdPartyFailResult.FailType.SUCCESS -> AuthFailResult.FailType.SUCCESS
        ThirdPartyFailResult.FailType.THIRDPARTY_SDK -> AuthFailResult.FailType.THIRDPARTY_SDK
        ThirdPartyFailResult.FailType.THIRDPARTY_ARCH,
        ThirdPartyFailResult.FailType.THIRDPARTY_LOCAL -> AuthFailResult.FailType.THIRDPARTY_ARCH
        ThirdPartyFailResult.FailType.UNKNOWN -> AuthFailResult.FailType.UNKNOWN
    }
}

/** The mapper under the other name ThirdAuthImpl uses. */
internal typealias ThirdPartyFailTypeMapper = ThirdPartyFailMapper
