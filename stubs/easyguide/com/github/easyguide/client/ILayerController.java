/*
 * Stand-in for EasyGuide (com.github.easyguide): handed to a layer's click listener to move the
 * guide on.
 */
package com.github.easyguide.client;

public interface ILayerController {

    /** shows the next frame of this layer, else the next layer, else ends the guide */
    void goNext();
}
