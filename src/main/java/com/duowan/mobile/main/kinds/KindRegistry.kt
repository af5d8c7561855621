/*
 * Global maps that KindManager.injectModule hands to generated syringe classes. One maps module
 * names to kind classes, the other maps kind classes to the wrapper classes that
 * KindWrapperFactory instantiates.
 */
package com.duowan.mobile.main.kinds

import com.duowan.mobile.main.kinds.wrapper.KindWrapper
import java.util.concurrent.ConcurrentHashMap

object KindRegistry {
    /**由生成类注入的Kind节点 通过moduleName与模块相关联
     *  {@code
     * com.duowan.mobile.kinds.KindMapSyringeKINDSModuleName
     * }
     */
    val moduleKinds: Map<String, Class<out Kind>> = ConcurrentHashMap()
    /**由生成类注入的KindWrapper节点 通过moduleName与模块相关联
     * {@code
     * com.duowan.mobile.kinds.KindMapSyringeKINDSModuleName
     * }
     */
    val kindWrappers: Map<Class<out Kind>, Class<out KindWrapper<*, *>>> = ConcurrentHashMap()
}
