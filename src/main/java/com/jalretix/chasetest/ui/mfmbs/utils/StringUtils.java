package com.jalretix.chasetest.ui.mfmbs.utils;

import org.json.simple.JSONArray;
import unnamed.JsonParser2;
import unnamed.RequestParams;

public class StringUtils {

    /** The value as text; null gives "". */
    public static String noNull(Object value) {
        return value == null ? "" : value.toString();
    }

    public static String noNullString(String value) {
        return noNull(value);
    }

    public static boolean isNullOrEmpty(String value) {
        return noNull(value).isEmpty();
    }

    /** The index-th (from 0) piece of text split at delimiter, or "" when there is none. */
    public static String getTokenNE(String text, String delimiter, int index) {
        String[] tokens = SplitDataClass.split(noNull(text), delimiter);
        return index < tokens.length ? tokens[index] : "";
    }

    /** Parses a JSON object text; bad text gives an empty object. */
    public static RequestParams convertToJSONObjectUsingJsonObjString(String json) {
        try {
            return (RequestParams) new JsonParser2(2).parse(json);
        } catch (Exception e) {
            return new RequestParams();
        }
    }

    /** Parses a JSON array text; bad text gives an empty array. */
    public static JSONArray convertToJSONArrayUsingJsonArrayString(String json) {
        try {
            return (JSONArray) new JsonParser2(2).parse(json);
        } catch (Exception e) {
            return new JSONArray();
        }
    }
}
