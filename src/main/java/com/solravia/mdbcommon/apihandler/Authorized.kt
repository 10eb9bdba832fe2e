package com.solravia.mdbcommon.apihandler

/**
 * Marks API service methods that require authorization.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Authorized
