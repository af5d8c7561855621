/*
 * Keeps a static registry of SDK services keyed by class and drives them through their lifecycle.
 * The registry is filled lazily by finding module loader classes through reflection. The first get
 * on an empty registry triggers discovery: each loader is instantiated and initialised, then its
 * services are registered and initialised. openServices starts services one at a time in ascending
 * serviceSort order, waiting for each asynchronous completion before starting the next. It rolls
 * back earlier services if a step fails, and stops if the session is closed. closeServices shuts
 * them down in reverse order.
 */
package com.syroren.im._internals.utility;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.syroren.im.Error;
import com.syroren.im.ErrorEnum;
import com.syroren.im.HMR;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.Trace;
import com.syroren.im.model.completion.OnFailure;
import com.syroren.im.model.completion.OnSuccess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServiceProvider {

    private static final String TAG = "ServiceProvider";

    /**
     * Set once discovery has run, even when registration threw, so loadServicesIfNeeded scans at
     * most once per process.
     */
    private static boolean isLoaded = false;

    private static final Set<ModuleLoader> loaders = new HashSet<>();
    /**
     * Maps a key class to its service; registering the same key again replaces the earlier
     * service.
     */
    private static final HashMap<Class, Service> services = new HashMap<>();

    //region 对外 Manager 启动和关闭
    public static void openServices(HMRCompletion completion) {
        // Sorting fixes the start order: services with serviceSort 1, 5 and 10 open in that order.
        List<Service> allServices = sortServices();
        Log.i(TAG, Trace.method("openServices").msg(namesForServices(allServices)));
        openServices(allServices, 0, completion);
    }

    /**
     * Opens the service at atPosition and recurses to the next one only from that service's
     * success callback, so the chain moves one service per completion. A service that never calls
     * its completion stalls the chain.
     */
    private static void openServices(final List<Service> allServices, final int atPosition, final HMRCompletion completion) {
        // Checked before every step, so a logout or a change of current context while opening
        // stops the chain with BAD_USER_ERROR.
        if (isCloseState() || !HMRContext.isCurrentContext(completion.getRequestId())) {
            Log.i(TAG, Trace.method("login1").msg("Terminal by logout").info("state", HMR.getState())
                    .info("currentContext", HMRContext.contextId == null ? 0L : HMRContext.contextId.getId())
                    .info("requestId", completion.getRequestId().getId()));

            CompletionUtils.dispatchFailure(completion, new Error(ErrorEnum.BAD_USER_ERROR, "Terminal by logout"));
            return;
        }
        // Past the last index means every service succeeded, which also covers an empty list.
        if (atPosition >= allServices.size()) {
            CompletionUtils.dispatchSuccess(completion);
            return;
        }
        final Service service = allServices.get(atPosition);
        // Each step gets its own completion carrying the same request id, so the outer completion
        // fires once the whole chain ends.
        service.openService(new HMRCompletion(completion.getRequestId()).onSuccess(new OnSuccess() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, String.format("openService | Success - %s", service.getClass().getSimpleName()));
                        openServices(allServices, atPosition + 1, completion);
                    }
                })
                .onFailure(new OnFailure() {
                    @Override
                    public void onFailure(Error error) {
                        Log.e(TAG, Trace.method("openService").msg("Failed - %s, error: %s", service.getClass().getSimpleName(), error));
                        // Rolls back only services already opened, newest first; the failing one
                        // is not closed. A failure at index 2 closes index 1, then index 0.
                        for (int i = atPosition - 1; i >= 0; i--) {
                            allServices.get(i).closeService();
                            Log.i(TAG, Trace.method("[rollback]closeService").msg(allServices.get(i).getClass().getSimpleName()));
                        }
                        CompletionUtils.dispatchFailure(completion, error);
                    }
                })
        );
    }

    public static void closeServices() {
        List<Service> allServices = sortServices();

        Log.i(TAG, Trace.method("closeServices").msg(namesForServices(allServices)));
        // Reversed so services close in the opposite order to how they were opened.
        Collections.reverse(allServices);
        for (Service service : allServices) {
            service.closeService();
            Log.i(TAG, Trace.method("closeService").msg(service.getClass().getSimpleName()));
        }

    }

    private static List<Service> sortServices() {
        List<Service> allServices = new ArrayList<>(services.values());
        for (Service s : allServices) {
            s.serviceSort();
        }
        Collections.sort(allServices, new Comparator<Service>() {
            @Override
            public int compare(Service o1, Service o2) {
                return o1.serviceSort() - o2.serviceSort();
            }
        });

        return allServices;
    }

    private static String namesForServices(List<Service> services) {
        List<String> names = new ArrayList<>();
        for (Service service : services) {
            names.add(service.getClass().getSimpleName());
        }

        return TextUtils.join(", ", names);
    }
    //endregion

    public static void register(Class<?> name, Service Interface) {
        services.put(name, Interface);
    }

    @SuppressWarnings({"unused", "unchecked"})
    public static <Interface> Interface get(Class<Interface> interfaceClass) {
        if (interfaceClass == null) {
            Log.e(TAG, Trace.method("get").info("Exception", "null"));
            return null;
        }

        // Discovery runs only while the registry is empty; services registered by hand beforehand
        // prevent it.
        if(services.isEmpty()){
            loadServicesIfNeeded("com.syroren.im");
        }

        // Returns the first key that is the requested type or a subtype of it. With several
        // matching keys, the winner depends on HashMap iteration order.
        for (Map.Entry<Class, Service> entry : services.entrySet()) {
            if (interfaceClass.isAssignableFrom(entry.getKey())) {
                return (Interface) entry.getValue();
            }
        }
        Interface service = (Interface) services.get(interfaceClass);
        // Only logged; the caller receives null.
        if (service == null) {
            Log.e(TAG, Trace.method("get").info("Service Not Found:", interfaceClass.getName()));
        }
        return service;
    }

    public static void loadServicesIfNeeded(String basePackage) {
        if (isLoaded) {
            return;
        }

        Set<Class<?>> moduleLoaderClasses = ReflectionExt.loadClasses(basePackage, Object.class, new ReflectionExt.Filter() {
            @Override
            public boolean shouldAccept(String className) {
                int beginIndex = className.lastIndexOf(".");

                // Takes the simple name after the last dot; a name without a dot gives index -1
                // and keeps the whole string.
                String substring = className.substring(beginIndex + 1);
                return substring.startsWith("SP") && substring.endsWith("ModuleLoader");
            }
        });
        // A failing loader is only logged; services from loaders processed before it stay
        // registered.
        try {
            registerServicesByModuleLoaders(moduleLoaderClasses);
        } catch (Exception e) {
            Log.e(TAG, Trace.method("loadServicesIfNeeded").msg("Fail loading services" + e.getLocalizedMessage()));
        }
        isLoaded = true;
    }

    /**
     * Each loader needs a public no-argument constructor; initModule runs before getServices, and
     * each service's initService runs right after its own registration.
     */
    private static void registerServicesByModuleLoaders(Set<Class<?>> moduleClasses) throws InstantiationException, IllegalAccessException {
        for (Class<?> moduleClass : moduleClasses) {
            ModuleLoader loader = (ModuleLoader) moduleClass.newInstance();
            loader.initModule();
            loaders.add(loader);
            Map<Class, Service> map = loader.getServices();
            for (Map.Entry<Class, Service> e : map.entrySet()) {
                ServiceProvider.register(e.getKey(), e.getValue());
                e.getValue().initService();
            }
        }
    }


    public static boolean isCloseState() {
        return HMR.getState() == HMR.State.Closing || HMR.getState() == HMR.State.Closed;
    }

    public interface Service {
        int serviceSort();
        void initService();

        /**
         * Must report success or failure through the completion for openServices to continue.
         */
        void openService(@NonNull HMRCompletion completion);

        void closeService();

    }

    public interface ModuleLoader {

        void initModule();

        Map<Class, Service> getServices();

        void deInitModule();
    }
}
