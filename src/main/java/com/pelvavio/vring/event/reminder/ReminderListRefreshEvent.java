package com.pelvavio.vring.event.reminder;

/**
 * 收件烜列表刷新事件
 */

public class ReminderListRefreshEvent {
}
