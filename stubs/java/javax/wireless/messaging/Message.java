/*
 * Stand-in for the WMA API (JSR 120), which no registry serves: the members this program calls.
 */
package javax.wireless.messaging;

public interface Message {

	String getAddress();
}
