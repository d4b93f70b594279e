package backend;

/**
 * Stand-in for the app's backend (stubs/server): answers one endpoint. Returns the envelope's
 * {@code data} (any object Gson can write, a JsonElement, or null), or a {@link Reply} to also set
 * message, totalPages or htoken. Throws {@link ApiError} for a non-"0000" status.
 */
public interface Handler {
    Object handle(Request request) throws Exception;
}
