/*
 * Holds one feedback submission. Required values arrive through the constructor, and optional ones
 * through chained setters that return the same instance. Outside code can read every property, but
 * only this class can change them. Each text argument is checked with isNotBlank, so blank or
 * whitespace-only text is dropped and the earlier value stays in place rather than being cleared.
 */
package tv.athena.kmm.feedback.api

class FeedbackRequest(appId: String, uid: Long, guid: String, productVer: String, feedbackMsg: String, filePath: String) {
    /**
     * Stays null until setUploadUrl gets non-blank text, while the other properties start as empty
     * strings.
     */
    var uploadUrl: String? = null
        private set
    var feedbackMsg: String = ""
        private set
    var appId: String = ""
        private set
    var contactInfo: String = ""
        private set
    var marketChannel: String = ""
        private set
    var guid: String = ""
        private set
    var uid: String = ""
        private set
    var networkType: String = ""
        private set
    var phoneType: String = ""
        private set
    var osVer: String? = ""
        private set
    var country: String = ""
        private set
    var networkState: String = ""
        private set
    var serviceProvider: String = ""
        private set
    var filePath: String = ""
        private set
    var productVer: String = ""
        private set

    init {
        if (appId.isNotBlank()) {
            this.appId = appId
        }
        // Stored with no blank check, as its decimal text: uid 42 becomes "42", and a negative uid
        // keeps its minus sign.
        this.uid = uid.toString()
        if (guid.isNotBlank()) {
            this.guid = guid
        }
        if (productVer.isNotBlank()) {
            this.productVer = productVer
        }
        if (feedbackMsg.isNotBlank()) {
            this.feedbackMsg = feedbackMsg
        }
        if (filePath.isNotBlank()) {
            this.filePath = filePath
        }
    }

    /**
     * Returns this so calls can be chained, as in setMarketChannel(a).setCountry(b). A blank
     * argument also returns this, with the field left unchanged.
     */
    fun setMarketChannel(marketChannel: String): FeedbackRequest {
        if (marketChannel.isNotBlank()) {
            this.marketChannel = marketChannel
        }
        return this
    }

    fun setContactInfo(contactInfo: String): FeedbackRequest {
        if (contactInfo.isNotBlank()) {
            this.contactInfo = contactInfo
        }
        return this
    }

    fun setCountry(country: String): FeedbackRequest {
        if (country.isNotBlank()) {
            this.country = country
        }
        return this
    }

    fun setUploadUrl(uploadUrl: String): FeedbackRequest {
        if (uploadUrl.isNotBlank()) {
            this.uploadUrl = uploadUrl
        }
        return this
    }

    fun setPhoneType(phoneType: String): FeedbackRequest {
        if (phoneType.isNotBlank()) {
            this.phoneType = phoneType
        }
        return this
    }

    fun setOsVer(osVer: String): FeedbackRequest {
        if (osVer.isNotBlank()) {
            this.osVer = osVer
        }
        return this
    }

    fun setNetworkState(networkState: String): FeedbackRequest {
        if (networkState.isNotBlank()) {
            this.networkState = networkState
        }
        return this
    }

    fun setServiceProvider(serviceProvider: String): FeedbackRequest {
        if (serviceProvider.isNotBlank()) {
            this.serviceProvider = serviceProvider
        }
        return this
    }
}
