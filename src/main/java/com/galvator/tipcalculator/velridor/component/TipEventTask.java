/*
 * Confirmation action tied to a scan handler. Kind 0 requests the camera permission with request
 * code 103. Any other kind links the tip the scan found: it logs a screen event, saves the tip
 * locally when isNotCreator() is true, and tells the handler's listener that the tip was saved and
 * opened.
 */
package com.galvator.tipcalculator.velridor.component;

import android.Manifest;

import permissions.RuntimePermissions;

import com.google.common.collect.b2_2;
import com.galvator.tipcalculator.velridor.object.TipInfoCore;

import events.TipEventListener;

import scanner.ScanHandler;

import actions.ConfirmTask;

public final class TipEventTask extends ConfirmTask {
    public final ScanHandler scanHandler;
    public final int kind;

    public TipEventTask(ScanHandler scanHandler, int kind) {
        super(29, 0);
        this.kind = kind;
        this.scanHandler = scanHandler;
    }

    @Override // actions.ConfirmTask
    public final void act() {
        switch (this.kind) {
            case 0:
                RuntimePermissions.request(103, Manifest.permission.CAMERA);
                break;
            default:
                // Nothing happens when no tip was found or its TipsId is empty.
                if (((TipInfoCore) scanHandler.foundTip) != null && !((TipInfoCore) scanHandler.foundTip).TipsId.isEmpty()) {
                    b2_2.logScreenEvent("link_event", "home");
                    try {
                        // onEventSaved fires only when isNotCreator() is true, while onEventOpened
                        // fires for every linked tip.
                        if (((TipInfoCore) scanHandler.foundTip).isNotCreator()) {
                            ((TipInfoCore) scanHandler.foundTip).saveLocal();
                            Object listener = scanHandler.eventListener;
                            if (((TipEventListener) listener) != null) {
                                ((TipEventListener) listener).onEventSaved((TipInfoCore) scanHandler.foundTip);
                            }
                        }
                        Object listener = scanHandler.eventListener;
                        if (((TipEventListener) listener) != null) {
                            ((TipEventListener) listener).onEventOpened((TipInfoCore) scanHandler.foundTip);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The user is told that the tip was not linked.
                        b2_2.messageBarOnCurrent("Error: " + e.getMessage()).show();
                    }
                }
                break;
        }
    }
}
