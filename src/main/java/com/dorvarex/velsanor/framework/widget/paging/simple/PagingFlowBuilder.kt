/*
 * Builds a Paging flow from the builder's mutable fields, which are read only when
 * createPagingFlow runs. The Pager asks pagingSourceFactory for a source each time it needs one.
 * When that factory yields null, an anonymous source forwards every load to loadFunction. The
 * resulting flow is cached in scope, so scope must be assigned before the call.
 */
package com.dorvarex.velsanor.framework.widget.paging.simple

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PagingFlowBuilder<K : Any, V : Any> {
    private var loadFunction: suspend (PagingSource.LoadParams<K>) -> PagingSource.LoadResult<K, V>? = { null }

    lateinit var scope: CoroutineScope
    private var initialKey: K? = null

    /**
     * 配置
     */
    var maxSize = PagingConfig.MAX_SIZE_UNBOUNDED
    var initialLoadSize = 20
    var pagingSourceFactory: () -> PagingSource<K, V>? = { null }
    /**
     * Copies initialLoadSize at construction, so it starts at 20 and does not follow later changes
     * to initialLoadSize.
     */
    var pageSize: Int = initialLoadSize
    var prefetchDistance = 5
    var enablePlaceholders = false

    /**
     * Each call creates a new Pager, and reading an unset scope throws
     * UninitializedPropertyAccessException.
     */
    fun createPagingFlow(): Flow<PagingData<V>> {
        val pagingConfig = PagingConfig(
            pageSize = pageSize,
            prefetchDistance = prefetchDistance,
            enablePlaceholders = enablePlaceholders,
            initialLoadSize = initialLoadSize,
            maxSize = maxSize
        )

        // This lambda runs again after each invalidation, so every refresh gets a fresh
        // PagingSource.
        return Pager(
            config = pagingConfig,
            initialKey = initialKey,
            pagingSourceFactory = {
                // Without a factory-provided source, fall back to one backed by loadFunction
                pagingSourceFactory.invoke() ?: object : PagingSource<K, V>() {
                    // With no factory source and the default loadFunction returning null, every
                    // load throws.
                    // A refresh starts again from initialKey.
                    override fun getRefreshKey(state: PagingState<K, V>): K? = null

                    override suspend fun load(params: LoadParams<K>): LoadResult<K, V> {
                        return loadFunction.invoke(params)
                            ?: throw IllegalArgumentException("one of pagingSource or loadData must not null")
                    }
                }
            }
        ).flow.cachedIn(scope)
    }

}
