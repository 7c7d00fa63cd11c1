// Stand-in for the Aliyun short-video SDK's com.aliyun.struct.recorder.CameraType: not served on Maven Central.
package com.aliyun.struct.recorder;

public enum CameraType {
    FRONT
}
