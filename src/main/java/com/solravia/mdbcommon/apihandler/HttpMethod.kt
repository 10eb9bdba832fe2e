/*
 * Lists five HTTP request methods as enum constants.
 */
package com.solravia.mdbcommon.apihandler

enum class HttpMethod {
    GET, POST, PUT, PATCH, DELETE
}
