/*
 * Serializes Float values with kotlinx.serialization by passing them straight to the encoder and
 * decoder as native floats.
 */
package app.serialization.descriptors

import Ub.d_2
import Wb.f0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object FloatSerializer : KSerializer<Float> {
    /**
     * The descriptor is built once, under the serial name kotlin.Float.
     */
    override val descriptor: SerialDescriptor = f0_2("kotlin.Float", d_2.e_2)
    override fun serialize(encoder: Encoder, value: Float) = encoder.encodeFloat(value)
    override fun deserialize(decoder: Decoder): Float = decoder.decodeFloat()
}
