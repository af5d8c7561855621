/*
 * Base holder for chat rows, carrying an optional owning adapter and a context for subclasses. The
 * constructor chosen decides which are set; the one-argument form leaves both null, so subclasses
 * that read resources need another form.
 */
package tv.athena.live.ui.chatviewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseChatViewHolder extends RecyclerView.ViewHolder {

    /**
     * 当前itemViewHolder 所绑定的Adapter
     */
    protected RecyclerView.Adapter mAdapter;

    protected Context mContext;

    public BaseChatViewHolder(View itemView) {
        super(itemView);
    }

    public BaseChatViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    public BaseChatViewHolder(View itemView, RecyclerView.Adapter mAdapter, Context mContext) {
        super(itemView);
        this.mAdapter = mAdapter;
        this.mContext = mContext;
    }
}
