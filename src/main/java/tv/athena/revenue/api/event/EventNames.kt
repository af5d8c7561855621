package tv.athena.revenue.api.event

// Other names callers use for the gift broadcast events (one class each, so a listener under any
// name receives the same posted event).
typealias GiftBroadcastInfoEvent = GiftBroadcastEvent
typealias MultiGiftBroadcastInfoEvent = MultiGiftBroadcastEvent
typealias MultiGiftEvent = MultiGiftBroadcastEvent
