package com.jalretix.chasetest.ui.security;

/**
 * Declares no members of its own; all behaviour comes from BinderBase.
 */
public final class ServiceBinder extends BinderBase {
}
