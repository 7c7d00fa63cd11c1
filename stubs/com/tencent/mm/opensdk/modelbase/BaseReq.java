// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the WeChat app cannot run here, and only
// the sign-in calls of LoginActivity are covered; written from those callers.
package com.tencent.mm.opensdk.modelbase;

/** A request the app sends to WeChat. */
public abstract class BaseReq {
}
