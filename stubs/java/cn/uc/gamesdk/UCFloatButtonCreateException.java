// Stand-in for the UC game SDK's UCFloatButtonCreateException (the real SDK can't be had).
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
}
