/*
 * Marker annotation for functions, kept at runtime so reflection can read it.
 */
package com.example.mdbcommon.apihandler

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Authorized()
