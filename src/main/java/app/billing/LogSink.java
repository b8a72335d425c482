/*
 * Abstract logging target for plain messages and for tagged errors with a throwable.
 */
package app.billing;

public abstract class LogSink {
	public abstract void logMessage(Object message);
	public abstract void logError(String identifier, String message, Throwable throwable);
}
