// Stand-in for the ZhiDian SDK's float-button menus (the real SDK can't be had).
package com.zhidian.gamesdk.manager;

public enum Menu {
	CENTER, FORUM, CUSTOMSERVER, PAYHISTORY, STRATEGY, PURSE
}
