/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads): ad services are not rebuilt here.
 * The only error that the stand-in gives is "no fill".
 */
package com.facebook.ads;

public class AdError {
}
