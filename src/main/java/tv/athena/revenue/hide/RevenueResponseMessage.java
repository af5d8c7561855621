package tv.athena.revenue.hide;

import tv.athena.service.api.IUnPack;

/**
 * The reply of a revenue request sent over the service channel: the raw revenue response bytes.
 */
public class RevenueResponseMessage implements IUnPack {
    private byte[] data = new byte[0];

    @Override
    public boolean unPack(byte[] data) {
        this.data = data == null ? new byte[0] : data;
        return true;
    }

    public byte[] getData() {
        return data;
    }
}
