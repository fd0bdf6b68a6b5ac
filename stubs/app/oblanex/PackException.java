// Stand-in for the Play asset delivery failure, tied to a session id.
package app.oblanex;

public final class PackException extends RuntimeException {

    public final int sessionId;

    public PackException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }
}
