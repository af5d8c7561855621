/*
 * Clickable span for a user name. It paints its text in a configured color resource without
 * underline and, when clicked with a positive uid, asks the room user info data source to show
 * that user's card. setUid and setColorRes have to be called first; with the default uid of 0,
 * clicks do nothing.
 */
package com.duowan.voice.room.chat.view.viewholder;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.aivacom.tcduiai.R;
import com.duowan.voice.room.roomuserinfo.IRoomUserInfoDS;
import com.duowan.voice.videochat.base.DataSourceManager;

import tv.athena.klog.api.KLog;
import tv.athena.util.RuntimeInfo;

class UserClickSpan extends ClickableSpan {
    private static String TAG = "ExpendClickableSpan";
    private long uid;
    private int colorRes;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    @Override
    public void onClick(View widget) {
        if (uid > 0) {
            try {
                KLog.info(TAG, "onClick span uid = " + uid);
                // A non-null tag under id_click_uid skips the card for this click; the tag is
                // cleared right after, so only that one click is skipped.
                if (null == widget.getTag(R.id.id_click_uid)) {
                    IRoomUserInfoDS ds = DataSourceManager.INSTANCE.getDataSource(IRoomUserInfoDS.class);
                    if (ds != null) {
                        ds.showUserCard(uid, 2);
                    }
                }
                widget.setTag(R.id.id_click_uid, null);
            } catch (Throwable e) {
                KLog.info(TAG, "error e= " + e.toString());
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(RuntimeInfo.appContext, colorRes));
        ds.setUnderlineText(false);
    }
}
