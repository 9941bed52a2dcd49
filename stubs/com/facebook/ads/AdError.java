/*
 * Stand-in for the Facebook Audience Network SDK's load error (see Ad): the stand-in never fails.
 */
package com.facebook.ads;

public class AdError {
}
