package model

import com.elnetra.featuremain.R

/**
 * The web search engines a product or book code can be looked up with: the engine's name and its
 * search address (the code goes after it).
 */
enum class SearchLinks(val titleRes: Int, val searchUrl: String) {
    GOOGLE(R.string.search_engine_google, "https://www.google.com/search?q="),
    BING(R.string.search_engine_bing, "https://www.bing.com/search?q="),
    YAHOO(R.string.search_engine_yahoo, "https://search.yahoo.com/search?p="),
    DUCKDUCKGO(R.string.search_engine_duckduckgo, "https://duckduckgo.com/?q=");

    companion object {
        /** The engine the result screens use; no setting picks another, so it is Google. */
        fun selectedEngine(): SearchLinks = GOOGLE
    }
}
