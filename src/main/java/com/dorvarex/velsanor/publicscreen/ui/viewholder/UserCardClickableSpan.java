/*
 * Makes text clickable so that a tap opens the user card dialog for the stored uid. The text is
 * coloured from a colour resource and drawn without an underline.
 */
package com.dorvarex.velsanor.publicscreen.ui.viewholder;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.aivacom.tcduiai.R;
import com.dorvarex.velsanor.BlinddateViewModel;
import com.dorvarex.velsanor.core.base.BaseViewModel;
import com.dorvarex.velsanor.usercard.IUserCard;

import tv.athena.klog.api.KLog;
import tv.athena.util.RuntimeInfo;

class UserCardClickableSpan extends ClickableSpan {
    private long uid;
    private static String logTag = "ExpendClickableSpan";
    private int colorResId;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setColorResId(int colorResId) {
        this.colorResId = colorResId;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // A uid of zero or below, including the default before setUid, makes the click do nothing.
        if (uid <= 0) {
            return;
        }

        try {
            KLog.info(logTag, "onClick span uid = " + uid);
            // If the widget carries the long-click tag, this click is ignored. The tag is then
            // cleared so the next tap opens the card.
            if (widget.getTag(R.id.example_view_holder_long_click) == null) {
                BaseViewModel bvm = ViewModelProviders.of((FragmentActivity)widget.getContext()).get(BlinddateViewModel.class);

                bvm.getApi(IUserCard.class).setShowCardDialog(uid, 2, false, -1);
            }
            widget.setTag(R.id.example_view_holder_long_click, null);
        } catch (Throwable e) {
            KLog.info(logTag, "error e= " + e.toString());
        }
    }

    /**
     * 颜色
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // setColorResId must be called before the span is drawn, because the field starts at 0,
        // which is not a resource id.
        ds.setColor(ContextCompat.getColor(RuntimeInfo.appContext, colorResId));
        ds.setUnderlineText(false);
    }

}
