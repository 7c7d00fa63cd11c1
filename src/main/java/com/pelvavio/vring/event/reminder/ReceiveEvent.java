package com.pelvavio.vring.event.reminder;

/**
 * 接收到一条信息推送
 */
public class ReceiveEvent {
}
