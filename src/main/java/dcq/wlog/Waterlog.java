package dcq.wlog;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric entry point; it does nothing but log a message.
 */
public class Waterlog implements ModInitializer {
	public static final String MOD_ID = "waterlog";
	
	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Only logs; the waterlogging behaviour lives entirely in the mixins.
		LOGGER.info("Hello Fabric world!");
	}
}
