package com.galvator.tipcalculator.velridor.component;

import com.galvator.libs.network.JsonObjectListener;

/**
 * Package-private subclass of JsonObjectListener, created only with the argument 0.
 */
public class TipEventLogger extends JsonObjectListener {

    protected TipEventLogger() {
        super(0);
    }
}
