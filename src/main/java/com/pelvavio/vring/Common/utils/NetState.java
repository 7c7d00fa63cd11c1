package com.pelvavio.vring.common.utils;

/**
 * Kind of the active network connection, as NetUtil.checkNet reports it.
 */
public enum NetState {
    TYPE_NONE, TYPE_WIFI, TYPE_MOBILE
}
