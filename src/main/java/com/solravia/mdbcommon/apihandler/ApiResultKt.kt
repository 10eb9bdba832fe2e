/*
 * Splits error text kept in StateManagement into code, message, status and description fields, and
 * turns a Retrofit Response into a NetworkState. getvalueserror takes no input and returns
 * nothing. It reads StateManagement.error_message and then StateManagement.err_msg_pw, so both
 * must be set before the call. Matches in the second string overwrite those from the first.
 */
@file:JvmName("ApiResultKt")

package com.solravia.mdbcommon.apihandler

import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Response

/**
 * Parsing is plain text splitting: closing braces and quotes are dropped and the rest is split on
 * commas. For example {"code":"E1","message":"Bad"} gives the pieces {code:E1 and message:Bad, so
 * code is E1 and message is Bad. Only the text between a piece's first and second colon is kept.
 */
fun getvalueserror() {
    // Any exception, such as a matched piece with no colon failing at index 1, is swallowed, and
    // fields already set keep their new values.
    try {
        //for status
        StateManagement.error_message.replace("}","").replace("\"","").split(",").forEach {
            // Checks run in order, and the first two match anywhere in the piece, so a piece
            // holding both words only sets the code. Later keys are trimmed of the brace left on
            // the first piece.
            if (it.contains("code", ignoreCase = true)) {
                StateManagement.error_message_code =
                    it.split(":")[1]
            } else if (it.contains("message", ignoreCase = true)) {
                StateManagement.error_message_mess =
                    it.split(":")[1]
            } else if (it.substringBefore(":").trim('{', ' ').equals("status", ignoreCase = true)) {
                StateManagement.error_message_stat =
                    it.split(":")[1]
            } else if (it.substringBefore(":").trim('{', ' ').equals("description", ignoreCase = true)) {
                StateManagement.error_message_desc =
                    it.split(":")[1]
            }
            else if (it.substringBefore(":").trim('{', ' ').equals("statusMessage", ignoreCase = true)) {
                // This branch parses error_message as real JSON and takes "code" from the object
                // starting at the first brace inside statusMessage.
                val jsonObject = Gson().fromJson(StateManagement.error_message, JsonObject::class.java)
                if (jsonObject.has("statusMessage")) {
                    val statusMessage = jsonObject.get("statusMessage").asString

                    // Extract the JSON part from the statusMessage
                    val jsonStart = statusMessage.indexOf("{")
                    if (jsonStart != -1) {
                        val jsonPart = statusMessage.substring(jsonStart)

                        // Parse the extracted JSON part
                        val nestedJsonObject = Gson().fromJson(jsonPart, JsonObject::class.java)

                        // Retrieve the code
                        if (nestedJsonObject.has("code")) {
                            StateManagement.error_message_stat= nestedJsonObject.get("code").asString
                        }
                    }
                }
            }
        }

        StateManagement.error_message
        StateManagement.error_message_code
        StateManagement.error_message_mess
        StateManagement.error_message_stat
        val list = StateManagement.err_msg_pw.replace("}","").replace("\"","").split(",")
        // The text after the fourth piece's first colon is stored. With fewer than four pieces the
        // field keeps its value.
        StateManagement.error_message_status = list.getOrNull(3)?.substringAfter(":") ?: StateManagement.error_message_status
        StateManagement.error_message_status

        // Repeats the first pass on err_msg_pw, replacing values taken from error_message.
        list.forEach {
            if (it.contains("code", ignoreCase = true)) {
                StateManagement.error_message_code =
                    it.split(":")[1]
            } else if (it.contains("message", ignoreCase = true)) {
                StateManagement.error_message_mess =
                    it.split(":")[1]
            } else if (it.substringBefore(":").trim('{', ' ').equals("status", ignoreCase = true)) {
                StateManagement.error_message_stat =
                    it.split(":")[1]
            } else if (it.substringBefore(":").trim('{', ' ').equals("description", ignoreCase = true)) {
                StateManagement.error_message_desc =
                    it.split(":")[1]
            }
            else if (it.substringBefore(":").trim('{', ' ').equals("statusMessage", ignoreCase = true)) {
                // Here the nested code goes to error_message_status, still read from
                // error_message.
                val jsonObject = Gson().fromJson(StateManagement.error_message, JsonObject::class.java)
                if (jsonObject.has("statusMessage")) {
                    val statusMessage = jsonObject.get("statusMessage").asString

                    // Extract the JSON part from the statusMessage
                    val jsonStart = statusMessage.indexOf("{")
                    if (jsonStart != -1) {
                        val jsonPart = statusMessage.substring(jsonStart)

                        // Parse the extracted JSON part
                        val nestedJsonObject = Gson().fromJson(jsonPart, JsonObject::class.java)

                        // Retrieve the code
                        if (nestedJsonObject.has("code")) {
                            StateManagement.error_message_status= nestedJsonObject.get("code").asString
                        }
                    }
                }
            }
        }
    }catch (e: Exception){

    }
}

/**
 * A 2xx status with a null body also becomes Error, which keeps the whole Response.
 */
fun <T> Response<T>.parseResponse(): NetworkState<T> {
    return if (this.isSuccessful && this.body() != null) {
        NetworkState.Success(this.body()!!)
    } else {
        NetworkState.Error(this)
    }
}
