/*
 * An immutable pair of a NetworkStatus and a message, with three shared instances for loaded,
 * loading and failed.
 */
package com.evnelia.ows.repo;

public class NetworkState {
    private final NetworkStatus status;
    private final String msg;
    private static final NetworkState LOADED = new NetworkState(NetworkStatus.SUCCESS, "Success");
    private static final NetworkState LOADING = new NetworkState(NetworkStatus.RUNNING, "Running");
    private static final NetworkState ERROR = new NetworkState(NetworkStatus.FAILED, "Something went wrong");

    public final NetworkStatus getStatus() {
        return this.status;
    }

    public final String getMsg() {
        return this.msg;
    }

    public NetworkState(NetworkStatus status, String msg) {
        super();
        this.status = status;
        this.msg = msg;
    }

    /**
     * These shared instances are static but exposed only through instance getters, so a caller
     * needs some NetworkState to reach them.
     */
    public final NetworkState getLOADED() {
        return LOADED;
    }

    public final NetworkState getLOADING() {
        return LOADING;
    }

    public final NetworkState getERROR() {
        return ERROR;
    }
}
