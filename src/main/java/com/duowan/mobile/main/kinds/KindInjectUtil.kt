/*
 * Injects kinds into an object by walking its class and each superclass in turn. For each class it
 * loads a generated class named after it with "KINDSInject" appended, creates an instance and
 * calls its inject. Instances are kept in an LRU cache by class name. Classes whose generated
 * class is missing or fails are remembered and skipped on later calls.
 */
package com.duowan.mobile.main.kinds

import java.util.concurrent.CopyOnWriteArrayList

class KindInjectUtil private constructor() : IKindInject {

    companion object {
        @JvmStatic
        val instance = KindInjectUtil()
    }

    private val cache: LruCache2<String, IKindInject> = LruCache2(66)

    /**
     * CopyOnWriteArrayList lets threads read and append to this list at once. Names are never
     * removed from it.
     */
    private val failedClassNames: MutableList<String> = CopyOnWriteArrayList()

    override fun inject(target: Any) {
        injectTarget(target)
    }

    private fun injectTarget(o: Any) {
        var c: Class<*>? = o.javaClass
        do {
            // The object's own class is handled first and its superclasses after it, up to Object.
            val name = c!!.name
            try {
                if (!failedClassNames.contains(name)) {
                    var inject = cache.get(name)
                    if (inject == null) {
                        // getConstructor needs a public no-argument constructor. Without one, the
                        // exception below adds the name to failedClassNames.
                        inject = Class.forName("${name}KINDSInject").getConstructor().newInstance() as IKindInject
                    }
                    inject.inject(o)
                    cache.put(name, inject)
                }
            } catch (e: ClassNotFoundException) {
                //没有生成的注入类，记录下来以后跳过
                failedClassNames.add(name)
            } catch (e: Exception) {
                // Any other failure, including one thrown by inject itself, also puts the class on
                // the skip list for the life of the process.
                failedClassNames.add(name)
            }
            c = c.superclass
        } while (c != null)
    }

}
