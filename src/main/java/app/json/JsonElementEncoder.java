/*
 * Joins Encoder and StructuredEncoder and adds no methods of its own.
 */
package app.json;

import kotlinx.serialization.encoding.Encoder;
import serialization.StructuredEncoder;

public interface JsonElementEncoder extends Encoder, StructuredEncoder {
}
