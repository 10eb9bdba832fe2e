/*
 * Graphics-layer callback for banner pagers. On each invoke it receives the layer scope and
 * forwards the pager state and a fixed page index to either the login slider handler or the
 * general slider handler.
 */
package com.solravia.parentmodule.View.Dashboard;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import unnamed.SingleArgFunction;

public final class BannerPagerGraphicsLayer implements SingleArgFunction {
    public final int index;
    public final PagerState pagerState;
    public final int kind;

    /**
     * The second int is the page index and the third is kind. Swapping them still compiles but
     * changes which page and which slider are used.
     */
    public BannerPagerGraphicsLayer(PagerState pagerState, int i, int i2) {
        this.kind = i2;
        this.pagerState = pagerState;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        // Kind 0 selects the login slider. Any other value selects the general slider.
        switch (this.kind) {
            case 0:
                result = BannerSectionKt$BuildLoginSlider$1$1.invoke(this.pagerState, this.index, (GraphicsLayerScope) obj);
                break;
            default:
                result = BannerSectionKt$BuildSlider$1$1.invoke(this.pagerState, this.index, (GraphicsLayerScope) obj);
                break;
        }
        return result;
    }
}
