package backend;

/**
 * Stand-in for the app's backend (stubs/server): one area of endpoints. A class in package
 * {@code backend} whose name ends in "Endpoints" and that implements this interface (public,
 * no-argument constructor) is found and registered by BackendServer at start; see BackendServer.
 */
public interface Endpoints {
    void register(Registry registry);
}
