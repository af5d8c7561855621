package tv.athena.revenue.api.data

import tv.athena.revenue.api.event.GiftBroadcastEvent
import tv.athena.revenue.api.event.MultiGiftBroadcastEvent as MultiGiftBroadcast

// Names some callers import the gift broadcast events under.
typealias GiftBroadcastInfoEvent = GiftBroadcastEvent
typealias MultiGiftBroadcastEvent = MultiGiftBroadcast
