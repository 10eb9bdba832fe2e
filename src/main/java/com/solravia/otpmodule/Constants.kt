/*
 * Keeps the OTP module's session values, request paths and header definitions in one companion
 * object, so every caller reads and writes the same mutable values. The session fields start empty
 * until callers fill them. Derived getters read them again on each access, so those fields must be
 * set before a request is built.
 */
package com.solravia.otpmodule

import com.solravia.mdbcommon.PortChange
import com.solravia.mdbcommon.apihandler.HttpMethod

/**
 * The OTP module's endpoints (relative to [BASE_URL]) and its session fields; the stand-in server
 * reads the same paths.
 */
class Constants {
    companion object {
        /** Set when another module hands over; until then the `bank.base.url` setting. */
        var BASE_URL: String = ""
            get() = field.ifEmpty { PortChange.baseUrl(null, null) }
        /**
         * Re-reads BASE_URL on every access, so it also falls back to the setting while BASE_URL
         * is unset.
         */
        val BASE_URL_FOR_CIF: String get() = BASE_URL
        var accessToken: String = ""
        var parentCifReg: String = ""
        var parentAccountNum: String = ""
        var mobilenumber: String = ""
        val countryCode: String get() = "auth/config/country-code"
        fun get_verify_registration(cif: String) = "auth/registration/verify/$cif"
        /**
         * Built again on each read from parentCifReg, so it carries whatever value was set last.
         */
        val mxRequestByHeader: Pair<String, String> get() = Pair("mx-request-by", parentCifReg)

        /**
         * The JvmName stops this function's JVM signature from clashing with the property's
         * generated setter. A null argument is stored as an empty string.
         */
        @JvmName("parentCifRegSet")
        fun setParentCifReg(value: String?) { parentCifReg = value.orEmpty() }
        fun mobileNum(cif: String) = "auth/customer/$cif/mobile"

        /**
         * MX_REQUEST_BY carries a fixed value, unlike mxRequestByHeader, which follows
         * parentCifReg.
         */
        enum class Header(val key: String, val value: String) {
            ACCEPT_JSON("Accept", "application/json"),
            CONTENT_TYPE_JSON("Content-Type", "application/json"),
            CONTENT_TYPE_URLENCODED("Content-Type", "application/x-www-form-urlencoded"),
            COOKIE("Cookie", ""),
            X_APP_KEYWORD("X-App-Keyword", "family"),
            X_APP_KEYWORD_FB("X-App-Keyword-Fb", "family"),
            X_APP_KEYWORD3("X-App-Keyword3", "family"),
            X_CHANNEL_OTP("X-Channel", "SMS"),
            MX_REQUEST_BY("mx-request-by", "guardian"),
            X_REQUEST_SIGNATURE("x-request-signature", "")
        }

        /**
         * The config reads and the authenticator list use GET, while key exchange, token and
         * challenge use POST.
         */
        enum class OtpApiEndpoint(val url: String, val method: HttpMethod) {
            GET_PUB_KEY("auth/keys/exchange", HttpMethod.POST),
            GET_AUTH_TOKEN("auth/token", HttpMethod.POST),
            GET_MFA_AUTH_TOKEN("auth/mfa/authenticators", HttpMethod.GET),
            GET_MFA_CHALLENGE("auth/mfa/challenge", HttpMethod.POST),
            GET_TIMER("auth/config/otp-timer", HttpMethod.GET),
            GET_MAX_RESEND("auth/config/otp-max-resend", HttpMethod.GET),
            GET_ENABLE_RESEND_SECONDS("auth/config/otp-resend-seconds", HttpMethod.GET)
        }
    }
}
