// Stand-in for Tencent MSDK's WakeupRet (the real SDK can't be had).
package com.tencent.msdk.api;

public class WakeupRet extends CallbackRet {
}
