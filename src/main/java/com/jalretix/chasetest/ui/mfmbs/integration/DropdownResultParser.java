/*
 * Parses a response whose ResultMessage is either plain text or JSON text. The top level goes into
 * rootObject and, when ResultMessage contains a brace, its parsed content goes into contentObject.
 * Getters read one of these two objects by a fixed key and return trimmed text via
 * StringUtils.noNull.
 */
package com.jalretix.chasetest.ui.mfmbs.integration;

import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import unnamed.AppUtils;
import org.json.simple.JSONArray;
import unnamed.JsonParser2;
import unnamed.RequestParams;

public class DropdownResultParser {

	RequestParams rootObject = new RequestParams();
	RequestParams contentObject = new RequestParams();


	public DropdownResultParser(String response) {

		String input = StringUtils.noNull(AppUtils.sanitize(response));

		try {
			JsonParser2 responseObj = new JsonParser2(2);
			rootObject = (RequestParams) responseObj.parse(input);
			String resultMessage = (String)rootObject.get("ResultMessage" );
			// A missing ResultMessage ends parsing with contentObject still empty; a value that is
			// not a String makes the cast throw, and the catch resets rootObject.
			if(resultMessage == null) {
				getErrorMessage();
				return;
			}
			// Only text containing a brace is parsed as an object; any other message is available
			// only through getResultMessage.
			if(resultMessage.contains("{")) {
				contentObject = (RequestParams)responseObj.parse(resultMessage );
			}

		} catch (Exception e) {
			rootObject = new RequestParams();
		}

	}

	public String getErrorMessage() {
		return StringUtils.noNull(rootObject.get("ErrorMessage"));
	}

	public String getCustInfo() {
		if(rootObject.isEmpty()) {
			return "";
		}

		if(!rootObject.containsKey("CustInfo" )) {
			return "";
		}

		return StringUtils.noNull(rootObject.get("CustInfo"));
	}

	public String getSessionID() {
		if(rootObject.isEmpty()) {
			return "";
		}

		if(!rootObject.containsKey("SessionID" )) {
			return "";
		}

		return StringUtils.noNull(rootObject.get("SessionID"));
	}

	public String getStatusDesc() {
		return "" +StringUtils.noNull(contentObject.get("statusDesc"));
	}

	public String getStatusCodeP() {
		return "" +StringUtils.noNull(rootObject.get("statuscodep"));
	}

	public String getStatusCode() {
		return "" +StringUtils.noNull(contentObject.get("statusCode"));
	}

	public String getResultMessage() {
		return "" +StringUtils.noNull(rootObject.get("ResultMessage"));
	}

	public String getMessage() {
		return "" +StringUtils.noNull(contentObject.get("Message"));
	}

	/**
	 * Reads the same statuscodep key as getStatusCodeP.
	 */
	public String getResultStatusMessage() {
		return "" +StringUtils.noNull(rootObject.get("statuscodep"));
	}

	/**
	 * Reads from the object passed in rather than from this parser's fields, and turns the literal
	 * text null (in any case) or {} into an empty string.
	 */
	public String getMessageUseCode(RequestParams dbDataObject, String usercode) {

		String temp = "";

		try {
			temp = StringUtils.noNull(dbDataObject.get(usercode));

			if(temp.length() == 0) {
				temp = StringUtils.noNull(dbDataObject.get(usercode));
			}

		} catch (Exception ex) {

		}

		temp = StringUtils.noNull(temp);

		if(temp.equalsIgnoreCase("null")) {
			return "";
		}
		if(temp.equalsIgnoreCase("{}")) {
			return "";
		}

		return temp;

	}

	public String getCurrencyList() {

		return StringUtils.noNull(contentObject.get("CurrencyList"));
	}

	// refer contentObject
	public JSONArray getDropDownValues(String usercode) {

		// An absent key gives an empty array at once; a value that is not a String, or that does
		// not parse to a JSON array, also ends in an empty array through the catch.
		try {
			if(!contentObject.containsKey(usercode)) {
				return new JSONArray();
			}

			JsonParser2 responseObj = new JsonParser2(2);
			String combodata = (String)contentObject.get(usercode);

			JSONArray contentArray = (JSONArray)responseObj.parse(combodata);

			return contentArray;

		} catch (Exception ex) {
		}

		return new JSONArray();
	}

	public String getLoanDueAmount() {
		return "" +StringUtils.noNull(contentObject.get("DueAmount"));
	}

	public String getLoanOutstandingAmount() {
		return "" +StringUtils.noNull(contentObject.get("OutstandingAmount"));
	}

	public String getAlertMessage() {
		return "" +StringUtils.noNull(contentObject.get("AlertMessage"));
	}

	public String getRefReqno() {
		return "" +StringUtils.noNull(rootObject.get("ReqRef"));
	}
}
