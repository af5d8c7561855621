/*
 * A search-history entry whose equality and hash depend only on content, so two entries with the
 * same text are treated as equal.
 */
package com.dorvarex.velsanor.home.page.search

class SearchHistoryBean(val content:String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchHistoryBean) return false

        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun toString(): String {
        return "SearchHistoryBean(content=$content)"
    }

}
