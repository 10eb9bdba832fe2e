/*
 * Request model class with no fields or methods, so its instances carry no data.
 */
package com.solravia.mfbtask.model.requestModel;

public class Task {
}
