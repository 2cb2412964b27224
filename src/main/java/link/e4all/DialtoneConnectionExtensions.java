/*
 * An interface with one method, e4mc$connInfo, that returns a String.
 */
package link.e4all;

public interface DialtoneConnectionExtensions {
	String e4mc$connInfo();
}
