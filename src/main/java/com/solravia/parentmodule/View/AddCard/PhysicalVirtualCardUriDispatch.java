/*
 * Wraps a link-opening action as a no-argument callback: invoke passes the captured Physical value
 * and UriHandler to the physical or virtual card function.
 */
package com.solravia.parentmodule.View.AddCard;

import androidx.compose.ui.platform.UriHandler;

import unnamed.NoArgSupplier;

// Runs the physical or virtual card link handler, chosen by selector.
public final class PhysicalVirtualCardUriDispatch implements NoArgSupplier {
    public final Physical physical;
    public final UriHandler uriHandler;
    public final int selector;

    public PhysicalVirtualCardUriDispatch(Physical physical, UriHandler uriHandler, int selector) {
        this.selector = selector;
        this.physical = physical;
        this.uriHandler = uriHandler;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return PhysicalCardKt$PhysicalCard$1$1.openPhysicalUrl(physical, uriHandler);
            // Selector 0 goes to the physical card function, and any other value, e.g. 1, goes to
            // the virtual card function.
            default:
                return VirtualCardKt$VirtualCard$1$1.onPhysicalCardClick(physical, uriHandler);
        }
    }
}
