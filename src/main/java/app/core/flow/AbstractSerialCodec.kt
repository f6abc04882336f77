/*
 * Provides one abstract base that is both a kotlinx.serialization decoder and encoder, plus
 * abstract hooks that subclasses fill in for WebSocket events, font loading, member descriptor
 * overrides, float property access, paths and visit/evaluate overloads. Every per-element call
 * drops its descriptor and index and forwards to the single-value method, so reads and writes
 * follow call order alone. On the encode side the subclass must write byte, short, int and long,
 * while the other primitive kinds, strings and enum indices all reach encodeValue. invoke runs
 * execute inside a flow, wraps each value as Result.Right through RightMappedFlow, and turns a
 * thrown exception into one final Result.Failure.
 */
package app.core.flow

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Typeface
import android.text.Layout
import android.text.Spanned
import android.view.View
import android.widget.TextView
import app.core.error.toAppError
import app.core.result.Result
import java.io.IOException
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import okhttp3.Response
import okhttp3.WebSocket
import bytestream.ByteString

/**
 * The opt-in is needed because kotlinx.serialization marks some of the overridden Decoder and
 * Encoder members as experimental.
 */
@OptIn(ExperimentalSerializationApi::class)
abstract class AbstractSerialCodec() : Decoder, CompositeDecoder, Encoder, CompositeEncoder {

    constructor(variant: Int) : this()

    companion object {

        @JvmStatic
        fun appendChar(builder: K9.u_2, c: Char) {
            try {
                builder.append(c)
            } catch (e: IOException) {
                // The checked IOException is rethrown unchecked, with the original kept as the
                // cause, so callers of appendChar need no throws handling.
                throw RuntimeException(e)
            }
        }

        // Replaces the alpha channel of the color with the given alpha.
        @JvmStatic
        fun applyAlpha(color: Int, alpha: Int): Int = color and 0xffffff or (alpha shl 24)

        // A plain CharSequence always yields false. getSpanStart returns -1 for a span that is not
        // attached to the text, so such a span matches only when start is -1.
        @JvmStatic
        fun isSpanStartAt(text: CharSequence, span: Any?, start: Int): Boolean =
            text is Spanned && text.getSpanStart(span) == start

        // Width of the attached layout, else the content width of the attached text view, else the canvas width.
        @JvmStatic
        fun width(canvas: Canvas, text: CharSequence): Int {
            if (text is Spanned) {
                // Only the first span of type N9.k_2 is consulted. Its a.get() may return null,
                // which counts the same as finding no span.
                val layoutSpans = text.getSpans(0, text.length, N9.k_2::class.java)
                var view: View? = null
                val layout: Layout? = if (layoutSpans != null && layoutSpans.size > 0) {
                    layoutSpans[0].a.get()
                } else {
                    null
                }
                if (layout != null) {
                    return layout.width
                }
                // This is reached only when no Layout was found, and the first N9.l_2 span is
                // tried next.
                val viewSpans = text.getSpans(0, text.length, N9.l_2::class.java)
                if (viewSpans != null && viewSpans.size > 0) {
                    // The object from a.get() must be a TextView or null, or this cast throws.
                    view = viewSpans[0].a.get() as TextView?
                }
                if (view != null) {
                    // Content width leaves out horizontal padding: a width of 400 with paddings of
                    // 16 and 24 gives 360.
                    return view.width - view.paddingLeft - view.paddingRight
                }
            }
            // This is used for non-Spanned text and when neither span yields a value.
            return canvas.width
        }
    }

    /**
     * It is re-declared abstract so that subclasses must supply it. decodeSerializableElement and
     * decodeNullableSerializableElement both end here.
     */
    abstract override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T

    /**
     * The primitive reads are left to subclasses, and each primitive decode*Element method below
     * calls exactly one of them.
     */
    abstract override fun decodeInt(): Int

    abstract override fun decodeString(): String

    abstract override fun decodeLong(): Long

