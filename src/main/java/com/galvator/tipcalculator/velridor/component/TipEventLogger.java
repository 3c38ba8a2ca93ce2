package com.galvator.tipcalculator.velridor.component;

import com.facebook.appevents.j_2;

/**
 * Package-private subclass of j_2, created only with the argument 0.
 */
public class TipEventLogger extends j_2 {

    protected TipEventLogger() {
        super(0);
    }
}
