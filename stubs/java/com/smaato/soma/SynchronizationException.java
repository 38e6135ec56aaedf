/*
 * Stand-in for the Smaato ad service's exception for a banner that could not be fetched.
 */
package com.smaato.soma;

public class SynchronizationException extends Exception {
}