    /**
     * Only decodeNullableSerializableElement reads this, and only for non-nullable descriptors. A
     * false result there makes the element null.
     */
    abstract override fun decodeNotNullMark(): Boolean

    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short

    abstract override fun decodeFloat(): Float

    abstract override fun decodeDouble(): Double

    abstract override fun decodeBoolean(): Boolean

    abstract override fun decodeChar(): Char

    /**
     * The descriptor and index are ignored here and in every element read below. The input must
     * therefore hold elements in exactly the order the deserializer asks for them.
     */
    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean {
        return decodeBoolean()
    }

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte {
        return decodeByte()
    }

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short {
        return decodeShort()
    }

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int {
        return decodeInt()
    }

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long {
        return decodeLong()
    }

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float {
        return decodeFloat()
    }

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double {
        return decodeDouble()
    }

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char {
        return decodeChar()
    }

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String {
        return decodeString()
    }

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T {
        // previousValue is thrown away, so a fresh value is always decoded instead of being merged
        // into the earlier one.
        return decodeSerializableValue(deserializer)
    }

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? {
        // When the descriptor is nullable, the && short-circuits, no mark is consumed and the
        // deserializer reads the null itself. Otherwise one mark is read first: false returns null
        // without decoding, and true decodes the value.
        return if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) null else decodeSerializableValue(deserializer)
    }

    // Fallback for every value kind an encoder does not handle itself.
    open fun encodeValue(value: Any) {
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    /**
     * Boolean, float, double, char and string writes all go to encodeValue, so overriding that one
     * method covers them. Byte, short, int and long have no such default.
     */
    override fun encodeBoolean(value: Boolean) {
        encodeValue(value)
    }

    abstract override fun encodeByte(value: Byte)

    abstract override fun encodeShort(value: Short)

    abstract override fun encodeInt(value: Int)

    abstract override fun encodeLong(value: Long)

    override fun encodeFloat(value: Float) {
        encodeValue(value)
    }

    override fun encodeDouble(value: Double) {
        encodeValue(value)
    }

    override fun encodeChar(value: Char) {
        encodeValue(value)
    }

    override fun encodeString(value: String) {
        encodeValue(value)
    }

    /**
     * This writes the element index boxed as an Int, not the constant's name, so the third element
     * of the enum descriptor is written as 2.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        encodeValue(index)
    }

    /**
     * Returning this means the value wrapped by an inline class is written by the same encoder, as
     * if it were unwrapped.
     */
    override fun encodeInline(descriptor: SerialDescriptor): Encoder = this

    /**
     * A null passed through encodeNullableSerializableElement ends up here, so nullable values
     * fail unless a subclass overrides this method.
     */
    override fun encodeNull() {
        throw SerializationException("'null' is not supported by default")
    }

    /**
     * Nested structures reuse this instance and keep no per-level state. The narrowed return type
     * keeps AbstractSerialCodec members in reach without a cast.
     */
    override fun beginStructure(descriptor: SerialDescriptor): AbstractSerialCodec = this

    /**
     * collectionSize is ignored, so a collection is encoded exactly like a structure.
     */
    override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder =
        beginStructure(descriptor)

    override fun endStructure(descriptor: SerialDescriptor) {}

    /**
     * Properties equal to their defaults are still written.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean = true

    /**
     * This hook runs before every element value and does nothing by default. A subclass that
     * writes, say, descriptor.getElementName(index) here gets a name before each value.
     */
    open fun encodeElement(descriptor: SerialDescriptor, index: Int) {}

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        // Order matters here: the hook runs first and the value second, in every encode*Element
        // method below.
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        encodeElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        encodeElement(descriptor, index)
        // The serializer calls back into this encoder, so nested objects pass through the same
        // encodeElement hook.
        encodeSerializableValue(serializer, value)
    }

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        encodeElement(descriptor, index)
        encodeNullableSerializableValue(serializer, value)
    }

    abstract fun addFakeOverride(fakeOverride: CallableMemberDescriptor)

    abstract fun conflict(first: CallableMemberDescriptor, second: CallableMemberDescriptor)

    open fun inheritanceConflict(first: CallableMemberDescriptor, second: CallableMemberDescriptor) {
        conflict(first, second)
    }

    open fun setOverriddenDescriptors(member: CallableMemberDescriptor, overridden: Collection<CallableMemberDescriptor>) {
        member.setOverriddenDescriptors(overridden)
    }

    abstract fun onClosed(webSocket: WebSocket, code: Int, reason: String)

    abstract fun onClosing(webSocket: WebSocket, code: Int, reason: String)

    abstract fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?)

    abstract fun onMessage(webSocket: WebSocket, text: String)

    /**
     * Binary messages are ignored by default, so only the text overload must be implemented.
     */
    open fun onMessage(webSocket: WebSocket, bytes: ByteString) {}

    abstract fun onOpen(source: rc.d_2, response: Response)

    abstract fun execute(params: Any?): Flow<Any?>

    /**
     * This forwards params unchanged to execute, without the Result wrapping that invoke adds.
     */
    open fun runWith(params: Bo.a_2): Flow<Any?> = execute(params)

    /**
     * execute is called inside the flow builder, so it runs at collection time and even an
     * exception thrown by execute itself is caught. For example, if the upstream emits 1 and 2 and
     * then throws, the collector sees Result.Right(1), Result.Right(2) and then one Result.Failure
     * before completion. The catch does not catch exceptions thrown by the downstream collector.
     */
    fun invoke(params: Any?): Flow<Any?> =
        flow<Any?> { emitAll(RightMappedFlow(execute(params))) }
            .catch { exception -> emit(Result.Failure(exception.toAppError())) }

    abstract suspend fun await(): Any?

    abstract fun accepts(target: P3.e_2): Boolean

    abstract fun isEnabled(): Boolean

    abstract fun handles(event: s0.c_2): Boolean

    abstract fun convert(input: s0.i_2): Any?

    open fun label(): String? = null

    /**
     * Both texts default to null, so subclasses without them need no override.
     */
    open fun description(): String? = null

    abstract fun getPath(startX: Float, startY: Float, endX: Float, endY: Float): Path

    abstract fun getValue(target: Any?): Float

    abstract fun setValue(target: Any?, value: Float)

    abstract fun onFontRetrievalFailed(reason: Int)

    abstract fun onFontRetrieved(typeface: Typeface, synchronous: Boolean)

    abstract fun resolve(source: vb.f_2): sb.g0_2

    abstract fun build(): X3.u_2

    abstract fun create(source: vb.f_2): sb.A_2

    abstract fun configure(builder: K9.n_2, registry: Q9.i_2)

    abstract fun load(source: String): Q9.m_2

    /**
     * The visit overload is chosen by the node's static type. data is passed through and the
     * result is untyped. Each node type with an evaluate overload below also has a visit overload.
     */
    abstract fun visit(node: yc.a_2, data: Any?): Any?

    abstract fun visit(node: yc.b_2, data: Any?): Any?

    abstract fun visit(node: yc.c_2, data: Any?): Any?

    abstract fun visit(node: yc.d_2, data: Any?): Any?

    abstract fun visit(node: yc.e_2, data: Any?): Any?

    abstract fun visit(node: yc.f_2, data: Any?): Any?

    abstract fun visit(node: yc.g_2, data: Any?): Any?

    abstract fun visit(node: yc.i_2, data: Any?): Any?

    abstract fun visit(node: yc.j_2, data: Any?): Any?

    abstract fun visit(node: yc.k_2, data: Any?): Any?

    abstract fun visit(node: yc.l_2, data: Any?): Any?

    abstract fun visit(node: yc.m_2, data: Any?): Any?

    abstract fun visit(node: yc.n_2, data: Any?): Any?

    abstract fun visit(node: yc.o_2, data: Any?): Any?

    abstract fun visit(node: yc.p_2, data: Any?): Any?

    abstract fun visit(node: yc.q_2, data: Any?): Any?

    abstract fun visit(node: yc.r_2, data: Any?): Any?

    abstract fun visit(node: yc.s_2, data: Any?): Any?

    abstract fun visit(node: yc.t_2, data: Any?): Any?

    abstract fun visit(node: yc.u_2, data: Any?): Any?

    abstract fun visit(node: yc.v_2, data: Any?): Any?

    abstract fun visit(node: yc.w_2, data: Any?): Any?

    abstract fun visit(node: yc.x_2, data: Any?): Any?

    abstract fun visit(node: yc.y_2, data: Any?): Any?

    abstract fun visit(node: yc.z_2, data: Any?): Any?

    abstract fun visit(node: yc.A_2, data: Any?): Any?

    abstract fun visit(node: yc.C_2, data: Any?): Any?

    abstract fun visit(node: yc.D_2, data: Any?): Any?

    abstract fun visit(node: yc.E_2, data: Any?): Any?

    abstract fun visit(node: yc.F_2, data: Any?): Any?

    abstract fun visit(node: yc.G_2, data: Any?): Any?

    abstract fun visit(node: yc.H_2, data: Any?): Any?

    abstract fun visit(node: yc.I_2, data: Any?): Any?

    abstract fun visit(node: yc.J_2, data: Any?): Any?

    abstract fun visit(node: yc.K_2, data: Any?): Any?

    abstract fun visit(node: yc.L_2, data: Any?): Any?

    abstract fun visit(node: yc.M_2, data: Any?): Any?

    abstract fun visit(node: yc.N_2, data: Any?): Any?

    abstract fun visit(node: yc.O_2, data: Any?): Any?

    abstract fun visit(node: yc.P_2, data: Any?): Any?

    abstract fun visit(node: yc.Q_2, data: Any?): Any?

    abstract fun visit(node: yc.S_2, data: Any?): Any?

    abstract fun visit(node: yc.T_2, data: Any?): Any?

    abstract fun visit(node: yc.U_2, data: Any?): Any?

    abstract fun visit(node: yc.V_2, data: Any?): Any?

    abstract fun visit(node: yc.W_2, data: Any?): Any?

    abstract fun visit(node: yc.X_2, data: Any?): Any?

    abstract fun visit(node: yc.d0_2, data: Any?): Any?

    abstract fun visit(node: yc.n0_2, data: Any?): Any?

    abstract fun visit(node: yc.o0_2, data: Any?): Any?

    abstract fun visit(node: yc.p0_2, data: Any?): Any?

    abstract fun visit(node: yc.q0_2, data: Any?): Any?

    abstract fun visit(node: yc.r0_2, data: Any?): Any?

    abstract fun visit(node: yc.s0_2, data: Any?): Any?

    abstract fun visit(node: yc.t0_2, data: Any?): Any?

    abstract fun visit(node: yc.u0_2, data: Any?): Any?

    abstract fun visit(node: yc.v0_2, data: Any?): Any?

    abstract fun evaluate(node: yc.l_2, data: Any?): Any?

    abstract fun evaluate(node: yc.n_2, data: Any?): Any?

    abstract fun evaluate(node: yc.r_2, data: Any?): Any?

    abstract fun evaluate(node: yc.s_2, data: Any?): Any?

    abstract fun evaluate(node: yc.t_2, data: Any?): Any?

    abstract fun evaluate(node: yc.u_2, data: Any?): Any?

    abstract fun evaluate(node: yc.v_2, data: Any?): Any?

    abstract fun evaluate(node: yc.w_2, data: Any?): Any?

    abstract fun evaluate(node: yc.y_2, data: Any?): Any?

    abstract fun evaluate(node: yc.z_2, data: Any?): Any?

    abstract fun evaluate(node: yc.C_2, data: Any?): Any?

    abstract fun evaluate(node: yc.D_2, data: Any?): Any?

    abstract fun evaluate(node: yc.E_2, data: Any?): Any?

    abstract fun evaluate(node: yc.F_2, data: Any?): Any?
}
