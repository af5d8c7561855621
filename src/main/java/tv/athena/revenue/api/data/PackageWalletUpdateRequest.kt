/*
 * Holds a nullable PackageWalletUpdateMessage alongside the app id and channel passed to
 * BaseRequest.
 */
package tv.athena.revenue.api.data

import com.yy.mobile.framework.revenuesdk.gift.bean.PackageWalletUpdateMessage

class PackageWalletUpdateRequest(
    appId: Int,
    usedChannel: Int,
    info: PackageWalletUpdateMessage?
) : BaseRequest(appId, usedChannel) {

private var walletUpdateMessage:PackageWalletUpdateMessage?=info

}
