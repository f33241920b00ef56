package com.cocos2d.diguo.template;

/** The activity that runs the game's work on the UI thread. */
public interface GameHandlerInterface {
	void loadHandlerPostMethod(Runnable r);
}
