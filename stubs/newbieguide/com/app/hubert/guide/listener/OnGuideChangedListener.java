/*
 * Stand-in for NewbieGuide 2.x (com.app.hubert.guide): told when the guide layer is shown and
 * when it is removed.
 */
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
