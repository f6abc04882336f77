/*
 * Collects unrelated helpers in one class. The composer helpers open replaceable groups, read or
 * create a remembered state or read the color scheme, and close every group they opened before
 * returning. Further helpers cover RawPhoto lists, UTF-8 byte encoding, an HTML text cleaner,
 * caching Room dispatchers in the database's backing-field map, debounced EditText text, and
 * derived-state observers kept on a stack. As an instance, the class creates empty LinkedMaps and
 * encodes text by mapping each character to a 6-bit value and packing groups of four through
 * encodeToCodewords.
 */
package app.util

import android.widget.EditText
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.room.RoomDatabase
import colors.SchemeColors
import coroutines.Dispatcher
import coroutines.Launcher
import crop.RawPhoto
import descriptors.NamedDescriptor
import descriptors.SerializerDescriptor
import encoding.CharEncoder
import encoding.EncoderContext
import executors.ExecutorDispatchers
import factory.InstanceFactory
import factory.LinkedMap
import flowops.FlowOps
import flows.BlockFlow
import flows.Flow
import flows.FlowAdapter
import flows.LaunchInBlock
import geometry.PackedValues
import modes.EncodingRules
import nodes.Node
import palette.ColorPalette
import scope.ComposeTrace
import scope.Composer
import scope.DerivedState
import scope.DerivedStateTracking
import scope.Effects
import scope.MutableState
import scope.ProduceStateBlock
import scope.ProduceStateEffect
import scope.SnapshotConfig
import scope.SnapshotFlowBlock
import scope.SnapshotMutableState
import scope.SnapshotMutationPolicy
import scope.StructuralEqualityPolicy
import sorting.ScoreComparator
import startable.PathChecker
import startable.Starter
import textchanges.DebouncedTextAction
import textchanges.EditTextChangesFlow
import ui.layout.ColorScheme
import theme.LocalColorScheme
import vector.ItemVector
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlinx.serialization.KSerializer

