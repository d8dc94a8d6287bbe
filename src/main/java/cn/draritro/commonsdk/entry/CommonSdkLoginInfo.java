package cn.draritro.commonsdk.entry;

/**
 * 说明:登录参数 (no field is read by the adapters yet)
 */
public class CommonSdkLoginInfo {
}
