/*
 * Parameterized member that lists its supertypes as TypeParameter values.
 */
package descriptors;

import java.util.List;

public interface GenericSupertypes extends Member2, Parameterized { List<TypeParameter> getSupertypes(); }