class ComposeUtils : InstanceFactory<Any>, CharEncoder {
    companion object {
        /** Returns a new [NamedDescriptor] with the specified [name]. */
        @JvmStatic
        fun namedSerializer(name: String, serializer: KSerializer<*>): NamedDescriptor =
            NamedDescriptor(name, SerializerDescriptor(serializer))

        /** Starts every node of the chain, starting nested groups before the group itself. */
        @JvmStatic
        fun Node?.startAll(): Unit {
            // Walks the sibling chain through next. A PathChecker first starts its whole child
            // chain recursively and then starts itself. A Starter is started directly, and any
            // other node is skipped without being started.
            var current = this
            while (current != null) {
                when (current) {
                    is PathChecker -> {
                        current.children.startAll()
                        current.start()
                    }

                    is Starter -> current.start()
                }
                // A null next ends the loop, so an empty receiver starts nothing.
                current = current.next as Node?
            }
        }

        /**
         * Prepends new items for the first max(0, multiSelectNumber - size) paths, each with a
         * random UUID id, then sorts the combined list with ScoreComparator. For example, with 2
         * items, multiSelectNumber 5 and 4 paths, 3 paths become new items. When paths is shorter,
         * take returns all of them, and when size is already at or above the limit, no new items
         * are added.
         */
        @JvmStatic
        fun List<RawPhoto>.fillWithUuidItems(paths: List<String>, multiSelectNumber: Int): List<RawPhoto> {
            // take never returns more paths than the list holds, so a short paths list simply
            // yields fewer new items.
            var uuids =
                paths.take(max(0, multiSelectNumber - size)).map { item ->
                    RawPhoto(
                        id = UUID.randomUUID().toString(),
                        itemRemoteUri = item,
                    )
                }
            return uuids.plus(this).sortedWith(ScoreComparator())
        }

        @JvmStatic
        fun List<RawPhoto>.replaceMatching(updatedItem: RawPhoto?): List<RawPhoto> {
            // A null update returns the receiver itself rather than a copy.
            if (updatedItem == null) return this
            // The index only decides which branch runs. The mapping below compares ids again, so
            // every item sharing the id is updated, not just the first.
            val index = this.indexOfFirst { it.id == updatedItem.id }
            val newList = if (index != -1) {
                this.mapIndexed { idx, item ->
                    if (item.id == updatedItem.id) {
                        // Copies only the listed fields from the update and keeps the rest of the
                        // matched item. isFirst is recomputed from the position, so it is true
                        // only at index 0.
                        item.copy(
                            content = updatedItem.content,
                            state = updatedItem.state,
                            isFirst = idx == 0,
                            isIdentified = updatedItem.isIdentified,
                            details = updatedItem.details,
                            notes = updatedItem.notes,
                        )
                    } else item
                }
            } else {
                // An id that is not present is appended at the end, unsorted.
                this.plus(updatedItem)
            }
            return newList
        }

        /** Packs [high] into the upper 32 bits, leaving the lower 32 bits zero. */
        @JvmStatic
        fun packHigh32(high: Int): Long {
            val zero = PackedValues.zero
            // The high value is sign-extended by toLong and then shifted, and the masked term is
            // always 0. For example, 1 gives 4294967296, and -1 gives 0xFFFFFFFF00000000.
            return (high.toLong() shl 32) or (0L and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun String?.toHtml(): String? {
            if (this == null) return null
            // Tags are stripped before entities are decoded, so an encoded "&lt;" is never taken
            // as a tag. "&amp;" is decoded last, so "&amp;nbsp;" gives "&nbsp;" and not a space.
            val processedString = this
                .replace(Regex("""<(.*?)\>"""), "")       //removing HTML tags
                .replace(Regex("""<(.*?)\n"""), "")      //removing unclosed tags up to a line break
                .replaceFirst(Regex("""(.*?)\>"""), "")   //removing everything up to the first closing bracket
                .replace("&nbsp;", " ")                   //treat non-breaking space as normal space
                .replace("&amp;", "&")                    //replace ampersand
            return processedString
        }

        /**
         * Collects this flow into a remembered state that starts with [initialValue].
         */
        @JvmStatic
        fun <T> Flow<T>.rememberStateFlow1(
            initialValue: T,
            composer: Composer,
        ): MutableState<T> {
            // Three groups are opened here and three are closed before returning. The outer pair
            // and the middle pair wrap the whole call, and the inner pair wraps only the remember
            // step, so their nesting has to stay balanced.
            composer.startReplaceableGroup(-606625098)
            val context = EmptyCoroutineContext
            val marker = ComposeTrace.marker
            val producer = ProduceStateBlock(context, this, null)
            composer.startReplaceableGroup(-1703169085)
            composer.startReplaceableGroup(-492369756)
            var state = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet at this slot, so the state is
            // created with initialValue only on the first pass. Later passes reuse it and ignore
            // initialValue.
            if (state === Composer.Empty) {
                state = mutableStateOf(initialValue, StructuralEqualityPolicy as SnapshotMutationPolicy<T>)
                composer.updateRememberedValue(state)
            }
            composer.endReplaceableGroup()
            val result = state as MutableState<T>
            // Hands the flow, the empty context and a ProduceStateEffect built from the producer
            // and the remembered state to launchedEffect. The state is returned right away and
            // keeps initialValue until that effect sets a value.
            Effects.launchedEffect(this, context, ProduceStateEffect(producer, result, null), composer)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            return result
        }

        @JvmStatic
        fun String.encodeUtf8(): ByteArray {
            // Four bytes per char is an upper bound: a single char needs at most three bytes, and
            // a surrogate pair needs four for two chars. The array is trimmed with copyOf before
            // it is returned.
            val byteArray = ByteArray(length * 4)
            for (index in 0 until length) {
                val first = this[index]
                if (first.code >= 128) {
                    // everything before index was ASCII, so input and output positions match here
                    var i = index
                    var size = index
                    // Output size can now run ahead of the input index, because non-ASCII chars
                    // expand into two to four bytes.
                    while (i < length) {
                        val c = this[i]
                        // A run of ASCII is copied in an inner loop without going through the when
                        // below.
                        if (c.code < 128) {
                            byteArray[size++] = c.code.toByte()
                            i++
                            while (i < length && this[i].code < 128) byteArray[size++] = this[i++].code.toByte()
                            continue
                        }
                        when {
                            // Two-byte form, for example 'é' (233) gives 233 shr 6 = 3 or 0xC0 =
                            // 0xC3, then 233 and 0x3F = 0x29 or 0x80 = 0xA9.
                            c.code < 2048 -> {
                                byteArray[size++] = (c.code shr 6 or 0xc0).toByte()
                                byteArray[size++] = (c.code and 0x3f or 0x80).toByte()
                            }
                            c in Char.MIN_HIGH_SURROGATE..Char.MAX_LOW_SURROGATE -> {
                                val low = i + 1
                                // Only a high surrogate that is directly followed by a low
                                // surrogate forms a pair. A lone low surrogate, or a high
                                // surrogate at the end or before a non-low char, falls through to
                                // '?'.
                                if (c <= Char.MAX_HIGH_SURROGATE && length > low &&
                                    this[low] in Char.MIN_LOW_SURROGATE..Char.MAX_LOW_SURROGATE
                                ) {
                                    // Combines the pair into one code point, written as four
                                    // bytes: 3, 6, 6 and 6 payload bits under the 0xF0 and 0x80
                                    // prefixes.
                                    val cp = (c.code shl 10) + this[low].code - 56613888
                                    byteArray[size] = (cp shr 18 or 0xf0).toByte()
                                    byteArray[size + 1] = (cp shr 12 and 0x3f or 0x80).toByte()
                                    byteArray[size + 2] = (cp shr 6 and 0x3f or 0x80).toByte()
                                    byteArray[size + 3] = (cp and 0x3f or 0x80).toByte()
                                    size += 4
                                    // Both chars of the pair are consumed, so the shared i++ below
                                    // is skipped.
                                    i += 2
                                    continue
                                }
                                // unpaired surrogate
                                byteArray[size++] = '?'.code.toByte()
                            }
                            else -> {
                                // Three-byte form, for example '€' (8364) gives 0xE2, 0x82, 0xAC.
                                byteArray[size++] = (c.code shr 12 or 0xe0).toByte()
                                byteArray[size++] = (c.code shr 6 and 0x3f or 0x80).toByte()
                                byteArray[size++] = (c.code and 0x3f or 0x80).toByte()
                            }
                        }
                        i++
                    }
                    return byteArray.copyOf(size)
                }
                // Until the first non-ASCII char, each char is stored as one byte at its own
                // index.
                byteArray[index] = first.code.toByte()
            }
            // Reached only when every char is ASCII, so the output length equals the string
            // length.
            return byteArray.copyOf(length)
        }

        /**
         * Remembers a [MutableState] holding [value] and sets it to the latest [value] on every call.
         */
        @JvmStatic
        fun <T> rememberMutableValue(value: T, composer: Composer): MutableState<T> {
            composer.startReplaceableGroup(-1058319986)
            val marker = ComposeTrace.marker
            composer.startReplaceableGroup(-492369756)
            var state = composer.rememberedValue()
            if (state === Composer.Empty) {
                state = mutableStateOf(value, StructuralEqualityPolicy as SnapshotMutationPolicy<T>)
                composer.updateRememberedValue(state)
            }
            composer.endReplaceableGroup()
            val result = state as MutableState<T>
            // Runs on every call, so the state always holds the most recent argument, including on
            // the first pass.
            result.value = value
            composer.endReplaceableGroup()
            return result
        }

        @JvmStatic
        fun selectColor(isContainer: Boolean, composer: Composer): Long {
            composer.startReplaceableGroup(2085053588)
            val marker = ComposeTrace.marker
            // Each branch opens its own group with a distinct key, and the first
            // endReplaceableGroup closes whichever one was opened. The container branch returns
            // ColorPalette.containerDefault, and the other branch returns the scheme's surface.
            val value = if (isContainer) {
                composer.startReplaceableGroup(750082940)
                val scheme = composer.getValue(LocalColorScheme) as ColorScheme
                ColorPalette.containerDefault
            } else {
                composer.startReplaceableGroup(750082975)
                (composer.getValue(LocalColorScheme) as ColorScheme).surface
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            return value
        }

        @JvmStatic
        fun selectContentColor(isContainer: Boolean, composer: Composer): Long {
            composer.startReplaceableGroup(-1219257514)
            val marker = ComposeTrace.marker
            // A container takes SchemeColors.contentColor of the current scheme, and anything else
            // takes ColorPalette.contentDefault. The group pairing is the same as in selectColor.
            val value = if (isContainer) {
                composer.startReplaceableGroup(-859921862)
                SchemeColors.contentColor(composer.getValue(LocalColorScheme) as ColorScheme)
            } else {
                composer.startReplaceableGroup(-859921813)
                val scheme = composer.getValue(LocalColorScheme) as ColorScheme
                ColorPalette.contentDefault
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            return value
        }

        @JvmStatic
        fun <T> createCallbackFlow(block: () -> T): BlockFlow<T> = BlockFlow(SnapshotFlowBlock(block, null))

        @JvmStatic
        fun bindDebouncedText(
            editText: EditText,
            scope: LifecycleCoroutineScopeImpl,
            onDebouncedText: (String) -> Unit,
        ) {
            // Builds the chain as EditText changes, then a debounce with 250 ms, then the
            // callback. The collection is launched in the given lifecycle scope, so nothing is
            // read until launch runs.
            val changes = FlowOps.callbackFlow(EditTextChangesFlow(editText, null))
            val textFlow = FlowOps.debounce(FlowAdapter(changes), 250L)
            val collectingFlow = FlowOps.onEach(textFlow, DebouncedTextAction(onDebouncedText, null))
            Launcher.launch(scope, block = LaunchInBlock(collectingFlow, null))
        }

        @JvmStatic
        fun <T> derivedStateOf(calculation: () -> T): DerivedState<T> {
            val level = DerivedStateTracking.calculationLevel
            return DerivedState(calculation)
        }

        /** Packs up to four 6-bit values into up to three 8-bit codewords. */
        @JvmStatic
        fun encodeToCodewords(builder: StringBuilder): String {
            // Needs one to four 6-bit values in the builder. Missing positions count as zero, and
            // chars beyond the fourth are ignored.
            val length = builder.length
            if (length == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }
            val c1 = builder[0]
            val c2 = if (length >= 2) builder[1] else '\u0000'
            val c3 = if (length >= 3) builder[2] else '\u0000'
            val c4 = if (length >= 4) builder[3] else '\u0000'
            // Puts four 6-bit values into 24 bits and splits them into three bytes. For example,
            // values 1, 2, 3 and 4 pack to 270532, which gives codewords 4, 32 and 196.
            val packed = (c1.code shl 18) + (c2.code shl 12) + (c3.code shl 6) + c4.code
            val cw1 = (packed shr 16 and 0xff).toChar()
            val cw2 = (packed shr 8 and 0xff).toChar()
            val cw3 = (packed and 0xff).toChar()
            val result = StringBuilder(3)
            result.append(cw1)
            // One value yields one codeword, two values yield two, and three or four values yield
            // three.
            if (length >= 2) {
                result.append(cw2)
            }
            if (length >= 3) {
                result.append(cw3)
            }
            return result.toString()
        }

        @JvmStatic
        fun RoomDatabase.getQueryDispatcher(): Dispatcher {
            // The dispatcher is created from queryExecutor once and cached under its key, so later
            // calls return the same instance.
            val map = backingFieldMap
            var dispatcher = map["QueryDispatcher"]
            if (dispatcher == null) {
                dispatcher = ExecutorDispatchers.from(queryExecutor)
                map["QueryDispatcher"] = dispatcher
            }
            return dispatcher as Dispatcher
        }

        @JvmStatic
        fun RoomDatabase.getTransactionDispatcher(): Dispatcher {
            // Same caching as the query dispatcher, but built from transactionExecutor under a
            // separate key.
            val map = backingFieldMap
            var dispatcher = map["TransactionDispatcher"]
            if (dispatcher == null) {
                dispatcher = ExecutorDispatchers.from(transactionExecutor)
                map["TransactionDispatcher"] = dispatcher
            }
            return dispatcher as Dispatcher
        }

        @JvmStatic
        fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): SnapshotMutableState<T> {
            val mode = SnapshotConfig.mode
            return SnapshotMutableState(value, policy)
        }

        /** Runs [block] while [start] and [done] are registered as derived state observers. */
        @JvmStatic
        fun observeDerivedStates(
            start: (DerivedState<*>) -> Unit,
            done: (DerivedState<*>) -> Unit,
            block: () -> Unit,
        ) {
            val level = DerivedStateTracking.calculationLevel
            val observersLocal = DerivedStateTracking.observers
            // The observer vector is created on first use with room for 16 pairs and stored back,
            // so later calls share it.
            var observers = observersLocal.get() as ItemVector<Pair<*, *>>?
            if (observers == null) {
                val items = arrayOfNulls<Pair<*, *>>(16)
                observers = ItemVector<Pair<*, *>>()
                observers.content = items
                observers.size = 0
                observersLocal.set(observers)
            }
            val observer = Pair(start, done)
            // The pair is pushed before block runs and the top entry is popped in finally, so
            // nested calls unwind as a stack even when block throws.
            try {
                observers.add(observer)
                block()
            } finally {
                observers.removeAt(observers.size - 1)
            }
        }
    }

    /**
     * Each call returns a new, empty LinkedMap.
     */
    override fun create(): Any = LinkedMap<Any?, Any?>()

    override fun encode(context: EncoderContext) {
        val builder = StringBuilder()
        while (context.hasMoreCharacters()) {
            val currentInput = context.currentChar()
            // Codes 32 to 63 are kept and codes 64 to 94 are shifted down by 64, so every kept
            // value fits in 6 bits. For example, '@' becomes 0 and '^' becomes 30. Any other char
            // goes to EncodingRules.illegalCharacter.
            if (currentInput.code in 32..63) {
                builder.append(currentInput)
            } else if (currentInput.code in 64..94) {
                builder.append((currentInput.code - 64).toChar())
            } else {
                EncodingRules.illegalCharacter(currentInput)
            }

            context.pos++

            if (builder.length < 4) {
                continue
            }
            //loaded an entire 4-char chunk, encode it
            context.codewords.append(encodeToCodewords(builder))
            builder.delete(0, 4)

            // The check runs only after a full group has been written, so a mode switch never
            // splits a group.
            if (EncodingRules.lookAhead(context.pos, 4, context.message) != 4) {    //another mode fits better, switch
                context.newEncoding = 0
                break
            }
        }

        // unlatch character
        builder.append('\u001f')
        try {
            val length = builder.length
            if (length == 0) {
                return
            }
            // Length 1 means only the unlatch is pending. If the rest of the message fits the
            // remaining capacity and that capacity is at most 2, the method returns without
            // writing it.
            if (length == 1) {
                context.updateSymbolInfo(context.codewords.length)
                var lastLineCapacity = context.symbolInfo!!.dataCapacity - context.codewords.length
                val spaceRemainingOnLine = context.message.length - context.skipAtEnd - context.pos
                // When more input remains than the current symbol can take, capacity is recomputed
                // for a symbol holding one more codeword.
                if (spaceRemainingOnLine > lastLineCapacity) {
                    context.updateSymbolInfo(context.codewords.length + 1)
                    lastLineCapacity = context.symbolInfo!!.dataCapacity - context.codewords.length
                }
                if (spaceRemainingOnLine <= lastLineCapacity && lastLineCapacity <= 2) {
                    return
                }
            }

            // At most three leftover values plus the unlatch can reach this point, so four is the
            // ceiling.
            if (length > 4) {
                throw IllegalStateException("Count must not exceed 4")
            }

            // readCount excludes the unlatch. For example, two leftovers plus the unlatch give
            // length 3, readCount 2, and three codewords in value.
            val readCount = length - 1
            val value = encodeToCodewords(builder)
            val encodeRestAsAscii = !context.hasMoreCharacters() && readCount <= 2
            // With two or fewer leftovers, the packed value is written only if the symbol sized
            // for them still has at least three free codewords.
            if (readCount <= 2) {
                context.updateSymbolInfo(context.codewords.length + readCount)
                if (context.symbolInfo!!.dataCapacity - context.codewords.length >= 3) {
                    context.updateSymbolInfo(context.codewords.length + value.length)
                    context.codewords.append(value)
                    return
                }
            }

            // Rewinding pos by readCount makes the leftover chars be read again under the encoding
            // set in finally, and their packed value is discarded.
            if (encodeRestAsAscii) {
                // drop the symbol info and step back so the remaining characters are encoded again
                context.symbolInfo = null
                context.pos -= readCount
            } else {
                context.codewords.append(value)
            }
        } finally {
            // Runs on every exit, including the early returns, so newEncoding is always 0
            // afterwards.
            context.newEncoding = 0
        }
    }
}
