/*
 * Fallback row holder that inflates a fixed layout with no parent and uses the one-argument
 * constructor, so it holds no adapter or context.
 */
package tv.athena.live.ui.chatadapter;

import android.content.Context;
import android.view.View;

import tv.athena.live.ui.chatviewholder.BaseChatViewHolder;

public class DefaultViewHolder extends BaseChatViewHolder {

    public DefaultViewHolder(View itemView) {
        super(itemView);
    }

    public static DefaultViewHolder getInstance(Context context) {
        View v = View.inflate(context, 2131427388, null);
        return new DefaultViewHolder(v);
    }
}
