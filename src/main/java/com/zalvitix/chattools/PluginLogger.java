package com.zalvitix.chattools;

import java.util.logging.Logger;

public class PluginLogger {
	private final String prefix;
	private final Logger logger;
	
	/**
	 * Create a new Logger
	 * @param logger the Logger to write to
	 * @param name the plugins name
	 */
	public PluginLogger(Logger logger, String name) {
		if ((logger == null) || (name == null)) throw new NullPointerException();
		
		// Built once, so a name of "Forest" turns "hello" into "[Forest] hello".
		this.prefix = "[" + name + "] ";
		this.logger = logger;
	}
	
	/**
	 * Output messages to the console, each with the plugin prefix
	 * @param messages The messages printed to the console
	 */
	public void toConsole(String... messages) {
		// A null array throws; a null element is still logged, as the prefix followed by "null".
		if (messages == null) throw new NullPointerException();
		
		for (String message : messages) {
			logger.info(this.prefix + message);
		}
    }
}
