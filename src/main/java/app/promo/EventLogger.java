/*
 * logEvent takes an event name, but its body is empty, so calls have no effect.
 */
package app.promo;

public class EventLogger {
	
	public static void logEvent(String eventName) {
	} 
}
