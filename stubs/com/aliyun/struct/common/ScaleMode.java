// Stand-in for the Aliyun short-video SDK's com.aliyun.struct.common.ScaleMode: not served on Maven Central.
// How a cropped video fills its frame: LB = letterbox (fit inside).
package com.aliyun.struct.common;

public enum ScaleMode {
    LB
}
