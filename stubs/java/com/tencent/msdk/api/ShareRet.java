// Stand-in for Tencent MSDK's ShareRet (the real SDK can't be had).
package com.tencent.msdk.api;

public class ShareRet extends CallbackRet {
}
