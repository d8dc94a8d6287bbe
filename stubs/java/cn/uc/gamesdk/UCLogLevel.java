// Stand-in for the UC game SDK's log levels (the real SDK can't be had).
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG
}
