/*
 * Keeps search history beans in memory, keyed by content, and persists them as one JSON list in a
 * private preferences file. A lazily created shared instance loads the saved entries on
 * construction. putHistory adds or touches an entry and rewrites the whole list, getHistory
 * returns newest first, and clearHistory empties both stores.
 */
package com.dorvarex.velsanor.home.page.search

import android.content.Context
import android.content.SharedPreferences
import com.dorvarex.velsanor.framework.util.JsonUtil
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo
import tv.athena.util.pref.SharedPref

class SearchHistoryStorage(preferences: SharedPreferences) : SharedPref(preferences) {

    companion object {
        @Volatile
        private var instance: SearchHistoryStorage? = null
        fun getInstance(): SearchHistoryStorage {
            if (instance == null) {
                val pref = RuntimeInfo.sAppContext.getSharedPreferences("SearchHistoryPref", Context.MODE_PRIVATE)
                instance = SearchHistoryStorage(pref)
                KLog.info("SearchHistoryStorage", "init instance.")
            }
            return instance!!
        }
    }

    // Access-ordered map: touching an existing entry moves it to the end.
    private val historyBeans = LinkedHashMap<String, SearchHistoryBean>(0, 0.75f, true)

    init {
        loadHistory()
    }

    fun putHistory(bean: SearchHistoryBean) {

        // For an existing key, the get only moves that entry to the end and keeps the stored bean:
        // with [a, b], putting a gives [b, a].
        if (!historyBeans.containsKey(bean.content)) {
            historyBeans.put(bean.content, bean)
        } else {
            historyBeans[bean.content]
        }
        KLog.info("SearchHistoryStorage", "putHistory, order list = ${historyBeans.values}.")

        val toJson = JsonUtil.toJson(historyBeans.values.toMutableList())
        putString("search_history_item", toJson)
    }

    fun getHistory(): List<SearchHistoryBean> {
        // The list is reversed so the most recently added or touched entry comes first.
        return historyBeans.values.toMutableList().apply { reverse() }
    }

    fun clearHistory(): List<SearchHistoryBean> {
        putString("search_history_item", "")
        historyBeans.clear()
        return historyBeans.values.toMutableList()
    }

    fun loadHistory() {
        val history: List<SearchHistoryBean> =
            JsonUtil.parseJsonList(getString("search_history_item", ""), SearchHistoryBean::class.java)
        // The saved list is oldest first, so inserting in order rebuilds the same order; a
        // repeated content keeps the later bean.
        history.forEach {
            historyBeans.put(it.content, it)
        }
    }
}
