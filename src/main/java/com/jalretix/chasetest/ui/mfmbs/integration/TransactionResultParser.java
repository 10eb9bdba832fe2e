/*
 * Parses a transaction response once in the constructor and exposes its ResultMessage and ReqRef
 * fields as trimmed text.
 */
package com.jalretix.chasetest.ui.mfmbs.integration;

import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import unnamed.AppUtils;
import unnamed.JsonParser2;
import unnamed.RequestParams;

public class TransactionResultParser {

    RequestParams rootObject = new RequestParams();

    public TransactionResultParser(String response) {

        String input = StringUtils.noNull(AppUtils.sanitize(response));

        try {
            JsonParser2 responseObj = new JsonParser2(2);
            rootObject = (RequestParams) responseObj.parse(input);


        } catch (Exception e) {
            // Malformed input or a result that is not an object leaves an empty object, so both
            // getters then look up missing keys.
            rootObject = new RequestParams();
        }

    }

    public String getResultMessage() {
        return "" +StringUtils.noNull(rootObject.get("ResultMessage"));
    }

    public String getReqRefNo() {
        return "" +StringUtils.noNull(rootObject.get("ReqRef"));
    }
}
