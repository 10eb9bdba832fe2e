/*
 * Wraps flows into ApiResult streams and pulls error fields out of error text held in shared
 * companion strings. Callers put a server error into error_message or err_msg_pw, call
 * getvalueserror, then read the error_message_* fields it overwrites. A field whose key is not
 * found keeps its earlier value. Parsing strips closing braces and quotes, splits on commas and
 * sorts each piece by key, re-parsing the JSON only for statusMessage. Any exception ends parsing
 * silently and keeps the fields set so far.
 */
package com.solravia.mdbcommon.apihandler

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class StateManagement {

    /**
     * Declared inside the class, so callers need a StateManagement receiver in scope. It emits
     * Loading first, then Success for each upstream value. An upstream exception produces one
     * Error, and then the flow completes.
     */
    fun <T> Flow<T>.asResult(): Flow<ApiResult<T>> {
        // The explicit type arguments make the mapped flow a Flow of ApiResult<T>, so Loading and
        // Error can be emitted into it.
        return this.map<T, ApiResult<T>> {
            ApiResult.Success(it)
        }
            .onStart { emit(ApiResult.Loading) }
            .catch { emit(ApiResult.Error(it)) }
    }

    /**
     * Process-wide mutable strings shared by every instance, all starting empty.
     */
    companion object {
        var mfa_response: String = "";
        var physical_card: String = "";
        var error_message: String = "";
        var error_message_code: String = "";
        var error_message_mess: String = "";
        var error_message_stat: String = "";
        var error_message_desc: String = "";
        var error_message_errDet: String = "";
        var error_message_status: String = "";
        var err_msg_pw: String = "";
        var credential_username: String = ""
        var credential_otp: String = ""
        var password: String = ""
        var otpValue: String = ""
    }

    /**
     * Compares only the text before the first colon, with braces and spaces trimmed from both ends
     * and case ignored: "{status:400" gives "status", which matches status.
     */
    private fun keyIs(piece: String, key: String): Boolean =
        piece.substringBefore(":").trim('{', ' ').equals(key, ignoreCase = true)

    fun getvalueserror() {
        try {
            // Example: {"code":"E1","message":"Bad"} becomes {code:E1,message:Bad and splits into
            // "{code:E1" and "message:Bad", so the code field gets E1 and the message field gets
            // Bad.
            val error_message_mg = error_message.replace("}", "")
                .replace("\"", "")
                .split(",")
            for (i in error_message_mg) {
                // Branch order matters: any piece containing code anywhere, even inside its value,
                // is taken as the code before the exact key checks run.
                if (i.contains("code", ignoreCase = true)) {
                    // Only the text between the first and second colon is kept; a piece with no
                    // colon throws, and the catch ends parsing.
                    error_message_code = i.split(":")[1]
                } else if (i.contains("message", ignoreCase = true)) {
                    error_message_mess = i.split(":")[1]
                } else if (keyIs(i, "status")) {
                    error_message_stat = i.split(":")[1]
                } else if (keyIs(i, "description")) {
                    error_message_desc = i.split(":")[1]
                } else if (keyIs(i, "statusMessage")) {
                    // Parse inner JSON inside statusMessage string
                    val jsonObject = com.google.gson.Gson()
                        .fromJson(error_message, com.google.gson.JsonObject::class.java)
                    if (jsonObject.has("statusMessage")) {
                        val statusMessageRaw = jsonObject.get("statusMessage").asString
                        // The inner JSON starts at the first brace of the statusMessage text:
                        // Failed {"code":"X"} parses {"code":"X"} and stores X.
                        val jsonStartIndex = statusMessageRaw.indexOf("{")
                        if (jsonStartIndex != -1) {
                            val innerJsonString = statusMessageRaw.substring(jsonStartIndex)
                            val innerJsonObject =
                                com.google.gson.Gson().fromJson(innerJsonString, com.google.gson.JsonObject::class.java)
                            if (innerJsonObject.has("code")) {
                                error_message_stat = innerJsonObject.get("code").asString
                            }
                        }
                    }
                }
            }

            // The same piece splitting is applied to err_msg_pw and writes into the same shared
            // fields, so its values replace those taken from error_message.
            val err_msg_pw_mg = err_msg_pw.replace("}", "")
                .replace("\"", "")
                .split(",")
            // The text after the fourth piece's first colon is stored. With fewer than four pieces
            // the field keeps its value.
            error_message_status = err_msg_pw_mg.getOrNull(3)?.substringAfter(":") ?: error_message_status
            for (aa in err_msg_pw_mg) {
                if (aa.contains("code", ignoreCase = true)) {
                    error_message_code = aa.split(":")[1]
                } else if (aa.contains("message", ignoreCase = true)) {
                    error_message_mess = aa.split(":")[1]
                } else if (keyIs(aa, "status")) {
                    error_message_stat = aa.split(":")[1]
                } else if (keyIs(aa, "description")) {
                    error_message_desc = aa.split(":")[1]
                } else if (keyIs(aa, "statusMessage")) {
                    // Parse inner JSON inside statusMessage string
                    val jsonObject = com.google.gson.Gson()
                        .fromJson(error_message, com.google.gson.JsonObject::class.java)
                    if (jsonObject.has("statusMessage")) {
                        val statusMessageRaw = jsonObject.get("statusMessage").asString
                        val jsonStartIndex = statusMessageRaw.indexOf("{")
                        if (jsonStartIndex != -1) {
                            val innerJsonString = statusMessageRaw.substring(jsonStartIndex)
                            val innerJsonObject =
                                com.google.gson.Gson().fromJson(innerJsonString, com.google.gson.JsonObject::class.java)
                            if (innerJsonObject.has("code")) {
                                // Reads statusMessage from error_message, as the first loop does,
                                // but stores the inner code in error_message_status.
                                error_message_status = innerJsonObject.get("code").asString
                            }
                        }
                    }
                }
            }
        }
        catch (e: Exception) {

        }
    }
}
