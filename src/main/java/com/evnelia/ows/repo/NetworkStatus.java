/*
 * The three phases of a network operation held by NetworkState.
 */
package com.evnelia.ows.repo;

public enum NetworkStatus {
    RUNNING,
    SUCCESS,
    FAILED
}
