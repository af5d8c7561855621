/*
 * Found by ServiceProvider through its SP...ModuleLoader name and registers no services. Its only
 * job is to teach IDFactory to convert between ChannelId objects and strings of the form
 * channel_<identity>/region_<region>.
 */
package com.syroren.im.channel._internals;

import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.Trace;
import com.syroren.im._internals.utility.ServiceProvider;
import com.syroren.im.channel.model.ChannelId;
import com.syroren.im.model.id.IDFactory;
import com.syroren.im.model.id.IDType;
import com.syroren.im.model.id.Identifiable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SPChannelModuleLoader implements ServiceProvider.ModuleLoader {
    private static final String TAG = "SPChannelModuleLoader";

    private static final String ID_PREFIX = "channel_";
    private static final String REGION_PREFIX = "region_";

    @Override
    public void initModule() {
        registerIdentifiableExtension();
    }

    @Override
    public Map<Class, ServiceProvider.Service> getServices() {
        // An empty map, so discovery registers and initialises no channel services.
        return new HashMap<>();
    }

    @Override
    public void deInitModule() {

    }

    public static void registerIdentifiableExtension() {
        IDFactory.registerExtension(new IDFactory.Extension() {
            @Override
            public Identifiable makeId(String idString) {
                // The identity must be 1 to 64 letters, digits, hyphens or underscores, and the
                // region one or more word characters; neither part can contain a slash.
                if (idString.matches(String.format(Locale.US, "^%s([-a-zA-Z0-9_]{1,64})/%s(\\w+)$", ID_PREFIX, REGION_PREFIX))) {
                    String[] split = idString.split("/");
                    if (split.length != 2) {
                        Log.e(TAG, Trace.method("IDFactory.Extension").msg("Channel").info("format error", "idString: " + idString)) ;
                        return null;
                    }

                    String channelId = split[0];
                    String region = split[1];

                    // 8 and 7 are the lengths of channel_ and region_: channel_lobby-1/region_cn
                    // yields identity lobby-1 and region cn.
                    return new ChannelId(channelId.substring(8), region.substring(7));
                }

                // Null for strings this extension does not recognise.
                return null;
            }

            @Override
            public String makeString(Identifiable id) {
                if (id instanceof ChannelId) {
                    ChannelId channelId = (ChannelId) id;
                    // The inverse of makeId: ChannelId(lobby-1, cn) becomes
                    // channel_lobby-1/region_cn.
                    return String.format(Locale.US,"%s%s/%s%s", ID_PREFIX, channelId.getIdentity(), REGION_PREFIX, channelId.getRegion());
                }

                return null;
            }

            @Override
            public IDType makeType(Identifiable id) {
                // Non-channel ids get null here, as they do in the other two methods.
                if (id instanceof ChannelId) {
                    return IDType.CHANNEL_ID;
                }

                return null;
            }
        });
    }

}
