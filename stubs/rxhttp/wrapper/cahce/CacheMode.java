// Stand-in for RxHttp's CacheMode enum (not the real library): only the mode this app uses.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Ask the network; if that fails, answer from the cache when an entry exists. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
