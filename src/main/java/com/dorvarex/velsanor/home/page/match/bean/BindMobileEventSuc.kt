package com.dorvarex.velsanor.home.page.match.bean

import tv.athena.core.sly.SlyMessage

/**
 * The mobile number was bound, so starting a live room may go on.
 */
class BindMobileEventSuc : SlyMessage
