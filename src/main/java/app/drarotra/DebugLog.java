/*
 * Logging entry points whose empty bodies make every call do nothing.
 */
package app.drarotra;

public class DebugLog {
   public static void logDebug(String message) {
   }

   public static void logMessage(String tag, String message) {
   }
}
