// Stand-in for the Athena Sly event bus (not served): the dispatcher that the generated *$$SlyBinder classes take.
package tv.athena.core.sly;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;


/**
 * Registering an object builds the `Target$$SlyBinder` (constructor (target, SlyBridge)) of its class
 * and of each superclass that has one, as each binder routes only its own class's handlers; each
 * posted message goes to every registered handler with an option whose class the message is an
 * instance of, wrapped in an android.os.Message (obj = the message), on the thread the option asks
 * for: the main thread (at once when posted there, else through the main looper) or a background
 * thread, after the option's delay. Unregistering stops delivery.
 */
public class SlyBridge {

    public interface IMessageHandler {
        ArrayList<? extends MessageOption> messages();

        void handlerMessage(Message message);
    }

    public static class MessageOption {
        public final Class<?> clazz;
        public final boolean mainThread;
        public final boolean sync;
        public final long delay;

        public MessageOption(Class<?> clazz, boolean mainThread, boolean sync, long delay) {
            this.clazz = clazz;
            this.mainThread = mainThread;
            this.sync = sync;
            this.delay = delay;
        }
    }

    /** Another name callers use for {@link MessageOption}. */
    public static class MessageInfo extends MessageOption {
        public MessageInfo(Class<?> clazz, boolean mainThread, boolean sync, long delay) {
            super(clazz, mainThread, sync, delay);
        }
    }

    /** Another name callers use for {@link MessageOption}. */
    public static class MessageDef extends MessageOption {
        public MessageDef(Class<?> clazz, boolean mainThread, boolean sync, long delay) {
            super(clazz, mainThread, sync, delay);
        }
    }

    /** Another name callers use for {@link MessageOption}. */
    public static class MessageEntry extends MessageOption {
        public MessageEntry(Class<?> clazz, boolean mainThread, boolean sync, long delay) {
            super(clazz, mainThread, sync, delay);
        }
    }

    /** Another name callers use for {@link MessageOption}. */
    public static class MessageConfig extends MessageOption {
        public MessageConfig(Class<?> clazz, boolean mainThread, boolean sync, long delay) {
            super(clazz, mainThread, sync, delay);
        }
    }

    public static final SlyBridge INSTANCE = new SlyBridge();

    private static final String TAG = "SlyBridge";
    /** The binder of class X is X$$SlyBinder; some of the repo's binders are named XSlyBinder or X_SlyBinder. */
    private static final String[] BINDER_SUFFIXES = {"$$SlyBinder", "SlyBinder", "_SlyBinder"};

    private final Map<Object, List<IMessageHandler>> handlers = new IdentityHashMap<>();
    private Handler mainHandler;
    private final ScheduledExecutorService background = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "SlyBus");
        t.setDaemon(true);
        return t;
    });

    public void registerTarget(Object target) {
        if (target == null) return;
        synchronized (handlers) {
            if (handlers.containsKey(target)) return;
        }
        List<IMessageHandler> built = buildHandlers(target);
        if (built.isEmpty()) {
            Log.w(TAG, "nothing to bind in " + target.getClass().getName());
            return;
        }
        synchronized (handlers) {
            handlers.put(target, built);
        }
    }

    public void unregisterTarget(Object target) {
        if (target == null) return;
        synchronized (handlers) {
            handlers.remove(target);
        }
    }

    /** Posts on the app's bus, as SlyBus.post does. */
    public static void post(Object message) {
        INSTANCE.dispatch(message);
    }

    public static void sendMessage(Object message) {
        INSTANCE.dispatch(message);
    }

    public void dispatch(Object message) {
        if (message == null) return;
        List<IMessageHandler> current;
        synchronized (handlers) {
            current = new ArrayList<>();
            for (List<IMessageHandler> list : handlers.values()) current.addAll(list);
        }
        for (IMessageHandler handler : current) {
            ArrayList<? extends MessageOption> options = handler.messages();
            if (options == null) continue;
            for (MessageOption option : options) {
                if (option.clazz != null && option.clazz.isInstance(message)) {
                    deliver(handler, option, message);
                    break;
                }
            }
        }
    }

    private void deliver(final IMessageHandler handler, MessageOption option, final Object message) {
        Runnable run = () -> {
            synchronized (handlers) {
                boolean registered = false;
                for (List<IMessageHandler> list : handlers.values()) registered |= list.contains(handler);
                if (!registered) return;
            }
            Message msg = Message.obtain();
            msg.obj = message;
            handler.handlerMessage(msg);
        };
        if (option.mainThread) {
            boolean onMain = Looper.myLooper() == Looper.getMainLooper();
            if (option.delay <= 0 && onMain) {
                run.run();
            } else {
                mainHandler().postDelayed(run, Math.max(0, option.delay));
            }
        } else if (option.sync && option.delay <= 0) {
            run.run();
        } else {
            background.schedule(run, Math.max(0, option.delay), TimeUnit.MILLISECONDS);
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    private List<IMessageHandler> buildHandlers(Object target) {
        List<IMessageHandler> built = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Class<?> binder = null;
            for (String suffix : BINDER_SUFFIXES) {
                try {
                    binder = Class.forName(c.getName() + suffix, true, c.getClassLoader());
                    break;
                } catch (ClassNotFoundException e) {
                    // try the next name
                }
            }
            if (binder == null) continue;
            for (Constructor<?> ctor : binder.getDeclaredConstructors()) {
                Class<?>[] types = ctor.getParameterTypes();
                if (types.length == 2 && types[0].isInstance(target) && types[1] == SlyBridge.class) {
                    try {
                        ctor.setAccessible(true);
                        built.add((IMessageHandler) ctor.newInstance(target, this));
                        break;
                    } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
                        throw new IllegalStateException("cannot build " + binder.getName(), e);
                    }
                }
            }
        }
        return built;
    }
}
