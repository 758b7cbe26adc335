package com.cydanor.sprintfix;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared constants used by the client-side implementation.
 */
public final class SprintFix {
    public static final String MOD_ID = "sprintfix";
    /**
     * The mod id doubles as the logger name, so log lines from every class share one source label.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private SprintFix() {
    }
}
