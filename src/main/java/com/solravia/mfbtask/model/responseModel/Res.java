/*
 * Response model class with no fields or methods, so its instances carry no data.
 */
package com.solravia.mfbtask.model.responseModel;

public class Res {
}
