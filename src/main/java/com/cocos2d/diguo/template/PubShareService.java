package com.cocos2d.diguo.template;

/** Keeps the game's handler and hands changes of the player's coins on to the game. */
public class PubShareService {
	/**
	 * Created when the class loads, so getInstance() never returns null and needs no lock.
	 */
	private static final PubShareService instance = new PubShareService();
	private GameHandlerInterface gameHandler;

	public static PubShareService getInstance() {
		return instance;
	}

	public void setGameHandler(GameHandlerInterface gameHandler) {
		this.gameHandler = gameHandler;
	}

	public void changeTotalMoney(int money) {
		DDJni.changeTotalMoney(money);
	}
}
