package com.solravia.parentmodule

class Helper private constructor() {

    companion object {
        // Single lazily created instance of the helper class
        val shared by lazy {
            Helper()
        }
    }

    /**
     * Returns true for every payload, including an empty map.
     */
    fun isSDKNotification(payload: Map<String, Any>): Boolean {
        return true
    }


}
