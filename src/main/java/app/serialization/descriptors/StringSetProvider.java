/*
 * Supplies a set of string names to whoever asks for them.
 */
package app.serialization.descriptors;

import java.util.Set;

public interface StringSetProvider {
    Set<String> getNames();
}
