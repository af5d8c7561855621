/*
 * Supplies this module's three service implementations, keyed by their interface class, and on
 * module initialization registers an IDFactory extension. The extension turns text IDs of the
 * forms "user_N", "group_N" and "app_N_type" into User, Group and AppSession objects. It turns
 * those objects back into text and into an IDType, and returns null for anything else.
 */
package com.syroren.im._internals;

import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.Trace;
import com.syroren.im._internals.utility.ServiceProvider;
import com.syroren.im.model.id.AppSession;
import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.IDFactory;
import com.syroren.im.model.id.IDType;
import com.syroren.im.model.id.Identifiable;
import com.syroren.im.model.id.User;
import com.syroren.im.service.BlacklistService;
import com.syroren.im.service.ChannelStateService;
import com.syroren.im.service.ChatService;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class SPCoreModuleLoader implements ServiceProvider.ModuleLoader {

  @Override
  public void initModule() {
    // The ID extension is registered only from here, so these prefixes are only handled once
    // initModule has run.
    SPCoreModuleLoader.registerIdExtension();
  }

  @Override
  public void deInitModule() {

  }

  @Override
  public Map<Class, ServiceProvider.Service> getServices() {
    // Each call builds a new map holding new service instances, using an anonymous HashMap
    // subclass whose initializer fills it.
    return new HashMap<Class, ServiceProvider.Service>() {{
      put(ChatService.class, new ChatServiceImpl());
      put(ChannelStateService.class, new ChannelStateServiceImpl());
      put(BlacklistService.class, new BlacklistServiceImpl());
    }};
  }

  private static void registerIdExtension() {
    IDFactory.registerExtension(new IDFactory.Extension() {
      @Override
      public Identifiable makeId(String id) {
        // The regex is anchored, so "user_42" becomes User(42) via substring(5), which skips
        // "user_"; digits beyond the long range make parseLong throw.
        if (id.matches("^user_\\d+$")) {
          return new User(Long.parseLong(id.substring(5)));
        } else if (id.matches("^group_\\d+$")) {
          // substring(6) skips the six characters of "group_".
          return new Group(Long.parseLong(id.substring(6)));
        } else if (id.contains("app_")) {
          String[] ss = id.split("_");
          // app ids need both the numeric id and the type part
          if (ss.length < 3) {
            Log.e("SPCoreModuleLoader", Trace.method("IDFactory.Extension").msg("AppSession").info("error", "[Format error]: format should be app_xxx"));
            return null;
          }
          // The second part must be numeric or parseLong throws NumberFormatException.
          long did = Long.parseLong(ss[1]);
          String type = ss[2];

          return new AppSession(type, did, null);
        }
        // Strings matching none of the three forms yield null rather than an exception.
        return null;
      }

      @Override
      public String makeString(Identifiable identifiable) {
        if (identifiable instanceof User) {
          // Locale.US keeps the digits ASCII whatever the default locale is.
          return String.format(Locale.US, "%s_%d", "user", identifiable.getId());
        } else if (identifiable instanceof Group) {
          return String.format(Locale.US, "%s_%d", "group", identifiable.getId());
        } else if (identifiable instanceof AppSession) {
          // Produces "app_<id>_<type>", the three-part shape the app branch of makeId expects.
          return String.format(Locale.US, "%s_%d_%s", "app", identifiable.getId(), ((AppSession) identifiable).getType());
        }
        return null;
      }

      @Override
      public IDType makeType(Identifiable identifiable) {
        if (identifiable instanceof User) {
          return IDType.USER;
        } else if (identifiable instanceof Group) {
          return IDType.GROUP;
        } else if (identifiable instanceof AppSession) {
          return IDType.APP_SESSION;
        }
        return null;
      }
    });
  }
}
