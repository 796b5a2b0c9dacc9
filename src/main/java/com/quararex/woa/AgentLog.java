package com.quararex.woa;

/**
 * Logger under the name the passport login and the analytics agent use.
 */
public class AgentLog extends Logger {
}
