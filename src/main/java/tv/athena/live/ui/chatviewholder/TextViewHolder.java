/*
 * Row holder that draws several chat item kinds into one TextView: chat messages with a colored
 * nickname prefix, system notices, entrance notices and plain info lines. Each bind method first
 * stores the item on itemView's tag, which the adapter's click handlers read, then sets text,
 * color, padding or background for that kind. The bind methods read resources through mContext, so
 * the three-argument constructor is required.
 */
package tv.athena.live.ui.chatviewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aivacom.tcduiai.R;

import tv.athena.klog.api.KLog;
import tv.athena.live.component.business.chatroom.core.bean.ChatEntranceWaterInfo;
import tv.athena.live.component.business.chatroom.core.bean.ChatMessageInfo;
import tv.athena.live.component.business.chatroom.core.bean.ChatNomalInfo;
import tv.athena.live.component.business.chatroom.core.bean.ChatSystemCommonInfo;

public class TextViewHolder extends BaseChatViewHolder {

    private static String TAG = "TextViewHolder";

    public TextView tvMessage;

    /**
     * Builds the holder from a fixed layout inflated with no parent, storing the given adapter and
     * context.
     */
    public static TextViewHolder getInstance(Context context, RecyclerView.Adapter adapter) {
        View v = View.inflate(context, 2131427391, null);
        return new TextViewHolder(v, adapter, context);
    }

    public TextViewHolder(View itemView, RecyclerView.Adapter adapter, Context context) {
        super(itemView, adapter, context);
        tvMessage = itemView.findViewById(R.id.tv_message);
    }

    public void onBindTextViewHolder(ChatMessageInfo message) {
        itemView.setTag(message);
        if (message != null) {
            if (!TextUtils.isEmpty(message.nickName)) {
                StringBuilder sb = new StringBuilder();
                SpannableString ss;
                sb.append(message.nickName).append(": ").append(message.message);
                ss = new SpannableString(sb);
                // Example: nickname "Ann" and message "hi" give "Ann: hi"; the span runs from 0 to
                // 4, coloring "Ann:" while the space and message take the text color set below.
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(2131034374));
                //限制文本颜色
                ss.setSpan(colorSpan, 0, message.nickName.length() + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMessage.setText(ss);
                // The background is set only on this branch; a message without a nickname keeps
                // whatever background the view already had.
                tvMessage.setBackgroundResource(2131165499);
            } else {
                tvMessage.setText(message.message);
            }
            tvMessage.setTextColor(ContextCompat.getColor(mContext, 2131034907));
            // The cast requires tvMessage to sit in a FrameLayout; the start margin is made equal
            // to its start padding.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tvMessage.getLayoutParams();
            lp.setMarginStart(tvMessage.getPaddingStart());
            tvMessage.setLayoutParams(lp);
        }
    }

    public void onBindSystemNoticeViewHolder(ChatSystemCommonInfo chatInfo) {
        itemView.setTag(chatInfo);
        if (chatInfo != null) {
            String message = chatInfo.message;
            if (TextUtils.isEmpty(message)) {
                KLog.i(TAG, "item message is null");
                // An empty notice is shown with a fallback string rather than left blank.
                message = mContext.getResources().getString(2131691441);
            }
            tvMessage.setTextColor(mContext.getResources().getColor(2131034723));
            tvMessage.setText(message);
            // Top and bottom padding both come from one dimension, while left and right padding
            // are kept.
            tvMessage.setPadding(tvMessage.getPaddingLeft(),
                    mContext.getResources().getDimensionPixelSize(2131101541),
                    tvMessage.getPaddingRight(),
                    mContext.getResources().getDimensionPixelSize(2131101541));
            tvMessage.setBackgroundResource(2131165499);
        }
    }

    public void onBindEntranceChannelWaterHolder(ChatEntranceWaterInfo waterInfo) {
        itemView.setTag(waterInfo);
        String text = getMessage(mContext, waterInfo);
        // When no text is built, the view is styled as usual and its text is cleared.
        if (waterInfo != null) {
            tvMessage.setTextColor(Color.parseColor("#FFD57E"));
            tvMessage.setText(text);
            // Top and bottom padding are cleared, keeping left and right.
            tvMessage.setPadding(tvMessage.getPaddingLeft(),
                    0,
                    tvMessage.getPaddingRight(), 0);
        }
    }

    public void onBindNomalInfoHolder(ChatNomalInfo waterInfo) {
        itemView.setTag(waterInfo);
        // With no message, only the tag changes, so text and color from an earlier bind stay on
        // screen.
        if (waterInfo != null && !TextUtils.isEmpty(waterInfo.message)) {
            tvMessage.setText(waterInfo.message);
            tvMessage.setTextColor(mContext.getResources().getColor(2131034723));
        }
    }

    /**
     * 组装当前要显示的消息
     */
    public String getMessage(Context context, ChatEntranceWaterInfo message) {
        // Text is built only for a non-null context, a non-empty nickname and a count of exactly
        // 1, which fills the nickname into a format string; a count of 2 or 0 gives null.
        if ((context != null) && (!TextUtils.isEmpty(message.nikeName) && message.count > 0L)) {
            return message.count == 1L ? context.getResources().getString(2131691324, message.nikeName) : null;
        }
        return null;
    }



}
