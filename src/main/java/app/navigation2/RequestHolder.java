/*
 * Registry entry wrapping one NavigationRequest; the constructor always sets enabled to false.
 */
package app.navigation2;

import nav.NavigationRequest;

import registry.Registry;

public final class RequestHolder implements Registry.Entry {
    public final NavigationRequest request;
    public final boolean enabled;

    public RequestHolder(NavigationRequest request) {
        this.request = request;
        enabled = false;
    }
}
