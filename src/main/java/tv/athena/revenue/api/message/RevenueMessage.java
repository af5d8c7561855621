package tv.athena.revenue.api.message;

/**
 * A message the revenue layer posts to its listeners; released after every listener has seen it.
 */
public class RevenueMessage {
    public int messageId;
    public Object data;

    public RevenueMessage(int messageId, Object data) {
        this.messageId = messageId;
        this.data = data;
    }

    public void recycle() {
        data = null;
    }
}
