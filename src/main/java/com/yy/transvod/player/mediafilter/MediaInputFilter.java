/*
 * Entry stage of the filter chain: it passes each incoming sample straight to the downstream
 * filter, except in player state 7, where the sample is freed and an error is logged.
 */
package com.yy.transvod.player.mediafilter;

import com.yy.transvod.player.common.VodConst;
import com.yy.transvod.player.log.TLog;
import com.yy.transvod.player.mediacodec.MediaSample;

public final class MediaInputFilter extends MediaFilter {
	private final String mTag = "MediaInputFilter";
    
	@Override
	public void setup() {
	}
	
	@Override
	public void processMediaSample(MediaSample sample) {
		int state = mController.getStatus();
		if (state == 7) {
			freeSample(sample);
			TLog.error(this, "fatal error, ignore all frames. mCurrentState:" + VodConst.PLAYER_STATE_TXT[state]);
		} else {
			synchronized(mLock) {
				if (mDownStream != null) {
					mDownStream.processMediaSample(sample);
				}
			}
		}
	}
}
