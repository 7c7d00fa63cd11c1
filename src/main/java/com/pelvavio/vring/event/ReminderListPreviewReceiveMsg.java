package com.pelvavio.vring.event;

/**
 * 这是一个接收收件箱界面发出的接收到新信息的提醒
 */
public class ReminderListPreviewReceiveMsg {
}
