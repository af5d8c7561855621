package tv.athena.revenue.api.data

import tv.athena.revenue.api.event.GiftBroadcastEvent
import tv.athena.revenue.api.event.MultiGiftBroadcastEvent as MultiGiftBroadcast

// Names some callers import the gift broadcast events under (u7b72 is the garbled one).
typealias GiftBroadcastInfoEvent = GiftBroadcastEvent
typealias MultiGiftBroadcastEvent = MultiGiftBroadcast
typealias u7b72 = GiftBroadcastEvent
