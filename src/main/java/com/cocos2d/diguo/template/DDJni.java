package com.cocos2d.diguo.template;

/** The JNI bridge from Java into the native game (library "game"). */
public class DDJni {
	/**
	 * Native: calling before the game library is loaded throws UnsatisfiedLinkError.
	 */
	public static native void removeAD();

	public static native void changeTotalMoney(int money);
}
