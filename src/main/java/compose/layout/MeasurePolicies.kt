/*
 * Offers eight intrinsic-size policies as plain function values over (measurables, availableSize,
 * spacing), each backed by a private stateless singleton. Every policy hands its three arguments
 * unchanged to LazyItemProvider.intrinsicSize. It adds two per-item intrinsic functions and then
 * two LayoutOrientation values, all passed by position, so their order matters. The policies
 * differ only in which functions and orientations they supply. Callers choose a policy through a
 * public property and invoke it, and repeated calls reuse the same object.
 */
package compose.layout

import androidx.compose.foundation.layout.LayoutOrientation
import compose.measure.MeasurableItem

object MeasurePolicies {
    /**
     * Each property has the bare function type, so callers see only (measurables, availableSize,
     * spacing) -> Int and never the private singleton behind it.
     */
    val vertical: (List<MeasurableItem>, Int, Int) -> Int = VerticalPolicy
    val vertical_horizontal: (List<MeasurableItem>, Int, Int) -> Int = VerticalHorizontalPolicy
    val vertical_horizontalIntrinsics: (List<MeasurableItem>, Int, Int) -> Int = VerticalHorizontalIntrinsicPolicy
    val horizontal_vertical: (List<MeasurableItem>, Int, Int) -> Int = HorizontalVerticalPolicy
    val horizontalOnly: (List<MeasurableItem>, Int, Int) -> Int = HorizontalOnlyPolicy
    val horizontal_verticalIntrinsic: (List<MeasurableItem>, Int, Int) -> Int = HorizontalVerticalIntrinsicPolicy
    val verticalOnly: (List<MeasurableItem>, Int, Int) -> Int = VerticalOnlyPolicy
    val horizontalIntrinsic: (List<MeasurableItem>, Int, Int) -> Int = HorizontalIntrinsicPolicy

    /**
     * Passes MaxHeightIntrinsicSecond (max height) before MinHeightIntrinsicB (min height), with
     * Vertical for both orientation arguments.
     */
    private object VerticalPolicy : (List<MeasurableItem>, Int, Int) -> Int {
        override fun invoke(
            measurables: List<MeasurableItem>,
            availableSize: Int,
            spacing: Int
        ): Int = LazyItemProvider.intrinsicSize(
            measurables, MaxHeightIntrinsicSecond, MinHeightIntrinsicB, availableSize, spacing, LayoutOrientation.Vertical,
            LayoutOrientation.Vertical
        )
    }

    /**
     * Passes MinHeightIntrinsicC (min height) then MaxHeightIntrinsicB (max height), with
     * orientations Vertical then Horizontal.
     */
    private object VerticalHorizontalPolicy : (List<MeasurableItem>, Int, Int) -> Int {
        override fun invoke(
            measurables: List<MeasurableItem>,
            availableSize: Int,
            spacing: Int
        ): Int = LazyItemProvider.intrinsicSize(
            measurables, MinHeightIntrinsicC, MaxHeightIntrinsicB, availableSize, spacing, LayoutOrientation.Vertical,
            LayoutOrientation.Horizontal
        )
    }

    /**
     * Same orientations as VerticalHorizontalPolicy, but its per-item functions are
     * MinIntrinsicHeightFn and MaxIntrinsicHeightFn instead of MinHeightIntrinsicC and
     * MaxHeightIntrinsicB.
     */
    private object VerticalHorizontalIntrinsicPolicy : (List<MeasurableItem>, Int, Int) -> Int {
        override fun invoke(measurables: List<MeasurableItem>, availableSize: Int, spacing: Int): Int =
            LazyItemProvider.intrinsicSize(
                measurables, MinIntrinsicHeightFn, MaxIntrinsicHeightFn, availableSize, spacing, LayoutOrientation.Vertical,
                LayoutOrientation.Horizontal
            )
    }

    /**
     * Passes MinIntrinsicWidthFn then MaxIntrinsicWidthFn, with orientations Horizontal then
     * Vertical; exposed as horizontal_vertical.
     */
    private object HorizontalVerticalPolicy : (List<MeasurableItem>, Int, Int) -> Int {
        override fun invoke(measurables: List<MeasurableItem>, availableSize: Int, spacing: Int): Int =
            LazyItemProvider.intrinsicSize(
                measurables, MinIntrinsicWidthFn, MaxIntrinsicWidthFn, availableSize, spacing, LayoutOrientation.Horizontal,
                LayoutOrientation.Vertical
            )
    }

    /**
     * Passes two min functions, MinWidthIntrinsicB (width) then MinHeightIntrinsicD (height), with
     * Vertical for both orientations; exposed as verticalOnly.
     */
    private object VerticalOnlyPolicy : (List<MeasurableItem>, Int, Int) -> Int {
        override fun invoke(
            measurables: List<MeasurableItem>,
            availableSize: Int,
            spacing: Int
        ): Int = LazyItemProvider.intrinsicSize(
            measurables, MinWidthIntrinsicB, MinHeightIntrinsicD, availableSize, spacing, LayoutOrientation.Vertical,
            LayoutOrientation.Vertical
        )
    }

    /**
     * Like VerticalOnlyPolicy, it pairs a min-width function (MinWidthIntrinsic) with a min-height
     * one (MinHeightIntrinsicAlt), but its orientations are Horizontal then Vertical.
     */
    private object HorizontalVerticalIntrinsicPolicy : (List<MeasurableItem>, Int, Int) -> Int {
        override fun invoke(measurables: List<MeasurableItem>, availableSize: Int, spacing: Int): Int =
            LazyItemProvider.intrinsicSize(
                measurables, MinWidthIntrinsic, MinHeightIntrinsicAlt, availableSize, spacing, LayoutOrientation.Horizontal,
                LayoutOrientation.Vertical
            )
    }

    /**
     * Pairs MaxWidthIntrinsic with MaxHeightIntrinsicAlt, with Horizontal for both orientations;
     * exposed as horizontalIntrinsic.
     */
    private object HorizontalIntrinsicPolicy : (List<MeasurableItem>, Int, Int) -> Int {
        override fun invoke(measurables: List<MeasurableItem>, availableSize: Int, spacing: Int): Int =
            LazyItemProvider.intrinsicSize(
                measurables, MaxWidthIntrinsic, MaxHeightIntrinsicAlt, availableSize, spacing, LayoutOrientation.Horizontal,
                LayoutOrientation.Horizontal
            )
    }

    /**
     * Passes min height then max height, in the same order as VerticalHorizontalPolicy, but with
     * Horizontal for both orientations; exposed as horizontalOnly.
     */
    private object HorizontalOnlyPolicy : (List<MeasurableItem>, Int, Int) -> Int {
        override fun invoke(measurables: List<MeasurableItem>, availableSize: Int, spacing: Int): Int =
            LazyItemProvider.intrinsicSize(
                measurables, MinHeightIntrinsic, MaxHeightIntrinsic, availableSize, spacing, LayoutOrientation.Horizontal,
                LayoutOrientation.Horizontal
            )
    }
}
