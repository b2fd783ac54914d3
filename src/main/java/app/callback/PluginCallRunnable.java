/*
 * Runnable that passes the host activity and four string arguments unchanged to Extend.callPlugin
 * with the fixed code 109; it checks nothing and returns nothing, so the call happens on whichever
 * thread runs it.
 */
package app.callback;

import com.quicksdk.Extend;

public class PluginCallRunnable implements Runnable{
	public final String firstArg;
	public final String secondArg;
	public final String thirdArg;
	public final String fourthArg;
	public final GameBaseActivity host;

	public PluginCallRunnable(GameBaseActivity host, String firstArg, String secondArg, String thirdArg, String fourthArg) {
		this.host = host;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.thirdArg = thirdArg;
		this.fourthArg = fourthArg;
	}

	@Override
	public void run() {
		Extend.getInstance().callPlugin(host,109,firstArg,secondArg,thirdArg,fourthArg);
	}
}
