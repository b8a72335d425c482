/*
 * Pairs a message type with its text for queued display.
 */
package app.feedback;

public final class ErrorInfo {
    public String message,type;
    public ErrorInfo(String type, String message){
        this.type=type;
        this.message=message;
    }
}
