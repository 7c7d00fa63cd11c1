/*
 * Two-state selection flag that the local ring list adapter keeps for each row in delete mode.
 */
package com.pelvavio.vring.adapter.ring;

public enum CheckedType {
    Checked, UnCheck,
}
