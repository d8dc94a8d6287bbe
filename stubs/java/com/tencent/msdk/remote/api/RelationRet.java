// Stand-in for Tencent MSDK's relation result (the real SDK can't be had).
package com.tencent.msdk.remote.api;

public class RelationRet {
}
