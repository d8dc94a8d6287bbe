// Stand-in for the UC game SDK's UCCallbackListenerNullException (the real SDK can't be had).
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
}
