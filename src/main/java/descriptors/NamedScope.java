/*
 * Named item that lists its members in an untyped ArrayList.
 */
package descriptors;

import java.util.ArrayList;

public interface NamedScope extends Named {
    ArrayList getMembers();
}
