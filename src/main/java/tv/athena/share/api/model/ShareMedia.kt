package tv.athena.share.api.model

/**
 * What a share carries (link, photos, text, video, mini program ...).
 */
interface ShareMedia
