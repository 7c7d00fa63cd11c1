package com.pelvavio.vring.entity;

/**
 * Video list of the "Me" page (Gson); only its item type is referenced.
 */
public class textEntity {

    public static class ResultBean {
    }
}
