package com.pelvavio.vring.event.send;

/**
 * 发送成功时，发出此事件
 */
public class SendSuccessEvent {
}
