package com.duowan.voice.shortvideo.upload.event

import tv.athena.core.sly.SlyMessage

/** Asks the upload service to fetch my video's status again. */
class VideoStatusRefreshEvent : SlyMessage
