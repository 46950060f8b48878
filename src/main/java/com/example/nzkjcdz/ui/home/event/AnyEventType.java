/*
 * Empty event type with no fields, so its class alone identifies the event.
 */
package com.example.nzkjcdz.ui.home.event;

public class AnyEventType {
}
