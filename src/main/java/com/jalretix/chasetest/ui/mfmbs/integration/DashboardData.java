/*
 * Parses a dashboard response whose string fields hold further JSON text. The top level, DBData,
 * CustInfo, the ResultMessage object and its statusDesc are parsed, in that order, into separate
 * fields. Getters then read those fields by key and return trimmed text.
 */
package com.jalretix.chasetest.ui.mfmbs.integration;

import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import unnamed.AppUtils;
import org.json.simple.JSONArray;
import unnamed.JsonParser2;
import unnamed.RequestParams;

public class DashboardData {

	/**
	 * Each field starts as an empty object, so getters still have something to read when parsing
	 * stops early.
	 */
	RequestParams rootObject = new RequestParams();
	RequestParams dbDataObject = new RequestParams();
	RequestParams custInfoObject = new RequestParams();
	RequestParams resultDataObject = new RequestParams();
	RequestParams statusDescObject = new RequestParams();

	public DashboardData(String dashbaordData) {

		String input = noNull(AppUtils.sanitize(dashbaordData));

		try {
			JsonParser2 responseObj = new JsonParser2(2);
			rootObject = (RequestParams) responseObj.parse(input);

			dbDataObject = new RequestParams();
			custInfoObject = new RequestParams();
			resultDataObject = new RequestParams();
			statusDescObject = new RequestParams();

			if(rootObject.containsKey( "DBData" )) {
				dbDataObject = (RequestParams) responseObj.parse( noNull(rootObject.get( "DBData")));
			}

			if(rootObject.containsKey("CustInfo" )) {
				custInfoObject = (RequestParams) responseObj.parse(noNull(rootObject.get("CustInfo" )));
			}
			if(rootObject.containsKey( "ResultMessage" )) {
				String resMessage = noNull(rootObject.get( "ResultMessage" ));

				try {
					resultDataObject = (RequestParams)responseObj.parse(resMessage);
				} catch(Exception ex) {

				}

			} else {
				// Without ResultMessage the constructor stops here, leaving resultDataObject and
				// statusDescObject empty; a ResultMessage that fails to parse leaves
				// resultDataObject empty, and the next check then returns.
				return;
			}



			if(!resultDataObject.containsKey( "statusDesc" )) {
				return;
			}
			try {
				statusDescObject = (RequestParams)responseObj.parse(noNull(resultDataObject.get( "statusDesc" )));
			}catch (Exception ex) {

			}

		} catch (Exception e) {
			// Any other parse or cast failure resets the top level and DBData; the other objects
			// keep whatever was assigned before the failure.
			rootObject = new RequestParams();
			dbDataObject = new RequestParams();
		}

	}

	public String getDashboardErrorMessage() {

		return "" +noNull(rootObject.get("ErrorMessage"));
	}

	public String getStatusCodeP() {

		return "" +StringUtils.noNull(rootObject.get("statuscodep"));
	}

	public String getBalance() {

		return StringUtils.noNull(statusDescObject.get("BalanceTag"));
	}

	/**
	 * Example: "0" gives false, "12345" (five characters) gives false and "123456" gives true; a
	 * missing ID reads as an empty string and gives false.
	 */
	public boolean isAuthenticated() {

		String sessionId = getSessionID();
		if(sessionId.equals("0")) {
			return false;
		} else {
			return (sessionId.length() > 5);
		}

	}

	public String getSessionID() {

		if(rootObject.isEmpty()) {
			return "";
		}

		if(!rootObject.containsKey("SessionID" )) {
			return "";
		}

		return "" +noNull(rootObject.get("SessionID"));
	}

	/**
	 * When both DBData and CustInfo are present, the later CustInfo check wins; with neither, null
	 * is returned rather than an empty string.
	 */
	public String getDBdata() {

		String combodata = null;

		if(rootObject.containsKey("DBData" )) {
			combodata = "" +noNull(rootObject.get("DBData"));
		}

		if(rootObject.containsKey("CustInfo" )) {
			combodata = "" +noNull(rootObject.get("CustInfo"));
		}

		return combodata;
	}

	/**
	 * Looks in the parsed ResultMessage first and falls back to statusDesc when that value is
	 * missing or blank after trimming; an exception leaves the empty string.
	 */
	public String getDetaUseCode(String usercode) {

		String temp = "";
		try {
			temp = noNull(resultDataObject.get(usercode));

			if(temp.length() == 0) {
				temp = noNull(statusDescObject.get(usercode));
			}

		} catch (Exception ex) {

		}

		temp = noNull(temp);

		return temp;
	}

	/**
	 * Lookups run in the order ResultMessage, statusDesc, top level, each overwriting the last, so
	 * the top level wins on duplicate keys; a parse or cast failure gives a new empty array.
	 */
	public JSONArray getDropDownValues(String usercode) {

		try {
			JsonParser2 responseObj = new JsonParser2(2);
			String combodata = "";
			if(resultDataObject.containsKey(usercode)) {
				combodata = noNull(resultDataObject.get(usercode));
			}
			if(statusDescObject.containsKey(usercode)) {
				combodata = noNull(statusDescObject.get(usercode));
			}

			if(rootObject.containsKey(usercode)) {
				combodata = noNull(rootObject.get(usercode));
			}

			JSONArray contentArray = (JSONArray)responseObj.parse(combodata);

			return contentArray;

		} catch (Exception ex) {

		}

		return new JSONArray();
	}

	public String getStatusDesc() {
		return "" +StringUtils.noNull(resultDataObject.get("statusDesc"));
	}

	public String getStatusCode() {
		return "" +StringUtils.noNull(resultDataObject.get("statusCode"));
	}

	public String getdashboardResultMessage() {
		return noNull(rootObject.get("ResultMessage"));
	}

	/**
	 * Both overloads map null to an empty string and trim the rest; the Object overload converts
	 * with toString first.
	 */
	public String noNull(Object inStr) {
		if(inStr == null) {
			return "";
		}

		return inStr.toString().trim();
	}

	public String noNull(String inStr) {
		if(inStr == null) {
			return "";
		}

		return inStr.trim();
	}

}
