/*
 * Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: it calls no network
 * and serves placeholder ads. Only the members this app calls.
 */
package com.facebook.ads;

// An ad, as its listener is told of it.
public interface Ad {
}
