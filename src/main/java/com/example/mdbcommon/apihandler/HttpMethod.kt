/*
 * Names five HTTP request methods as enum constants.
 */
package com.example.mdbcommon.apihandler

enum class HttpMethod {
    GET, POST, PUT, PATCH, DELETE
}
